/*
 * Complaint and suggestion form. initViews shows the current store name and a three-column image
 * grid backed by imagePaths, and initData takes the same store as the default village.
 * setNavigationBack attaches the listeners for the village, advice type, complaint type and submit
 * views, each built with this activity. onActivityResult takes a new village from request 100 and
 * the picked image paths from request 101.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.ActivityAddAdviceBinding;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

/**
 * 投诉建议
 */
public class AddAdviceActivity extends LotBaseActivity {
    ActivityAddAdviceBinding binding;

    VillageBean village;
    CommonAdapter<String> imageAdapter;
    String adviceType = "";

    /**
     * Holds the chosen image paths. While fewer than three are chosen, it also holds one empty
     * entry at the end as the placeholder slot.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (ActivityAddAdviceBinding) bindContentView(R.layout.lot_activity_add_advice);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("投诉建议");
        binding.tvVillage.setText(getStoreName().getDes());
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));

        // The list starts with only the placeholder, so the adapter first holds a single item.
        imagePaths.add("");
        binding.rvImages.setAdapter(imageAdapter = new AddAdviceImageAdapter(this, this, R.layout.lot_img_item, imagePaths));
    }

    @Override
    public void initData() {
        village = getStoreName();
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // binding is dereferenced here, so initViews must already have run.
        binding.tvVillage.setOnClickListener(new ChooseVillageClickListener(this));
        binding.llAdviceType.setOnClickListener(new SelectAdviceTypeListener(this));
        binding.llComplaintType.setOnClickListener(new SelectComplaintTypeListener(this));
        binding.btnSubmit.setOnClickListener(new SubmitAdviceClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is read, so a cancelled village pick keeps the previous
        // village.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            village = data.getParcelableExtra("data");
            binding.tvVillage.setText(village.getDes());
        } else if (requestCode == 101) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                imagePaths.clear();
                imagePaths.addAll(paths);
                // The placeholder is re-added only below three images: two picks give [a, b, ""]
                // and three give [a, b, c].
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
