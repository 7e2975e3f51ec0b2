/*
 * Binds a top bar laid out in a LinearLayout to nine views: an EditText with an image beside it,
 * and filter and sort entries that each have a container, a label and an arrow image. inflate
 * creates the view tree from its layout and passes the root to bind, which resolves the children
 * by id and throws on the first one it cannot find. The root is exposed twice, through getRoot and
 * as layTop; both refer to the same object.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ViewCrmMemberTopBinding implements ViewBinding {
  /**
   * Same object as layTop; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final LinearLayout laySort;

  /**
   * Refers to the root view itself rather than a child, so it is identical to what getRoot returns
   * and never causes bind to fail.
   */
  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  /**
   * Private; bind is the only caller, and it passes the root both as rootView and as layTop.
   */
  private ViewCrmMemberTopBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivFilterArrow, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout layFilter,
      @NonNull LinearLayout laySort, @NonNull LinearLayout layTop, @NonNull TextView tvFilter,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilterArrow = ivFilterArrow;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.layFilter = layFilter;
    this.laySort = laySort;
    this.layTop = layTop;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the explicit addView, and
    // only when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.view_crm_member_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping construction, with id holding the id just
    // searched. Because each step overwrites id, only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_sort;
      LinearLayout laySort = ViewBindings.findChildViewById(rootView, id);
      if (laySort == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root. This step leaves id unchanged, so a later failure still reports its own lookup.
      LinearLayout layTop = (LinearLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // rootView and layTop are passed separately even though they are the same object, so each
      // field keeps its declared type.
      return new ViewCrmMemberTopBinding((LinearLayout) rootView, etSearch, ivFilterArrow, ivSearch,
          ivSortArrow, layFilter, laySort, layTop, tvFilter, tvSort);
    }
    // Only a break reaches this; the missing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
