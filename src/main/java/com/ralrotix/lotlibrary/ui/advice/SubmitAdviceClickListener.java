/*
 * Checks the advice form and submits it. It needs a chosen type and a description of 10 to 100
 * characters. It then shows a wait dialog and sends the community id, village id, type, text and
 * selected image paths. AddAdviceCallback closes the dialog and handles the reply.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;

class SubmitAdviceClickListener implements View.OnClickListener {
    final AddAdviceActivity activity;

    SubmitAdviceClickListener(AddAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty adviceType means neither type has been chosen yet.
        if (activity.adviceType.length() == 0) {
            activity.showMessage("请选择提交类型");
            return;
        }

        String desc = activity.binding.etContent.getText().toString();
        // Lengths count UTF-16 chars; exactly 10 or 100 passes, while 9 or 101 is rejected.
        if (desc.length() < 10 || desc.length() > 100) {
            activity.showMessage("提交内容长度为10~100个字符");
            return;
        }

        com.afollestad.materialdialogs.MaterialDialog dialog = activity.showContentDialog("请稍候", "正在刷新数据");
        LotRetrofitLoader.getInstance().addAdvices(activity.getUserConfig().getCommunityId() + "",
                activity.village.getId() + "", activity.adviceType, desc,
                activity.getSelectedImagePaths(), new AddAdviceCallback(this, dialog));
    }
}
