/*
 * Binds the item_dialog_filter_group_one layout, whose root is itself the only bound view, a
 * ShapeTextView. bind does no child lookups. It rejects a null root with a NullPointerException
 * and casts the root, so getRoot and tvFilterOne return the same object. inflate builds the view
 * and optionally adds it to a parent first.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;

public final class ItemDialogFilterGroupOneBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView tvFilterOne;

    private ItemDialogFilterGroupOneBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView tvFilterOne) {
        this.rootView = rootView;
        this.tvFilterOne = tvFilterOne;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogFilterGroupOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate-then-attach order matches the other item layouts: the parent supplies layout
        // parameters only, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_filter_group_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogFilterGroupOneBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would produce a binding
        // whose fields are null. The check fails immediately with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the layout root is not a ShapeTextView.
        ShapeTextView tvFilterOne = (ShapeTextView) rootView;

        return new ItemDialogFilterGroupOneBinding((ShapeTextView) rootView, tvFilterOne);
    }
}
