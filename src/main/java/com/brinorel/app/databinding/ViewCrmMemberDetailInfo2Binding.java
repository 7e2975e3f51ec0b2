/*
 * Gives typed access to the views of the view_crm_member_detail_info2 layout, whose root is a
 * ShadowLayout. Both inflate methods create the tree from that layout and hand its root to bind.
 * bind looks up 25 descendants by id in a fixed order. If one is absent, it throws a
 * NullPointerException carrying that view's resource name. If all are present, it stores them
 * through the private constructor, and the fields then stay fixed for the life of the binding.
 * Every field other than rootView is a separate descendant found by id, including layInfo2Frame.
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

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmMemberDetailInfo2Binding implements ViewBinding {
@NonNull
private final ShadowLayout rootView;

/**
 * The lookup result is assigned to a ShapeButton. A view with this id of an unrelated class
 * therefore fails with ClassCastException during bind, not later.
 */
@NonNull
public final ShapeButton btnSaleBind;

@NonNull
public final ImageView ivGroupArrow;

@NonNull
public final ImageView ivSourceArrow;

/**
 * The four divider fields are typed as plain View, so a view of any class carrying these ids is
 * accepted.
 */
@NonNull
public final View layDividerGroup;

@NonNull
public final View layDividerPhone;

@NonNull
public final View layDividerSource;

@NonNull
public final View layDividerWechat;

@NonNull
public final LinearLayout layGroup;

@NonNull
public final LinearLayout layInfo2Frame;

@NonNull
public final LinearLayout layPhone;

@NonNull
public final LinearLayout laySale;

@NonNull
public final LinearLayout laySource;

@NonNull
public final LinearLayout layWechat;

@NonNull
public final TextView tvGroup;

@NonNull
public final TextView tvGroupKey;

@NonNull
public final TextView tvPhone;

@NonNull
public final TextView tvPhoneCopy;

@NonNull
public final TextView tvPhoneKey;

@NonNull
public final TextView tvSale;

@NonNull
public final TextView tvSaleKey;

@NonNull
public final TextView tvSource;

@NonNull
public final TextView tvSourceKey;

@NonNull
public final TextView tvWechat;

@NonNull
public final TextView tvWechatCopy;

@NonNull
public final TextView tvWechatKey;

/**
 * Private, so bind is the only way to build one, and every argument has already been checked for
 * null there.
 */
private ViewCrmMemberDetailInfo2Binding(@NonNull ShadowLayout rootView,
    @NonNull ShapeButton btnSaleBind, @NonNull ImageView ivGroupArrow,
    @NonNull ImageView ivSourceArrow, @NonNull View layDividerGroup,
    @NonNull View layDividerPhone, @NonNull View layDividerSource,
    @NonNull View layDividerWechat, @NonNull LinearLayout layGroup,
    @NonNull LinearLayout layInfo2Frame, @NonNull LinearLayout layPhone,
    @NonNull LinearLayout laySale, @NonNull LinearLayout laySource, @NonNull LinearLayout layWechat,
    @NonNull TextView tvGroup, @NonNull TextView tvGroupKey, @NonNull TextView tvPhone,
    @NonNull TextView tvPhoneCopy, @NonNull TextView tvPhoneKey, @NonNull TextView tvSale,
    @NonNull TextView tvSaleKey, @NonNull TextView tvSource, @NonNull TextView tvSourceKey,
    @NonNull TextView tvWechat, @NonNull TextView tvWechatCopy, @NonNull TextView tvWechatKey) {
  this.rootView = rootView;
  this.btnSaleBind = btnSaleBind;
  this.ivGroupArrow = ivGroupArrow;
  this.ivSourceArrow = ivSourceArrow;
  this.layDividerGroup = layDividerGroup;
  this.layDividerPhone = layDividerPhone;
  this.layDividerSource = layDividerSource;
  this.layDividerWechat = layDividerWechat;
  this.layGroup = layGroup;
  this.layInfo2Frame = layInfo2Frame;
  this.layPhone = layPhone;
  this.laySale = laySale;
  this.laySource = laySource;
  this.layWechat = layWechat;
  this.tvGroup = tvGroup;
  this.tvGroupKey = tvGroupKey;
  this.tvPhone = tvPhone;
  this.tvPhoneCopy = tvPhoneCopy;
  this.tvPhoneKey = tvPhoneKey;
  this.tvSale = tvSale;
  this.tvSaleKey = tvSaleKey;
  this.tvSource = tvSource;
  this.tvSourceKey = tvSourceKey;
  this.tvWechat = tvWechat;
  this.tvWechatCopy = tvWechatCopy;
  this.tvWechatKey = tvWechatKey;
}

/**
 * Returns the stored root without any lookup, so repeated calls give the same ShadowLayout
 * instance.
 */
