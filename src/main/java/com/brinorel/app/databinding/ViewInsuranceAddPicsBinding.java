/*
 * Binds the view_insurance_add_pics layout to an object with its LinearLayout root and sixteen
 * typed child views. The children fall into two matching picture slots, each with a
 * RoundedImageView, two ImageViews, a RelativeLayout and two TextViews, plus a title row, a
 * content container and two more TextViews. Both inflate overloads build the tree and call bind.
 * bind looks up every id in a fixed order and constructs the binding only when all are found; the
 * first missing id ends binding with a NullPointerException that names it. The fields are final,
 * so a binding always points at the tree it was bound to.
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
import com.brinorel.app.R;

public final class ViewInsuranceAddPicsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses a RoundedImageView type, so the view found under iv_pic1 must be that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final RoundedImageView ivPic1;

  @NonNull
  public final ImageView ivPic1Delete;

  @NonNull
  public final ImageView ivPic1Sample;

  @NonNull
  public final RoundedImageView ivPic2;

  @NonNull
  public final ImageView ivPic2Delete;

  @NonNull
  public final ImageView ivPic2Sample;

  @NonNull
  public final RelativeLayout layPic1;

  @NonNull
  public final RelativeLayout layPic2;

  @NonNull
  public final LinearLayout layPicTitle;

  @NonNull
  public final ShapeLinearLayout layPicsContent;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPic1Tip;

  @NonNull
  public final TextView tvPic2;

  @NonNull
  public final TextView tvPic2Tip;

  @NonNull
  public final TextView tvPicNecessary;

  @NonNull
  public final TextView tvPicTitle;

  /**
   * Private, so every instance comes from bind, which passes it only non-null views; the
   * constructor stores the arguments unchanged.
   */
  private ViewInsuranceAddPicsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPic1, @NonNull ImageView ivPic1Delete,
      @NonNull ImageView ivPic1Sample, @NonNull RoundedImageView ivPic2,
      @NonNull ImageView ivPic2Delete, @NonNull ImageView ivPic2Sample,
      @NonNull RelativeLayout layPic1, @NonNull RelativeLayout layPic2,
      @NonNull LinearLayout layPicTitle, @NonNull ShapeLinearLayout layPicsContent,
      @NonNull TextView tvPic1, @NonNull TextView tvPic1Tip, @NonNull TextView tvPic2,
      @NonNull TextView tvPic2Tip, @NonNull TextView tvPicNecessary, @NonNull TextView tvPicTitle) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic1Delete = ivPic1Delete;
    this.ivPic1Sample = ivPic1Sample;
    this.ivPic2 = ivPic2;
    this.ivPic2Delete = ivPic2Delete;
    this.ivPic2Sample = ivPic2Sample;
    this.layPic1 = layPic1;
    this.layPic2 = layPic2;
    this.layPicTitle = layPicTitle;
    this.layPicsContent = layPicsContent;
    this.tvPic1 = tvPic1;
    this.tvPic1Tip = tvPic1Tip;
    this.tvPic2 = tvPic2;
    this.tvPic2Tip = tvPic2Tip;
    this.tvPicNecessary = tvPicNecessary;
    this.tvPicTitle = tvPicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuranceAddPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is attached to nothing and has no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceAddPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done below, so the returned root is the
    // layout's own root, not parent. Passing attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.view_insurance_add_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceAddPicsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds exactly the id that came
    // back null.
    int id;
    // Any null lookup breaks out of this block past the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.iv_pic1;
      // The found view takes the type of this local, RoundedImageView; a view of an unrelated
      // class under that id would fail the cast.
      RoundedImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic1_delete;
      ImageView ivPic1Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1Delete == null) {
        break missingId;
      }

      id = R.id.iv_pic1_sample;
      ImageView ivPic1Sample = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1Sample == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      RoundedImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic2_delete;
      ImageView ivPic2Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2Delete == null) {
        break missingId;
      }

      id = R.id.iv_pic2_sample;
      ImageView ivPic2Sample = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2Sample == null) {
        break missingId;
      }

      id = R.id.lay_pic1;
      RelativeLayout layPic1 = ViewBindings.findChildViewById(rootView, id);
      if (layPic1 == null) {
        break missingId;
      }

      id = R.id.lay_pic2;
      RelativeLayout layPic2 = ViewBindings.findChildViewById(rootView, id);
      if (layPic2 == null) {
        break missingId;
      }

      id = R.id.lay_pic_title;
      LinearLayout layPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (layPicTitle == null) {
        break missingId;
      }

      // The content container is looked up like any other child, not taken from the root, so it
      // must be a descendant with its own id.
      id = R.id.lay_pics_content;
      ShapeLinearLayout layPicsContent = ViewBindings.findChildViewById(rootView, id);
      if (layPicsContent == null) {
        break missingId;
      }

      id = R.id.tv_pic1;
      TextView tvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic1 == null) {
        break missingId;
      }

      id = R.id.tv_pic1_tip;
      TextView tvPic1Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvPic1Tip == null) {
        break missingId;
      }

      id = R.id.tv_pic2;
      TextView tvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic2 == null) {
        break missingId;
      }

      id = R.id.tv_pic2_tip;
      TextView tvPic2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvPic2Tip == null) {
        break missingId;
      }

      id = R.id.tv_pic_necessary;
      TextView tvPicNecessary = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNecessary == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException after all sixteen lookups pass.
      return new ViewInsuranceAddPicsBinding((LinearLayout) rootView, ivPic1, ivPic1Delete,
          ivPic1Sample, ivPic2, ivPic2Delete, ivPic2Sample, layPic1, layPic2, layPicTitle,
          layPicsContent, tvPic1, tvPic1Tip, tvPic2, tvPic2Tip, tvPicNecessary, tvPicTitle);
    }
    // Example: if everything through lay_pic_title is found but lay_pics_content is not, id holds
    // R.id.lay_pics_content, and the message ends with that resource name. Views later in the
    // order, such as tv_pic1, are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
