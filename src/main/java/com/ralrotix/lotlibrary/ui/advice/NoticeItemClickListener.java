/*
 * Row click handler that opens NoticeDetailsActivity from the adapter's activity. It passes the
 * bound notice under the "data" extra, which NoticeDetailsActivity reads back as a Parcelable.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.NoticeBean;

class NoticeItemClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    final NoticeBean.ResultBean bean;

    NoticeItemClickListener(NoticeAdapter adapter, NoticeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, NoticeDetailsActivity.class).putExtra("data", bean));
    }
}
