/*
 * Binds the item_crm_member_bottom_multi_choose_group layout, whose root is also its only bound
 * view: inflate creates it and bind wraps it without any child lookups. The root must be a
 * ShapeTextView, or bind's cast throws ClassCastException.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemCrmMemberBottomMultiChooseGroupBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvName;

  private ItemCrmMemberBottomMultiChooseGroupBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberBottomMultiChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberBottomMultiChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_member_bottom_multi_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberBottomMultiChooseGroupBinding bind(@NonNull View rootView) {
    // The check is needed because @NonNull is only an annotation and casting null succeeds in
    // Java; without it a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the same object as the root, so getRoot() and tvName refer to one view.
    ShapeTextView tvName = (ShapeTextView) rootView;

    return new ItemCrmMemberBottomMultiChooseGroupBinding((ShapeTextView) rootView, tvName);
  }
}
