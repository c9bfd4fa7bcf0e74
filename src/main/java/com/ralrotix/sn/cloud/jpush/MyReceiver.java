/*
 * Logs every JPush broadcast and routes notification taps to screens. onReceive dumps the extras
 * through buildExtrasString and then branches on the action. Registration IDs, custom messages,
 * arriving notifications, rich-push callbacks and connection changes are only logged. An opened
 * notification has its extra JSON parsed and its numeric type mapped to an activity. All of this
 * runs inside one try block whose catch discards any exception.
 */
package com.ralrotix.sn.cloud.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ralrotix.lotlibrary.ui.OpinionsActivity;
import com.ralrotix.lotlibrary.ui.aboutcertification.OwnerCertificationActivity;
import com.ralrotix.lotlibrary.ui.advice.AdvicesActivity;
import com.ralrotix.lotlibrary.ui.advice.MaintenanceActivity;
import com.ralrotix.lotlibrary.ui.advice.NoticeActivity;
import com.ixdara.baselibrary.util.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception, such as a null extras bundle, extra text that is not JSON, or a type that
        // is not a number, ends the broadcast here silently, with nothing logged.
        try {

            Bundle bundle = intent.getExtras();
            // The extras dump runs before the action check, so every broadcast, unhandled ones
            // included, is logged with its keys.
            Logger.logErrorChunked("JIGUANG-Example",
                    "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

                Object phoneConfig = bundle.get("phoneConfig");


            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // The extra must be a JSON object with a type field that parses as an integer; for
                // example {"type":"2"} becomes 2 and opens MaintenanceActivity.
                JSONObject jsonObject = new JSONObject(extra);
                String type = jsonObject.getString("type");
                // Types 0, 1, 2, 3 and 7 each open one screen; any other value matches no case,
                // and the tap does nothing.
                switch (Integer.valueOf(type)) {
                    case 0:

                        Logger.logError("小区公告");
                        Intent noticeIntent = new Intent(context, NoticeActivity.class);
                        // A receiver's context is not an Activity, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from it; every case sets
                        // this flag.
                        noticeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(noticeIntent);
                        break;
                    case 1://投票

                        Logger.logError("投票");

                        Intent opinionsIntent = new Intent(context, OpinionsActivity.class);
                        opinionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(opinionsIntent);

                        break;
                    case 2://报事报修
                        Logger.logError("报事报修");

                        Intent maintenanceIntent = new Intent(context, MaintenanceActivity.class);
                        maintenanceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(maintenanceIntent);
                        break;
                    case 3://投诉建议
                        Logger.logError("投诉建议");

                        Intent adviceIntent = new Intent(context, AdvicesActivity.class);
                        adviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(adviceIntent);

                        break;
                    case 7://业主审核
                        Logger.logError("业主审核");

                        Intent certificationIntent = new Intent(context, OwnerCertificationActivity.class);
                        certificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(certificationIntent);

                        break;

                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The connection state is read from the intent itself rather than from the bundle,
                // and it is false when absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.logErrorChunked("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }

        } catch (Exception ignored) {
        }

    }

    // 打印所有的 intent extra 数据
    private String buildExtrasString(Bundle bundle) {
        // Builds one line per extra key and reads each key with a fixed type: the notification ID
        // as an int, the connection flag as a boolean, and all other keys as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra payload adds no line at all, only a debug log.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.logDebug("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }
                // A JSON extra is flattened into one line per inner key, each labelled with the
                // outer key, so {"type":"0"} yields a line whose value is [type - 0]. Malformed
                // JSON is logged and skipped without breaking the loop.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }

                } catch (JSONException e) {
                    Logger.logErrorChunked("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
