/*
 * Inflates the cabinet-list layout, or wraps one already inflated, and keeps typed references to
 * its search field and icon, app bar, content container, search row, title and list so callers
 * skip repeated lookups. Both inflate overloads end in bind. bind checks each required child by id
 * in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. Because the constructor is private, every instance comes from bind
 * and none of its fields is null.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.hw.base.widget.FixedAppBarLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.R;

public final class ActivityCabinetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ShapeLinearLayout laySearch;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityCabinetListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull FixedAppBarLayout layAppBar,
      @NonNull CoordinatorLayout layContent, @NonNull ShapeLinearLayout laySearch,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.laySearch = laySearch;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabinetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabinetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so both paths
    // pass the same root to bind.
    View root = inflater.inflate(R.layout.activity_cabinet_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabinetListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. For example, with et_search present and iv_search absent, the five later ids are
    // never looked up.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.lay_search;
      ShapeLinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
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

      // The root is cast to LinearLayout only after all seven children are found, so a root of
      // another class throws ClassCastException here.
      return new ActivityCabinetListBinding((LinearLayout) rootView, etSearch, ivSearch, layAppBar,
          layContent, laySearch, layTitle, rvBase);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
