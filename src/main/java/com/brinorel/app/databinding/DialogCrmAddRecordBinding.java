/*
 * Wraps the views of the add-record dialog layout so callers get typed, non-null references
 * instead of repeated lookups. The inflate overloads build the view tree from
 * R.layout.dialog_crm_add_record and pass its root to bind. bind finds each of the thirteen
 * required child views by id and hands them to the private constructor. A binding exists only once
 * every one of those views has been found; otherwise bind throws before any object is made. The
 * root must be a ShapeLinearLayout, since bind casts it to that type.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class DialogCrmAddRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivTaskSwitch;

  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final View layDivider;

  @NonNull
  public final View layDividerTask;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvPicLimit;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskDate;

  /**
   * Private, so bind is the only way to get an instance, and every field is set from a view it has
   * already checked for null.
   */
  private DialogCrmAddRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull EditText et, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivTaskSwitch, @NonNull ShadowLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull View layDivider, @NonNull View layDividerTask,
      @NonNull LinearLayout layTask, @NonNull RecyclerView rvPics, @NonNull TextView tvPicLimit,
      @NonNull TextView tvTask, @NonNull TextView tvTaskDate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.et = et;
    this.ivAddPic = ivAddPic;
    this.ivTaskSwitch = ivTaskSwitch;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layDividerTask = layDividerTask;
    this.layTask = layTask;
    this.rvPics = rvPics;
    this.tvPicLimit = tvPicLimit;
    this.tvTask = tvTask;
    this.tvTaskDate = tvTaskDate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent can supply layout
    // params while inflate still returns the layout's own root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_crm_add_record, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmAddRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so when a view is missing the break leaves id holding
    // that one. Lookups run in a fixed order and stop at the first gap, so if both et and tv_task
    // were missing, only et would be reported.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_task_switch;
      ImageView ivTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSwitch == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_divider_task;
      View layDividerTask = ViewBindings.findChildViewById(rootView, id);
      if (layDividerTask == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.tv_pic_limit;
      TextView tvPicLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPicLimit == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a ShapeLinearLayout,
      // even when every child was found.
      return new DialogCrmAddRecordBinding((ShapeLinearLayout) rootView, btnCommit, et, ivAddPic,
          ivTaskSwitch, layBottom, layContent, layDivider, layDividerTask, layTask, rvPics,
          tvPicLimit, tvTask, tvTaskDate);
    }
    // getResourceName gives the full name, so a missing tv_task_date reads "Missing required view
    // with ID: com.brinorel.app:id/tv_task_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
