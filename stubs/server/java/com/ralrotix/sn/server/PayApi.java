// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in's answers to the wallet and phone top-up calls: withdrawals from the balance
 * (Accounts.Account.usableBalance, in fen), the allowed top-up amounts, a stand-in of the top-up
 * packages web service that the app reaches through "sn.recharge.base" (by default this same
 * server), top-up orders with their Alipay and WeChat payment requests, the top-up history, and
 * the BestPay page with its address. Only the payment provider could mark an order paid, and it
 * cannot be had here: an order stays unpaid. Seed data: the "recharge" section.
 */
public final class PayApi {

    /** One top-up order; the field names are the app's history record. Money is in fen. */
    public static final class Order {
        public String uuid;
        public String telephone;
        public long payMoney;
        public long rechargeMoney;
        public String state;
        public String remark;
        public String channelName;
        public String operator;
        public long createTime;
        public String thirdTranscationId;
        public String jiSuTransactionNum;
    }

    /** The orders per user mobile; made anew when the server is reset (its Accounts change). */
    private static final class State {
        final Accounts accounts;
        final Map<String, List<Order>> orders = new HashMap<>();

        State(Accounts accounts, JsonObject recharge) {
            this.accounts = accounts;
            long now = System.currentTimeMillis();
            for (JsonElement e : recharge.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                Order order = Reply.GSON.fromJson(h, Order.class);
                order.createTime = now - h.get("minutesAgo").getAsLong() * 60000;
                orders.computeIfAbsent(h.get("mobile").getAsString(), k -> new ArrayList<>()).add(order);
            }
        }
    }

    static final String UNPAID = "待支付";
    static final String PAID = "已完成";
    private static final int PAGE_SIZE = 10;

    private final StandInServer server;
    private final AlipayMerchant merchant = new AlipayMerchant();
    private State state;
    private int orderCount;

