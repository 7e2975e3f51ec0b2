/*
 * Builds the bottom bar of a member detail screen, with a text button and an image button that
 * both open one shared add-record dialog. initView stores the target role and member id that the
 * dialog is created with. The dialog is only built on the first tap of either button, so initView
 * must run before that tap. Later calls to initView do not reach a dialog that already exists.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.view.dialog.DialogCrmDetailAddRecord;
import com.brinorel.app.databinding.ViewCrmMemberDetailBottomBinding;

/**
 * Bottom action bar. Both tap handlers share one dialog instance, which is built from the role and
 * id held at the time of the first tap.
 */
public class ViewCrmMemberDetailBottom extends BaseBindingLinearLayout<ViewCrmMemberDetailBottomBinding> {
    private MemberRole mTargetRole;
    private int mId;
    private DialogCrmDetailAddRecord dialogAdd;

    public ViewCrmMemberDetailBottom(Context context) { this(context, null); }
    public ViewCrmMemberDetailBottom(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ViewCrmMemberDetailBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b.tvAddRecord.setOnClickListener(v -> {
            // Lazy creation. The dialog receives copies of mTargetRole and mId here, so a later
            // initView call does not change what this dialog holds.
            if (dialogAdd == null) { dialogAdd = new DialogCrmDetailAddRecord(mContext, mTargetRole, mId); }
            // The text button opens the text mode of the dialog, and the image button below opens
            // the image mode.
            dialogAdd.showText();
        });
        b.ivAddRecord.setOnClickListener(v -> {
            if (dialogAdd == null) { dialogAdd = new DialogCrmDetailAddRecord(mContext, mTargetRole, mId); }
            dialogAdd.showImg();
        });
    }

    @Override
    protected void resizeView() {
        // The row is 62 units tall with 14 units of padding on each side, which leaves 34 units of
        // inner height. That matches the 34-unit height given to the image and commit buttons
        // below.
        resizeHeight(b.layAddRecord, 62);
        resizePadding(b.layAddRecord, 14, 14, 14, 14);

        resizeText(b.tvAddRecord, 12);
        resizePadding(b.tvAddRecord, 7, 0, 7, 0);
        b.tvAddRecord.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeView(b.ivAddRecord, 48, 34);
        resizeMargin(b.ivAddRecord, 5, 0, 5, 0);

        resizeView(b.tvAddRecordCommit, 48, 34);
        resizeText(b.tvAddRecordCommit, 12);
        b.tvAddRecordCommit.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
    }

    /**
     * Sets the role and member id used for the add-record dialog. Call it before the user can tap
     * either button.
     */
    public void initView(MemberRole targetRole, int id) {
        mTargetRole = targetRole;
        mId = id;
    }
}
