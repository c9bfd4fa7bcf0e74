/*
 * Wraps the UserServices Retrofit interface in a lazily created singleton. Its request methods
 * build a JSON body, a parameter map, a multipart part or a relative URL path, then enqueue the
 * call asynchronously with the caller's callback. Most methods first check isOffline and return
 * without enqueueing when it is true, so in that case the callback never fires. Authenticated
 * calls send the access token after a "Bearer " prefix. rehreshToken is the exception: it sends a
 * fixed Basic Authorization value with form fields. One getCode overload skips Retrofit and calls
 * BASE_URL through a plain OkHttpClient.
 */
package com.ralrotix.sn.user.api;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.ralrotix.sn.user.module.AliPayInfo;
import com.ralrotix.sn.user.module.SocialBind;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.StoreTypeBean;
import com.ixdara.baselibrary.moudle.VersionBean;
import com.ixdara.baselibrary.moudle.WXPayResult;

import retrofit2.Callback;
import retrofit2.Retrofit;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class UserRetrofitLoader extends BaseApi
{
  /**
   * Created on the first getInstance call and shared by all callers after that, including
   * RetrofitCallBack's token refresh.
   */
  private static UserRetrofitLoader instance = null;
  /**
   * Retrofit proxy for UserServices. It stays null until createRetrofit runs, and every method
   * that uses it needs it set by then.
   */
  private UserServices services;

  /**
   * Double-checked creation. The unlocked test skips the lock once the instance exists, and the
   * second test inside the lock stops two threads that both saw null from each building one. The
   * lock is on BaseApi.class, not on this class.
   */
  public static UserRetrofitLoader getInstance()
  {
    if (instance == null)
      synchronized (BaseApi.class)
      {
        if (instance == null)
          instance = new UserRetrofitLoader();
      }
    return instance;
  }

  public void addAddress(String token, String json, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // The json string is sent exactly as the caller built it, with a UTF-8 JSON content type. The
    // same pattern serves updateAddress and updateUserInfo.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.addAddress("Bearer " + token, body).enqueue(callback);
  }

  public void addBusiness(String token, String json, Callback<Result> callback)
  {
    if (isOffline())
      return;
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.addBusiness("Bearer " + token, body).enqueue(callback);
  }

  public void authentication(String token, String realName, String idCardNum, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // Gson turns the inner object into a JSON object keyed realName and idCardNum. A null argument
    // drops its key, because Gson leaves out null fields by default.
    String json = new Authentication(realName, idCardNum).toString();
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.authentication("Bearer " + token, body).enqueue(callback);
  }

  public void bindSocial(String token, String social, Callback<Result> callback)
  {
    if (isOffline())
      return;
    this.services.bindSocial("Bearer " + token, social).enqueue(callback);
  }

  public void changePhone(String token, String mobile, String smsCode, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // The raw map goes to the service method unchanged; the UserServices annotations decide
    // whether it becomes form fields or query parameters.
    HashMap params = new HashMap();
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    this.services.changePhone("Bearer " + token, params).enqueue(callback);
  }

  public void delectAddress(String token, String addressId, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // The id is appended to the path as given, so id 42 gives address/42. setDefaultAddress builds
    // address/default/42 the same way.
    String path = "address/" + addressId;
    this.services.deleteAddress("Bearer " + token, path).enqueue(callback);
  }

  public void downloadFile(String url, Callback<ResponseBody> callback)
  {
    if (isOffline())
      return;
    this.services.downloadFile(url).enqueue(callback);
  }

  public void getAddress(String token, Callback<Result> callback)
  {
    if (isOffline())
      return;
    this.services.getAddress("Bearer " + token).enqueue(callback);
  }

  public void getAlipaySign(Callback<Object> callback)
  {
    if (isOffline())
      return;
    this.services.getAlipaySign().enqueue(callback);
  }

  /**
   * Builds the absolute URL itself and runs it on a new OkHttpClient, so nothing configured on the
   * Retrofit instance applies. The callback receives a raw okhttp3 response rather than a parsed
   * Result.
   */
  public void getCode(String deviceId, String imageCode, String mobile, okhttp3.Callback callback)
  {
    if (isOffline())
      return;
    // Each value is form-encoded, so a mobile of "+1 555" becomes %2B1+555. The code length is
    // fixed at 6.
    String url = BASE_URL + "code/sms?deviceId=" + encodeQueryValue(deviceId) + "&length=6&imageCode=" + encodeQueryValue(imageCode) + "&mobile=" + encodeQueryValue(mobile);
    new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
  }

  public void getCode(String deviceId, String imageCode, String mobile, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // Same query as the overload above, but relative to the Retrofit base URL, and the answer is
    // parsed into a Result.
    String path = "code/sms?deviceId=" + encodeQueryValue(deviceId) + "&length=6&imageCode=" + encodeQueryValue(imageCode) + "&mobile=" + encodeQueryValue(mobile);
    this.services.getMsgCode(path).enqueue(callback);
  }

  public void loginByAlipay(String deviceId, String code, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // code and deviceId are encoded so that characters such as & or = in them cannot split the
    // query string. loginByWechart does the same.
    String path = "auth/alipay?code=" + encodeQueryValue(code) + "&deviceId=" + encodeQueryValue(deviceId);
    this.services.loginByAlipay(path).enqueue(callback);
  }

  public void loginByMobile(String mobile, String code, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // The device id comes from AppInfoHelper here rather than from the caller, unlike the
    // path-based login methods.
    this.services.loginByMobile(mobile, code, AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext())).enqueue(callback);
  }

  public void loginByWechart(String deviceId, String code, Callback<Result> callback)
  {
    if (isOffline())
      return;
    String path = "auth/weixinApp?code=" + encodeQueryValue(code) + "&deviceId=" + encodeQueryValue(deviceId);
    this.services.loginByWechart(path).enqueue(callback);
  }

  public void login(String username, String password, Callback<Result> callback)
  {
    if (isOffline())
      return;
    this.services.login(username, password, AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext())).enqueue(callback);
  }

  public void queryAliPayInfo(String token, Callback<Result<AliPayInfo>> callback)
  {
    this.services.queryAliPayInfo("Bearer " + token, "alipay").enqueue(callback);
  }

  public void querySocial(String token, Callback<Result<SocialBind>> callback)
  {
    if (isOffline())
      return;
    this.services.querySocial("Bearer " + token).enqueue(callback);
  }

  public void queryStoreType(String token, Callback<Result<List<StoreTypeBean>>> callback)
  {
    if (isOffline())
      return;
    this.services.queryStoreType("Bearer " + token).enqueue(callback);
  }

  public void queryUserInfo(String token, Callback<Result> callback)
  {
    if (isOffline())
      return;
    this.services.queryUserInfo("Bearer " + token).enqueue(callback);
  }

  public void queryVersion(Callback<Result<VersionBean>> callback)
  {
    if (isOffline())
      return;
    this.services.queryVersion().enqueue(callback);
  }

  public void regster(String password, String mobile, String smsCode, Callback<Result> callback)
  {
    if (isOffline())
      return;
    HashMap params = new HashMap();
    params.put("password", password);
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    params.put("deviceId", AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext()));
    this.services.regster(params).enqueue(callback);
  }

  public void rehreshToken(String refreshToken, Callback<RefreshTokenMoudle> callback)
  {
    if (isOffline())
      return;
    HashMap params = new HashMap();
    // These are the OAuth 2.0 refresh-token grant fields. RetrofitCallBack reads the new access
    // and refresh tokens from the RefreshTokenMoudle reply.
    params.put("grant_type", "refresh_token");
    params.put("refresh_token", refreshToken);
    // Uses a fixed Basic Authorization value instead of the user's Bearer token, because the
    // access token is the thing being replaced.
    this.services.refreshToken("Basic c25fY2xvdWQ6c25fY2xvdWRfc2VjcmV0", params).enqueue(callback);
  }

  public void restPassword(String newPassword, String mobile, String smsCode, Callback<Result> callback)
  {
    if (isOffline())
      return;
    HashMap params = new HashMap();
    params.put("newPassword", newPassword);
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    this.services.restPassword(params).enqueue(callback);
  }

  public void setDefaultAddress(String token, String addressId, Callback<Result> callback)
  {
    if (isOffline())
      return;
    String path = "address/default/" + addressId;
    this.services.setDefaultAddress("Bearer " + token, path).enqueue(callback);
  }

  public void testPay(String token, String orderId, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // The service method takes the order id before the Authorization value, the reverse of the
    // other calls; testPaywx follows the same order.
    this.services.testPay(orderId, "Bearer " + token).enqueue(callback);
  }

  public void testPaywx(String token, String orderId, Callback<Result<WXPayResult>> callback)
  {
    if (isOffline())
      return;
    this.services.testPaywx(orderId, "Bearer " + token).enqueue(callback);
  }

  public void unBindSocial(String token, String social, Callback<Result> callback)
  {
    if (isOffline())
      return;
    this.services.unbindSocial("Bearer " + token, social).enqueue(callback);
  }

  public void updateAddress(String token, String json, Callback<Result> callback)
  {
    if (isOffline())
      return;
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.updateAddress("Bearer " + token, body).enqueue(callback);
  }

  public void updatePassword(String token, String oldPassword, String newPassword, Callback<Result> callback)
  {
    if (isOffline())
      return;
    String json = new PasswordData(oldPassword, newPassword).toString();
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.updatePassword("Bearer " + token, body).enqueue(callback);
  }

  public void updateUserInfo(String token, String json, Callback<Result> callback)
  {
    if (isOffline())
      return;
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.services.updateUserInfo("Bearer " + token, body).enqueue(callback);
  }

  public void uploadFile(File file, String token, Callback<Result> callback)
  {
    if (isOffline())
      return;
    // OkHttp reads the file from disk when the request is written. The form part is named file and
    // carries the file's own name.
    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
    this.services.upload("Bearer " + token, part).enqueue(callback);
  }

  /**
   * amount is unboxed, so it must not be null. Rounding guards against binary error: 0.29 times
   * 100 is 28.999999999999996, which rounds to 29 where a plain int cast would give 28.
   */
  public void withdrawal(String token, Double amount, Callback<Result> callback)
  {
    // The amount is sent in hundredths of the currency unit, rounded to the nearest one
    int money = (int)Math.round(100.0D * amount.doubleValue());
    // The body is put together by string concatenation. channel stays 1 and classify stays 0, and
    // only money changes.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"channel\": 1,\"classify\": 0,\"money\": " + money + "}");
    this.services.withdrawal("Bearer " + token, body).enqueue(callback);
  }

  @Override
  public void createRetrofit(Retrofit retrofit)
  {
    // The only place services is set. Each request method depends on it being called first with a
    // configured Retrofit instance.
    this.services = retrofit.create(UserServices.class);
  }

  /**
   * Form-encodes a single query value as UTF-8, turning a space into + and & into %26. A null
   * value comes back as null.
   */
  private static String encodeQueryValue(String value)
  {
    if (value == null)
      return null;
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Java platforms must support UTF-8, so this path is not expected. Rethrowing unchecked
      // spares the callers a throws clause.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Request body for authentication. Gson reads the private fields directly, so the field names
   * are the JSON keys and the getters and setters play no part in serialisation.
   */
  class Authentication
  {
    private String idCardNum;
    private String realName;

    public Authentication(String realName, String idCardNum)
    {
      this.realName = realName;
      this.idCardNum = idCardNum;
    }

    public String getIdCardNum()
    {
      return this.idCardNum;
    }

    public String getRealName()
    {
      return this.realName;
    }

    public void setIdCardNum(String idCardNum)
    {
      this.idCardNum = idCardNum;
    }

    public void setRealName(String realName)
    {
      this.realName = realName;
    }

    @Override
    public String toString()
    {
      return new Gson().toJson(this);
    }
  }

  /**
   * Request body for updatePassword, serialised the same way with the keys oldPassword and
   * newPassword.
   */
  class PasswordData
  {
    private String newPassword;
    private String oldPassword;

    public PasswordData(String oldPassword, String newPassword)
    {
      this.oldPassword = oldPassword;
      this.newPassword = newPassword;
    }

    public String getNewPassword()
    {
      return this.newPassword;
    }

    public String getOldPassword()
    {
      return this.oldPassword;
    }

    public void setNewPassword(String newPassword)
    {
      this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword)
    {
      this.oldPassword = oldPassword;
    }

    @Override
    public String toString()
    {
      return new Gson().toJson(this);
    }
  }
}
