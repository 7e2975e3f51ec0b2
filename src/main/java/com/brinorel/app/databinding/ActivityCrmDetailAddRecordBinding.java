/*
 * Inflates the activity_crm_detail_add_record layout, or wraps one already inflated, and keeps
 * typed references to its commit button, text input, image with its delete icon, image container,
 * bottom container and title. Both inflate overloads reach bind. bind checks all seven children in
 * field order and only then calls the private constructor, so no field is null. The first missing
 * id is reported in a NullPointerException.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ActivityCrmDetailAddRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final EditText et;

  /**
   * Must be a RoundedImageView. The typed assignment in bind casts the found view, so another
   * class under iv_img throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  /**
   * Typed as ShadowLayout here, while a field of the same name is a plain LinearLayout in the
   * add-potential binding; each binding follows its own layout.
   */
  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final TitleView layTitle;

  private ActivityCrmDetailAddRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull EditText et, @NonNull RoundedImageView ivImg,
      @NonNull ImageView ivImgDelete, @NonNull ShadowLayout layBottom,
      @NonNull RelativeLayout layImg, @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.et = et;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.layBottom = layBottom;
    this.layImg = layImg;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_crm_detail_add_record, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailAddRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. For example,
    // with btn_commit and et present but iv_img absent, lookups stop after three and the message
    // names iv_img.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed.
      return new ActivityCrmDetailAddRecordBinding((LinearLayout) rootView, btnCommit, et, ivImg,
          ivImgDelete, layBottom, layImg, layTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
