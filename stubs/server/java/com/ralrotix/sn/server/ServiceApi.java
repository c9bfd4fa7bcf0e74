// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The stand-in's answers to the community services (LotRetrofitLoader): notices, complaints and
 * advices, repairs, polls and door-to-door helpers, from the seed "services" section. Complaints and
 * repairs filed are listed afterwards with their pictures (kept in the server's file store, the one
 * uploadFtp uses); a vote is counted once per user. Pictures are served at ci/user/img/dl?path=;
 * those the seed names are drawn here. Answers are the app's LotResult, the helpers its Result.
 */
public final class ServiceApi {

    /** A notice of a village; fields are the app's NoticeBean.ResultBean. */
    public static final class Notice {
        public transient int vid;
        public int id;
        public String title;
        public String time;
        public String des;
        public String adj;
        public String content;
    }

    /** A complaint (type 0) or advice (1); des is the village, message what was written. */
    public static final class Advice {
        transient long uid;
        transient int vid;
        public int id;
        public int type;
        public String des;
        public String time;
        public String message;
        public String reply;
        public int replyStatus;
        public String imgUrl;
    }

    /** A repair (type 1 house, 2 water and power, 3 common area); des is the house, cnt what was written. */
    public static final class Repair {
        transient long uid;
        transient int hid;
        public transient String contact;
        public transient String phone;
        public int id;
        public int type;
        public String des;
        public String time;
        public int status;
        public String cnt;
        public String img = "";
        public String res;
    }

    /** A poll: its options, the votes per option and who voted (user ids). */
    public static final class Poll {
        public int id;
        public int viid;
        public String title;
        public String end;
        public String es;
        public int multi;
        public int num;
        public List<String> cnt = new ArrayList<>();
        public List<Integer> res = new ArrayList<>();
        public final transient Set<Long> voters = new HashSet<>();
    }

    public static final class Helper {
        public String name;
        public String phone;
        public String image;
    }

    /** The services' data, from the seed; tests read what was recorded. */
    public static final class State {
        public final List<Notice> notices = new ArrayList<>();
        public final List<Advice> advices = new ArrayList<>();
        public final List<Repair> repairs = new ArrayList<>();
        public final List<Poll> polls = new ArrayList<>();
        final List<Helper> helpers = new ArrayList<>();
        /** The picture names the seed uses; the stand-in draws them. */
        final Set<String> pictures = new HashSet<>();
        private int nextId = 1;

        State(JsonObject seed, Accounts accounts, LotApi.State lot) {
            JsonObject s = seed.getAsJsonObject("services");
            for (JsonElement e : s.getAsJsonArray("notices")) {
                Notice n = Reply.GSON.fromJson(e, Notice.class);
                n.vid = e.getAsJsonObject().get("vid").getAsInt();
                n.id = nextId++;
                n.des = lot.village(n.vid).des;
                notices.add(n);
                picture(n.adj);
            }
            for (JsonElement e : s.getAsJsonArray("advices")) {
                Advice a = Reply.GSON.fromJson(e, Advice.class);
                a.uid = accounts.byMobile(e.getAsJsonObject().get("mobile").getAsString()).id;
                a.vid = e.getAsJsonObject().get("vid").getAsInt();
                a.id = nextId++;
                a.des = lot.village(a.vid).des;
                advices.add(a);
            }
            for (JsonElement e : s.getAsJsonArray("repairs")) {
                Repair r = Reply.GSON.fromJson(e, Repair.class);
                r.uid = accounts.byMobile(e.getAsJsonObject().get("mobile").getAsString()).id;
                r.hid = e.getAsJsonObject().get("hid").getAsInt();
                r.id = nextId++;
                LotApi.House h = lot.house(r.hid);
                r.des = h.village.des + h.det();
                repairs.add(r);
            }
            for (JsonElement e : s.getAsJsonArray("polls")) {
                Poll p = Reply.GSON.fromJson(e, Poll.class);
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("voters")) {
                    p.voters.add(accounts.byMobile(m.getAsString()).id);
                }
                polls.add(p);
            }
            for (JsonElement e : s.getAsJsonArray("helpers")) {
                Helper h = Reply.GSON.fromJson(e, Helper.class);
                helpers.add(h);
                picture(h.image);
            }
        }

