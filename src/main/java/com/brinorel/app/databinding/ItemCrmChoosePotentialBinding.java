/*
 * Binds the item_crm_choose_potential layout: a LinearLayout root with a RoundedImageView avatar,
 * a divider view and a name TextView. inflate builds the tree without attaching it inside the
 * inflater, optionally adds it to the parent, and then passes it to bind. bind returns a binding
 * only when all three ids are found beneath the root.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.brinorel.app.R;

public final class ItemCrmChoosePotentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final View layDivider;

  @NonNull
  public final TextView tvName;

  private ItemCrmChoosePotentialBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull View layDivider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layDivider = layDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmChoosePotentialBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmChoosePotentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_choose_potential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmChoosePotentialBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, divider, then name, and the first one that returns null decides
    // which id the exception reports.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout.
      return new ItemCrmChoosePotentialBinding((LinearLayout) rootView, ivAvatar, layDivider,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
