/*
 * Gives typed access to dialog_bottom_picker: a ShadowLayout root that is also exposed as
 * layDialog, a wheel and its LinearLayout container, cancel and confirm buttons, and title and
 * subtitle texts. inflate builds the tree without attaching it, optionally adds it to a parent,
 * and hands it to bind. bind casts the root first, then resolves six children by id in a fixed
 * order. It returns a binding only when all six are found; otherwise it throws
 * NullPointerException carrying the resource name of the first absent id.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

import com.contrarywind.view.WheelView;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Binding for dialog_bottom_picker. The picker inflates the layout into its content container,
 * so bind is called on that container's first child rather than through inflate.
 */
public final class DialogBottomPickerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomPickerBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layDialog,
      @NonNull WheelView options1, @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.options1 = options1;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater still lets a non-null parent give the root matching layout
    // params. The root joins the parent only through addView, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves the failing id in place. Once one
    // lookup fails, the later views are never checked.
    missingId: {
      // layDialog is the root view itself, so the root must be a ShadowLayout and no lookup is
      // needed.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      // options1 and optionspicker keep the ids the picker library looks up in a custom layout.
      id = R.id.options1;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null when no view carries the id.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for layDialog on the same object, so it cannot fail at this
      // point.
      return new DialogBottomPickerBinding((ShadowLayout) rootView, layDialog, options1,
          optionspicker, tvCancel, tvConfirm, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form for the message; if only
    // tv_confirm is absent, the text ends with id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
