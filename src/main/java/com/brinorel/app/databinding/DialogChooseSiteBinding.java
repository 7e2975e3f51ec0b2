/*
 * Binds the dialog_choose_site layout, a ShadowLayout root with a title row, a close icon and a
 * site list. inflate creates the tree and passes its root to bind. bind looks up four children by
 * ID and takes the dialog container from the root itself. The first missing child ends the search
 * with a NullPointerException naming its ID. Otherwise the private constructor receives every
 * view, so no field is null.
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

import cn.vallario.hw.base.widget.MaxHeightRecyclerView;

import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class DialogChooseSiteBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Same object as the root: bind obtains it by casting rootView instead of searching children.
     */
    @NonNull
    public final ShadowLayout layDialog;

    @NonNull
    public final LinearLayout layTitle;

    @NonNull
    public final MaxHeightRecyclerView rvSites;

    @NonNull
    public final TextView tvTitle;

    private DialogChooseSiteBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivClose,
            @NonNull ShadowLayout layDialog, @NonNull LinearLayout layTitle,
            @NonNull MaxHeightRecyclerView rvSites, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layDialog = layDialog;
        this.layTitle = layTitle;
        this.rvSites = rvSites;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root rather than parent.
        // When attachToParent is true, the next lines attach it manually, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_choose_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSiteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out with id still set to its ID. If iv_close is
        // found but lay_title is not, the message names lay_title, and rv_sites and tv_title are
        // never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // No lookup is needed here, because the dialog view is the root itself. This step
            // cannot trigger the break, though it throws ClassCastException if the root is not a
            // ShadowLayout.
            ShadowLayout layDialog = (ShadowLayout) rootView;

            id = R.id.lay_title;
            LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.rv_sites;
            MaxHeightRecyclerView rvSites = ViewBindings.findChildViewById(rootView, id);
            if (rvSites == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after iv_close, lay_title, rv_sites and tv_title were all found.
            return new DialogChooseSiteBinding((ShadowLayout) rootView, ivClose, layDialog, layTitle,
                    rvSites, tvTitle);
        }
        // Resolves the ID left by the failed lookup to its resource name, so the exception text
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
