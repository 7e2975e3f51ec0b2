/*
 * Gives typed access to item_menu: a LinearLayout root that is also exposed as layItem, with an
 * icon and a label. inflate builds one row and calls bind. bind finds iv_menu, casts the root,
 * then finds tv_menu. A missing id throws NullPointerException naming it, and a wrong root type
 * throws ClassCastException.
 */
package cn.vallario.hw.base.databinding;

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

import cn.vallario.hw.base.R;

/**
 * Binding for item_menu, one row of DialogMenu.
 */
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Same object as rootView; both come from casting the root.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tvMenu;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout layItem, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.layItem = layItem;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false; addView attaches the row when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_menu is resolved before the root cast. A missing icon is therefore reported even when
      // the root has the wrong type, while a missing tv_menu is only reached after the cast
      // succeeds.
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // layItem is the root view itself, so the root must be a LinearLayout and no lookup is
      // needed.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Repeats the cast already done for layItem on the same object, so it cannot fail here.
      return new ItemMenuBinding((LinearLayout) rootView, ivMenu, layItem, tvMenu);
    }
    // Names whichever of iv_menu or tv_menu broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
