// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One answer of the stand-in server: a status, a content type and the body bytes. Most answers
 * are the app's Result shape {"message":"SUCCESS"|"FAIL","data":...,"error":"..."}.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** HTTP 200, message SUCCESS, the given data. */
    public static Reply ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("message", "SUCCESS");
        result.put("data", data);
        return json(200, result);
    }

    /** HTTP 200, message FAIL, the given error text (what the app shows). */
    public static Reply fail(String error) {
        return fail(200, error);
    }

    /** The given status with a FAIL Result, e.g. 401 for a stale token. */
    public static Reply fail(int status, String error) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("message", "FAIL");
        result.put("error", error);
        return json(status, result);
    }

    /** Any object as JSON with the given status. */
    public static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Raw bytes, e.g. an image or a file. */
    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    /** Thrown by {@link Req#user()} when the caller has no valid access token; answered with 401. */
    public static final class Unauthorized extends RuntimeException {
        Unauthorized(String message) {
            super(message);
        }
    }
}
