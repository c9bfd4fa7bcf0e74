/*
 * Stand-in for the JPush client's JPushInterface (cn.jpush.android.api). The JPush push service
 * cannot be had here (the served io.github.jpush:jiguang-sdk is the server-side REST client), so
 * this keeps the device's registration id, alias, tags and mobile number in local preferences and
 * answers each operation as the service would: asynchronously, as a broadcast to the app's
 * JPushMessageReceiver (declared in the manifest with the filter ACTION_RECEIVE_MESSAGE).
 * Notifications reach the app as the ACTION_* broadcasts below with their EXTRA_* values.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** The broadcast a JPushMessageReceiver listens to. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Extras of the ACTION_RECEIVE_MESSAGE broadcast: which operation, and its JPushMessage. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_OPERATION_RESULT = "cn.jpush.android.OPERATION_RESULT";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAG = "tag";
    public static final String OPERATION_CHECK_TAG = "check_tag";
    public static final String OPERATION_MOBILE_NUMBER = "mobile_number";

    /** Error codes of the operations, as the service reports them. */
    static final int ERROR_INVALID_PARAMETER = 6001;
    static final int ERROR_ALIAS_INVALID = 6003;
    static final int ERROR_ALIAS_TOO_LONG = 6004;
    static final int ERROR_TAG_INVALID = 6005;
    static final int ERROR_TAG_TOO_LONG = 6006;
    static final int ERROR_TOO_MANY_TAGS = 6007;
    static final int ERROR_TAGS_TOO_LONG = 6008;
    static final int ERROR_PUSH_STOPPED = 6012;
    static final int ERROR_MOBILE_INVALID = 6023;

    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.android.local";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private JPushInterface() {
    }

    /** Registers the device (once: a registration id is made and announced) and starts push. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registrationId", null) == null) {
            // The id is 18 random hexadecimal digits made on the device, unlike the real SDK,
            // which gets its registration id from the JPush server after it connects.
            String id = newRegistrationId();
            prefs.edit().putString("registrationId", id).apply();
            log("registered: " + id);
            context.getApplicationContext().sendBroadcast(appIntent(context, ACTION_REGISTRATION_ID)
                    .putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    /**
     * This only stores a flag, which the alias and tag calls check. The real SDK also stops its
     * push service, but this stub has no connection to stop.
     */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
        log("push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
        log("push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int error = isPushStopped(context) ? ERROR_PUSH_STOPPED : checkAlias(alias);
        if (error == 0) {
            prefs(context).edit().putString("alias", alias).apply();
        }
        JPushMessage message = new JPushMessage(sequence, error);
        message.setAlias(alias);
        deliver(context, OPERATION_ALIAS, message);
    }

    public static void deleteAlias(Context context, int sequence) {
        int error = isPushStopped(context) ? ERROR_PUSH_STOPPED : 0;
        if (error == 0) {
            prefs(context).edit().remove("alias").apply();
        }
        deliver(context, OPERATION_ALIAS, new JPushMessage(sequence, error));
    }

    public static void getAlias(Context context, int sequence) {
        // The alias is read from local preferences, while the real SDK asks the JPush server for
        // it.
        JPushMessage message = new JPushMessage(sequence, 0);
        message.setAlias(prefs(context).getString("alias", null));
        deliver(context, OPERATION_ALIAS, message);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, tags, true, true);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, tags, false, true);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, tags, false, false);
    }

    public static void cleanTags(Context context, int sequence) {
        changeTags(context, sequence, Collections.<String>emptySet(), true, true);
    }

    public static void getAllTags(Context context, int sequence) {
        // The tags come from local preferences rather than from the JPush server that the real SDK
        // queries.
        JPushMessage message = new JPushMessage(sequence, 0);
        message.setTags(storedTags(context));
        deliver(context, OPERATION_TAG, message);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = new JPushMessage(sequence, checkTag(tag));
        message.setCheckTag(tag);
        message.setTagCheckStateResult(storedTags(context).contains(tag));
        deliver(context, OPERATION_CHECK_TAG, message);
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
        int error = mobileNumber != null && mobileNumber.matches("\\+?[0-9]{3,20}") ? 0 : ERROR_MOBILE_INVALID;
        if (error == 0) {
            prefs(context).edit().putString("mobileNumber", mobileNumber).apply();
        }
        JPushMessage message = new JPushMessage(sequence, error);
        message.setMobileNumber(mobileNumber);
        deliver(context, OPERATION_MOBILE_NUMBER, message);
    }

    private static void changeTags(Context context, int sequence, Set<String> tags, boolean replace, boolean add) {
        int error = isPushStopped(context) ? ERROR_PUSH_STOPPED : 0;
        if (error == 0 && tags == null) {
            error = ERROR_INVALID_PARAMETER;
        }
        if (error == 0 && !replace && tags.isEmpty()) {
            error = ERROR_INVALID_PARAMETER;
        }
        if (error == 0) {
            for (String tag : tags) {
                error = checkTag(tag);
                if (error != 0) {
                    break;
                }
            }
        }
        Set<String> result = new LinkedHashSet<>(replace ? Collections.<String>emptySet() : storedTags(context));
        if (error == 0) {
            if (add) {
                result.addAll(tags);
            } else {
                result.removeAll(tags);
            }
            if (result.size() > 1000) {
                error = ERROR_TOO_MANY_TAGS;
            } else if (TextUtils.join("", result).getBytes(UTF8).length > 5000) {
                error = ERROR_TAGS_TOO_LONG;
            }
        }
        if (error == 0) {
            prefs(context).edit().putStringSet("tags", new HashSet<>(result)).apply();
        }
        JPushMessage message = new JPushMessage(sequence, error);
        message.setTags(tags == null ? null : new LinkedHashSet<>(tags));
        deliver(context, OPERATION_TAG, message);
    }

    private static Set<String> storedTags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet("tags", Collections.<String>emptySet()));
    }

    private static int checkAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return ERROR_INVALID_PARAMETER;
        }
        if (!validName(alias)) {
            return ERROR_ALIAS_INVALID;
        }
        return alias.getBytes(UTF8).length > 40 ? ERROR_ALIAS_TOO_LONG : 0;
    }

    private static int checkTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return ERROR_INVALID_PARAMETER;
        }
        if (!validName(tag)) {
            return ERROR_TAG_INVALID;
        }
        return tag.getBytes(UTF8).length > 40 ? ERROR_TAG_TOO_LONG : 0;
    }

    /** Letters, digits, '_', Chinese characters and @!#$&*+=.| are allowed. */
    private static boolean validName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || "@!#$&*+=.|".indexOf(c) >= 0 || (c >= '\u4e00' && c <= '\u9fa5');
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The service answers later, never inside the call: the result goes out as a broadcast. */
    private static void deliver(Context context, String operation, JPushMessage message) {
        log(operation + " -> " + message);
        context.getApplicationContext().sendBroadcast(appIntent(context, ACTION_RECEIVE_MESSAGE)
                .putExtra(EXTRA_OPERATION, operation)
                .putExtra(EXTRA_OPERATION_RESULT, message));
    }

    private static Intent appIntent(Context context, String action) {
        return new Intent(action).setPackage(context.getPackageName());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 18; i++) {
            id.append(Character.forDigit(random.nextInt(16), 16));
        }
        return id.toString();
    }

    private static void log(String message) {
        Log.d(TAG, message);
    }
}
