/*
 * Gives typed access to the views of the view_crm_member_detail_money layout, whose root is a
 * LinearLayout. The inflate methods create the tree and pass the root to bind. bind resolves
 * thirteen descendants by id, one after another. The first one not found ends the search and
 * causes a NullPointerException with its resource name. When all are found, the private
 * constructor stores them together with the root, and getRoot returns that root.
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
import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;

public final class ViewCrmMemberDetailMoneyBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivMoneyArrow;

@NonNull
public final ImageView ivSpend;

@NonNull
public final ImageView ivTotal;

@NonNull
public final ShapeLinearLayout layMoneyBottom;

/**
 * Typed as ShapeView, so the view with id lay_money_divider must be of that class or a subclass.
 */
@NonNull
public final ShapeView layMoneyDivider;

@NonNull
public final LinearLayout laySpend;

@NonNull
public final LinearLayout layTotal;

@NonNull
public final TextView tvRemain;

@NonNull
public final TextView tvRemainKey;

@NonNull
public final TextView tvSpend;

@NonNull
public final TextView tvSpendKey;

@NonNull
public final TextView tvTotal;

@NonNull
public final TextView tvTotalKey;

/**
 * Private: instances come only from bind, so each field is a view that was found and is not null.
 */
private ViewCrmMemberDetailMoneyBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView ivMoneyArrow, @NonNull ImageView ivSpend, @NonNull ImageView ivTotal,
    @NonNull ShapeLinearLayout layMoneyBottom, @NonNull ShapeView layMoneyDivider,
    @NonNull LinearLayout laySpend, @NonNull LinearLayout layTotal, @NonNull TextView tvRemain,
    @NonNull TextView tvRemainKey, @NonNull TextView tvSpend, @NonNull TextView tvSpendKey,
    @NonNull TextView tvTotal, @NonNull TextView tvTotalKey) {
  this.rootView = rootView;
  this.ivMoneyArrow = ivMoneyArrow;
  this.ivSpend = ivSpend;
  this.ivTotal = ivTotal;
  this.layMoneyBottom = layMoneyBottom;
  this.layMoneyDivider = layMoneyDivider;
  this.laySpend = laySpend;
  this.layTotal = layTotal;
  this.tvRemain = tvRemain;
  this.tvRemainKey = tvRemainKey;
  this.tvSpend = tvSpend;
  this.tvSpendKey = tvSpendKey;
  this.tvTotal = tvTotal;
  this.tvTotalKey = tvTotalKey;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewCrmMemberDetailMoneyBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience form with no parent and no attach. The resulting root has no container layout
  // parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewCrmMemberDetailMoneyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation itself never attaches. parent may still provide layout parameters, and the view is
  // added to it below only when attachToParent is true. If parent is null in that case, addView
  // throws.
  View root = inflater.inflate(R.layout.view_crm_member_detail_money, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewCrmMemberDetailMoneyBinding bind(@NonNull View rootView) {
  int id;
  // Each assignment to id comes before its lookup. A null result breaks out with id naming that
  // view. Because the order is fixed, for example a missing iv_money_arrow is reported before a
  // missing tv_total_key.
  missingId: {
    id = R.id.iv_money_arrow;
    ImageView ivMoneyArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivMoneyArrow == null) {
      break missingId;
    }

    id = R.id.iv_spend;
    ImageView ivSpend = ViewBindings.findChildViewById(rootView, id);
    if (ivSpend == null) {
      break missingId;
    }

    id = R.id.iv_total;
    ImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
    if (ivTotal == null) {
      break missingId;
    }

    id = R.id.lay_money_bottom;
    // Assigned to a ShapeLinearLayout, so a view with this id of another class fails with
    // ClassCastException during bind.
    ShapeLinearLayout layMoneyBottom = ViewBindings.findChildViewById(rootView, id);
    if (layMoneyBottom == null) {
      break missingId;
    }

    id = R.id.lay_money_divider;
    ShapeView layMoneyDivider = ViewBindings.findChildViewById(rootView, id);
    if (layMoneyDivider == null) {
      break missingId;
    }

    id = R.id.lay_spend;
    LinearLayout laySpend = ViewBindings.findChildViewById(rootView, id);
    if (laySpend == null) {
      break missingId;
    }

    id = R.id.lay_total;
    LinearLayout layTotal = ViewBindings.findChildViewById(rootView, id);
    if (layTotal == null) {
      break missingId;
    }

    id = R.id.tv_remain;
    TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
    if (tvRemain == null) {
      break missingId;
    }

    id = R.id.tv_remain_key;
    TextView tvRemainKey = ViewBindings.findChildViewById(rootView, id);
    if (tvRemainKey == null) {
      break missingId;
    }

    id = R.id.tv_spend;
    TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
    if (tvSpend == null) {
      break missingId;
    }

    id = R.id.tv_spend_key;
    TextView tvSpendKey = ViewBindings.findChildViewById(rootView, id);
    if (tvSpendKey == null) {
      break missingId;
    }

    id = R.id.tv_total;
    TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
    if (tvTotal == null) {
      break missingId;
    }

    id = R.id.tv_total_key;
    TextView tvTotalKey = ViewBindings.findChildViewById(rootView, id);
    if (tvTotalKey == null) {
      break missingId;
    }

    // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
    // throws ClassCastException here, and only once no id is missing.
    return new ViewCrmMemberDetailMoneyBinding((LinearLayout) rootView, ivMoneyArrow, ivSpend,
        ivTotal, layMoneyBottom, layMoneyDivider, laySpend, layTotal, tvRemain, tvRemainKey,
        tvSpend, tvSpendKey, tvTotal, tvTotalKey);
  }
  // Reached only through a break. The numeric id is turned into its resource name for the
  // exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