@Override
@NonNull
public ShadowLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewCrmMemberDetailInfo2Binding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent. The root gets no container layout parameters and stays detached until
  // the caller adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewCrmMemberDetailInfo2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches directly. parent, when given, only shapes the layout parameters, and
  // the attach happens below.
  View root = inflater.inflate(R.layout.view_crm_member_detail_info2, parent, false);
  if (attachToParent) {
    // Runs only when attachToParent is true. A null parent at this point throws a
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewCrmMemberDetailInfo2Binding bind(@NonNull View rootView) {
  int id;
  // id is set before every lookup, so leaving this block through a break leaves id naming the view
  // that was not found. Falling off the end is impossible because the block ends in a return.
  missingId: {
    // This lookup runs first. If both btn_sale_bind and tv_wechat_key were missing, the error
    // would name btn_sale_bind, and later lookups would not run.
    id = R.id.btn_sale_bind;
    ShapeButton btnSaleBind = ViewBindings.findChildViewById(rootView, id);
    if (btnSaleBind == null) {
      break missingId;
    }

    id = R.id.iv_group_arrow;
    ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivGroupArrow == null) {
      break missingId;
    }

    id = R.id.iv_source_arrow;
    ImageView ivSourceArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivSourceArrow == null) {
      break missingId;
    }

    id = R.id.lay_divider_group;
    View layDividerGroup = ViewBindings.findChildViewById(rootView, id);
    if (layDividerGroup == null) {
      break missingId;
    }

    id = R.id.lay_divider_phone;
    View layDividerPhone = ViewBindings.findChildViewById(rootView, id);
    if (layDividerPhone == null) {
      break missingId;
    }

    id = R.id.lay_divider_source;
    View layDividerSource = ViewBindings.findChildViewById(rootView, id);
    if (layDividerSource == null) {
      break missingId;
    }

    id = R.id.lay_divider_wechat;
    View layDividerWechat = ViewBindings.findChildViewById(rootView, id);
    if (layDividerWechat == null) {
      break missingId;
    }

    id = R.id.lay_group;
    LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
    if (layGroup == null) {
      break missingId;
    }

    // Found as a descendant rather than taken from the root, so layInfo2Frame is a distinct
    // LinearLayout inside the ShadowLayout.
    id = R.id.lay_info2_frame;
    LinearLayout layInfo2Frame = ViewBindings.findChildViewById(rootView, id);
    if (layInfo2Frame == null) {
      break missingId;
    }

    id = R.id.lay_phone;
    LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
    if (layPhone == null) {
      break missingId;
    }

    id = R.id.lay_sale;
    LinearLayout laySale = ViewBindings.findChildViewById(rootView, id);
    if (laySale == null) {
      break missingId;
    }

    id = R.id.lay_source;
    LinearLayout laySource = ViewBindings.findChildViewById(rootView, id);
    if (laySource == null) {
      break missingId;
    }

    id = R.id.lay_wechat;
    LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
    if (layWechat == null) {
      break missingId;
    }

    id = R.id.tv_group;
    TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
    if (tvGroup == null) {
      break missingId;
    }

    id = R.id.tv_group_key;
    TextView tvGroupKey = ViewBindings.findChildViewById(rootView, id);
    if (tvGroupKey == null) {
      break missingId;
    }

    id = R.id.tv_phone;
    TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvPhone == null) {
      break missingId;
    }

    id = R.id.tv_phone_copy;
    TextView tvPhoneCopy = ViewBindings.findChildViewById(rootView, id);
    if (tvPhoneCopy == null) {
      break missingId;
    }

    id = R.id.tv_phone_key;
    TextView tvPhoneKey = ViewBindings.findChildViewById(rootView, id);
    if (tvPhoneKey == null) {
      break missingId;
    }

    id = R.id.tv_sale;
    TextView tvSale = ViewBindings.findChildViewById(rootView, id);
    if (tvSale == null) {
      break missingId;
    }

    id = R.id.tv_sale_key;
    TextView tvSaleKey = ViewBindings.findChildViewById(rootView, id);
    if (tvSaleKey == null) {
      break missingId;
    }

    id = R.id.tv_source;
    TextView tvSource = ViewBindings.findChildViewById(rootView, id);
    if (tvSource == null) {
      break missingId;
    }

    id = R.id.tv_source_key;
    TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
    if (tvSourceKey == null) {
      break missingId;
    }

    id = R.id.tv_wechat;
    TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
    if (tvWechat == null) {
      break missingId;
    }

    id = R.id.tv_wechat_copy;
    TextView tvWechatCopy = ViewBindings.findChildViewById(rootView, id);
    if (tvWechatCopy == null) {
      break missingId;
    }

    id = R.id.tv_wechat_key;
    TextView tvWechatKey = ViewBindings.findChildViewById(rootView, id);
    if (tvWechatKey == null) {
      break missingId;
    }

    // The root's type is checked only here, after all 25 lookups succeed. A missing id is
    // therefore reported ahead of a root that is not a ShadowLayout, and the latter throws
    // ClassCastException.
    return new ViewCrmMemberDetailInfo2Binding((ShadowLayout) rootView, btnSaleBind, ivGroupArrow,
        ivSourceArrow, layDividerGroup, layDividerPhone, layDividerSource, layDividerWechat,
        layGroup, layInfo2Frame, layPhone, laySale, laySource, layWechat, tvGroup, tvGroupKey,
        tvPhone, tvPhoneCopy, tvPhoneKey, tvSale, tvSaleKey, tvSource, tvSourceKey, tvWechat,
        tvWechatCopy, tvWechatKey);
  }
  // Reached only through a break with id still set. getResourceName converts it to a readable
  // name, and concat appends that name to the fixed prefix.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
