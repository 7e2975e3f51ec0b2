/*
 * Inflates or wraps the item_poster layout and exposes its seven required child views as typed
 * final fields, with a LinearLayout as the root. Both inflate overloads lead into bind, which
 * looks up every child by id in a fixed order and only then calls the private constructor, so a
 * binding object never exists with a missing view. The fields are assigned once and keep the same
 * view instances for the binding's lifetime.
 */
package com.brinorel.app.databinding;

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

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemPosterBinding implements ViewBinding {
  /**
   * The root view itself, reachable only through getRoot; every public field below is a descendant
   * of it found by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnDiy;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final LinearLayout layDiy;

  @NonNull
  public final ShapeRelativeLayout layTop;

  @NonNull
  public final TextView tvDiy;

  @NonNull
  public final TextView tvTitle;

  private ItemPosterBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnDiy,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivDiy, @NonNull LinearLayout layDiy,
      @NonNull ShapeRelativeLayout layTop, @NonNull TextView tvDiy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiy = btnDiy;
    this.ivBg = ivBg;
    this.ivDiy = ivDiy;
    this.layDiy = layDiy;
    this.layTop = layTop;
    this.tvDiy = tvDiy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // stays false here and is done by the next step, so a true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so when a break leaves this block, id still names
    // the first view that was not found; if iv_bg and tv_title were both absent, the message would
    // name only iv_bg.
    missingId: {
      id = R.id.btn_diy;
      ShapeTextView btnDiy = ViewBindings.findChildViewById(rootView, id);
      if (btnDiy == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.lay_diy;
      LinearLayout layDiy = ViewBindings.findChildViewById(rootView, id);
      if (layDiy == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeRelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // children were found.
      return new ItemPosterBinding((LinearLayout) rootView, btnDiy, ivBg, ivDiy, layDiy, layTop,
          tvDiy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
