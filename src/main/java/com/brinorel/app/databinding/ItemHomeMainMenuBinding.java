/*
 * Binds the item_home_main_menu layout: a ShapeRelativeLayout root, also exposed as layItem, with
 * an image, a label and a count text view. bind looks up iv, tv and tv_count in that order and
 * builds the binding only when all three exist. The first missing id is named in a
 * NullPointerException. inflate either leaves the root detached or adds it to the given parent
 * before binding.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemHomeMainMenuBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * This is the same object as the root; bind casts the root instead of searching for it.
     */
    @NonNull
    public final ShapeRelativeLayout layItem;

    @NonNull
    public final TextView tv;

    @NonNull
    public final ShapeTextView tvCount;

    private ItemHomeMainMenuBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView iv,
            @NonNull ShapeRelativeLayout layItem, @NonNull TextView tv,
            @NonNull ShapeTextView tvCount) {
        this.rootView = rootView;
        this.iv = iv;
        this.layItem = layItem;
        this.tv = tv;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. Attaching is a separate step so bind still
        // receives the item root, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMainMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // A null result breaks here with id on that view. If iv and tv exist but tv_count does
        // not, the message names tv_count.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // This cast sets no id; a root that is not a ShapeRelativeLayout throws
            // ClassCastException instead of the missing-view error.
            ShapeRelativeLayout layItem = (ShapeRelativeLayout) rootView;

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_count;
            ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new ItemHomeMainMenuBinding((ShapeRelativeLayout) rootView, iv, layItem, tv,
                    tvCount);
        }
        // Converts the failed id into its package-qualified resource name, such as one ending in
        // id/tv for the label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
