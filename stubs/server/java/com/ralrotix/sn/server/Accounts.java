// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's account state, in memory: users keyed by mobile, access and refresh tokens
 * with expiry times, captcha codes per device, SMS codes per mobile, and third-party (WeChat,
 * Alipay) accounts waiting to be bound. The server calls it under its own lock.
 */
public final class Accounts {

    /** A user. Field names are the seed file's. */
    public static final class Account {
        public long id;
        public String mobile;
        public String username;
        public String password;
        /** Sent as UserBean.password: the key the community calls use, never the login password. */
        public String communityKey;
        public String nickName;
        public String avatar;
        public Boolean sex;
        public String birthday;
        public boolean realinfo;
        public String realName;
        public String idCardNum;
        /** The wallet's balance in fen, lowered by withdrawals (PayApi). */
        public long usableBalance;
        /** Bound third-party accounts: "alipay" / "weixinApp" to the account id there. */
        public Map<String, String> social = new LinkedHashMap<>();
        /** Their nicknames there, by the same type, as the seed gives them (a binding made here learns none). */
        public Map<String, String> socialNickNames = new LinkedHashMap<>();
        public List<Address> addresses = new ArrayList<>();
        /** Store applications sent to businesses/addBusinesses, as sent, with uuid and state. */
        public List<Map<String, String>> businesses = new ArrayList<>();
    }

    /** A delivery address; field names are the app's Address bean. */
    public static final class Address {
        public String uuid;
        public String reciver;
        public String telephone;
        public String province;
        public String city;
        public String county;
        public String address;
        public String fullAddress;
        public String areaAddress;
        public boolean defaultAddress;
    }

    private static final class Token {
        final Account user;
        long expiresAt;

        Token(Account user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    /** The login screen loads the captcha in three hidden fragments at once, so several stay valid. */
    private static final int IMAGE_CODES_KEPT = 3;
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Deque<Code>> imageCodes = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    /** "type:code" to the third-party account id, for codes a test declares valid. */
    final Map<String, String> acceptedSocialCodes = new HashMap<>();
    /** deviceId to {type, third-party id} of an unbound third-party login on that device. */
    final Map<String, String[]> pendingSocial = new HashMap<>();
    final String clientAuthorization;
    private final long accessMillis;
    private final long refreshMillis;
    private final long imageMillis;
    private final long smsMillis;
    private long nextId = 10001;

    Accounts(JsonObject seed) {
        JsonObject tokens = seed.getAsJsonObject("tokens");
        JsonObject codes = seed.getAsJsonObject("codes");
        clientAuthorization = tokens.get("clientAuthorization").getAsString();
        accessMillis = tokens.get("accessSeconds").getAsLong() * 1000;
        refreshMillis = tokens.get("refreshSeconds").getAsLong() * 1000;
        imageMillis = codes.get("imageSeconds").getAsLong() * 1000;
        smsMillis = codes.get("smsSeconds").getAsLong() * 1000;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            Account user = Reply.GSON.fromJson(element, Account.class);
            user.id = nextId++;
            user.communityKey = newKey();
            for (Address address : user.addresses) {
                address.uuid = newKey();
            }
            users.put(user.mobile, user);
        }
    }

    // ---- users

    public Account byMobile(String mobile) {
        return mobile == null ? null : users.get(mobile);
    }

    /** By username or mobile, as login/in accepts either. */
    Account byLogin(String name) {
        for (Account user : users.values()) {
            if (name != null && (name.equals(user.username) || name.equals(user.mobile))) {
                return user;
            }
        }
        return null;
    }

