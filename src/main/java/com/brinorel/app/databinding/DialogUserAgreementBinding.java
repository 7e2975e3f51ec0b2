/*
 * Inflates the user-agreement dialog layout and binds its title and content texts, the scroll
 * container, the button row and its two buttons into final fields. The inflate overloads delegate
 * to bind, which searches for each child by ID in order and throws a NullPointerException naming
 * the first ID it cannot find. layDialog is not searched for: it is the root view cast to
 * ShapeLinearLayout, so it and getRoot refer to the same object.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.MaxHeightScrollView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ShapeButton btnQuit;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final ShapeLinearLayout layDialog;

  @NonNull
  public final MaxHeightScrollView svAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the root twice, as rootView and as layDialog, so the two fields always hold the
   * same view.
   */
  private DialogUserAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ShapeButton btnQuit, @NonNull LinearLayout layBtns,
      @NonNull ShapeLinearLayout layDialog, @NonNull MaxHeightScrollView svAgreement,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnQuit = btnQuit;
    this.layBtns = layBtns;
    this.layDialog = layDialog;
    this.svAgreement = svAgreement;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the new root; the parent only decides the
    // LayoutParams type, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup; the first null breaks out so the message names that
      // ID and the remaining IDs are skipped.
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      ShapeButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      // id is left unchanged here, since no lookup can fail; a root of another type throws
      // ClassCastException at this cast instead of the missing-view exception.
      ShapeLinearLayout layDialog = (ShapeLinearLayout) rootView;

      id = R.id.sv_agreement;
      MaxHeightScrollView svAgreement = ViewBindings.findChildViewById(rootView, id);
      if (svAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six searched children are present.
      return new DialogUserAgreementBinding((ShapeLinearLayout) rootView, btnConfirm, btnQuit,
          layBtns, layDialog, svAgreement, tvContent, tvTitle);
    }
    // Only a break reaches this line, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
