/*
 * Inflates the activity_crm_choose_potentail layout, or wraps one already inflated, and holds a
 * typed reference to its single load-more list. Both inflate overloads end in bind, which requires
 * that list and a LinearLayout root before creating the object.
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

import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;

public final class ActivityCrmChoosePotentailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private ActivityCrmChoosePotentailBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmChoosePotentailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmChoosePotentailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by hand, so bind always wraps the
    // returned root.
    View root = inflater.inflate(R.layout.activity_crm_choose_potentail, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmChoosePotentailBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here always reports rv, and the root cast below runs only
    // once rv is found.
    missingId: {
      id = R.id.rv;
      LoadMoreRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityCrmChoosePotentailBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
