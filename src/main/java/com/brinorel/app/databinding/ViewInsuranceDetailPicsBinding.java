/*
 * Binds the view_insurance_detail_pics layout: each inflate overload builds it and passes the root
 * to bind, which looks up eight child views by id in a fixed order. The binding is constructed
 * only after every view is found, so each public field is non-null. The first absent id ends the
 * lookup and raises a NullPointerException naming that resource.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewInsuranceDetailPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPic1;

  @NonNull
  public final RoundedImageView ivPic2;

  /**
   * ShadowLayout and ShapeView come from third-party view libraries. The views under these ids
   * must be of those classes or subclasses, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout layPic1;

  @NonNull
  public final ShapeView layPic1Frame;

  @NonNull
  public final ShadowLayout layPic2;

  @NonNull
  public final ShapeView layPic2Frame;

  @NonNull
  public final ShapeTextView tvPic1;

  @NonNull
  public final ShapeTextView tvPic2;

  /**
   * The constructor is private and reached only from bind, whose call must pass the eight children
   * in this parameter order.
   */
  private ViewInsuranceDetailPicsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPic1, @NonNull RoundedImageView ivPic2,
      @NonNull ShadowLayout layPic1, @NonNull ShapeView layPic1Frame,
      @NonNull ShadowLayout layPic2, @NonNull ShapeView layPic2Frame,
      @NonNull ShapeTextView tvPic1, @NonNull ShapeTextView tvPic2) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.layPic1 = layPic1;
    this.layPic1Frame = layPic1Frame;
    this.layPic2 = layPic2;
    this.layPic2Frame = layPic2Frame;
    this.tvPic1 = tvPic1;
    this.tvPic2 = tvPic2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuranceDetailPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceDetailPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; any attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_insurance_detail_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceDetailPicsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // For example, with lay_pic1 present but lay_pic1_frame absent, the break leaves id at
    // R.id.lay_pic1_frame, the pic2 lookups are skipped, and the message names lay_pic1_frame.
    missingId: {
      id = R.id.iv_pic1;
      RoundedImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      RoundedImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.lay_pic1;
      ShadowLayout layPic1 = ViewBindings.findChildViewById(rootView, id);
      if (layPic1 == null) {
        break missingId;
      }

      id = R.id.lay_pic1_frame;
      ShapeView layPic1Frame = ViewBindings.findChildViewById(rootView, id);
      if (layPic1Frame == null) {
        break missingId;
      }

      id = R.id.lay_pic2;
      ShadowLayout layPic2 = ViewBindings.findChildViewById(rootView, id);
      if (layPic2 == null) {
        break missingId;
      }

      id = R.id.lay_pic2_frame;
      ShapeView layPic2Frame = ViewBindings.findChildViewById(rootView, id);
      if (layPic2Frame == null) {
        break missingId;
      }

      id = R.id.tv_pic1;
      ShapeTextView tvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic1 == null) {
        break missingId;
      }

      id = R.id.tv_pic2;
      ShapeTextView tvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic2 == null) {
        break missingId;
      }

      // The root is not type-checked before this cast, so a root that is not a LinearLayout passes
      // every lookup and only then fails with ClassCastException.
      return new ViewInsuranceDetailPicsBinding((LinearLayout) rootView, ivPic1, ivPic2, layPic1,
          layPic1Frame, layPic2, layPic2Frame, tvPic1, tvPic2);
    }
    // Resolves the id held at the break to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
