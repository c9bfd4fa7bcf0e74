/*
 * Drives a form that picks a building, unit, floor and room of the current community through
 * chained structure queries, then submits either an owner certification or, when the isAddHouse
 * extra is true, an SMS-verified room binding. The activity holds all shared state: the fetched
 * lists, the current picks, the session id and the countdown. Separate listener and callback
 * classes read and write those package-visible fields directly. initData loads the community level
 * first, each selection listener then queries the next level, and resetFromLevel clears everything
 * under a changed pick. On success the submit callbacks set RESULT_OK and finish.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.os.Handler;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractHouseInfoBinding;
import com.ralrotix.lotlibrary.module.BuildBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.StructResult;

import java.util.List;

import retrofit2.Callback;

public class AddCertificationActivity extends LotBaseActivity {
    AbstractHouseInfoBinding binding;
    boolean addHouseMode;
    /**
     * Filled by StructCallback for query levels 1, 3, 4 and 5 and null until the matching query
     * succeeds.
     */
    List<BuildBean> buildings, units, floors, rooms;
    /**
     * A non-null parent pick lets the next picker open, and resetFromLevel nulls the picks below a
     * changed one.
     */
    BuildBean selectedBuilding, selectedUnit, selectedFloor, selectedRoom;
    /**
     * Read from the SMS-code reply and sent back with the bind request.
     */
    public String sessionId;
    /**
     * Seconds left before the code button works again; SmsCallback sets it to 90 and
     * CountdownHandler counts it down.
     */
    int countdown = 0;
    Handler countdownHandler = new CountdownHandler(this);

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractHouseInfoBinding) bindContentView(R.layout.lot_activity_add_certification);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("添加认证");
        binding.tvVillageName.setText("当前小区：" + getStoreName().getDes());

        // Add-room mode shows the code row and hides the name field; otherwise the phone field is
        // hidden and the signed-in user's mobile is used instead.
        addHouseMode = getIntent().getBooleanExtra("isAddHouse", false);
        if (addHouseMode) {
            binding.toolbarLayout.tvTitle.setText("添加房间");
            binding.btnSubmit.setText("绑定房间");
            binding.rlCode.setVisibility(View.VISIBLE);
            binding.etName.setVisibility(View.GONE);
        } else {
            binding.etPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        showContentDialog("请稍候", "正在加载数据");
        // Level 1 asks for the community's top structure; StructCallback then fills buildings and
        // enables the building picker.
        LotRetrofitLoader.getInstance().queryCommunityStructure(getStoreName().getId(), 1, newStructCallback(1));
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Each listener keeps this activity and works on its fields when clicked.
        binding.tvBuilding.setOnClickListener(new BuildingPickerClickListener(this));
        binding.tvUnits.setOnClickListener(new UnitPickerClickListener(this));
        binding.tvFloor.setOnClickListener(new FloorPickerClickListener(this));
        binding.tvHouse.setOnClickListener(new RoomPickerClickListener(this));
        binding.tvCode.setOnClickListener(new SmsCodeClickListener(this));
        binding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    // Each level falls through to reset every level below it
    final void resetFromLevel(int level) {
        // Level 3 clears unit, floor and room, 2 clears floor and room, 1 clears only the room,
        // and any other value does nothing. The fetched lists are kept, but the disabled pickers
        // stay off until StructCallback enables them again.
        switch (level) {
            case 3:
                binding.tvUnits.setEnabled(false);
                binding.tvUnits.setText("请选择小区单元");
                selectedUnit = null;
            case 2:
                binding.tvFloor.setEnabled(false);
                binding.tvFloor.setText("请选择小区楼层");
                selectedFloor = null;
            case 1:
                binding.tvHouse.setEnabled(false);
                binding.tvHouse.setText("请选择小区房间");
                selectedRoom = null;
        }
    }

    /**
     * Keeps list order, so the position the choice dialog returns indexes straight back into the
     * same list.
     */
    String[] buildDescriptions(List<BuildBean> models) {
        String[] arrays = new String[models.size()];
        for (int i = 0; i < models.size(); i++) {
            arrays[i] = models.get(i).getDes();
        }
        return arrays;
    }

    /**
     * Callers pass the same number they send as the query level, so the callback knows which list
     * to fill.
     */
    final Callback<LotResult<StructResult<BuildBean>>> newStructCallback(int level) {
        return new StructCallback(this, level);
    }

    final Callback<LotResult> newSmsCallback() {
        return new SmsCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler stops updating views after the activity is
        // destroyed.
        countdownHandler.removeMessages(100);
    }
}
