/*
 * Binds one item_insurance_pet layout rooted in a LinearLayout and exposes twelve children: a
 * choose button, a rounded avatar inside its own container, a gender icon, a shape-styled card
 * container, a tip container with a shape background and its text, plus health, name, number and
 * state labels. inflate creates the tree and passes it to bind. bind checks every id in
 * declaration order and builds the binding only after all twelve have been found, so callers can
 * use any field without a null check. If an id is absent, the exception names the first missing
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;

public final class ItemInsurancePetBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind's cast requires the layout to start with a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnChoose;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout layAvatar;

  @NonNull
  public final ShapeRelativeLayout layCard;

  @NonNull
  public final RelativeLayout layTip;

  @NonNull
  public final ShapeView layTipBg;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final TextView tvTip;

  private ItemInsurancePetBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnChoose,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivGender,
      @NonNull RelativeLayout layAvatar, @NonNull ShapeRelativeLayout layCard,
      @NonNull RelativeLayout layTip, @NonNull ShapeView layTipBg, @NonNull TextView tvHealth,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull ShapeTextView tvState,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.layAvatar = layAvatar;
    this.layCard = layCard;
    this.layTip = layTip;
    this.layTipBg = layTipBg;
    this.tvHealth = tvHealth;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsurancePetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsurancePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the item root and not
    // parent, and bind gets the view it expects; the manual addView means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsurancePetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: if both lay_tip and tv_tip are
    // absent, the break fires at lay_tip first, and tv_tip is never searched for.
    missingId: {
      // btn_choose is checked first, so its absence is reported ahead of any other missing child.
      id = R.id.btn_choose;
      ShapeButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.lay_avatar;
      RelativeLayout layAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layAvatar == null) {
        break missingId;
      }

      id = R.id.lay_card;
      ShapeRelativeLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_tip;
      RelativeLayout layTip = ViewBindings.findChildViewById(rootView, id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.lay_tip_bg;
      ShapeView layTipBg = ViewBindings.findChildViewById(rootView, id);
      if (layTipBg == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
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

      id = R.id.tv_state;
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All twelve lookups have succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemInsurancePetBinding((LinearLayout) rootView, btnChoose, ivAvatar, ivGender,
          layAvatar, layCard, layTip, layTipBg, tvHealth, tvName, tvNo, tvState, tvTip);
    }
    // Reached only through a break; the numeric id is turned into its package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
