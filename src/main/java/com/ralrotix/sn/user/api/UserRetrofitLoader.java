package com.ralrotix.sn.user.api;

import c.ae;
import c.af;
import c.ag;
import c.al;
import c.an;
import c.at;
import c.h;

import com.a.a.k;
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

import e.d_2;
import e.v;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class UserRetrofitLoader extends BaseApi
{
  private static UserRetrofitLoader instance = null;
  private UserServices services;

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

  public void addAddress(String token, String json, d_2<Result> callback)
  {
    if (isConnected())
      return;
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.addAddress("Bearer " + token, body).a(callback);
  }

  public void addBusiness(String token, String json, d_2<Result> callback)
  {
    if (isConnected())
      return;
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.addBusiness("Bearer " + token, body).a(callback);
  }

  public void authentication(String token, String realName, String idCardNum, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String json = new Authentication(realName, idCardNum).toString();
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.authentication("Bearer " + token, body).a(callback);
  }

  public void bindSocial(String token, String social, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.bindSocial("Bearer " + token, social).a(callback);
  }

  public void changePhone(String token, String mobile, String smsCode, d_2<Result> callback)
  {
    if (isConnected())
      return;
    HashMap params = new HashMap();
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    this.services.changePhone("Bearer " + token, params).a(callback);
  }

  public void delectAddress(String token, String addressId, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String path = "address/" + addressId;
    this.services.deleteAddress("Bearer " + token, path).a(callback);
  }

  public void downloadFile(String url, d_2<at> callback)
  {
    if (isConnected())
      return;
    this.services.downloadFile(url).a(callback);
  }

  public void getAddress(String token, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.getAddress("Bearer " + token).a(callback);
  }

  public void getAlipaySign(d_2<Object> callback)
  {
    if (isConnected())
      return;
    this.services.getAlipaySign().a(callback);
  }

  public void getCode(String deviceId, String imageCode, String mobile, h callback)
  {
    if (isConnected())
      return;
    String url = "http://api.example:8081/code/sms?deviceId=" + encodeQueryValue(deviceId) + "&length=6&imageCode=" + encodeQueryValue(imageCode) + "&mobile=" + encodeQueryValue(mobile);
    new ag().a(new al.a_2().a(url).a().b()).a(callback);
  }

  public void getCode(String deviceId, String imageCode, String mobile, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String path = "code/sms?deviceId=" + encodeQueryValue(deviceId) + "&length=6&imageCode=" + encodeQueryValue(imageCode) + "&mobile=" + encodeQueryValue(mobile);
    this.services.getMsgCode(path).a(callback);
  }

  public void loginByAlipay(String deviceId, String code, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String path = "auth/alipay?code=" + encodeQueryValue(code) + "&deviceId=" + encodeQueryValue(deviceId);
    this.services.loginByAlipay(path).a(callback);
  }

  public void loginByMobile(String mobile, String code, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.loginByMobile(mobile, code, AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext())).a(callback);
  }

  public void loginByWechart(String deviceId, String code, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String path = "auth/weixinApp?code=" + encodeQueryValue(code) + "&deviceId=" + encodeQueryValue(deviceId);
    this.services.loginByWechart(path).a(callback);
  }

  public void login(String username, String password, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.login(username, password, AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext())).a(callback);
  }

  public void queryAliPayInfo(String token, d_2<Result<AliPayInfo>> callback)
  {
    this.services.queryAliPayInfo("Bearer " + token, "alipay").a(callback);
  }

  public void querySocial(String token, d_2<Result<SocialBind>> callback)
  {
    if (isConnected())
      return;
    this.services.querySocial("Bearer " + token).a(callback);
  }

  public void queryStoreType(String token, d_2<Result<List<StoreTypeBean>>> callback)
  {
    if (isConnected())
      return;
    this.services.queryStoreType("Bearer " + token).a(callback);
  }

  public void queryUserInfo(String token, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.queryUserInfo("Bearer " + token).a(callback);
  }

  public void queryVersion(d_2<Result<VersionBean>> callback)
  {
    if (isConnected())
      return;
    this.services.queryVersion().a(callback);
  }

  public void regster(String password, String mobile, String smsCode, d_2<Result> callback)
  {
    if (isConnected())
      return;
    HashMap params = new HashMap();
    params.put("password", password);
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    params.put("deviceId", AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance().getApplicationContext()));
    this.services.regster(params).a(callback);
  }

  public void rehreshToken(String refreshToken, d_2<RefreshTokenMoudle> callback)
  {
    if (isConnected())
      return;
    HashMap params = new HashMap();
    params.put("grant_type", "refresh_token");
    params.put("refresh_token", refreshToken);
    this.services.refreshToken("Basic c25fY2xvdWQ6c25fY2xvdWRfc2VjcmV0", params).a(callback);
  }

  public void restPassword(String newPassword, String mobile, String smsCode, d_2<Result> callback)
  {
    if (isConnected())
      return;
    HashMap params = new HashMap();
    params.put("newPassword", newPassword);
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    this.services.restPassword(params).a(callback);
  }

  public void setDefaultAddress(String token, String addressId, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String path = "address/default/" + addressId;
    this.services.setDefaultAddress("Bearer " + token, path).a(callback);
  }

  public void testPay(String token, String orderId, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.testPay(orderId, "Bearer " + token).a(callback);
  }

  public void testPaywx(String token, String orderId, d_2<Result<WXPayResult>> callback)
  {
    if (isConnected())
      return;
    this.services.testPaywx(orderId, "Bearer " + token).a(callback);
  }

  public void unBindSocial(String token, String social, d_2<Result> callback)
  {
    if (isConnected())
      return;
    this.services.unbindSocial("Bearer " + token, social).a(callback);
  }

  public void updateAddress(String token, String json, d_2<Result> callback)
  {
    if (isConnected())
      return;
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.updateAddress("Bearer " + token, body).a(callback);
  }

  public void updatePassword(String token, String oldPassword, String newPassword, d_2<Result> callback)
  {
    if (isConnected())
      return;
    String json = new PasswordData(oldPassword, newPassword).toString();
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.updatePassword("Bearer " + token, body).a(callback);
  }

  public void updateUserInfo(String token, String json, d_2<Result> callback)
  {
    if (isConnected())
      return;
    an body = an.a(ae.a("application/json; charset=utf-8"), json);
    this.services.updateUserInfo("Bearer " + token, body).a(callback);
  }

  public void uploadFile(File file, String token, d_2<Result> callback)
  {
    if (isConnected())
      return;
    an body = an.a(ae.a("multipart/form-data"), file);
    af.b_2 part = af.b_2.a("file", file.getName(), body);
    this.services.upload("Bearer " + token, part).a(callback);
  }

  public void withdrawal(String token, Double amount, d_2<Result> callback)
  {
    // The amount is sent in hundredths of the currency unit
    int money = (int)(100.0D * amount.doubleValue());
    an body = an.a(ae.a("application/json; charset=utf-8"), "{\"channel\": 1,\"classify\": 0,\"money\": " + money + "}");
    this.services.withdrawal("Bearer " + token, body).a(callback);
  }

  @Override
  public void createRetrofit(v retrofit)
  {
    this.services = retrofit.a(UserServices.class);
  }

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
      throw new IllegalStateException(e);
    }
  }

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
      return new k().a(this);
    }
  }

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
      return new k().a(this);
    }
  }
}
