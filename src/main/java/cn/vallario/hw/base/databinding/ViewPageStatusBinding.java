/*
 * Gives typed access to view_page_status: a LinearLayout root holding an image, a text, the
 * layDefault container and a top view. inflate creates the tree and passes it to bind. bind
 * resolves four children by id in a fixed order, throwing NullPointerException naming the first
 * absent one. When all four are found, it casts the root and builds the binding.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

/**
 * Binding for view_page_status; layPageStatusTop sits in the layDefault LinearLayout, so its
 * params are LinearLayout.LayoutParams.
 */
public final class ViewPageStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPageStatus;

  @NonNull
  public final LinearLayout layDefault;

  /**
   * Declared as a plain View, so whatever view class carries this id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View layPageStatusTop;

  @NonNull
  public final TextView tvPageStatus;

  private ViewPageStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPageStatus,
      @NonNull LinearLayout layDefault, @NonNull View layPageStatusTop,
      @NonNull TextView tvPageStatus) {
    this.rootView = rootView;
    this.ivPageStatus = ivPageStatus;
    this.layDefault = layDefault;
    this.layPageStatusTop = layPageStatusTop;
    this.tvPageStatus = tvPageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; when attachToParent is true, addView attaches it and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_page_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageStatusBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break carries the absent id to the throw below.
    missingId: {
      id = R.id.iv_page_status;
      ImageView ivPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_default;
      LinearLayout layDefault = ViewBindings.findChildViewById(rootView, id);
      if (layDefault == null) {
        break missingId;
      }

      // Like the other children, this is searched for among the root's children and their
      // subtrees, never on the root itself.
      id = R.id.lay_page_status_top;
      View layPageStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatusTop == null) {
        break missingId;
      }

      id = R.id.tv_page_status;
      TextView tvPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPageStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ViewPageStatusBinding((LinearLayout) rootView, ivPageStatus, layDefault,
          layPageStatusTop, tvPageStatus);
    }
    // With ivPageStatus and layDefault present but lay_page_status_top absent, this names
    // lay_page_status_top, and tv_page_status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
