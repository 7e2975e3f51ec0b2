/*
 * Stand-in for com.contrarywind.listener.OnItemSelectedListener of the Android-PickerView wheel (com.contrarywind),
 * which no Maven registry serves.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /**
     * Called when the wheel comes to rest on another item.
     */
    void onItemSelected(int index);
}
