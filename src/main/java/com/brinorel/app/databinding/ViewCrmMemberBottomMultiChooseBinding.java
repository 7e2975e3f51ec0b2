/*
 * Wraps the view_crm_member_bottom_multi_choose layout, rooted in a ShadowLayout, and exposes
 * twelve views: three LinearLayouts, a RecyclerView, a ShapeTextView, six TextViews and the root
 * itself again as layMulti. inflate builds the hierarchy, and bind looks up eleven descendants by
 * id, failing on the first one that is absent. layMulti is not searched because it is the root.
 * Only after all checks pass does the private constructor store the views.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmMemberBottomMultiChooseBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layAllocate;

  @NonNull
  public final LinearLayout layAllocateBtns;

  @NonNull
  public final LinearLayout layGroup;

  /**
   * Same object as the private rootView, so changes made through layMulti and through getRoot
   * affect one view.
   */
  @NonNull
  public final ShadowLayout layMulti;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvAllocateCancel;

  @NonNull
  public final ShapeTextView tvAllocateSale;

  @NonNull
  public final TextView tvAllocateTitle;

  @NonNull
  public final TextView tvAllocateTotal;

  @NonNull
  public final TextView tvGroupCancel;

  @NonNull
  public final TextView tvGroupTotal;

  @NonNull
  public final TextView tvGroupTotalPre;

  private ViewCrmMemberBottomMultiChooseBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layAllocate, @NonNull LinearLayout layAllocateBtns,
      @NonNull LinearLayout layGroup, @NonNull ShadowLayout layMulti, @NonNull RecyclerView rvGroups,
      @NonNull TextView tvAllocateCancel, @NonNull ShapeTextView tvAllocateSale,
      @NonNull TextView tvAllocateTitle, @NonNull TextView tvAllocateTotal,
      @NonNull TextView tvGroupCancel, @NonNull TextView tvGroupTotal,
      @NonNull TextView tvGroupTotalPre) {
    // rootView and layMulti receive the same reference from bind.
    this.rootView = rootView;
    this.layAllocate = layAllocate;
    this.layAllocateBtns = layAllocateBtns;
    this.layGroup = layGroup;
    this.layMulti = layMulti;
    this.rvGroups = rvGroups;
    this.tvAllocateCancel = tvAllocateCancel;
    this.tvAllocateSale = tvAllocateSale;
    this.tvAllocateTitle = tvAllocateTitle;
    this.tvAllocateTotal = tvAllocateTotal;
    this.tvGroupCancel = tvGroupCancel;
    this.tvGroupTotal = tvGroupTotal;
    this.tvGroupTotalPre = tvGroupTotalPre;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_member_bottom_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberBottomMultiChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break the message names the first missing
    // view in this order; without rv_groups and tv_group_total, the error cites rv_groups.
    missingId: {
      id = R.id.lay_allocate;
      LinearLayout layAllocate = ViewBindings.findChildViewById(rootView, id);
      if (layAllocate == null) {
        break missingId;
      }

      id = R.id.lay_allocate_btns;
      LinearLayout layAllocateBtns = ViewBindings.findChildViewById(rootView, id);
      if (layAllocateBtns == null) {
        break missingId;
      }

      id = R.id.lay_group;
      LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      // Bound by casting the root rather than by lookup, because findChildViewById searches only
      // the root's descendants and would not return the root itself. This step cannot break out,
      // and id still holds lay_group. A root of any other type throws ClassCastException here,
      // before the later lookups run.
      ShadowLayout layMulti = (ShadowLayout) rootView;

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_allocate_cancel;
      TextView tvAllocateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateCancel == null) {
        break missingId;
      }

      id = R.id.tv_allocate_sale;
      ShapeTextView tvAllocateSale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateSale == null) {
        break missingId;
      }

      id = R.id.tv_allocate_title;
      TextView tvAllocateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateTitle == null) {
        break missingId;
      }

      id = R.id.tv_allocate_total;
      TextView tvAllocateTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateTotal == null) {
        break missingId;
      }

      id = R.id.tv_group_cancel;
      TextView tvGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_total;
      TextView tvGroupTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotal == null) {
        break missingId;
      }

      id = R.id.tv_group_total_pre;
      TextView tvGroupTotalPre = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotalPre == null) {
        break missingId;
      }

      // The root is cast again to the type already checked for layMulti, so this cast cannot fail
      // at this point.
      return new ViewCrmMemberBottomMultiChooseBinding((ShadowLayout) rootView, layAllocate,
          layAllocateBtns, layGroup, layMulti, rvGroups, tvAllocateCancel, tvAllocateSale,
          tvAllocateTitle, tvAllocateTotal, tvGroupCancel, tvGroupTotal, tvGroupTotalPre);
    }
    // Reached only through a break, so id is always one of the eleven searched ids and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
