/*
 * Binds the item_crm_member_allocate_staff layout: a LinearLayout root, also exposed as
 * layContent, containing a RoundedImageView avatar, a check ImageView and a name TextView. bind
 * resolves the three descendants by id and uses the root for layContent. It returns the binding
 * only when all three are present, and otherwise throws naming the missing id.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.brinorel.app.R;

public final class ItemCrmMemberAllocateStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same instance as the root, so getRoot and layContent return one view.
   */
  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final TextView tvName;

  private ItemCrmMemberAllocateStaffBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.layContent = layContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberAllocateStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberAllocateStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater resolve the root's layout attributes into layout params
    // even though attachment is left to addView below.
    View root = inflater.inflate(R.layout.item_crm_member_allocate_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberAllocateStaffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root lies outside findChildViewById's descendant
      // search.
      LinearLayout layContent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCrmMemberAllocateStaffBinding((LinearLayout) rootView, ivAvatar, ivCheck,
          layContent, tvName);
    }
    // Example: if iv_check is absent, the avatar lookup succeeds and the second breaks with id
    // equal to R.id.iv_check. getResourceName turns that into a name like <package>:id/iv_check
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
