/*
 * Binds the item_dialog_choose_role layout: a RelativeLayout root holding a check image, a divider
 * and a shaped name text view. inflate builds the tree and can add it to a parent. bind then
 * resolves the child ids in order and fails with a NullPointerException naming the first missing
 * one. layItem is not looked up by id but is the root itself, so getRoot and layItem return the
 * same object.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemDialogChooseRoleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final View layDivider;

    /**
     * This is the same object as the root view; bind takes it from the cast root rather than from
     * a child lookup.
     */
    @NonNull
    public final RelativeLayout layItem;

    @NonNull
    public final ShapeTextView tvName;

    private ItemDialogChooseRoleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
            @NonNull View layDivider, @NonNull RelativeLayout layItem, @NonNull ShapeTextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.layDivider = layDivider;
        this.layItem = layItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. Attaching afterwards keeps bind working on the item root
        // instead of the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_dialog_choose_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogChooseRoleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // A null lookup breaks to the code after this block, where id still holds the missing
        // view's id. The root cast in between sets no id, so it is never the reported one.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.lay_divider;
            View layDivider = ViewBindings.findChildViewById(rootView, id);
            if (layDivider == null) {
                break missingId;
            }

            // This cast cannot report a missing view, but it throws ClassCastException if the
            // layout root is not a RelativeLayout.
            RelativeLayout layItem = (RelativeLayout) rootView;

            id = R.id.tv_name;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDialogChooseRoleBinding((RelativeLayout) rootView, ivCheck, layDivider,
                    layItem, tvName);
        }
        // Reached only through a break; the message uses the resource name of the last id tried,
        // for example iv_check when that first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
