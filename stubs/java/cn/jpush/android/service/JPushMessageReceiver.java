/*
 * Stand-in for the JPush client's JPushMessageReceiver (cn.jpush.android.service); the JPush push
 * service cannot be had here. The app declares a subclass in its manifest with the intent filter
 * ACTION_RECEIVE_MESSAGE; the results of JPushInterface's alias / tag / mobile-number operations
 * arrive as that broadcast and are passed to the four callbacks.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_OPERATION_RESULT);
        if (message == null) {
            return;
        }
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        if (JPushInterface.OPERATION_ALIAS.equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_TAG.equals(operation)) {
            onTagOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_CHECK_TAG.equals(operation)) {
            onCheckTagOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_MOBILE_NUMBER.equals(operation)) {
            onMobileNumberOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
