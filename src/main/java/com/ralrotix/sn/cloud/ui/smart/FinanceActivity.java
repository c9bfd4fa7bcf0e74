/*
 * Shows three finance feeds, each a RecyclerView with its own item list and adapter, inside a
 * NestedScrollView under a TabLayout. A position number picks the feed: 0 is a location-based
 * search, 1 is a paged listing and 2 is a top list fetched without a page, and initData requests
 * page 1 of all three. When the outer scroll view reaches its bottom, the next page of feed 0 or 1
 * is requested, depending on which tab content is visible, using the page data held in firstData
 * and secondData.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.binding.TabListBinding;
import com.ralrotix.sn.cloud.moudle.FinanceDataBean;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ixdara.baselibrary.util.LocationHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import retrofit2.Callback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends UserBaseActivity {

    LoadService loadService;

    TabListBinding binding;
    /**
     * Latest responses for feeds 0 and 1; onScrollChanged reads their page number and last-page
     * flag, so each must be set before the bottom of the scroll view is reached.
     */
    FinanceDataBean firstData,secondData;
    CommonAdapter<FinanceDataBean.DataBean.Content> firstAdapter,secondAdapter,thirdAdapter;
    /**
     * createAdapter passes list 0, 1 or 2 to the adapter of the matching feed.
     */
    List<FinanceDataBean.DataBean.Content> firstItems = new ArrayList<>(),secondItems = new ArrayList<>(),thirdItems = new ArrayList<>();

    // Accessor for loadData from outside this class
    static void loadDataFor(FinanceActivity activity, int position, int goPage) {
        activity.loadData(position, goPage);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (TabListBinding) bindContentView(R.layout.activity_finance);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("智慧金融");

        binding.referenceList.setLayoutManager(new LinearLayoutManager(this));

        FinanceLayoutManager layoutManager = new FinanceLayoutManager(this,this);
        FinanceScrollLayoutManager scrollLayoutManager = new FinanceScrollLayoutManager(this,this);
        binding.defaultList.setLayoutManager(scrollLayoutManager);
        binding.attentionList.setLayoutManager(layoutManager);


        binding.referenceList.setAdapter(firstAdapter = createAdapter(0));
        binding.defaultList.setAdapter(secondAdapter = createAdapter(1));
        binding.attentionList.setAdapter(thirdAdapter = createAdapter(2));

        // With nested scrolling off, these lists move with the outer NestedScrollView, so reaching
        // their end shows up as the scroll view's bottom in onScrollChanged.
        binding.attentionList.setNestedScrollingEnabled(false);
        binding.defaultList.setNestedScrollingEnabled(false);

        setupTabLayout(binding.tabLayout);

    }

    /**
     * layoutType 0 gets firstItems, 1 gets secondItems and any other value gets thirdItems; the
     * type itself is also handed to the adapter.
     */
    private CommonAdapter<FinanceDataBean.DataBean.Content> createAdapter(int layoutType) {
        return new FinanceAdapter(this,this,R.layout.item_smart_finance,
                layoutType ==0?firstItems:
                layoutType ==1?secondItems:thirdItems,layoutType);
    }

    @Override
    public void initData() {
        loadData(2,1);
        loadData(0,1);
        loadData(1,1);
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Reads binding, so this must run after initViews has inflated the layout.
        binding.tabLayout.addOnTabSelectedListener(new FinanceTabSelectedListener(this));
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);
    }

    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View contentView = scrollView.getChildAt(0);
        // Exact-bottom test: with content 2400 px tall in a 1600 px viewport it passes only at
        // scrollY 800. The next page is the stored page plus one, and nothing is requested once
        // the last page has arrived.
        if (scrollY == contentView.getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            if (binding.firstTabContent.getVisibility() == View.VISIBLE){
                if (!firstData.getData().isLastPage())
                    loadData(0,firstData.getData().getPage()+1);
            }else{
                if (!secondData.getData().isLastPage())
                    loadData(1,secondData.getData().getPage() + 1);
            }
        }
    }

    void loadData(int position, int goPage) {
        // The callback gets the same position and goPage as the request. Any position other than 0
        // or 1 goes to the top list, which sends no page number and no coordinates.
        Callback<FinanceDataBean> callBack = createDataCallback(position, goPage);

        if (position==0){
            CloudApiClient.getInstance().searchFinance(goPage, LocationHelper.latitude, LocationHelper.longitude,getUserConfig().getAccess_token(),callBack);
        }else if (position==1){
            CloudApiClient.getInstance().getFinancePage(goPage,getUserConfig().getAccess_token(),callBack);
        }else {
            CloudApiClient.getInstance().getTopFinance(getUserConfig().getAccess_token(),callBack);
        }
    }

    private Callback<FinanceDataBean> createDataCallback(int position, int goPage) {
        return new FinanceDataCallback(this, position, goPage);
    }

    public void setupTabLayout(TabLayout tabs) {
        // Posting waits until the TabLayout has been laid out, so its tab views exist and may
        // already have widths.
        tabs.post(() -> {
            applyTabPadding(tabs);
        });
    }

    /**
     * Takes each tab view's private mTextView by reflection, drops the tab's padding, fits the
     * tab's width to the text and adds 30 dp margins on each side; at a system density of 3.0 that
     * is 90 px. A width of 0 means the text is not laid out yet, so it is measured with
     * unspecified specs (0, 0) to get its natural width. One reflection failure stops the loop for
     * all later tabs, since the try wraps it.
     */
    private static void applyTabPadding(TabLayout tabs) {
        try {
            LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
            int dp30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, Resources.getSystem().getDisplayMetrics());
            for(int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                Field field_TextView = child.getClass().getDeclaredField("mTextView");
                field_TextView.setAccessible(true);
                TextView mTextView = (TextView) field_TextView.get(child);

                child.setPadding(0, 0, 0, 0);

                int width = mTextView.getWidth();
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = dp30;
                params.rightMargin = dp30;
                child.setLayoutParams(params);
                child.invalidate();

            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
