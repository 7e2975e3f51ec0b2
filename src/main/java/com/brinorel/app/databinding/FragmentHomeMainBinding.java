/*
 * Inflates the home main fragment layout and binds fifteen child views into final fields, among
 * them a title bar, a site logo and label, a site switch control, a menu list and an empty-state
 * group. Both inflate overloads end in bind, which resolves the fifteen IDs in field order and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. The root
 * is cast to ShapeRelativeLayout only after every child is found. The binding keeps references
 * only and sets no content or visibility, so toggling between the menu list and the empty-state
 * views is left to the code that holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;
import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brinorel.app.R;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ShapeRelativeLayout.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnSiteSwitch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ShapedImageView ivSiteLogo;

  @NonNull
  public final ImageView ivSiteSwitch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layMenus;

  @NonNull
  public final LinearLayout laySite;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteSwitch;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentHomeMainBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeLinearLayout btnSiteSwitch, @NonNull ImageView ivEmpty,
      @NonNull ShapedImageView ivSiteLogo, @NonNull ImageView ivSiteSwitch,
      @NonNull ImageView ivTopBg, @NonNull ShapeLinearLayout layBottom,
      @NonNull LinearLayout layEmpty, @NonNull LinearLayout layMenus, @NonNull LinearLayout laySite,
      @NonNull TitleView layTitle, @NonNull RecyclerView rvMenu, @NonNull TextView tvEmpty,
      @NonNull TextView tvMenu, @NonNull TextView tvSite, @NonNull TextView tvSiteSwitch) {
    this.rootView = rootView;
    this.btnSiteSwitch = btnSiteSwitch;
    this.ivEmpty = ivEmpty;
    this.ivSiteLogo = ivSiteLogo;
    this.ivSiteSwitch = ivSiteSwitch;
    this.ivTopBg = ivTopBg;
    this.layBottom = layBottom;
    this.layEmpty = layEmpty;
    this.layMenus = layMenus;
    this.laySite = laySite;
    this.layTitle = layTitle;
    this.rvMenu = rvMenu;
    this.tvEmpty = tvEmpty;
    this.tvMenu = tvMenu;
    this.tvSite = tvSite;
    this.tvSiteSwitch = tvSiteSwitch;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes take effect only once the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the new root; the parent still supplies the
    // LayoutParams type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers must pass
    // a parent whenever they attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the fifteen lookups, so after a break it holds the failed
    // one; for example, if the first five views are found but lay_bottom is missing, the message
    // names lay_bottom and the nine later IDs are never searched.
    missingId: {
      id = R.id.btn_site_switch;
      ShapeLinearLayout btnSiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSiteSwitch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_site_logo;
      ShapedImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = R.id.iv_site_switch;
      ImageView ivSiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteSwitch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      // The same R.id.lay_bottom constant is bound as a LinearLayout in the breed dialog binding;
      // the cast type comes from this layout, so a different view type under that ID here would
      // fail with a ClassCastException.
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_menus;
      LinearLayout layMenus = ViewBindings.findChildViewById(rootView, id);
      if (layMenus == null) {
        break missingId;
      }

      id = R.id.lay_site;
      LinearLayout laySite = ViewBindings.findChildViewById(rootView, id);
      if (laySite == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      // The lookup order follows the field order, not the position of the views in the layout.
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_switch;
      TextView tvSiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ShapeRelativeLayout cast on the root is the
      // last check that can fail.
      return new FragmentHomeMainBinding((ShapeRelativeLayout) rootView, btnSiteSwitch, ivEmpty,
          ivSiteLogo, ivSiteSwitch, ivTopBg, layBottom, layEmpty, layMenus, laySite, layTitle,
          rvMenu, tvEmpty, tvMenu, tvSite, tvSiteSwitch);
    }
    // Only a break reaches this line, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
