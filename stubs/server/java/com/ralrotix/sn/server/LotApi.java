// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The stand-in's answers to the community calls (LotRetrofitLoader), from the seed "lot" section:
 * villages with their houses, door devices and property contacts; who is bound to which house
 * (users of the app and family members without an account); opening a door, which only a user bound
 * to a house of that village may do; invite codes, binding and unbinding rooms with an SMS code
 * (printed to the log), owner certifications, face images, and a stand-in of the face detection
 * service that finds a face where enough of the picture has skin tones. Answers are the app's
 * LotResult {"code":200|300,"msg":...,"result":...}.
 */
public final class LotApi {

    /** A village of the seed; houses, devices and contacts belong to it. */
    public static final class Village {
        public int id;
        public String des;
        public String pos;
        public double lat;
        public double lng;
        public List<House> houses = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
        public List<Map<String, Object>> contacts = new ArrayList<>();
    }

    public static final class House {
        public int hid;
        public String building;
        public String unit;
        public String floor;
        public String room;
        transient Village village;

        String det() {
            return building + unit + room;
        }
    }

    public static final class Device {
        public String did;
        public String des;
    }

    /** A user or family member bound to a house, with the face image the door devices know. */
    public static final class Binding {
        public final int bid;
        public final long uid;
        public final House house;
        public String faceImgName;

        Binding(int bid, long uid, House house) {
            this.bid = bid;
            this.uid = uid;
            this.house = house;
        }
    }

    /** An owner certification; field names are the app's OwnerCertification. */
    public static final class Certification {
        transient long uid;
        public String villageName;
        public String buildingName;
        public String unitName;
        public String floorName;
        public String houseName;
        public String ownerName;
        public String phoneOne;
        public int audit;
        public String reason;
        public String createTime;
    }

    /** A level of a village's structure: building (3), unit (4), floor (5) or room (hid). */
    private static final class Node {
        final int id;
        final String des;
        final List<Node> children = new ArrayList<>();

        Node(int id, String des) {
            this.id = id;
            this.des = des;
        }

        Node child(int id, String des) {
            for (Node n : children) {
                if (n.des.equals(des)) {
                    return n;
                }
            }
            Node n = new Node(id, des);
            children.add(n);
            return n;
        }
    }

    /** An SMS code sent to bind or unbind a house; the app sends its session id back. */
    private static final class Session {
        final long uid;
        final int hid;
        final String phone;
        final boolean bind;

        Session(long uid, int hid, String phone, boolean bind) {
            this.uid = uid;
            this.hid = hid;
            this.phone = phone;
            this.bind = bind;
        }
    }

    /** The community data, from the seed; tests read what was recorded and may change it. */
    public static final class State {
        public final List<Village> villages = new ArrayList<>();
        public final List<Binding> bindings = new ArrayList<>();
        /** Family members without an app account: id to {phone, username}. */
        final Map<Long, String[]> residents = new HashMap<>();
        /** Rooms a user left or may bind, by user id. */
        final Map<Long, List<House>> unbound = new HashMap<>();
        public final List<Certification> certifications = new ArrayList<>();
        /** Every door opened, as "uid/vid/did". */
        public final List<String> openings = new ArrayList<>();
        final Map<String, Object[]> inviteCodes = new HashMap<>();
        final Map<String, Session> sessions = new HashMap<>();
        final Map<Integer, Node> nodes = new HashMap<>();
        private int nextBid = 1;

