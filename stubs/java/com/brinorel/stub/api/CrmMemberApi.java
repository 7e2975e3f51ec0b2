// Part of the API stand-in (stubs/): members (app/potential/customer/*) and the follow-up records both CRM areas share.
package com.brinorel.stub.api;

import static com.brinorel.stub.api.ApiServer.by;
import static com.brinorel.stub.api.ApiServer.error;
import static com.brinorel.stub.api.ApiServer.filterIn;
import static com.brinorel.stub.api.ApiServer.keep;
import static com.brinorel.stub.api.ApiServer.obj;
import static com.brinorel.stub.api.ApiServer.page;
import static com.brinorel.stub.api.ApiServer.pick;
import static com.brinorel.stub.api.ApiServer.search;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CrmMemberApi {
    private static final String P = "app/potential/customer/";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CrmMemberApi() {
    }

    static void register(ApiServer s) {
        s.route(P + "get-list", true, r -> list(r, keep(r.inSite("members"), m -> m.getIntValue("workerId") == r.staffId())));
        s.route(P + "get-all-list", true, r -> list(r, r.inSite("members")));
        s.route(P + "get-customer-screen", true, r -> r.store.root.getJSONObject("screens").getJSONObject("customer"));
        s.route(P + "details", true, r -> detail(r, member(r)));
        s.route(P + "get-maintain-record", true, r -> records(r, "customer", member(r).getIntValue("id")));
        s.route(P + "add-record", true, r -> {
            JSONObject m = member(r);
            addRecord(r, "customer", m.getIntValue("id"));
            return null;
        });
        s.route(P + "choose-mark-level", true, r -> setMarkLevel(r, member(r)));
        s.route(P + "choose-source", true, r -> setSource(r, member(r)));
        s.route(P + "get-mark-level", true, CrmMemberApi::markLevels);
        s.route(P + "get-source-list", true, CrmMemberApi::sources);
        s.route(P + "getWorkerList", true, CrmMemberApi::workers);
        s.route(P + "get-binding-info", true, r -> bindingInfo(r, member(r)));
        s.route(P + "binding-sale", true, r -> bind(r, member(r)));
        s.route(P + "un-binding-sale", true, r -> unbind(r, member(r)));
        s.route(P + "get-customer-pet", true, r -> memberPets(r, member(r)));
        s.route(P + "get-sesame-relation-pet", true, r -> detail(r, member(r)).getJSONArray("orders"));
        s.route(P + "get-sesame-order-info", true, CrmMemberApi::orderInfo);
        s.route(P + "get-recharge-list", true, r -> money(r, "recharge"));
        s.route(P + "get-spend-list", true, r -> money(r, "spend"));
    }

    //---------------------------------Members---------------------------------

    private static JSONObject member(ApiServer.Req r) throws ApiServer.ApiError {
        return r.get("members", r.need("customerId"), "会员不存在");
    }

    /** Search, the screen's groups (get-customer-screen keys), the chosen sort, then one page. */
    private static Object list(ApiServer.Req r, List<JSONObject> items) throws ApiServer.ApiError {
        items.replaceAll(m -> withRecords(r, m));
        items = search(items, r.str("keyword"), "realname", "phone", "cardNumber");
        items = filterIn(items, r, "markLevelIds", "markLevelId");
        items = filterIn(items, r, "gender", "gender");
        items = filterIn(items, r, "isSesame", "isSesame");
        int sort = r.num("sort", 1);
        items.sort(sort == 2 ? by("lastMaintainTime", true) : sort == 3 ? by("lastSpendDate", true) : by("insertTime", true));
        return page(items, r, true, m -> {
            JSONObject out = pick(m, "id,workerId,userId,realname,realavatar,phone,address,country,gender,isSesame,latestSesameTime,"
                    + "potentialId,remark,cardNumber,leftWalletMoney,markLevelId,totalWalletMoney,usedWalletMoney,lastSpendDate,"
                    + "lastMaintainTime,insertTime");
            JSONArray orders = new JSONArray();
            for (JSONObject o : r.store.list("orders")) {
                if (o.getIntValue("memberId") == m.getIntValue("id")) orders.add(orderInfo(o));
            }
            out.put("orders", orders);
            out.put("pets", memberPets(r, m));
            return out;
        });
    }

    private static JSONObject detail(ApiServer.Req r, JSONObject m) {
        m = withRecords(r, m);
        JSONObject out = pick(m, "id,insertDate,lastSpendDate,workerId,remark,markLevelId,wechatCode,gender,realname,realavatar,phone,"
                + "cardNumber,totalWalletMoney,usedWalletMoney,leftWalletMoney");
        out.put("workerName", r.store.staffName(m.getIntValue("workerId")));
        out.put("bindStatus", m.getIntValue("workerId") != 0 ? 1 : 0);
        out.put("markLevel", markLevelName(r, m.getIntValue("markLevelId")));
        out.put("source", sourceName(r, m.getIntValue("sourceId")));
        out.put("pet", memberPets(r, m));
        JSONArray orders = new JSONArray();
        for (JSONObject o : r.store.list("orders")) {
            if (o.getIntValue("memberId") == m.getIntValue("id")) orders.add(order(r, o));
        }
        out.put("orders", orders);
        return out;
    }

    /**
     * A copy of the member with the figures its records give: money totals (spends are negative), the date of the
     * latest spend ("" when none) and the latest follow-up.
     */
    private static JSONObject withRecords(ApiServer.Req r, JSONObject m) {
        double total = 0;
        double used = 0;
        long lastSpend = 0;
        for (JSONObject o : r.store.list("moneyRecords")) {
            if (o.getIntValue("memberId") != m.getIntValue("id")) continue;
            if ("recharge".equals(o.getString("type"))) {
                total += o.getDoubleValue("money");
            } else {
                used -= o.getDoubleValue("money");
                lastSpend = Math.max(lastSpend, o.getLongValue("insertTime"));
            }
        }
        JSONObject out = (JSONObject) m.clone();
        out.put("totalWalletMoney", String.format("%.2f", total));
        out.put("usedWalletMoney", String.format("%.2f", used));
        out.put("leftWalletMoney", String.format("%.2f", total - used));
        out.put("lastSpendDate", lastSpend == 0 ? "" : Instant.ofEpochMilli(lastSpend).atZone(ZoneId.systemDefault()).toLocalDate().toString());
        String latest = latestRecord(r, "customer", m.getIntValue("id"));
        out.put("lastMaintainTime", latest.isEmpty() ? 0 : time(latest));
        return out;
    }

    private static JSONArray memberPets(ApiServer.Req r, JSONObject m) {
        JSONArray out = new JSONArray();
        for (JSONObject p : r.store.list("pets")) {
            if (p.getIntValue("memberId") != m.getIntValue("id")) continue;
            out.add(obj("id", p.get("id"), "petId", p.get("id"), "realname", m.get("realname"), "petName", p.get("name"),
                    "phone", m.get("phone"), "petNumber", p.get("petNumber"), "petCateName", p.get("cateName"),
                    "bindTime", p.get("bindTime"), "productCover", p.get("productCover"), "title", p.get("name"),
                    "detailUrl", p.get("detailUrl"), "commodityTypeName", p.get("commodityTypeName"), "gender", p.get("gender")));
        }
        return out;
    }

    //---------------------------------Orders and money---------------------------------

    private static final String[] ORDER_STATUS = {"", "NORMAL", "OVERDUEDAYS", "SURRENDER", "END"};
    private static final String[] ORDER_STATUS_NAME = {"", "进行中", "已逾期", "已退租", "已结束"};

    /** An order as its list entry reads it (status as a number, signTime as text). */
    private static JSONObject orderInfo(JSONObject o) {
        JSONObject out = pick(o, "subscriptionNo,status,alipayUserId,isLink,signTime,actualMoney,stages,useStages,userStages,productName");
        double paid = o.getDoubleValue("downPayment") + o.getDoubleValue("unitPrice") * o.getIntValue("useStages");
        out.put("deductionAmount", String.format("%.2f", paid));
        out.put("remainAmount", String.format("%.2f", o.getDoubleValue("actualMoney") - paid));
        return out;
    }

    /** An order as the member detail and order list read it (status as text, with pet and orderInfo). */
    private static JSONObject order(ApiServer.Req r, JSONObject o) {
        JSONObject out = pick(o, "subscriptionNo,alipayUserId,isLink,petId,productName,actualMoney");
        out.put("status", ORDER_STATUS[o.getIntValue("status")]);
        out.put("signTime", time(o.getString("signTime")));
        out.put("bindTime", time(o.getString("signTime")));
        out.put("petInfo", orderPet(r, o.getIntValue("petId")));
        out.put("orderInfo", orderInfo(o));
        return out;
    }

    private static JSONObject orderPet(ApiServer.Req r, int petId) {
        JSONObject p = r.store.find("pets", "id", petId);
        if (p == null) return new JSONObject();
        JSONObject cabinet = r.store.find("cabinets", "id", p.getIntValue("cabinetId"));
        return obj("petNumber", p.get("petNumber"), "cateName", p.get("cateName"), "id", p.get("id"), "title", p.get("name"),
                "cabinetNum", cabinet == null ? "" : cabinet.get("cabinetNum"), "cabinetId", p.get("cabinetId"),
                "commodityTypeId", p.get("commodityTypeId"));
    }

    private static Object orderInfo(ApiServer.Req r) throws ApiServer.ApiError {
        JSONObject o = r.store.find("orders", "subscriptionNo", r.needStr("subscriptionNo"));
        JSONObject m = o == null ? null : r.store.find("members", "id", o.getIntValue("memberId"));
        if (m == null || m.getIntValue("siteId") != r.siteId()) throw error("订单不存在");
        JSONObject info = orderInfo(o);
        JSONObject detail = obj("actualMoney", money(o.getDoubleValue("actualMoney")), "alipayAccount", m.getString("phone"),
                "downPayment", money(o.getDoubleValue("downPayment")), "onceInfoStr", o.get("onceInfoStr"),
                "oncePrice", String.valueOf(o.get("downPayment")), "originalPrice", money(o.getDoubleValue("originalPrice")),
                "petId", o.get("petId"), "petInfo", orderPet(r, o.getIntValue("petId")), "phone", m.get("phone"),
                "planPayDate", o.get("planPayDate"), "productName", o.get("productName"),
                "remainAmount", "￥" + info.getString("remainAmount"), "signTime", o.get("signTime"), "stages", o.get("stages"),
                "status", o.get("status"), "statusName", ORDER_STATUS_NAME[o.getIntValue("status")],
                "subscriptionNo", o.get("subscriptionNo"), "unitPrice", money(o.getDoubleValue("unitPrice")), "useStages", o.get("useStages"));
        JSONArray deducts = new JSONArray();
        for (Object d : o.getJSONArray("deducts")) {
            deducts.add(pick((JSONObject) d, "deductionAmount,paymentTsLocal,planPayDate,sort,status,statusColor,statusNames"));
        }
        return obj("list", detail, "deducts", deducts);
    }

    private static Object money(ApiServer.Req r, String type) throws ApiServer.ApiError {
        int id = member(r).getIntValue("id");
        List<JSONObject> items = keep(r.store.list("moneyRecords"), o -> o.getIntValue("memberId") == id && type.equals(o.getString("type")));
        items.sort(by("insertTime", true));
        return page(items, r, false, o -> pick(o, "portName,money,showMoney,insertTime"));
    }

    private static String money(double value) {
        return String.format("￥%.2f", value);
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch seconds. */
    private static long time(String text) {
        return LocalDateTime.parse(text, DATE_TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    //---------------------------------Shared with potentials---------------------------------

    static String markLevelName(ApiServer.Req r, int id) {
        JSONObject level = r.store.find("markLevels", "id", id);
        return level == null ? "未分组" : level.getString("title");
    }

    static String sourceName(ApiServer.Req r, int id) {
        JSONObject source = r.store.find("sources", "id", id);
        return source == null ? "" : source.getString("name");
    }

    static Object markLevels(ApiServer.Req r) {
        return r.store.array("markLevels");
    }

    static Object sources(ApiServer.Req r) {
        return r.store.array("sources");
    }

    /** The site's sales staff, as the allocate and bind dialogs read them. */
    static Object workers(ApiServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject s : sales(r)) out.add(obj("id", s.get("id"), "name", s.get("realname"), "avatar", s.get("avatar")));
        return out;
    }

    static List<JSONObject> sales(ApiServer.Req r) {
        return keep(r.store.list("staff"), s -> s.getJSONArray("siteIds").contains(r.siteId())
                && s.getJSONArray("identitys").contains("sale"));
    }

    static Object setMarkLevel(ApiServer.Req r, JSONObject item) throws ApiServer.ApiError {
        int id = r.num("markLevelId", 0);
        if (id != 0 && r.store.find("markLevels", "id", id) == null) throw error("分组不存在");
        item.put("markLevelId", id);
        r.message = "已修改分组";
        return null;
    }

    static Object setSource(ApiServer.Req r, JSONObject item) throws ApiServer.ApiError {
        int id = r.num("sourceId", 0);
        if (id != 0 && r.store.find("sources", "id", id) == null) throw error("来源不存在");
        item.put("sourceId", id);
        r.message = "已修改来源";
        return null;
    }

    static Object bindingInfo(ApiServer.Req r, JSONObject item) {
        int workerId = item.getIntValue("workerId");
        JSONObject s = r.store.staff(workerId);
        return obj("workerId", workerId, "workerInfo", s == null ? new JSONObject()
                : obj("id", s.get("id"), "name", s.get("realname"), "avatar", s.get("avatar")));
    }

    /** Binds the item to the "workerId" sale of the site. */
    static Object bind(ApiServer.Req r, JSONObject item) throws ApiServer.ApiError {
        int workerId = r.need("workerId");
        if (keep(sales(r), s -> s.getIntValue("id") == workerId).isEmpty()) throw error("该销售不存在");
        item.put("workerId", workerId);
        r.message = "绑定成功";
        return null;
    }

    static Object unbind(ApiServer.Req r, JSONObject item) {
        item.put("workerId", 0);
        r.message = "解绑成功";
        return null;
    }

    /** One page of the records of a member ("customer") or potential, newest first. */
    static Object records(ApiServer.Req r, String target, int id) throws ApiServer.ApiError {
        List<JSONObject> items = keep(r.store.list("records"), o -> target.equals(o.getString("target")) && o.getIntValue("targetId") == id);
        items.sort(by("insertDate", true));
        return page(items, r, false, o -> record(r, o));
    }

    /** A record as the timeline reads it; a to-do's taskStatus is 1 done, 2 overdue, 0 open. */
    static JSONObject record(ApiServer.Req r, JSONObject o) {
        JSONObject out = pick(o, "id,content,status,insertDate,isTodo,taskTime,images");
        LocalDateTime inserted = LocalDateTime.parse(o.getString("insertDate"), DATE_TIME);
        out.put("time", inserted.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        JSONObject staff = r.store.staff(o.getIntValue("staffId"));
        out.put("optionName", staff == null ? "系统" : r.store.root.getJSONObject("roles")
                .getString(staff.getJSONArray("identitys").getString(0)) + "：" + staff.getString("realname"));
        if (o.getIntValue("isTodo") == 1) {
            LocalDate due = LocalDate.parse(o.getString("taskTime"));
            boolean done = o.getIntValue("status") == 1;
            out.put("able", 1);
            out.put("taskStatus", done ? 1 : due.isBefore(LocalDate.now()) ? 2 : 0);
            out.put("taskTag", done ? "已完成" : due.isBefore(LocalDate.now()) ? "已逾期" : due.isEqual(LocalDate.now()) ? "今日" : "");
        } else {
            out.put("able", 0);
        }
        return out;
    }

    /** The insertDate of the newest record of a member ("customer") or potential, or "" when it has none. */
    static String latestRecord(ApiServer.Req r, String target, int id) {
        String latest = "";
        for (JSONObject o : r.store.list("records")) {
            if (target.equals(o.getString("target")) && o.getIntValue("targetId") == id && o.getString("insertDate").compareTo(latest) > 0) {
                latest = o.getString("insertDate");
            }
        }
        return latest;
    }

    /** Adds a record from content, image (comma-separated URLs), isTodo and taskTime (yyyy-MM-dd). */
    static void addRecord(ApiServer.Req r, String target, int id) throws ApiServer.ApiError {
        String content = r.str("content");
        String image = r.str("image");
        boolean todo = r.num("isTodo", 0) == 1;
        if (content == null && image == null) throw error("请填写跟进内容");
        JSONObject rec = obj("id", r.store.nextId("records"), "target", target, "targetId", id, "staffId", r.staffId(),
                "content", content == null ? "" : content,
                "images", new JSONArray(image == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList((Object[]) image.split(",")))),
                "insertDate", LocalDateTime.now().format(DATE_TIME), "isTodo", todo ? 1 : 0, "status", 0);
        if (todo) {
            String date = r.needStr("taskTime");
            try {
                LocalDate.parse(date);
            } catch (RuntimeException e) {
                throw error("任务时间格式错误");
            }
            rec.put("taskTime", date);
        }
        r.store.array("records").add(rec);
        r.message = "添加成功";
    }
}
