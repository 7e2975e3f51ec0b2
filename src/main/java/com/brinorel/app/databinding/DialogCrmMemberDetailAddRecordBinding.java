/*
 * Gives typed, non-null access to the views of the layout
 * R.layout.dialog_crm_member_detail_add_record. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up thirteen required child ids in a fixed order and calls the private
 * constructor only when all are present. The root must be a ShapeLinearLayout, and layContent,
 * also a ShapeLinearLayout, is a separate child found by id, not the root.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class DialogCrmMemberDetailAddRecordBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the very view given to bind.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final ImageView ivTaskSwitch;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ShapeLinearLayout layContent;

  @NonNull
  public final View layDivider;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskDate;

  private DialogCrmMemberDetailAddRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivAddImg, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgDelete, @NonNull ImageView ivTaskSwitch,
      @NonNull LinearLayout layBottom, @NonNull ShapeLinearLayout layContent,
      @NonNull View layDivider, @NonNull RelativeLayout layImg, @NonNull LinearLayout layTask,
      @NonNull ShapeTextView tvCommit, @NonNull TextView tvTask, @NonNull TextView tvTaskDate) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAddImg = ivAddImg;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.ivTaskSwitch = ivTaskSwitch;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layImg = layImg;
    this.layTask = layTask;
    this.tvCommit = tvCommit;
    this.tvTask = tvTask;
    this.tvTaskDate = tvTaskDate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmMemberDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMemberDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root instead of parent; attaching,
    // when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_crm_member_detail_add_record, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMemberDetailAddRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, and each failed check breaks out of this block with
    // id still naming that view. The block ends in a return, so code after it runs only on a miss.
    // If lay_img and tv_commit were both absent, the lookup stops at lay_img, which comes first,
    // and only it is reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.iv_task_switch;
      ImageView ivTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSwitch == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShapeLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      // The root is cast here; a root of any other type throws a ClassCastException even though
      // every child was found.
      return new DialogCrmMemberDetailAddRecordBinding((ShapeLinearLayout) rootView, etContent,
          ivAddImg, ivImg, ivImgDelete, ivTaskSwitch, layBottom, layContent, layDivider, layImg,
          layTask, tvCommit, tvTask, tvTaskDate);
    }
    // The resource name comes in full form, for example "com.brinorel.app:id/lay_img".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs a valid resource id, which id always is here, since it was last set
    // from an R.id constant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
