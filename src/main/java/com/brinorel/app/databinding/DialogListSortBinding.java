/*
 * Inflates the list-sort dialog layout and binds its arrow image, bottom container and list into
 * final fields, together with the root itself. The inflate overloads delegate to bind, which looks
 * the children up by ID in order and throws a NullPointerException naming the first ID it cannot
 * find. layDialog needs no search: it is the root cast to RelativeLayout, so getRoot and layDialog
 * return the same object.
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

public final class DialogListSortBinding implements ViewBinding {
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

  /**
   * Private; bind passes the same object as both rootView and layDialog.
   */
  private DialogListSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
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
  public static DialogListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's LayoutParams without adding
    // it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id so that the throw below can name the view that was
      // missing.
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

      // No lookup and no change to id here, because the root is this view; a root that is not a
      // RelativeLayout throws ClassCastException at this cast, not the missing-view exception.
      RelativeLayout layDialog = (RelativeLayout) rootView;

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogListSortBinding((RelativeLayout) rootView, ivArrow, layBottom, layDialog, rv);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
