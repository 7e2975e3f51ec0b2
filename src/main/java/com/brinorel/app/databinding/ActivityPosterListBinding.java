/*
 * Wraps the activity_poster_list layout in an object with final fields for the search bar, DIY
 * button, theme strip, divider and poster list. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the ten children in a fixed order and builds the instance
 * through the private constructor only when all ten are found; otherwise it throws
 * NullPointerException naming the first missing ID. getRoot returns the LinearLayout root.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.R;
import com.brinorel.app.sale.view.ViewPosterListThemes;

public final class ActivityPosterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnDiy;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View layDivider;

  @NonNull
  public final ShapeLinearLayout laySearch;

  @NonNull
  public final ViewPosterListThemes layThemes;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LoadMoreRecyclerView rvPosters;

  @NonNull
  public final TextView tvDiy;

  private ActivityPosterListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnDiy, @NonNull EditText etSearch, @NonNull ImageView ivDiy,
      @NonNull ImageView ivSearch, @NonNull View layDivider, @NonNull ShapeLinearLayout laySearch,
      @NonNull ViewPosterListThemes layThemes, @NonNull LinearLayout layTop,
      @NonNull LoadMoreRecyclerView rvPosters, @NonNull TextView tvDiy) {
    this.rootView = rootView;
    this.btnDiy = btnDiy;
    this.etSearch = etSearch;
    this.ivDiy = ivDiy;
    this.ivSearch = ivSearch;
    this.layDivider = layDivider;
    this.laySearch = laySearch;
    this.layThemes = layThemes;
    this.layTop = layTop;
    this.rvPosters = rvPosters;
    this.tvDiy = tvDiy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only supplies the root's layout
    // params, and addView below attaches, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_poster_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_diy;
      ShapeLinearLayout btnDiy = ViewBindings.findChildViewById(rootView, id);
      if (btnDiy == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      // layDivider is typed as a plain View, so any view type under lay_divider is accepted. The
      // typed lookups, such as etSearch, instead throw ClassCastException when the found view is
      // of another type.
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ShapeLinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_themes;
      ViewPosterListThemes layThemes = ViewBindings.findChildViewById(rootView, id);
      if (layThemes == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_posters;
      LoadMoreRecyclerView rvPosters = ViewBindings.findChildViewById(rootView, id);
      if (rvPosters == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      // This is reached only after all ten lookups return views. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPosterListBinding((LinearLayout) rootView, btnDiy, etSearch, ivDiy,
          ivSearch, layDivider, laySearch, layThemes, layTop, rvPosters, tvDiy);
    }
    // id keeps the ID set just before the break. For example, if only rv_posters is absent, the
    // eight lookups before it pass, id is R.id.rv_posters, and the exception names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
