/*
 * Binds the activity_base_load layout. inflate builds the view tree, and bind finds the title view
 * and the load-more list by ID under the root and returns a binding whose fields point at them.
 * The root must be a LinearLayout for the cast in bind.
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
import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

public final class ActivityBaseLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityBaseLoadBinding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params here. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. The first lookup that returns null breaks
    // out of the block, and the ID left in id names the missing view. For example, if rv_base is
    // absent, the message ends with the resource name for R.id.rv_base.
    missingId: {
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      return new ActivityBaseLoadBinding((LinearLayout) rootView, layTitle, rvBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
