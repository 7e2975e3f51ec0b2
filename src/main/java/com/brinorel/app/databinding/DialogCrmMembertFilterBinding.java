/*
 * Binds the views of R.layout.dialog_crm_membert_filter: two ShapeButtons, a button row, a framed
 * ShapeLinearLayout and a RecyclerView, all found by id under a RelativeLayout root that serves as
 * both rootView and layDialog. inflate builds the tree unattached and calls bind, which returns a
 * binding only when every id lookup succeeds; otherwise it throws, naming the first missing view.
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

public final class DialogCrmMembertFilterBinding implements ViewBinding {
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

  private DialogCrmMembertFilterBinding(@NonNull RelativeLayout rootView,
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
  public static DialogCrmMembertFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMembertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the returned view is the layout root that
    // bind casts, not parent.
    View root = inflater.inflate(R.layout.dialog_crm_membert_filter, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMembertFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run btn_clear, btn_confirm, lay_btns, lay_frame, rv; with btn_confirm and
    // rv both missing, only btn_confirm is reported because the search stops there.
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

      // Not looked up by id: the root itself is used, so a root that is not a RelativeLayout
      // throws a ClassCastException here, after the first three lookups succeed.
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

      return new DialogCrmMembertFilterBinding((RelativeLayout) rootView, btnClear, btnConfirm,
          layBtns, layDialog, layFrame, rv);
    }
    // This reads, for example, "Missing required view with ID: com.brinorel.app:id/lay_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
