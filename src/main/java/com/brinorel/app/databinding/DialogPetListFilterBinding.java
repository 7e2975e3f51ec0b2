/*
 * Wraps the dialog_pet_list_filter layout as a ViewBinding with typed references to its two
 * buttons, the button row, the frame and the list. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by ID and, if one is absent, throws with that ID's
 * resource name. getRoot returns the outer RelativeLayout, which also serves as layDialog.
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

public final class DialogPetListFilterBinding implements ViewBinding {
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

  private DialogPetListFilterBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnClear,
      @NonNull ShapeButton btnConfirm, @NonNull LinearLayout layBtns,
      @NonNull RelativeLayout layDialog, @NonNull ShapeLinearLayout layFrame,
      @NonNull RecyclerView rv) {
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
  public static DialogPetListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached, so the parent only supplies layout params.
    // Attaching happens only through addView, and only when asked. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pet_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetListFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labeled block to the shared error path. Because id
    // holds the ID last tried, the exception names the first missing view. For example, if
    // btn_confirm is absent, btnClear is found first, then id becomes R.id.btn_confirm and the
    // lookup returns null. The break lands at the throw, which reports that ID's resource name.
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

      // layDialog is the root itself rather than a looked-up child. The root must be a
      // RelativeLayout, or this cast throws ClassCastException before the remaining lookups run.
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

      return new DialogPetListFilterBinding((RelativeLayout) rootView, btnClear, btnConfirm,
          layBtns, layDialog, layFrame, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
