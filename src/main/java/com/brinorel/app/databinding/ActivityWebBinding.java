/*
 * Binds the activity_web layout, whose root is a RelativeLayout. The inflate methods create the
 * tree and pass its root to bind. bind looks up four required children in a fixed order and
 * throws, naming the first absent ID, if any is missing. Because the constructor is private and
 * called only from bind, a binding always holds all four views.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.brinorel.app.R;

public final class ActivityWebBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to RelativeLayout. Handing bind a root of another
     * type fails at the cast after the lookups.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TitleView layTitle;

    /**
     * Required just like layTitle: both IDs must be present under the root, or bind throws before
     * any binding is built.
     */
    @NonNull
    public final RelativeLayout layTitleBg;

    @NonNull
    public final FrameLayout layWeb;

    @NonNull
    public final ProgressBar pbWeb;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull TitleView layTitle,
            @NonNull RelativeLayout layTitleBg, @NonNull FrameLayout layWeb,
            @NonNull ProgressBar pbWeb) {
        this.rootView = rootView;
        this.layTitle = layTitle;
        this.layTitleBg = layTitleBg;
        this.layWeb = layWeb;
        this.pbWeb = pbWeb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it returns the inflated root itself. When attachToParent is
        // true, the next lines add that root to parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the ID that was not found. If lay_title, lay_title_bg and
        // lay_web exist but pb_web does not, the message after the block names pb_web's resource.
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

            id = R.id.lay_web;
            FrameLayout layWeb = ViewBindings.findChildViewById(rootView, id);
            if (layWeb == null) {
                break missingId;
            }

            id = R.id.pb_web;
            ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
            if (pbWeb == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new ActivityWebBinding((RelativeLayout) rootView, layTitle, layTitleBg, layWeb,
                    pbWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
