/*
 * Binds the item_home_tab layout: a RelativeLayout root with a tab image, a tab label and a count
 * text view. Every bound field comes from a lookup by id; the root is reachable only through
 * getRoot. bind checks iv_tab, tv_count and tv_tab in order and throws a NullPointerException
 * naming the first missing id; otherwise it returns the binding.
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

public final class ItemHomeTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTab;

    @NonNull
    public final ShapeTextView tvCount;

    @NonNull
    public final ShapeTextView tvTab;

    private ItemHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTab,
            @NonNull ShapeTextView tvCount, @NonNull ShapeTextView tvTab) {
        this.rootView = rootView;
        this.ivTab = ivTab;
        this.tvCount = tvCount;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root. addView below runs only
        // on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // The break skips the return and lands on the error code with id still set to the failed
        // lookup. For instance, a missing tv_count stops the search before tv_tab.
        missingId: {
            id = R.id.iv_tab;
            ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
            if (ivTab == null) {
                break missingId;
            }

            id = R.id.tv_count;
            ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            ShapeTextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // throws ClassCastException.
            return new ItemHomeTabBinding((RelativeLayout) rootView, ivTab, tvCount, tvTab);
        }
        // Reached only after a break, so id always names a view that was searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
