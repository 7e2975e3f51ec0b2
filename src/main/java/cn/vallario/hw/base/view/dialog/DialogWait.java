/*
 * A loading dialog with a spinner in a 70-unit frame that back press and outside touches cannot
 * dismiss. drawBackground true picks the CustomDialog style, otherwise CustomDialogNoDim.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogWaitBinding;

public class DialogWait extends BaseBindingDialog<DialogWaitBinding> {

    public DialogWait(Context context, boolean drawBackground) {
        super(context, drawBackground ? R.style.CustomDialog : R.style.CustomDialogNoDim);
        setCancelable(false);
    }

    public DialogWait(Context context) {
        // Defaults to the CustomDialogNoDim style.
        this(context, false);
        setCancelable(false);
    }

    @Override
    protected void resizeView() {
        resizeView(b.layFrame, 70, 70);
        b.layFrame.setCornerRadius(realPx(10));

        resizeView(b.cpvLoading, 40, 40);
        b.cpvLoading.setThickness(realPx(4));
    }
}
