/*
 * Inflates or wraps the view_pet_form_date layout and exposes its root LinearLayout with the
 * ImageView iv_date and three TextViews. Both inflate overloads funnel into bind. Bind builds an
 * instance through the private constructor only after every child id has been found beneath the
 * root.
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

public final class ViewPetFormDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvNecessary;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, with four views it has already found, so no field is ever null.
   */
  private ViewPetFormDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDate,
      @NonNull TextView tvKey, @NonNull TextView tvNecessary, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.tvKey = tvKey;
    this.tvNecessary = tvNecessary;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the addView call below attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pet_form_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetFormDateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // findChildViewById returns null when no view with the id exists under the root, and that null
    // is the only signal of a missing view. Checks go iv_date, tv_key, tv_necessary, tv_value.
    missingId: {
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPetFormDateBinding((LinearLayout) rootView, ivDate, tvKey, tvNecessary,
          tvValue);
    }
    // Converting the id gives a full resource name, so the message reads "Missing required view
    // with ID: " followed by a name like package:id/tv_necessary rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
