// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * The stand-in's answers to the finance, insurance and car calls: the finance companies (the top
 * ones, those near a point with their distance, all of them by page) with their logos and
 * followers, the insurance configs (car kinds, plate types and colours), each user's cars, and the
 * road-conditions page that the app reaches through "sn.road.url" (by default on this server).
 * Seed data: the "finance", "insurance" and "road" sections.
 */
public final class CarApi {

    /** A user's car; the field names are the app's CarBean. */
    public static final class Car {
        public String uuid;
        public String licenseNo;
        public String licenseTypeNo;
        public String licenseTypeName;
        public String licenseColorCode;
        public String licenseColorCodeName;
        public String engineNo;
        public String frameNo;
        public String carKindCode;
        public String carKindName;
        public String enrollDate;
        public long createTime;
        public long updateTime;
    }

    /** Followers per company and cars per user mobile; made anew when the server is reset. */
    private static final class State {
        final Accounts accounts;
        final Map<String, Integer> attention = new HashMap<>();
        final Map<String, List<Car>> cars = new HashMap<>();
        boolean financeDown;

        State(Accounts accounts, JsonObject seed) {
            this.accounts = accounts;
            for (JsonElement e : seed.getAsJsonObject("finance").getAsJsonArray("companies")) {
                attention.put(e.getAsJsonObject().get("uuid").getAsString(), e.getAsJsonObject().get("attention").getAsInt());
            }
            for (JsonElement e : seed.getAsJsonObject("insurance").getAsJsonArray("cars")) {
                Car car = Reply.GSON.fromJson(e, Car.class);
                car.uuid = accounts.newKey();
                car.createTime = System.currentTimeMillis();
                car.updateTime = car.createTime;
                cars.computeIfAbsent(e.getAsJsonObject().get("mobile").getAsString(), k -> new ArrayList<>()).add(car);
            }
        }
    }

    private static final int PAGE_SIZE = 10;
    private static final Map<StandInServer, CarApi> APIS = new WeakHashMap<>();

    private final StandInServer server;
    private State state;

