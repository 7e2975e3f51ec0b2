/*
 * Wraps the activity_pet_list layout in an object with final fields for its add button,
 * ViewPetListFilter, title and LoadMoreRecyclerView. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds the four children by ID and then builds the instance through
 * the private constructor, throwing NullPointerException for the first ID it cannot find.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;
import com.brinorel.app.pet.view.ViewPetListFilter;

public final class ActivityPetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnAdd;

  @NonNull
  public final ViewPetListFilter layFilter;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private ActivityPetListBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnAdd,
      @NonNull ViewPetListFilter layFilter, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rv) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layFilter = layFilter;
    this.layTitle = layTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only provides layout params, and addView below does the
    // attach, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_pet_list, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      ShapeButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      ViewPetListFilter layFilter = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all four lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPetListBinding((RelativeLayout) rootView, btnAdd, layFilter, layTitle, rv);
    }
    // id holds the ID of the failed lookup. With lay_title absent, id is R.id.lay_title and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
