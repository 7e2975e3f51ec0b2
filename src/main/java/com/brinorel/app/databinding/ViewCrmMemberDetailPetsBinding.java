/*
 * Binds the pets section layout to typed references for its six child views, with a LinearLayout
 * as the root. Both inflate variants build the view tree from its layout resource and pass the
 * root to bind. bind looks up each child by id and stops at the first one it cannot find. Every
 * reference is final and set once in the private constructor, so callers read the views directly
 * with no further lookups.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ViewCrmMemberDetailPetsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPetsArrow;

  @NonNull
  public final LinearLayout layPetsMore;

  @NonNull
  public final RecyclerView rvPets;

  @NonNull
  public final TextView tvPetsEmpty;

  @NonNull
  public final TextView tvPetsMore;

  @NonNull
  public final TextView tvPetsTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ViewCrmMemberDetailPetsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPetsArrow, @NonNull LinearLayout layPetsMore,
      @NonNull RecyclerView rvPets, @NonNull TextView tvPetsEmpty, @NonNull TextView tvPetsMore,
      @NonNull TextView tvPetsTitle) {
    this.rootView = rootView;
    this.ivPetsArrow = ivPetsArrow;
    this.layPetsMore = layPetsMore;
    this.rvPets = rvPets;
    this.tvPetsEmpty = tvPetsEmpty;
    this.tvPetsMore = tvPetsMore;
    this.tvPetsTitle = tvPetsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberDetailPetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
    // root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberDetailPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // always deferred to the explicit addView below, so bind always receives the layout's own
    // root. A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_crm_member_detail_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberDetailPetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is a shared exit: a failed lookup breaks out of it, skipping the
    // constructor and leaving id at the value that was not found. Lookups run in a fixed order, so
    // if several views are absent only the first is reported.
    missingId: {
      id = R.id.iv_pets_arrow;
      ImageView ivPetsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPetsArrow == null) {
        break missingId;
      }

      id = R.id.lay_pets_more;
      LinearLayout layPetsMore = ViewBindings.findChildViewById(rootView, id);
      if (layPetsMore == null) {
        break missingId;
      }

      id = R.id.rv_pets;
      RecyclerView rvPets = ViewBindings.findChildViewById(rootView, id);
      if (rvPets == null) {
        break missingId;
      }

      id = R.id.tv_pets_empty;
      TextView tvPetsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPetsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pets_more;
      TextView tvPetsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPetsMore == null) {
        break missingId;
      }

      id = R.id.tv_pets_title;
      TextView tvPetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetsTitle == null) {
        break missingId;
      }

      return new ViewCrmMemberDetailPetsBinding((LinearLayout) rootView, ivPetsArrow, layPetsMore,
          rvPets, tvPetsEmpty, tvPetsMore, tvPetsTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
