/*
 * Gives typed access to dialog_menu: a LinearLayout root holding one required ShapeLinearLayout,
 * layItems. inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks up
 * layItems by id and throws naming it if absent. It then casts the root.
 */
package cn.vallario.hw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Binding for dialog_menu; layItems sits inside a LinearLayout root, so its layout params are
 * LinearLayout.LayoutParams.
 */
public final class DialogMenuBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layItems;

  private DialogMenuBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout layItems) {
    this.rootView = rootView;
    this.layItems = layItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so a parent only lends layout params; addView attaches the
    // root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before the lookup so the exception names the missing view.
    missingId: {
      id = R.id.lay_items;
      ShapeLinearLayout layItems = ViewBindings.findChildViewById(rootView, id);
      if (layItems == null) {
        break missingId;
      }

      // The cast runs only after layItems was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMenuBinding((LinearLayout) rootView, layItems);
    }
    // With a single lookup, this always names lay_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
