/*
 * Wraps the item_crm_member_filter_group layout, whose root LinearLayout doubles as layItem and
 * holds a RecyclerView and a group-name TextView. inflate creates the tree and hands it to bind.
 * bind checks the two child ids and throws on the first one that is absent, before storing all
 * references.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ItemCrmMemberFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the view returned by getRoot; bind takes it from rootView rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RecyclerView rvGroupOnes;

  @NonNull
  public final TextView tvGroupName;

  private ItemCrmMemberFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layItem, @NonNull RecyclerView rvGroupOnes,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.rvGroupOnes = rvGroupOnes;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_member_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberFilterGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken directly from rootView, so no missing-id check applies, and a root of another type
      // fails with ClassCastException before any lookup runs.
      LinearLayout layItem = (LinearLayout) rootView;

      // rv_group_ones is checked before tv_group_name; if both are absent, only rv_group_ones
      // appears in the message.
      id = R.id.rv_group_ones;
      RecyclerView rvGroupOnes = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupOnes == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemCrmMemberFilterGroupBinding((LinearLayout) rootView, layItem, rvGroupOnes,
          tvGroupName);
    }
    // Reached only through a break, with id still set to the resource whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
