/*
 * Binds the item_crm_member_record layout to typed fields, so callers reach each child view
 * without doing their own lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds every required child by id and builds the object only when all of them
 * exist; otherwise it throws, naming the first missing id. All fields are fixed at construction,
 * and getRoot returns the same RelativeLayout that layItem points to.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

/**
 * Holds final references into one inflated record row; instances come only from bind or inflate,
 * because the constructor is private.
 */
public final class ItemCrmMemberRecordBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * The same object as rootView, because bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final ShapeView layLineBottom;

  @NonNull
  public final ShapeView layLineBottom2;

  @NonNull
  public final ShapeView layLineCenter;

  @NonNull
  public final ShadowLayout layRight;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final ShapeLinearLayout layTop;

  /**
   * Holds the row's image list; this class only keeps the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final ShapeTextView tvTaskTag;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskUpdateTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, after every lookup has succeeded, so each stored argument is non-null.
   */
  private ItemCrmMemberRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTask,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layItem,
      @NonNull ShapeView layLineBottom, @NonNull ShapeView layLineBottom2,
      @NonNull ShapeView layLineCenter, @NonNull ShadowLayout layRight,
      @NonNull LinearLayout layTask, @NonNull ShapeLinearLayout layTop,
      @NonNull RecyclerView rvImages, @NonNull TextView tvRecord, @NonNull TextView tvStaff,
      @NonNull ShapeTextView tvTaskTag, @NonNull TextView tvTaskTime,
      @NonNull TextView tvTaskUpdateTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.layBottom = layBottom;
    this.layItem = layItem;
    this.layLineBottom = layLineBottom;
    this.layLineBottom2 = layLineBottom2;
    this.layLineCenter = layLineCenter;
    this.layRight = layRight;
    this.layTask = layTask;
    this.layTop = layTop;
    this.rvImages = rvImages;
    this.tvRecord = tvRecord;
    this.tvStaff = tvStaff;
    this.tvTaskTag = tvTaskTag;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskUpdateTime = tvTaskUpdateTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * returned unattached.
   */
  @NonNull
  public static ItemCrmMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent generate layout params for the
    // root's layout_ attributes, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_crm_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one missing; if both tv_staff and
   * tv_time are absent, the exception names tv_staff because it is checked first.
   */
  @NonNull
  public static ItemCrmMemberRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_task;
      // findChildViewById searches the root's descendants, not the root itself, which is why
      // layItem below is obtained by casting the root.
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // lay_item is the root view, so it is cast rather than looked up; id is not reassigned here,
      // and this step cannot cause a missing-id error.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.lay_line_bottom;
      ShapeView layLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (layLineBottom == null) {
        break missingId;
      }

      id = R.id.lay_line_bottom2;
      ShapeView layLineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layLineBottom2 == null) {
        break missingId;
      }

      id = R.id.lay_line_center;
      ShapeView layLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (layLineCenter == null) {
        break missingId;
      }

      id = R.id.lay_right;
      // The lookup's return type is generic, so if lay_right is some other view class, the
      // assignment fails with ClassCastException instead of a missing-id error.
      ShadowLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      ShapeTextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_task_update_time;
      TextView tvTaskUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCrmMemberRecordBinding((RelativeLayout) rootView, ivTask, layBottom, layItem,
          layLineBottom, layLineBottom2, layLineCenter, layRight, layTask, layTop, rvImages,
          tvRecord, tvStaff, tvTaskTag, tvTaskTime, tvTaskUpdateTime, tvTime);
    }
    // id still holds the value assigned just before the failing check, so this is the resource
    // name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example
    // com.brinorel.app:id/tv_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
