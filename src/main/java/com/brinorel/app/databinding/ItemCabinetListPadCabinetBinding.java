/*
 * Binds the item_cabinet_list_pad_cabinet layout, whose ShapeRelativeLayout root also serves as
 * the layItem field, plus a ShapeTextView count and a TextView name. bind needs only two id
 * lookups because the item container is the root itself. It throws a NullPointerException naming
 * the id if either lookup fails.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemCabinetListPadCabinetBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * The same object as rootView; bind fills both from the one root reference.
   */
  @NonNull
  public final ShapeRelativeLayout layItem;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemCabinetListPadCabinetBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout layItem, @NonNull ShapeTextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetListPadCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetListPadCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cabinet_list_pad_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetListPadCabinetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root rather than by id lookup, because findChildViewById searches
      // only descendants and would not return the root. This runs before any id is assigned, so a
      // root of another type throws ClassCastException here instead of reaching the missing-id
      // path.
      ShapeRelativeLayout layItem = (ShapeRelativeLayout) rootView;

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCabinetListPadCabinetBinding((ShapeRelativeLayout) rootView, layItem, tvCount,
          tvName);
    }
    // Example: with tv_count present but tv_name absent, id is R.id.tv_name at the break, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
