/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView (com.bigkoo.pickerview), which no
 * Maven registry serves: a date and time picker on the custom layout's WheelViews year, month, day, hour, min
 * and second.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each wheel offers only the values inside the range for the values of the wheels before it (months of the
 * start year from the start month on, and so on); hidden wheels keep the value from setDate.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LOWEST = {0, 1, 1, 0, 0, 0};
    private static final int[] HIGHEST = {9999, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mValues = new int[6];
    private final int[] mMins = new int[6];
    private final int[] mMaxs = new int[6];
    private final int[] mStart, mEnd;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate, end = pickerOptions.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null || end.before(start)) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mStart = fields(start);
        mEnd = fields(end);
        for (int i = 0; i < 6; i++) {
            final int level = i;
            mWheels[i] = contentContainer.findViewById(IDS[i]);
            if (mWheels[i] == null) {
                continue;
            }
            styleWheel(mWheels[i]);
            mWheels[i].setLabel(LABELS[i]);
            mWheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnItemSelectedListener(index -> {
                mValues[level] = mMins[level] + index;
                refresh();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        setDate(null);
    }

    private static int[] fields(Calendar calendar) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return values;
    }

    /**
     * Puts the wheels on the date (now when null), moved into the range when outside it.
     */
    public void setDate(Calendar date) {
        System.arraycopy(fields(date != null ? date : Calendar.getInstance()), 0, mValues, 0, 6);
        refresh();
    }

    /**
     * Works out each wheel's bounds from the wheels before it, keeps each value inside them and refills the
     * wheels whose bounds changed.
     */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? Math.max(LOWEST[i], mStart[i]) : LOWEST[i];
            int max = i == 2 ? daysInMonth(mValues[0], mValues[1]) : HIGHEST[i];
            if (atEnd) {
                max = Math.min(max, mEnd[i]);
            }
            mValues[i] = Math.max(min, Math.min(mValues[i], max));
            atStart = atStart && mValues[i] == mStart[i];
            atEnd = atEnd && mValues[i] == mEnd[i];
            WheelView wheel = mWheels[i];
            if (wheel != null) {
                if (min != mMins[i] || max != mMaxs[i] || wheel.getItemsCount() == 0) {
                    List<String> items = new ArrayList<>();
                    for (int v = min; v <= max; v++) {
                        items.add(String.format(Locale.getDefault(), "%02d", v));
                    }
                    wheel.setItems(items);
                }
                wheel.setCurrentItem(mValues[i] - min);
            }
            mMins[i] = min;
            mMaxs[i] = max;
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date the wheels show.
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        return calendar.getTime();
    }
}
