/*
 * Builds the home page shortcut rows from a page configuration response. For each config whose
 * position is "Home", each list entry with at least one service becomes an inflated horizontal
 * row. Only services of five listed types get a text view, with their title and an icon obtained
 * from the fragment's bindShortcut. Each row is inserted into the fragment's mainView just before
 * its last child. Errors are logged, and onTokenRefreshed asks the fragment to fetch the services
 * again.
 */
package com.ralrotix.sn.cloud.ui.fragment.temp;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.moudle.PageConfig;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

class HomeConfigCallback extends AuthCallback<Result<List<PageConfig>>> {

    final TempFragment fragment;

    HomeConfigCallback(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Call<Result<List<PageConfig>>> call, Response<Result<List<PageConfig>>> response) {
        if (response.code() == 200) {
            Result<List<PageConfig>> result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                if (result.getData() != null) {
                    for (PageConfig config : result.getData()) {
                        if (config.getPosition().equals("Home")) {
                            for (PageConfig.ListBean bean : config.getList()) {
                                // Entries with an empty service list add no row at all.
                                if (bean.getServiceList().size() > 0) {
                                    LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                                    // Inflated with attachToRoot false, so the row gets layout
                                    // params from mainView but is added later at a chosen index.
                                    LinearLayout theLayout = (LinearLayout)
                                            inflater.inflate(R.layout.home_linerlayout_item,
                                                    fragment.mainView, false);

                                    for (PageConfig.ListBean.ServiceListBean serviceListBean : bean.getServiceList()){
                                        // Services of any other type are skipped, so a row whose
                                        // services all fail this check is still added, empty.
                                        if ("community".equals(serviceListBean.getServiceType())
                                                || "Recharge".equals(serviceListBean.getServiceType())
                                                || "financial".equals(serviceListBean.getServiceType())
                                                || "amap".equals(serviceListBean.getServiceType())
                                                || "bestPay".equals(serviceListBean.getServiceType())){

                                            TextView theTextView = (TextView) inflater.inflate(
                                                    R.layout.home_linerlayout_textview_item, theLayout, false);

                                            theTextView.setText(serviceListBean.getServiceTitle());
                                            // The drawable from bindShortcut takes the top slot of
                                            // the relative compound drawables, placing the icon
                                            // above the title.
                                            theTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                    fragment.bindShortcut(serviceListBean.getServiceType(), theTextView), null, null);

                                            theLayout.addView(theTextView);

                                            // Add the image item when "financial" is the only service in the row.
                                            if (serviceListBean.getServiceType().equals("financial")
                                                    && bean.getServiceList().size() == 1){

                                                theLayout.addView(inflater.inflate(
                                                        R.layout.home_linerlayout_imageview_item, theLayout, false));
                                            }
                                        }
                                    }

                                    // Index getChildCount() - 1 puts the row before the current
                                    // last child, so rows keep their arrival order and that last
                                    // child stays at the end. For example, with 3 children the row
                                    // goes to index 2 and the former index 2 moves to 3.
                                    fragment.mainView.addView(theLayout, fragment.mainView.getChildCount() - 1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Call<Result<List<PageConfig>>> call, Throwable t) {
        Logger.log(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Reissues the service request once a refreshed token is available.
        fragment.fetchServices();
    }
}
