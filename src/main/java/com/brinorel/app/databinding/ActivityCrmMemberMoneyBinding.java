/*
 * Binds the member money layout to three typed fields: a tab strip, a top section of the same type
 * the member detail screen uses, and a ViewPager, all under a LinearLayout root. inflate builds
 * the hierarchy and hands the root to bind. bind resolves the three ids in turn and either returns
 * a fully populated instance or throws, naming the first id it could not find.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinorel.app.R;
import com.brinorel.app.common.view.ViewThemeTabs;
import com.brinorel.app.crm.view.ViewCrmMemberDetailMoney;

public final class ActivityCrmMemberMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewThemeTabs layTabs;

  /**
   * Declared with the same view type as the member detail layout's money section, so code written
   * against that type can drive either screen's instance.
   */
  @NonNull
  public final ViewCrmMemberDetailMoney layTop;

  @NonNull
  public final ViewPager vp;

  private ActivityCrmMemberMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewThemeTabs layTabs, @NonNull ViewCrmMemberDetailMoney layTop,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.layTabs = layTabs;
    this.layTop = layTop;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmMemberMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With a
   * null parent, the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityCrmMemberMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the LinearLayout root as the return value, which bind then casts.
    View root = inflater.inflate(R.layout.activity_crm_member_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmMemberMoneyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checked in the order lay_tabs, lay_top, vp. A layout missing both lay_top and vp reports
    // lay_top.
    missingId: {
      id = R.id.lay_tabs;
      ViewThemeTabs layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewCrmMemberDetailMoney layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All three views were found, so the cast of rootView is the only remaining way this can
      // fail.
      return new ActivityCrmMemberMoneyBinding((LinearLayout) rootView, layTabs, layTop, vp);
    }
    // id names the first lookup that returned null. It is turned into a package:id/name string for
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