    public Account byId(long id) {
        for (Account user : users.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    Account add(String mobile, String password) {
        Account user = new Account();
        user.id = nextId++;
        user.mobile = mobile;
        user.username = mobile;
        user.password = password;
        user.communityKey = newKey();
        user.nickName = "用户" + mobile.substring(mobile.length() - 4);
        users.put(mobile, user);
        return user;
    }

    void changeMobile(Account user, String mobile) {
        users.remove(user.mobile);
        if (user.mobile.equals(user.username)) {
            user.username = mobile;
        }
        user.mobile = mobile;
        users.put(mobile, user);
    }

    /** The account holding this third-party id, or null. */
    Account bySocial(String type, String socialId) {
        for (Account user : users.values()) {
            if (socialId.equals(user.social.get(type))) {
                return user;
            }
        }
        return null;
    }

    // ---- tokens

    /** Issues tokens and answers the app's UserBean: tokens, account id, names, bind result. */
    Map<String, Object> login(Account user, boolean bound, String bindMessage) {
        String access = newKey();
        String refresh = newKey();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Token(user, now + accessMillis));
        refreshTokens.put(refresh, new Token(user, now + refreshMillis));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", access);
        data.put("token_type", "bearer");
        data.put("refresh_token", refresh);
        data.put("expires_in", accessMillis / 1000);
        data.put("communityId", user.id);
        data.put("username", user.username);
        data.put("mobile", user.mobile);
        data.put("nickName", user.nickName);
        data.put("headImageUrl", user.avatar);
        data.put("password", user.communityKey);
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("bind", bound);
        bind.put("msg", bindMessage);
        data.put("socialBindResult", bind);
        return data;
    }

    /** The user of a live access token, or null. */
    Account userForAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        return t == null || t.expiresAt <= System.currentTimeMillis() ? null : t.user;
    }

    /** A new access token for a live refresh token (which stays valid), or null. */
    Map<String, Object> refresh(String refreshToken) {
        Token t = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        String access = newKey();
        accessTokens.put(access, new Token(t.user, System.currentTimeMillis() + accessMillis));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", access);
        data.put("token_type", "bearer");
        data.put("refresh_token", refreshToken);
        data.put("expires_in", accessMillis / 1000);
        return data;
    }

    void expireAccessTokens(Account user) {
        for (Token t : accessTokens.values()) {
            if (t.user == user) {
                t.expiresAt = 0;
            }
        }
    }

    void expireRefreshTokens(Account user) {
        for (Token t : refreshTokens.values()) {
            if (t.user == user) {
                t.expiresAt = 0;
            }
        }
    }

    // ---- codes

    /** A fresh 4-character captcha code for the device. */
    String newImageCode(String deviceId) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        Deque<Code> codes = imageCodes.computeIfAbsent(deviceId, k -> new ArrayDeque<>());
        codes.addFirst(new Code(code.toString(), System.currentTimeMillis() + imageMillis));
        while (codes.size() > IMAGE_CODES_KEPT) {
            codes.removeLast();
        }
        return code.toString();
    }

    /** Whether the code (any case) is one of the device's live captcha codes. */
    boolean checkImageCode(String deviceId, String code) {
        Deque<Code> codes = deviceId == null ? null : imageCodes.get(deviceId);
        if (codes == null || code == null) {
            return false;
        }
        for (Code c : codes) {
            if (c.value.equalsIgnoreCase(code.trim()) && c.expiresAt > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    String lastImageCode(String deviceId) {
        Deque<Code> codes = imageCodes.get(deviceId);
        return codes == null || codes.isEmpty() ? null : codes.peekFirst().value;
    }

    /** A fresh numeric SMS code for the mobile; it replaces the previous one. */
    String newSmsCode(String mobile, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(mobile, new Code(code.toString(), System.currentTimeMillis() + smsMillis));
        return code.toString();
    }

    /** Null when the code is right (it is then used up), else the error the app shows. */
    String useSmsCode(String mobile, String code) {
        Code c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || c.expiresAt <= System.currentTimeMillis()) {
            return "短信验证码已失效，请重新获取";
        }
        if (!c.value.equals(code == null ? "" : code.trim())) {
            return "短信验证码错误";
        }
        smsCodes.remove(mobile);
        return null;
    }

    String lastSmsCode(String mobile) {
        Code c = smsCodes.get(mobile);
        return c == null ? null : c.value;
    }

    // ---- addresses

    Address address(Account user, String uuid) {
        for (Address a : user.addresses) {
            if (a.uuid.equals(uuid)) {
                return a;
            }
        }
        return null;
    }

    void makeDefault(Account user, Address address) {
        for (Address a : user.addresses) {
            a.defaultAddress = a == address;
        }
    }

    String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
