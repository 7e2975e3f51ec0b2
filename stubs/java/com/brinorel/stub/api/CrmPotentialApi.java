// Part of the API stand-in (stubs/): potential customers (app/potential/potential/*) and the sales list.
package com.brinorel.stub.api;

import static com.brinorel.stub.api.ApiServer.by;
import static com.brinorel.stub.api.ApiServer.error;
import static com.brinorel.stub.api.ApiServer.filterIn;
import static com.brinorel.stub.api.ApiServer.keep;
import static com.brinorel.stub.api.ApiServer.obj;
import static com.brinorel.stub.api.ApiServer.page;
import static com.brinorel.stub.api.ApiServer.pick;
import static com.brinorel.stub.api.ApiServer.search;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class CrmPotentialApi {
    private static final String P = "app/potential/potential/";

    private CrmPotentialApi() {
    }

    static void register(ApiServer s) {
        // Own list: the caller's (or, from the sales list, "salesId"'s); common list: nobody's (the pool).
        s.route(P + "get-own-list", true, r -> {
            int owner = r.num("salesId", 0) != 0 ? r.num("salesId", 0) : r.staffId();
            return list(r, keep(r.inSite("potentials"), p -> p.getIntValue("workerId") == owner));
        });
        s.route(P + "get-common-list", true, r -> list(r, keep(r.inSite("potentials"), p -> p.getIntValue("workerId") == 0)));
        s.route(P + "get-all-list", true, r -> list(r, r.inSite("potentials")));
        s.route(P + "get-potential-screen", true, r -> r.store.root.getJSONObject("screens").getJSONObject("potential"));
        s.route(P + "details", true, r -> detail(r, potential(r)));
        s.route(P + "get-maintain-record", true, r -> CrmMemberApi.records(r, "potential", potential(r).getIntValue("id")));
        s.route(P + "add-record", true, r -> {
            JSONObject p = potential(r);
            CrmMemberApi.addRecord(r, "potential", p.getIntValue("id"));
            return null;
        });
        s.route(P + "update-task-record", true, r -> {
            JSONObject rec = r.store.find("records", "id", r.need("id"));
            if (rec == null || rec.getIntValue("isTodo") != 1 || !"potential".equals(rec.getString("target"))) throw error("任务不存在");
            r.get("potentials", rec.getIntValue("targetId"), "任务不存在");
            rec.put("status", r.num("status", 0) == 1 ? 1 : 0);
            r.message = "任务已更新";
            return CrmMemberApi.record(r, rec);
        });
        s.route(P + "choose-mark-level", true, r -> CrmMemberApi.setMarkLevel(r, potential(r)));
        s.route(P + "choose-source", true, r -> CrmMemberApi.setSource(r, potential(r)));
        s.route(P + "get-mark-level", true, CrmMemberApi::markLevels);
        s.route(P + "get-source-list", true, CrmMemberApi::sources);
        s.route(P + "get-worker-list", true, CrmMemberApi::workers);
        s.route(P + "set-worker-id", true, r -> {
            boolean members = r.str("potentialIds") == null;
            List<JSONObject> items = chosen(r, members ? "members" : "potentials", members ? "vipIds" : "potentialIds");
            for (JSONObject item : items) CrmMemberApi.bind(r, item);
            r.message = "分配成功";
            return null;
        });
        s.route(P + "switch-mark-level", true, r -> {
            for (JSONObject item : chosen(r, "potentials", "potentialIds")) CrmMemberApi.setMarkLevel(r, item);
            return null;
        });
        s.route(P + "binding", true, r -> {
            JSONObject p = potential(r);
            if (p.getIntValue("workerId") != 0 && p.getIntValue("workerId") != r.staffId()) throw error("该客户已被其他销售认领");
            p.put("workerId", r.staffId());
            r.message = "认领成功";
            return null;
        });
        s.route(P + "unBinding", true, r -> {
            JSONObject p = potential(r);
            if (p.getIntValue("workerId") != r.staffId()) throw error("只能放弃自己的客户");
            return CrmMemberApi.unbind(r, p);
        });
        s.route(P + "manger-binding", true, r -> CrmMemberApi.bind(r, potential(r)));
        s.route(P + "manger-un-binding", true, r -> CrmMemberApi.unbind(r, potential(r)));
        s.route(P + "get-binding-info", true, r -> CrmMemberApi.bindingInfo(r, potential(r)));
        s.route(P + "add", true, r -> add(r, r.staffId()));
        s.route(P + "manger-add", true, r -> add(r, 0));
        s.route("app/pet/app/get-sales-list", true, r -> {
            List<JSONObject> items = search(CrmMemberApi.sales(r), r.str("realname"), "realname");
            return page(items, r, false, st -> obj("id", st.get("id"), "userId", st.get("userId"), "realname", st.get("realname"),
                    "name", st.get("realname"), "phone", st.get("phone"), "avatar", st.get("avatar"), "image", st.get("avatar"),
                    "gender", st.get("gender")));
        });
    }

    private static JSONObject potential(ApiServer.Req r) throws ApiServer.ApiError {
        return r.get("potentials", r.need("potentialId"), "客户不存在");
    }

    /** The items named by a comma-separated id field, all of the site. */
    private static List<JSONObject> chosen(ApiServer.Req r, String name, String key) throws ApiServer.ApiError {
        if (r.ids(key).isEmpty()) throw error("请选择客户");
        List<JSONObject> items = keep(r.inSite(name), o -> r.ids(key).contains(o.getString("id")));
        if (items.size() != r.ids(key).size()) throw error("客户不存在");
        return items;
    }

    /** Search, the screen's groups (get-potential-screen keys), the chosen sort, then one page. */
    private static Object list(ApiServer.Req r, List<JSONObject> items) throws ApiServer.ApiError {
        items.replaceAll(p -> withRecords(r, p));
        items = search(items, r.str("keyword"), "realname", "phone", "wechatCode");
        items = filterIn(items, r, "markLevelIds", "markLevelId");
        items = filterIn(items, r, "gender", "gender");
        items = filterIn(items, r, "sourceIds", "sourceId");
        int sort = r.num("sort", 1);
        items.sort(sort == 2 ? by("lastMaintainDate", true) : sort == 3 ? by("insertDate", false).thenComparing(by("id", false))
                : by("insertDate", true).thenComparing(by("id", true)));
        return page(items, r, true, p -> {
            JSONObject out = pick(p, "id,workerId,realname,phone,gender,markLevelId,insertDate,lastMaintainDate,isVipUser");
            task(r, p, out);
            return out;
        });
    }

    /**
     * The earliest open task of the potential: taskStatus "1" due today, "2" overdue, "3" later;
     * taskTag "今日", "过去" or the date.
     */
    private static void task(ApiServer.Req r, JSONObject p, JSONObject out) {
        LocalDate due = null;
        for (JSONObject rec : r.store.list("records")) {
            if ("potential".equals(rec.getString("target")) && rec.getIntValue("targetId") == p.getIntValue("id")
                    && rec.getIntValue("isTodo") == 1 && rec.getIntValue("status") == 0) {
                LocalDate d = LocalDate.parse(rec.getString("taskTime"));
                if (due == null || d.isBefore(due)) due = d;
            }
        }
        if (due == null) return;
        LocalDate today = LocalDate.now();
        out.put("taskTime", due.toString());
        out.put("taskStatus", due.isEqual(today) ? "1" : due.isBefore(today) ? "2" : "3");
        out.put("taskTag", due.isEqual(today) ? "今日" : due.isBefore(today) ? "过去" : due.format(DateTimeFormatter.ofPattern("MM-dd")));
    }

    /** A copy of the potential with the date of its latest follow-up record ("" when it has none). */
    private static JSONObject withRecords(ApiServer.Req r, JSONObject p) {
        JSONObject out = (JSONObject) p.clone();
        String latest = CrmMemberApi.latestRecord(r, "potential", p.getIntValue("id"));
        out.put("lastMaintainDate", latest.isEmpty() ? "" : latest.substring(0, 10));
        return out;
    }

    private static JSONObject detail(ApiServer.Req r, JSONObject p) {
        p = withRecords(r, p);
        JSONObject out = pick(p, "id,gender,insertDate,lastMaintainDate,markLevelId,phone,realavatar,realname,remark,wechatCode,workerId");
        out.put("bindStatus", p.getIntValue("workerId") != 0 ? 1 : 0);
        out.put("markLevel", CrmMemberApi.markLevelName(r, p.getIntValue("markLevelId")));
        out.put("source", CrmMemberApi.sourceName(r, p.getIntValue("sourceId")));
        out.put("workerName", r.store.staffName(p.getIntValue("workerId")));
        return out;
    }

    /** Adds a potential from name, phone or wechatCode, gender, source and remark; answers its id. */
    private static Object add(ApiServer.Req r, int workerId) throws ApiServer.ApiError {
        String name = r.needStr("name");
        String phone = r.str("phone");
        if (phone == null && r.str("wechatCode") == null) throw error("请填写手机号或微信号");
        if (phone != null && !phone.matches("^1[3-9]\\d{9}$")) throw error("手机号格式不正确");
        if (phone != null && (!keep(r.inSite("potentials"), p -> phone.equals(p.getString("phone"))).isEmpty()
                || !keep(r.inSite("members"), m -> phone.equals(m.getString("phone"))).isEmpty())) {
            throw error("该手机号已是门店客户");
        }
        int id = r.store.nextId("potentials");
        r.store.array("potentials").add(obj("id", id, "siteId", r.siteId(), "workerId", workerId, "realname", name,
                "phone", phone == null ? "" : phone, "wechatCode", r.str("wechatCode") == null ? "" : r.str("wechatCode"),
                "gender", r.num("gender", 0), "markLevelId", 0, "sourceId", r.num("source", 0),
                "remark", r.str("remark") == null ? "" : r.str("remark"), "realavatar", "", "insertDate", LocalDate.now().toString(),
                "isVipUser", 0));
        r.message = "添加成功";
        return obj("id", id);
    }
}
