/*
 * Gives typed access to the views of R.layout.dialog_filter_groups, with the same view types and
 * ids as the member filter binding: a RelativeLayout root used as both rootView and layDialog, two
 * ShapeButtons, a LinearLayout, a ShapeLinearLayout and a RecyclerView. Both inflate overloads end
 * in bind, which collects the five children by id and builds the binding only if none is missing.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;

public final class DialogFilterGroupsBinding implements ViewBinding {
  /**
   * Same object as layDialog; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnClear;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final RelativeLayout layDialog;

  @NonNull
  public final ShapeLinearLayout layFrame;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private so that only bind, having checked each view, can create the binding.
   */
  private DialogFilterGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnClear, @NonNull ShapeButton btnConfirm,
      @NonNull LinearLayout layBtns, @NonNull RelativeLayout layDialog,
      @NonNull ShapeLinearLayout layFrame, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.layBtns = layBtns;
    this.layDialog = layDialog;
    this.layFrame = layFrame;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always gets this layout's root; with attachToParent true it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_filter_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; the order is
    // btn_clear, btn_confirm, lay_btns, lay_frame, rv.
    missingId: {
      id = R.id.btn_clear;
      ShapeButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException rather than the
      // missing-view error.
      RelativeLayout layDialog = (RelativeLayout) rootView;

      id = R.id.lay_frame;
      ShapeLinearLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogFilterGroupsBinding((RelativeLayout) rootView, btnClear, btnConfirm, layBtns,
          layDialog, layFrame, rv);
    }
    // The message carries the full resource name, for example "com.brinorel.app:id/btn_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
