/*
 * Binds the eleven named child views of the potential customer detail layout, rooted in a
 * RelativeLayout, to final typed fields. Callers reach bind either through inflate or directly
 * with a root they inflated themselves. bind checks each id beneath the root in turn and throws at
 * the first one absent. Only when all are found does it pass them to the private constructor. As a
 * result, every field of a returned instance is non-null.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.hw.base.widget.FixedAppBarLayout;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;
import com.brinorel.app.crm.view.ViewCrmMemberDetailBottom;
import com.brinorel.app.crm.view.ViewCrmPotentialDetailInfo1;
import com.brinorel.app.crm.view.ViewCrmPotentialDetailInfo2;

public final class ActivityCrmPotentialDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnAddRecord;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  /**
   * A ShadowLayout under the id lay_bottom; it is a separate required view from layBottomOld.
   */
  @NonNull
  public final ShadowLayout layBottom;

  /**
   * Required by bind like every other field. A layout without lay_bottom_old fails to bind even
   * when lay_bottom is present.
   */
  @NonNull
  public final ViewCrmMemberDetailBottom layBottomOld;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ViewCrmPotentialDetailInfo1 layInfo1;

  @NonNull
  public final ViewCrmPotentialDetailInfo2 layInfo2;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final View layTopBg;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Receives views that bind has already found, in the same order as the lookups, and stores them
   * unchanged.
   */
  private ActivityCrmPotentialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnAddRecord, @NonNull FixedAppBarLayout layAppBar,
      @NonNull ShadowLayout layBottom, @NonNull ViewCrmMemberDetailBottom layBottomOld,
      @NonNull CoordinatorLayout layContent, @NonNull ViewCrmPotentialDetailInfo1 layInfo1,
      @NonNull ViewCrmPotentialDetailInfo2 layInfo2, @NonNull TitleView layTitle,
      @NonNull View layTopBg, @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.btnAddRecord = btnAddRecord;
    this.layAppBar = layAppBar;
    this.layBottom = layBottom;
    this.layBottomOld = layBottomOld;
    this.layContent = layContent;
    this.layInfo1 = layInfo1;
    this.layInfo2 = layInfo2;
    this.layTitle = layTitle;
    this.layTopBg = layTopBg;
    this.rvBase = rvBase;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's layout_ attributes from the XML are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityCrmPotentialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCrmPotentialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. Returning parent instead
    // would break bind's RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_crm_potential_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmPotentialDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Twelve lookups run in the order below. With lay_bottom_old and rv_base both missing, the
    // message names lay_bottom_old, because lookups stop at the first break.
    missingId: {
      id = R.id.btn_add_record;
      ShapeButton btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The id lay_bottom_old must exist with a view compatible with its declared type, or bind
      // throws either the missing-view error or ClassCastException.
      id = R.id.lay_bottom_old;
      ViewCrmMemberDetailBottom layBottomOld = ViewBindings.findChildViewById(rootView, id);
      if (layBottomOld == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_info1;
      ViewCrmPotentialDetailInfo1 layInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1 == null) {
        break missingId;
      }

      id = R.id.lay_info2;
      ViewCrmPotentialDetailInfo2 layInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo2 == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      View layTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layTopBg == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point. The RelativeLayout cast on rootView is the
      // last check that can fail.
      return new ActivityCrmPotentialDetailBinding((RelativeLayout) rootView, btnAddRecord,
          layAppBar, layBottom, layBottomOld, layContent, layInfo1, layInfo2, layTitle, layTopBg,
          rvBase, tvRecordTitle);
    }
    // id holds the first missing view's resource id, which is turned into a package:id/name
    // string. A missing tv_record_title gives a message ending in id/tv_record_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
