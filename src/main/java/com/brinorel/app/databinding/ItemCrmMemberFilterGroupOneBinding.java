/*
 * Binds the item_crm_member_filter_group_one layout, whose root ShapeTextView is also exposed as
 * tvFilterOne; bind does no child lookups and only casts the root.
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

public final class ItemCrmMemberFilterGroupOneBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvFilterOne;

  private ItemCrmMemberFilterGroupOneBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvFilterOne) {
    this.rootView = rootView;
    this.tvFilterOne = tvFilterOne;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; it must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_crm_member_filter_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberFilterGroupOneBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a null root would yield a binding
    // whose two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView tvFilterOne = (ShapeTextView) rootView;

    return new ItemCrmMemberFilterGroupOneBinding((ShapeTextView) rootView, tvFilterOne);
  }
}
