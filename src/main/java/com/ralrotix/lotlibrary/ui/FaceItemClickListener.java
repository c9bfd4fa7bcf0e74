/*
 * Click on a face row's state icon: it resets the detail image to the default head and shows a
 * loading dialog. It then asks the server for the image URL of the face's stored file name and
 * hands the reply to FaceImgUrlCallback.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.module.FaceListResult;

class FaceItemClickListener implements View.OnClickListener {
    final FaceBindAdapter adapter;
    final FaceListResult.BindBean bindBean;

    FaceItemClickListener(FaceBindAdapter adapter, FaceListResult.BindBean bindBean) {
        this.adapter = adapter;
        this.bindBean = bindBean;
    }

    @Override
    public void onClick(View v) {
        // The default head is set first so the previously shown face does not stay visible while
        // the new one loads.
        Glide.with(adapter.activity).load(R.mipmap.default_head)
                .apply(new RequestOptions().circleCrop())
                .into(adapter.activity.binding.ivFace);
        adapter.activity.showContentDialog("", "正在加载图片");
        LotRetrofitLoader.getInstance().queryFaceImgUrl(bindBean.getFaceImgName(), new FaceImgUrlCallback(this));
    }
}
