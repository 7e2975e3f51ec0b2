/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of Android-PickerView (com.bigkoo.pickerview), which no Maven
 * registry serves.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /**
     * Called each time a wheel comes to rest, with the date the wheels now show.
     */
    void onTimeSelectChanged(Date date);
}
