/*
 * Binds the item_dialog_choose_site layout to a check image, a divider, a shaped name text view
 * and its RelativeLayout root, which also serves as layItem. Both inflate overloads end in bind.
 * bind searches iv_check, lay_divider and tv_name in turn and stops at the first one absent,
 * throwing a NullPointerException with that id's resource name. A fully built binding holds
 * non-null references to all four views.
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

public final class ItemDialogChooseSiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final View layDivider;

    /**
     * Holds the root itself, so it and getRoot return one object; it is never searched for by id.
     */
    @NonNull
    public final RelativeLayout layItem;

    @NonNull
    public final ShapeTextView tvName;

    private ItemDialogChooseSiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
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
    public static ItemDialogChooseSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogChooseSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at inflation. addView runs afterwards and
        // only if asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_dialog_choose_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogChooseSiteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // The break skips the return and leaves id set to the lookup that failed. With iv_check
        // found but lay_divider missing, the message names lay_divider and tv_name is not
        // searched.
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

            // This cast sets no id, so a wrong root type surfaces as ClassCastException instead of
            // the missing-view message.
            RelativeLayout layItem = (RelativeLayout) rootView;

            id = R.id.tv_name;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root appears twice in the arguments, once as the root and once as layItem.
            return new ItemDialogChooseSiteBinding((RelativeLayout) rootView, ivCheck, layDivider,
                    layItem, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
