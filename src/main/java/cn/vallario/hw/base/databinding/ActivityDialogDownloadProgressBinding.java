/*
 * Binds activity_dialog_download_progress. inflate builds the tree, and bind finds the progress
 * bar and the tip text by ID under the root. The root itself also serves as layDialog, so getRoot
 * and layDialog return the same ShapeLinearLayout.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityDialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layDialog;

  @NonNull
  public final ProgressBar pbDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadProgressTip;

  private ActivityDialogDownloadProgressBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout layDialog, @NonNull ProgressBar pbDialogDownloadProgress,
      @NonNull TextView tvDialogDownloadProgressTip) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.pbDialogDownloadProgress = pbDialogDownloadProgress;
    this.tvDialogDownloadProgressTip = tvDialogDownloadProgressTip;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the missing view. The cast
      // requires the layout's root to be a ShapeLinearLayout.
      ShapeLinearLayout layDialog = (ShapeLinearLayout) rootView;

      // On a null lookup, control leaves the labelled block with id still holding that lookup's
      // ID.
      id = R.id.pb_dialog_download_progress;
      ProgressBar pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_progress_tip;
      TextView tvDialogDownloadProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadProgressTip == null) {
        break missingId;
      }

      return new ActivityDialogDownloadProgressBinding((ShapeLinearLayout) rootView, layDialog,
          pbDialogDownloadProgress, tvDialogDownloadProgressTip);
    }
    // Only reached through a break, so id always holds the ID that was not found. It is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
