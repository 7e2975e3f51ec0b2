/*
 * Gathers typed references to the views of the member detail layout, rooted in a RelativeLayout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up each of the thirteen child
 * views by id and throws as soon as one is absent. Once an instance exists, every public field is
 * final and non-null, and getRoot returns the same RelativeLayout that bind received.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.hw.base.widget.FixedAppBarLayout;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;
import com.brinorel.app.crm.view.ViewCrmMemberDetailInfo1;
import com.brinorel.app.crm.view.ViewCrmMemberDetailInfo2;
import com.brinorel.app.crm.view.ViewCrmMemberDetailMoney;
import com.brinorel.app.crm.view.ViewCrmMemberDetailOrders;
import com.brinorel.app.crm.view.ViewCrmMemberDetailPets;

public final class ActivityCrmMemberDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy, reachable only through getRoot. It is typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnAddRecord;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final ShadowLayout layBottom;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ViewCrmMemberDetailInfo1 layInfo1;

  @NonNull
  public final ViewCrmMemberDetailInfo2 layInfo2;

  /**
   * This is the same custom view type that the member money screen binds as its top section.
   */
  @NonNull
  public final ViewCrmMemberDetailMoney layMoney;

  @NonNull
  public final ViewCrmMemberDetailOrders layOrders;

  @NonNull
  public final ViewCrmMemberDetailPets layPets;

  @NonNull
  public final TitleView layTitle;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layTopBg;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references without checking them again.
   */
  private ActivityCrmMemberDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnAddRecord, @NonNull FixedAppBarLayout layAppBar,
      @NonNull ShadowLayout layBottom, @NonNull CoordinatorLayout layContent,
      @NonNull ViewCrmMemberDetailInfo1 layInfo1, @NonNull ViewCrmMemberDetailInfo2 layInfo2,
      @NonNull ViewCrmMemberDetailMoney layMoney, @NonNull ViewCrmMemberDetailOrders layOrders,
      @NonNull ViewCrmMemberDetailPets layPets, @NonNull TitleView layTitle, @NonNull View layTopBg,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.btnAddRecord = btnAddRecord;
    this.layAppBar = layAppBar;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.layInfo1 = layInfo1;
    this.layInfo2 = layInfo2;
    this.layMoney = layMoney;
    this.layOrders = layOrders;
    this.layPets = layPets;
    this.layTitle = layTitle;
    this.layTopBg = layTopBg;
    this.rvBase = rvBase;
    this.tvRecordTitle = tvRecordTitle;
  }

  /**
   * Returns the stored root instance on every call; it never inflates anything new.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against a container, and nothing is attached.
   */
  @NonNull
  public static ActivityCrmMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it. When
   * parent is given and attachToParent is false, parent only supplies layout parameters for the
   * root.
   */
  @NonNull
  public static ActivityCrmMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and attaching happens by hand below. That way the
    // layout's own root, not parent, is what reaches bind and its cast.
    View root = inflater.inflate(R.layout.activity_crm_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as every required id exists below it. A view with
   * the right id but an incompatible class throws ClassCastException at its assignment, because
   * the lookup's generic result is cast to the local's type.
   */
  @NonNull
  public static ActivityCrmMemberDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are checked in the order written here, so when several are missing the exception names
    // the earliest. For example, with lay_pets and rv_base both absent, the message names
    // lay_pets.
    missingId: {
      id = R.id.btn_add_record;
      // findChildViewById searches beneath rootView and returns null when nothing matches; it does
      // not throw.
      ShapeButton btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_info1;
      ViewCrmMemberDetailInfo1 layInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1 == null) {
        break missingId;
      }

      id = R.id.lay_info2;
      ViewCrmMemberDetailInfo2 layInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo2 == null) {
        break missingId;
      }

      id = R.id.lay_money;
      ViewCrmMemberDetailMoney layMoney = ViewBindings.findChildViewById(rootView, id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.lay_orders;
      ViewCrmMemberDetailOrders layOrders = ViewBindings.findChildViewById(rootView, id);
      if (layOrders == null) {
        break missingId;
      }

      id = R.id.lay_pets;
      ViewCrmMemberDetailPets layPets = ViewBindings.findChildViewById(rootView, id);
      if (layPets == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top_bg;
      // Any View subclass satisfies this lookup, so the XML can use any widget for lay_top_bg.
      View layTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layTopBg == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The RelativeLayout cast is the
      // final check, so a root of another class fails with ClassCastException rather than with the
      // missing-view message.
      return new ActivityCrmMemberDetailBinding((RelativeLayout) rootView, btnAddRecord,
          layAppBar, layBottom, layContent, layInfo1, layInfo2, layMoney, layOrders, layPets,
          layTitle, layTopBg, rvBase, tvRecordTitle);
    }
    // Reached only through a break, with id still holding the first missing view. getResourceName
    // gives the package:type/entry form, so a missing rv_base yields a name ending in id/rv_base.
    // The local String can reuse the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view as a NullPointerException, so only handlers for
    // that type, or a supertype, will intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
