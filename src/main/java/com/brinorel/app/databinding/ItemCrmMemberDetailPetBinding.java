/*
 * Gives typed access to the six child views of the item_crm_member_detail_pet layout. inflate
 * builds the layout and passes it to bind, which checks that every required id exists beneath the
 * root and then constructs a holder whose fields never change. getRoot returns the
 * ShapeLinearLayout root itself. Any absent id stops bind with a NullPointerException naming that
 * id, so a mismatch between the layout and this class shows up as soon as the binding is created.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.R;

public final class ItemCrmMemberDetailPetBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout layAvatar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ItemCrmMemberDetailPetBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivGender,
      @NonNull RelativeLayout layAvatar, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.layAvatar = layAvatar;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberDetailPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberDetailPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item's own root is returned; when attachToParent is true,
    // parent must be non-null because it is added afterwards with addView.
    View root = inflater.inflate(R.layout.item_crm_member_detail_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberDetailPetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order iv_arrow, iv_avatar, iv_gender, lay_avatar, tv_code, tv_name; if,
      // say, iv_avatar and tv_code were both absent, the message would name only iv_avatar.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.lay_avatar;
      RelativeLayout layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the root itself to
      // be a ShapeLinearLayout.
      return new ItemCrmMemberDetailPetBinding((ShapeLinearLayout) rootView, ivArrow, ivAvatar,
          ivGender, layAvatar, tvCode, tvName);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName renders it
    // as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
