/*
 * Wraps the item_cabinet_list_pad layout, whose root is a LinearLayout holding a divider view, a
 * nested RecyclerView and a text view. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three views by id and either returns a fully populated binding or throws a
 * NullPointerException naming the missing id.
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

public final class ItemCabinetListPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layDivider;

  @NonNull
  public final RecyclerView rvCabinets;

  @NonNull
  public final TextView tvPad;

  private ItemCabinetListPadBinding(@NonNull LinearLayout rootView, @NonNull View layDivider,
      @NonNull RecyclerView rvCabinets, @NonNull TextView tvPad) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.rvCabinets = rvCabinets;
    this.tvPad = tvPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetListPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetListPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always receives this layout's
    // own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cabinet_list_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetListPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_divider;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.rv_cabinets;
      RecyclerView rvCabinets = ViewBindings.findChildViewById(rootView, id);
      if (rvCabinets == null) {
        break missingId;
      }

      id = R.id.tv_pad;
      TextView tvPad = ViewBindings.findChildViewById(rootView, id);
      if (tvPad == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCabinetListPadBinding((LinearLayout) rootView, layDivider, rvCabinets, tvPad);
    }
    // Example: if lay_divider is missing, the very first lookup breaks, the message names
    // lay_divider, and rv_cabinets and tv_pad are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
