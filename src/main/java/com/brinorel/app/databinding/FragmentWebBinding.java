/*
 * Inflates or wraps the fragment_web layout and exposes its RelativeLayout root plus five
 * descendant views, four of which (btnError, ivError, layError, tvError) share an error naming.
 * inflate builds the tree and passes it to bind, which looks up each view by id in a fixed order.
 * bind either constructs the binding with all five views or throws, naming the first id it could
 * not find.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;
import com.brinorel.app.common.widget.x5.X5WebView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final X5WebView wv;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnError,
      @NonNull ImageView ivError, @NonNull LinearLayout layError, @NonNull TextView tvError,
      @NonNull X5WebView wv) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivError = ivError;
    this.layError = layError;
    this.tvError = tvError;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so the parent only supplies layout params here. A
    // true attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; the only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_error;
      ShapeButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.lay_error;
      LinearLayout layError = ViewBindings.findChildViewById(rootView, id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.wv;
      X5WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new FragmentWebBinding((RelativeLayout) rootView, btnError, ivError, layError,
          tvError, wv);
    }
    // Example: if btn_error exists but iv_error is missing, the second lookup breaks with id equal
    // to R.id.iv_error. getResourceName turns that into the entry name shown in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
