/*
 * Read-only detail screen for one repair request, passed in the "data" extra. initViews fills in
 * the house description, the type icon, colour and title, the time, status text and request
 * content, and up to three images. It then shows the response block for rejected or handled
 * requests. Image paths from the server become download URLs on BASE_URL, both for Glide and for
 * the preview list handed to every image listener.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ixdara.baselibrary.api.BaseApi;
import android.graphics.Color;
import android.view.View;

import com.donkingliang.imageselector.entry.Image;
import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.ActivityMaintenaceDetailsBinding;
import com.ralrotix.lotlibrary.module.MaintenanceBean;

import java.util.ArrayList;

/**
 * 报修详情
 */
public class MaintenaceDetailsActivity extends LotBaseActivity {


    private ActivityMaintenaceDetailsBinding binding;
    private MaintenanceBean.ResultBean maintenance;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (ActivityMaintenaceDetailsBinding) bindContentView(R.layout.lot_activity_maintenace_details);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("报修详情");

        // The extra must be present, because maintenance is dereferenced immediately.
        maintenance = getIntent().getParcelableExtra("data");
        // tvDescription shows des and tvContent shows cnt; they are separate fields of the bean.
        binding.tvDescription.setText(maintenance.getDes());
        String title;
        int iconRes;
        int typeColor;
        // Type 3 is public facilities, 2 is water, electricity and gas, and any other value (1)
        // is house repair, as AddMaintainActivity sends them.
        if (maintenance.getType() == 3) {
            iconRes = R.mipmap.lot_maintenance_commonality;
            typeColor = Color.parseColor("#C70538");
            title = "公共设施";
        } else if (maintenance.getType() == 2) {
            iconRes = R.mipmap.lot_maintenance_waterandelectricity;
            typeColor = Color.parseColor("#01A643");
            title = "水电燃气";
        } else {
            iconRes = R.mipmap.lot_maintenance_hourse;
            // The default branch takes its colour from the cyan resource rather than a literal.
            typeColor = getResources().getColor(R.color.cyan);
            title = "房屋维修";
        }
        binding.ivType.setImageResource(iconRes);
        binding.tvTypeName.setText(title);
        binding.tvTypeName.setTextColor(typeColor);
        binding.tvTime.setText(maintenance.getTime());
        binding.tvStatus.setText(getStatusText());
        binding.tvContent.setText(maintenance.getCnt());
        // Only a non-empty img string is split; otherwise the image views are never made visible.
        if (maintenance.getImg().length() > 0) {
            String[] imgUrls = maintenance.getImg().split(",");
            // The preview list is built from the raw server paths before the array entries are
            // rewritten. toPreviewImages wraps each path itself, so no path is wrapped twice.
            ArrayList<Image> path = toPreviewImages(imgUrls);
            if (imgUrls.length == 1) {
                // Each raw path becomes BASE_URL + "ci/user/img/dl?path=" + path + "&type=1", with
                // the path inserted unchanged. For example, "a/b.jpg" gives BASE_URL +
                // "ci/user/img/dl?path=a/b.jpg&type=1".
                imgUrls[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[0] + "&type=1";
                Glide.with(this).load(imgUrls[0]).into(binding.ivImage1);
                binding.ivImage1.setVisibility(View.VISIBLE);
                binding.ivImage1.setOnClickListener(new MaintenaceFirstImageListener(MaintenaceDetailsActivity.this, path));
            } else if (imgUrls.length == 2) {
                imgUrls[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[0] + "&type=1";
                imgUrls[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[1] + "&type=1";
                Glide.with(this).load(imgUrls[0]).into(binding.ivImage1);
                Glide.with(this).load(imgUrls[1]).into(binding.ivImage2);
                binding.ivImage1.setVisibility(View.VISIBLE);
                binding.ivImage2.setVisibility(View.VISIBLE);
                binding.ivImage1.setOnClickListener(new MaintenaceFirstImageAltListener(MaintenaceDetailsActivity.this, path));
                binding.ivImage2.setOnClickListener(new MaintenaceSecondImageListener(MaintenaceDetailsActivity.this, path));
            } else {
                imgUrls[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[0] + "&type=1";
                imgUrls[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[1] + "&type=1";
                imgUrls[2] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrls[2] + "&type=1";
                Glide.with(this).load(imgUrls[0]).into(binding.ivImage1);
                Glide.with(this).load(imgUrls[1]).into(binding.ivImage2);
                Glide.with(this).load(imgUrls[2]).into(binding.ivImage3);
                binding.ivImage1.setVisibility(View.VISIBLE);
                binding.ivImage2.setVisibility(View.VISIBLE);
                binding.ivImage3.setVisibility(View.VISIBLE);
                binding.ivImage1.setOnClickListener(new MaintenaceFirstImageOtherListener(MaintenaceDetailsActivity.this, path));
                binding.ivImage2.setOnClickListener(new MaintenaceSecondImageAltListener(MaintenaceDetailsActivity.this, path));
                binding.ivImage3.setOnClickListener(new MaintenaceThirdImageListener(MaintenaceDetailsActivity.this, path));
            }
        }
        // Status 1 (rejected) and status 3 (handled) show the response text; 0 and 2 leave it
        // hidden.
        if (maintenance.getStatus() == 1 || maintenance.getStatus() == 3) {
            binding.llResponse.setVisibility(View.VISIBLE);
            binding.tvResponse.setText(maintenance.getRes());
        }
    }

    /**
     * Maps status 0 to awaiting acceptance, 1 to rejected, 2 to in progress and 3 to handled; any
     * other value gives an empty string.
     */
    private String getStatusText() {
        if (maintenance.getStatus() == 0) {
            return "待受理";
        } else if (maintenance.getStatus() == 1) {
            return "拒绝受理";
        } else if (maintenance.getStatus() == 2) {
            return "受理中";
        } else if (maintenance.getStatus() == 3) {
            return "已处理";
        } else {
            return "";
        }
    }

    /**
     * Each Image gets the full download URL as its first argument, 0 as the second and the raw
     * server path as the third, in the order of the split array.
     */
    private ArrayList<Image> toPreviewImages(String[] imgUrl) {
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < imgUrl.length; i++) {
            list.add(new Image(BaseApi.BASE_URL + "ci/user/img/dl?path=" + imgUrl[i] + "&type=1", 0, imgUrl[i]));
        }
        return list;
    }

    @Override
    public void initData() {

    }
}
