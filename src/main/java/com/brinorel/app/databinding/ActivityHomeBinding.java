/*
 * Binds the activity_home layout, a RelativeLayout holding a content FrameLayout, a ViewHomeTabs
 * and a TextView, into a holder with one final field per view. Control runs from inflate into
 * bind, which looks up each id in turn. The holder is built only when all three views exist, and
 * its fields never change afterwards.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;
import com.brinorel.app.common.view.ViewHomeTabs;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same id, lay_content, is a NestedScrollView in the insurance detail layout; here it must
   * be a FrameLayout or the lookup fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final ViewHomeTabs layTabs;

  @NonNull
  public final TextView tvDevServer;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layContent,
      @NonNull ViewHomeTabs layTabs, @NonNull TextView tvDevServer) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layTabs = layTabs;
    this.tvDevServer = tvDevServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root. attachToParent then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The lookups run in field order, so a layout missing both lay_tabs and tv_dev_server reports
    // only lay_tabs: id still holds that value at the break.
    missingId: {
      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      ViewHomeTabs layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.tv_dev_server;
      TextView tvDevServer = ViewBindings.findChildViewById(rootView, id);
      if (tvDevServer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new ActivityHomeBinding((RelativeLayout) rootView, layContent, layTabs, tvDevServer);
    }
    // Resource name of the last id tried, which is the first one missing, used as the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