    private PayApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        PayApi api = new PayApi(s);
        s.route("POST", "orderBalance/withdrawal", api::withdrawal);
        s.route("GET", "mobileRecharge/priceConfig", api::priceConfig);
        s.route("GET", "mobilerecharge/query", api::packages);
        s.route("POST", "mobileRecharge/recharge", api::recharge);
        s.route("POST", "AliPay/appPay/{uuid}/app", api::alipay);
        s.route("POST", "wx/sm/pay/{uuid}/APP", api::wxpay);
        s.route("GET", "mobileRecharge/history", api::history);
        s.route("GET", "bestPay/uri", api::bestPayUri);
        s.route("GET", "bestPay/index.html", api::bestPayPage);
    }

    private State state() {
        if (state == null || state.accounts != server.accounts) {
            state = new State(server.accounts, seed());
        }
        return state;
    }

    private JsonObject seed() {
        return server.seed().getAsJsonObject("recharge");
    }

    // ---- wallet

    /** POST orderBalance/withdrawal JSON {channel, classify, money (fen)}: to the bound Alipay account. */
    private Reply withdrawal(Req r) {
        Accounts.Account user = r.user();
        long money;
        try {
            money = Long.parseLong(r.param("money"));
        } catch (RuntimeException e) {
            money = 0;
        }
        if (money <= 0) {
            return Reply.fail("提现金额不正确");
        }
        if (!user.realinfo) {
            return Reply.fail("请先完成实名认证");
        }
        if (!user.social.containsKey("alipay")) {
            return Reply.fail("提现仅支持支付宝，请先绑定支付宝");
        }
        if (money > user.usableBalance) {
            return Reply.fail("可提现余额不足");
        }
        user.usableBalance -= money;
        server.log("withdrawal of " + money + " fen by " + user.mobile + ", balance " + user.usableBalance);
        return Reply.ok(null);
    }

    // ---- phone top-up

    /** GET mobileRecharge/priceConfig : PriceConfig{content}, the allowed amounts as a JSON list. */
    private Reply priceConfig(Req r) {
        r.user();
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("content", seed().getAsJsonArray("allowedAmounts").toString());
        return Reply.ok(config);
    }

    /**
     * GET mobilerecharge/query?mobile= : the packages web service, status "0" and msg "ok" with
     * result.list of every amount for the number's operator, or an error status.
     */
    private Reply packages(Req r) {
        String mobile = r.param("mobile");
        String company = mobile == null || !mobile.matches("1\\d{10}") ? null : company(mobile);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (company == null) {
            answer.put("status", "201");
            answer.put("msg", "手机号不正确");
            answer.put("result", null);
            return Reply.json(200, answer);
        }
        String province = seed().get("province").getAsString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("amounts")) {
            String amount = e.getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("amount", amount);
            item.put("price", yuan(price(amount)));
            item.put("province", province);
            item.put("company", company);
            item.put("name", province + company.substring(2) + amount + "元");
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        answer.put("status", "0");
        answer.put("msg", "ok");
        answer.put("result", result);
        return Reply.json(200, answer);
    }

    /** POST mobileRecharge/recharge form amount, mobile : a new unpaid order; data = its number. */
    private Reply recharge(Req r) {
        Accounts.Account user = r.user();
        String mobile = r.param("mobile");
        String amount = r.param("amount");
        String company = mobile == null || !mobile.matches("1\\d{10}") ? null : company(mobile);
        if (company == null) {
            return Reply.fail("手机号码不正确");
        }
        boolean allowed = false;
        for (JsonElement e : seed().getAsJsonArray("allowedAmounts")) {
            allowed |= e.getAsString().equals(amount);
        }
        if (!allowed) {
            return Reply.fail("不支持该充值金额");
        }
        Order order = new Order();
        order.uuid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderCount);
        order.telephone = mobile;
        order.rechargeMoney = Long.parseLong(amount) * 100;
        order.payMoney = price(amount);
        order.state = UNPAID;
        order.remark = "订单未支付";
        order.operator = company;
        order.createTime = System.currentTimeMillis();
        state().orders.computeIfAbsent(user.mobile, k -> new ArrayList<>()).add(order);
        server.log("top-up order " + order.uuid + ": " + amount + " yuan to " + mobile);
        return Reply.ok(order.uuid);
    }

    /** POST AliPay/appPay/{uuid}/app : the signed Alipay order string of an unpaid order. */
    private Reply alipay(Req r) {
        Order order = unpaid(r);
        if (order == null) {
            return Reply.fail("订单不存在或已支付");
        }
        return Reply.ok(merchant.appPayOrder(order.uuid, yuan(order.payMoney), "话费充值" + order.rechargeMoney / 100 + "元"));
    }

    /** POST wx/sm/pay/{uuid}/APP : WXPayResult{msg}, the signed WeChat prepay of an unpaid order. */
    private Reply wxpay(Req r) throws Exception {
        Order order = unpaid(r);
        if (order == null) {
            return Reply.fail("订单不存在或已支付");
        }
        JsonObject wx = seed().getAsJsonObject("wxPay");
        Map<String, String> msg = new TreeMap<>();
        msg.put("appid", wx.get("appId").getAsString());
        msg.put("noncestr", server.accounts.newKey());
        msg.put("package", "Sign=WXPay");
        msg.put("partnerid", wx.get("partnerId").getAsString());
        msg.put("prepayid", "wx" + order.uuid);
        msg.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> p : msg.entrySet()) {
            text.append(p.getKey()).append('=').append(p.getValue()).append('&');
        }
        text.append("key=").append(wx.get("key").getAsString());
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        msg.put("sign", sign.toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msg", msg);
        return Reply.ok(data);
    }

    private Order unpaid(Req r) {
        Accounts.Account user = r.user();
        for (Order order : state().orders.getOrDefault(user.mobile, new ArrayList<>())) {
            if (order.uuid.equals(r.pathParam("uuid")) && UNPAID.equals(order.state)) {
                return order;
            }
        }
        return null;
    }

    /**
     * GET mobileRecharge/history?page= : the user's orders, newest first, ten a page. Each record
     * carries this month's paid sums (payMoneySUM, rechargeMoneySUM).
     */
    private Reply history(Req r) {
        Accounts.Account user = r.user();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page")));
        } catch (RuntimeException e) {
            page = 1;
        }
        List<Order> orders = new ArrayList<>(state().orders.getOrDefault(user.mobile, new ArrayList<>()));
        orders.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        Calendar now = Calendar.getInstance();
        long paySum = 0;
        long rechargeSum = 0;
        for (Order order : orders) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(order.createTime);
            if (PAID.equals(order.state) && c.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                paySum += order.payMoney;
                rechargeSum += order.rechargeMoney;
            }
        }
        List<JsonObject> content = new ArrayList<>();
        for (Order order : orders.subList(Math.min(orders.size(), (page - 1) * PAGE_SIZE),
                Math.min(orders.size(), page * PAGE_SIZE))) {
            JsonObject record = Reply.GSON.toJsonTree(order).getAsJsonObject();
            record.addProperty("payMoneySUM", paySum);
            record.addProperty("rechargeMoneySUM", rechargeSum);
            record.addProperty("type", 0);
            content.add(record);
        }
        boolean last = page * PAGE_SIZE >= orders.size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", content);
        data.put("totalElements", orders.size());
        data.put("nextPage", last ? page : page + 1);
        data.put("lastPage", last);
        return Reply.ok(data);
    }

    // ---- BestPay

    /** GET bestPay/uri : the BestPay page's address, to which the app appends the user's mobile. */
    private Reply bestPayUri(Req r) {
        r.user();
        return Reply.ok(r.baseUrl() + "bestPay/index.html?mobile=");
    }

    /** GET bestPay/index.html?mobile= : the BestPay page of that mobile. */
    private Reply bestPayPage(Req r) {
        String mobile = r.param("mobile") == null ? "" : r.param("mobile").replaceAll("[^0-9]", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>翼支付</title></head>"
                + "<body><h1>翼支付</h1><p>账户 " + mobile + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    /** The operator of the number, by its first three digits; null if none serves it. */
    private String company(String mobile) {
        JsonObject operators = seed().getAsJsonObject("operators");
        for (Map.Entry<String, JsonElement> e : operators.entrySet()) {
            for (JsonElement prefix : e.getValue().getAsJsonArray()) {
                if (mobile.startsWith(prefix.getAsString())) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** The price in fen of an amount in yuan: the amount with the seed's discount, rounded. */
    private long price(String amount) {
        return new BigDecimal(amount).multiply(seed().get("discount").getAsBigDecimal())
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
