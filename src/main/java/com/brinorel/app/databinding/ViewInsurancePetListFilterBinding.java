/*
 * Inflates or wraps the view_insurance_pet_list_filter layout and exposes its root LinearLayout
 * and six child views as typed final fields. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. Only when every view is found does bind call the private
 * constructor, so each field is set exactly once and is never null. If any view is missing, bind
 * throws rather than returning a partial binding.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.SearchView;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;
import com.brinorel.app.common.view.dialog.filter.ViewFilterSelected;

public final class ViewInsurancePetListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterBtnArrow;

  @NonNull
  public final LinearLayout layFilterBtn;

  @NonNull
  public final ViewFilterSelected layFilterSelected;

  @NonNull
  public final LinearLayout layFilterTop;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final ShapeTextView tvFilterBtn;

  private ViewInsurancePetListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterBtnArrow, @NonNull LinearLayout layFilterBtn,
      @NonNull ViewFilterSelected layFilterSelected, @NonNull LinearLayout layFilterTop,
      @NonNull SearchView laySearch, @NonNull ShapeTextView tvFilterBtn) {
    this.rootView = rootView;
    this.ivFilterBtnArrow = ivFilterBtnArrow;
    this.layFilterBtn = layFilterBtn;
    this.layFilterSelected = layFilterSelected;
    this.layFilterTop = layFilterTop;
    this.laySearch = laySearch;
    this.tvFilterBtn = tvFilterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsurancePetListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsurancePetListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that
    // container. Attaching is left to the explicit addView below, and bind runs in both cases.
    View root = inflater.inflate(R.layout.view_insurance_pet_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsurancePetListFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before it searches, so a break leaves id at the first view in this order
    // that was not found. If lay_filter_btn is absent, the message names lay_filter_btn, and the
    // views after it are never searched.
    missingId: {
      id = R.id.iv_filter_btn_arrow;
      ImageView ivFilterBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtnArrow == null) {
        break missingId;
      }

      id = R.id.lay_filter_btn;
      LinearLayout layFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (layFilterBtn == null) {
        break missingId;
      }

      id = R.id.lay_filter_selected;
      ViewFilterSelected layFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (layFilterSelected == null) {
        break missingId;
      }

      id = R.id.lay_filter_top;
      LinearLayout layFilterTop = ViewBindings.findChildViewById(rootView, id);
      if (layFilterTop == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.tv_filter_btn;
      ShapeTextView tvFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBtn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ViewInsurancePetListFilterBinding((LinearLayout) rootView, ivFilterBtnArrow,
          layFilterBtn, layFilterSelected, layFilterTop, laySearch, tvFilterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
