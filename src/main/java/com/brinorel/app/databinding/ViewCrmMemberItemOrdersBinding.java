/*
 * Binds an orders card whose root is a RelativeLayout to eleven child views. These are an arrow,
 * an all-orders row, a divider, and two parallel order slots, each with its own layout, title,
 * progress text and status label. Creation always runs through bind, directly or via inflate. bind
 * checks each id in a fixed order and throws on the first one that is missing, so any instance it
 * returns holds eleven non-null views. The fields are final, so the views behind each slot stay
 * the same for the life of the binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ViewCrmMemberItemOrdersBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout to match the cast in bind; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layAllOrders;

  /**
   * Declared as plain View, so any view type under this id is accepted and no type mismatch can
   * occur for it.
   */
  @NonNull
  public final View layDivider;

  /**
   * The two slots are separate suffix-matched fields rather than a list: slot 1 is layOrder1,
   * tvTitle1, tvProgress1 and tvStatus1, and slot 2 mirrors it with the suffix 2.
   */
  @NonNull
  public final ShapeLinearLayout layOrder1;

  @NonNull
  public final ShapeLinearLayout layOrder2;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final ShapeTextView tvStatus1;

  @NonNull
  public final ShapeTextView tvStatus2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, and called only from bind once all eleven lookups have returned views.
   */
  private ViewCrmMemberItemOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout layAllOrders, @NonNull View layDivider,
      @NonNull ShapeLinearLayout layOrder1, @NonNull ShapeLinearLayout layOrder2,
      @NonNull TextView tvProgress1, @NonNull TextView tvProgress2, @NonNull ShapeTextView tvStatus1,
      @NonNull ShapeTextView tvStatus2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layAllOrders = layAllOrders;
    this.layDivider = layDivider;
    this.layOrder1 = layOrder1;
    this.layOrder2 = layOrder2;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, so bind receives the layout's own root. A
    // true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.view_crm_member_item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberItemOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was absent.
    // With eleven lookups in sequence, only the first absent id in this order is ever reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lay_all_orders;
      LinearLayout layAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (layAllOrders == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_order1;
      ShapeLinearLayout layOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (layOrder1 == null) {
        break missingId;
      }

      id = R.id.lay_order2;
      ShapeLinearLayout layOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (layOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      ShapeTextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      ShapeTextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ViewCrmMemberItemOrdersBinding((RelativeLayout) rootView, ivMore, layAllOrders,
          layDivider, layOrder1, layOrder2, tvProgress1, tvProgress2, tvStatus1, tvStatus2, tvTitle1,
          tvTitle2);
    }
    // Only a break reaches here; the id is turned into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
