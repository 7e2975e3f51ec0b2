/*
 * Binds the layout view_crm_potential_detail_info2, whose root is a ShadowLayout, to twenty-five
 * typed child-view fields. inflate builds the tree and forwards its root to bind, and bind may
 * also be used on its own with an existing root. bind fetches each child by id in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming that id. Only
 * when every child is found does it call the private constructor. The returned object therefore
 * carries non-null, final references that stay pointed at the same views for as long as it lives.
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

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmPotentialDetailInfo2Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to ShadowLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Assigning the lookup result checks the declared class, so a view with this id that is not a
   * ShapeButton fails with ClassCastException instead of being stored.
   */
  @NonNull
  public final ShapeButton btnSaleBind;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSourceArrow;

  /**
   * The four divider fields are typed as plain View, so any view carrying their ids is accepted
   * without a class check.
   */
  @NonNull
  public final View layDividerGroup;

  @NonNull
  public final View layDividerPhone;

  @NonNull
  public final View layDividerSource;

  @NonNull
  public final View layDividerWechat;

  @NonNull
  public final LinearLayout layGroup;

  /**
   * Found among the root's descendants by id like the other children; it is not taken from the
   * root itself.
   */
  @NonNull
  public final LinearLayout layInfo1Frame;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final LinearLayout laySale;

  @NonNull
  public final LinearLayout laySource;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupKey;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCopy;

  @NonNull
  public final TextView tvPhoneKey;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleKey;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceKey;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatCopy;

  @NonNull
  public final TextView tvWechatKey;

  /**
   * Private and called only from bind; it copies the twenty-five checked views into final fields
   * with no further validation.
   */
  private ViewCrmPotentialDetailInfo2Binding(@NonNull ShadowLayout rootView,
      @NonNull ShapeButton btnSaleBind, @NonNull ImageView ivGroupArrow,
      @NonNull ImageView ivSourceArrow, @NonNull View layDividerGroup,
      @NonNull View layDividerPhone, @NonNull View layDividerSource,
      @NonNull View layDividerWechat, @NonNull LinearLayout layGroup,
      @NonNull LinearLayout layInfo1Frame, @NonNull LinearLayout layPhone,
      @NonNull LinearLayout laySale, @NonNull LinearLayout laySource,
      @NonNull LinearLayout layWechat, @NonNull TextView tvGroup, @NonNull TextView tvGroupKey,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneCopy, @NonNull TextView tvPhoneKey,
      @NonNull TextView tvSale, @NonNull TextView tvSaleKey, @NonNull TextView tvSource,
      @NonNull TextView tvSourceKey, @NonNull TextView tvWechat, @NonNull TextView tvWechatCopy,
      @NonNull TextView tvWechatKey) {
    this.rootView = rootView;
    this.btnSaleBind = btnSaleBind;
    this.ivGroupArrow = ivGroupArrow;
    this.ivSourceArrow = ivSourceArrow;
    this.layDividerGroup = layDividerGroup;
    this.layDividerPhone = layDividerPhone;
    this.layDividerSource = layDividerSource;
    this.layDividerWechat = layDividerWechat;
    this.layGroup = layGroup;
    this.layInfo1Frame = layInfo1Frame;
    this.layPhone = layPhone;
    this.laySale = laySale;
    this.laySource = laySource;
    this.layWechat = layWechat;
    this.tvGroup = tvGroup;
    this.tvGroupKey = tvGroupKey;
    this.tvPhone = tvPhone;
    this.tvPhoneCopy = tvPhoneCopy;
    this.tvPhoneKey = tvPhoneKey;
    this.tvSale = tvSale;
    this.tvSaleKey = tvSaleKey;
    this.tvSource = tvSource;
    this.tvSourceKey = tvSourceKey;
    this.tvWechat = tvWechat;
    this.tvWechatCopy = tvWechatCopy;
    this.tvWechatKey = tvWechatKey;
  }

  /**
   * Returns the same ShadowLayout that bind received, so adding it to a parent places the whole
   * bound tree.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the returned view is the layout's own root,
   * which bind needs; attaching, when requested, happens afterwards through addView. Calling this
   * with attachToParent true and a null parent throws at addView.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_potential_detail_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, and id is overwritten just before each one. When a
   * break fires, id still holds the failing id, which is how the error path names it. For example,
   * if lay_phone and tv_wechat_key are both missing, the lay_phone check breaks first and
   * tv_wechat_key is never examined.
   */
  @NonNull
  public static ViewCrmPotentialDetailInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break jumps past the return below to the error path, skipping all
    // remaining lookups.
    missingId: {
      id = R.id.btn_sale_bind;
      ShapeButton btnSaleBind = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleBind == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_source_arrow;
      ImageView ivSourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceArrow == null) {
        break missingId;
      }

      id = R.id.lay_divider_group;
      View layDividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (layDividerGroup == null) {
        break missingId;
      }

      id = R.id.lay_divider_phone;
      View layDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (layDividerPhone == null) {
        break missingId;
      }

      id = R.id.lay_divider_source;
      View layDividerSource = ViewBindings.findChildViewById(rootView, id);
      if (layDividerSource == null) {
        break missingId;
      }

      id = R.id.lay_divider_wechat;
      View layDividerWechat = ViewBindings.findChildViewById(rootView, id);
      if (layDividerWechat == null) {
        break missingId;
      }

      id = R.id.lay_group;
      LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      id = R.id.lay_info1_frame;
      LinearLayout layInfo1Frame = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1Frame == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_sale;
      LinearLayout laySale = ViewBindings.findChildViewById(rootView, id);
      if (laySale == null) {
        break missingId;
      }

      id = R.id.lay_source;
      LinearLayout laySource = ViewBindings.findChildViewById(rootView, id);
      if (laySource == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_key;
      TextView tvGroupKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupKey == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_copy;
      TextView tvPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCopy == null) {
        break missingId;
      }

      id = R.id.tv_phone_key;
      TextView tvPhoneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneKey == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_key;
      TextView tvSaleKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleKey == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_key;
      TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceKey == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_copy;
      TextView tvWechatCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCopy == null) {
        break missingId;
      }

      id = R.id.tv_wechat_key;
      TextView tvWechatKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatKey == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root cast happens here, last, so a
      // root of the wrong class is detected only after every child was found, and then as
      // ClassCastException rather than the missing-view error.
      return new ViewCrmPotentialDetailInfo2Binding((ShadowLayout) rootView, btnSaleBind,
          ivGroupArrow, ivSourceArrow, layDividerGroup, layDividerPhone, layDividerSource,
          layDividerWechat, layGroup, layInfo1Frame, layPhone, laySale, laySource, layWechat,
          tvGroup, tvGroupKey, tvPhone, tvPhoneCopy, tvPhoneKey, tvSale, tvSaleKey, tvSource,
          tvSourceKey, tvWechat, tvWechatCopy, tvWechatKey);
    }
    // Converts the failing id into its resource name, e.g. "com.brinorel.app:id/btn_sale_bind", so
    // the exception names the view. Resources.getResourceName resolves ids from R here, so the
    // lookup is expected to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
