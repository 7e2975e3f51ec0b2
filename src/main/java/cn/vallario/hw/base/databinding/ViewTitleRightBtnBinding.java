/*
 * Gives typed access to view_title_right_btn: a LinearLayout root also exposed as layView, holding
 * an ImageView iv and a TextView tv. inflate builds the view and passes it to bind. bind finds iv,
 * casts the root, then finds tv. It throws NullPointerException naming a missing id, or
 * ClassCastException for a wrong root type.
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
 * Binding for view_title_right_btn; tv and iv are required children.
 */
public final class ViewTitleRightBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layView;

  @NonNull
  public final TextView tv;

  private ViewTitleRightBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout layView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.layView = layView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleRightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_title_right_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleRightBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv is looked up before the root cast, so its absence is reported even if the root is not a
      // LinearLayout.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // layView is the root itself, not a child lookup; the root must be a LinearLayout or this
      // cast throws.
      LinearLayout layView = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // getRoot() and layView return the same view.
      return new ViewTitleRightBtnBinding((LinearLayout) rootView, iv, layView, tv);
    }
    // Names iv or tv, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
