// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The stand-in's answers to the account calls (UserServices): captcha and SMS codes, register,
 * the logins, password reset, token refresh, version check and its download, profile, password,
 * phone, real-name check, uploads, delivery addresses and third-party account binding.
 */
final class UserApi {

    private static final String MOBILE = "1\\d{10}";
    private static final String[] SOCIAL_TYPES = {"alipay", "weixinApp"};

    private final StandInServer server;
    private final AlipayMerchant merchant = new AlipayMerchant();

    private UserApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        UserApi api = new UserApi(s);
        s.route("GET", "code/image", api::captcha);
        s.route("GET", "code/sms", api::sms);
        s.route("POST", "user/registerUser", api::registerUser);
        s.route("POST", "login/in", api::login);
        s.route("POST", "login/mobile", api::loginByMobile);
        s.route("PUT", "user/forgotPassword", api::forgotPassword);
        s.route("POST", "oauth/token", api::token);
        s.route("GET", "appVersion/findLatestVersion/0", api::latestVersion);
        s.route("GET", "download/app.apk", api::downloadApp);
        s.route("GET", "auth/weixinApp", r -> api.socialLogin(r, "weixinApp"));
        s.route("GET", "auth/alipay", r -> api.socialLogin(r, "alipay"));
        s.route("GET", "ali/login/info", api::alipayAuthInfo);
        s.route("GET", "user/findUserMessage", api::findUserMessage);
        s.route("PUT", "user/updateUserMessage", api::updateUserMessage);
        s.route("PUT", "user/changePassword", api::changePassword);
        s.route("PUT", "user/alterTelephone", api::alterTelephone);
        s.route("POST", "vipRealInfo/submitRealInfo", api::submitRealInfo);
        s.route("POST", "uploadFtp", api::upload);
        s.route("GET", "files/{name}", api::file);
        s.route("GET", "address", api::addresses);
        s.route("POST", "address", api::addAddress);
        s.route("PUT", "address/redact", api::updateAddress);
        s.route("PUT", "address/default/{uuid}", api::setDefaultAddress);
        s.route("DELETE", "address/{uuid}", api::deleteAddress);
        s.route("GET", "user/social", api::social);
        s.route("GET", "user/social/{type}", api::socialAccount);
        s.route("DELETE", "user/social/{type}", api::unbindSocial);
        s.route("POST", "user/binding/{deviceId}", api::bindSocial);
    }

    /** The state is swapped by reset(), so it is read from the server on each call. */
    private Accounts accounts() {
        return server.accounts;
    }

    // ---- codes

    /** GET code/image?deviceId= : a PNG showing a fresh 4-character code for that device. */
    private Reply captcha(Req r) throws IOException {
        String deviceId = r.param("deviceId");
        if (empty(deviceId)) {
            return Reply.fail(400, "缺少设备号");
        }
        String code = accounts().newImageCode(deviceId);
        server.log("captcha for device " + deviceId + ": " + code);
        return Reply.bytes("image/png", Captcha.png(code));
    }

    /** GET code/sms?deviceId=&length=6&imageCode=&mobile= : checks the captcha, "sends" a code. */
    private Reply sms(Req r) {
        String mobile = r.param("mobile");
        if (empty(mobile) || !mobile.matches(MOBILE)) {
            return Reply.fail("手机号码格式不正确");
        }
        if (!accounts().checkImageCode(r.param("deviceId"), r.param("imageCode"))) {
            return Reply.fail("图形验证码错误");
        }
        int length = 6;
        try {
            length = Math.max(4, Math.min(8, Integer.parseInt(r.param("length"))));
        } catch (RuntimeException keepDefault) {
            // no or bad length: 6
        }
        String code = accounts().newSmsCode(mobile, length);
        server.log("SMS to " + mobile + ": your verification code is " + code);
        return Reply.ok(null);
    }

    // ---- register, logins, password reset, tokens

    /** POST user/registerUser form password, mobile, smsCode, deviceId. */
    private Reply registerUser(Req r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (empty(mobile) || !mobile.matches(MOBILE)) {
            return Reply.fail("手机号码格式不正确");
        }
        if (!passwordOk(password)) {
            return Reply.fail("密码须为6-20位");
        }
        if (accounts().byLogin(mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        String error = accounts().useSmsCode(mobile, r.param("smsCode"));
        if (error != null) {
            return Reply.fail(error);
        }
        accounts().add(mobile, password);
        server.log("registered " + mobile);
        return Reply.ok(null);
    }

    /** POST login/in form username, password, deviceId. */
    private Reply login(Req r) {
        String username = r.param("username");
        String password = r.param("password");
        if (empty(username) || empty(password)) {
            return Reply.fail("请输入用户名和密码");
        }
        Accounts.Account user = accounts().byLogin(username);
        if (user == null || !user.password.equals(password)) {
            return Reply.fail("用户名或密码错误");
        }
        return signIn(user, r.param("deviceId"));
    }

    /** POST login/mobile form mobile, smsCode, deviceId. */
    private Reply loginByMobile(Req r) {
        String mobile = r.param("mobile");
        Accounts.Account user = accounts().byMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册，请先注册");
        }
        String error = accounts().useSmsCode(mobile, r.param("smsCode"));
        if (error != null) {
            return Reply.fail(error);
        }
        return signIn(user, r.param("deviceId"));
    }

    /** The login answer; a third-party login left unbound on this device is bound now. */
    private Reply signIn(Accounts.Account user, String deviceId) {
        String[] pending = deviceId == null ? null : accounts().pendingSocial.remove(deviceId);
        boolean bound = false;
        String message = "";
        if (pending != null) {
            String name = socialName(pending[0]);
            Accounts.Account holder = accounts().bySocial(pending[0], pending[1]);
            if (holder != null && holder != user) {
                message = "该" + name + "账号已关联其他用户，未能绑定";
            } else {
                user.social.put(pending[0], pending[1]);
                bound = true;
                message = name + "账号绑定成功";
            }
        }
        server.log("login " + user.mobile + (bound ? " (" + message + ")" : ""));
        return Reply.ok(accounts().login(user, bound, message));
    }

    /** PUT user/forgotPassword form newPassword, mobile, smsCode. */
    private Reply forgotPassword(Req r) {
        String mobile = r.param("mobile");
        Accounts.Account user = accounts().byMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!passwordOk(r.param("newPassword"))) {
            return Reply.fail("密码须为6-20位");
        }
        String error = accounts().useSmsCode(mobile, r.param("smsCode"));
        if (error != null) {
            return Reply.fail(error);
        }
        user.password = r.param("newPassword");
        return Reply.ok(null);
    }

    /**
     * POST oauth/token with the app's Basic client credential. grant_type=refresh_token gives a
     * new access token (the refresh token stays); grant_type=password (username, password) signs in.
     * Errors are OAuth-shaped: 401 for a bad client or an unknown/expired token.
     */
    private Reply token(Req r) {
        if (!accounts().clientAuthorization.equals(r.header("Authorization"))) {
            return oauthError(401, "unauthorized", "Bad client credentials");
        }
        String grant = r.param("grant_type");
        if ("refresh_token".equals(grant)) {
            Map<String, Object> tokens = accounts().refresh(r.param("refresh_token"));
            return tokens == null ? oauthError(401, "invalid_token", "Invalid refresh token")
                    : Reply.json(200, tokens);
        }
        if ("password".equals(grant)) {
            Accounts.Account user = accounts().byLogin(r.param("username"));
            if (user == null || !user.password.equals(r.param("password"))) {
                return oauthError(400, "invalid_grant", "Bad credentials");
            }
            return Reply.json(200, accounts().login(user, false, ""));
        }
        return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
    }

    private static Reply oauthError(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return Reply.json(status, body);
    }

    // ---- version

    /** GET appVersion/findLatestVersion/0 : the seed's VersionBean, its url served by this server. */
    private Reply latestVersion(Req r) {
        JsonObject v = server.seed().getAsJsonObject("version");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("versionNum", v.get("versionNum").getAsString());
        bean.put("description", v.get("description").getAsString());
        bean.put("url", r.baseUrl() + "download/app.apk");
        return Reply.ok(bean);
    }

    /** GET download/app.apk : a small zip standing for the update package. */
    private Reply downloadApp(Req r) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            String text = "Update package of the backend stand-in, version "
                    + server.seed().getAsJsonObject("version").get("versionNum").getAsString() + ".\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Reply.bytes("application/vnd.android.package-archive", bytes.toByteArray());
    }

    // ---- third-party logins

    /**
     * GET auth/weixinApp|auth/alipay ?code=&deviceId= . The provider cannot be asked here, so a code
     * is good only if a test declared it (StandInServer.acceptSocialCode); others are FAIL. A good
     * code of a bound account signs that user in; an unbound one is FAIL and waits on the device
     * to be bound by the next login there or by user/binding/{deviceId}.
     */
    private Reply socialLogin(Req r, String type) {
        String name = socialName(type);
        String socialId = accounts().acceptedSocialCodes.remove(type + ":" + r.param("code"));
        if (socialId == null) {
            return Reply.fail(name + "授权码无效或已过期，无法验证");
        }
        Accounts.Account user = accounts().bySocial(type, socialId);
        if (user != null) {
            server.log(name + " login " + user.mobile);
            return Reply.ok(accounts().login(user, false, ""));
        }
        if (!empty(r.param("deviceId"))) {
            accounts().pendingSocial.put(r.param("deviceId"), new String[]{type, socialId});
        }
        return Reply.fail("该" + name + "账号尚未关联用户，请登录或注册后完成绑定");
    }

    /**
     * GET ali/login/info : the signed auth info the app passes to Alipay's AuthTask, signed by the
     * stand-in's own merchant key (AlipayMerchant).
     */
    private Reply alipayAuthInfo(Req r) {
        return Reply.ok(merchant.loginAuthInfo());
    }

    /** GET user/social : which third-party accounts are bound. */
    private Reply social(Req r) {
        Accounts.Account user = r.user();
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("alipay", user.social.containsKey("alipay"));
        bind.put("weixin", false);
        bind.put("weixinApp", user.social.containsKey("weixinApp"));
        bind.put("weixinMp", false);
        return Reply.ok(bind);
    }

    /**
     * GET user/social/alipay : the bound account (AliPayInfo); the provider's profile cannot be asked
     * here, so it has no picture ("") and the nickname the user's state holds (null if none).
     */
    private Reply socialAccount(Req r) {
        Accounts.Account user = r.user();
        String type = r.pathParam("type");
        if (!isSocialType(type) || !user.social.containsKey(type)) {
            return Reply.fail(socialName(type) + "账号未绑定");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("imageUrl", "");
        info.put("nickName", user.socialNickNames.get(type));
        return Reply.ok(info);
    }

    /** DELETE user/social/{alipay|weixinApp} */
    private Reply unbindSocial(Req r) {
        Accounts.Account user = r.user();
        String type = r.pathParam("type");
        if (!isSocialType(type)) {
            return Reply.fail("不支持的账号类型");
        }
        if (user.social.remove(type) == null) {
            return Reply.fail(socialName(type) + "账号未绑定");
        }
        user.socialNickNames.remove(type);
        return Reply.ok(null);
    }

    /** POST user/binding/{deviceId} : binds the third-party login waiting on that device. */
    private Reply bindSocial(Req r) {
        Accounts.Account user = r.user();
        String[] pending = accounts().pendingSocial.remove(r.pathParam("deviceId"));
        if (pending == null) {
            return Reply.fail("没有待绑定的第三方账号");
        }
        Accounts.Account holder = accounts().bySocial(pending[0], pending[1]);
        if (holder != null && holder != user) {
            return Reply.fail("该" + socialName(pending[0]) + "账号已关联其他用户");
        }
        user.social.put(pending[0], pending[1]);
        return Reply.ok(null);
    }

    // ---- profile

    /** GET user/findUserMessage : the UserCenterBean. */
    private Reply findUserMessage(Req r) {
        return Reply.ok(userCenter(r.user()));
    }

    /** PUT user/updateUserMessage JSON UserCenterBean: avatar, nickName, sex, birthday if present. */
    private Reply updateUserMessage(Req r) {
        Accounts.Account user = r.user();
        JsonObject body = r.json();
        String nick = r.param("nickName");
        if (nick != null && (nick.trim().isEmpty() || nick.length() > 20)) {
            return Reply.fail("昵称须为1-20个字符");
        }
        String birthday = r.param("birthday");
        if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return Reply.fail("出生日期格式不正确");
        }
        if (nick != null) {
            user.nickName = nick.trim();
        }
        if (birthday != null) {
            user.birthday = birthday;
        }
        if (r.param("avatar") != null) {
            user.avatar = r.param("avatar");
        }
        JsonElement sex = body.get("sex");
        if (sex != null && !sex.isJsonNull()) {
            user.sex = sex.getAsBoolean();
        }
        return Reply.ok(userCenter(user));
    }

    private static Map<String, Object> userCenter(Accounts.Account user) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("username", user.username);
        bean.put("nickName", user.nickName);
        bean.put("avatar", user.avatar);
        bean.put("telephone", user.mobile);
        bean.put("sex", user.sex);
        bean.put("birthday", user.birthday);
        bean.put("realinfo", user.realinfo);
        bean.put("usableBalance", user.usableBalance);
        return bean;
    }

    /** PUT user/changePassword JSON {oldPassword, newPassword} */
    private Reply changePassword(Req r) {
        Accounts.Account user = r.user();
        String newPassword = r.param("newPassword");
        if (!user.password.equals(r.param("oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        if (!passwordOk(newPassword)) {
            return Reply.fail("密码须为6-20位");
        }
        if (newPassword.equals(user.password)) {
            return Reply.fail("新密码和旧密码需要不同");
        }
        user.password = newPassword;
        return Reply.ok(null);
    }

    /** PUT user/alterTelephone form mobile, smsCode (the code sent to the new mobile). */
    private Reply alterTelephone(Req r) {
        Accounts.Account user = r.user();
        String mobile = r.param("mobile");
        if (empty(mobile) || !mobile.matches(MOBILE)) {
            return Reply.fail("手机号码格式不正确");
        }
        if (mobile.equals(user.mobile)) {
            return Reply.fail("新手机号与原手机号相同");
        }
        if (accounts().byLogin(mobile) != null) {
            return Reply.fail("该手机号已被其他账号使用");
        }
        String error = accounts().useSmsCode(mobile, r.param("smsCode"));
        if (error != null) {
            return Reply.fail(error);
        }
        accounts().changeMobile(user, mobile);
        return Reply.ok(null);
    }

    /** POST vipRealInfo/submitRealInfo JSON {realName, idCardNum}: an 18-character id number with a valid check character. */
    private Reply submitRealInfo(Req r) {
        Accounts.Account user = r.user();
        String name = r.param("realName");
        String id = r.param("idCardNum");
        if (user.realinfo) {
            return Reply.fail("已完成实名认证");
        }
        if (empty(name) || name.trim().length() < 2) {
            return Reply.fail("请输入真实姓名");
        }
        if (!idCardOk(id)) {
            return Reply.fail("身份证号码不正确");
        }
        user.realName = name.trim();
        user.idCardNum = id.toUpperCase();
        user.realinfo = true;
        return Reply.ok(null);
    }

    /** GB 11643: 17 digits, then a check character from the weighted sum. */
    private static boolean idCardOk(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** POST uploadFtp multipart part "file": stores it and answers its URL on this server. */
    private Reply upload(Req r) {
        r.user();
        Req.Upload file = r.files().get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("没有收到文件");
        }
        return Reply.ok(r.baseUrl() + "files/" + server.storeFile(file));
    }

    /** GET files/{name} : an uploaded file. */
    private Reply file(Req r) {
        Req.Upload file = server.file(r.pathParam("name"));
        if (file == null) {
            return Reply.fail(404, "文件不存在");
        }
        String type = file.type;
        if (type == null || type.startsWith("multipart/") || type.equals("application/octet-stream")) {
            String n = r.pathParam("name");
            type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream";
        }
        return Reply.bytes(type, file.bytes);
    }

    // ---- addresses

    /** GET address : the user's addresses. */
    private Reply addresses(Req r) {
        List<Accounts.Address> list = new ArrayList<>(r.user().addresses);
        return Reply.ok(list);
    }

    /** POST address JSON Address: the first one becomes the default. */
    private Reply addAddress(Req r) {
        Accounts.Account user = r.user();
        Accounts.Address a = Reply.GSON.fromJson(r.json(), Accounts.Address.class);
        String error = checkAddress(a);
        if (error != null) {
            return Reply.fail(error);
        }
        a.uuid = accounts().newKey();
        fillAddress(a);
        user.addresses.add(a);
        if (a.defaultAddress || user.addresses.size() == 1) {
            accounts().makeDefault(user, a);
        }
        return Reply.ok(a);
    }

    /** PUT address/redact JSON Address with its uuid. */
    private Reply updateAddress(Req r) {
        Accounts.Account user = r.user();
        Accounts.Address in = Reply.GSON.fromJson(r.json(), Accounts.Address.class);
        Accounts.Address a = in.uuid == null ? null : accounts().address(user, in.uuid);
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        String error = checkAddress(in);
        if (error != null) {
            return Reply.fail(error);
        }
        a.reciver = in.reciver;
        a.telephone = in.telephone;
        a.province = in.province;
        a.city = in.city;
        a.county = in.county;
        a.address = in.address;
        a.fullAddress = null;
        fillAddress(a);
        if (in.defaultAddress) {
            accounts().makeDefault(user, a);
        }
        return Reply.ok(a);
    }

    /** PUT address/default/{uuid} */
    private Reply setDefaultAddress(Req r) {
        Accounts.Account user = r.user();
        Accounts.Address a = accounts().address(user, r.pathParam("uuid"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        accounts().makeDefault(user, a);
        return Reply.ok(null);
    }

    /** DELETE address/{uuid} */
    private Reply deleteAddress(Req r) {
        Accounts.Account user = r.user();
        Accounts.Address a = accounts().address(user, r.pathParam("uuid"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        user.addresses.remove(a);
        return Reply.ok(null);
    }

    private static String checkAddress(Accounts.Address a) {
        if (empty(a.reciver)) {
            return "姓名不能为空";
        }
        if (empty(a.telephone) || !a.telephone.matches(MOBILE)) {
            return "电话号码不正确";
        }
        if (empty(a.province) || empty(a.city)) {
            return "请选择所在地区";
        }
        if (empty(a.address)) {
            return "请输入详细地址";
        }
        return null;
    }

    /** areaAddress = province + city + county; fullAddress = that + detail when not given. */
    private static void fillAddress(Accounts.Address a) {
        a.areaAddress = a.province + a.city + (a.county == null ? "" : a.county);
        if (empty(a.fullAddress)) {
            a.fullAddress = a.areaAddress + a.address;
        }
    }

    // ---- helpers

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean passwordOk(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    private static boolean isSocialType(String type) {
        for (String t : SOCIAL_TYPES) {
            if (t.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String socialName(String type) {
        return "alipay".equals(type) ? "支付宝" : "微信";
    }
}
