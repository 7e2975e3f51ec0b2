/*
 * Builds a binding for the search bar layout. bind looks up five children in order (et_search,
 * et_search_disable, iv_clear, iv_search, lay_search) and throws for the first one absent. The
 * root is not a child lookup: it is cast to LinearLayout and exposed only through getRoot().
 * Either inflate overload ends in bind, so inflating and binding an existing view give the same
 * checks.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for search_view; etSearch and etSearchDisable share one place and only one of them is
 * shown at a time.
 */
public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etSearchDisable;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ShapeLinearLayout laySearch;

  /**
   * Private; reached only from bind once all five children are found.
   */
  private SearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull EditText etSearchDisable, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ShapeLinearLayout laySearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSearchDisable = etSearchDisable;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.laySearch = laySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; a non-null parent is used only so the root gets layout
    // params of the parent's type.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // Needs a non-null parent; inflate itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id survives the break and names the view that
    // failed.
    int id;
    // Each id is stored before its lookup, which is what lets the exception report the missing one.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_disable;
      EditText etSearchDisable = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDisable == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ShapeLinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws.
      return new SearchViewBinding((LinearLayout) rootView, etSearch, etSearchDisable, ivClear,
          ivSearch, laySearch);
    }
    // Example: if lay_search were absent, the four earlier lookups pass, the last returns null,
    // and id still holds R.id.lay_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
