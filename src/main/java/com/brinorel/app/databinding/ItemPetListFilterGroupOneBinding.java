/*
 * Wraps item_pet_list_filter_group_one, whose whole layout is a single ShapeTextView, as a
 * ViewBinding. inflate creates that view and bind wraps it without any child lookups.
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

public final class ItemPetListFilterGroupOneBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvFilterOne;

  private ItemPetListFilterGroupOneBinding(@NonNull ShapeTextView rootView,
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
  public static ItemPetListFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetListFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_list_filter_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetListFilterGroupOneBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvFilterOne and rootView refer to the same ShapeTextView. A
    // root of any other type throws ClassCastException here.
    ShapeTextView tvFilterOne = (ShapeTextView) rootView;

    return new ItemPetListFilterGroupOneBinding((ShapeTextView) rootView, tvFilterOne);
  }
}
