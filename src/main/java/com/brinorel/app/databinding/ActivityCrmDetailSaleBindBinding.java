/*
 * Inflates the activity_crm_detail_sale_bind layout, or wraps one already inflated, and keeps
 * typed references to its bind button, bottom container, title and load-more list. Both inflate
 * overloads end in bind. bind checks the four children in order and builds the object only when
 * all are present, otherwise throwing a NullPointerException that names the first missing id.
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

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ActivityCrmDetailSaleBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnBind;

  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityCrmDetailSaleBindBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnBind, @NonNull ShadowLayout layBottom, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.layBottom = layBottom;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailSaleBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmDetailSaleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.activity_crm_detail_sale_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailSaleBindBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error after the block can name it. If only
    // rv_base is missing, the first three lookups succeed and the message names rv_base.
    missingId: {
      id = R.id.btn_bind;
      ShapeButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child checks
      // have passed.
      return new ActivityCrmDetailSaleBindBinding((LinearLayout) rootView, btnBind, layBottom,
          layTitle, rvBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
