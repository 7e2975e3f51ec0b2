/*
 * Binds the activity_insurance_detail layout, which has a RelativeLayout root, to seven typed
 * child fields. They are a NestedScrollView, a ViewPageStatus, a TitleView, a ShapeView, and the
 * ViewInsuranceDetailInfo, ViewInsuranceDetailPics and ViewInsuranceDetailWfb views. inflate
 * builds the tree and hands it to bind, which resolves the seven ids in order. bind builds the
 * holder only if every view is present; otherwise it throws with the name of the first missing id.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.ViewPageStatus;

import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;
import com.brinorel.app.pet.view.ViewInsuranceDetailInfo;
import com.brinorel.app.pet.view.ViewInsuranceDetailPics;
import com.brinorel.app.pet.view.ViewInsuranceDetailWfb;

public final class ActivityInsuranceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id lay_content is a NestedScrollView here but a FrameLayout in the home layout. Each
   * binding checks the type only against its own layout.
   */
  @NonNull
  public final NestedScrollView layContent;

  @NonNull
  public final ViewInsuranceDetailInfo layInfo;

  @NonNull
  public final ViewPageStatus layPageStatus;

  /**
   * Shares the id lay_pics with the picture field of the insurance add layout but has a different
   * type, which works because each binding searches only under its own root.
   */
  @NonNull
  public final ViewInsuranceDetailPics layPics;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ShapeView layTopBg;

  /**
   * The field name layWyb, the id R.id.lay_wyb and the type ViewInsuranceDetailWfb differ from
   * each other, so trace this view in the layout by its id.
   */
  @NonNull
  public final ViewInsuranceDetailWfb layWyb;

  private ActivityInsuranceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView layContent, @NonNull ViewInsuranceDetailInfo layInfo,
      @NonNull ViewPageStatus layPageStatus, @NonNull ViewInsuranceDetailPics layPics,
      @NonNull TitleView layTitle, @NonNull ShapeView layTopBg,
      @NonNull ViewInsuranceDetailWfb layWyb) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layInfo = layInfo;
    this.layPageStatus = layPageStatus;
    this.layPics = layPics;
    this.layTitle = layTitle;
    this.layTopBg = layTopBg;
    this.layWyb = layWyb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. A given parent only lends
    // layout parameters until it is attached below, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if only lay_top_bg were missing, the five lookups before it would succeed and
    // id would remain R.id.lay_top_bg. lay_wyb would never be looked up.
    missingId: {
      id = R.id.lay_content;
      NestedScrollView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_info;
      ViewInsuranceDetailInfo layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_pics;
      ViewInsuranceDetailPics layPics = ViewBindings.findChildViewById(rootView, id);
      if (layPics == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      ShapeView layTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layTopBg == null) {
        break missingId;
      }

      id = R.id.lay_wyb;
      ViewInsuranceDetailWfb layWyb = ViewBindings.findChildViewById(rootView, id);
      if (layWyb == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException instead of
      // the missing-view message.
      return new ActivityInsuranceDetailBinding((RelativeLayout) rootView, layContent, layInfo,
          layPageStatus, layPics, layTitle, layTopBg, layWyb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
