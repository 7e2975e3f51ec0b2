/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them
 * without their own ID lookups. A caller can inflate the layout with one of the inflate methods,
 * or pass an already inflated root to bind. Both routes end in bind, which finds each required
 * child by ID and only then builds the instance through the private constructor. Every reference
 * is final and set once, so the binding shows the view tree as it was when bind ran.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.hw.base.view.TitleView;

import com.hjq.shape.view.ShapeTextView;
import com.brinorel.app.R;
import com.brinorel.app.common.view.ViewHomeUserMenuItem;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to LinearLayout, so the layout's top-level element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivKeepAlive;

    @NonNull
    public final ImageView ivNotifyArrow;

    @NonNull
    public final ViewHomeUserMenuItem layAbout;

    @NonNull
    public final ViewHomeUserMenuItem layAgreement;

    @NonNull
    public final LinearLayout layKeepAlive;

    /**
     * Typed only as View, so callers get no widget-specific methods on it. It is still a required
     * child, and if it is absent bind fails the same way it does for any other view.
     */
    @NonNull
    public final View layKeepAliveDivider;

    @NonNull
    public final ViewHomeUserMenuItem layLogoff;

    @NonNull
    public final LinearLayout layNotify;

    @NonNull
    public final View layNotifyDivider;

    @NonNull
    public final ViewHomeUserMenuItem layPrivacy;

    @NonNull
    public final TitleView layTitle;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final ShapeTextView tvKeepAlive;

    @NonNull
    public final ShapeTextView tvKeepAliveTip;

    @NonNull
    public final ShapeTextView tvNotify;

    @NonNull
    public final ShapeTextView tvNotifyTip;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup succeeded. The constructor itself checks nothing and only stores each reference.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKeepAlive,
            @NonNull ImageView ivNotifyArrow, @NonNull ViewHomeUserMenuItem layAbout,
            @NonNull ViewHomeUserMenuItem layAgreement, @NonNull LinearLayout layKeepAlive,
            @NonNull View layKeepAliveDivider, @NonNull ViewHomeUserMenuItem layLogoff,
            @NonNull LinearLayout layNotify, @NonNull View layNotifyDivider,
            @NonNull ViewHomeUserMenuItem layPrivacy, @NonNull TitleView layTitle,
            @NonNull NestedScrollView sv, @NonNull ShapeTextView tvKeepAlive,
            @NonNull ShapeTextView tvKeepAliveTip, @NonNull ShapeTextView tvNotify,
            @NonNull ShapeTextView tvNotifyTip) {
        this.rootView = rootView;
        this.ivKeepAlive = ivKeepAlive;
        this.ivNotifyArrow = ivNotifyArrow;
        this.layAbout = layAbout;
        this.layAgreement = layAgreement;
        this.layKeepAlive = layKeepAlive;
        this.layKeepAliveDivider = layKeepAliveDivider;
        this.layLogoff = layLogoff;
        this.layNotify = layNotify;
        this.layNotifyDivider = layNotifyDivider;
        this.layPrivacy = layPrivacy;
        this.layTitle = layTitle;
        this.sv = sv;
        this.tvKeepAlive = tvKeepAlive;
        this.tvKeepAliveTip = tvKeepAliveTip;
        this.tvNotify = tvNotify;
        this.tvNotifyTip = tvNotifyTip;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers can
     * use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout parameters are therefore not resolved against any
     * container, and the result stays detached until the caller adds getRoot to a hierarchy.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, even when attachToParent is true. With true it
        // would return the parent instead of the new root, and bind needs the layout's own root.
        // Passing parent still lets the root's layout parameters be built for that container type.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Attaching is done by hand after inflation. Because addView is called on parent directly,
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a child is missing, the break leaves id at
        // that value, so the code after the block can name the exact view that failed.
        int id;
        // Each break missingId skips the return and goes to the throw below. Lookups run in this
        // fixed order and stop at the first missing child. For example, if iv_keep_alive is
        // present but iv_notify_arrow is absent, id is R.id.iv_notify_arrow when the block exits,
        // and the later views are never searched.
        missingId: {
            id = R.id.iv_keep_alive;
            // findChildViewById searches the children of rootView and returns null when nothing
            // matches. The variable's declared type is the type the found view must have.
            ImageView ivKeepAlive = ViewBindings.findChildViewById(rootView, id);
            if (ivKeepAlive == null) {
                break missingId;
            }

            id = R.id.iv_notify_arrow;
            ImageView ivNotifyArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifyArrow == null) {
                break missingId;
            }

            id = R.id.lay_about;
            ViewHomeUserMenuItem layAbout = ViewBindings.findChildViewById(rootView, id);
            if (layAbout == null) {
                break missingId;
            }

            id = R.id.lay_agreement;
            ViewHomeUserMenuItem layAgreement = ViewBindings.findChildViewById(rootView, id);
            if (layAgreement == null) {
                break missingId;
            }

            id = R.id.lay_keep_alive;
            LinearLayout layKeepAlive = ViewBindings.findChildViewById(rootView, id);
            if (layKeepAlive == null) {
                break missingId;
            }

            id = R.id.lay_keep_alive_divider;
            View layKeepAliveDivider = ViewBindings.findChildViewById(rootView, id);
            if (layKeepAliveDivider == null) {
                break missingId;
            }

            id = R.id.lay_logoff;
            ViewHomeUserMenuItem layLogoff = ViewBindings.findChildViewById(rootView, id);
            if (layLogoff == null) {
                break missingId;
            }

            id = R.id.lay_notify;
            LinearLayout layNotify = ViewBindings.findChildViewById(rootView, id);
            if (layNotify == null) {
                break missingId;
            }

            id = R.id.lay_notify_divider;
            View layNotifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (layNotifyDivider == null) {
                break missingId;
            }

            id = R.id.lay_privacy;
            ViewHomeUserMenuItem layPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layPrivacy == null) {
                break missingId;
            }

            id = R.id.lay_title;
            TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.sv;
            NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_keep_alive;
            ShapeTextView tvKeepAlive = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepAlive == null) {
                break missingId;
            }

            id = R.id.tv_keep_alive_tip;
            ShapeTextView tvKeepAliveTip = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepAliveTip == null) {
                break missingId;
            }

            id = R.id.tv_notify;
            ShapeTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tv_notify_tip;
            ShapeTextView tvNotifyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyTip == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed, so no field of the binding is ever
            // null. The cast throws ClassCastException if bind was given a root that is not a
            // LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, ivKeepAlive, ivNotifyArrow,
                    layAbout, layAgreement, layKeepAlive, layKeepAliveDivider, layLogoff, layNotify,
                    layNotifyDivider, layPrivacy, layTitle, sv, tvKeepAlive, tvKeepAliveTip,
                    tvNotify, tvNotifyTip);
        }
        // The full resource name, in the form package:id/entry (for example
        // com.brinorel.app:id/tv_notify_tip), points at the layout entry that has to be restored.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by throwing NullPointerException instead of returning a partial
        // binding. A layout that drops or renames a required ID therefore fails here, at bind
        // time, rather than later when the view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
