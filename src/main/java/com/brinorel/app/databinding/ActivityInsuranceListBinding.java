/*
 * Wraps the activity_insurance_list layout in an object whose final fields point at its views.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds the seven
 * children by ID and builds the instance through the private constructor, so no instance exists
 * with a field left unset. getRoot returns the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;
import com.brinorel.app.pet.view.ViewInsuranceListFilter;

public final class ActivityInsuranceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final ViewInsuranceListFilter layFilter;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  private ActivityInsuranceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout btnAdd, @NonNull ImageView ivAdd, @NonNull ShadowLayout layBottom,
      @NonNull ViewInsuranceListFilter layFilter, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rv, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAdd = ivAdd;
    this.layBottom = layBottom;
    this.layFilter = layFilter;
    this.layTitle = layTitle;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent. attachToParent false keeps that
    // null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params for the root, so
    // the inflated root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_insurance_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      // findChildViewById is generic, so if a view with this ID is not a ShapeLinearLayout, the
      // assignment throws ClassCastException instead of reaching the missing-view path.
      ShapeLinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      ViewInsuranceListFilter layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      LoadMoreRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityInsuranceListBinding((RelativeLayout) rootView, btnAdd, ivAdd, layBottom,
          layFilter, layTitle, rv, tvAdd);
    }
    // id still holds the ID assigned just before the break. For example, with only lay_filter
    // absent, the first three lookups pass and the message names lay_filter in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
