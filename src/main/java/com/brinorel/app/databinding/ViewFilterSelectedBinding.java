/*
 * Binds the view_filter_selected layout to an object that holds its LinearLayout root and six view
 * fields, and bind creates it only after every required id is found. layFilterSelected is not
 * searched for like the others: it is the root view itself, so it and getRoot() return the same
 * object. Any missing child makes bind throw a NullPointerException naming that id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ViewFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout layFilterSelected;

  @NonNull
  public final ShapeLinearLayout layReset;

  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final TextView tvTotal;

  private ViewFilterSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReset,
      @NonNull LinearLayout layFilterSelected, @NonNull ShapeLinearLayout layReset,
      @NonNull ShapeTextView tvFilter, @NonNull ShapeTextView tvReset, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivReset = ivReset;
    this.layFilterSelected = layFilterSelected;
    this.layReset = layReset;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params can be built, but never lets the inflater attach.
    // The view is added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // The root becomes layFilterSelected through a cast, not a lookup, so this step cannot break
      // the block; a root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout layFilterSelected = (LinearLayout) rootView;

      id = R.id.lay_reset;
      ShapeLinearLayout layReset = ViewBindings.findChildViewById(rootView, id);
      if (layReset == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ViewFilterSelectedBinding((LinearLayout) rootView, ivReset, layFilterSelected,
          layReset, tvFilter, tvReset, tvTotal);
    }
    // Reached only by a break. If iv_reset exists but lay_reset does not, id holds R.id.lay_reset,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
