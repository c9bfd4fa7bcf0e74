/*
 * Phone top-up screen that prefills the user's number, lists recharge packages in a three-column
 * grid and pays for the chosen one. initViews first refreshes the cached price config when it is
 * missing or not dated today, then binds views. initData queries packages for the profile number,
 * requests contacts permission and creates the executor. filterCreditItems drops packages whose
 * amount is absent from the cached config. With selectedBean set, showPayDialog lets the user pick
 * Alipay or WeChat, and submitOrder sends the order. A code-4 EventBus event carrying the WeChat
 * response switches the screen to the success panel.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kingja.loadsir.core.LoadService;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.binding.AbstractCreditBinding;
import com.ralrotix.sn.cloud.moudle.MobileRecharge;
import com.ralrotix.sn.cloud.moudle.PriceConfig;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.NamedThreadFactory;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.moudle.MoreCreditBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreCreditActivity extends BaseActivity {


    AbstractCreditBinding binding;

    /**
     * Filled by loadContacts with one bean per phone row; findBeanByPrice searches it by the
     * digits of each bean's price field.
     */
    private List<MoreCreditBean> contacts = new ArrayList<>();
    boolean contactsLoaded = false;
    /**
     * Character class for any non-digit; stripNonDigits deletes every match.
     */
    private static String stripPattern = "[^0-9]";
    /**
     * Payment method picked in the dialog: 0 for Alipay, which starts selected, and 1 for WeChat.
     */
    int payType = 0;

    /**
     * The package that showPayDialog, submitOrder and showPaySuccess read price, amount and name
     * from; it must be set before any of them runs.
     */
    MobileRecharge.ResultBean.ListBean selectedBean = null;
    com.zhy.adapter.recyclerview.CommonAdapter<MobileRecharge.ResultBean.ListBean> creditAdapter;

    /**
     * Backing list handed to creditAdapter; filterCreditItems removes from it in place, so the
     * adapter must be notified after filtering.
     */
    List<MobileRecharge.ResultBean.ListBean> creditItems = new ArrayList<>();
    /**
     * One core and one max thread with a SynchronousQueue and AbortPolicy, so a task submitted
     * while another is running throws RejectedExecutionException instead of waiting.
     */
    ThreadPoolExecutor executor;
    LoadService loadService;
    String orderNo = null;
    /**
     * 初始化控件
     */
    @Override
    public void initViews() {

        // Runs before the layout is bound; it only reads preferences and may start a request,
        // touching no views.
        checkPriceConfig();

        setStatusBarTransparent();
        binding = (AbstractCreditBinding) bindContentView(R.layout.app_activity_more_credit);
        // toolbar
        initToolbar(binding.appToolbar.toolbar);
        binding.appToolbar.tvTitle.setText(R.string.app_more_credit_title);
        binding.appToolbar.tvRightMenu.setText(R.string.app_more_credit_right_menu_text);
        binding.appToolbar.tvRightMenu.setVisibility(View.VISIBLE);

        binding.etMobile.setText(getUserConfig().getMobile());
        // May call setText again with the spaced form, e.g. 12345678901 becomes "123 4567 8901".
        formatPhone(binding.etMobile.getText());

        binding.tvEtHint.setText(R.string.app_more_credit_top_et_hint);
        // rvMonies
        binding.rvMonies.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives creditItems itself, so removals made by filterCreditItems show
        // after a notify.
        creditAdapter = new MoreCreditAdapter(this, this, R.layout.item_credit_layout, creditItems);
        binding.rvMonies.setAdapter(creditAdapter);
    }

    private void checkPriceConfig() {
        // The cache stores a PriceConfigHolder as JSON; it is reloaded when absent or when its
        // date differs from today's yyyy-MM-dd string, so it refreshes at most once a day per
        // screen open.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String strPriceConfig = SharedPrefsUtil.getStringDefault(this, "priceConfig", "");

        if (strPriceConfig.length() == 0) {
            loadPriceConfig();
        } else {
            String date = new com.google.gson.Gson().fromJson(strPriceConfig, PriceConfigHolder.class).date;
            if (!date.equals(today))
                loadPriceConfig();
        }
    }

    final void loadPriceConfig() {
        CloudApiClient.getInstance().getPriceConfig(getUserConfig().getAccess_token(), new MoreCreditPriceCallback(this));
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        queryMobileInfo(getUserConfig().getMobile());

        // permission
        com.andsync.xpermission.XPermissionUtils.requestPermissions(this, 200, new String[]{Manifest.permission.READ_CONTACTS}, new MoreCreditPermissionCallback(this));


        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(""),
                new ThreadPoolExecutor.AbortPolicy());
    }

    // query mobile recharge
    void queryMobileInfo(String mobile) {
        CloudApiClient.getInstance().getMobileRechargePackages(mobile, new MoreCreditRechargeCallback(this));
    }

    /**
     * Walks the packages and removes any whose amount string is not an allowed amount; at the last
     * index it also rewrites the hint text from that item's province and company.
     */
    final void filterCreditItems() {
        List<MobileRecharge.ResultBean.ListBean> items = creditItems;
        String strPriceConfig = SharedPrefsUtil.getStringDefault(this, "priceConfig", "");

        if (strPriceConfig.length() == 0) {
            // No cached config yet: retry in 500 ms on the main thread through the title view's
            // handler, then notify the adapter; this repeats until the config is in preferences.
            binding.appToolbar.tvTitle.postDelayed(() -> {
                filterCreditItems();
                creditAdapter.notifyDataSetChanged();
            }, 500);
            return;
        }
        // The config's content is itself a JSON array of amount strings, so it is parsed a second
        // time into a list.
        String strAmounts = new com.google.gson.Gson().fromJson(strPriceConfig, PriceConfigHolder.class).getPriceConfig().getContent();
        List<String> allowableAmounts = new com.google.gson.Gson().fromJson(strAmounts, new StringListTypeToken(this).getType());

        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() - 1) {
                binding.tvEtHint.setText(String.format("", binding.tvEtHint.getText().toString(), items.get(i).getProvince(), items.get(i).getCompany()));
            }
            // Removing at i and stepping i back keeps the next item from being skipped: with
            // amounts 10, 20, 30 and only 10 and 30 allowed, 20 at index 1 is removed, i goes back
            // to 0, then 1 checks 30.
            if (isNotInList(items.get(i).getAmount(), allowableAmounts)) {
                creditItems.remove(i);
                i--;
            }
        }
    }

    /**
     * Exact string match, so "50" and "50.00" differ; an empty list makes every amount disallowed
     * and filtering empties the grid.
     */
    private boolean isNotInList(String amount, List<String> list) {
        for (String anAmount : list) {
            if (amount.equals(anAmount))
                return false;
        }
        return true;
    }

    /**
     * 设置导航栏
     */
    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Number field, contact picker, back button and history menu are wired here rather than in
        // initViews.
        binding.etMobile.addTextChangedListener(new PhoneTextWatcher(this));
        binding.ivBackground.setOnClickListener(v -> pickContact(v));
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.appToolbar.tvRightMenu.setOnClickListener(v -> openHistory(v));

    }

    private void pickContact(View v) {
        // Opens a picker of phone-number entries; the chosen row comes back to onActivityResult
        // with request code 200.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        startActivityForResult(intent, 200);
    }

    // close activity
    private void onBackClick(View v) {
        finish();
    }

    // 打开历史记录界面
    private void openHistory(View v) {
        // Request code 100: when history returns RESULT_OK, onActivityResult restarts this screen.
        startActivityForResult(new Intent(this, CreditHistoryActivity.class), 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // History returned OK: finishing and starting a fresh instance reruns initViews and
        // initData. Any other OK result is treated as a contact pick, whatever its request code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
            startActivity(new Intent(MoreCreditActivity.this, MoreCreditActivity.class));
        } else if (resultCode == RESULT_OK) {

            if (data == null) return;
            Uri contactsUri = data.getData();
            if (contactsUri == null) return;
            // Only number and display name are requested, read back as columns 0 and 1 in that
            // order.
            Cursor cursor = getContentResolver().query(contactsUri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null, null, null);
            // If several rows come back, each overwrites the field, so the last row's number and
            // name remain.
            while (Objects.requireNonNull(cursor).moveToNext()) {
                String contactNumber = cursor.getString(0);
                String name = cursor.getString(1);
                // the number first: its text watcher clears the name while it formats the number
                binding.etMobile.setText(contactNumber);
                binding.etMobile.setSelection(binding.etMobile.length());
                binding.tvEtHint.setText(name);
            }
            cursor.close();
        }
    }

    /**
     * Builds a full-width dialog at the bottom of the screen for selectedBean, showing price,
     * dashed number and package name, with Alipay preselected to match payType 0. Submit dismisses
     * it and calls submitOrder; the close icon only dismisses.
     */
    public void showPayDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .contentGravity(GravityEnum.END)
                .customView(R.layout.payinfo_layout, true)
                .build();
        Objects.requireNonNull(dialog.getCustomView()).setPadding(0, 0, 0, 0);
        TextView tvPrice = (TextView) dialog.getCustomView().findViewById(R.id.tv_price);
        tvPrice.setText(String.format("", "" + Double.valueOf(selectedBean.getPrice())));
        String mobile = stripNonDigits(binding.etMobile.getText().toString());
        // Dashes wrap digits 4 to 7, e.g. 12345678901 becomes 123-4567-8901; the number must have
        // at least 7 digits or substring throws.
        String mobileSub = mobile.substring(3, 7);
        mobile = mobile.replace(mobileSub, "-" + mobileSub + "-");
        TextView tvOrderInfo = (TextView) dialog.getCustomView().findViewById(R.id.tv_order_info);
        tvOrderInfo.setText(String.format("", mobile, selectedBean.getName()));
        ImageView ivAlipay = (ImageView) dialog.getCustomView().findViewById(R.id.iv_pay_alipay);
        ImageView ivWechart = (ImageView) dialog.getCustomView().findViewById(R.id.iv_pay_wechart);
        // Tags hold each icon's selected state; selectAlipay and selectWechat flip both together
        // so only one is ever true.
        ivAlipay.setTag(true);
        ivWechart.setTag(false);

        // 支付宝和微信的事件监听器
        ivAlipay.setOnClickListener(v -> selectAlipay(ivAlipay, ivWechart, v));

        ivWechart.setOnClickListener(v -> selectWechat(ivWechart, ivAlipay, v));

        TextView tvHint = (TextView) dialog.getCustomView().findViewById(R.id.tv_hint);
        String txt = "" + selectedBean.getPrice() + "" + selectedBean.getAmount() + "";
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan priceSpan = new ForegroundColorSpan(Color.parseColor("#FF8A00"));
        ForegroundColorSpan amountSpan = new ForegroundColorSpan(Color.parseColor("#FF8A00"));
        int start = txt.indexOf("") + 1;
        spannableString.setSpan(priceSpan, start, start + selectedBean.getPrice().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = txt.indexOf("") + 1;
        spannableString.setSpan(amountSpan, start, start + selectedBean.getAmount().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setText(spannableString);

        // 关闭事件监听器
        dialog.getCustomView().findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.getCustomView().findViewById(R.id.btn_sumbit).setOnClickListener(v -> confirmPay(dialog, v));

        Window window = dialog.getWindow();
        // Anchored to the bottom and widened to the display width below.
        Objects.requireNonNull(window).setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Does nothing when Alipay is already selected; otherwise it swaps both icons and tags and
     * sets payType to 0. selectWechat mirrors this with payType 1.
     */
    private void selectAlipay(ImageView ivAlipay, ImageView ivWechart, View v) {
        if (!(boolean) ivAlipay.getTag()) {
            ivAlipay.setTag(true);
            ivWechart.setTag(false);
            ivAlipay.setImageResource(R.mipmap.pay_alipay_selected);
            ivWechart.setImageResource(R.mipmap.pay_wechart_uncheck);
            payType = 0;
        }
    }

    private void selectWechat(ImageView ivWechart, ImageView ivAlipay, View v) {
        if (!(boolean) ivWechart.getTag()) {
            ivWechart.setTag(true);
            ivAlipay.setTag(false);
            ivAlipay.setImageResource(R.mipmap.pay_alipay_uncheck);
            ivWechart.setImageResource(R.mipmap.pay_wechart_selected);
            payType = 1;
        }
    }

    private static void dismissDialog(MaterialDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmPay(MaterialDialog dialog, View v) {
        dialog.dismiss();
        submitOrder();
    }

    /**
     * Sends selectedBean's amount and the number with spaces and other non-digits removed;
     * CreditSubmitCallback gets the reply along with this activity.
     */
    public void submitOrder() {
        CloudApiClient.getInstance().rechargePhone(getUserConfig().getAccess_token(), selectedBean.getAmount(), stripNonDigits(binding.etMobile.getText().toString()),
                new CreditSubmitCallback(this));
    }


    /**
     * The order string goes both into the payment request and to its callback, for WeChat here and
     * Alipay below.
     */
    void payWithWechat(String strObj) {
        UserRetrofitLoader.getInstance().testPaywx(getUserConfig().getAccess_token(), strObj, new WxPayCallback(this, strObj));
    }

    void payWithAlipay(String strObj) {
        UserRetrofitLoader.getInstance().testPay(getUserConfig().getAccess_token(), strObj, new AlipayCallback(this, strObj));
    }

    /**
     * 调用微信支付之后得到的结果
     *
     * @param myEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payToWechartResult(EventBean myEvent) {
        // Only code 4 is handled. Its data is a WeChat BaseResp: errCode 0 means paid, -1 shows
        // errStr, and any other code shows a fixed message.
        if (myEvent.getCode() == 4) {
            BaseResp baseResp = (BaseResp) myEvent.getData();
            if (baseResp.errCode == 0) {
                // payment succeeded
                showPaySuccess();
            } else if (baseResp.errCode == -1) {
                showMessage("" + baseResp.errStr);
            } else {
                showMessage("");
            }
        }
    }

    /**
     * Hides the input layout, shows the result layout with the number, price and orderNo, and
     * reveals the back button that finishes the screen.
     */
    final void showPaySuccess() {
        binding.appToolbar.tvTitle.setText("");
        binding.llCreditLayout.setVisibility(View.GONE);
        binding.llCreditAfterLayout.setVisibility(View.VISIBLE);
        binding.tvMobile.setText(binding.etMobile.getText());
        String txt = "" + selectedBean.getPrice() + "";
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8A00"));
        spannableString.setSpan(span, 2, txt.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The size span's second argument makes 32 a dp value, so the price scales with screen
        // density.
        spannableString.setSpan(new AbsoluteSizeSpan(32, true), 2, txt.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvSuccessInfo.setText(spannableString);
        binding.tvOrderNumber.setText(String.format("", orderNo));
        binding.btnBack.setVisibility(View.VISIBLE);
    }

    // 格式化price --> 保留2位小数
    final BigDecimal formatAmount(String price) {
        // A null price throws NullPointerException and a non-numeric one NumberFormatException.
        BigDecimal decimal = new BigDecimal(price);
        // ROUND_CEILING rounds toward positive infinity: "12.341" gives 12.35 and "-12.349" gives
        // -12.34.
        return decimal.setScale(2, BigDecimal.ROUND_CEILING);
    }

    /**
     * Linear scan returning the first contact whose price field, with non-digits stripped, equals
     * number exactly; returns null when none matches or the list is empty. Each bean is logged as
     * JSON while scanning.
     */
    final MoreCreditBean findBeanByPrice(String number) {
        for (int i = 0; i < contacts.size(); i++) {
            MoreCreditBean bean = contacts.get(i);
            Logger.logError(new com.google.gson.Gson().toJson(bean));
            if (stripNonDigits(bean.getPrice()).equals(number)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Clears contacts first so repeated calls do not duplicate, then adds one bean per phone row,
     * so a person with two numbers yields two beans. Without READ_CONTACTS the query's
     * SecurityException is caught and the list stays empty; a cursor that was opened is closed in
     * finally.
     */
    final void loadContacts() {
        contacts.clear();
        Cursor cur = null;
        try {
            cur = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);
            // moveToFirst is false on an empty result, so the loop only runs when there is at
            // least one row and stops after the last.
            if (Objects.requireNonNull(cur).moveToFirst()) {
                while (true) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contacts.add(new MoreCreditBean(name, number, true));
                    if (!cur.moveToNext()) break;
                }
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
    }

    /**
     * Keeps digits only, e.g. "123 4567-8901" becomes "12345678901"; null yields an empty string.
     */
    final String stripNonDigits(String number) {
        return (number != null) ? Pattern.compile(stripPattern).matcher(number).replaceAll("") : "";
    }

    /**
     * Rebuilds the text as groups of 3, 4 and 4 separated by single spaces, dropping other spaces
     * and leaving the caret at the end.
     */
    void formatPhone(CharSequence str) {
        if (str == null || str.length() == 0)
            return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // separator positions are always kept, other spaces are dropped
            if (i == 3 || i == 8 || str.charAt(i) != ' ') {
                builder.append(str.charAt(i));
                // Reaching length 4 or 9 with a non-space last char inserts a space before it:
                // "1234" becomes "123 4", later "123 45678" becomes "123 4567 8".
                boolean isOk2Append = (builder.length() == 4 || builder.length() == 9)
                        && builder.charAt(builder.length() - 1) != ' ';
                if (isOk2Append) {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }
        // Text already in "123 4567 8901" form rebuilds to itself and is not set again, so calling
        // this on formatted text has no effect.
        boolean canBeFormat = !TextUtils.isEmpty(builder.toString().trim()) && !builder.toString().equals(str.toString());
        if (canBeFormat) {
            binding.etMobile.setText(builder.toString());
            binding.etMobile.setSelection(builder.length());
        }
    }

    /**
     * Gson shape of the cached "priceConfig" preference: the date compared with today in
     * checkPriceConfig, and the PriceConfig whose content lists the allowed amounts.
     */
    class PriceConfigHolder {
        private String date;
        private PriceConfig priceConfig;

        public void setDate(String date) {
            this.date = date;
        }

        private PriceConfig getPriceConfig() {
            return priceConfig;
        }

        public void setPriceConfig(PriceConfig priceConfig) {
            this.priceConfig = priceConfig;
        }
    }

}
