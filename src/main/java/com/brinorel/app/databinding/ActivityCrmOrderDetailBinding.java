/*
 * Binds the eight named views of the order detail layout, rooted in a RelativeLayout, to final
 * typed fields. The inflate overloads create the hierarchy without attaching it and pass its root
 * to bind. bind looks up each id beneath that root in a fixed order. A missing view ends the
 * search with a NullPointerException naming the id. When all views are found, the private
 * constructor receives them together, so callers never see a partly filled instance.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.brinorel.app.R;
import com.brinorel.app.crm.view.ViewCrmOrderDetailTop;

public final class ActivityCrmOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ImageView or subclass in the XML; a view of another class with this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmOrderDetailTop layTop;

  /**
   * Unlike the member detail layouts, where lay_top_bg is a plain View, here it must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layTopBg;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvRecordTitle;

  private ActivityCrmOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull FixedAppBarLayout layAppBar,
      @NonNull CoordinatorLayout layContent, @NonNull TitleView layTitle,
      @NonNull ViewCrmOrderDetailTop layTop, @NonNull RelativeLayout layTopBg,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.layTopBg = layTopBg;
    this.rvBase = rvBase;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ActivityCrmOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind must cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_crm_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order of lookups decides which id the error reports. With iv_top and tv_record_title
    // both missing, the message names iv_top.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // lay_top resolves to the order-specific top view type, which differs from the top view
      // types of the member screens.
      id = R.id.lay_top;
      ViewCrmOrderDetailTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      RelativeLayout layTopBg = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups succeeded. A root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new ActivityCrmOrderDetailBinding((RelativeLayout) rootView, ivTop, layAppBar,
          layContent, layTitle, layTop, layTopBg, rvBase, tvRecordTitle);
    }
    // Reached only through a break, so id holds the first view that was not found. getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
