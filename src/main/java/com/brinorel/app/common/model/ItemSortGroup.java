/*
 * Named group of ItemSort entries. getAllNames returns their title values in list order, or an
 * empty list when sub is empty.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

public class ItemSortGroup extends BaseItem {
    public String name;
    public String key;
    public ArrayList<ItemSort> sub = new ArrayList<>();

    public ArrayList<String> getAllNames() {
        ArrayList<String> names = new ArrayList<>();
        for (ItemSort item : sub) {
            names.add(item.title);
        }
        return names;
    }
}
