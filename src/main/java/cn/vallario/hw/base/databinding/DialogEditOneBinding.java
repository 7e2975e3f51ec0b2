/*
 * Builds a binding for the single-field edit dialog layout. Either inflate overload loads
 * dialog_edit_one, can add it to a parent, and passes the root to bind. bind finds the required
 * children by id in a fixed order and throws for the first one absent. layFrame is not looked up:
 * it is the root itself, so getRoot() and layFrame are the same view. Every field is final and set
 * once in the private constructor, so a binding exists only after every lookup has succeeded.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Binding for dialog_edit_one; et and ivClear sit inside the layEt frame.
 */
public final class DialogEditOneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeLinearLayout layEt;

  @NonNull
  public final ShapeLinearLayout layFrame;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path here is bind, and only after every lookup has succeeded; no field is
   * ever null or reassigned.
   */
  private DialogEditOneBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeButton btnCancel,
      @NonNull ShapeButton btnConfirm, @NonNull EditText et, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ShapeLinearLayout layEt,
      @NonNull ShapeLinearLayout layFrame, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.et = et;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.layEt = layEt;
    this.layFrame = layFrame;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as layFrame, narrowed to ShapeLinearLayout.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_edit_one, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOneBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it keeps its value after a break and still holds the
    // id that failed.
    int id;
    // The id is updated before each lookup so the error names the first view not found.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et;
      // Lookup order decides which id is reported: if both et and tv_des were absent, only et
      // would be named.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_et;
      ShapeLinearLayout layEt = ViewBindings.findChildViewById(rootView, id);
      if (layEt == null) {
        break missingId;
      }

      // layFrame is the root, so it is cast rather than looked up.
      ShapeLinearLayout layFrame = (ShapeLinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, otherwise this cast throws.
      return new DialogEditOneBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm, et,
          ivClear, ivClose, layEt, layFrame, tvDes, tvTitle);
    }
    // Example: if tv_des is absent, the six lookups before it succeed, the root is cast to
    // layFrame, the tv_des lookup returns null, and the break skips tv_title, so id still holds
    // R.id.tv_des and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
