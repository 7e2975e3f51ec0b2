/*
 * Wraps the item_crm_member_record_pic layout, whose root is a single RoundedImageView, so iv and
 * getRoot return the same view. inflate produces the root, and bind only casts it. No child
 * lookups happen, so this class has no missing-id error.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.brinorel.app.R;

public final class ItemCrmMemberRecordPicBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemCrmMemberRecordPicBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberRecordPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberRecordPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_member_record_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberRecordPicBinding bind(@NonNull View rootView) {
    // Given null, throws with the message rootView before the cast below is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root itself, so the cast throws ClassCastException if the layout's
    // root is any other view type.
    RoundedImageView iv = (RoundedImageView) rootView;

    return new ItemCrmMemberRecordPicBinding((RoundedImageView) rootView, iv);
  }
}
