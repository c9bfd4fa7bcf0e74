/*
 * Repair request form. The user picks a bound house through BindedHourseActivity (request 100),
 * taps one of three repair type icons, and adds up to three images (request 101). Submit then
 * validates the inputs and sends them through LotRetrofitLoader.addMaintain with a
 * SubmitMaintainCallback. The activity is itself the click listener for the five tappable views.
 * selectedHouse, selectedType and imagePaths hold the form state between taps and results.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractPublishFormBinding;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.ui.BindedHourseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.ixdara.baselibrary.util.TextUtil;

import java.util.ArrayList;

/**
 * 添加报修
 */
public class AddMaintainActivity extends LotBaseActivity implements View.OnClickListener {
    private AbstractPublishFormBinding binding;
    CommonAdapter<String> imageAdapter;

    /**
     * Null until request 100 returns a house; submit stops with an alert while it is null.
     */
    private HourseBindedBean.BindBean selectedHouse = null;
    /**
     * -1 means no type is chosen. 1 is house, 2 is water and electricity, and 3 is public
     * facilities, matching the three icons. The number is sent to the server as a string.
     */
    private int selectedType = -1;

    /**
     * Holds the chosen image paths, plus one trailing empty placeholder while fewer than three are
     * chosen.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractPublishFormBinding) bindContentView(R.layout.lot_activity_add_maintain);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("报修填写");
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));

        imagePaths.add("");
        binding.rvImages.setAdapter(imageAdapter = new AddMaintainImageAdapter(this, this, R.layout.lot_img_item, imagePaths));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Needs binding from initViews; every view registered here is handled by onClick below.
        binding.llTvHourse.setOnClickListener(this);
        binding.ivHourse.setOnClickListener(this);
        binding.ivWaterElectricity.setOnClickListener(this);
        binding.ivCommonality.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_tv_hourse) {
            // Passes the extra needChoose=true; the picked house comes back in onActivityResult
            // under request 100.
            startActivityForResult(new Intent(this, BindedHourseActivity.class).putExtra("needChoose", true), 100);
        } else if (v.getId() == R.id.iv_hourse) {
            // Tapping the type that is already chosen does nothing, so its selected icon stays.
            if (selectedType == 1) {
                return;
            }
            if (selectedType != -1 && selectedType != 1) {
                //             取消之前选择
                resetSelectedType();
            }
            binding.ivHourse.setImageResource(R.mipmap.lot_hourse_select);
            selectedType = 1;
        } else if (v.getId() == R.id.iv_Waterelectricity) {
            if (selectedType == 2) {
                return;
            }
            // Example: with type 1 chosen, tapping this icon resets the house icon to its
            // unselected image, then marks water and electricity and sets selectedType to 2.
            if (selectedType != -1) {
                //             取消之前选择
                resetSelectedType();
            }
            binding.ivWaterElectricity.setImageResource(R.mipmap.lot_waterandelectricity_select);
            selectedType = 2;
        } else if (v.getId() == R.id.iv_commonality) {
            if (selectedType == 3) {
                return;
            }
            if (selectedType != -1) {
                //             取消之前选择
                resetSelectedType();
            }
            binding.ivCommonality.setImageResource(R.mipmap.lot_commonality_select);
            selectedType = 3;
        } else {
            String des = binding.etMsg.getText().toString();

            String contact = binding.etCall.getText().toString();
            String phoneStr = binding.etMobile.getText().toString();
            // Name and description are trimmed before they are checked and sent, while the phone
            // number is validated and sent exactly as typed.
            String contactStr = contact.trim();
            String desStr = des.trim();
            // Checks run in this order: house, type, description, name, phone. Only the first
            // failure is shown.
            if (selectedHouse == null) {
                showAlertDialog("请先选择所在房屋");
                return;
            }
            if (selectedType == -1) {
                showAlertDialog("请选择报修类型");
                return;
            }
            if (desStr.length() == 0) {
                showAlertDialog("提交内容不能为空");
                return;
            }
            if (contactStr.length() == 0) {
                showAlertDialog("请填写你的称呼");
                return;
            }
            if (!TextUtil.isPhoneNumber(phoneStr)) {
                showAlertDialog("手机号码格式不正确");
                return;
            }
            showContentDialog("请稍候", "正在提交数据");
            // The numeric ids and the type become strings by concatenation with an empty string.
            // The image list comes from getSelectedImagePaths, so the placeholder entry is left
            // out.
            LotRetrofitLoader.getInstance().addMaintain("" + getUserConfig().getCommunityId(),
                    "" + selectedHouse.getHid(),
                    "" + selectedType, desStr, contactStr, phoneStr, getSelectedImagePaths(),
                    new SubmitMaintainCallback(this));
        }
    }

    /**
     * Sets the icon of the current type back to its unselected image. For -1 or any other value,
     * no case matches and nothing changes. selectedType itself is left for the caller to
     * overwrite.
     */
    private void resetSelectedType() {
        switch (selectedType) {
            case 1:
                binding.ivHourse.setImageResource(R.mipmap.lot_hourse_unchick);
                break;
            case 2:
                binding.ivWaterElectricity.setImageResource(R.mipmap.lot_waterandelectricity_unchick);
                break;
            case 3:
                binding.ivCommonality.setImageResource(R.mipmap.lot_commonality_unchick);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The house is taken only from a successful result that carries data; otherwise the
        // previous choice stays.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            selectedHouse = data.getParcelableExtra("data");
            // The label joins des and det with no separator between them.
            binding.llTvHourse.setText(selectedHouse.getDes() + selectedHouse.getDet());
        } else if (requestCode == 101) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                imagePaths.clear();
                imagePaths.addAll(paths);
                // Example: one picked image gives [a, ""], which keeps the placeholder; three
                // images give no placeholder.
                if (imagePaths.size() < 3) {
                    imagePaths.add("");
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns a copy of imagePaths without its empty entries; imagePaths keeps its placeholder.
     */
    public ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> paths = new ArrayList<>(imagePaths);
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).length() == 0) {
                paths.remove(i);
            }
        }
        return paths;
    }
}
