/*
 * Binds the item_dialog_filter_group layout: a LinearLayout root that also serves as layItem, a
 * RecyclerView and a group name text view. bind checks rv_group_ones and then tv_group_name, and
 * constructs the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first missing id. The inflate overloads differ only in whether a parent supplies layout
 * parameters and receives the root.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinorel.app.R;

public final class ItemDialogFilterGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final RecyclerView rvGroupOnes;

    @NonNull
    public final TextView tvGroupName;

    private ItemDialogFilterGroupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layItem, @NonNull RecyclerView rvGroupOnes,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.layItem = layItem;
        this.rvGroupOnes = rvGroupOnes;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout parameters here; adding to it happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_filter_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogFilterGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // Breaking out jumps to the error code with id set by the last lookup. For example, a
        // layout with rv_group_ones but without tv_group_name reports tv_group_name.
        missingId: {
            // This root cast comes before any id is assigned. If it fails, it throws
            // ClassCastException, so the code never reaches the error path with id unset.
            LinearLayout layItem = (LinearLayout) rootView;

            id = R.id.rv_group_ones;
            RecyclerView rvGroupOnes = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupOnes == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // layItem and the root are the same LinearLayout, passed twice.
            return new ItemDialogFilterGroupBinding((LinearLayout) rootView, layItem, rvGroupOnes,
                    tvGroupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
