/*
 * Wraps the layout view_crm_order_detail_top in an object that holds a typed reference to each of
 * its twelve named child views and to its ShadowLayout root. Callers either inflate the layout
 * through one of the inflate methods, which hand the new root to bind, or pass an already inflated
 * root straight to bind. bind looks up every child by id and fails with a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it call the private
 * constructor, so each public field of a returned instance is non-null and fixed for the object's
 * lifetime.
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

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmOrderDetailTopBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind casts the view it receives
   * to ShadowLayout before it is stored here.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed only as View, so the lookup for this id accepts any view class; the other fields require
   * their declared class when the lookup result is assigned.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layInfoLine1;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvMoneyContinue;

  @NonNull
  public final TextView tvMoneyFirst;

  @NonNull
  public final TextView tvMoneyTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvPet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance; it stores the already checked views
   * without any further test.
   */
  private ViewCrmOrderDetailTopBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivStatus,
      @NonNull View layDivider, @NonNull LinearLayout layInfoLine1, @NonNull LinearLayout layName,
      @NonNull LinearLayout layTop, @NonNull TextView tvMoneyContinue,
      @NonNull TextView tvMoneyFirst, @NonNull TextView tvMoneyTotal, @NonNull TextView tvName,
      @NonNull ShapeTextView tvPet, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layDivider = layDivider;
    this.layInfoLine1 = layInfoLine1;
    this.layName = layName;
    this.layTop = layTop;
    this.tvMoneyContinue = tvMoneyContinue;
    this.tvMoneyFirst = tvMoneyFirst;
    this.tvMoneyTotal = tvMoneyTotal;
    this.tvName = tvName;
    this.tvPet = tvPet;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and attaches nothing, so the caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static ViewCrmOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters and the
   * inflater returns the layout's own root rather than parent, which bind needs. The root is then
   * added by hand; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ViewCrmOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_order_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in field-name order, and sets id before every lookup so that on a
   * break it still holds the id that failed. With both tv_name and tv_time missing, the checks
   * stop at tv_name and the message names only that one. A root that is not a ShadowLayout passes
   * the lookups but fails the cast below with ClassCastException.
   */
  @NonNull
  public static ViewCrmOrderDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block, skips the return and lands on the error path after it.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_info_line1;
      LinearLayout layInfoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfoLine1 == null) {
        break missingId;
      }

      id = R.id.lay_name;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_money_continue;
      TextView tvMoneyContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyContinue == null) {
        break missingId;
      }

      id = R.id.tv_money_first;
      TextView tvMoneyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFirst == null) {
        break missingId;
      }

      id = R.id.tv_money_total;
      TextView tvMoneyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pet;
      ShapeTextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ViewCrmOrderDetailTopBinding((ShadowLayout) rootView, ivStatus, layDivider,
          layInfoLine1, layName, layTop, tvMoneyContinue, tvMoneyFirst, tvMoneyTotal, tvName, tvPet,
          tvProgress, tvTime);
    }
    // Resolves the full resource name, e.g. "com.brinorel.app:id/tv_time", so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
