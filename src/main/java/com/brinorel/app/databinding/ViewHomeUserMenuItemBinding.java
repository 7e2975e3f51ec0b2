/*
 * Binds the view_home_user_menu_item layout, a RelativeLayout root holding an arrow image, a
 * divider and two ShapeTextViews, into one object with final, non-null fields. Both inflate
 * overloads pass the new tree to bind. bind checks the four ids in order and returns a binding
 * only if all are present; otherwise it throws a NullPointerException naming the first id it could
 * not find.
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

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ViewHomeUserMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as plain View, so any view type carrying the lay_divider id satisfies the lookup.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final ShapeTextView tvKey;

  @NonNull
  public final ShapeTextView tvValue;

  private ViewHomeUserMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull View layDivider, @NonNull ShapeTextView tvKey, @NonNull ShapeTextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layDivider = layDivider;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the view is added below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_user_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUserMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      // Unlike the other lookups, this one checks only that some view has the id, not that it is a
      // particular widget.
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.tv_key;
      ShapeTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      ShapeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown after all four
      // lookups succeed.
      return new ViewHomeUserMenuItemBinding((RelativeLayout) rootView, ivArrow, layDivider, tvKey,
          tvValue);
    }
    // Lookup order is iv_arrow, lay_divider, tv_key, tv_value. If tv_key and tv_value are both
    // absent, id holds R.id.tv_key and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
