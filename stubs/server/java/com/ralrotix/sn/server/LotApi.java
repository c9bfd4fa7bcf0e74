package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's answers to the community calls (LotRetrofitLoader): villages with their houses
 * and door devices from the seed "lot" section, the houses each user is bound to, and opening a
 * door, which only a user bound to a house of that village may do. Answers are the app's
 * LotResult {"code":200|300,"msg":...,"result":...}.
 */
public final class LotApi {

    /** A village of the seed; houses and devices belong to it. */
    public static final class Village {
        public int id;
        public String des;
        public String pos;
        public double lat;
        public double lng;
        public List<House> houses = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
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

    /** A user bound to a house. */
    public static final class Binding {
        public final int bid;
        public final long uid;
        public final House house;

        Binding(int bid, long uid, House house) {
            this.bid = bid;
            this.uid = uid;
            this.house = house;
        }
    }

    /** The community data, from the seed; tests read what was recorded and may change it. */
    public static final class State {
        public final List<Village> villages = new ArrayList<>();
        public final List<Binding> bindings = new ArrayList<>();
        /** Every door opened, as "uid/vid/did". */
        public final List<String> openings = new ArrayList<>();
        private int nextBid = 1;

        State(JsonObject seed, Accounts accounts) {
            JsonObject lot = seed.getAsJsonObject("lot");
            for (JsonElement element : lot.getAsJsonArray("villages")) {
                Village village = Reply.GSON.fromJson(element, Village.class);
                for (House house : village.houses) {
                    house.village = village;
                }
                villages.add(village);
            }
            for (JsonElement element : lot.getAsJsonArray("bindings")) {
                JsonObject b = element.getAsJsonObject();
                bind(accounts.byMobile(b.get("mobile").getAsString()).id, house(b.get("hid").getAsInt()));
            }
        }

        public synchronized Binding bind(long uid, House house) {
            Binding binding = new Binding(nextBid++, uid, house);
            bindings.add(binding);
            return binding;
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

        synchronized List<Binding> bindingsOf(long uid) {
            List<Binding> list = new ArrayList<>();
            for (Binding binding : bindings) {
                if (binding.uid == uid) {
                    list.add(binding);
                }
            }
            return list;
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

    private LotApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        LotApi api = new LotApi(s);
        s.route("GET", "lot/village/search", api::searchVillage);
        s.route("GET", "lot/hourse/binded", api::bindedHouses);
        s.route("GET", "lot/device/list", api::devices);
        s.route("POST", "lot/door/open", api::openDoor);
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

    private Village village(Req r, String name) {
        try {
            return state().village(Integer.parseInt(r.param(name)));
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

    /** GET lot/hourse/binded?uid= : {bind: the user's houses, unbind: []}. */
    private Reply bindedHouses(Req r) {
        Accounts.Account user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        List<Object> bind = new ArrayList<>();
        for (Binding binding : state().bindingsOf(user.id)) {
            bind.add(houseJson(binding.house, binding));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bind", bind);
        result.put("unbind", new ArrayList<>());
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
        synchronized (state()) {
            state().openings.add(user.id + "/" + village.id + "/" + device.did);
        }
        server.log("door " + device.des + " opened for " + user.mobile);
        return ok(null);
    }
}
