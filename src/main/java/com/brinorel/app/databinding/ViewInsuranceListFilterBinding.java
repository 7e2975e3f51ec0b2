/*
 * Binds the view_insurance_list_filter layout to six typed, final child views plus a private
 * LinearLayout root. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks up each child by id and builds the binding only if all six are present, so no public field
 * is ever null. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewInsuranceListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterBtnArrow;

  @NonNull
  public final LinearLayout layFilterBtn;

  /**
   * ViewFilterSelected is the app's own class, and laySearch below uses the SearchView from
   * cn.vallario.hw.base.view rather than the platform one. The layout must declare these classes,
   * or subclasses, under the matching ids.
   */
  @NonNull
  public final ViewFilterSelected layFilterSelected;

  @NonNull
  public final LinearLayout layFilterTop;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final ShapeTextView tvFilterBtn;

  /**
   * The constructor is private and called only by bind, with arguments in this parameter order.
   */
  private ViewInsuranceListFilterBinding(@NonNull LinearLayout rootView,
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
  public static ViewInsuranceListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.view_insurance_list_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // For example, if lay_filter_selected is absent, id holds R.id.lay_filter_selected at the
    // break and the lookups for lay_filter_top, lay_search and tv_filter_btn never run.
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

      // Runs only once all six children were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ViewInsuranceListFilterBinding((LinearLayout) rootView, ivFilterBtnArrow,
          layFilterBtn, layFilterSelected, layFilterTop, laySearch, tvFilterBtn);
    }
    // Converts the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
