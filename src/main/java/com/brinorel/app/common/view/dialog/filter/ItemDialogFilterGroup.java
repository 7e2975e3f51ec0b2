/*
 * Models one filter group (a name, a key and its list of options), with parsers that build groups
 * from a JSON array. Each element's "sub" array is parsed with ItemDialogFilterOne's default title
 * and value keys.
 */
package com.brinorel.app.common.view.dialog.filter;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDialogFilterGroup extends BaseItem {

	public String name;
	public String key;
	/**
	 * Starts as an empty list, so groups built with either constructor can be iterated without a
	 * null check.
	 */
	public ArrayList<ItemDialogFilterOne> items = new ArrayList<>();

	public ItemDialogFilterGroup() {

	}

	public ItemDialogFilterGroup(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public static ArrayList<ItemDialogFilterGroup> parseList(JSONArray array) throws JSONException {
		// Uses the default field names "key" and "name" for sources that do not need custom keys.
		return parseList(array, "key", "name");
	}

	public static ArrayList<ItemDialogFilterGroup> parseList(JSONArray array, String keyKey, String nameKey)
		throws JSONException {
		ArrayList<ItemDialogFilterGroup> mList = new ArrayList<>();
		// An empty array yields an empty list; an element that is not a JSON object makes
		// getJSONObject throw, which aborts the whole parse.
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			ItemDialogFilterGroup item = new ItemDialogFilterGroup();
			item.key = getString(obj, keyKey);
			item.name = getString(obj, nameKey);
			item.items = ItemDialogFilterOne.parseList(getJSONArray(obj, "sub"));
			mList.add(item);
		}
		return mList;
	}
}
