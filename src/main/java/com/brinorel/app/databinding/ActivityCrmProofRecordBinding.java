/*
 * Wraps the activity_crm_proof_record layout so callers reach its eight named child views through
 * final fields instead of repeated lookups. Both inflate methods end in bind, and bind can also be
 * called on a view that is already inflated. bind finds each child by id and stops at the first
 * one that is absent. Otherwise it passes all eight, with the root cast to LinearLayout, to the
 * private constructor. An instance holds no other state and never changes after construction.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;

public final class ActivityCrmProofRecordBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnRestart;

  @NonNull
  public final ShapeButton btnStart;

  @NonNull
  public final ShapeView ivDot;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final PreviewView layPreview;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final FrameLayout layWeb;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, so every argument has already passed its null check. The parameter order
   * must match the call at the end of bind.
   */
  private ActivityCrmProofRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnRestart, @NonNull ShapeButton btnStart, @NonNull ShapeView ivDot,
      @NonNull LinearLayout layBottom, @NonNull PreviewView layPreview,
      @NonNull TitleView layTitle, @NonNull FrameLayout layWeb, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.ivDot = ivDot;
    this.layBottom = layBottom;
    this.layPreview = layPreview;
    this.layTitle = layTitle;
    this.layWeb = layWeb;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmProofRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmProofRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and bind searches that root. A non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_crm_proof_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmProofRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the last id tried, so the message names the first missing view. If
    // lay_preview were absent, the four lookups before it would succeed, id would stay
    // R.id.lay_preview, and control would jump past the return.
    missingId: {
      id = R.id.btn_restart;
      ShapeButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ShapeButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ShapeView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_preview;
      PreviewView layPreview = ViewBindings.findChildViewById(rootView, id);
      if (layPreview == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_web;
      FrameLayout layWeb = ViewBindings.findChildViewById(rootView, id);
      if (layWeb == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityCrmProofRecordBinding((LinearLayout) rootView, btnRestart, btnStart, ivDot,
          layBottom, layPreview, layTitle, layWeb, tvTime);
    }
    // getResourceName turns the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
