/*
 * Binds a LinearLayout filter-summary bar to a total label, a filter label and a reset control
 * made of a shape layout, an image and a label. inflate builds the layout from its resource and
 * hands the root to bind. bind looks up each child in a fixed order and throws on the first one
 * missing, naming its resource. The root is kept both as rootView for getRoot and as
 * layFilterSelected.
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

public final class ViewCrmMemberTopFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReset;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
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

  /**
   * Private; created only by bind after all four child lookups succeed and the root has been cast.
   */
  private ViewCrmMemberTopFilterSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReset, @NonNull LinearLayout layFilterSelected,
      @NonNull ShapeLinearLayout layReset, @NonNull ShapeTextView tvFilter,
      @NonNull ShapeTextView tvReset, @NonNull TextView tvTotal) {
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
  public static ViewCrmMemberTopFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_member_top_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopFilterSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block on a null lookup leaves id at the missing view's id; the code
    // after the block turns that into the exception message.
    missingId: {
      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // Assigned from the root because the child lookup never matches the root itself. No id is
      // set here, so this step can never be the one reported as missing.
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

      return new ViewCrmMemberTopFilterSelectedBinding((LinearLayout) rootView, ivReset,
          layFilterSelected, layReset, tvFilter, tvReset, tvTotal);
    }
    // Only reachable by a break; the resource name identifies which of the four looked-up children
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
