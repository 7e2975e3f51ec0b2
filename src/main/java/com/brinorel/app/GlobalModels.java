package com.brinorel.app;

import cn.vallario.hw.base.util.KVUtils;

import com.brinorel.app.common.model.ItemSiteInfo;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.model.enums.Role;

/**
 * 当前用户、门店和身份, 存在KVUtils里, 重启应用后仍然有效; 每次都从KVUtils读, 不另存一份
 */
public class GlobalModels {
    private static final String KV_CURRENT_USER = "kv_current_user";
    private static final String KV_CURRENT_SITE = "kv_current_site";

    /**
     * Returns null when no user is logged in.
     */
    public static ItemUser getCurrentUser() {
        return KVUtils.getItem(KV_CURRENT_USER, ItemUser.class);
    }

    /**
     * A null user logs out: the stored user is removed.
     */
    public static void setCurrentUser(ItemUser user) {
        if (user == null) KVUtils.remove(KV_CURRENT_USER);
        else KVUtils.putItem(KV_CURRENT_USER, user);
    }

    /**
     * Returns null until get-site-info has answered for the current site.
     */
    public static ItemSiteInfo getCurrentSite() {
        return KVUtils.getItem(KV_CURRENT_SITE, ItemSiteInfo.class);
    }

    public static void setCurrentSite(ItemSiteInfo site) {
        KVUtils.putItem(KV_CURRENT_SITE, site);
    }

    public static void clearSite() {
        KVUtils.remove(KV_CURRENT_SITE);
    }

    /**
     * The role of the current user's roleKey; the sale role when no user is logged in.
     */
    public static Role getCurrentRole() {
        ItemUser user = getCurrentUser();
        Role role = user == null ? null : Role.getRoleByKey(user.roleKey);
        return role == null ? Role.Sale : role;
    }
}
