/*
 * Inflates the breed-choosing dialog layout and resolves its six required child views by ID into
 * final fields, so callers reach them without their own lookups. Both inflate overloads end in
 * bind, which checks the IDs in field order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that resource. The root itself is not looked up; it is cast to
 * ShapeLinearLayout only after every child is found, so a layout whose top element has another
 * type fails with a ClassCastException instead.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.SearchView;
import cn.vallario.hw.base.view.ViewPageStatus;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.jlertele.sidebar.SideBarView;
import com.brinorel.app.R;

public final class DialogInsuranceAddChooseBreedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final SideBarView laySidebar;

  @NonNull
  public final RecyclerView rvBreeds;

  @NonNull
  public final ShapeTextView tvIndex;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogInsuranceAddChooseBreedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout layBottom, @NonNull ViewPageStatus layPageStatus,
      @NonNull SearchView laySearch, @NonNull SideBarView laySidebar,
      @NonNull RecyclerView rvBreeds, @NonNull ShapeTextView tvIndex) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layPageStatus = layPageStatus;
    this.laySearch = laySearch;
    this.laySidebar = laySidebar;
    this.rvBreeds = rvBreeds;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceAddChooseBreedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceAddChooseBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root rather than the parent; the
    // parent is still passed so the root's LayoutParams match that parent's type.
    View root = inflater.inflate(R.layout.dialog_insurance_add_choose_breed, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceAddChooseBreedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the ID that failed; for
    // example, if lay_bottom and lay_page_status are found but lay_search is not, the message
    // names lay_search.
    missingId: {
      id = R.id.lay_bottom;
      // A null result is the only way to leave this block early; later lookups are then skipped.
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_sidebar;
      SideBarView laySidebar = ViewBindings.findChildViewById(rootView, id);
      if (laySidebar == null) {
        break missingId;
      }

      id = R.id.rv_breeds;
      RecyclerView rvBreeds = ViewBindings.findChildViewById(rootView, id);
      if (rvBreeds == null) {
        break missingId;
      }

      id = R.id.tv_index;
      ShapeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new DialogInsuranceAddChooseBreedBinding((ShapeLinearLayout) rootView, layBottom,
          layPageStatus, laySearch, laySidebar, rvBreeds, tvIndex);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.brinorel.app:id/lay_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
