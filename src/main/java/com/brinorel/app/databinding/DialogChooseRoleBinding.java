/*
 * Binds the dialog_choose_role layout, whose root is a ShadowLayout. Only one child, rv_roles, is
 * looked up. The dialog container itself is taken from the root by a cast, so bind can fail on
 * just that one lookup or on the cast. The inflate methods create the tree and pass its root to
 * bind.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.widget.MaxHeightRecyclerView;

import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class DialogChooseRoleBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    /**
     * Same object as rootView: bind assigns it by casting the root rather than by a child lookup,
     * so both references point to one ShadowLayout.
     */
    @NonNull
    public final ShadowLayout layDialog;

    @NonNull
    public final MaxHeightRecyclerView rvRoles;

    private DialogChooseRoleBinding(@NonNull ShadowLayout rootView,
            @NonNull ShadowLayout layDialog, @NonNull MaxHeightRecyclerView rvRoles) {
        this.rootView = rootView;
        this.layDialog = layDialog;
        this.rvRoles = rvRoles;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the inflated root. When attachToParent is true, the next
        // lines attach it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_choose_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseRoleBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a ShadowLayout. This happens before the
        // rv_roles lookup runs.
        ShadowLayout layDialog = (ShadowLayout) rootView;

        int id = R.id.rv_roles;
        MaxHeightRecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
        // With a single lookup there is no labeled block: the throw sits directly here and names
        // rv_roles when it is absent.
        if (rvRoles == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DialogChooseRoleBinding((ShadowLayout) rootView, layDialog, rvRoles);
    }
}
