/*
 * Binds the item_crm_detail_add_record_pic layout, a RelativeLayout root that is also exposed as
 * layItem, holding two ImageViews. bind looks up iv and ivDelete by id, takes layItem from the
 * root and then constructs the binding. A missing id leads to a NullPointerException instead.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ItemCrmDetailAddRecordPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layItem;

  private ItemCrmDetailAddRecordPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layItem) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.layItem = layItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmDetailAddRecordPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmDetailAddRecordPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_detail_add_record_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmDetailAddRecordPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a RelativeLayout shows up as
      // ClassCastException only after iv and iv_delete were found. id still holds R.id.iv_delete,
      // but no break follows, so it is not reported.
      RelativeLayout layItem = (RelativeLayout) rootView;

      return new ItemCrmDetailAddRecordPicBinding((RelativeLayout) rootView, iv, ivDelete, layItem);
    }
    // Only the iv and iv_delete lookups can lead here; for example, a missing iv_delete leaves id
    // at R.id.iv_delete, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
