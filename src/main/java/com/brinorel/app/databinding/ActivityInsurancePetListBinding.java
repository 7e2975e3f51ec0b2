/*
 * Wraps the activity_insurance_pet_list layout in an object whose final fields point at its views,
 * with a ViewInsurancePetListFilter as the filter. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up seven children by ID and only then calls the private
 * constructor, so every field of a returned instance is set. getRoot returns the RelativeLayout
 * root.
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
import com.brinorel.app.pet.view.ViewInsurancePetListFilter;

public final class ActivityInsurancePetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final ViewInsurancePetListFilter layFilter;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  private ActivityInsurancePetListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout btnAdd, @NonNull ImageView ivAdd, @NonNull ShadowLayout layBottom,
      @NonNull ViewInsurancePetListFilter layFilter, @NonNull TitleView layTitle,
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
  public static ActivityInsurancePetListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag together mean addView is skipped and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancePetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so the value passed to bind
    // is always the inflated layout root. parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_insurance_pet_list, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancePetListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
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
      // If a view exists under lay_filter but is not a ViewInsurancePetListFilter, the generic
      // lookup fails here with ClassCastException rather than as a missing view.
      ViewInsurancePetListFilter layFilter = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes a RelativeLayout root. It runs only after every lookup has returned a
      // view.
      return new ActivityInsurancePetListBinding((RelativeLayout) rootView, btnAdd, ivAdd, layBottom,
          layFilter, layTitle, rv, tvAdd);
    }
    // After a break, id names the failed lookup. If rv is the first one missing, id is R.id.rv and
    // the exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
