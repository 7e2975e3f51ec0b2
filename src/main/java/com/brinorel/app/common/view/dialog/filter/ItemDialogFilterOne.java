/*
 * Models one selectable filter option: its display title, the value used to tell options apart,
 * and whether it is currently selected. parseList reads title and value from each object in a JSON
 * array, and isSelected starts false on every parsed item.
 */
package com.brinorel.app.common.view.dialog.filter;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDialogFilterOne extends BaseItem {

	public String title;
	public String value;
	/**
	 * Toggled by AdapterDialogFilterGroupOne and cleared by DialogGroupsFilter; parseList never
	 * reads it from JSON.
	 */
	public boolean isSelected;

	public ItemDialogFilterOne() {

	}

	public ItemDialogFilterOne(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public static ArrayList<ItemDialogFilterOne> parseList(JSONArray array) throws JSONException {
		return parseList(array, "title", "value");
	}

	/**
	 * Custom key names let the same parser read sources whose field names differ.
	 */
	public static ArrayList<ItemDialogFilterOne> parseList(JSONArray array, String titleKey, String valueKey)
		throws JSONException {
		ArrayList<ItemDialogFilterOne> mList = new ArrayList<>();
		// The output keeps the order of the array.
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			ItemDialogFilterOne item = new ItemDialogFilterOne();
			item.title = getString(obj, titleKey);
			item.value = getString(obj, valueKey);
			mList.add(item);
		}
		return mList;
	}
}
