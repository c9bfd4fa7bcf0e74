// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's answers to the store application (TenantsActivity): the store types of the seed,
 * and the applications each user submits, kept on the user (Accounts.Account.businesses).
 */
final class StoreApi {

    /** The fields an application must have, with the message when one is missing. */
    private static final String[][] REQUIRED = {
            {"businessesTypeUuid", "请选择商铺类型"}, {"name", "请输入商铺名称"}, {"imageUrl", "请添加商铺图片"},
            {"registerNum", "请输入营业执照识别号"}, {"idCardFront", "请添加身份证正面图片"},
            {"idCardBack", "请添加身份证背面图片"}, {"city", "请选择地区信息"}, {"address", "请输入商家地址"},
            {"phone", "请输入联系电话"}, {"businessTime", "请输入营业时间"}, {"description", "请输入商铺描述"}};

    private final StandInServer server;

    private StoreApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        StoreApi api = new StoreApi(s);
        s.route("GET", "businessesType/findBusinessesType", api::storeTypes);
        s.route("POST", "businesses/addBusinesses", api::addBusiness);
    }

    /** GET businessesType/findBusinessesType : [{uuid, name}] */
    private Reply storeTypes(Req r) {
        r.user();
        return Reply.ok(server.seed().getAsJsonArray("storeTypes"));
    }

    /** POST businesses/addBusinesses JSON TenantsBean: checked, then recorded for the user. */
    private Reply addBusiness(Req r) {
        Accounts.Account user = r.user();
        JsonObject body = r.json();
        for (String[] field : REQUIRED) {
            String value = r.param(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return Reply.fail(field[1]);
            }
        }
        if (!knownType(r.param("businessesTypeUuid"))) {
            return Reply.fail("商铺类型不存在");
        }
        if (!r.param("phone").matches("1\\d{10}")) {
            return Reply.fail("请输入正确的联系电话");
        }
        Map<String, String> application = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                application.put(e.getKey(), e.getValue().getAsString());
            }
        }
        application.put("uuid", server.accounts.newKey());
        application.put("state", "审核中");
        user.businesses.add(application);
        server.log("store application from " + user.mobile + ": " + application.get("name"));
        return Reply.ok(application);
    }

    private boolean knownType(String uuid) {
        JsonArray types = server.seed().getAsJsonArray("storeTypes");
        for (JsonElement type : types) {
            if (uuid.equals(type.getAsJsonObject().get("uuid").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
