/*
 * Connects the item_task_timeline layout, with a LinearLayout root, to five required descendants:
 * a ShapeView, a nested LinearLayout and three TextViews. The static inflate methods build the
 * hierarchy and pass it to bind, which checks each id in order and constructs the binding only
 * when all five exist.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;

public final class ItemTaskTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a ShapeView, so that class's API is available without casting.
   */
  @NonNull
  public final ShapeView layLine;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTime;

  private ItemTaskTimelineBinding(@NonNull LinearLayout rootView, @NonNull ShapeView layLine,
      @NonNull LinearLayout layRight, @NonNull TextView tvDes, @NonNull TextView tvStaff,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layLine = layLine;
    this.layRight = layRight;
    this.tvDes = tvDes;
    this.tvStaff = tvStaff;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding in either case; when attachToParent is true, the root is already a child
   * of parent on return.
   */
  @NonNull
  public static ItemTaskTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order lay_line, lay_right, tv_des, tv_staff, tv_time, and that order
    // decides which id the error names when more than one is missing.
    missingId: {
      id = R.id.lay_line;
      ShapeView layLine = ViewBindings.findChildViewById(rootView, id);
      if (layLine == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this line proves all five children were found; only the root cast can still fail.
      return new ItemTaskTimelineBinding((LinearLayout) rootView, layLine, layRight, tvDes, tvStaff,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
