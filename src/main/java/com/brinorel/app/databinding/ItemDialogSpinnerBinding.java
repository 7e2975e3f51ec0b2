/*
 * Binds the item_dialog_spinner layout: a LinearLayout root exposed both by getRoot and as
 * layItem, with a check image and a shaped name text view inside. The inflate overloads produce
 * the tree and hand it to bind. bind finds iv_check and then tv_name, throwing a
 * NullPointerException that names the first id not found.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemDialogSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final ShapeTextView tvName;

    private ItemDialogSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinearLayout layItem, @NonNull ShapeTextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.layItem = layItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the item root. The optional
        // addView that follows requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogSpinnerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // If iv_check is missing, the break happens before tv_name is searched, and the error
        // names iv_check. If only tv_name is missing, id has already moved on to tv_name.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            // Taken from the root, so it needs no lookup. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout layItem = (LinearLayout) rootView;

            id = R.id.tv_name;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only with both lookups non-null, so every field of the result is set.
            return new ItemDialogSpinnerBinding((LinearLayout) rootView, ivCheck, layItem, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
