/*
 * Binds the item_crm_detail_sale_bind layout, whose ShapeLinearLayout root doubles as the layItem
 * field, along with an unbind ShapeButton, a RoundedImageView avatar and a name TextView. The
 * inflate overloads delegate to bind. bind looks up the three descendant views by id, takes
 * layItem from the root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;

public final class ItemCrmDetailSaleBindBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnUnbind;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Refers to the same ShapeLinearLayout as rootView, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ShapeLinearLayout layItem;

  @NonNull
  public final TextView tvName;

  private ItemCrmDetailSaleBindBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnUnbind, @NonNull RoundedImageView ivAvatar,
      @NonNull ShapeLinearLayout layItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnUnbind = btnUnbind;
    this.ivAvatar = ivAvatar;
    this.layItem = layItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmDetailSaleBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmDetailSaleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, which bind would then cast.
    // Passing false and adding the view afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.item_crm_detail_sale_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmDetailSaleBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unbind;
      ShapeButton btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken from the root between the avatar and name lookups; it gets no null check because
      // rootView is required non-null, but it throws ClassCastException if the root is another
      // type.
      ShapeLinearLayout layItem = (ShapeLinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCrmDetailSaleBindBinding((ShapeLinearLayout) rootView, btnUnbind, ivAvatar,
          layItem, tvName);
    }
    // Example: a missing btn_unbind fails on the first lookup, so iv_avatar and tv_name are never
    // searched and the message names btn_unbind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
