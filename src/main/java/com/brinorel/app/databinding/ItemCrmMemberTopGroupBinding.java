/*
 * Binds the item_crm_member_top_group layout: a ShapeRelativeLayout root holding a name text and a
 * ShapeTextView total. inflate passes the inflated root to bind. bind casts the root to serve as
 * both rootView and layItem, then looks up tv_name and tv_total in that order. If either lookup
 * fails, it throws with that id's resource name.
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

public final class ItemCrmMemberTopGroupBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout layItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTotal;

  private ItemCrmMemberTopGroupBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout layItem, @NonNull TextView tvName,
      @NonNull ShapeTextView tvTotal) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here; attaching is left to the addView below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crm_member_top_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root is the item container, so it is cast rather than looked up; no id is assigned
      // before this line, so the first id checked is tv_name.
      ShapeRelativeLayout layItem = (ShapeRelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // The generic lookup's assignment throws ClassCastException, not a missing-id error, if
      // tv_total is a plain TextView.
      ShapeTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemCrmMemberTopGroupBinding((ShapeRelativeLayout) rootView, layItem, tvName,
          tvTotal);
    }
    // Reached only by a break; if tv_name is missing, tv_total is never checked and only tv_name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
