/*
 * Builds a home screen made of a static ad image, an auto-playing banner, a date line and a
 * weather line with an inline icon. The fragment stays registered on the EventBus from attach to
 * destroy, so code-3 events can refresh the weather through WeatherLoader. showWeather caches each
 * result in shared preferences, and the next view creation restores it from there. bindViews also
 * requests the user's service list with the saved access token, and bindShortcut maps service
 * names to icons and click actions.
 */
package com.ralrotix.sn.cloud.ui.fragment.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.data.WeatherLoader;
import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ralrotix.sn.cloud.moudle.NotificationBean;
import com.ralrotix.sn.cloud.ui.BestPayActivity;
import com.ralrotix.sn.cloud.ui.RoadActivity;
import com.ralrotix.sn.cloud.ui.smart.FinanceActivity;
import com.ralrotix.sn.cloud.ui.smart.MoreCreditActivity;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.DensityUtil;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TempFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private Activity activity;

    /**
     * Package-visible so callback classes in this package can reach the views; AdvBannerCallback
     * writes into walmartIcon.
     */
    LinearLayout mainView;
    ImageView walmartIcon;
    private TextView dateText;
    private TextView weatherText;

    /**
     * Registration here pairs with unregister in onDestroy. Events can therefore arrive while no
     * view exists, such as between onDestroyView and onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // subscribe event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_temp, container, false);

        activity = getActivity();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first: it assigns banner and walmartIcon, which initBanner and its ad
        // callback use.
        bindViews();
        initBanner();
        initEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unsubscribe event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Assigned in bindViews and configured in initBanner.
     */
    Banner banner;

    /**
     * Starts both ad requests and sets up the carousel. It then shows any cached weather, which
     * means the saved weather appears again each time the view is recreated.
     */
    private void initBanner() {
        // for static advertisements
        CloudApiClient.getInstance().getHomeStaticAds(new AdvBannerCallback(this));

        // for carousel advertisements
        List<Integer> images = new ArrayList<>();
        // Bundled images let the carousel start at once without waiting for getHomeCarouselAds.
        images.add(R.mipmap.home_pic2);
        images.add(R.mipmap.home_pic3);
        images.add(R.mipmap.home_pic4);

        CloudApiClient.getInstance().getHomeCarouselAds(new AdvListCallback(this));
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Each page stays for 4500 ms before the depth-page transition.
        banner.setDelayTime(4500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

        // show latest weather info
        String weatherInfo = SharedPrefsUtil.getStringDefault(getActivity(), "weatherInfo", "");
        // An empty default means no weather was ever cached, so nothing is shown until a code-3
        // event arrives.
        if (weatherInfo.length() != 0) {
            NotificationBean notificationBean = new Gson().fromJson(weatherInfo, NotificationBean.class);
            showWeather(notificationBean);
        }
    }

    /**
     * The banner calls displayImage for each page. The path can be an Integer resource id, like
     * the bundled images, or any other model Glide can load.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path)
                    .into(imageView);
        }
    }

    /**
     * Returns the ads' picture values in input order. A null picture stays as a null entry, and an
     * empty input gives an empty list.
     */
    List<?> extractPics(List<AdvBean> data) {
        List<String> result = new ArrayList<>();
        for (AdvBean adv : data) {
            result.add(adv.getPic());
        }
        return result;
    }

    private void bindViews() {
        mainView = rootView.findViewById(R.id.main_view);
        walmartIcon = rootView.findViewById(R.id.iv_home_walmart);
        dateText = rootView.findViewById(R.id.rl_tv_dateInfo);
        weatherText = rootView.findViewById(R.id.rl_tv_weatherInfo);
        banner = rootView.findViewById(R.id.banner);

        // Below API 23 (M) the spacer is sized to the system status bar height. This requires its
        // layout params to be LinearLayout params; otherwise the cast throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TextView statusSpace = rootView.findViewById(R.id.status_space);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusSpace.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            statusSpace.setLayoutParams(layoutParams);
        }
        // Called from bindViews, so the service request starts before the banner is set up.
        fetchServices();
    }

    final void fetchServices() {
        // request the service list with the saved user's token
        String userStr = SharedPrefsUtil.getStringDefault(getContext(), "userConfig", "");
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        // Logged out: no token, so no service list.
        if (user == null)
            return;
        CloudApiClient.getInstance().getServices(user.getAccess_token(), new HomeConfigCallback(this));
    }

    /**
     * Sets the click action on tv for a known service name and returns the icon to show. Matching
     * is case-sensitive, so "Recharge" matches but "recharge" does not. An unknown name returns
     * item_space and leaves tv's listener as it was. "Recharge" and "bestPay" share the
     * more_recharge icon but open different activities. A null service throws NullPointerException
     * in the switch.
     */
    Drawable bindShortcut(String service, TextView tv) {
        switch (service) {
            case "financial":
                tv.setOnClickListener(this::openFinance);
                return getContext().getResources()
                        .getDrawable(R.mipmap.intelligent_finance);
            case "community":
                // Community opens no screen; it posts an EventBean with code 2 for EventBus
                // subscribers to handle.
                tv.setOnClickListener(TempFragment::postShortcutEvent);
                return Objects.requireNonNull(getContext()).getResources()
                        .getDrawable(R.mipmap.intelligent_community);
            case "amap":
                tv.setOnClickListener(this::openRoad);
                return getContext().getResources()
                        .getDrawable(R.mipmap.road);
            case "Recharge":
                tv.setOnClickListener(this::openMoreCredit);
                return getContext().getResources()
                        .getDrawable(R.mipmap.more_recharge);
            case "bestPay":
                tv.setOnClickListener(this::openBestPay);
                return getContext().getResources()
                        .getDrawable(R.mipmap.more_recharge);
        }
        return getContext().getResources()
                .getDrawable(R.mipmap.item_space);
    }

    private static void postShortcutEvent(View v) {
        EventBus.getDefault().post(new EventBean().setCode(2));
    }

    private void openMoreCredit(View v) {
        startActivity(new Intent(activity, MoreCreditActivity.class));
    }

    private void openFinance(View v) {
        startActivity(new Intent(activity, FinanceActivity.class));
    }

    private void openRoad(View v) {
        startActivity(new Intent(activity, RoadActivity.class));
    }

    private void openBestPay(View v) {
        startActivity(new Intent(activity, BestPayActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so showWeather can touch views. Only code 3 is handled, and
     * the event message is handed to WeatherLoader with showWeather as its callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(EventBean event) {
        if (event.getCode() == 3)
            new WeatherLoader(event.getMessage(), this::showWeather);
    }

    /**
     * A null info returns before caching, so the last good weather stays saved.
     */
    private void showWeather(NotificationBean info) {

        if (info == null)
            return;
        // Stored as JSON under "weatherInfo", the key that initBanner reads back.
        SharedPrefsUtil.putString(activity, "weatherInfo", new Gson().toJson(info));

        // The date already ends with its weekday, e.g. "03月05日 星期一".
        dateText.setText(info.getDate());

        // getCast must contain at least one '/'; otherwise temps[1] throws
        // ArrayIndexOutOfBoundsException. Only the first part gets the ℃ suffix, so "25/18"
        // becomes "25℃~18".
        String[] temps = info.getCast().split("/");
        String temperature = temps[0] + "℃";
        temperature += "~" + temps[1];
        // With city "Beijing", cast "25/18" and humidity "60%", the line is "Beijing 25℃~18
        // 60%". spacer is 7+1+6 = 14, so the icon covers index 14.
        String weatherLine = info.getCity() + " " + temperature + "   " + info.getHumidity();

        Spannable sp = Spannable.Factory.getInstance().newSpannable(weatherLine);
        Drawable icon = activity.getResources().getDrawable(getWeatherIconRes(info.getWeather()));
        // ImageSpan draws within the drawable's bounds, so a 12dp square must be set here or the
        // icon has no size.
        icon.setBounds(0, 0, DensityUtil.dp2px(12), DensityUtil.dp2px(12));
        // The icon replaces the first of the three spaces after the temperature, whatever the
        // humidity's length.
        int spacer = (info.getCity() + " " + temperature).length();
        sp.setSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE), spacer, spacer + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        weatherText.setText(sp);
    }

    /**
     * Maps the weather description text to an icon resource. Text that matches no case falls back
     * to the same icon as 晴, and a null description throws in the switch.
     */
    private int getWeatherIconRes(String weather) {
        switch (weather) {
            case "大雨":
                return R.mipmap.weather_a;
            case "中雨":
                return R.mipmap.weather_b;
            case "小雨":
                return R.mipmap.weather_c;
            case "暴雨":
                return R.mipmap.weather_d;
            case "阵雨":
                return R.mipmap.weather_e;
            case "雷阵雨":
                return R.mipmap.weather_f;
            case "雷阵雨加冰雹":
                return R.mipmap.weather_g;
            case "小雪":
                return R.mipmap.weather_h;
            case "中雪":
                return R.mipmap.weather_i;
            case "大雪":
                return R.mipmap.weather_j;
            case "阵雪":
                return R.mipmap.weather_k;
            case "多云":
                return R.mipmap.weather_l;
            case "晴":
                return R.mipmap.weather_m;
            case "阴":
                return R.mipmap.weather_n;
            case "雾":
                return R.mipmap.weather_o;
            case "沙尘暴":
                return R.mipmap.weather_p;
            case "飑":
                return R.mipmap.weather_q;
            case "龙卷风":
                return R.mipmap.weather_r;
            case "轻霾":
                return R.mipmap.weather_s;
            case "雾霾":
                return R.mipmap.weather_t;
            case "雨夹雪":
                return R.mipmap.weather_u;
            case "暴雪":
                return R.mipmap.weather_v;
            case "大暴雨":
                return R.mipmap.weather_w;
            case "特大暴雨":
                return R.mipmap.weather_x;
            case "冻雨":
                return R.mipmap.weather_y;
            case "强沙尘暴":
                return R.mipmap.weather_z;
            case "浮尘":
                return R.mipmap.weather_z1;
            case "扬沙":
                return R.mipmap.weather_z2;
            case "小雨-中雨":
                return R.mipmap.weather_z3;
            case "中雨-大雨":
                return R.mipmap.weather_z4;
            case "大雨-暴雨":
                return R.mipmap.weather_z5;
            case "暴雨-大暴雨":
                return R.mipmap.weather_z6;
            case "大暴雨-特大":
                return R.mipmap.weather_z7;
            case "小雪-中雪":
                return R.mipmap.weather_z8;
            case "中雪-大雪":
                return R.mipmap.weather_z9;
            case "大雪-暴雪":
                return R.mipmap.weather_z10;
            default:
                return R.mipmap.weather_m;
        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns 0 when it is absent,
     * since getIdentifier returns 0 when nothing matches. It needs activity, which is set in
     * onCreateView.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initEmpty() {
    }
}
