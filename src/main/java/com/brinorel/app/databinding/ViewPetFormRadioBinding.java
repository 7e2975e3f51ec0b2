/*
 * Inflates or wraps the view_pet_form_radio layout and exposes its root LinearLayout with eight
 * children as typed fields. These are tv_key and tv_necessary plus two parallel sets numbered 1
 * and 2, each with an ImageView, a LinearLayout and a TextView. Both inflate overloads end in
 * bind, which finds all eight by id before calling the private constructor. A single missing view
 * makes bind throw, so no instance has a null field.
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

import com.brinorel.app.R;

public final class ViewPetFormRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio1;

  @NonNull
  public final ImageView ivRadio2;

  @NonNull
  public final LinearLayout layRadio1;

  @NonNull
  public final LinearLayout layRadio2;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvNecessary;

  @NonNull
  public final TextView tvRadio1;

  @NonNull
  public final TextView tvRadio2;

  /**
   * Only bind calls this, with eight views it has already checked for null. The argument order
   * must match the parameter order, because several parameters share a type and a swap would still
   * compile.
   */
  private ViewPetFormRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio1,
      @NonNull ImageView ivRadio2, @NonNull LinearLayout layRadio1,
      @NonNull LinearLayout layRadio2, @NonNull TextView tvKey, @NonNull TextView tvNecessary,
      @NonNull TextView tvRadio1, @NonNull TextView tvRadio2) {
    this.rootView = rootView;
    this.ivRadio1 = ivRadio1;
    this.ivRadio2 = ivRadio2;
    this.layRadio1 = layRadio1;
    this.layRadio2 = layRadio2;
    this.tvKey = tvKey;
    this.tvNecessary = tvNecessary;
    this.tvRadio1 = tvRadio1;
    this.tvRadio2 = tvRadio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetFormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The explicit addView below is the only
    // place the root gets attached.
    View root = inflater.inflate(R.layout.view_pet_form_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetFormRadioBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Eight lookups run in declaration order, from iv_radio1 to tv_radio2, and stop at the first
    // view not found. If lay_radio2 is absent, four searches run, id is left at lay_radio2's id,
    // and tv_key through tv_radio2 are never searched.
    missingId: {
      id = R.id.iv_radio1;
      ImageView ivRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio1 == null) {
        break missingId;
      }

      id = R.id.iv_radio2;
      ImageView ivRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio2 == null) {
        break missingId;
      }

      id = R.id.lay_radio1;
      LinearLayout layRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio1 == null) {
        break missingId;
      }

      id = R.id.lay_radio2;
      LinearLayout layRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio2 == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_necessary;
      TextView tvNecessary = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessary == null) {
        break missingId;
      }

      id = R.id.tv_radio1;
      TextView tvRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio1 == null) {
        break missingId;
      }

      id = R.id.tv_radio2;
      TextView tvRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ViewPetFormRadioBinding((LinearLayout) rootView, ivRadio1, ivRadio2, layRadio1,
          layRadio2, tvKey, tvNecessary, tvRadio1, tvRadio2);
    }
    // The stored id becomes a full resource name, so the exception tells which of the eight views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