        State(JsonObject seed, Accounts accounts) {
            JsonObject lot = seed.getAsJsonObject("lot");
            int nodeId = 1000;
            for (JsonElement element : lot.getAsJsonArray("villages")) {
                Village village = Reply.GSON.fromJson(element, Village.class);
                Node top = new Node(village.id, village.des);
                for (House house : village.houses) {
                    house.village = village;
                    Node floor = top.child(++nodeId, house.building).child(++nodeId, house.unit).child(++nodeId, house.floor);
                    floor.children.add(new Node(house.hid, house.room));
                }
                index(top, 1);
                villages.add(village);
            }
            for (JsonElement element : lot.getAsJsonArray("residents")) {
                JsonObject r = element.getAsJsonObject();
                residents.put(r.get("id").getAsLong(), new String[]{r.get("phone").getAsString(), r.get("username").getAsString()});
            }
            for (JsonElement element : lot.getAsJsonArray("bindings")) {
                bind(id(element.getAsJsonObject(), accounts), house(element.getAsJsonObject().get("hid").getAsInt()));
            }
            for (JsonElement element : lot.getAsJsonArray("unbound")) {
                unboundOf(id(element.getAsJsonObject(), accounts)).add(house(element.getAsJsonObject().get("hid").getAsInt()));
            }
            for (JsonElement element : lot.getAsJsonArray("certifications")) {
                JsonObject c = element.getAsJsonObject();
                Accounts.Account user = accounts.byMobile(c.get("mobile").getAsString());
                Certification cert = certification(user.id, user.mobile, house(c.get("hid").getAsInt()), c.get("ownerName").getAsString());
                cert.audit = c.get("audit").getAsInt();
                cert.reason = c.has("reason") ? c.get("reason").getAsString() : null;
                cert.createTime = c.get("createTime").getAsString();
            }
        }

        private void index(Node node, int level) {
            if (level > 1) {
                nodes.put(node.id, node);
            }
            for (Node child : node.children) {
                if (level < 4) {
                    index(child, level + 1);
                }
            }
            if (level == 1) {
                nodes.put(-node.id, node);
            }
        }

        private static long id(JsonObject o, Accounts accounts) {
            return o.has("mobile") ? accounts.byMobile(o.get("mobile").getAsString()).id : o.get("resident").getAsLong();
        }

        public synchronized Binding bind(long uid, House house) {
            Binding binding = new Binding(nextBid++, uid, house);
            bindings.add(binding);
            unboundOf(uid).remove(house);
            return binding;
        }

        synchronized List<House> unboundOf(long uid) {
            return unbound.computeIfAbsent(uid, k -> new ArrayList<>());
        }

        Certification certification(long uid, String phone, House house, String ownerName) {
            Certification c = new Certification();
            c.uid = uid;
            c.villageName = house.village.des;
            c.buildingName = house.building;
            c.unitName = house.unit;
            c.floorName = house.floor;
            c.houseName = house.room;
            c.ownerName = ownerName;
            c.phoneOne = phone;
            c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            certifications.add(c);
            return c;
        }

        public synchronized Village village(int id) {
            for (Village village : villages) {
                if (village.id == id) {
                    return village;
                }
            }
            return null;
        }

        public synchronized House house(int hid) {
            for (Village village : villages) {
                for (House house : village.houses) {
                    if (house.hid == hid) {
                        return house;
                    }
                }
            }
            return null;
        }

        public synchronized List<Binding> bindingsOf(long uid) {
            List<Binding> list = new ArrayList<>();
            for (Binding binding : bindings) {
                if (binding.uid == uid) {
                    list.add(binding);
                }
            }
            return list;
        }

        synchronized Binding binding(long uid, House house) {
            for (Binding binding : bindingsOf(uid)) {
                if (binding.house == house) {
                    return binding;
                }
            }
            return null;
        }

        synchronized boolean boundTo(long uid, Village village) {
            for (Binding binding : bindingsOf(uid)) {
                if (binding.house.village == village) {
                    return true;
                }
            }
            return false;
        }
    }

    private final StandInServer server;
    private final Random random = new Random();

