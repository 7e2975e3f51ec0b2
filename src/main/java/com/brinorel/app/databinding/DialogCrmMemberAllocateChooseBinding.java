/*
 * Holds typed references to the views of the member-allocation chooser dialog, built from
 * R.layout.dialog_crm_member_allocate_choose. The inflate overloads create the view tree and call
 * bind, which checks the six child ids and passes the found views to the private constructor. The
 * root view plays two roles: it is both rootView and layDialog, so both fields point to the same
 * ShadowLayout.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class DialogCrmMemberAllocateChooseBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final View layDivider;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogCrmMemberAllocateChooseBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layDialog, @NonNull View layDivider, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.layDivider = layDivider;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmMemberAllocateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMemberAllocateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps root as the inflated layout's own
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_crm_member_allocate_choose, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMemberAllocateChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root of another type ends in a
      // ClassCastException instead of the missing-view message below.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrmMemberAllocateChooseBinding((ShadowLayout) rootView, layDialog, layDivider,
          rvList, tvCancel, tvConfirm, tvInfo, tvTitle);
    }
    // Reached only through a break, so id names the first required view in the lookup order that
    // was not found, for example com.brinorel.app:id/rv_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
