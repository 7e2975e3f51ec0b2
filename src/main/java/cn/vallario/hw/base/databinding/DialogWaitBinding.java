/*
 * Gives typed access to dialog_wait: a FrameLayout root containing a ShadowLayout frame and a
 * CircularProgressView. Both inflate overloads funnel into bind. bind looks up the progress view
 * and then the frame, throwing NullPointerException for the first that is absent. It casts the
 * root only when both are found.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.widget.circularprogressview.CircularProgressView;

import com.lihang.ShadowLayout;

/**
 * Binding for dialog_wait; layFrame is a child of the root so it has layout params to resize.
 */
public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressView cpvLoading;

  /**
   * Found by id among the root's descendants, so it is a distinct view from rootView.
   */
  @NonNull
  public final ShadowLayout layFrame;

  private DialogWaitBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressView cpvLoading,
      @NonNull ShadowLayout layFrame) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
    this.layFrame = layFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView attaches it only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block can report which view was absent.
    missingId: {
      id = R.id.cpv_loading;
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      // cpv_loading is checked first, so when both views are absent the message names cpv_loading,
      // not lay_frame.
      id = R.id.lay_frame;
      ShadowLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new DialogWaitBinding((FrameLayout) rootView, cpvLoading, layFrame);
    }
    // getResourceName yields the full resource name of the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
