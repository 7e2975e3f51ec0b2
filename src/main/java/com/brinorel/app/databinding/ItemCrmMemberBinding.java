/*
 * Holds typed references to the views of the item_crm_member layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind, which searches the root for each required id and stops at the first absent
 * one. When every id is found, bind passes the twenty child views and the root to the private
 * constructor. The resulting object never changes: every field is final and set once, and getRoot
 * returns the same ShadowLayout that bind received. Callers with an already inflated view can call
 * bind directly, but that view must be a ShadowLayout containing all the listed ids.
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

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberItemOrders;

public final class ItemCrmMemberBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final RoundedImageView ivPet1;

  @NonNull
  public final RoundedImageView ivPet2;

  @NonNull
  public final RoundedImageView ivPet3;

  @NonNull
  public final RoundedImageView ivPet4;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ShapeLinearLayout layMoney;

  @NonNull
  public final ViewCrmMemberItemOrders layOrders;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layRightTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPet;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind; it stores the references as given and does no null
   * checks of its own, relying on bind having verified each one.
   */
  private ItemCrmMemberBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGender, @NonNull ImageView ivMoney,
      @NonNull RoundedImageView ivPet1, @NonNull RoundedImageView ivPet2,
      @NonNull RoundedImageView ivPet3, @NonNull RoundedImageView ivPet4,
      @NonNull LinearLayout layBottom, @NonNull ShapeLinearLayout layMoney,
      @NonNull ViewCrmMemberItemOrders layOrders, @NonNull LinearLayout layPhone,
      @NonNull LinearLayout layRight, @NonNull LinearLayout layRightTop, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNoPet, @NonNull TextView tvPhone,
      @NonNull TextView tvSpendTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivGender = ivGender;
    this.ivMoney = ivMoney;
    this.ivPet1 = ivPet1;
    this.ivPet2 = ivPet2;
    this.ivPet3 = ivPet3;
    this.ivPet4 = ivPet4;
    this.layBottom = layBottom;
    this.layMoney = layMoney;
    this.layOrders = layOrders;
    this.layPhone = layPhone;
    this.layRight = layRight;
    this.layRightTop = layRightTop;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNoPet = tvNoPet;
    this.tvPhone = tvPhone;
    this.tvSpendTime = tvSpendTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_* attributes from the XML are not turned
    // into LayoutParams; use the three-argument overload when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_crm_member, parent, false);
    // Attaching happens after inflation so bind still receives the item root; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order. If any is absent, it throws
   * with the resource name of the first one missing. For example, if iv_arrow is found but
   * iv_check is not, the message names "com.brinorel.app:id/iv_check".
   */
  @NonNull
  public static ItemCrmMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step assigns id before its lookup so that, after a break, id names exactly the view
      // that was not found; the ids are checked in alphabetical order of their names.
      id = R.id.iv_arrow;
      // The lookup result is cast to the declared local type at this assignment, so a view of the
      // wrong class under this id throws ClassCastException here instead of reaching the
      // missing-view branch.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_pet1;
      RoundedImageView ivPet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPet1 == null) {
        break missingId;
      }

      id = R.id.iv_pet2;
      RoundedImageView ivPet2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPet2 == null) {
        break missingId;
      }

      id = R.id.iv_pet3;
      RoundedImageView ivPet3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPet3 == null) {
        break missingId;
      }

      id = R.id.iv_pet4;
      RoundedImageView ivPet4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPet4 == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_money;
      ShapeLinearLayout layMoney = ViewBindings.findChildViewById(rootView, id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.lay_orders;
      ViewCrmMemberItemOrders layOrders = ViewBindings.findChildViewById(rootView, id);
      if (layOrders == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_right_top;
      LinearLayout layRightTop = ViewBindings.findChildViewById(rootView, id);
      if (layRightTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pet;
      TextView tvNoPet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPet == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the ShadowLayout cast needs rootView
      // itself to be that type, otherwise a ClassCastException is thrown even though every child
      // was found.
      return new ItemCrmMemberBinding((ShadowLayout) rootView, ivArrow, ivCheck, ivGender, ivMoney,
          ivPet1, ivPet2, ivPet3, ivPet4, layBottom, layMoney, layOrders, layPhone, layRight,
          layRightTop, tvMoney, tvName, tvNoPet, tvPhone, tvSpendTime, tvTime);
    }
    // Reached only through a break; getResourceName turns the int id into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so a second absent id surfaces only after the first
    // one is restored in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
