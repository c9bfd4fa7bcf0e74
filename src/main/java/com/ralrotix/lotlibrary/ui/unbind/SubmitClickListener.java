/*
 * Checks the typed SMS code, then submits a bind or unbind request carrying the sessionId that
 * SmsCodeCallback stored. BindResultCallback closes the progress dialog and reports the result. If
 * no code was requested yet, sessionId is still "".
 */
package com.ralrotix.lotlibrary.ui.unbind;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.util.TextUtil;

class SubmitClickListener implements View.OnClickListener {
    final UnBindActivity activity;

    SubmitClickListener(UnBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.binding.etCode.getText().toString();
        // A code failing TextUtil.isSmsCode stops here, before any dialog or request.
        if (!TextUtil.isSmsCode(code)) {
            activity.showMessage("验证码格式不正确");
            return;
        }
        activity.showContentDialog("正在提交", "");
        BindResultCallback callback = new BindResultCallback(this);
        // familyData takes precedence: when it is present the request is doUnbind with getBid()
        // and "2", whatever isUnbind() returns.
        if(activity.familyData!=null){
            LotRetrofitLoader.getInstance().doUnbind("" + activity.getUserConfig().getCommunityId(), ""+activity.bindInfo.getBid(), "2", code, activity.sessionId, callback);
        } else if (activity.bindInfo.isUnbind()) {
            LotRetrofitLoader.getInstance().doBind("" + activity.getUserConfig().getCommunityId(), "" + activity.bindInfo.getHid(), code, activity.sessionId, callback);
        } else {
            LotRetrofitLoader.getInstance().doUnbind("" + activity.getUserConfig().getCommunityId(), ""+activity.bindInfo.getBid(), "2", code, activity.sessionId, callback);
        }
    }

}
