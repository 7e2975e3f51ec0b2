/*
 * Stand-in for com.bigkoo.pickerview.configure.PickerOptions of Android-PickerView (com.bigkoo.pickerview), which
 * no Maven registry serves: the settings the builders collect for a picker view.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public boolean isDialog;

    /**
     * Wheel text size in sp and colour of the centre item.
     */
    public float textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;

    /**
     * Submit listeners, kept as the library keeps them; only the library's own default layout (not part of
     * this stand-in) fires them, a custom layout reads the wheels itself.
     */
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * Shown wheels: year, month, day, hour, minute, second.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate, endDate;
}