    private LotApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        LotApi api = new LotApi(s);
        s.route("GET", "lot/village/search", api::searchVillage);
        s.route("GET", "lot/hourse/binded", api::bindedHouses);
        s.route("GET", "lot/device/list", api::devices);
        s.route("POST", "lot/door/open", api::openDoor);
        s.route("GET", "lot/property/list", api::contacts);
        s.route("GET", "lot/family/hourses", api::familyHouses);
        s.route("GET", "lot/family/members", api::familyMembers);
        s.route("GET", "lot/invite/code", api::inviteCode);
        s.route("POST", "lot/invite/bind", api::bindByInvite);
        s.route("POST", "lot/bind/sms", r -> api.sms(r, true));
        s.route("POST", "lot/unbind/sms", r -> api.sms(r, false));
        s.route("POST", "lot/bind", api::bind);
        s.route("POST", "lot/unbind", api::unbind);
        s.route("GET", "lot/structure", api::structure);
        s.route("GET", "lot/owner/list", api::certifications);
        s.route("POST", "lot/owner/upload", api::certify);
        s.route("GET", "lot/face/list", api::faces);
        s.route("GET", "lot/face/url", api::faceUrl);
        s.route("POST", "lot/face/submit", api::submitFace);
        s.route("POST", "lot/face/update", api::updateFace);
        s.route("POST", "lot/face/delete", api::deleteFaces);
        s.route("POST", "facepp/v3/detect", api::detectFace);
    }

    private State state() {
        return server.lot;
    }

    static Reply ok(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "成功");
        body.put("result", result);
        return Reply.json(200, body);
    }

    static Reply fail(String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 300);
        body.put("msg", msg);
        return Reply.json(200, body);
    }

    /** The user named by the "uid" parameter (the account id the app sends), or null. */
    private Accounts.Account user(Req r) {
        try {
            return server.accounts.byId(Long.parseLong(r.param("uid")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user, if "password" is the key the community calls use (UserBean.password). */
    private Accounts.Account checkedUser(Req r) {
        Accounts.Account user = user(r);
        return user != null && user.communityKey.equals(r.param("password")) ? user : null;
    }

    private Village village(Req r, String name) {
        try {
            return state().village(Integer.parseInt(r.param(name)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private House house(Req r, String name) {
        try {
            return state().house(Integer.parseInt(r.param(name)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> villageJson(Village v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("des", v.des);
        m.put("pos", v.pos);
        m.put("lat", v.lat);
        m.put("lng", v.lng);
        return m;
    }

    /** A house as the app's BindBean: village vid/des/pos/lat/lng, hid, det, and the binding's bid. */
    static Map<String, Object> houseJson(House h, Binding binding) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hid", h.hid);
        if (binding != null) {
            m.put("bid", binding.bid);
        }
        m.put("vid", h.village.id);
        m.put("des", h.village.des);
        m.put("pos", h.village.pos);
        m.put("det", h.det());
        m.put("lat", h.village.lat);
        m.put("lng", h.village.lng);
        return m;
    }

    /** GET lot/village/search?keyword= : villages whose name or address contains the keyword. */
    private Reply searchVillage(Req r) {
        String keyword = r.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return fail("请输入小区名称");
        }
        List<Object> found = new ArrayList<>();
        for (Village v : state().villages) {
            if (v.des.contains(keyword.trim()) || v.pos.contains(keyword.trim())) {
                found.add(villageJson(v));
            }
        }
        return ok(found);
    }

    /** GET lot/hourse/binded?uid= : {bind: the user's houses, unbind: the rooms the user may bind}. */
    private Reply bindedHouses(Req r) {
        Accounts.Account user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        List<Object> bind = new ArrayList<>();
        for (Binding binding : state().bindingsOf(user.id)) {
            bind.add(houseJson(binding.house, binding));
        }
        List<Object> unbind = new ArrayList<>();
        for (House house : state().unboundOf(user.id)) {
            unbind.add(houseJson(house, null));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bind", bind);
        result.put("unbind", unbind);
        return ok(result);
    }

    /** GET lot/device/list?uid=&vid= : the village's door devices. */
    private Reply devices(Req r) {
        if (user(r) == null) {
            return fail("用户不存在");
        }
        Village village = village(r, "vid");
        if (village == null) {
            return fail("小区不存在");
        }
        return ok(village.devices);
    }

    /** POST lot/door/open form uid, vid, did : opens the door if the user is bound to the village. */
    private Reply openDoor(Req r) {
        Accounts.Account user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        Village village = village(r, "vid");
        if (village == null) {
            return fail("小区不存在");
        }
        Device device = null;
        for (Device d : village.devices) {
            if (d.did.equals(r.param("did"))) {
                device = d;
            }
        }
        if (device == null) {
            return fail("门口机不存在");
        }
        if (!state().boundTo(user.id, village)) {
            return fail("您未绑定该小区的房间，无法开门");
        }
        state().openings.add(user.id + "/" + village.id + "/" + device.did);
        server.log("door " + device.des + " opened for " + user.mobile);
        return ok(null);
    }

    /** GET lot/property/list?vid=&uid= : the village's property contacts. */
    private Reply contacts(Req r) {
        Village village = village(r, "vid");
        if (user(r) == null || village == null) {
            return fail("小区不存在");
        }
        return ok(village.contacts);
    }

    /** GET lot/family/hourses?uid=&vid= : the user's houses in the village, to invite family to. */
    private Reply familyHouses(Req r) {
        Accounts.Account user = user(r);
        Village village = village(r, "vid");
        if (user == null || village == null) {
            return fail("小区不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Binding binding : state().bindingsOf(user.id)) {
            if (binding.house.village == village) {
                list.add(houseJson(binding.house, binding));
            }
        }
        return ok(list);
    }

    /** GET lot/family/members?uid=&vid= : the user's houses in the village with everyone bound to them. */
    private Reply familyMembers(Req r) {
        Accounts.Account user = user(r);
        Village village = village(r, "vid");
        if (user == null || village == null) {
            return fail("小区不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Binding own : state().bindingsOf(user.id)) {
            if (own.house.village != village) {
                continue;
            }
            List<Object> users = new ArrayList<>();
            for (Binding b : state().bindings) {
                if (b.house == own.house) {
                    Accounts.Account account = server.accounts.byId(b.uid);
                    String[] resident = state().residents.get(b.uid);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("bid", b.bid);
                    m.put("rid", b.uid);
                    m.put("phone", account != null ? account.mobile : resident[0]);
                    m.put("username", account != null ? account.nickName : resident[1]);
                    users.add(m);
                }
            }
            Map<String, Object> house = houseJson(own.house, null);
            house.put("users", users);
            list.add(house);
        }
        return ok(list);
    }

    /** GET lot/invite/code?uid=&hid= : a code, valid 60 seconds, that binds another person to the house. */
    private Reply inviteCode(Req r) {
        long uid;
        try {
            uid = Long.parseLong(r.param("uid"));
        } catch (RuntimeException e) {
            return fail("用户不存在");
        }
        House house = house(r, "hid");
        if (house == null) {
            return fail("请选择房间");
        }
        if (state().binding(uid, house) == null) {
            return fail("您未绑定该房间，无法邀请");
        }
        String code = String.format("%04d", random.nextInt(10000));
        state().inviteCodes.put(code, new Object[]{house, System.currentTimeMillis() + 60000});
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        return ok(result);
    }

    /** POST lot/invite/bind form uid, password, code : binds the user to the invited house. */
    private Reply bindByInvite(Req r) {
        Accounts.Account user = checkedUser(r);
        if (user == null) {
            return fail("用户校验失败");
        }
        Object[] invite = state().inviteCodes.get(r.param("code"));
        if (invite == null || (Long) invite[1] < System.currentTimeMillis()) {
            return fail("邀请码无效或已过期");
        }
        House house = (House) invite[0];
        if (state().binding(user.id, house) != null) {
            return fail("您已绑定该房间");
        }
        state().inviteCodes.remove(r.param("code"));
        state().bind(user.id, house);
        return ok(null);
    }

    /** POST lot/bind/sms or lot/unbind/sms form uid, hid, phone : sends a code; answers its session_id. */
    private Reply sms(Req r, boolean bind) {
        Accounts.Account user = user(r);
        House house = house(r, "hid");
        String phone = r.param("phone");
        if (user == null || house == null) {
            return fail("房间不存在");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        boolean bound = state().binding(user.id, house) != null;
        if (bind && bound) {
            return fail("您已绑定该房间");
        }
        if (!bind && !bound) {
            return fail("您未绑定该房间");
        }
        String code = server.accounts.newSmsCode(phone, 6);
        server.log("SMS to " + phone + ": your verification code is " + code);
        String session = server.accounts.newKey();
        state().sessions.put(session, new Session(user.id, house.hid, phone, bind));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("session_id", session);
        return ok(result);
    }

    /** The session's SMS code checked for this user and house; null when it is right, else the error. */
    private String checkCode(Req r, long uid, House house, boolean bind) {
        Session session = state().sessions.get(r.param("sessionId"));
        if (session == null || session.uid != uid || session.hid != house.hid || session.bind != bind) {
            return "请先获取验证码";
        }
        String error = server.accounts.useSmsCode(session.phone, r.param("code"));
        if (error == null) {
            state().sessions.remove(r.param("sessionId"));
        }
        return error;
    }

    /** POST lot/bind form uid, hid, code, sessionId : binds the user to the room. */
    private Reply bind(Req r) {
        Accounts.Account user = user(r);
        House house = house(r, "hid");
        if (user == null || house == null) {
            return fail("房间不存在");
        }
        String error = checkCode(r, user.id, house, true);
        if (error != null) {
            return fail(error);
        }
        state().bind(user.id, house);
        return ok(null);
    }

    /** POST lot/unbind form uid, bid, type, code, sessionId : ends a binding of a house the user is bound to. */
    private Reply unbind(Req r) {
        Accounts.Account user = user(r);
        Binding binding = null;
        for (Binding b : state().bindings) {
            if (String.valueOf(b.bid).equals(r.param("bid"))) {
                binding = b;
            }
        }
        if (user == null || binding == null) {
            return fail("绑定关系不存在");
        }
        String error = checkCode(r, user.id, binding.house, false);
        if (error != null) {
            return fail(error);
        }
        state().bindings.remove(binding);
        if (binding.uid == user.id) {
            state().unboundOf(user.id).add(binding.house);
        }
        return ok(null);
    }

    /**
     * GET lot/structure?id=&level= : level 1 (id = village) answers its buildings as type 3; level 3
     * a building's units, 4 a unit's floors, 5 a floor's rooms (their ids are the house ids).
     */
    private Reply structure(Req r) {
        int id;
        int level;
        try {
            id = Integer.parseInt(r.param("id"));
            level = Integer.parseInt(r.param("level"));
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        Node node = state().nodes.get(level == 1 ? -id : id);
        if (node == null || level == 2 || level > 5) {
            return fail("没有找到小区结构");
        }
        List<Object> list = new ArrayList<>();
        for (Node child : node.children) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", child.id);
            m.put("des", child.des);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", level == 1 ? 3 : level + 1);
        result.put("result", list);
        return ok(result);
    }

    /** GET lot/owner/list?uid=&imei= : the user's owner certifications, newest first. */
    private Reply certifications(Req r) {
        Accounts.Account user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        List<Certification> list = new ArrayList<>();
        for (Certification c : state().certifications) {
            if (c.uid == user.id) {
                list.add(0, c);
            }
        }
        return ok(list);
    }

    /** POST lot/owner/upload form uid, imei, villageId, buildingId, unitId, floorId, houseId, ownerName, phone. */
    private Reply certify(Req r) {
        Accounts.Account user = user(r);
        House house = house(r, "houseId");
        if (user == null || house == null || house.village.id != Integer.parseInt(r.param("villageId"))) {
            return fail("房间不存在");
        }
        String name = r.param("ownerName");
        if (name == null || name.trim().isEmpty()) {
            return fail("业主名称不能为空");
        }
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("电话号码格式不正确");
        }
        for (Certification c : state().certifications) {
            if (c.uid == user.id && c.audit == 0 && c.villageName.equals(house.village.des) && c.buildingName.equals(house.building)
                    && c.unitName.equals(house.unit) && c.houseName.equals(house.room)) {
                return fail("该房间的认证正在审核中");
            }
        }
        state().certification(user.id, phone, house, name.trim());
        return ok(null);
    }

    /** GET lot/face/list?uid= : the user's houses that have a face image (isusing 0 = valid). */
    private Reply faces(Req r) {
        Accounts.Account user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        List<Object> bind = new ArrayList<>();
        for (Binding b : state().bindingsOf(user.id)) {
            if (b.faceImgName != null) {
                Map<String, Object> m = houseJson(b.house, b);
                m.put("oid", user.id);
                m.put("faceImgName", b.faceImgName);
                m.put("isusing", 0);
                bind.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bind", bind);
        return ok(result);
    }

    /** GET lot/face/url?name= : the image's address. This file service answers code 0 for success. */
    private Reply faceUrl(Req r) {
        String name = r.param("name");
        if (name == null || server.file(name) == null) {
            return fail("图片不存在");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "成功");
        List<String> urls = new ArrayList<>();
        urls.add(r.baseUrl() + "files/" + name);
        body.put("result", urls);
        return Reply.json(200, body);
    }

    /** POST lot/face/submit multipart uid, password, deviceId, image : the face for all the user's houses. */
    private Reply submitFace(Req r) {
        Accounts.Account user = checkedUser(r);
        Req.Upload image = r.files().get("image");
        if (user == null || image == null) {
            return fail("用户校验失败");
        }
        List<Binding> own = state().bindingsOf(user.id);
        if (own.isEmpty()) {
            return fail("您还没有绑定房间");
        }
        String name = server.storeFile(image);
        for (Binding b : own) {
            b.faceImgName = name;
        }
        return ok(null);
    }

    /** POST lot/face/update multipart uid, password, bid, oid, image : the face for one house. */
    private Reply updateFace(Req r) {
        Accounts.Account user = checkedUser(r);
        Req.Upload image = r.files().get("image");
        if (user == null || image == null) {
            return fail("用户校验失败");
        }
        for (Binding b : state().bindingsOf(user.id)) {
            if (String.valueOf(b.bid).equals(r.param("bid"))) {
                b.faceImgName = server.storeFile(image);
                return ok(null);
            }
        }
        return fail("绑定关系不存在");
    }

    /** POST lot/face/delete form uid, password : clears the user's face images. */
    private Reply deleteFaces(Req r) {
        Accounts.Account user = checkedUser(r);
        if (user == null) {
            return fail("用户校验失败");
        }
        for (Binding b : state().bindingsOf(user.id)) {
            b.faceImgName = null;
        }
        return ok(null);
    }

    /**
     * POST facepp/v3/detect multipart image_file : {faces: [...]} with one face when at least a tenth
     * of the picture has skin tones, else no face; {error_message} when it is not a picture.
     */
    private Reply detectFace(Req r) throws Exception {
        Req.Upload upload = r.files().get("image_file");
        BufferedImage image = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload.bytes));
        Map<String, Object> body = new LinkedHashMap<>();
        if (image == null) {
            body.put("error_message", "INVALID_IMAGE_FILE");
            return Reply.json(200, body);
        }
        int skin = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int red = rgb >> 16 & 0xff;
                int green = rgb >> 8 & 0xff;
                int blue = rgb & 0xff;
                if (red > 95 && green > 40 && blue > 20 && red > green && red > blue && red - Math.min(green, blue) > 15) {
                    skin++;
                }
            }
        }
        List<Object> faces = new ArrayList<>();
        if (skin * 10 >= image.getWidth() * image.getHeight()) {
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("face_token", server.accounts.newKey());
            faces.add(face);
        }
        body.put("faces", faces);
        return Reply.json(200, body);
    }
}
