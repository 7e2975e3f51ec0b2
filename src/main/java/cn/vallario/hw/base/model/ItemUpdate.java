/*
 * Builds update info from a JSON object. updateStatus and forceUpdate count as true only when they
 * equal 1, so a missing, null or empty value reads 0 and gives false. Absent string fields stay
 * null.
 */
package cn.vallario.hw.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUpdate extends BaseItem {

    // 是否强制更新
    public boolean isForce;

    // 是否有更新
    public boolean hasUpdate;

    // 更新内容文字描述
    public String updateContent;

    // Apk下载地址
    public String apkUrl;

    // 跳转的url
    public String jumpUrl;

    public static ItemUpdate parseItem(JSONObject jsonObject) throws JSONException {
        ItemUpdate itemUpdate = new ItemUpdate();
        itemUpdate.hasUpdate = getInt(jsonObject, "updateStatus") == 1;
        itemUpdate.updateContent = getString(jsonObject, "updateExplain");
        itemUpdate.apkUrl = getString(jsonObject, "updateUrl");
        itemUpdate.isForce = getInt(jsonObject, "forceUpdate") == 1;
        itemUpdate.jumpUrl = getString(jsonObject, "jumpUrl");
        return itemUpdate;
    }
}
