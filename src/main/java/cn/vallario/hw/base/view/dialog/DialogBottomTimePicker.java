/*
 * Builder-style wrapper that shows the pickerview library's date and time wheels in a bottom
 * dialog with a custom layout. The setters store labels, column flags and a start, end and current
 * Calendar; show() builds the picker, whose layout callback binds and sizes the custom views and
 * wires the buttons. Each wheel change is written into mCurrentDate and reported along with the
 * binding. Confirm hands mCurrentDate to the listener, whose return value decides whether the
 * dialog closes.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogBottomTimePickerBinding;
import cn.vallario.hw.base.util.PickerViewUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class DialogBottomTimePicker {
    private final Context mContext;
    protected static final float mRatio = BaseApp.getInstance().viewRatio(); // 设计尺寸到像素的换算比例
    private String mTitle, mSubtitle, mCancel, mConfirm;
    private TimePickerView mPickerView;
    private DialogBottomTimePickerBinding b;
    /**
     * mCurrentDate is the caller's own Calendar object and is changed in place as the wheels turn,
     * so the caller sees the live selection; it must be set through setRangDate before show().
     */
    public Calendar mStartDate, mEndDate, mCurrentDate;
    /**
     * Six column flags in the library's order of year, month, day, hour, minute, second; the
     * default shows only the date.
     */
    public boolean[] mType = new boolean[]{true, true, true, false, false, false};
    /**
     * Both callbacks are called directly, so it must not be null.
     */
    private final OnTimePickerListener mListener;

    public DialogBottomTimePicker(Context context, OnTimePickerListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public DialogBottomTimePicker setBtnName(String cancel, String confirm) {
        this.mCancel = cancel;
        this.mConfirm = confirm;
        return this;
    }

    public DialogBottomTimePicker setType(boolean[] type) {
        // The array is stored, not copied, and is read only when show() builds the picker.
        this.mType = type;
        return this;
    }

    public DialogBottomTimePicker setRangDate(Calendar startDate, Calendar endDate, Calendar currentDate) {
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mCurrentDate = currentDate;
        return this;
    }

    public DialogBottomTimePicker setTitle(int stringResId) {
        return setTitle(mContext.getString(stringResId), "");
    }

    public DialogBottomTimePicker setTitle(String title) {
        return setTitle(title, "");
    }

    public DialogBottomTimePicker setTitle(String title, String subtitle) {
        this.mTitle = title;
        this.mSubtitle = subtitle;
        return this;
    }

    public void show() {
        TimePickerBuilder builder = new TimePickerBuilder(mContext, null)
                .setLayoutRes(R.layout.dialog_bottom_time_picker, (View root) -> {
                    FrameLayout contentContainer = root.findViewById(R.id.content_container);
                    // b stays null until this callback binds the root of the custom layout, taken
                    // as the first child of content_container.
                    b = DialogBottomTimePickerBinding.bind(contentContainer.getChildAt(0));
                    resizeView(b);

                    if (!TextUtils.isEmpty(mTitle)) {
                        b.tvTitle.setText(mTitle);
                    }

                    if (TextUtils.isEmpty(mSubtitle)) {
                        b.tvSubtitle.setVisibility(View.GONE);
                    } else {
                        b.tvSubtitle.setVisibility(View.VISIBLE);
                        b.tvSubtitle.setText(mSubtitle);
                    }

                    if (!TextUtils.isEmpty(mCancel)) {
                        b.tvCancel.setText(mCancel);
                    }

                    if (!TextUtils.isEmpty(mConfirm)) {
                        b.tvConfirm.setText(mConfirm);
                    }

                    // Cancel dismisses without any callback.
                    b.tvCancel.setOnClickListener(v -> mPickerView.dismiss());
                    b.tvConfirm.setOnClickListener(v -> {
                        // Returning false keeps the dialog open, for example to reject a date and
                        // let the user pick again.
                        if (mListener.onDateSelected(mCurrentDate)) {
                            mPickerView.dismiss();
                        }
                    });
                })
                .setTimeSelectChangeListener(date -> {
                    // The library hands over a Date; setTime writes it into the shared Calendar,
                    // which keeps its own time zone and settings.
                    mCurrentDate.setTime(date);
                    mListener.onDateChanged(mCurrentDate, b);
                })
                .setTextColorCenter(Color.parseColor("#028A89"))
                .setType(mType)
                .setRangDate(mStartDate, mEndDate)
                .setContentTextSize(20)
                .isDialog(true);
        mPickerView = builder.build();
        mPickerView.setDate(mCurrentDate);

        PickerViewUtils.showBottom(mPickerView);
    }

    public interface OnTimePickerListener {
        void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding);
        boolean onDateSelected(Calendar date);
    }

    /**
     * Static because it only touches the binding and the static helpers; the first two corner
     * radii are 12 design units and the other two are 0.
     */
    private static void resizeView(DialogBottomTimePickerBinding b) {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);

        resizePadding(b.tvCancel, 17, 17, 17, 17);
        resizeText(b.tvCancel, 14);

        resizeText(b.tvTitle, 16);

        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 6, 10, 6);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeText(b.tvSubtitle, 13);
        resizeMargin(b.tvSubtitle, 0, 0, 0, 15);

        // 250 is passed as-is, not scaled by mRatio.
        b.timepicker.setMinimumHeight(250); // 设置pickerview的最小高度
        resizeMargin(b.timepicker, 7, 0, 7, 10);
    }

    /**
     * Truncating conversion: 17 units at ratio 1.5 give 25.5, stored as 25.
     */
    public static int realPx(double designPixel) {
        return (int) (designPixel * mRatio);
    }

    public static void resizeText(TextView view, float designTextSize) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, designTextSize * mRatio);
    }

    public static void resizeView(View view, float designWidth, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (designWidth * mRatio);
        params.height = (int) (designHeight * mRatio);
        view.setLayoutParams(params);
    }

    public static void resizeHeight(View view, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = realPx(designHeight);
    }

    public static void resizeWidth(View view, float designWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = realPx(designWidth);
    }

    public static void resizeMargin(View view, float left, float top, float right, float bottom) {
        // The cast needs margin-capable params from the parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        view.setLayoutParams(params);
    }

    public static void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
