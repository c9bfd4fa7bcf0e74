/*
 * Read-only detail screen for one complaint or suggestion, passed in the "data" extra. Everything
 * is filled in initViews: the kind, description, time, reply status, message, up to three images
 * loaded with Glide, and the reply text when one exists. The layout binding reuses view names that
 * do not match their contents. For example, tvPhone holds the description, tvName holds the time,
 * and ivEdit, ivDelete and ivCall hold the images.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.entry.Image;
import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractHouseItemBinding;
import com.ralrotix.lotlibrary.module.AdviceBean;

import java.util.ArrayList;

/**
 * Describe：投诉建议详情
 */
public class AdviceDetailsActivity extends LotBaseActivity {

    private AbstractHouseItemBinding binding;
    private AdviceBean.ResultBean advice;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractHouseItemBinding) bindContentView(R.layout.lot_activity_advice_details);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("详情");

        // The extra must be present, because advice is dereferenced right away.
        advice = getIntent().getParcelableExtra("data");
        // Type 0 is shown as a complaint; any other value is shown as a suggestion.
        if (advice.getType() == 0) {
            binding.ivPic.setImageResource(R.drawable.ic_lot_complaints);
            binding.tvState.setText("投诉");
        } else {
            binding.ivPic.setImageResource(R.drawable.ic_lot_advice);
            binding.tvState.setText("建议");
        }
        binding.tvPhone.setText(advice.getDes());
        binding.tvName.setText(advice.getTime());
        // Reply status 0 reads as not replied and any other value as replied, but the reply block
        // below needs exactly 1.
        String details = advice.getReplyStatus() == 0 ? "未回复" : "已回复";
        binding.tvDetails.setText("回复：" + details);
        binding.tvAddress.setText(advice.getMessage());
        if (advice.getImgUrl() != null) {
            // Splitting on commas turns "u1,u2" into two URLs. An empty string gives one empty
            // entry and takes the one-image branch.
            String[] imgUrls = advice.getImgUrl().split(",");
            // Every image listener gets this full list, whichever slot it is attached to.
            ArrayList<Image> path = toPreviewImages(imgUrls);
            if (imgUrls.length == 1) {
                Glide.with(this).load(imgUrls[0]).into(binding.ivEdit);
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivEdit.setOnClickListener(new PreviewDetailImageListener(AdviceDetailsActivity.this, path));
            } else if (imgUrls.length == 2) {
                Glide.with(this).load(imgUrls[0]).into(binding.ivEdit);
                Glide.with(this).load(imgUrls[1]).into(binding.ivDelete);
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.ivEdit.setOnClickListener(new PreviewDetailImageAltListener(AdviceDetailsActivity.this, path));
                binding.ivDelete.setOnClickListener(new PreviewSecondImageListener(AdviceDetailsActivity.this, path));
            } else {
                Glide.with(this).load(imgUrls[0]).into(binding.ivEdit);
                Glide.with(this).load(imgUrls[1]).into(binding.ivDelete);
                Glide.with(this).load(imgUrls[2]).into(binding.ivCall);
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.ivCall.setVisibility(View.VISIBLE);
                binding.ivEdit.setOnClickListener(new PreviewFirstImageListener(AdviceDetailsActivity.this, path));
                binding.ivDelete.setOnClickListener(new PreviewSecondImageAltListener(AdviceDetailsActivity.this, path));
                binding.ivCall.setOnClickListener(new PreviewThirdImageListener(AdviceDetailsActivity.this, path));
            }
        }
        if (advice.getReplyStatus() == 1) {
            binding.rlContainer.setVisibility(View.VISIBLE);
            binding.tvSubtitle.setText(advice.getReply());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Wraps each URL in an Image, passing the URL as both the first and third argument and 0 as
     * the second. The list keeps the order of the URL array.
     */
    private ArrayList<Image> toPreviewImages(String[] imgUrl) {
        ArrayList<Image> list = new ArrayList<>();
        for (int i = 0; i < imgUrl.length; i++) {
            list.add(new Image(imgUrl[i], 0, imgUrl[i]));
        }
        return list;
    }
}
