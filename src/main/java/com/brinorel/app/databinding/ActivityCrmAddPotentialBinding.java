/*
 * Inflates the activity_crm_add_potential layout, or wraps one already inflated, and exposes typed
 * references to its 31 identified children: a commit button, four inputs, two arrow icons, eleven
 * containers and dividers, a title and thirteen labels. Both inflate overloads funnel into bind.
 * bind looks up every child in the same order as the fields and calls the private constructor only
 * once all are found, so callers can use any field without null checks. A missing child stops the
 * lookups and raises a NullPointerException that names its resource id.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.brinorel.app.R;

public final class ActivityCrmAddPotentialBinding implements ViewBinding {
  /**
   * Not public; callers reach the root only through getRoot, which returns it already typed as
   * LinearLayout so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a ShapeButton. The assignment in bind casts the lookup result, so a view of another
   * class under btn_commit throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Unlike the other three inputs, this one must be a ShapeEditText, so layout changes to
   * et_remark have to keep that class.
   */
  @NonNull
  public final ShapeEditText etRemark;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ImageView ivGenderArrow;

  @NonNull
  public final ImageView ivSourceArrow;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContact;

  /**
   * Declared as a plain View, so any view class under lay_divider satisfies the lookup; the same
   * holds for laySourceDivider.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layGender;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final LinearLayout laySource;

  @NonNull
  public final View laySourceDivider;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactStar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameStar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceValue;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWechat;

  /**
   * Takes the root plus 31 children by position. Thirteen of them are TextViews and several are
   * LinearLayouts, so a swapped argument still compiles and silently binds the wrong view. The
   * parameter order matches the field order and the lookup order in bind, which keeps the three
   * lists easy to compare.
   */
  private ActivityCrmAddPotentialBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ShapeEditText etRemark, @NonNull EditText etWechat, @NonNull ImageView ivGenderArrow,
      @NonNull ImageView ivSourceArrow, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layContact, @NonNull View layDivider, @NonNull LinearLayout layGender,
      @NonNull LinearLayout layName, @NonNull LinearLayout layPhone, @NonNull LinearLayout laySource,
      @NonNull View laySourceDivider, @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layWechat, @NonNull TextView tvBottom, @NonNull TextView tvContact,
      @NonNull TextView tvContactStar, @NonNull TextView tvGender, @NonNull TextView tvGenderValue,
      @NonNull TextView tvName, @NonNull TextView tvNameStar, @NonNull TextView tvPhone,
      @NonNull TextView tvRemark, @NonNull TextView tvSource, @NonNull TextView tvSourceValue,
      @NonNull TextView tvTop, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.etWechat = etWechat;
    this.ivGenderArrow = ivGenderArrow;
    this.ivSourceArrow = ivSourceArrow;
    this.layBottom = layBottom;
    this.layContact = layContact;
    this.layDivider = layDivider;
    this.layGender = layGender;
    this.layName = layName;
    this.layPhone = layPhone;
    this.laySource = laySource;
    this.laySourceDivider = laySourceDivider;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.layWechat = layWechat;
    this.tvBottom = tvBottom;
    this.tvContact = tvContact;
    this.tvContactStar = tvContactStar;
    this.tvGender = tvGender;
    this.tvGenderValue = tvGenderValue;
    this.tvName = tvName;
    this.tvNameStar = tvNameStar;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvSource = tvSource;
    this.tvSourceValue = tvSourceValue;
    this.tvTop = tvTop;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so inflate's result and getRoot agree; on the
    // attaching path it is already a child of parent.
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddPotentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddPotentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout params, and the
    // addView below attaches the same root that bind then wraps.
    View root = inflater.inflate(R.layout.activity_crm_add_potential, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddPotentialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all 31 checks. Each step assigns id before looking
    // it up, so when a lookup yields null the break leaves id holding that view's id.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      ShapeEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.iv_gender_arrow;
      ImageView ivGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderArrow == null) {
        break missingId;
      }

      id = R.id.iv_source_arrow;
      ImageView ivSourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceArrow == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_contact;
      LinearLayout layContact = ViewBindings.findChildViewById(rootView, id);
      if (layContact == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_gender;
      LinearLayout layGender = ViewBindings.findChildViewById(rootView, id);
      if (layGender == null) {
        break missingId;
      }

      id = R.id.lay_name;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_source;
      LinearLayout laySource = ViewBindings.findChildViewById(rootView, id);
      if (laySource == null) {
        break missingId;
      }

      id = R.id.lay_source_divider;
      View laySourceDivider = ViewBindings.findChildViewById(rootView, id);
      if (laySourceDivider == null) {
        break missingId;
      }

      // If lay_title is missing, the 15 earlier lookups have already run and the 15 later ones are
      // skipped; the error names lay_title.
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      // The TextView lookups run after all containers, so a missing container is reported before
      // any missing label.
      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_star;
      TextView tvContactStar = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStar == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_star;
      TextView tvNameStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_value;
      TextView tvSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor call below proves all 31 lookups
      // returned a view.
      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found. A root of another
      // class passes all the child checks and then throws ClassCastException.
      return new ActivityCrmAddPotentialBinding((LinearLayout) rootView, btnCommit, etName, etPhone,
          etRemark, etWechat, ivGenderArrow, ivSourceArrow, layBottom, layContact, layDivider,
          layGender, layName, layPhone, laySource, laySourceDivider, layTitle, layTop, layWechat,
          tvBottom, tvContact, tvContactStar, tvGender, tvGenderValue, tvName, tvNameStar, tvPhone,
          tvRemark, tvSource, tvSourceValue, tvTop, tvWechat);
    }
    // Reached only through a break. getResourceName expands the numeric id to its full resource
    // name, for example ending in id/tv_wechat when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is signalled as a NullPointerException, and it comes out of either
    // inflate overload as well as out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
