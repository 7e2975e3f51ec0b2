/*
 * Binds the item_crm_potential layout to typed fields for its twelve named child views and its
 * ShadowLayout root, so callers reach views through fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child id in a
 * fixed order and constructs the binding only once all of them are found. The first id that cannot
 * be found ends the search and is reported by name in a NullPointerException. All fields are final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * created from.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ItemCrmPotentialBinding implements ViewBinding {
    /**
     * The inflated root is held privately and returned by getRoot as a ShadowLayout. bind casts
     * the given view to this type, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivTask;

    @NonNull
    public final LinearLayout layRight;

    @NonNull
    public final LinearLayout layRightTop;

    @NonNull
    public final ShapeLinearLayout layTask;

    @NonNull
    public final ShapeTextView tvBind;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvTime;

    /**
     * Reachable only through bind, which has already checked that none of the child views is null.
     */
    private ItemCrmPotentialBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCall,
            @NonNull ImageView ivCheck, @NonNull ImageView ivGender, @NonNull ImageView ivTask,
            @NonNull LinearLayout layRight, @NonNull LinearLayout layRightTop,
            @NonNull ShapeLinearLayout layTask, @NonNull ShapeTextView tvBind,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTask,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivCheck = ivCheck;
        this.ivGender = ivGender;
        this.ivTask = ivTask;
        this.layRight = layRight;
        this.layRightTop = layRightTop;
        this.layTask = layTask;
        this.tvBind = tvBind;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmPotentialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmPotentialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters. Attaching separately below lets bind receive the layout's own root rather
        // than the parent, which inflate would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.item_crm_potential, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmPotentialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error below.
        int id;
        // Any lookup that returns null breaks out of this block, skipping the return and falling
        // through to the error code with id still holding the failed lookup. For example, if the
        // first seven views are found but tv_bind is not, id equals R.id.tv_bind and the exception
        // names it; tv_name and the views after it are never searched.
        missingId: {
            id = R.id.iv_call;
            // The generic result is assigned straight to the declared type, so a view of another
            // class under this id fails with ClassCastException rather than the missing-view
            // error.
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_task;
            ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
            if (ivTask == null) {
                break missingId;
            }

            id = R.id.lay_right;
            LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
            if (layRight == null) {
                break missingId;
            }

            id = R.id.lay_right_top;
            LinearLayout layRightTop = ViewBindings.findChildViewById(rootView, id);
            if (layRightTop == null) {
                break missingId;
            }

            id = R.id.lay_task;
            ShapeLinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
            if (layTask == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            ShapeTextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_task;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast assumes the layout's top
            // element is a ShadowLayout.
            return new ItemCrmPotentialBinding((ShadowLayout) rootView, ivCall, ivCheck, ivGender,
                    ivTask, layRight, layRightTop, layTask, tvBind, tvName, tvPhone, tvTask,
                    tvTime);
        }
        // Runs only on the failure path and turns the numeric id into its package-qualified
        // resource name, such as one ending in id/tv_bind, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
