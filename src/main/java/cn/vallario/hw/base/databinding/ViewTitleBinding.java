/*
 * Gives typed access to view_title: a RelativeLayout root with a divider view, left and right
 * LinearLayout containers and a title text. Both inflate overloads end in bind. bind resolves the
 * four children by id in a fixed order and throws naming the first absent one. It casts the root
 * only after all are found.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

/**
 * Binding for view_title; layLeft and layRight are the button containers that TitleView fills.
 */
public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so no particular view class is required for lay_divide.
   */
  @NonNull
  public final View layDivide;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull View layDivide,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDivide = layDivide;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added through addView only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; on a break the stored id is the one that was not found.
    missingId: {
      id = R.id.lay_divide;
      View layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      // lay_left and lay_right must resolve to LinearLayout instances, since the generic lookup
      // returns the declared type.
      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, otherwise this cast throws.
      return new ViewTitleBinding((RelativeLayout) rootView, layDivide, layLeft, layRight, tvTitle);
    }
    // If lay_divide is absent, the message names it and none of the three later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
