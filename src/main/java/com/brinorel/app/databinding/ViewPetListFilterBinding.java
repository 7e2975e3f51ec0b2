/*
 * Inflates or wraps the view_pet_list_filter layout and exposes its root LinearLayout with nine
 * children as typed final fields. Six of them carry the same ids that
 * ViewInsurancePetListFilterBinding looks up. The other three, iv_sort_btn_arrow, lay_sort_btn and
 * tv_sort_btn, add a second button group. Both inflate overloads lead to bind, which calls the
 * private constructor only after every view has been found, and throws if any is missing.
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

public final class ViewPetListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterBtnArrow;

  @NonNull
  public final ImageView ivSortBtnArrow;

  @NonNull
  public final LinearLayout layFilterBtn;

  @NonNull
  public final ViewFilterSelected layFilterSelected;

  @NonNull
  public final LinearLayout layFilterTop;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final LinearLayout laySortBtn;

  @NonNull
  public final ShapeTextView tvFilterBtn;

  @NonNull
  public final ShapeTextView tvSortBtn;

  /**
   * Only bind reaches this, after all nine lookups have returned non-null. Several parameters
   * share a type, such as the three LinearLayouts, the two ImageViews and the two ShapeTextViews,
   * so a swapped argument would compile but bind the wrong view.
   */
  private ViewPetListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterBtnArrow, @NonNull ImageView ivSortBtnArrow,
      @NonNull LinearLayout layFilterBtn, @NonNull ViewFilterSelected layFilterSelected,
      @NonNull LinearLayout layFilterTop, @NonNull SearchView laySearch,
      @NonNull LinearLayout laySortBtn, @NonNull ShapeTextView tvFilterBtn,
      @NonNull ShapeTextView tvSortBtn) {
    this.rootView = rootView;
    this.ivFilterBtnArrow = ivFilterBtnArrow;
    this.ivSortBtnArrow = ivSortBtnArrow;
    this.layFilterBtn = layFilterBtn;
    this.layFilterSelected = layFilterSelected;
    this.layFilterTop = layFilterTop;
    this.laySearch = laySearch;
    this.laySortBtn = laySortBtn;
    this.tvFilterBtn = tvFilterBtn;
    this.tvSortBtn = tvSortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and it
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here. Attachment is done, when
    // requested, by the addView call that follows, and bind runs the same either way.
    View root = inflater.inflate(R.layout.view_pet_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetListFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Nine searches run in declaration order and stop at the first miss, leaving id at that view.
    // If lay_filter_selected is absent, the first three lookups succeed and the exception names
    // lay_filter_selected. lay_filter_top through tv_sort_btn are never searched.
    missingId: {
      id = R.id.iv_filter_btn_arrow;
      ImageView ivFilterBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtnArrow == null) {
        break missingId;
      }

      id = R.id.iv_sort_btn_arrow;
      ImageView ivSortBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBtnArrow == null) {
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

      id = R.id.lay_sort_btn;
      LinearLayout laySortBtn = ViewBindings.findChildViewById(rootView, id);
      if (laySortBtn == null) {
        break missingId;
      }

      id = R.id.tv_filter_btn;
      ShapeTextView tvFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBtn == null) {
        break missingId;
      }

      id = R.id.tv_sort_btn;
      ShapeTextView tvSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewPetListFilterBinding((LinearLayout) rootView, ivFilterBtnArrow, ivSortBtnArrow,
          layFilterBtn, layFilterSelected, layFilterTop, laySearch, laySortBtn, tvFilterBtn,
          tvSortBtn);
    }
    // The numeric id is converted to its full resource name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
