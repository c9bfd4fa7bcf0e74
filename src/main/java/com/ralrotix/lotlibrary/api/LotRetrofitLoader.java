/*
 * Wraps each community-service endpoint of LotServices in a method that first checks isOffline()
 * from BaseApi. If online, it enqueues the Retrofit call, and the given callback receives the
 * response asynchronously. The LotServices proxy is built in createRetrofit, so that override must
 * run before any request method. Multipart uploads turn text values into parts through text and
 * files through image or images; query and form requests pass their arguments straight through.
 * Callers share one instance from getInstance.
 */
package com.ralrotix.lotlibrary.api;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.api.BaseApi;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 社区（门禁）接口的调用入口
 */
public class LotRetrofitLoader extends BaseApi {

    /**
     * Created lazily by getInstance and null before its first call.
     */
    private static LotRetrofitLoader instance = null;
    /**
     * Retrofit proxy for LotServices; it stays null until createRetrofit runs, and every request
     * method dereferences it.
     */
    private LotServices services;

    /**
     * Locks on BaseApi.class and checks instance again inside the lock, so concurrent first calls
     * create the loader only once.
     */
    public static LotRetrofitLoader getInstance() {
        if (instance == null)
            synchronized (BaseApi.class) {
                if (instance == null)
                    instance = new LotRetrofitLoader();
            }
        return instance;
    }

    @Override
    public void createRetrofit(Retrofit retrofit) {
        // retrofit.create builds an implementation of the LotServices interface from its
        // annotations; the base URL and converters come from the Retrofit object passed in.
        this.services = retrofit.create(LotServices.class);
    }

