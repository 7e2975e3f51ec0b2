/*
 * Gives typed access to the views of the view_crm_member_detail_info1 layout, so callers can reach
 * them without repeated id lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id, stops with a NullPointerException
 * naming the first one absent, and otherwise hands them all to the private constructor. The root
 * must be a ShapeLinearLayout. getRoot and the layInfo1 field both return that same root object.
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

public final class ViewCrmMemberDetailInfo1Binding implements ViewBinding {
@NonNull
private final ShapeLinearLayout rootView;

@NonNull
public final ImageView ivCall;

@NonNull
public final ImageView ivGender;

@NonNull
public final ShapeLinearLayout layInfo1;

@NonNull
public final LinearLayout layInfo1Top;

@NonNull
public final LinearLayout layNo;

@NonNull
public final LinearLayout laySpendTime;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvNo;

@NonNull
public final TextView tvNoKey;

@NonNull
public final TextView tvSpendTime;

@NonNull
public final TextView tvSpendTimeKey;

/**
 * Private, so only bind creates instances, and every field therefore holds a view that was found
 * and is not null.
 */
private ViewCrmMemberDetailInfo1Binding(@NonNull ShapeLinearLayout rootView,
    @NonNull ImageView ivCall, @NonNull ImageView ivGender, @NonNull ShapeLinearLayout layInfo1,
    @NonNull LinearLayout layInfo1Top, @NonNull LinearLayout layNo,
    @NonNull LinearLayout laySpendTime, @NonNull TextView tvName, @NonNull TextView tvNo,
    @NonNull TextView tvNoKey, @NonNull TextView tvSpendTime, @NonNull TextView tvSpendTimeKey) {
  this.rootView = rootView;
  this.ivCall = ivCall;
  this.ivGender = ivGender;
  this.layInfo1 = layInfo1;
  this.layInfo1Top = layInfo1Top;
  this.layNo = layNo;
  this.laySpendTime = laySpendTime;
  this.tvName = tvName;
  this.tvNo = tvNo;
  this.tvNoKey = tvNoKey;
  this.tvSpendTime = tvSpendTime;
  this.tvSpendTimeKey = tvSpendTimeKey;
}

@Override
@NonNull
public ShapeLinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewCrmMemberDetailInfo1Binding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent and no attaching, so the root gets no layout parameters from a container
  // until the caller adds it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewCrmMemberDetailInfo1Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attach set to false and adds the view by hand below, while parent still
  // supplies layout parameters. If attachToParent is true and parent is null, parent.addView
  // throws a NullPointerException.
  View root = inflater.inflate(R.layout.view_crm_member_detail_info1, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewCrmMemberDetailInfo1Binding bind(@NonNull View rootView) {
  int id;
  // Each step stores the id before its lookup, so a null result that breaks out of this block
  // leaves id holding the missing view's id for the error. The lookups run in a fixed order, so
  // only the first missing view is reported.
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

    // No lookup here: the root itself becomes layInfo1. A root that is not a ShapeLinearLayout
    // throws ClassCastException at this point, which is after iv_call and iv_gender are found but
    // before the remaining lookups.
    ShapeLinearLayout layInfo1 = (ShapeLinearLayout) rootView;

    id = R.id.lay_info1_top;
    LinearLayout layInfo1Top = ViewBindings.findChildViewById(rootView, id);
    if (layInfo1Top == null) {
      break missingId;
    }

    id = R.id.lay_no;
    LinearLayout layNo = ViewBindings.findChildViewById(rootView, id);
    if (layNo == null) {
      break missingId;
    }

    id = R.id.lay_spend_time;
    LinearLayout laySpendTime = ViewBindings.findChildViewById(rootView, id);
    if (laySpendTime == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_no;
    TextView tvNo = ViewBindings.findChildViewById(rootView, id);
    if (tvNo == null) {
      break missingId;
    }

    id = R.id.tv_no_key;
    TextView tvNoKey = ViewBindings.findChildViewById(rootView, id);
    if (tvNoKey == null) {
      break missingId;
    }

    id = R.id.tv_spend_time;
    TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
    if (tvSpendTime == null) {
      break missingId;
    }

    id = R.id.tv_spend_time_key;
    TextView tvSpendTimeKey = ViewBindings.findChildViewById(rootView, id);
    if (tvSpendTimeKey == null) {
      break missingId;
    }

    return new ViewCrmMemberDetailInfo1Binding((ShapeLinearLayout) rootView, ivCall, ivGender,
        layInfo1, layInfo1Top, layNo, laySpendTime, tvName, tvNo, tvNoKey, tvSpendTime,
        tvSpendTimeKey);
  }
  // Reached only through a break. getResourceName turns the numeric id into its full resource
  // name. For example, if tv_no is absent, the message ends with the name of R.id.tv_no.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
