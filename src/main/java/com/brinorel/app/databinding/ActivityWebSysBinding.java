/*
 * Binds the activity_web_sys layout, whose root is a LinearLayout holding a WebView among its
 * children. Callers either inflate the layout, which hands the new root to bind, or call bind on a
 * root they already have. bind searches for the five required children in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. Only when all five are found does
 * it call the private constructor, so every field of a binding is non-null.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.brinorel.app.R;

public final class ActivityWebSysBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView layTitle;

    @NonNull
    public final RelativeLayout layTitleBg;

    @NonNull
    public final LinearLayout layWebEmpty;

    @NonNull
    public final ProgressBar pbWeb;

    /**
     * Found by ID like the other children, so the layout must contain a WebView with ID wv_web
     * under the root. A view of another class with that ID would not satisfy the declared type.
     */
    @NonNull
    public final WebView wvWeb;

    private ActivityWebSysBinding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
            @NonNull RelativeLayout layTitleBg, @NonNull LinearLayout layWebEmpty,
            @NonNull ProgressBar pbWeb, @NonNull WebView wvWeb) {
        this.rootView = rootView;
        this.layTitle = layTitle;
        this.layTitleBg = layTitleBg;
        this.layWebEmpty = layWebEmpty;
        this.pbWeb = pbWeb;
        this.wvWeb = wvWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebSysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebSysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of parent.
        // Attaching is done on the next lines and requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_web_sys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebSysBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is lay_title, lay_title_bg, lay_web_empty, pb_web, then wv_web. If,
        // say, lay_web_empty is missing, the block exits with id set to its ID, and pb_web and
        // wv_web are never searched.
        missingId: {
            id = R.id.lay_title;
            TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.lay_title_bg;
            RelativeLayout layTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (layTitleBg == null) {
                break missingId;
            }

            id = R.id.lay_web_empty;
            LinearLayout layWebEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layWebEmpty == null) {
                break missingId;
            }

            id = R.id.pb_web;
            ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
            if (pbWeb == null) {
                break missingId;
            }

            id = R.id.wv_web;
            WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
            if (wvWeb == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires the root passed to
            // bind to be a LinearLayout.
            return new ActivityWebSysBinding((LinearLayout) rootView, layTitle, layTitleBg,
                    layWebEmpty, pbWeb, wvWeb);
        }
        // Turns the numeric ID left by the failing lookup into its resource name, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
