/*
 * Gives typed access to dialog_bottom_time_picker: a ShadowLayout root also exposed as layDialog,
 * the timepicker container, cancel and confirm buttons, and title and subtitle texts. Both inflate
 * overloads end in bind. bind casts the root before any lookup, so a wrong root type fails ahead
 * of any missing-view check. It then resolves five children by id and throws NullPointerException
 * naming the first one absent.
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

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Binding for dialog_bottom_time_picker; the six wheels inside timepicker are driven by the
 * picker library and get no fields here.
 */
public final class DialogBottomTimePickerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomTimePickerBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layDialog, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.timepicker = timepicker;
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
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only supplies layout params,
    // and addView attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // layDialog is the root itself, not a child lookup; the root must be a ShadowLayout or this
      // cast throws.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      // timepicker keeps the id the picker library looks up in a custom layout.
      id = R.id.timepicker;
      // Lookups run in the order timepicker, tv_cancel, tv_confirm, tv_subtitle, tv_title. If
      // tv_confirm and tv_title are both absent, only tv_confirm is reported.
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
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

      // The root was already cast successfully for layDialog, so this second cast of the same
      // object always succeeds.
      return new DialogBottomTimePickerBinding((ShadowLayout) rootView, layDialog, timepicker,
          tvCancel, tvConfirm, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name of the failing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
