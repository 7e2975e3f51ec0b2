/*
 * Binds the view_home_main_role layout, a LinearLayout root holding one ImageView and one
 * ShapeTextView, both required. inflate builds the tree and hands it to bind, which finds the two
 * children by id. bind returns a binding only when both exist and otherwise throws a
 * NullPointerException that names the missing id.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ViewHomeMainRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ShapeTextView tvRole;

  private ViewHomeMainRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRole,
      @NonNull ShapeTextView tvRole) {
    this.rootView = rootView;
    this.ivRole = ivRole;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMainRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMainRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens on the next line, so the returned root is
    // the layout's root. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_home_main_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMainRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_role;
      // iv_role is looked up first, so if both views are missing the message names iv_role and not
      // tv_role.
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ShapeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewHomeMainRoleBinding((LinearLayout) rootView, ivRole, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
