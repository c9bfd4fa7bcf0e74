/*
 * Shows one notice passed as a Parcelable under "data". When the notice has an attachment field,
 * initViews splits it on commas and loads up to three images from the download endpoint with type
 * 2. It then attaches preview listeners that open the full list at the tapped index. initData
 * fills in the title, time, community and content, relying on the notice field that initViews
 * sets.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ixdara.baselibrary.api.BaseApi;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.ActivityNoticeDetailsBinding;
import com.ralrotix.lotlibrary.module.NoticeBean;

import java.util.ArrayList;

public class NoticeDetailsActivity extends LotBaseActivity {

    private ActivityNoticeDetailsBinding binding;
    private NoticeBean.ResultBean notice;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (ActivityNoticeDetailsBinding) bindContentView(R.layout.lot_activity_notice_details);
        initToolbar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText("公告内容");
        notice = getIntent().getParcelableExtra("data");
        // A null attachment leaves every image view untouched. A list of more than three entries
        // matches no branch and shows no images.
        if (notice.getAdj() != null) {
            String[] paths = notice.getAdj().split(",");
            // The preview list is built from the raw paths before the entries are rewritten into
            // URLs below. Each Image therefore gets the full URL plus the raw path as its third
            // argument, not a doubled URL.
            ArrayList<Image> list = toPreviewImages(paths);
            if (paths.length == 1) {
                paths[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[0] + "&type=2";
                Glide.with(this).load(paths[0]).into(binding.ivImage1);
                binding.ivImage1.setOnClickListener(new NoticeSingleImageListener(this, list));

            } else if (paths.length == 2) {
                paths[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[0] + "&type=2";
                paths[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[1] + "&type=2";
                Glide.with(this).load(paths[0]).into(binding.ivImage1);
                Glide.with(this).load(paths[1]).into(binding.ivImage2);

                binding.ivImage1.setOnClickListener(new NoticeDoubleFirstImageListener(this, list));
                binding.ivImage2.setOnClickListener(new NoticeDoubleSecondImageListener(this, list));
            } else if (paths.length == 3) {
                paths[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[0] + "&type=2";
                paths[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[1] + "&type=2";
                paths[2] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[2] + "&type=2";
                Glide.with(this).load(paths[0]).into(binding.ivImage1);
                Glide.with(this).load(paths[1]).into(binding.ivImage2);
                Glide.with(this).load(paths[2]).into(binding.ivImage3);

                binding.ivImage1.setOnClickListener(new NoticeTripleFirstImageListener(this, list));
                binding.ivImage2.setOnClickListener(new NoticeTripleSecondImageListener(this, list));
                binding.ivImage3.setOnClickListener(new NoticeTripleThirdImageListener(this, list));
            }
        }
    }

    private ArrayList<Image> toPreviewImages(String[] paths) {
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            // Example: path a.jpg gives BASE_URL + "ci/user/img/dl?path=a.jpg&type=2" as the first
            // argument and a.jpg as the third.
            list.add(new Image(BaseApi.BASE_URL + "ci/user/img/dl?path=" + paths[i] + "&type=2", 0L, paths[i]));
        }
        return list;
    }

    @Override
    public void initData() {
        // The text fields are filled only when a notice was found in the intent.
        if (notice != null) {
            binding.tvTitle.setText(notice.getTitle());
            binding.tvTime.setText(notice.getTime());
            binding.tvCommunity.setText("小区：" + notice.getDes());
            binding.tvContent.setText(notice.getContent());
        }
    }
}
