/*
 * Holds the signed-in user and builds it from server JSON. parseLogin creates a fresh instance.
 * Its avatar, name, phone, role key and roles come from the nested user object, while the about
 * and privacy URLs, the club data and sess come from the outer object. parseInfo reads the same
 * fields except sess from one flat object into the current user from GlobalModels, then stores
 * that user back. hasRole and getCurrentRoleName query the parsed roles list.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.common.model.enums.Role;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUser extends BaseItem implements Serializable {

    public String sess = "";              // 用户标识
    public String name = "";              // 用户真实姓名
    public String phone = "";             // 用户手机号
    public String avatar = "";            // 头像

    /**
     * The sale role key is the fallback, both here and when the identity field is missing during
     * parsing.
     */
    public String roleKey = Role.Sale.roleKey;
    public ArrayList<ItemRole> roles = new ArrayList<>();

    public String aboutUrl;
    public String privateUrl;

    public int siteId;
    public String siteName;
    public String siteLogo;

    /**
     * The returned user is not stored anywhere by this method, so the caller decides what to do
     * with it.
     */
    public static ItemUser parseLogin(JSONObject object) throws JSONException {
        ItemUser currentUser = new ItemUser();
        JSONObject userObj = getJSONObject(object, "user");
        currentUser.avatar = getStringNoneNull(userObj, "avatar");
        currentUser.name = getStringNoneNull(userObj, "realname");
        currentUser.phone = getStringNoneNull(userObj, "phone");
        currentUser.roleKey = getString(userObj, "identity", Role.Sale.roleKey);
        currentUser.roles = parseList(userObj, "identitys", ItemRole.class);
        currentUser.aboutUrl = getString(object, "about");
        currentUser.privateUrl = getString(object, "privacy");
        currentUser.siteId = getInt(object, "clubId");
        currentUser.siteName = getString(object, "clubName");
        currentUser.siteLogo = getString(object, "clubLogo");
        currentUser.sess = getString(object, "sess");
        return currentUser;
    }

    /**
     * sess is not read here, so the value set at login stays on the current user after a profile
     * refresh.
     */
    public static void parseInfo(JSONObject object) throws JSONException {
        ItemUser currentUser = GlobalModels.getCurrentUser();
        currentUser.avatar = getStringNoneNull(object, "avatar");
        currentUser.name = getStringNoneNull(object, "realname");
        currentUser.phone = getStringNoneNull(object, "phone");
        currentUser.roleKey = getString(object, "identity", Role.Sale.roleKey);
        currentUser.roles = parseList(object, "identitys", ItemRole.class);
        currentUser.aboutUrl = getString(object, "about");
        currentUser.privateUrl = getString(object, "privacy");
        currentUser.siteId = getInt(object, "clubId");
        currentUser.siteName = getString(object, "clubName");
        currentUser.siteLogo = getString(object, "clubLogo");
        GlobalModels.setCurrentUser(currentUser);
    }

    /**
     * Checks the whole roles list rather than the active roleKey, so this can return true for a
     * role the user holds but is not currently using.
     */
    public boolean hasRole(Role role) {
        for (ItemRole item : roles) {
            if (item == null) continue;
            if (item.key.equals(role.roleKey)) return true;
        }
        return false;
    }

    /**
     * Finds the display name of the active roleKey in roles. For example, roleKey "doctor" with
     * roles holding only "sale" returns null.
     */
    public String getCurrentRoleName() {
        for (ItemRole item : roles) {
            if (item == null) continue;
            if (roleKey.equals(item.key)) return item.name;
        }
        return null;
    }
}
