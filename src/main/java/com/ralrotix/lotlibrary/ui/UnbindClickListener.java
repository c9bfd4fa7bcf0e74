/*
 * Unbind button handler for a member row: it wraps the member's bid in a new bind bean. It then
 * starts the unbind screen for a result with that bean, the owning house and the row position,
 * under request code 100.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.ui.unbind.UnBindActivity;

class UnbindClickListener implements View.OnClickListener {
    final FamilyPersonAdapter adapter;
    final FamilyDataBean.UsersBean user;
    final int position;

    UnbindClickListener(FamilyPersonAdapter adapter, FamilyDataBean.UsersBean user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only bid is set on the bean, so the unbind screen gets no other member fields through
        // it.
        HourseBindedBean.BindBean bean = new HourseBindedBean.BindBean();
        bean.setBid(user.getBid());
        adapter.parent.activity.startActivityForResult(new Intent(adapter.parent.activity,
                UnBindActivity.class).putExtra("data", bean).putExtra("hourse", adapter.house).
                putExtra("pos", position), 100);
    }
}