    /**
     * Wraps a string as a text/plain UTF-8 body, used for every non-file field of the multipart
     * requests.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value);
    }

    private static MultipartBody.Part image(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * Names parts by position, because parts.size() is read before each add: two paths give
     * images0 and images1. An empty list yields no parts, and a null list throws a
     * NullPointerException.
     */
    private static List<MultipartBody.Part> images(ArrayList<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            parts.add(image("images" + parts.size(), new File(path)));
        }
        return parts;
    }

    /** 按关键字搜索小区 */
    public void searchVillage(String keyword, Callback<LotResult<List<VillageBean>>> callback) {
        // When isOffline() is true the method returns without enqueuing, so the callback is never
        // called; the same guard opens every request method below.
        if (isOffline())
            return;
        this.services.searchVillage(keyword).enqueue(callback);
    }

    /** 用户已绑定和未绑定的房间 */
    public void queryBindHourse(String uid, Callback<LotResult<HourseBindedBean>> callback) {
        if (isOffline())
            return;
        this.services.queryBindHourse(uid).enqueue(callback);
    }

    /** 小区的门口机 */
    public void queryDevicesInfo(String uid, String vid, Callback<LotResult<List<LockDeviceBean>>> callback) {
        if (isOffline())
            return;
        // uid and vid are strings here, while queryFimalyAccount takes them as a Long and an int.
        this.services.queryDevicesInfo(uid, vid).enqueue(callback);
    }

    /** 开门 */
    public void openDoor(String uid, String vid, String did, Callback<LotResult> callback) {
        if (isOffline())
            return;
        this.services.openDoor(uid, vid, did).enqueue(callback);
    }

    /** 物业联系人 */
    public void queryProperty(String vid, String uid, Callback<LotResult<List<ContactsSN>>> callback) {
        if (isOffline())
            return;
        // The argument order is vid then uid, the reverse of most calls, and the service call
        // keeps that order.
        this.services.queryProperty(vid, uid).enqueue(callback);
    }

    /** 小区中可邀请家人的房间 */
    public void queryFimalyAccount(Long uid, int vid, Callback<LotResult<List<FamilyBindInfo>>> callback) {
        if (isOffline())
            return;
        // A null uid makes Retrofit leave the uid parameter out of the URL.
        this.services.queryFimalyAccount(uid, vid).enqueue(callback);
    }

    /** 生成房间的邀请码 */
    public void getInviteCode(int uid, int hid, Callback<LotResult<InviteCode>> callback) {
        if (isOffline())
            return;
        this.services.getInviteCode(uid, hid).enqueue(callback);
    }

    /** 用邀请码绑定房间 */
    public void bindHourse(String uid, String password, String inviteCode, Callback<LotResult> callback) {
        if (isOffline())
            return;
        this.services.bindHourse(uid, password, inviteCode).enqueue(callback);
    }

    /** 各房间的人脸图片 */
    public void queryFaces(Long uid, Callback<LotResult<FaceListResult>> callback) {
        if (isOffline())
            return;
        this.services.queryFaces(uid).enqueue(callback);
    }

    /** 检测图片中的人脸 */
    public void faceDetection(File img, Callback<ImageCheckResult> callback) {
        if (isOffline())
            return;
        // The upload part is named image_file, and the answer is an ImageCheckResult rather than a
        // LotResult.
        this.services.faceDetection(image("image_file", img)).enqueue(callback);
    }

    /** 上传人脸图片 */
    public void sumbitFaceImg(String uid, String password, String deviceId, File img, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // Each text value becomes its own text/plain part, and the photo goes in a part named
        // image.
        this.services.sumbitFaceImg(text(uid), text(password), text(deviceId), image("image", img)).enqueue(callback);
    }

    /** 更换某房间的人脸图片 */
    public void updateTheFaceImg(String uid, String password, String bid, int oid, File img, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // oid is turned into its decimal text, so 5 is sent as "5".
        this.services.updateTheFaceImg(text(uid), text(password), text(bid), text(oid + ""), image("image", img)).enqueue(callback);
    }

    /** 清除所有人脸图片 */
    public void delectFaceImg(String uid, String password, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // Unlike the upload calls, this sends uid and password as url-encoded form fields.
        this.services.delectFaceImg(uid, password).enqueue(callback);
    }

    /** 人脸图片的地址 */
    public void queryFaceImgUrl(String faceImgName, Callback<LotResult<List<String>>> callback) {
        if (isOffline())
            return;
        this.services.queryFaceImgUrl(faceImgName).enqueue(callback);
    }

    /** 房间和家庭成员 */
    public void queryFamilyMember(String uid, String vid, Callback<LotResult<List<FamilyDataBean>>> callback) {
        if (isOffline())
            return;
        this.services.queryFamilyMember(uid, vid).enqueue(callback);
    }

    /** 上门服务人员 */
    public void queryHelpInfos(String token, AuthCallback<Result<List<HelpBean>>> callback) {
        if (isOffline())
            return;
        // Only this call authenticates with a header: a token abc becomes the value Bearer abc.
        // Its response is the base Result type handled by an AuthCallback.
        this.services.queryHelpInfos("Bearer " + token).enqueue(callback);
    }

    /** 意见征集 */
    public void queryOpinion(String uid, String vid, String page, Callback<LotResult<OpinionBean>> callback) {
        if (isOffline())
            return;
        // page is passed on as text; paging values are not checked here.
        this.services.queryOpinion(uid, vid, page).enqueue(callback);
    }

    /** 投票 */
    public void sumbitOpinion(String uid, String viid, String pollId, String bits, Callback<LotResult> callback) {
        if (isOffline())
            return;
        this.services.sumbitOpinion(uid, viid, pollId, bits).enqueue(callback);
    }

    /** 小区公告 */
    public void queryNotices(String uid, String vid, String page, Callback<LotResult<NoticeBean>> callback) {
        if (isOffline())
            return;
        this.services.queryNotices(uid, vid, page).enqueue(callback);
    }

    /** 投诉建议 */
    public void queryAdvices(String uid, String vid, String page, String size, Callback<LotResult<AdviceBean>> callback) {
        if (isOffline())
            return;
        // page and size are both passed as strings and not validated.
        this.services.queryAdvices(uid, vid, page, size).enqueue(callback);
    }

    /** 提交投诉建议 */
    public void addAdvices(String uid, String vid, String type, String content, ArrayList<String> imgs, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // Picture paths become parts images0, images1 and so on after the four text parts.
        this.services.addAdvices(text(uid), text(vid), text(type), text(content), images(imgs)).enqueue(callback);
    }

    /** 报修 */
    public void querymaintenance(String uid, String vid, String page, Callback<LotResult<MaintenanceBean>> callback) {
        if (isOffline())
            return;
        this.services.querymaintenance(uid, vid, page).enqueue(callback);
    }

    /** 提交报修 */
    public void addMaintain(String uid, String hid, String type, String des, String contact, String phone,
                            ArrayList<String> imgs, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // Same multipart layout as addAdvices, with six text parts before the numbered image
        // parts.
        this.services.addMaintain(text(uid), text(hid), text(type), text(des), text(contact), text(phone), images(imgs)).enqueue(callback);
    }

    /** 业主认证记录 */
    public void queryOwnerInfo(String uid, String deviceId, Callback<LotResult<List<OwnerCertification>>> callback) {
        if (isOffline())
            return;
        // deviceId reaches the server under the query name imei.
        this.services.queryOwnerInfo(uid, deviceId).enqueue(callback);
    }

    /** 小区结构：楼栋、单元、楼层、房间 */
    public void queryCommunityStructure(int id, int level, Callback<LotResult<StructResult<BuildBean>>> callback) {
        if (isOffline())
            return;
        this.services.queryCommunityStructure(id, level).enqueue(callback);
    }

    /** 提交业主认证 */
    public void uploadOwnerInfo(HashMap<String, String> args, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // The map is passed through whole, and each entry becomes one form field.
        this.services.uploadOwnerInfo(args).enqueue(callback);
    }

    /** 绑定房间的短信验证码 */
    public void getBindSmsCode(String uid, String hid, String phone, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // The unbind variant below sends the same three fields to a different path.
        this.services.getBindSmsCode(uid, hid, phone).enqueue(callback);
    }

    /** 解绑房间的短信验证码 */
    public void getUnbindSmsCode(String uid, String hid, String phone, Callback<LotResult> callback) {
        if (isOffline())
            return;
        this.services.getUnbindSmsCode(uid, hid, phone).enqueue(callback);
    }

    /** 绑定房间 */
    public void doBind(String uid, String hid, String code, String sessionId, Callback<LotResult> callback) {
        if (isOffline())
            return;
        this.services.doBind(uid, hid, code, sessionId).enqueue(callback);
    }

    /** 解绑房间 */
    public void doUnbind(String uid, String bid, String type, String code, String sessionId, Callback<LotResult> callback) {
        if (isOffline())
            return;
        // Identifies the binding with bid, where doBind uses hid, and sends an extra type field.
        this.services.doUnbind(uid, bid, type, code, sessionId).enqueue(callback);
    }
}
