package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

/**
 * One sort option of a list's filter: its title, the value sent as "sort", and whether it is chosen.
 */
public class ItemSort extends BaseItem {
    public String title;
    public int value;
    public boolean isSelected;

    /**
     * Returns each sort's title in list order.
     */
    public static ArrayList<String> getSortStrings(ArrayList<ItemSort> sorts) {
        ArrayList<String> titles = new ArrayList<>();
        for (ItemSort sort : sorts) {
            titles.add(sort.title);
        }
        return titles;
    }
}
