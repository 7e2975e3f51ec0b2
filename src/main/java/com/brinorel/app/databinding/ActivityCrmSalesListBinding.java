/*
 * Binds the activity_crm_sales_list layout, whose LinearLayout root holds a divider, a SearchView
 * and a LoadMoreRecyclerView, to three final fields. The inflate methods build the view tree and
 * hand it to bind. bind resolves the three ids in order, then either builds the unchanging holder
 * or throws, naming the first id it could not find.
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

import cn.vallario.hw.base.view.SearchView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;

public final class ActivityCrmSalesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View API for the divider.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private ActivityCrmSalesListBinding(@NonNull LinearLayout rootView, @NonNull View layDivider,
      @NonNull SearchView laySearch, @NonNull LoadMoreRecyclerView rv) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.laySearch = laySearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters and is attached explicitly afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSalesListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, when lay_divider and lay_search are found but rv is not, id stays R.id.rv and
    // the thrown message names that resource.
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.rv;
      LoadMoreRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCrmSalesListBinding((LinearLayout) rootView, layDivider, laySearch, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
