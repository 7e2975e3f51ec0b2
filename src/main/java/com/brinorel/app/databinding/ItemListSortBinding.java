/*
 * Binds one item_list_sort layout: a check icon and a shape-styled name label, held together with
 * the LinearLayout root. inflate creates the tree and passes it to bind. bind looks up both
 * children by id and uses the root itself as layItem, so layItem and getRoot() are the same
 * object.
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

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final ShapeTextView tvName;

  private ItemListSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layItem, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layItem = layItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root rather than parent; when
    // attaching, addView is called on parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.item_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The child search covers only views below the root, so a view that is the root itself could
      // never be found that way; the cast needs no null check, but it throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListSortBinding((LinearLayout) rootView, ivCheck, layItem, tvName);
    }
    // id still holds iv_check or tv_name, whichever lookup failed, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
