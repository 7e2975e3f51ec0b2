/*
 * Binds the layout view_crm_potential_detail_info1, whose root is a ShapeLinearLayout, to fourteen
 * typed view fields. The inflate methods create the view tree and pass its root to bind, and bind
 * can also be called directly on an existing root. bind looks up thirteen children by id and takes
 * the fourteenth, layInfo1, from the root itself, so layInfo1 and getRoot() return the same
 * object. A missing child aborts with a NullPointerException naming its id, so a returned instance
 * never holds a null field.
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
import com.brinorel.app.R;

public final class ViewCrmPotentialDetailInfo1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; the constructor receives this same object again as layInfo1, so
   * both references point to one view.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout layAddTime;

  /**
   * Not a child view: this is the root under a second name, filled in by bind without any lookup.
   */
  @NonNull
  public final ShapeLinearLayout layInfo1;

  @NonNull
  public final LinearLayout layLastMaintain;

  @NonNull
  public final LinearLayout layRemark;

  @NonNull
  public final LinearLayout layRightTop;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddTimeKey;

  @NonNull
  public final TextView tvLastMaintain;

  @NonNull
  public final TextView tvLastMaintainKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkKey;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ViewCrmPotentialDetailInfo1Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivCall, @NonNull ImageView ivGender, @NonNull LinearLayout layAddTime,
      @NonNull ShapeLinearLayout layInfo1, @NonNull LinearLayout layLastMaintain,
      @NonNull LinearLayout layRemark, @NonNull LinearLayout layRightTop,
      @NonNull TextView tvAddTime, @NonNull TextView tvAddTimeKey,
      @NonNull TextView tvLastMaintain, @NonNull TextView tvLastMaintainKey,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkKey) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivGender = ivGender;
    this.layAddTime = layAddTime;
    this.layInfo1 = layInfo1;
    this.layLastMaintain = layLastMaintain;
    this.layRemark = layRemark;
    this.layRightTop = layRightTop;
    this.tvAddTime = tvAddTime;
    this.tvAddTimeKey = tvAddTimeKey;
    this.tvLastMaintain = tvLastMaintain;
    this.tvLastMaintainKey = tvLastMaintainKey;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkKey = tvRemarkKey;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout parameters, with attaching turned off, so the
   * inflater returns the layout's root and not parent. The root is added manually when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_potential_detail_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field-name order and records each id before use, so the error path reports
   * the first missing view. For example, if lay_remark and tv_remark_key are both absent, only
   * lay_remark appears in the message.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.lay_add_time;
      LinearLayout layAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layAddTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since this field stands for the root itself.
      // Because the cast sits between lookups, a root of the wrong class throws ClassCastException
      // here, before lay_last_maintain is checked.
      ShapeLinearLayout layInfo1 = (ShapeLinearLayout) rootView;

      id = R.id.lay_last_maintain;
      LinearLayout layLastMaintain = ViewBindings.findChildViewById(rootView, id);
      if (layLastMaintain == null) {
        break missingId;
      }

      id = R.id.lay_remark;
      LinearLayout layRemark = ViewBindings.findChildViewById(rootView, id);
      if (layRemark == null) {
        break missingId;
      }

      id = R.id.lay_right_top;
      LinearLayout layRightTop = ViewBindings.findChildViewById(rootView, id);
      if (layRightTop == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_add_time_key;
      TextView tvAddTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_last_maintain;
      TextView tvLastMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintain == null) {
        break missingId;
      }

      id = R.id.tv_last_maintain_key;
      TextView tvLastMaintainKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintainKey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_key;
      TextView tvRemarkKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkKey == null) {
        break missingId;
      }

      // Casts rootView a second time for the root field; the same cast already succeeded for
      // layInfo1 above, so this one cannot fail.
      return new ViewCrmPotentialDetailInfo1Binding((ShapeLinearLayout) rootView, ivCall, ivGender,
          layAddTime, layInfo1, layLastMaintain, layRemark, layRightTop, tvAddTime, tvAddTimeKey,
          tvLastMaintain, tvLastMaintainKey, tvName, tvRemark, tvRemarkKey);
    }
    // Turns the id of the first missing view into its resource name, e.g.
    // "com.brinorel.app:id/tv_remark_key", and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
