// Part of the API stand-in (stubs/): login, sites, roles, notifications, account and version paths, web pages.
package com.brinorel.stub.api;

import static com.brinorel.stub.api.ApiServer.by;
import static com.brinorel.stub.api.ApiServer.error;
import static com.brinorel.stub.api.ApiServer.obj;
import static com.brinorel.stub.api.ApiServer.page;
import static com.brinorel.stub.api.ApiServer.pick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

final class CommonApi {
    /** The suffix ActivityLogin appends to the phone before taking the MD5 sent as checkNum. */
    private static final String CHECK_NUM_SUFFIX = "&YOUR_CHECK_NUM_SALT";
    private static final Random RANDOM = new Random();

    private CommonApi() {
    }

    static void register(ApiServer s) {
        s.route("app/pet/app/verify-tel", false, CommonApi::verifyTel);
        s.route("app/pet/app/login", false, CommonApi::login);
        s.route("app/pet/app/get-site-info", true, CommonApi::siteInfo);
        // A tile with "identitys" shows only to the roles it names; one without shows to every role.
        s.route("app/pet/app/get-module-list", true, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : r.inSite("modules")) {
                JSONArray roles = m.getJSONArray("identitys");
                if (roles == null || roles.contains(r.session.identity)) out.add(pick(m, "title,icon,url,model,key,notice"));
            }
            return out;
        });
        s.route("app/pet/app/get-site-list", true, r -> {
            JSONArray out = new JSONArray();
            for (Object id : r.store.staff(r.staffId()).getJSONArray("siteIds")) {
                JSONObject site = r.store.site((Integer) id);
                out.add(obj("siteId", id, "name", site.getString("name"), "isSelect", site.getIntValue("id") == r.siteId() ? 1 : 0));
            }
            return out;
        });
        s.route("app/pet/app/switch-site", true, r -> {
            int siteId = r.need("siteId");
            if (!r.store.staff(r.staffId()).getJSONArray("siteIds").contains(siteId)) throw error("无权进入该门店");
            r.session.siteId = siteId;
            r.message = "已切换门店";
            return obj("identity", r.session.identity);
        });
        s.route("app/pet/app/switch-identity", true, r -> {
            String identity = r.needStr("identity");
            if (!r.store.staff(r.staffId()).getJSONArray("identitys").contains(identity)) throw error("没有该身份");
            r.session.identity = identity;
            r.message = "已切换身份";
            return null;
        });
        s.route("app/pet/notification/list", true, r -> {
            List<JSONObject> items = ApiServer.keep(r.inSite("notices"), n -> n.getIntValue("staffId") == r.staffId());
            items.sort(by("insertTime", true));
            return page(items, r, false, n -> pick(n, "id,type,title,content,link,model,readTime,insertTime,clubId,clubName,hidden,icon"));
        });
        s.route("app/pet/notification/clear-wait", true, r -> {
            for (JSONObject n : r.inSite("notices")) {
                if (n.getIntValue("staffId") == r.staffId() && n.getLongValue("readTime") == 0) {
                    n.put("readTime", System.currentTimeMillis() / 1000);
                }
            }
            return null;
        });
        s.route("app/pet/app/cancel", true, r -> {
            r.store.removeSessions(r.staffId());
            r.message = "账号已注销";
            return null;
        });
        s.route("app/users/updateVersion", false, r -> {
            JSONObject v = r.store.root.getJSONObject("version");
            boolean newer = v.getIntValue("versionCode") > r.num("clientVersion", 0);
            return obj("updateStatus", newer ? 1 : 0, "updateExplain", v.getString("updateExplain"),
                    "updateUrl", newer ? r.base + "app/download/" + v.getString("apkName") : "",
                    "forceUpdate", v.getIntValue("forceUpdate"), "jumpUrl", v.getString("jumpUrl"));
        });
        // Web pages the app opens: the register link, and the links the data hands out ({base}app/pet/page/...).
        s.route("app/page/apply/index", false, r -> ApiServer.Raw.html("门店员工注册",
                "<p>请联系门店店长开通员工账号。</p>"));
        s.route("app/pet/page/*", false, r -> {
            String name = r.path.substring("app/pet/page/".length());
            String title = PAGES.getString(name);
            if (title == null) return new ApiServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            String id = r.str("id") == null ? "" : r.str("id").replaceAll("[^0-9A-Za-z_-]", "");
            return ApiServer.Raw.html(title, id.isEmpty() ? "" : "<p>编号 " + id + "</p>");
        });
    }

    private static final JSONObject PAGES = obj("about", "关于我们", "privacy", "隐私政策", "agreement", "用户协议",
            "pet-create", "新增宠物", "pet-detail", "宠物详情", "poster", "海报详情", "poster-diy", "自定义海报",
            "daily-report", "门店日报", "sesame", "芝麻免押领养");

    private static Object verifyTel(ApiServer.Req r) throws ApiServer.ApiError {
        String phone = r.needStr("phone");
        if (!phone.matches("^1[3-9]\\d{9}$")) throw error("手机号格式不正确");
        if (!md5(phone + CHECK_NUM_SUFFIX).equalsIgnoreCase(r.needStr("checkNum"))) throw error("校验失败，请重试");
        if (r.store.find("staff", "phone", phone) == null) throw error("该手机号未开通员工账号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.putCode(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        r.message = "验证码已发送";
        return null;
    }

    private static Object login(ApiServer.Req r) throws ApiServer.ApiError {
        String phone = r.needStr("phone");
        String code = r.needStr("code");
        JSONObject staff = r.store.find("staff", "phone", phone);
        if (staff == null || !code.equals(r.store.sentCode(phone))) throw error("验证码错误");
        r.store.takeCode(phone);
        ApiStore.Session session = r.store.newSession(staff);
        JSONArray identitys = new JSONArray();
        for (Object key : staff.getJSONArray("identitys")) {
            identitys.add(obj("identity", key, "identityName", r.store.root.getJSONObject("roles").getString((String) key)));
        }
        JSONObject club = r.store.root.getJSONObject("club");
        JSONObject site = r.store.site(session.siteId);
        r.message = "登录成功";
        return obj("user", obj("realname", staff.getString("realname"), "phone", phone, "avatar", staff.getString("avatar"),
                        "identity", session.identity, "identitys", identitys),
                "about", club.getString("about"), "privacy", club.getString("privacy"),
                "clubId", session.siteId, "clubName", site.getString("name"), "clubLogo", club.getString("logo"),
                "sess", session.sess);
    }

    private static Object siteInfo(ApiServer.Req r) {
        JSONObject site = r.store.site(r.siteId());
        JSONObject club = r.store.root.getJSONObject("club");
        JSONObject out = pick(site, "id,name,desc,gps");
        out.put("clubLogo", club.getString("logo"));
        out.put("clubAddress", site.getString("address"));
        out.put("clubPhone", club.getString("phone"));
        out.put("siteCount", r.store.staff(r.staffId()).getJSONArray("siteIds").size());
        out.putAll(pick(site, "limit,sesameUrl,sesameTitle,createPetUrl,changeStoreName"));
        return out;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