        private void picture(String names) {
            if (names != null) {
                for (String name : names.split(",")) {
                    pictures.add(name);
                }
            }
        }
    }

    private final StandInServer server;

    private ServiceApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        ServiceApi api = new ServiceApi(s);
        s.route("GET", "lot/notice/list", api::notices);
        s.route("GET", "lot/advice/list", api::advices);
        s.route("POST", "lot/advice/add", api::addAdvice);
        s.route("GET", "lot/maintain/list", api::repairs);
        s.route("POST", "lot/maintain/add", api::addRepair);
        s.route("GET", "lot/opinion/list", api::polls);
        s.route("POST", "lot/opinion/submit", api::vote);
        s.route("GET", "lot/helper/list", api::helpers);
        s.route("GET", "ci/user/img/dl", api::picture);
    }

    private ServiceApi.State state() {
        return server.services;
    }

    private Accounts.Account user(Req r) {
        try {
            return server.accounts.byId(Long.parseLong(r.param("uid")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int number(Req r, String name, int otherwise) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** One page of the rows, as {result, pageNo, totalPage}; pages start at 1. */
    private static Map<String, Object> page(List<?> rows, int page, int size) {
        List<Object> result = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            result.add(rows.get(i));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("pageNo", page);
        m.put("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        return m;
    }

    /** The uploaded pictures (parts named images0..2) kept in the file store, by their keys. */
    private List<String> store(Req r) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Req.Upload> e : r.files().entrySet()) {
            if (e.getKey().startsWith("images") && e.getValue().bytes.length > 0) {
                keys.add(server.storeFile(e.getValue()));
            }
        }
        return keys;
    }

    /** GET lot/notice/list?uid=&vid=&page= : the village's notices, ten a page. */
    private Reply notices(Req r) {
        LotApi.Village village = server.lot.village(number(r, "vid", -1));
        if (user(r) == null || village == null) {
            return LotApi.fail("小区不存在");
        }
        List<Notice> rows = new ArrayList<>();
        for (Notice n : state().notices) {
            if (n.vid == village.id) {
                rows.add(n);
            }
        }
        return LotApi.ok(page(rows, number(r, "page", 1), 10));
    }

    /** GET lot/advice/list?uid=&vid=&page=&size= : the user's complaints and advices there, newest first. */
    private Reply advices(Req r) {
        Accounts.Account user = user(r);
        int vid = number(r, "vid", -1);
        if (user == null || server.lot.village(vid) == null) {
            return LotApi.fail("小区不存在");
        }
        List<Advice> rows = new ArrayList<>();
        for (Advice a : state().advices) {
            if (a.uid == user.id && a.vid == vid) {
                rows.add(0, a);
            }
        }
        return LotApi.ok(page(rows, number(r, "page", 1), number(r, "size", 10)));
    }

    /** POST lot/advice/add multipart uid, vid, type, content, images0..2 : files a complaint or an advice. */
    private Reply addAdvice(Req r) {
        Accounts.Account user = user(r);
        LotApi.Village village = server.lot.village(number(r, "vid", -1));
        if (user == null || village == null) {
            return LotApi.fail("小区不存在");
        }
        if (!server.lot.boundTo(user.id, village)) {
            return LotApi.fail("您未绑定该小区的房间");
        }
        int type = number(r, "type", -1);
        String content = r.param("content");
        if (type != 0 && type != 1) {
            return LotApi.fail("请选择提交类型");
        }
        if (content == null || content.length() < 10 || content.length() > 100) {
            return LotApi.fail("提交内容长度为10~100个字符");
        }
        Advice a = new Advice();
        a.uid = user.id;
        a.vid = village.id;
        a.id = state().nextId++;
        a.type = type;
        a.des = village.des;
        a.message = content;
        a.time = now();
        List<String> urls = new ArrayList<>();
        for (String key : store(r)) {
            urls.add(r.baseUrl() + "files/" + key);
        }
        a.imgUrl = urls.isEmpty() ? null : String.join(",", urls);
        state().advices.add(a);
        return LotApi.ok(null);
    }

    /** GET lot/maintain/list?uid=&vid=&page= : the user's repairs in the village, newest first. */
    private Reply repairs(Req r) {
        Accounts.Account user = user(r);
        int vid = number(r, "vid", -1);
        if (user == null || server.lot.village(vid) == null) {
            return LotApi.fail("小区不存在");
        }
        List<Repair> rows = new ArrayList<>();
        for (Repair p : state().repairs) {
            if (p.uid == user.id && server.lot.house(p.hid).village.id == vid) {
                rows.add(0, p);
            }
        }
        return LotApi.ok(page(rows, number(r, "page", 1), 10));
    }

    /** POST lot/maintain/add multipart uid, hid, type, des, contact, phone, images0..2 : files a repair. */
    private Reply addRepair(Req r) {
        Accounts.Account user = user(r);
        LotApi.House house = server.lot.house(number(r, "hid", -1));
        if (user == null || house == null || server.lot.binding(user.id, house) == null) {
            return LotApi.fail("请先选择所在房屋");
        }
        int type = number(r, "type", -1);
        if (type < 1 || type > 3) {
            return LotApi.fail("请选择报修类型");
        }
        String des = r.param("des");
        String contact = r.param("contact");
        String phone = r.param("phone");
        if (des == null || des.trim().isEmpty()) {
            return LotApi.fail("提交内容不能为空");
        }
        if (contact == null || contact.trim().isEmpty()) {
            return LotApi.fail("请填写你的称呼");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return LotApi.fail("手机号码格式不正确");
        }
        Repair p = new Repair();
        p.uid = user.id;
        p.hid = house.hid;
        p.id = state().nextId++;
        p.type = type;
        p.des = house.village.des + house.det();
        p.cnt = des.trim();
        p.contact = contact.trim();
        p.phone = phone;
        p.time = now();
        p.img = String.join(",", store(r));
        state().repairs.add(p);
        return LotApi.ok(null);
    }

    /** GET lot/opinion/list?uid=&vid=&page= : the village's polls; voted tells whether this user voted. */
    private Reply polls(Req r) {
        Accounts.Account user = user(r);
        LotApi.Village village = server.lot.village(number(r, "vid", -1));
        if (user == null || village == null) {
            return LotApi.fail("小区不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Poll p : state().polls) {
            if (p.viid == village.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("viid", p.viid);
                m.put("viides", village.des);
                m.put("title", p.title);
                m.put("end", p.end);
                m.put("es", p.es);
                m.put("multi", p.multi);
                m.put("num", p.num);
                m.put("cnt", Reply.GSON.toJson(p.cnt));
                StringBuilder res = new StringBuilder();
                for (int count : p.res) {
                    res.append(res.length() > 0 ? "," : "").append(count);
                }
                m.put("res", res.toString());
                m.put("voted", p.voters.contains(user.id) ? 1 : 0);
                rows.add(m);
            }
        }
        return LotApi.ok(page(rows, number(r, "page", 1), 10));
    }

    /** POST lot/opinion/submit form uid, viid, id, res ("0,1,1," one bit per option) : counts a vote once. */
    private Reply vote(Req r) {
        Accounts.Account user = user(r);
        Poll poll = null;
        for (Poll p : state().polls) {
            if (p.id == number(r, "id", -1) && p.viid == number(r, "viid", -1)) {
                poll = p;
            }
        }
        if (user == null || poll == null) {
            return LotApi.fail("投票不存在");
        }
        if (!server.lot.boundTo(user.id, server.lot.village(poll.viid))) {
            return LotApi.fail("您未绑定该小区的房间");
        }
        if (!"0".equals(poll.es)) {
            return LotApi.fail("投票已结束");
        }
        if (poll.voters.contains(user.id)) {
            return LotApi.fail("您已投过票");
        }
        String[] bits = (r.param("res") == null ? "" : r.param("res")).split(",");
        int chosen = 0;
        for (String bit : bits) {
            chosen += "1".equals(bit) ? 1 : 0;
        }
        if (bits.length != poll.cnt.size() || chosen == 0 || (poll.multi != 0 && chosen > 1)) {
            return LotApi.fail("投票选项不正确");
        }
        for (int i = 0; i < bits.length; i++) {
            poll.res.set(i, poll.res.get(i) + ("1".equals(bits[i]) ? 1 : 0));
        }
        poll.num++;
        poll.voters.add(user.id);
        return LotApi.ok(null);
    }

    /** GET lot/helper/list (Bearer token) : the helpers, as a Result. */
    private Reply helpers(Req r) {
        r.user();
        List<Object> rows = new ArrayList<>();
        for (Helper h : state().helpers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", h.name);
            m.put("phone", h.phone);
            m.put("image", r.baseUrl() + "ci/user/img/dl?path=" + h.image + "&type=3");
            rows.add(m);
        }
        return Reply.ok(rows);
    }

    /** GET ci/user/img/dl?path=&type= : a picture of the file store, or one the seed names (drawn here). */
    private Reply picture(Req r) throws Exception {
        String path = r.param("path");
        Req.Upload file = path == null ? null : server.file(path);
        if (file != null) {
            return Reply.bytes(path.endsWith(".png") ? "image/png" : "image/jpeg", file.bytes);
        }
        if (path == null || !state().pictures.contains(path)) {
            return Reply.fail(404, "图片不存在");
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