    private CarApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        CarApi api = new CarApi(s);
        synchronized (APIS) {
            APIS.put(s, api);
        }
        s.route("GET", "finance/top", api::topFinance);
        s.route("GET", "finance/search", api::searchFinance);
        s.route("GET", "finance/page", api::financePage);
        s.route("PUT", "finance/popularity/{uuid}", api::popularity);
        s.route("GET", "finance/logo/{name}", api::logo);
        s.route("GET", "insurance/configs", api::insuranceConfigs);
        s.route("GET", "car", api::cars);
        s.route("POST", "car", api::addCar);
        s.route("PUT", "car", api::updateCar);
        s.route("DELETE", "car/{uuid}", api::deleteCar);
        s.route("GET", "road/index.html", api::roadPage);
    }

    /** The finance service fails (500) on every list until the next reset. */
    public static void breakFinance(StandInServer s) {
        CarApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (s) {
            api.state().financeDown = true;
        }
    }

    /** The cars of the user with this mobile. */
    public static List<Car> cars(StandInServer s, String mobile) {
        CarApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (s) {
            return new ArrayList<>(api.state().cars.getOrDefault(mobile, new ArrayList<>()));
        }
    }

    private State state() {
        if (state == null || state.accounts != server.accounts) {
            state = new State(server.accounts, server.seed());
        }
        return state;
    }

    // ---- finance

    /** GET finance/top : FinanceDataBean of the seed's top companies, on one page. */
    private Reply topFinance(Req r) {
        r.user();
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : companies()) {
            if (e.getAsJsonObject().get("top").getAsBoolean()) {
                top.add(company(r, e.getAsJsonObject(), null));
            }
        }
        return financeDown() ? Reply.fail(500, "金融服务暂不可用") : page(top, 1, Integer.MAX_VALUE);
    }

    /**
     * GET finance/search?page=&latitude=&longitude= : the companies within the seed's radius of
     * the point, nearest first, each with its distance in km.
     */
    private Reply searchFinance(Req r) {
        r.user();
        double lat = number(r.param("latitude"));
        double lng = number(r.param("longitude"));
        double radius = server.seed().getAsJsonObject("finance").get("radiusKm").getAsDouble();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : companies()) {
            JsonObject c = e.getAsJsonObject();
            double km = distance(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            if (km <= radius) {
                near.add(company(r, c, km));
            }
        }
        near.sort(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
        return financeDown() ? Reply.fail(500, "金融服务暂不可用") : page(near, (int) number(r.param("page")), PAGE_SIZE);
    }

    /** GET finance/page?page= : all companies, most followed first. */
    private Reply financePage(Req r) {
        r.user();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : companies()) {
            all.add(company(r, e.getAsJsonObject(), null));
        }
        all.sort(Comparator.comparingInt((JsonObject c) -> c.get("attention").getAsInt()).reversed());
        return financeDown() ? Reply.fail(500, "金融服务暂不可用") : page(all, (int) number(r.param("page")), PAGE_SIZE);
    }

    /** PUT finance/popularity/{uuid} : one more follower. */
    private Reply popularity(Req r) {
        r.user();
        String uuid = r.pathParam("uuid");
        if (!state().attention.containsKey(uuid)) {
            return Reply.fail("机构不存在");
        }
        state().attention.merge(uuid, 1, Integer::sum);
        return Reply.ok(null);
    }

    /** GET finance/logo/{uuid}.png : the company's logo, a square in its colour. */
    private Reply logo(Req r) throws IOException {
        String uuid = r.pathParam("name").replaceFirst("\\.png$", "");
        for (JsonElement e : companies()) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new Color(Integer.parseInt(e.getAsJsonObject().get("color").getAsString(), 16)));
                g.fillRect(0, 0, 96, 96);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return Reply.bytes("image/png", out.toByteArray());
            }
        }
        return Reply.fail(404, "图片不存在");
    }

    private boolean financeDown() {
        return state().financeDown;
    }

    private Iterable<JsonElement> companies() {
        return server.seed().getAsJsonObject("finance").getAsJsonArray("companies");
    }

    /** A company as the app's FinanceDataBean content, with its followers, logo and distance. */
    private JsonObject company(Req r, JsonObject seed, Double km) {
        JsonObject c = seed.deepCopy();
        c.remove("top");
        c.remove("color");
        c.addProperty("attention", state().attention.get(c.get("uuid").getAsString()));
        c.addProperty("logoFtpPath", r.baseUrl() + "finance/logo/" + c.get("uuid").getAsString() + ".png");
        if (km != null) {
            c.addProperty("distance", Math.round(km * 1000) / 1000.0);
        }
        return c;
    }

    private static Reply page(List<JsonObject> all, int page, int size) {
        page = Math.max(1, page);
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        int to = (int) Math.min(all.size(), (long) page * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalElements", all.size());
        data.put("page", page);
        data.put("lastPage", to >= all.size());
        data.put("content", all.subList(from, to));
        return Reply.ok(data);
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- insurance and cars

    /** GET insurance/configs : List<InsuranceConfigBean{name, piccDetailsVos[{num, reason}]}>. */
    private Reply insuranceConfigs(Req r) {
        r.user();
        return Reply.ok(server.seed().getAsJsonObject("insurance").getAsJsonArray("configs"));
    }

    /** GET car : the user's cars, oldest first. */
    private Reply cars(Req r) {
        return Reply.ok(userCars(r.user()));
    }

    /** POST car JSON CarBean : a new car of the user. */
    private Reply addCar(Req r) {
        List<Car> cars = userCars(r.user());
        Car car = Reply.GSON.fromJson(r.json(), Car.class);
        String error = check(car, cars, null);
        if (error != null) {
            return Reply.fail(error);
        }
        car.uuid = server.accounts.newKey();
        car.createTime = System.currentTimeMillis();
        car.updateTime = car.createTime;
        cars.add(car);
        return Reply.ok(null);
    }

    /** PUT car JSON CarBean with its uuid : the car changed. */
    private Reply updateCar(Req r) {
        List<Car> cars = userCars(r.user());
        Car in = Reply.GSON.fromJson(r.json(), Car.class);
        Car car = null;
        for (Car c : cars) {
            if (c.uuid.equals(in.uuid)) {
                car = c;
            }
        }
        if (car == null) {
            return Reply.fail("车辆不存在");
        }
        String error = check(in, cars, car);
        if (error != null) {
            return Reply.fail(error);
        }
        in.createTime = car.createTime;
        in.updateTime = System.currentTimeMillis();
        cars.set(cars.indexOf(car), in);
        return Reply.ok(null);
    }

    /** DELETE car/{uuid} */
    private Reply deleteCar(Req r) {
        List<Car> cars = userCars(r.user());
        if (!cars.removeIf(c -> c.uuid.equals(r.pathParam("uuid")))) {
            return Reply.fail("车辆不存在");
        }
        return Reply.ok(null);
    }

    private List<Car> userCars(Accounts.Account user) {
        return state().cars.computeIfAbsent(user.mobile, k -> new ArrayList<>());
    }

    /** The reason the car cannot be kept, or null: the app's checks, known codes, one plate once. */
    private String check(Car car, List<Car> cars, Car replaced) {
        if (car.licenseNo == null || car.licenseNo.length() != 7) {
            return "车辆号牌号码不合法";
        }
        if (car.frameNo == null || car.frameNo.length() < 17) {
            return "车辆识别代号不合法";
        }
        if (car.engineNo == null || car.engineNo.length() < 7) {
            return "车辆发动机号码不合法";
        }
        if (!known("carType", car.carKindCode, car.carKindName)) {
            return "请选择车辆种类";
        }
        if (!known("plateType", car.licenseTypeNo, car.licenseTypeName)) {
            return "请选择号牌种类";
        }
        if (!known("plateColor", car.licenseColorCode, car.licenseColorCodeName)) {
            return "请选择号牌颜色";
        }
        try {
            String[] date = car.enrollDate.split("-");
            if (LocalDate.of(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]))
                    .isAfter(LocalDate.now())) {
                return "请填写正确注册日期";
            }
        } catch (RuntimeException e) {
            return "请填写正确注册日期";
        }
        for (Car c : cars) {
            if (c != replaced && c.licenseNo.equals(car.licenseNo)) {
                return "该车辆已添加";
            }
        }
        return null;
    }

    /** Whether the config of that name has this code with this name. */
    private boolean known(String config, String num, String reason) {
        for (JsonElement e : server.seed().getAsJsonObject("insurance").getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(config)) {
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("piccDetailsVos")) {
                    if (d.getAsJsonObject().get("num").getAsString().equals(num)
                            && d.getAsJsonObject().get("reason").getAsString().equals(reason)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- road

    /** GET road/index.html : the road-conditions page. */
    private Reply roadPage(Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>路况查询</title></head><body>");
        for (JsonElement e : server.seed().getAsJsonObject("road").getAsJsonArray("roads")) {
            html.append("<p>").append(e.getAsString()).append("</p>");
        }
        html.append("</body></html>");
        return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
