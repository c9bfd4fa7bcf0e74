/*
 * Processes delayed retry messages for TagAliasHelper on the handler's thread. Each message
 * carries either a TagAliasBean or a mobile-number string. Handling one bumps the helper's shared
 * sequence counter, records the payload in pendingMap under the new number, then resends it
 * through the helper if the helper holds a context.
 */
package com.ralrotix.sn.cloud.jpush;

import android.os.Handler;
import android.os.Message;

import com.ixdara.baselibrary.util.Logger;

class TagAliasHandler extends Handler {

    final TagAliasHelper helper;

    TagAliasHandler(TagAliasHelper helper) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // that thread must have one.
        super();
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TagAliasHelper.DELAY_SEND_ACTION:
                // A message whose obj has the wrong type is logged and dropped without touching
                // the sequence.
                if (msg.obj == null || !(msg.obj instanceof TagAliasHelper.TagAliasBean)) {
                    Logger.logInfo("JIGUANG-TagAliasHelper", "#unexcepted - msg obj was incorrect");
                    break;
                }
                Logger.logInfo("JIGUANG-TagAliasHelper", "on delay time");
                // Incrementing before the put gives each retry a fresh key: sequence 5 becomes 6,
                // and the bean is stored and sent under 6.
                helper.sequence++;
                TagAliasHelper.TagAliasBean tagAliasBean = (TagAliasHelper.TagAliasBean) msg.obj;
                helper.pendingMap.put(helper.sequence, tagAliasBean);
                // With no context, the payload stays in pendingMap but nothing is sent.
                if (helper.context != null) {
                    helper.sendTagAlias(helper.context, helper.sequence, tagAliasBean);
                } else {
                    Logger.logErrorChunked("JIGUANG-TagAliasHelper", "#unexcepted - context was null");
                }
                break;

            case TagAliasHelper.DELAY_SET_MOBILE_NUMBER_ACTION:
                if (msg.obj == null || !(msg.obj instanceof String)) {
                    Logger.logInfo("JIGUANG-TagAliasHelper", "#unexcepted - msg obj was incorrect");
                    break;
                }
                Logger.logInfo("JIGUANG-TagAliasHelper", "retry set mobile number");

                helper.sequence++;
                String mobileNumber = (String) msg.obj;
                helper.pendingMap.put(helper.sequence, mobileNumber);
                if (helper.context != null) {
                    helper.sendMobileNumber(helper.context, helper.sequence, mobileNumber);
                } else {
                    Logger.logErrorChunked("JIGUANG-TagAliasHelper", "#unexcepted - context was null");
                }
                break;
        }
    }
}
