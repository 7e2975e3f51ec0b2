/*
 * Binds the activity_insurance_add layout into one unchanging holder with sixteen typed view
 * fields. They are a commit button, a bottom ShadowLayout, six dividers, six form widgets, a
 * picture view and a title view. inflate builds the tree and delegates to bind, which looks up all
 * sixteen ids in a fixed order. Only if none is missing does bind pass them, with the
 * RelativeLayout root, to the private constructor. Callers then read the public final fields
 * directly, and the holder keeps no other state.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;
import com.brinorel.app.common.view.form.ViewPetFormChoose;
import com.brinorel.app.common.view.form.ViewPetFormDate;
import com.brinorel.app.common.view.form.ViewPetFormEditor;
import com.brinorel.app.common.view.form.ViewPetFormRadio;
import com.brinorel.app.pet.view.ViewInsuranceAddPics;

public final class ActivityInsuranceAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  /**
   * Held as a ShadowLayout, so the lookup for lay_bottom fails with ClassCastException if the
   * layout uses another class for that id.
   */
  @NonNull
  public final ShadowLayout layBottom;

  /**
   * The six dividers are plain Views, each with its own id and each required. Removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final View layDivider3;

  @NonNull
  public final View layDivider4;

  @NonNull
  public final View layDivider5;

  @NonNull
  public final View layDivider6;

  @NonNull
  public final ViewPetFormDate layFormBirth;

  @NonNull
  public final ViewPetFormChoose layFormBreed;

  /**
   * Three fields share the ViewPetFormRadio type and are told apart only by id. Exchanging the ids
   * lay_form_cate, lay_form_gender and lay_form_sterilization in the layout would exchange the
   * fields without any error.
   */
  @NonNull
  public final ViewPetFormRadio layFormCate;

  @NonNull
  public final ViewPetFormRadio layFormGender;

  @NonNull
  public final ViewPetFormEditor layFormName;

  @NonNull
  public final ViewPetFormRadio layFormSterilization;

  @NonNull
  public final ViewInsuranceAddPics layPics;

  @NonNull
  public final TitleView layTitle;

  /**
   * Sixteen view parameters in a fixed order, which bind passes by position. This order and the
   * call in bind must stay in step. Among the six View dividers and the three ViewPetFormRadio
   * parameters, the compiler cannot catch a swap.
   */
  private ActivityInsuranceAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShadowLayout layBottom, @NonNull View layDivider1,
      @NonNull View layDivider2, @NonNull View layDivider3, @NonNull View layDivider4,
      @NonNull View layDivider5, @NonNull View layDivider6, @NonNull ViewPetFormDate layFormBirth,
      @NonNull ViewPetFormChoose layFormBreed, @NonNull ViewPetFormRadio layFormCate,
      @NonNull ViewPetFormRadio layFormGender, @NonNull ViewPetFormEditor layFormName,
      @NonNull ViewPetFormRadio layFormSterilization, @NonNull ViewInsuranceAddPics layPics,
      @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.layBottom = layBottom;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layDivider3 = layDivider3;
    this.layDivider4 = layDivider4;
    this.layDivider5 = layDivider5;
    this.layDivider6 = layDivider6;
    this.layFormBirth = layFormBirth;
    this.layFormBreed = layFormBreed;
    this.layFormCate = layFormCate;
    this.layFormGender = layFormGender;
    this.layFormName = layFormName;
    this.layFormSterilization = layFormSterilization;
    this.layPics = layPics;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root. A non-null parent still
    // supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_insurance_add, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If lay_divider4 were absent, the five
    // lookups from btn_commit through lay_divider3 would succeed and id would stay
    // R.id.lay_divider4. None of the ten later ids would be checked.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_divider3;
      View layDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider3 == null) {
        break missingId;
      }

      id = R.id.lay_divider4;
      View layDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider4 == null) {
        break missingId;
      }

      id = R.id.lay_divider5;
      View layDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider5 == null) {
        break missingId;
      }

      id = R.id.lay_divider6;
      View layDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider6 == null) {
        break missingId;
      }

      id = R.id.lay_form_birth;
      // The declared type must match the widget class in the layout. A mismatch is not caught by
      // the null check; it fails at this assignment with ClassCastException.
      ViewPetFormDate layFormBirth = ViewBindings.findChildViewById(rootView, id);
      if (layFormBirth == null) {
        break missingId;
      }

      id = R.id.lay_form_breed;
      ViewPetFormChoose layFormBreed = ViewBindings.findChildViewById(rootView, id);
      if (layFormBreed == null) {
        break missingId;
      }

      id = R.id.lay_form_cate;
      ViewPetFormRadio layFormCate = ViewBindings.findChildViewById(rootView, id);
      if (layFormCate == null) {
        break missingId;
      }

      id = R.id.lay_form_gender;
      ViewPetFormRadio layFormGender = ViewBindings.findChildViewById(rootView, id);
      if (layFormGender == null) {
        break missingId;
      }

      id = R.id.lay_form_name;
      ViewPetFormEditor layFormName = ViewBindings.findChildViewById(rootView, id);
      if (layFormName == null) {
        break missingId;
      }

      id = R.id.lay_form_sterilization;
      ViewPetFormRadio layFormSterilization = ViewBindings.findChildViewById(rootView, id);
      if (layFormSterilization == null) {
        break missingId;
      }

      id = R.id.lay_pics;
      ViewInsuranceAddPics layPics = ViewBindings.findChildViewById(rootView, id);
      if (layPics == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, and the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityInsuranceAddBinding((RelativeLayout) rootView, btnCommit, layBottom,
          layDivider1, layDivider2, layDivider3, layDivider4, layDivider5, layDivider6, layFormBirth,
          layFormBreed, layFormCate, layFormGender, layFormName, layFormSterilization, layPics,
          layTitle);
    }
    // getResourceName gives the package:type/name string of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
