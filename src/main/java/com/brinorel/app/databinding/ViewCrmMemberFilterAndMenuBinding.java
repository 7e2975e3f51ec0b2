/*
 * Binds a LinearLayout holding a selected-filter bar, which is of the app's own view type, and two
 * RecyclerViews. An inflate call builds the layout and hands its root to bind. bind resolves the
 * three children by id in order and throws on the first one that is absent. Otherwise it returns a
 * binding that keeps the root and the three references for the life of the object.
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

import com.brinorel.app.R;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberTopFilterSelected;

public final class ViewCrmMemberFilterAndMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is assigned to this custom type, so a view of another type under
   * this id throws ClassCastException in bind rather than later.
   */
  @NonNull
  public final ViewCrmMemberTopFilterSelected layFilterSelected;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private ViewCrmMemberFilterAndMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmMemberTopFilterSelected layFilterSelected, @NonNull RecyclerView rvGroups,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.layFilterSelected = layFilterSelected;
    this.rvGroups = rvGroups;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes the layout params, and
    // addView below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_member_filter_and_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberFilterAndMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the unresolved
    // id. The order rv_groups, then rv_menu means a layout missing both reports rv_groups.
    missingId: {
      id = R.id.lay_filter_selected;
      ViewCrmMemberTopFilterSelected layFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (layFilterSelected == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ViewCrmMemberFilterAndMenuBinding((LinearLayout) rootView, layFilterSelected,
          rvGroups, rvMenu);
    }
    // Converts the id into its resource name for the exception text; only a break from the block
    // reaches this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
