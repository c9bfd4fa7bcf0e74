/*
 * Handler on the user page that reacts only to messages with what equal to 2. It wraps msg.obj,
 * taken as a Map, in an AuthResult. It then shows a success toast only when the result status is
 * "9000" and the result code is "200", and a failure toast otherwise, each with the returned auth
 * code.
 */
package com.ralrotix.sn.cloud.ui.fragment.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdara.baselibrary.moudle.AuthResult;

import java.util.Map;

class AuthResultHandler extends Handler {

    private static final int AUTH_WECHAT_CALLBACK = 2;

    final UserFragment fragment;

    AuthResultHandler(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case AUTH_WECHAT_CALLBACK:
                AuthResult authResult = new AuthResult((Map) msg.obj, true);

                // Successful authorization
                // Authorization failure
                if (TextUtils.equals(authResult.getResultStatus(), "9000") &&
                        TextUtils.equals(authResult.getResultCode(), "200"))
                    Toast.makeText(fragment.getContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(fragment.getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

        }
    }
}
