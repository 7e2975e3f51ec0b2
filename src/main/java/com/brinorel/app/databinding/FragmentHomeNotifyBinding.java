/*
 * Inflates the home notification fragment layout and binds a date header, its date label and a
 * load-more list into final fields over a LinearLayout root. The inflate overloads delegate to
 * bind, which looks up the three IDs in order and throws a NullPointerException naming the first
 * one missing. The binding stores references only; paging and date display are driven by the code
 * that holds it.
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

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class FragmentHomeNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layDate;

  @NonNull
  public final LoadMoreRecyclerView rvNotify;

  @NonNull
  public final ShapeTextView tvDate;

  /**
   * Private so instances exist only after bind has found all three children.
   */
  private FragmentHomeNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layDate, @NonNull LoadMoreRecyclerView rvNotify,
      @NonNull ShapeTextView tvDate) {
    this.rootView = rootView;
    this.layDate = layDate;
    this.rvNotify = rvNotify;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the root; when attachToParent is set, the root is
    // added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_home_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a failure, for example a missing rv_notify, is
      // reported by that name, and tv_date is then never checked.
      id = R.id.lay_date;
      ShadowLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.rv_notify;
      LoadMoreRecyclerView rvNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvNotify == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all three lookups have succeeded.
      return new FragmentHomeNotifyBinding((LinearLayout) rootView, layDate, rvNotify, tvDate);
    }
    // Reached only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
