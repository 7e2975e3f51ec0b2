/*
 * Inflates or wraps the fragment_home_user layout and holds references to its RelativeLayout root
 * and twelve descendant views. Callers use an inflate overload, which builds the tree and passes
 * it to bind, or call bind directly on an existing tree. bind resolves every required view once
 * and throws if any is absent, so every public field of a constructed instance is non-null. After
 * construction an instance only holds these references and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brinorel.app.R;
import com.brinorel.app.common.view.ViewHomeUserMenuItem;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ViewHomeUserMenuItem layMenuLogout;

  @NonNull
  public final ViewHomeUserMenuItem layMenuSetting;

  @NonNull
  public final ViewHomeUserMenuItem layMenuVersion;

  @NonNull
  public final LinearLayout layRole;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ShapeView layTopBg;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvRole;

  /**
   * Private so that instances come only from bind, which has already null-checked every reference;
   * the constructor itself checks nothing.
   */
  private FragmentHomeUserBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivRole, @NonNull ViewHomeUserMenuItem layMenuLogout,
      @NonNull ViewHomeUserMenuItem layMenuSetting, @NonNull ViewHomeUserMenuItem layMenuVersion,
      @NonNull LinearLayout layRole, @NonNull TitleView layTitle, @NonNull ShapeView layTopBg,
      @NonNull NestedScrollView sv, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull ShapeTextView tvRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRole = ivRole;
    this.layMenuLogout = layMenuLogout;
    this.layMenuSetting = layMenuSetting;
    this.layMenuVersion = layMenuVersion;
    this.layRole = layRole;
    this.layTitle = layTitle;
    this.layTopBg = layTopBg;
    this.sv = sv;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return the parent instead
    // of this layout's root, and bind would then cast the wrong view. Attaching happens through
    // addView below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labelled block: every failed lookup breaks out to the error path, and success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when none has the id; a view of a different class fails with
      // ClassCastException at this assignment.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lay_menu_logout;
      ViewHomeUserMenuItem layMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (layMenuLogout == null) {
        break missingId;
      }

      id = R.id.lay_menu_setting;
      ViewHomeUserMenuItem layMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (layMenuSetting == null) {
        break missingId;
      }

      id = R.id.lay_menu_version;
      ViewHomeUserMenuItem layMenuVersion = ViewBindings.findChildViewById(rootView, id);
      if (layMenuVersion == null) {
        break missingId;
      }

      id = R.id.lay_role;
      LinearLayout layRole = ViewBindings.findChildViewById(rootView, id);
      if (layRole == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      ShapeView layTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layTopBg == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ShapeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException
      // after all lookups have succeeded.
      return new FragmentHomeUserBinding((RelativeLayout) rootView, ivAvatar, ivRole, layMenuLogout,
          layMenuSetting, layMenuVersion, layRole, layTitle, layTopBg, sv, tvName, tvPhone, tvRole);
    }
    // Example: if tv_phone is absent, the first ten lookups succeed, id is still R.id.tv_phone at
    // the break, and the message ends with a name of the form <package>:id/tv_phone. Only the
    // first missing id in this lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
