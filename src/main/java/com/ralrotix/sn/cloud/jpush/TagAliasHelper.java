/*
 * Sends JPush tag, alias and mobile-number operations and matches their asynchronous results back
 * by sequence number. Each request is stored in pendingMap under its sequence before the JPush
 * call. A handle*Result method later looks it up by message.getSequence() and removes it. On error
 * 6002 or 6014 the stored request is posted to TagAliasHandler after RETRY_DELAY; other outcomes
 * are only logged.
 */
package com.ralrotix.sn.cloud.jpush;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;

import com.ixdara.baselibrary.util.Logger;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 推送标签与别名：发出设置请求并记下（pendingMap，按 sequence），结果由 MyJPushMessageReceiver
 * 交回；成功则移除，超时类错误一分钟后由 TagAliasHandler 重发。
 */
public class TagAliasHelper {

    /**
     * Tag operations accept all six actions; alias operations accept only SET, DELETE and GET, so
     * an alias bean with ACTION_ADD falls through to the unsupported branch.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_CLEAN = 3;
    public static final int ACTION_DELETE = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    /**
     * Message.what values for TagAliasHandler: the first is used for tag and alias results, the
     * second for mobile-number results.
     */
    static final int DELAY_SEND_ACTION = 1;
    static final int DELAY_SET_MOBILE_NUMBER_ACTION = 2;
    private static final long RETRY_DELAY = 60 * 1000;
    private static final String TAG = "JIGUANG-TagAliasHelper";

    private static TagAliasHelper instance;

    Context context;
    /**
     * Pre-incremented by send, so the first call uses 1 and the third uses 3; sendTagAlias and
     * sendMobileNumber take the caller's number and leave this unchanged.
     */
    int sequence;
    /**
     * Holds a TagAliasBean or a mobile-number String per sequence; SparseArray does no locking of
     * its own.
     */
    final SparseArray<Object> pendingMap = new SparseArray<>();
    private final TagAliasHandler handler = new TagAliasHandler(this);

    public static synchronized TagAliasHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasHelper();
        }
        return instance;
    }

    /** 以新的 sequence 发出一个标签或别名操作 */
    public void send(Context context, TagAliasBean bean) {
        sequence++;
        sendTagAlias(context, sequence, bean);
    }

    public void sendTagAlias(Context context, int sequence, TagAliasBean bean) {
        this.context = context.getApplicationContext();
        // Stored before calling JPush so the entry exists before any result arrives; JPush itself
        // gets the caller's context, not the application one.
        pendingMap.put(sequence, bean);
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    return;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    return;
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    return;
            }
        } else {
            switch (bean.action) {
                case ACTION_ADD:
                    JPushInterface.addTags(context, sequence, bean.tags);
                    return;
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, bean.tags);
                    return;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, bean.tags);
                    return;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    return;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    return;
                case ACTION_CHECK:
                    // Only the first tag from the set's iterator is checked; an empty set throws
                    // NoSuchElementException.
                    JPushInterface.checkTagBindState(context, sequence, bean.tags.iterator().next());
                    return;
            }
        }
        // Reached only when no case matched and returned, so an unsupported action leaves no entry
        // behind.
        pendingMap.remove(sequence);
        Logger.logInfo(TAG, "unsupported action " + bean.action);
    }

    public void sendMobileNumber(Context context, int sequence, String mobileNumber) {
        this.context = context.getApplicationContext();
        // Shares one key space with tags and aliases, so a caller's sequence already in use
        // overwrites that entry.
        pendingMap.put(sequence, mobileNumber);
        JPushInterface.setMobileNumber(context, sequence, mobileNumber);
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        handleResult(message, "tags " + message.getTags(), DELAY_SEND_ACTION);
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage message) {
        handleResult(message, "tag " + message.getCheckTag() + " bound " + message.getTagCheckStateResult(), DELAY_SEND_ACTION);
    }

    public void handleAliasOperatorResult(Context context, JPushMessage message) {
        handleResult(message, "alias " + message.getAlias(), DELAY_SEND_ACTION);
    }

    public void handleMobileNumberOperatorResult(Context context, JPushMessage message) {
        handleResult(message, "mobile number " + message.getMobileNumber(), DELAY_SET_MOBILE_NUMBER_ACTION);
    }

    /** 成功或不可重试的失败：移除记录；超时类失败：一分钟后重发 */
    private void handleResult(JPushMessage message, String what, int retryAction) {
        // Read before removal because a retry needs the stored object, and removal happens in
        // every case: sequence 4 failing with 6002 is removed, and its bean arrives as the message
        // obj 60000 ms later.
        Object pending = pendingMap.get(message.getSequence());
        pendingMap.remove(message.getSequence());
        if (message.getErrorCode() == 0) {
            Logger.logInfo(TAG, what + " done");
        } else if (pending != null && isRetryable(message.getErrorCode())) {
            handler.sendMessageDelayed(Message.obtain(handler, retryAction, pending), RETRY_DELAY);
        } else {
            Logger.logErrorChunked(TAG, what + " failed, errorCode " + message.getErrorCode());
        }
    }

    /** 6002 超时、6014 服务器繁忙：稍后重试 */
    private static boolean isRetryable(int errorCode) {
        return errorCode == 6002 || errorCode == 6014;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        /**
         * This only constructor always marks an alias action; a tag bean needs isAliasAction set
         * to false and tags filled afterwards, or the tags switch is never reached.
         */
        public TagAliasBean(int action, String alias) {
            this.action = action;
            this.alias = alias;
            this.isAliasAction = true;
        }
    }
}
