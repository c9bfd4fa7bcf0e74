// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One request to the stand-in server as a handler sees it: method, path (no leading slash), path
 * parameters, query and form fields, JSON or multipart body, and the signed-in caller.
 */
public final class Req {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers;
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private final byte[] body;
    private final StandInServer server;
    private JsonObject json;

    Req(StandInServer server, String method, String path, String rawQuery,
        Map<String, String> headers, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery, params);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(header("Content-Type"));
        }
    }

    /** A query or form field, or a top-level string/number/boolean of a JSON body; null if absent. */
    public String param(String name) {
        String value = params.get(name);
        if (value != null) {
            return value;
        }
        JsonElement element = json().get(name);
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    /** The {name} part of the route pattern. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A request header, case-insensitive; null if absent. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The body as a JSON object; an empty object when the body is not one. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                }
            } catch (RuntimeException notJson) {
                // leave it empty
            }
        }
        return json;
    }

    /** The file parts of a multipart body, by part name. */
    public Map<String, Upload> files() {
        return files;
    }

    /** The caller named by "Authorization: Bearer <access token>"; throws (answered 401) if none. */
    public Accounts.Account user() {
        String auth = header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Accounts.Account user = server.accounts.userForAccessToken(token);
        if (user == null) {
            throw new Reply.Unauthorized("登录已过期，请重新登录");
        }
        return user;
    }

    /** The server's base URL, "http://127.0.0.1:PORT/", for URLs put into answers. */
    public String baseUrl() {
        return server.baseUrl();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart body on its boundary. The bytes go through ISO-8859-1 text, which maps each
     * byte to one char and back unchanged.
     */
    private void parseMultipart(String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                String decodedName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.put(name, new Upload(decodedName, type, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
