/*
 * The backend stand-in: one small in-process HTTP server (the JDK's com.sun.net.httpserver) that
 * answers the calls the app makes to its own servers, which cannot be had here. It keeps its state
 * in memory (users, tokens, captcha and SMS codes, addresses, uploaded files), starts from the seed
 * data in stubs/server/seed.json, and prints SMS codes to its log (System.out) since that is how a
 * person reads them. The app reaches it through the system property "sn.api.base", which start()
 * sets to this server's base URL.
 */
package com.ralrotix.sn.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The system property the app reads its API base URL from (default http://api.example:8081/). */
    public static final String BASE_URL_PROPERTY = "sn.api.base";
    /** Optional system property naming the seed file; else stubs/server/seed.json, else /seed.json on the class path. */
    public static final String SEED_PROPERTY = "sn.server.seed";

    /** Handles one route. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != pattern.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                } else if (!pattern[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, Req.Upload> files = new HashMap<>();
    private final Map<String, Reply> faults = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private JsonObject seed;
    Accounts accounts;
    CloudApi.State cloud;
    LotApi.State lot;
    ServiceApi.State services;

    private StandInServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and points the app's base URL at it. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.seed = loadSeed();
        server.reset();
        UserApi.register(server);
        PayApi.register(server);
        CarApi.register(server);
        StoreApi.register(server);
        CloudApi.register(server);
        LotApi.register(server);
        ServiceApi.register(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        server.log("listening on " + server.baseUrl());
        return server;
    }

    /** Runs the server alone until the process is stopped: {@code StandInServer [port]} (default 8081). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server and clears the base URL property if it still points here. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
        log("stopped");
    }

    /** Back to the seed state: seed users only, no tokens, codes, uploads or recorded requests. */
    public synchronized void reset() {
        accounts = new Accounts(seed);
        files.clear();
        faults.clear();
        requests.clear();
        cloud = new CloudApi.State(seed);
        lot = new LotApi.State(seed, accounts);
        services = new ServiceApi.State(seed, accounts, lot);
    }

    /** Adds a route; a pattern segment "{name}" matches any one segment, read by Req.pathParam. */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** The seed data, for the parts that read their own sections. */
    public JsonObject seed() {
        return seed;
    }

    /** Prints a line to the server's log (System.out). */
    public void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    // ---- what tests read and set

    /** Every request so far as "METHOD path", e.g. "POST login/in". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The SMS code last sent to the mobile and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return accounts.lastSmsCode(mobile);
    }

    /** The code of the captcha image last drawn for the device, or null. */
    public synchronized String lastImageCode(String deviceId) {
        return accounts.lastImageCode(deviceId);
    }

    /** The user with this mobile (live object: read it under no other thread's writes), or null. */
    public synchronized Accounts.Account user(String mobile) {
        return accounts.byMobile(mobile);
    }

    public synchronized List<Accounts.Address> addresses(String mobile) {
        Accounts.Account user = accounts.byMobile(mobile);
        return user == null ? new ArrayList<>() : new ArrayList<>(user.addresses);
    }

    /** Makes the user's access tokens stale: the next call answers 401 and the app refreshes. */
    public synchronized void expireAccessToken(String mobile) {
        accounts.expireAccessTokens(accounts.byMobile(mobile));
    }

    /** Makes the user's access and refresh tokens stale: the refresh answers 401 too. */
    public synchronized void expireRefreshToken(String mobile) {
        accounts.expireAccessTokens(accounts.byMobile(mobile));
        accounts.expireRefreshTokens(accounts.byMobile(mobile));
    }

    /**
     * Makes a WeChat ("weixinApp") or Alipay ("alipay") authorisation code valid once, standing for
     * the provider's confirmation, for the account with that provider id.
     */
    public synchronized void acceptSocialCode(String type, String code, String socialId) {
        accounts.acceptedSocialCodes.put(type + ":" + code, socialId);
    }

    /** The home page's ads, services and weather service, which a test may take away or break. */
    public synchronized CloudApi.State cloud() {
        return cloud;
    }

    /** The community's villages, houses, devices, bindings and the doors opened. */
    public synchronized LotApi.State lot() {
        return lot;
    }

    /** The community's notices, complaints, repairs, polls and helpers. */
    public synchronized ServiceApi.State services() {
        return services;
    }

    /**
     * The next request to this path (e.g. "login/in") gets this answer: the status and the body as
     * plain text. Status 0 drops the connection with no answer, as a network failure, for every
     * request to the path (the client's own retry included) until {@link #clearFault} or reset.
     */
    public synchronized void failNext(String path, int status, String body) {
        faults.put(path, new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)));
    }

    public synchronized void clearFault(String path) {
        faults.remove(path);
    }

    /** The bytes of a file uploaded to uploadFtp, by the URL it answered, or null. */
    public synchronized byte[] uploadedFile(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        Req.Upload upload = files.get(name);
        return upload == null ? null : upload.bytes;
    }

    synchronized String storeFile(Req.Upload upload) {
        String name = upload.fileName == null ? "" : upload.fileName;
        int dot = name.lastIndexOf('.');
        String key = accounts.newKey() + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "");
        files.put(key, upload);
        return key;
    }

    synchronized Req.Upload file(String key) {
        return files.get(key);
    }

    // ---- serving

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            Req req = new Req(this, method, path, exchange.getRequestURI().getRawQuery(), headers, body);
            reply = fault(path);
            if (reply == null) {
                reply = dispatch(req);
            } else if (reply.status == 0) {
                log(method + " /" + path + " -> dropped");
                exchange.close();
                return;
            }
        } catch (Reply.Unauthorized e) {
            reply = Reply.fail(401, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器内部错误");
        }
        log(method + " /" + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply fault(String path) {
        Reply reply = faults.get(path);
        if (reply != null && reply.status != 0) {
            faults.remove(path);
        }
        if (reply != null) {
            requests.add("FAULT " + path);
        }
        return reply;
    }

    private synchronized Reply dispatch(Req req) throws Exception {
        requests.add(req.method + " " + req.path);
        String[] segments = req.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (route.matches(segments, params)) {
                pathKnown = true;
                if (route.method.equals(req.method)) {
                    req.pathParams.putAll(params);
                    return route.handler.handle(req);
                }
            }
        }
        return pathKnown ? Reply.fail(405, "请求方法不支持") : Reply.fail(404, "接口不存在: " + req.path);
    }

    private static JsonObject loadSeed() throws IOException {
        String property = System.getProperty(SEED_PROPERTY);
        Path file = Paths.get(property != null ? property : "stubs/server/seed.json");
        if (Files.exists(file)) {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed data not found: " + file.toAbsolutePath() + " nor /seed.json on the class path");
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
