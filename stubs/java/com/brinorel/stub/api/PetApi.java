// Part of the API stand-in (stubs/): pets, cabinets and pet insurance (app/pet/app/get-pet-*, app/pet/cabinet/*,
// app/insurance/*) and the cabinet page (app/pet/page/cabinet).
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

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class PetApi {
    private static final String I = "app/insurance/insure/";

    private PetApi() {
    }

    static void register(ApiServer s) {
        s.route("app/pet/app/get-pet-screen", true, r -> r.store.root.getJSONObject("screens").getJSONObject("pet"));
        s.route("app/pet/app/get-pet-list", true, r -> {
            List<JSONObject> items = withCabinet(r, r.inSite("pets"));
            items = search(items, r.str("keyword"), "name", "petNumber", "cateName", "commodityTypeName", "cabinetNum");
            items = filterIn(items, r, "petType", "petType");
            items = filterIn(items, r, "gender", "gender");
            items = filterIn(items, r, "isAdopt", "isAdopt");
            items = filterIn(items, r, "state", "state");
            int sort = r.num("sort", 1);
            items.sort(sort == 2 ? by("insertTime", false) : sort == 3 ? by("petNumber", false) : by("insertTime", true));
            return page(items, r, true, p -> pick(p, "id,petNumber,name,cateName,vaccineName,ageName,vaccine,isAdopt,gender,state,"
                    + "picture,genderName,adoptName,cabinetNum,detailUrl,haveTask,taskStatus,taskTypeName,taskTag,stateName,stateColor"));
        });
        // Pads with their cabinets, and the cabinets on no pad; "cabinetNum" narrows both. Not paged.
        s.route("app/pet/cabinet/get-list", true, r -> {
            List<JSONObject> cabinets = search(r.inSite("cabinets"), r.str("cabinetNum"), "cabinetNum");
            JSONArray pads = new JSONArray();
            for (JSONObject pad : r.inSite("pads")) {
                JSONArray sub = cabinets(r, keep(cabinets, c -> c.getIntValue("padId") == pad.getIntValue("id")));
                if (sub.isEmpty() && r.str("cabinetNum") != null) continue;
                JSONObject out = pick(pad, "id,name,deviceId");
                out.put("sub", sub);
                pads.add(out);
            }
            return obj("screen", pads, "unbindCabinet", cabinets(r, keep(cabinets, c -> c.getIntValue("padId") == 0)));
        });
        // The page a cabinet's "details" links to: its number and the pets in it.
        s.route("app/pet/page/cabinet", false, r -> {
            JSONObject c = r.store.find("cabinets", "id", r.str("id"));
            if (c == null) return new ApiServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            StringBuilder body = new StringBuilder();
            for (JSONObject p : r.store.list("pets")) {
                if (p.getIntValue("cabinetId") == c.getIntValue("id")) body.append("<p>").append(p.getString("petNumber")).append(' ').append(p.getString("name")).append("</p>");
            }
            return ApiServer.Raw.html(c.getString("cabinetNum") + "号柜", body.length() == 0 ? "<p>空柜</p>" : body.toString());
        });

        s.route(I + "get-screen", true, r -> obj("screen", r.store.root.getJSONObject("screens").getJSONObject("insurance").get("screen")));
        s.route(I + "get-list", true, r -> {
            List<JSONObject> items = search(r.inSite("insurances"), r.str("keyword"), "petNick", "petSpecies", "outPetNo", "subscriptionNo");
            items = filterIn(items, r, "status", "status");
            items = filterIn(items, r, "petType", "petType");
            items.sort(by("insertTime", true));
            return page(items, r, true, o -> insurance(r, o));
        });
        s.route("app/Insurance/insure/insure-detail", true, r -> insurance(r, r.get("insurances", r.needStr("id"), "投保记录不存在")));
        s.route(I + "del-alipay-pet", true, r -> {
            String petId = r.needStr("petId");
            List<JSONObject> items = keep(r.inSite("insurances"), o -> petId.equals(o.getString("petId")));
            if (items.isEmpty()) throw error("投保记录不存在");
            r.store.array("insurances").removeAll(items);
            r.message = "删除成功";
            return null;
        });
        s.route(I + "get-pet-screen", true, r -> obj("screen", r.store.root.getJSONObject("screens").getJSONObject("insurancePet").get("screen")));
        s.route(I + "get-pet-list", true, r -> {
            List<JSONObject> items = search(r.inSite("pets"), r.str("keyword"), "name", "petNumber", "commodityTypeName");
            items = filterIn(items, r, "petType", "petType");
            items = filterIn(items, r, "gender", "gender");
            items.sort(by("insertTime", true));
            return page(items, r, true, p -> {
                JSONObject out = pick(p, "id,petType,petNumber,commodityTypeId,commodityTypeName,insertTime,productCover,ageName,gender,"
                        + "genderName,vaccine,vaccineName,isBreed,isAdopt,adoptName,state,stateName");
                out.put("title", p.get("name"));
                out.put("image", p.get("picture"));
                out.put("breedName", p.get("commodityTypeName"));
                out.put("petBirthDayTime", p.get("petBirthDayTime"));
                out.put("petBirthDayDate", date(p.getLongValue("petBirthDayTime")));
                return out;
            });
        });
        s.route(I + "get-pet-cate-list", true, r -> {
            int type = r.need("petType");
            List<JSONObject> items = search(keep(r.store.list("breeds"), b -> b.getIntValue("petType") == type), r.str("petSpecies"), "petSpecies");
            items.sort(by("breedLetter", false));
            return new JSONArray(new ArrayList<Object>(items));
        });
        s.route(I + "get-pet-info", true, r -> {
            JSONObject pet = r.get("pets", r.need("sysPetId"), "宠物不存在");
            String pic = pet.getString("picture");
            for (JSONObject o : r.inSite("insurances")) {
                if (pet.getString("id").equals(o.getString("sysPetId"))) pic = o.getString("petBodyPic");
            }
            return obj("petBodyPic", pic);
        });
        // A file part "file" is stored and served under files/; a "picUrl" is taken as it is.
        s.route(I + "upload", true, r -> {
            if (r.files.containsKey("file")) {
                String path = "insure/" + r.needStr("imageType") + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
                r.store.files.put(path, r.files.get("file"));
                return obj("imageUrl", r.base + "files/" + path);
            }
            return obj("imageUrl", r.needStr("picUrl"));
        });
        s.route(I + "add-edit-insure", true, PetApi::addInsurance);
    }

    /** Copies of the pets with the number of their cabinet. */
    private static List<JSONObject> withCabinet(ApiServer.Req r, List<JSONObject> pets) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : pets) {
            JSONObject c = r.store.find("cabinets", "id", p.getIntValue("cabinetId"));
            JSONObject copy = new JSONObject(true);
            copy.putAll(p);
            copy.put("cabinetNum", c == null ? "-" : c.getString("cabinetNum"));
            out.add(copy);
        }
        return out;
    }

    private static JSONArray cabinets(ApiServer.Req r, List<JSONObject> cabinets) {
        JSONArray out = new JSONArray();
        for (JSONObject c : cabinets) {
            JSONObject item = pick(c, "id,cabinetNum,details,workerId,isBind");
            JSONArray petIds = new JSONArray();
            for (JSONObject p : r.store.list("pets")) if (p.getIntValue("cabinetId") == c.getIntValue("id")) petIds.add(p.get("id"));
            item.put("petIds", petIds);
            out.add(item);
        }
        return out;
    }

    private static JSONObject insurance(ApiServer.Req r, JSONObject o) {
        JSONObject out = pick(o, "id,archiveType,tabTitle,petBirthday,petBirthTime,petBodyPic,petFacePic,petId,sysPetId,petNick,petType,"
                + "petTypeName,petSpecies,petSpeciesCode,subscriptionNo,isInertPet,isBack,isBind,invalidTime,outPetNo,status,statusName,"
                + "orderId,petNoBaby,petNoBabyName,petGender,petGenderName,insertTime,updateTime,signTime");
        JSONObject pet = r.store.find("pets", "id", o.getString("sysPetId"));
        // A record of no system pet carries an empty value (the app shows "-" for its pet number).
        out.put("sysPetInfo", pet == null ? new JSONArray() : obj("id", pet.get("id"), "cateId", pet.get("petType"), "title",
                pet.get("name"), "cateName", pet.get("cateName"), "petNumber", pet.get("petNumber")));
        return out;
    }

    /**
     * Adds an insurance record in review (status 1); a lapsed record (status 3) of the same
     * sysPetId is edited and sent back to review instead.
     */
    private static Object addInsurance(ApiServer.Req r) throws ApiServer.ApiError {
        String petType = r.needStr("petType");
        String nick = r.needStr("petNick");
        String species = r.needStr("petSpecies");
        int gender = r.need("petGender");
        int noBaby = r.need("petNoBaby");
        String body = r.str("petBodyPic");
        String face = r.str("petFacePic");
        if (body == null || face == null) throw error("请上传宠物照片");
        LocalDate birth;
        try {
            birth = LocalDate.parse(r.needStr("petBirthDayDate"));
        } catch (RuntimeException e) {
            throw error("生日格式错误");
        }
        String sysPetId = r.str("sysPetId");
        if (sysPetId != null) r.get("pets", sysPetId, "宠物不存在");
        JSONObject o = null;
        for (JSONObject old : r.inSite("insurances")) {
            if (sysPetId != null && sysPetId.equals(old.getString("sysPetId")) && old.getIntValue("status") == 3) o = old;
        }
        long now = System.currentTimeMillis() / 1000;
        if (o == null) {
            int n = 1;
            for (JSONObject old : r.store.list("insurances")) n = Math.max(n, Integer.parseInt(old.getString("id").substring(3)) + 1);
            o = obj("id", String.format("INS%05d", n), "siteId", r.siteId(), "archiveType", "alipay", "tabTitle", "宠物医保",
                    "petId", String.format("AP%08d", n), "outPetNo", String.format("OUT%06d", n), "subscriptionNo", "",
                    "isInertPet", 0, "invalidTime", 0, "orderId", 0, "insertTime", now, "signTime", 0);
            r.store.array("insurances").add(0, o);
        }
        o.put("sysPetId", sysPetId == null ? "" : sysPetId);
        o.put("petNick", nick);
        o.put("petType", petType);
        o.put("petTypeName", "1000".equals(petType) ? "猫" : "狗");
        o.put("petSpecies", species);
        o.put("petSpeciesCode", r.str("petSpeciesCode") == null ? "" : r.str("petSpeciesCode"));
        o.put("petGender", String.valueOf(gender));
        o.put("petGenderName", gender == 1 ? "公" : "母");
        o.put("petBirthday", birth.toString());
        o.put("petBirthTime", birth.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        o.put("petNoBaby", noBaby);
        o.put("petNoBabyName", noBaby == 1 ? "已绝育" : "未绝育");
        o.put("petBodyPic", body);
        o.put("petFacePic", face);
        o.put("status", 1);
        o.put("statusName", "审核中");
        o.put("isBack", 0);
        o.put("isBind", 0);
        o.put("updateTime", now);
        r.message = "提交成功，等待审核";
        return null;
    }

    private static String date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }
}
