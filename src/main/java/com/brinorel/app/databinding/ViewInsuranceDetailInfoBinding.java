/*
 * Holds typed, final references to the views of the view_insurance_detail_info layout, so callers
 * reach them without repeated id lookups. Either inflate overload builds the layout and passes its
 * root to bind; callers that already have an inflated root call bind directly. bind looks up all
 * twenty child views by id in a fixed order and builds the binding only when every one is found.
 * The first absent id stops the lookup and raises a NullPointerException naming that resource.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ViewInsuranceDetailInfoBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * returns it as a ShapeLinearLayout rather than a plain View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This field and every public field below is non-null, because bind refuses to construct the
   * binding unless each lookup returned a view.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCate;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout layAvatar;

  @NonNull
  public final LinearLayout layInfoBottom;

  /**
   * This one is declared as a plain View, so bind accepts any view class under this id. The other
   * fields need the found view to be assignable to their declared type, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final View layInfoDivider;

  @NonNull
  public final LinearLayout layInfoTop;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthKey;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeKey;

  @NonNull
  public final TextView tvInvalidTime;

  @NonNull
  public final TextView tvInvalidTimeKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPetNo;

  /**
   * Unlike the other labels, this one is declared as the shape library's ShapeTextView, so the
   * view under tv_state must be of that class or a subclass.
   */
  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final TextView tvSterilization;

  @NonNull
  public final TextView tvSterilizationKey;

  /**
   * The constructor is private, and its only caller is bind, which passes arguments in parameter
   * order; reordering the parameters means changing that call too.
   */
  private ViewInsuranceDetailInfoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCate, @NonNull ImageView ivGender,
      @NonNull RelativeLayout layAvatar, @NonNull LinearLayout layInfoBottom,
      @NonNull View layInfoDivider, @NonNull LinearLayout layInfoTop, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthKey, @NonNull TextView tvBreed, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeKey, @NonNull TextView tvInvalidTime,
      @NonNull TextView tvInvalidTimeKey, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvPetNo, @NonNull ShapeTextView tvState,
      @NonNull TextView tvSterilization, @NonNull TextView tvSterilizationKey) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCate = ivCate;
    this.ivGender = ivGender;
    this.layAvatar = layAvatar;
    this.layInfoBottom = layInfoBottom;
    this.layInfoDivider = layInfoDivider;
    this.layInfoTop = layInfoTop;
    this.tvBirth = tvBirth;
    this.tvBirthKey = tvBirthKey;
    this.tvBreed = tvBreed;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeKey = tvCreateTimeKey;
    this.tvInvalidTime = tvInvalidTime;
    this.tvInvalidTimeKey = tvInvalidTimeKey;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPetNo = tvPetNo;
    this.tvState = tvState;
    this.tvSterilization = tvSterilization;
    this.tvSterilizationKey = tvSterilizationKey;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuranceDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false; a given parent only supplies the root's layout
    // parameters, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_insurance_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, the exception is thrown while the
    // root stays added to parent.
    return bind(root);
  }

  /**
   * Matches ids only among descendants of rootView, because ViewBindings.findChildViewById
   * searches its children and does not test rootView itself. rootView is cast to ShapeLinearLayout
   * only after all twenty lookups succeed.
   */
  @NonNull
  public static ViewInsuranceDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break in this labeled block jumps past the return to the throw, with id still holding
    // the resource that was not found. For example, if iv_avatar and iv_cate are present but
    // iv_gender is absent, id is R.id.iv_gender at the break and the later ids are never looked
    // up.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cate;
      ImageView ivCate = ViewBindings.findChildViewById(rootView, id);
      if (ivCate == null) {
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

      id = R.id.lay_info_bottom;
      LinearLayout layInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layInfoBottom == null) {
        break missingId;
      }

      id = R.id.lay_info_divider;
      View layInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (layInfoDivider == null) {
        break missingId;
      }

      id = R.id.lay_info_top;
      LinearLayout layInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layInfoTop == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_key;
      TextView tvBirthKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthKey == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_key;
      TextView tvCreateTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_invalid_time;
      TextView tvInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTime == null) {
        break missingId;
      }

      id = R.id.tv_invalid_time_key;
      TextView tvInvalidTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTimeKey == null) {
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

      id = R.id.tv_pet_no;
      TextView tvPetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPetNo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sterilization;
      TextView tvSterilization = ViewBindings.findChildViewById(rootView, id);
      if (tvSterilization == null) {
        break missingId;
      }

      id = R.id.tv_sterilization_key;
      TextView tvSterilizationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSterilizationKey == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. A root that is not a ShapeLinearLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new ViewInsuranceDetailInfoBinding((ShapeLinearLayout) rootView, ivAvatar, ivCate,
          ivGender, layAvatar, layInfoBottom, layInfoDivider, layInfoTop, tvBirth, tvBirthKey,
          tvBreed, tvCreateTime, tvCreateTimeKey, tvInvalidTime, tvInvalidTimeKey, tvName, tvNo,
          tvPetNo, tvState, tvSterilization, tvSterilizationKey);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
