/*
 * Gives typed access to the views of the view_crm_member_detail_orders layout, whose root is a
 * LinearLayout. The inflate methods create that tree and call bind. bind looks up six descendants
 * by id in order and throws a NullPointerException naming the first one absent. It then builds the
 * binding through the private constructor. The RecyclerView is only located; no adapter or layout
 * manager is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ViewCrmMemberDetailOrdersBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivOrdersArrow;

@NonNull
public final LinearLayout layOrdersMore;

/**
 * Holds the list view as found. The binding does not give it an adapter or layout manager.
 */
@NonNull
public final RecyclerView rvOrders;

@NonNull
public final TextView tvOrdersEmpty;

@NonNull
public final TextView tvOrdersMore;

@NonNull
public final TextView tvOrdersTitle;

private ViewCrmMemberDetailOrdersBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView ivOrdersArrow, @NonNull LinearLayout layOrdersMore,
    @NonNull RecyclerView rvOrders, @NonNull TextView tvOrdersEmpty,
    @NonNull TextView tvOrdersMore, @NonNull TextView tvOrdersTitle) {
  this.rootView = rootView;
  this.ivOrdersArrow = ivOrdersArrow;
  this.layOrdersMore = layOrdersMore;
  this.rvOrders = rvOrders;
  this.tvOrdersEmpty = tvOrdersEmpty;
  this.tvOrdersMore = tvOrdersMore;
  this.tvOrdersTitle = tvOrdersTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewCrmMemberDetailOrdersBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so nothing is attached and no container layout parameters apply.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewCrmMemberDetailOrdersBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Never attaches during inflation. The add below happens only when attachToParent is true, and
  // it throws if parent is null.
  View root = inflater.inflate(R.layout.view_crm_member_detail_orders, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewCrmMemberDetailOrdersBinding bind(@NonNull View rootView) {
  int id;
  // id is assigned before each lookup, so a break leaves it naming the missing view. Only the
  // first missing view in this order is reported.
  missingId: {
    id = R.id.iv_orders_arrow;
    ImageView ivOrdersArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivOrdersArrow == null) {
      break missingId;
    }

    id = R.id.lay_orders_more;
    LinearLayout layOrdersMore = ViewBindings.findChildViewById(rootView, id);
    if (layOrdersMore == null) {
      break missingId;
    }

    id = R.id.rv_orders;
    RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
    if (rvOrders == null) {
      break missingId;
    }

    id = R.id.tv_orders_empty;
    TextView tvOrdersEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvOrdersEmpty == null) {
      break missingId;
    }

    id = R.id.tv_orders_more;
    TextView tvOrdersMore = ViewBindings.findChildViewById(rootView, id);
    if (tvOrdersMore == null) {
      break missingId;
    }

    id = R.id.tv_orders_title;
    TextView tvOrdersTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvOrdersTitle == null) {
      break missingId;
    }

    // The root is cast after all six lookups pass, so a missing id is reported before a root that
    // is not a LinearLayout.
    return new ViewCrmMemberDetailOrdersBinding((LinearLayout) rootView, ivOrdersArrow,
        layOrdersMore, rvOrders, tvOrdersEmpty, tvOrdersMore, tvOrdersTitle);
  }
  // Reached only via a break. It converts the id to its resource name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
