/*
 * Inflates the share dialog layout and binds three ShapeLinearLayout children, a cancel entry and
 * two others, beneath a plain LinearLayout root. Either inflate overload ends in bind, which
 * resolves the three IDs in order and fails on the first one absent with a NullPointerException
 * naming it. The class holds view references only; it sets no listeners or text, so that setup
 * rests with the code that owns the binding.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layCancel;

  @NonNull
  public final ShapeLinearLayout layWechat;

  @NonNull
  public final ShapeLinearLayout layWechatMoments;

  /**
   * Private so instances come only from bind, after all three children have been found.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout layCancel,
      @NonNull ShapeLinearLayout layWechat, @NonNull ShapeLinearLayout layWechatMoments) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layWechat = layWechat;
    this.layWechatMoments = layWechatMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachment, when requested, is done separately so
    // this call returns the new root itself.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out with id naming that view, and the
      // later IDs are never checked.
      id = R.id.lay_cancel;
      ShapeLinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      ShapeLinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.lay_wechat_moments;
      ShapeLinearLayout layWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (layWechatMoments == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as a ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, layCancel, layWechat,
          layWechatMoments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
