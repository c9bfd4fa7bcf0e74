// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in's answers to the home page's calls (CloudServices): the carousel and static ads
 * with their pictures, the page configs of services, and a stand-in of the weather and
 * reverse-geocoding web service the app reaches through "sn.weather.base" (by default this same
 * server). The weather of an area is computed from its seed climate and the date.
 */
public final class CloudApi {

    /** What the home page is served, from the seed "home" section; tests may take parts away. */
    public static final class State {
        volatile JsonArray carouselAds;
        volatile JsonArray staticAds;
        volatile JsonArray pageConfigs;
        volatile boolean weatherDown;

        State(JsonObject seed) {
            JsonObject home = seed.getAsJsonObject("home");
            carouselAds = home.getAsJsonArray("carouselAds").deepCopy();
            staticAds = home.getAsJsonArray("staticAds").deepCopy();
            pageConfigs = home.getAsJsonArray("pageConfigs").deepCopy();
        }

        /** No ads of either kind are running. */
        public void withdrawAds() {
            carouselAds = new JsonArray();
            staticAds = new JsonArray();
        }

        /** No page offers any service. */
        public void withdrawServices() {
            pageConfigs = new JsonArray();
        }

        /** The weather service refuses every weather query (over its daily quota). */
        public void breakWeather() {
            weatherDown = true;
        }
    }

    private final StandInServer server;

