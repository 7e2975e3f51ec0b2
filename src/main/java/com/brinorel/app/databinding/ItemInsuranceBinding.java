/*
 * Binds one item_insurance layout whose root is a ShapeRelativeLayout, exposing nine children: a
 * rounded avatar image, a gender icon, two layout containers, four text labels and a shape-styled
 * state label. inflate builds the tree and passes it to bind. bind resolves every child by id in a
 * fixed order and then either returns a binding with all fields set or throws, naming the first id
 * it could not find. Apart from these view references the binding holds no state, so binding the
 * same tree twice gives two objects that point at the same views.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemInsuranceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ShapeRelativeLayout and returned by getRoot so that callers
   * can add the whole item to a container.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ShapeLinearLayout layCate;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final ShapeTextView tvState;

  private ItemInsuranceBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivGender,
      @NonNull ShapeLinearLayout layCate, @NonNull LinearLayout layLeft, @NonNull TextView tvBreed,
      @NonNull TextView tvCate, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull ShapeTextView tvState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.layCate = layCate;
    this.layLeft = layLeft;
    this.tvBreed = tvBreed;
    this.tvCate = tvCate;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes only take effect once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item root instead of parent, which
    // bind needs for its cast; attachToParent true calls addView on parent, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if iv_avatar and iv_gender are found but lay_cate is not, id still holds
    // R.id.lay_cate when the break runs, and that name goes into the exception.
    missingId: {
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

      id = R.id.lay_cate;
      ShapeLinearLayout layCate = ViewBindings.findChildViewById(rootView, id);
      if (layCate == null) {
        break missingId;
      }

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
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

      // Every child has been found by this point; the cast throws ClassCastException if the
      // layout's root is not a ShapeRelativeLayout.
      return new ItemInsuranceBinding((ShapeRelativeLayout) rootView, ivAvatar, ivGender, layCate,
          layLeft, tvBreed, tvCate, tvName, tvNo, tvState);
    }
    // getResourceName gives the id's package:type/name text, so the message names the layout entry
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
