/*
 * Binds the seven named child views of the member list layout to final typed fields, with a
 * LinearLayout as root. Both inflate overloads lead into bind. bind resolves each id beneath the
 * root and stops at the first one that is absent, throwing with its resource name. Otherwise it
 * builds the instance through the private constructor. A successful bind therefore means every
 * field stays non-null for the life of the object.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.hw.base.widget.FixedAppBarLayout;

import com.brinorel.app.R;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberFilterAndMenu;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberTop;

public final class ActivityCrmMemberListBinding implements ViewBinding {
  /**
   * Root of the list layout, returned by getRoot. It must be a LinearLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ViewCrmMemberFilterAndMenu layFiltersAndMenu;

  /**
   * Bound as a RelativeLayout, so the XML element with this id must be that class or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layMultiChooseFrame;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmMemberTop layTop;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * Only bind calls this, and only after every lookup has produced a non-null view.
   */
  private ActivityCrmMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull FixedAppBarLayout layAppBar, @NonNull CoordinatorLayout layContent,
      @NonNull ViewCrmMemberFilterAndMenu layFiltersAndMenu,
      @NonNull RelativeLayout layMultiChooseFrame, @NonNull TitleView layTitle,
      @NonNull ViewCrmMemberTop layTop, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layFiltersAndMenu = layFiltersAndMenu;
    this.layMultiChooseFrame = layMultiChooseFrame;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag is named attachToRoot here but behaves like attachToParent in the other layouts: true
   * adds the new root to parent, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCrmMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes the inflater return the layout's own LinearLayout root rather than
    // parent. bind's cast depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_crm_member_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmMemberListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run from lay_app_bar through rv_base. If lay_top and rv_base were both missing, the
    // message would name lay_top because it is checked first.
    missingId: {
      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_filters_and_menu;
      ViewCrmMemberFilterAndMenu layFiltersAndMenu = ViewBindings.findChildViewById(rootView, id);
      if (layFiltersAndMenu == null) {
        break missingId;
      }

      id = R.id.lay_multi_choose_frame;
      RelativeLayout layMultiChooseFrame = ViewBindings.findChildViewById(rootView, id);
      if (layMultiChooseFrame == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewCrmMemberTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded. A root of another
      // class throws ClassCastException here instead of the missing-view message.
      return new ActivityCrmMemberListBinding((LinearLayout) rootView, layAppBar, layContent,
          layFiltersAndMenu, layMultiChooseFrame, layTitle, layTop, rvBase);
    }
    // id still holds the value from the failed lookup, which is turned into a package:id/name
    // string. For example, with vp absent on another screen or rv_base absent here, the text ends
    // in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
