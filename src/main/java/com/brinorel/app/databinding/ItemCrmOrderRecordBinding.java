/*
 * Binds the item_crm_order_record layout: a RelativeLayout row with timeline line segments, a
 * shadowed right panel, and text views for money, planned and real times with their labels, status
 * and times. inflate builds the root, optionally under a parent, and forwards it to bind. bind
 * takes the root as layItem and resolves the other children by id in a fixed order. It builds the
 * binding only when every child is found; otherwise it throws with the first missing id's resource
 * name. getRoot and layItem return the same view.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

/**
 * Immutable after construction: every view field is final and set once by the private constructor.
 */
public final class ItemCrmOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Points at the root, not a child, because bind assigns it from the cast root.
   */
  @NonNull
  public final RelativeLayout layItem;

  /**
   * lay_line_bottom, lay_line_bottom2, lay_line_center and lay_line_top are all required by bind,
   * so a layout that omits any one of them fails to bind.
   */
  @NonNull
  public final ShapeView layLineBottom;

  @NonNull
  public final ShapeView layLineBottom2;

  @NonNull
  public final ShapeView layLineCenter;

  @NonNull
  public final ShapeView layLineTop;

  @NonNull
  public final ShadowLayout layRight;

  @NonNull
  public final ShapeLinearLayout layTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPlanTime;

  /**
   * Paired with tvPlanTime; bind requires the label view as well as the value view, and the same
   * holds for the real-time pair.
   */
  @NonNull
  public final TextView tvPlanTimeKey;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvRealTimeKey;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimes;

  /**
   * Only bind calls this, after fourteen lookups and one root cast have all produced views.
   */
  private ItemCrmOrderRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layItem,
      @NonNull ShapeView layLineBottom, @NonNull ShapeView layLineBottom2,
      @NonNull ShapeView layLineCenter, @NonNull ShapeView layLineTop,
      @NonNull ShadowLayout layRight, @NonNull ShapeLinearLayout layTop, @NonNull TextView tvMoney,
      @NonNull TextView tvPlanTime, @NonNull TextView tvPlanTimeKey, @NonNull TextView tvRealTime,
      @NonNull TextView tvRealTimeKey, @NonNull TextView tvStatus, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layItem = layItem;
    this.layLineBottom = layLineBottom;
    this.layLineBottom2 = layLineBottom2;
    this.layLineCenter = layLineCenter;
    this.layLineTop = layLineTop;
    this.layRight = layRight;
    this.layTop = layTop;
    this.tvMoney = tvMoney;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTimeKey = tvPlanTimeKey;
    this.tvRealTime = tvRealTime;
    this.tvRealTimeKey = tvRealTimeKey;
    this.tvStatus = tvStatus;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it generate layout params, while attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_crm_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmOrderRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Each lookup stores its id before searching, so the break carries the id that failed; with
    // lay_line_top and tv_status both missing, the error names lay_line_top because it is checked
    // first.
    missingId: {
      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // id is not reassigned here, so this step cannot produce a missing-id error, only a
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.lay_line_bottom;
      ShapeView layLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (layLineBottom == null) {
        break missingId;
      }

      id = R.id.lay_line_bottom2;
      ShapeView layLineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layLineBottom2 == null) {
        break missingId;
      }

      id = R.id.lay_line_center;
      ShapeView layLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (layLineCenter == null) {
        break missingId;
      }

      id = R.id.lay_line_top;
      ShapeView layLineTop = ViewBindings.findChildViewById(rootView, id);
      if (layLineTop == null) {
        break missingId;
      }

      id = R.id.lay_right;
      // The generic lookup's assignment throws ClassCastException if lay_right is a different view
      // class rather than a ShadowLayout.
      ShadowLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_time_key;
      TextView tvPlanTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_real_time;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_real_time_key;
      TextView tvRealTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new ItemCrmOrderRecordBinding((RelativeLayout) rootView, layBottom, layItem,
          layLineBottom, layLineBottom2, layLineCenter, layLineTop, layRight, layTop, tvMoney,
          tvPlanTime, tvPlanTimeKey, tvRealTime, tvRealTimeKey, tvStatus, tvTimes);
    }
    // getResourceName returns the package, type and entry, so the message reads like Missing
    // required view with ID: com.brinorel.app:id/tv_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
