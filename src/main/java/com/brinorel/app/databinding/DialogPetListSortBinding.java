/*
 * Wraps dialog_pet_list_sort as a ViewBinding with typed references to an arrow image, a bottom
 * LinearLayout and a ShapeRecyclerView. inflate creates the tree and hands it to bind. bind
 * resolves the children by ID, reports the first missing one by resource name, and reuses the root
 * RelativeLayout as layDialog.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.brinorel.app.R;

public final class DialogPetListSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layDialog;

  @NonNull
  public final ShapeRecyclerView rv;

  private DialogPetListSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layDialog,
      @NonNull ShapeRecyclerView rv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layBottom = layBottom;
    this.layDialog = layDialog;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only provides layout params. It is added
    // with addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pet_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetListSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_arrow, lay_bottom, rv, and id is reassigned before each one.
    // When a lookup returns null, the break carries that ID to the resource-name lookup and the
    // NullPointerException.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // layDialog is the root cast to RelativeLayout, not a child lookup. A root of another type
      // throws ClassCastException here instead of reaching the missing-view error.
      RelativeLayout layDialog = (RelativeLayout) rootView;

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogPetListSortBinding((RelativeLayout) rootView, ivArrow, layBottom, layDialog,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
