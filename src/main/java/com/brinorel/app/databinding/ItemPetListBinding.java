/*
 * Binds one item_pet_list layout rooted in a LinearLayout and exposes fifteen children: a rounded
 * avatar, gender and task icons, category, info, left-side and task containers, and labels for
 * age, cabinet, code, health, name, a shape-styled status and task text. inflate builds the tree
 * and passes it to bind. bind resolves fourteen of the children by id in declaration order and
 * uses the root itself for layItem. It returns a fully populated binding or throws, naming the
 * first id it could not find. layItem and getRoot() therefore refer to the same view.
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

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemPetListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind stores the same object in layItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ShapeLinearLayout layCate;

  @NonNull
  public final LinearLayout layInfos;

  /**
   * Not looked up by id: bind assigns the root view itself, so changes made through layItem affect
   * the whole item.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final ShapeLinearLayout layTask;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCabinet;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTask;

  private ItemPetListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull ImageView ivTask, @NonNull ShapeLinearLayout layCate,
      @NonNull LinearLayout layInfos, @NonNull LinearLayout layItem, @NonNull LinearLayout layLeft,
      @NonNull ShapeLinearLayout layTask, @NonNull TextView tvAge, @NonNull TextView tvCabinet,
      @NonNull TextView tvCode, @NonNull TextView tvHealth, @NonNull TextView tvName,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivTask = ivTask;
    this.layCate = layCate;
    this.layInfos = layInfos;
    this.layItem = layItem;
    this.layLeft = layLeft;
    this.layTask = layTask;
    this.tvAge = tvAge;
    this.tvCabinet = tvCabinet;
    this.tvCode = tvCode;
    this.tvHealth = tvHealth;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are built for the root until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root rather than parent; when
    // attachToParent is true, addView is called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the first five lookups succeed but lay_left is absent, id holds
    // R.id.lay_left when the break runs, and lay_task and every later lookup are skipped.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.lay_cate;
      ShapeLinearLayout layCate = ViewBindings.findChildViewById(rootView, id);
      if (layCate == null) {
        break missingId;
      }

      id = R.id.lay_infos;
      LinearLayout layInfos = ViewBindings.findChildViewById(rootView, id);
      if (layInfos == null) {
        break missingId;
      }

      // The child search only covers views below the root, so the root is cast and used directly;
      // there is no lookup here, and id is not updated for it.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_task;
      ShapeLinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_cabinet;
      TextView tvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinet == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // All fourteen searched children are non-null at this point; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPetListBinding((LinearLayout) rootView, ivAvatar, ivGender, ivTask, layCate,
          layInfos, layItem, layLeft, layTask, tvAge, tvCabinet, tvCode, tvHealth, tvName, tvStatus,
          tvTask);
    }
    // Reached only through a break; getResourceName gives the failed id's package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
