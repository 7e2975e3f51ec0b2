/*
 * Binds the item_crm_sale layout, whose root is a LinearLayout, to typed fields for its arrow and
 * avatar images, a divider view and two text views. The inflate overloads build the tree and pass
 * its root to bind. bind looks up the five child ids in order and throws a NullPointerException
 * naming the first one absent. Fields are final, so each binding stays tied to the tree it was
 * built from.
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

import com.brinorel.app.R;

public final class ItemCrmSaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RoundedImageView ivAvatar;

    /**
     * Typed as plain View, so whatever view class sits under lay_divider is accepted without a
     * cast failure.
     */
    @NonNull
    public final View layDivider;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPotentialList;

    private ItemCrmSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RoundedImageView ivAvatar, @NonNull View layDivider, @NonNull TextView tvName,
            @NonNull TextView tvPotentialList) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.layDivider = layDivider;
        this.tvName = tvName;
        this.tvPotentialList = tvPotentialList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends layout parameters here; attachment happens in the
        // next step, so bind sees the item root and not the parent. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_crm_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmSaleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // A failed lookup breaks out past the return, leaving id on the missing view. For example,
        // with iv_arrow and iv_avatar present but lay_divider absent, the error names lay_divider
        // and tv_name is never searched.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.lay_divider;
            View layDivider = ViewBindings.findChildViewById(rootView, id);
            if (layDivider == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_potential_list;
            TextView tvPotentialList = ViewBindings.findChildViewById(rootView, id);
            if (tvPotentialList == null) {
                break missingId;
            }

            // This root cast requires the layout's top element to be a LinearLayout, or it throws
            // ClassCastException.
            return new ItemCrmSaleBinding((LinearLayout) rootView, ivArrow, ivAvatar, layDivider,
                    tvName, tvPotentialList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
