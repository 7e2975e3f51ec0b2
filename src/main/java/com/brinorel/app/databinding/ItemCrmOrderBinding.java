/*
 * Binds the item_crm_order layout: a ShadowLayout root wrapping the order row's icons, divider,
 * containers and text views. inflate creates the root under the optional parent and passes it to
 * bind, which resolves the ten children one by one in a fixed order. The binding is built only
 * when every lookup finds a view; the first missing one aborts with its resource name. The root is
 * not exposed as a public field and is reached only through getRoot.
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

/**
 * Holds one order row; every field is final and non-null once bind returns.
 */
public final class ItemCrmOrderBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as plain View, so bind accepts any view class under lay_divider.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvPet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, with each of the ten children already found.
   */
  private ItemCrmOrderBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStatus, @NonNull View layDivider, @NonNull LinearLayout layName,
      @NonNull LinearLayout layTop, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull ShapeTextView tvPet, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.layDivider = layDivider;
    this.layName = layName;
    this.layTop = layTop;
    this.tvMoney = tvMoney;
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

  @NonNull
  public static ItemCrmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; attaching follows
    // through addView when requested.
    View root = inflater.inflate(R.layout.item_crm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemCrmOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the listed order, so if both tv_money and tv_time are missing, the exception
    // names tv_money.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pet;
      // The lookup returns a generic type, so if tv_pet is an ordinary TextView the assignment
      // fails with ClassCastException rather than a missing-id error.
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

      // The root is cast to ShadowLayout only here, after all lookups succeed, so a wrong root
      // type is noticed last.
      return new ItemCrmOrderBinding((ShadowLayout) rootView, ivArrow, ivStatus, layDivider, layName,
          layTop, tvMoney, tvName, tvPet, tvProgress, tvTime);
    }
    // Reached only through a break; id is the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
