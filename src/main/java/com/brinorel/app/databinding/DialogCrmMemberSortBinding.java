/*
 * Binds the views of R.layout.dialog_crm_member_sort: an arrow image, a bottom LinearLayout and a
 * ShapeRecyclerView, all found by id, plus the RelativeLayout root, which fills both rootView and
 * layDialog. inflate builds the tree and hands its root to bind, which returns a binding only when
 * all three ids are found.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.brinorel.app.R;

public final class DialogCrmMemberSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layDialog;

  @NonNull
  public final ShapeRecyclerView rv;

  private DialogCrmMemberSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layDialog,
      @NonNull ShapeRecyclerView rv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layBottom = layBottom;
    this.layDialog = layDialog;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmMemberSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMemberSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back; attaching to parent, if
    // requested, happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crm_member_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMemberSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go iv_arrow, lay_bottom, then rv, and the first one missing is the one reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup; if the root is not a RelativeLayout, this cast
      // throws a ClassCastException once iv_arrow and lay_bottom have been found.
      RelativeLayout layDialog = (RelativeLayout) rootView;

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // No cast failure is possible here, because the root was already cast to RelativeLayout
      // above.
      return new DialogCrmMemberSortBinding((RelativeLayout) rootView, ivArrow, layBottom, layDialog,
          rv);
    }
    // id names the first view that was not found, such as "com.brinorel.app:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
