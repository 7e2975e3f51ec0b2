/*
 * Binds the activity_task_list layout. Either inflate creates the view tree and passes its root to
 * bind, or bind takes a root the caller already has. bind then looks up the three required
 * children by ID before building the binding. An instance exists only if all three were found, so
 * its public fields are never null.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.hw.base.view.TitleView;

import com.brinorel.app.R;
import com.brinorel.app.common.view.ViewThemeTabs;

public final class ActivityTaskListBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout, is returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewThemeTabs layTabs;

    @NonNull
    public final TitleView layTitle;

    @NonNull
    public final ViewPager vp;

    private ActivityTaskListBinding(@NonNull LinearLayout rootView,
            @NonNull ViewThemeTabs layTabs, @NonNull TitleView layTitle, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.layTabs = layTabs;
        this.layTitle = layTitle;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the new root rather than parent. Attaching
        // happens on the next lines, which need a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskListBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id still holding that child's ID. For
        // example, if lay_tabs and lay_title are found but vp is not, the exception names vp's
        // resource.
        missingId: {
            id = R.id.lay_tabs;
            ViewThemeTabs layTabs = ViewBindings.findChildViewById(rootView, id);
            if (layTabs == null) {
                break missingId;
            }

            id = R.id.lay_title;
            TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. Otherwise bind throws
            // ClassCastException even though all three children were found.
            return new ActivityTaskListBinding((LinearLayout) rootView, layTabs, layTitle, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
