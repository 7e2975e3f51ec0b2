/*
 * Shows the current user's role name as a tappable header that opens DialogChooseRole. The owner
 * calls refreshRole() when the user or role may have changed. That hides the whole view when there
 * is no role name, and offers the arrow and the tap only when there is more than one role to pick
 * from.
 */
package com.brinorel.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.view.dialog.DialogChooseRole;
import com.brinorel.app.databinding.ViewHomeMainRoleBinding;

public class ViewHomeMainRole extends BaseBindingLinearLayout<ViewHomeMainRoleBinding> {
    public ViewHomeMainRole(Context context) {
        this(context, null);
    }

    public ViewHomeMainRole(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeMainRole(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            // When BaseApp.isFastClick() returns true the tap is dropped, so no dialog opens for
            // it.
            if (BaseApp.isFastClick()) return;
            new DialogChooseRole(mContext).show();
        });
    }

    @Override
    protected void resizeView() {
        resizeText(b.tvRole, 14f);
        resizeMargin(b.tvRole, 5f, -1f, 4f, 0f);
        resizeView(b.ivRole, 9f, 6f);
        b.ivRole.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext, R.mipmap.ic_home_main_role_arrow, Color.WHITE));
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    public void refreshRole() {
        ItemUser user = GlobalModels.getCurrentUser();

        // A null role name hides the whole view rather than showing an empty label.
        if (null != user.getCurrentRoleName()) {
            setVisibility(VISIBLE);
            b.tvRole.setText(user.getCurrentRoleName());
            // With exactly one role the arrow is hidden and the view is disabled, so a tap cannot
            // open the chooser with nothing else to pick. Two or more roles show the arrow and
            // enable the view again.
            if (user.roles.size() > 1) {
                b.ivRole.setVisibility(VISIBLE);
                setEnabled(true);
            } else {
                b.ivRole.setVisibility(GONE);
                setEnabled(false);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
