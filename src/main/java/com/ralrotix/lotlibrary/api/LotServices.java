/*
 * Declares the community-service HTTP endpoints as a Retrofit interface that LotRetrofitLoader
 * turns into a live proxy. Paths are relative, so they resolve against the Retrofit base URL.
 * Three encodings appear: GET methods put arguments in the query string, FormUrlEncoded POSTs send
 * url-encoded body fields, and Multipart POSTs send text parts plus image parts. Every method
 * returns an unstarted Call that the caller enqueues.
 */
package com.ralrotix.lotlibrary.api;

import com.ixdara.baselibrary.moudle.Result;
import com.ralrotix.lotlibrary.module.AdviceBean;
import com.ralrotix.lotlibrary.module.BuildBean;
import com.ralrotix.lotlibrary.module.ContactsSN;
import com.ralrotix.lotlibrary.module.FaceListResult;
import com.ralrotix.lotlibrary.module.FamilyBindInfo;
import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.ralrotix.lotlibrary.module.HelpBean;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.ImageCheckResult;
import com.ralrotix.lotlibrary.module.InviteCode;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.MaintenanceBean;
import com.ralrotix.lotlibrary.module.NoticeBean;
import com.ralrotix.lotlibrary.module.OpinionBean;
import com.ralrotix.lotlibrary.module.OwnerCertification;
import com.ralrotix.lotlibrary.module.StructResult;
import com.ralrotix.lotlibrary.module.VillageBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 社区（门禁）接口
 */
public interface LotServices {

    /**
     * Retrofit URL-encodes the keyword into the query string, and a null value leaves the
     * parameter out.
     */
    @GET("lot/village/search")
    Call<LotResult<List<VillageBean>>> searchVillage(@Query("keyword") String keyword);

    @GET("lot/hourse/binded")
    Call<LotResult<HourseBindedBean>> queryBindHourse(@Query("uid") String uid);

    @GET("lot/device/list")
    Call<LotResult<List<LockDeviceBean>>> queryDevicesInfo(@Query("uid") String uid, @Query("vid") String vid);

    /**
     * FormUrlEncoded pairs with Field, so uid, vid and did go in the request body, not the URL.
     * Its raw LotResult return type carries no payload type argument.
     */
    @FormUrlEncoded
    @POST("lot/door/open")
    Call<LotResult> openDoor(@Field("uid") String uid, @Field("vid") String vid, @Field("did") String did);

    @GET("lot/property/list")
    Call<LotResult<List<ContactsSN>>> queryProperty(@Query("vid") String vid, @Query("uid") String uid);

    /**
     * A null uid drops the uid parameter from the URL, while the int vid is always sent.
     */
    @GET("lot/family/hourses")
    Call<LotResult<List<FamilyBindInfo>>> queryFimalyAccount(@Query("uid") Long uid, @Query("vid") int vid);

    @GET("lot/invite/code")
    Call<LotResult<InviteCode>> getInviteCode(@Query("uid") int uid, @Query("hid") int hid);

    /**
     * The Java parameter inviteCode is sent under the form name code.
     */
    @FormUrlEncoded
    @POST("lot/invite/bind")
    Call<LotResult> bindHourse(@Field("uid") String uid, @Field("password") String password, @Field("code") String inviteCode);

    @GET("lot/face/list")
    Call<LotResult<FaceListResult>> queryFaces(@Query("uid") Long uid);

    /**
     * The part carries its own name, set when it was built, so the Part annotation takes none
     * here; the body is parsed as ImageCheckResult.
     */
    @Multipart
    @POST("facepp/v3/detect")
    Call<ImageCheckResult> faceDetection(@Part MultipartBody.Part image);

    /**
     * Named Part values are RequestBody objects sent as form-data fields; the unnamed last part is
     * the photo file.
     */
    @Multipart
    @POST("lot/face/submit")
    Call<LotResult> sumbitFaceImg(@Part("uid") RequestBody uid, @Part("password") RequestBody password,
                                  @Part("deviceId") RequestBody deviceId, @Part MultipartBody.Part image);

