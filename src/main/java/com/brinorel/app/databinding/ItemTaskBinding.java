/*
 * Binds the item_task layout, rooted in a ShadowLayout, to seven typed fields: an ImageView, two
 * layouts and four text views found by id. Callers either inflate, which creates the hierarchy and
 * optionally adds it to a parent, or call bind on a view they already have. Both paths end in the
 * same id checks and the same private constructor.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every view has been found non-null, so each public field
   * is always set.
   */
  private ItemTaskBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ShapeLinearLayout layBottom, @NonNull LinearLayout layTop, @NonNull TextView tvDate,
      @NonNull TextView tvStaff, @NonNull ShapeTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.tvDate = tvDate;
    this.tvStaff = tvStaff;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any hierarchy that holds these ids below the root, such as one inflated elsewhere. The
   * lookups search only descendants, and the root itself must be a ShadowLayout.
   */
  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTaskBinding((ShadowLayout) rootView, ivCheck, layBottom, layTop, tvDate,
          tvStaff, tvTag, tvTitle);
    }
    // id holds the lookup that just failed, because the block stops at the first null; a layout
    // lacking both tv_staff and tv_tag reports tv_staff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