    private CloudApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        CloudApi api = new CloudApi(s);
        s.route("GET", "advertisement/carousel", r -> api.ads(r, api.state().carouselAds));
        s.route("GET", "advertisement/static", r -> api.ads(r, api.state().staticAds));
        s.route("GET", "advertisement/pic/{name}", api::adPicture);
        s.route("GET", "pageConfig/services", api::services);
        s.route("GET", "v3/weather/weatherInfo", api::weather);
        s.route("GET", "v3/geocode/regeo", api::regeo);
    }

    private State state() {
        return server.cloud;
    }

    // ---- ads and services

    /** GET advertisement/carousel|static : Result<List<AdvBean{pic}>>, the pictures on this server. */
    private Reply ads(Req r, JsonArray ads) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : ads) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("title", e.getAsJsonObject().get("title").getAsString());
            ad.put("pic", r.baseUrl() + "advertisement/pic/" + e.getAsJsonObject().get("name").getAsString() + ".png");
            list.add(ad);
        }
        return Reply.ok(list);
    }

    /** GET advertisement/pic/{name}.png : the ad drawn as a banner in its colour with its title. */
    private Reply adPicture(Req r) throws IOException {
        String name = r.pathParam("name").replaceFirst("\\.png$", "");
        JsonObject ad = null;
        for (JsonArray list : new JsonArray[]{seedHome("carouselAds"), seedHome("staticAds")}) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                    ad = e.getAsJsonObject();
                }
            }
        }
        if (ad == null) {
            return Reply.fail(404, "图片不存在");
        }
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(640, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(Integer.parseInt(ad.get("color").getAsString(), 16)));
        g.fillRect(0, 0, 640, 280);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 40);
        String title = ad.get("title").getAsString();
        g.setFont(font);
        g.setColor(Color.WHITE);
        g.drawString(font.canDisplayUpTo(title) == -1 ? title : name, 40, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    /** GET pageConfig/services (signed in) : Result<List<PageConfig>>. */
    private Reply services(Req r) {
        r.user();
        return Reply.ok(state().pageConfigs);
    }

    private JsonArray seedHome(String name) {
        return server.seed().getAsJsonObject("home").getAsJsonArray(name);
    }

    // ---- the weather service

    /**
     * GET v3/weather/weatherInfo?city=<area code>&extensions=base|all : the live weather (base) or
     * four days of forecast (all) of a seeded area. Each day's weather and temperatures are its
     * climate shifted by the day's number, so they change from day to day.
     */
    private Reply weather(Req r) {
        if (state().weatherDown) {
            return Reply.json(200, status("0", "DAILY_QUERY_OVER_LIMIT", "10003"));
        }
        JsonObject area = area(r.param("city"));
        if (area == null) {
            return Reply.json(200, status("0", "INVALID_PARAMS", "20000"));
        }
        LocalDate today = LocalDate.now();
        Map<String, Object> answer = status("1", "OK", "10000");
        answer.put("count", "1");
        if ("all".equals(r.param("extensions"))) {
            List<Map<String, Object>> casts = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                LocalDate day = today.plusDays(i);
                Map<String, Object> cast = new LinkedHashMap<>();
                cast.put("date", day.toString());
                cast.put("week", String.valueOf(day.getDayOfWeek().getValue()));
                cast.put("dayweather", weatherOn(area, day));
                cast.put("nightweather", weatherOn(area, day.plusDays(1)));
                cast.put("daytemp", String.valueOf(dayTemp(area, day)));
                cast.put("nighttemp", String.valueOf(nightTemp(area, day)));
                casts.add(cast);
            }
            Map<String, Object> forecast = place(area);
            // The report time is always 08:00 of today's date, where a real weather service stamps
            // each report with the time it was actually made.
            forecast.put("reporttime", today + " 08:00:00");
            forecast.put("casts", casts);
            answer.put("forecasts", List.of(forecast));
        } else {
            Map<String, Object> live = place(area);
            live.put("weather", weatherOn(area, today));
            // The live temperature is the integer mean of the day's two computed temperatures (day
            // 30 and night 21 give 51 / 2 = 25), where a real weather service reports a measured
            // reading.
            live.put("temperature", String.valueOf((dayTemp(area, today) + nightTemp(area, today)) / 2));
            live.put("humidity", area.get("humidity").getAsString());
            live.put("reporttime", today + " 08:00:00");
            answer.put("lives", List.of(live));
        }
        return Reply.json(200, answer);
    }

    /**
     * GET v3/geocode/regeo?location=<longitude>,<latitude> : the seeded area nearest to the point,
     * as regeocode.addressComponent with its adcode.
     */
    private Reply regeo(Req r) {
        double lng;
        double lat;
        try {
            String[] point = r.param("location").split(",");
            lng = Double.parseDouble(point[0]);
            lat = Double.parseDouble(point[1]);
        } catch (RuntimeException e) {
            return Reply.json(200, status("0", "INVALID_PARAMS", "20000"));
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : server.seed().getAsJsonObject("weather").getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            double dx = area.get("longitude").getAsDouble() - lng;
            double dy = area.get("latitude").getAsDouble() - lat;
            // Only the seeded areas are searched, using the squared difference in degrees, so any
            // point, however far away, resolves to some seeded area. A real reverse-geocoding
            // service instead describes the point itself.
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = area;
            }
        }
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("province", nearest.get("province").getAsString());
        component.put("district", nearest.get("city").getAsString());
        component.put("adcode", nearest.get("adcode").getAsString());
        Map<String, Object> regeocode = new LinkedHashMap<>();
        regeocode.put("formatted_address", nearest.get("province").getAsString() + nearest.get("city").getAsString());
        regeocode.put("addressComponent", component);
        Map<String, Object> answer = status("1", "OK", "10000");
        answer.put("regeocode", regeocode);
        return Reply.json(200, answer);
    }

    private JsonObject area(String adcode) {
        for (JsonElement e : server.seed().getAsJsonObject("weather").getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("adcode").getAsString().equals(adcode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> place(JsonObject area) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("province", area.get("province").getAsString());
        place.put("city", area.get("city").getAsString());
        place.put("adcode", area.get("adcode").getAsString());
        return place;
    }

    private static String weatherOn(JsonObject area, LocalDate day) {
        JsonArray weathers = area.getAsJsonArray("weathers");
        return weathers.get((int) (day.toEpochDay() % weathers.size())).getAsString();
    }

    private static int dayTemp(JsonObject area, LocalDate day) {
        // The offset is the epoch day mod 5 minus 2, so the day temperature cycles from seed −2 to
        // seed +2 over five days, and the night temperature cycles from −1 to +1 over three days.
        // The same date always gives the same weather here, unlike a real forecast.
        return area.get("daytemp").getAsInt() + (int) (day.toEpochDay() % 5) - 2;
    }

    private static int nightTemp(JsonObject area, LocalDate day) {
        return area.get("nighttemp").getAsInt() + (int) (day.toEpochDay() % 3) - 1;
    }

    private static Map<String, Object> status(String status, String info, String infocode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("info", info);
        answer.put("infocode", infocode);
        return answer;
    }
}
