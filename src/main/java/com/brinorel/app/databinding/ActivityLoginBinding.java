/*
 * Wraps the activity_login layout in an object with final fields for its sixteen named views,
 * among them the phone and code inputs, the confirm button and the version and warning texts. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds fifteen of those
 * views by ID, takes layPage from the root itself, and builds the instance through the private
 * constructor. The first ID that cannot be found ends bind with a NullPointerException naming that
 * resource, so a returned instance has every field set. getRoot returns the LinearLayout root.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.view.ShapeButton;
import com.brinorel.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout layCode;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layPage;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWarningWrongPhone;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnConfirm,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPhoneClear, @NonNull ImageView ivTop, @NonNull LinearLayout layCheck,
      @NonNull LinearLayout layCode, @NonNull LinearLayout layContent, @NonNull LinearLayout layPage,
      @NonNull LinearLayout layPhone, @NonNull TitleView layTitle, @NonNull TextView tvCheck,
      @NonNull TextView tvGetCode, @NonNull TextView tvVersion,
      @NonNull TextView tvWarningWrongPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.ivPhoneClear = ivPhoneClear;
    this.ivTop = ivTop;
    this.layCheck = layCheck;
    this.layCode = layCode;
    this.layContent = layContent;
    this.layPage = layPage;
    this.layPhone = layPhone;
    this.layTitle = layTitle;
    this.tvCheck = tvCheck;
    this.tvGetCode = tvGetCode;
    this.tvVersion = tvVersion;
    this.tvWarningWrongPhone = tvWarningWrongPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached root that has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent lets parent set the root's layout params
    // without attaching. The attach happens through addView, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The generic lookup casts at this assignment. A view under btn_confirm of another type
      // throws ClassCastException instead of taking the missing-view path.
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_code;
      LinearLayout layCode = ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // layPage is the root view itself, not a lookup, so it has no null check and never sets id.
      // If the root is not a LinearLayout, this cast throws ClassCastException before lay_phone
      // and the later IDs are searched.
      LinearLayout layPage = (LinearLayout) rootView;

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_warning_wrong_phone;
      TextView tvWarningWrongPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningWrongPhone == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeed. The root is cast again for the
      // rootView field, and that field and layPage then hold the same view.
      return new ActivityLoginBinding((LinearLayout) rootView, btnConfirm, etCode, etPhone,
          ivCheck, ivPhoneClear, ivTop, layCheck, layCode, layContent, layPage, layPhone, layTitle,
          tvCheck, tvGetCode, tvVersion, tvWarningWrongPhone);
    }
    // id still holds the last ID tried. For example, if only tv_get_code is absent, the lookups
    // through tv_check succeed, id is R.id.tv_get_code, and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
