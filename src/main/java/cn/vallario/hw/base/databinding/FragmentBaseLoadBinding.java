/*
 * Gives typed access to fragment_base_load: a LinearLayout root containing the
 * LoadMoreRecyclerView rvBase. inflate creates the tree and passes it to bind. bind finds rvBase
 * by id, throws naming it if absent, and otherwise casts the root and returns the binding.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

/**
 * Binding for fragment_base_load; rvBase is the only required child.
 */
public final class FragmentBaseLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id among the root's children and their subtrees, not by position.
   */
  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private FragmentBaseLoadBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent only provides layout
    // params, and addView attaches the root when attachToParent is true, which needs that parent.
    View root = inflater.inflate(R.layout.fragment_base_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLoadBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so the thrown message names the missing view.
    missingId: {
      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after rvBase has been
      // found.
      return new FragmentBaseLoadBinding((LinearLayout) rootView, rvBase);
    }
    // Only rv_base is looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
