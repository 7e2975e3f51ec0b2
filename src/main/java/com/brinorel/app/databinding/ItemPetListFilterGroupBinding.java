/*
 * Wraps item_pet_list_filter_group as a ViewBinding: a group-name TextView and a nested
 * RecyclerView inside a root LinearLayout that doubles as layItem. inflate builds the row and bind
 * checks both children by ID. If either is absent, bind throws with the missing ID's resource
 * name.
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

public final class ItemPetListFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RecyclerView rvGroupOnes;

  @NonNull
  public final TextView tvGroupName;

  private ItemPetListFilterGroupBinding(@NonNull LinearLayout rootView,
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
  public static ItemPetListFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetListFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent contributes only layout params. It is attached
    // with addView only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pet_list_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetListFilterGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layItem is the root cast to LinearLayout. It is taken before any lookup and no ID is
      // assigned for it. A root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout layItem = (LinearLayout) rootView;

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

      return new ItemPetListFilterGroupBinding((LinearLayout) rootView, layItem, rvGroupOnes,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
