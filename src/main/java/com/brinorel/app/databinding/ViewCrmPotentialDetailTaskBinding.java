/*
 * Wraps the view_crm_potential_detail_task layout in an object that holds typed, non-null
 * references to its root LinearLayout and fifteen inner views, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * every required child by id in a fixed order and only then calls the private constructor. A child
 * that cannot be found stops binding with a NullPointerException naming the missing id, so a
 * returned instance never holds a null view. All fields are final and set once, so a binding stays
 * tied to the one view tree it was built from.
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
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmPotentialDetailTaskBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskAdd;

  @NonNull
  public final ImageView ivTaskArrow;

  @NonNull
  public final ImageView ivTaskEmpty;

  @NonNull
  public final ShapeLinearLayout layTaskAdd;

  @NonNull
  public final LinearLayout layTaskContent;

  @NonNull
  public final LinearLayout layTaskEmpty;

  @NonNull
  public final ShadowLayout layTaskFrame;

  @NonNull
  public final LinearLayout layTaskTitle;

  @NonNull
  public final TextView tvTaskAdd;

  @NonNull
  public final ShapeTextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskEmpty;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ShapeTextView tvTaskTag;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; it just stores each argument.
   */
  private ViewCrmPotentialDetailTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskAdd, @NonNull ImageView ivTaskArrow, @NonNull ImageView ivTaskEmpty,
      @NonNull ShapeLinearLayout layTaskAdd, @NonNull LinearLayout layTaskContent,
      @NonNull LinearLayout layTaskEmpty, @NonNull ShadowLayout layTaskFrame,
      @NonNull LinearLayout layTaskTitle, @NonNull TextView tvTaskAdd,
      @NonNull ShapeTextView tvTaskCount, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskEmpty, @NonNull TextView tvTaskName,
      @NonNull ShapeTextView tvTaskTag, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivTaskAdd = ivTaskAdd;
    this.ivTaskArrow = ivTaskArrow;
    this.ivTaskEmpty = ivTaskEmpty;
    this.layTaskAdd = layTaskAdd;
    this.layTaskContent = layTaskContent;
    this.layTaskEmpty = layTaskEmpty;
    this.layTaskFrame = layTaskFrame;
    this.layTaskTitle = layTaskTitle;
    this.tvTaskAdd = tvTaskAdd;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskEmpty = tvTaskEmpty;
    this.tvTaskName = tvTaskName;
    this.tvTaskTag = tvTaskTag;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmPotentialDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmPotentialDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, so the returned root is
    // the layout's own root rather than parent, while a non-null parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.view_crm_potential_detail_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmPotentialDetailTaskBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // code after the block turns that id into a name.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the return, so
    // reaching the end of the block always means a required view was missing.
    missingId: {
      id = R.id.iv_task_add;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches; the result takes the type of the local variable.
      ImageView ivTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAdd == null) {
        break missingId;
      }

      id = R.id.iv_task_arrow;
      ImageView ivTaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskArrow == null) {
        break missingId;
      }

      id = R.id.iv_task_empty;
      ImageView ivTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskEmpty == null) {
        break missingId;
      }

      id = R.id.lay_task_add;
      ShapeLinearLayout layTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (layTaskAdd == null) {
        break missingId;
      }

      id = R.id.lay_task_content;
      LinearLayout layTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (layTaskContent == null) {
        break missingId;
      }

      id = R.id.lay_task_empty;
      LinearLayout layTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layTaskEmpty == null) {
        break missingId;
      }

      id = R.id.lay_task_frame;
      ShadowLayout layTaskFrame = ViewBindings.findChildViewById(rootView, id);
      if (layTaskFrame == null) {
        break missingId;
      }

      id = R.id.lay_task_title;
      LinearLayout layTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_add;
      TextView tvTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdd == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      ShapeTextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_empty;
      TextView tvTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEmpty == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      ShapeTextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here even when all fifteen children were found.
      return new ViewCrmPotentialDetailTaskBinding((LinearLayout) rootView, ivTaskAdd, ivTaskArrow,
          ivTaskEmpty, layTaskAdd, layTaskContent, layTaskEmpty, layTaskFrame, layTaskTitle,
          tvTaskAdd, tvTaskCount, tvTaskDate, tvTaskEmpty, tvTaskName, tvTaskTag, tvTaskTitle);
    }
    // Example: if iv_task_add, iv_task_arrow and iv_task_empty are found but lay_task_add is not,
    // id still holds R.id.lay_task_add, so the message ends with a resource name ending in
    // id/lay_task_add. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
