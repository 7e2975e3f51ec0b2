/*
 * Binds the view_home_tabs layout, whose root is a RelativeLayout, to its two required children, a
 * ShapeView and a LinearLayout. inflate creates the tree and bind looks both children up by id
 * before building the instance. A missing child ends binding with a NullPointerException carrying
 * the resource name of the first id not found.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;

public final class ViewHomeTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeView layShadow;

  @NonNull
  public final LinearLayout layTabs;

  private ViewHomeTabsBinding(@NonNull RelativeLayout rootView, @NonNull ShapeView layShadow,
      @NonNull LinearLayout layTabs) {
    this.rootView = rootView;
    this.layShadow = layShadow;
    this.layTabs = layTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_tabs, parent, false);
    // Attaching is done here rather than by the inflater, so the returned root is the layout's own
    // root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_shadow;
      ShapeView layShadow = ViewBindings.findChildViewById(rootView, id);
      if (layShadow == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      LinearLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // when both children were found.
      return new ViewHomeTabsBinding((RelativeLayout) rootView, layShadow, layTabs);
    }
    // lay_shadow is searched first, so if both children are absent the error names lay_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
