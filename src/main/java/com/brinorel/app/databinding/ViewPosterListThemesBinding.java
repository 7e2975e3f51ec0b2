/*
 * Inflates or wraps the view_poster_list_themes layout and exposes its root LinearLayout with a
 * RecyclerView and a TextView. Both inflate overloads end in bind. Bind finds both children by id
 * before calling the private constructor, and throws if either is missing.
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

public final class ViewPosterListThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only once both lookups have succeeded.
   */
  private ViewPosterListThemesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvThemes, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvThemes = rvThemes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterListThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterListThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_poster_list_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterListThemesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // rv_themes is searched first. If it is absent, tv_status is never searched and the exception
    // names rv_themes even when tv_status is also absent.
    missingId: {
      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPosterListThemesBinding((LinearLayout) rootView, rvThemes, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
