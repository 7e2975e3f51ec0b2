/*
 * Inflates or wraps the view_pet_form_editor layout and exposes its root LinearLayout with one
 * EditText and two TextViews. Both inflate overloads lead to bind. Bind calls the private
 * constructor only after all three children have been found by id, so each field of an instance is
 * non-null.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ViewPetFormEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvNecessary;

  /**
   * Called from bind alone, after its three lookups have all returned views.
   */
  private ViewPetFormEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvKey, @NonNull TextView tvNecessary) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvKey = tvKey;
    this.tvNecessary = tvNecessary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPetFormEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPetFormEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params for that container without attaching it.
    // Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.view_pet_form_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPetFormEditorBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The three searches run et_value, tv_key, tv_necessary and stop at the first miss. If
    // et_value is absent, the break happens at once, tv_key and tv_necessary are never searched,
    // and the exception names et_value.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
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

      // Any root type other than LinearLayout fails this cast with ClassCastException.
      return new ViewPetFormEditorBinding((LinearLayout) rootView, etValue, tvKey, tvNecessary);
    }
    // The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
