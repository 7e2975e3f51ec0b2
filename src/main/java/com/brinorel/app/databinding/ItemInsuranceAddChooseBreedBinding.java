/*
 * Binds one item_insurance_add_choose_breed layout: two divider views, a shape-styled breed label
 * and an index label become final fields on a LinearLayout-rooted binding. inflate builds the view
 * tree and passes it to bind, and bind can also be called on a tree that already exists; a binding
 * is only returned once all four children have been found.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemInsuranceAddChooseBreedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layDivider;

  @NonNull
  public final View layDividerIndex;

  @NonNull
  public final ShapeTextView tvBreed;

  @NonNull
  public final TextView tvIndex;

  private ItemInsuranceAddChooseBreedBinding(@NonNull LinearLayout rootView,
      @NonNull View layDivider, @NonNull View layDividerIndex, @NonNull ShapeTextView tvBreed,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.layDividerIndex = layDividerIndex;
    this.tvBreed = tvBreed;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceAddChooseBreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceAddChooseBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which bind could not cast; when attaching, the view is added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_add_choose_breed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceAddChooseBreedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; the
    // search covers only the views below the root, not the root itself.
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_divider_index;
      View layDividerIndex = ViewBindings.findChildViewById(rootView, id);
      if (layDividerIndex == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      ShapeTextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemInsuranceAddChooseBreedBinding((LinearLayout) rootView, layDivider,
          layDividerIndex, tvBreed, tvIndex);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