    @Multipart
    @POST("lot/face/update")
    Call<LotResult> updateTheFaceImg(@Part("uid") RequestBody uid, @Part("password") RequestBody password,
                                     @Part("bid") RequestBody bid, @Part("oid") RequestBody oid, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("lot/face/delete")
    Call<LotResult> delectFaceImg(@Field("uid") String uid, @Field("password") String password);

    /**
     * faceImgName travels as the query parameter name.
     */
    @GET("lot/face/url")
    Call<LotResult<List<String>>> queryFaceImgUrl(@Query("name") String faceImgName);

    @GET("lot/family/members")
    Call<LotResult<List<FamilyDataBean>>> queryFamilyMember(@Query("uid") String uid, @Query("vid") String vid);

    /**
     * The caller passes the whole Authorization header value, including any Bearer prefix; the
     * body is parsed as the base Result type.
     */
    @GET("lot/helper/list")
    Call<Result<List<HelpBean>>> queryHelpInfos(@Header("Authorization") String authorization);

    @GET("lot/opinion/list")
    Call<LotResult<OpinionBean>> queryOpinion(@Query("uid") String uid, @Query("vid") String vid, @Query("page") String page);

    /**
     * Parameters map to differently named form fields: pollId is sent as id and bits as res.
     */
    @FormUrlEncoded
    @POST("lot/opinion/submit")
    Call<LotResult> sumbitOpinion(@Field("uid") String uid, @Field("viid") String viid, @Field("id") String pollId, @Field("res") String bits);

    @GET("lot/notice/list")
    Call<LotResult<NoticeBean>> queryNotices(@Query("uid") String uid, @Query("vid") String vid, @Query("page") String page);

    @GET("lot/advice/list")
    Call<LotResult<AdviceBean>> queryAdvices(@Query("uid") String uid, @Query("vid") String vid, @Query("page") String page, @Query("size") String size);

    /**
     * A List of parts adds each element as its own part, so any number of images, including none,
     * can follow the text fields.
     */
    @Multipart
    @POST("lot/advice/add")
    Call<LotResult> addAdvices(@Part("uid") RequestBody uid, @Part("vid") RequestBody vid, @Part("type") RequestBody type,
                               @Part("content") RequestBody content, @Part List<MultipartBody.Part> images);

    @GET("lot/maintain/list")
    Call<LotResult<MaintenanceBean>> querymaintenance(@Query("uid") String uid, @Query("vid") String vid, @Query("page") String page);

    @Multipart
    @POST("lot/maintain/add")
    Call<LotResult> addMaintain(@Part("uid") RequestBody uid, @Part("hid") RequestBody hid, @Part("type") RequestBody type, @Part("des") RequestBody des,
                                @Part("contact") RequestBody contact, @Part("phone") RequestBody phone, @Part List<MultipartBody.Part> images);

    /**
     * deviceId is sent as the query parameter imei.
     */
    @GET("lot/owner/list")
    Call<LotResult<List<OwnerCertification>>> queryOwnerInfo(@Query("uid") String uid, @Query("imei") String deviceId);

    /**
     * Both ints are always present in the query string, since primitives can't be null.
     */
    @GET("lot/structure")
    Call<LotResult<StructResult<BuildBean>>> queryCommunityStructure(@Query("id") int id, @Query("level") int level);

    /**
     * FieldMap turns each map entry into a form field, so the caller decides which fields are
     * sent.
     */
    @FormUrlEncoded
    @POST("lot/owner/upload")
    Call<LotResult> uploadOwnerInfo(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("lot/bind/sms")
    Call<LotResult> getBindSmsCode(@Field("uid") String uid, @Field("hid") String hid, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("lot/unbind/sms")
    Call<LotResult> getUnbindSmsCode(@Field("uid") String uid, @Field("hid") String hid, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("lot/bind")
    Call<LotResult> doBind(@Field("uid") String uid, @Field("hid") String hid, @Field("code") String code, @Field("sessionId") String sessionId);

    /**
     * Unbinding names the binding by bid instead of hid and adds a type field.
     */
    @FormUrlEncoded
    @POST("lot/unbind")
    Call<LotResult> doUnbind(@Field("uid") String uid, @Field("bid") String bid, @Field("type") String type,
                             @Field("code") String code, @Field("sessionId") String sessionId);
}
