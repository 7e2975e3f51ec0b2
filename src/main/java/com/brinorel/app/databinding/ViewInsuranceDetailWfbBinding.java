/*
 * Binds the view_insurance_detail_wfb layout to ten typed, final fields. Each inflate overload
 * builds the layout and hands its root to bind. bind looks up each child by id in a fixed order
 * and constructs the binding only when all ten are found. A missing id stops the search at that
 * point and raises a NullPointerException naming the resource.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.R;

public final class ViewInsuranceDetailWfbBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWfbEmpty;

  @NonNull
  public final LinearLayout layWfbEmpty;

  /**
   * This is the only field declared as a ShapeLinearLayout, while the root here is a plain
   * LinearLayout; the layout must use that class, or a subclass, under lay_wfb_info.
   */
  @NonNull
  public final ShapeLinearLayout layWfbInfo;

  @NonNull
  public final LinearLayout layWfbNo;

  @NonNull
  public final TextView tvWfb;

  @NonNull
  public final TextView tvWfbEmpty;

  @NonNull
  public final TextView tvWfbNo;

  @NonNull
  public final TextView tvWfbNoKey;

  @NonNull
  public final TextView tvWfbTime;

  @NonNull
  public final TextView tvWfbTimeKey;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * receives has already passed a null check.
   */
  private ViewInsuranceDetailWfbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWfbEmpty, @NonNull LinearLayout layWfbEmpty,
      @NonNull ShapeLinearLayout layWfbInfo, @NonNull LinearLayout layWfbNo, @NonNull TextView tvWfb,
      @NonNull TextView tvWfbEmpty, @NonNull TextView tvWfbNo, @NonNull TextView tvWfbNoKey,
      @NonNull TextView tvWfbTime, @NonNull TextView tvWfbTimeKey) {
    this.rootView = rootView;
    this.ivWfbEmpty = ivWfbEmpty;
    this.layWfbEmpty = layWfbEmpty;
    this.layWfbInfo = layWfbInfo;
    this.layWfbNo = layWfbNo;
    this.tvWfb = tvWfb;
    this.tvWfbEmpty = tvWfbEmpty;
    this.tvWfbNo = tvWfbNo;
    this.tvWfbNoKey = tvWfbNoKey;
    this.tvWfbTime = tvWfbTime;
    this.tvWfbTimeKey = tvWfbTimeKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuranceDetailWfbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceDetailWfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflation never attaches the root; parent,
    // if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_insurance_detail_wfb, parent, false);
    // Attaching is done by hand and needs a non-null parent; a null parent with true throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceDetailWfbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // For example, if iv_wfb_empty is found but lay_wfb_empty is not, the break leaves id at
    // R.id.lay_wfb_empty, the remaining eight lookups are skipped, and the exception names
    // lay_wfb_empty.
    missingId: {
      id = R.id.iv_wfb_empty;
      ImageView ivWfbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivWfbEmpty == null) {
        break missingId;
      }

      id = R.id.lay_wfb_empty;
      LinearLayout layWfbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layWfbEmpty == null) {
        break missingId;
      }

      id = R.id.lay_wfb_info;
      ShapeLinearLayout layWfbInfo = ViewBindings.findChildViewById(rootView, id);
      if (layWfbInfo == null) {
        break missingId;
      }

      id = R.id.lay_wfb_no;
      LinearLayout layWfbNo = ViewBindings.findChildViewById(rootView, id);
      if (layWfbNo == null) {
        break missingId;
      }

      id = R.id.tv_wfb;
      TextView tvWfb = ViewBindings.findChildViewById(rootView, id);
      if (tvWfb == null) {
        break missingId;
      }

      id = R.id.tv_wfb_empty;
      TextView tvWfbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWfbEmpty == null) {
        break missingId;
      }

      id = R.id.tv_wfb_no;
      TextView tvWfbNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWfbNo == null) {
        break missingId;
      }

      id = R.id.tv_wfb_no_key;
      TextView tvWfbNoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWfbNoKey == null) {
        break missingId;
      }

      id = R.id.tv_wfb_time;
      TextView tvWfbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWfbTime == null) {
        break missingId;
      }

      id = R.id.tv_wfb_time_key;
      TextView tvWfbTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWfbTimeKey == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to LinearLayout only here.
      return new ViewInsuranceDetailWfbBinding((LinearLayout) rootView, ivWfbEmpty, layWfbEmpty,
          layWfbInfo, layWfbNo, tvWfb, tvWfbEmpty, tvWfbNo, tvWfbNoKey, tvWfbTime, tvWfbTimeKey);
    }
    // Turns the numeric id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
