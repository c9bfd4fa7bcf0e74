/*
 * Manages the user's face images. On start it loads the community's face list into a recycler
 * view, and the submit button offers a choice between taking a photo and picking one. A camera
 * result (request 100) or a picked image (request 101) gives a file path, which detectFace
 * compresses and uploads for face detection; ImageCheckCallback receives both paths and a retry
 * count. The right toolbar menu asks for confirmation before deleting all face images on the
 * server. showFaceState switches the title, the status text and the icon among four numbered
 * states.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.FaceActivityBinding;
import com.ralrotix.lotlibrary.module.FaceListResult;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FaceActivity extends LotBaseActivity implements View.OnClickListener {

    List<FaceListResult.BindBean> faces = new ArrayList<>();

    CommonAdapter<FaceListResult.BindBean> faceAdapter;
    FaceActivityBinding binding;

    /**
     * Reset to null whenever showFaceState(1) shows the list.
     */
    FaceListResult.BindBean selectedFace = null;

    @Override public void initViews() {
        setStatusBarTransparent();
        binding = (FaceActivityBinding) bindContentView(R.layout.lot_activity_face);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("人脸识别管理");
        binding.toolbarLayout.tvRightMenu.setText("清除所有");
        binding.toolbarLayout.tvRightMenu.setVisibility(View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(
            faceAdapter = new FaceBindAdapter(this, this, R.layout.lot_face_item, faces));
    }


    @Override public void initData() {
        showContentDialog("请稍候", "正在加载数据");
        LotRetrofitLoader.getInstance().queryFaces(
            getUserConfig().getCommunityId(), new FaceListCallback(this));
    }

    /**
     * When external storage is mounted, this points the camera output at a new JPEG in the storage
     * root, named from the current time as year_month_day_hour_minute_second. Below API 24 a file
     * URI is passed directly. From API 24 on, a MediaStore entry is inserted for the path and its
     * content URI is used instead, because file URIs can no longer be shared with other apps. When
     * storage is not mounted, photoFile is not assigned and no output extra is set.
     */
    final void takePhoto() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 判断SD卡是否存在
        boolean sdCardExist = AppInfoHelper.getInstance().isSdCardMounted();
        if (sdCardExist) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"); //获取当前时间，进一步转化为字符串
            Date date = new Date();
            String fileName = formatter.format(date);
            photoFile = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                // 兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Request code 100 is the one onActivityResult treats as a camera result.
        this.startActivityForResult(intent, 100);
    }

    /**
     * Besides the back arrow, this routes the submit button and the right toolbar menu to onClick.
     */
    @Override public void setNavigationBack() {
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        binding.llBtnSumbit.setOnClickListener(this);
        binding.toolbarLayout.tvRightMenu.setOnClickListener(this);
    }

    /**
     * Assigned by takePhoto before the camera starts and read in onActivityResult for request 100.
     */
    private File photoFile;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 100 and 101 act only on RESULT_OK, while request 900 shows the permission
        // message and finishes the activity whatever the result code.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (null != data) {
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column, reading the first row.
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                // 处理图片
                detectFace(picturePath);
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            if (null != photoFile) {
                detectFace(photoFile.getAbsolutePath());
            } else {
                showMessage("照片保存失败，请手动从相册选择");
            }
        } else if (requestCode == 900) {
            showMessage("我们需要 拍照以及存储 权限才能正常使用该功能\n请到设置页面开启相关权限");
            finish();
        }
    }

    /**
     * Every new detection starts with retry count 0, which is passed on unchanged to
     * ImageCheckCallback.
     */
    private void detectFace(String path) {
        showKeyCancelableDialog("请稍候", "正在进行人脸检测…", true);
        detectFaceFile(path, 0);
    }

    /**
     * The original path and the compressed file both go to the callback, alongside the retry count.
     */
    void detectFaceFile(final String filepath, final int retryCount) {
        File oldFile = new File(filepath);
        // Compression makes a new file. Its size is logged when it exists, but the upload below
        // runs either way.
        File compressedImageFile = id.zelory.compressor.Compressor.getDefault(this).compressToFile(oldFile);
        if (compressedImageFile.exists() && compressedImageFile.isFile()) {
            String fileName = compressedImageFile.getName();
            long fileSize = compressedImageFile.length();
            Logger.logError("文件" + fileName + "的大小是：" + fileSize);
        } else {
            Logger.logError("文件创建失败");
        }
        // The compressed file is uploaded, not the original.
        LotRetrofitLoader.getInstance().faceDetection(
            compressedImageFile, new ImageCheckCallback(this, retryCount, filepath, compressedImageFile));
    }


    /**
     * Dispatches by view id. The submit button opens a two-item picker handled by
     * PickerItemClickListener, and the right menu opens a confirmation dialog.
     */
    @Override public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ll_btn_sumbit) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
            builder.title("修改图片");
            builder.titleGravity(com.afollestad.materialdialogs.GravityEnum.START);
            builder.items(new CharSequence[]{"拍照", "选择照片"});
            builder.itemsCallback(new PickerItemClickListener(this));
            com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();
            dialog.show();
        } else if (id == R.id.tv_rightmenu) {
            // The back key can cancel this dialog, but a tap outside it cannot. The positive
            // button goes to ConfirmDialogListener and the negative button to
            // DismissDialogListener.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(currentActivity)
                .content("确定清除所有门禁人脸图像？")
                .positiveText("确定")
                .onPositive(new ConfirmDialogListener(this))
                .negativeText("取消")
                .onNegative(new DismissDialogListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
        }
    }

    final void deleteAllFaces() {
        UserBean user = getUserConfig();
        showContentDialog("请稍候", "正在清除图片");
        // The community id is sent as a string, together with the user's password;
        // FaceDeleteCallback handles the reply.
        LotRetrofitLoader.getInstance().delectFaceImg(
            "" + user.getCommunityId(), user.getPassword(), new FaceDeleteCallback(this));
    }

    /**
     * State 0 means there is no image: it shows a circular default head and hides the clear menu.
     * State 1 shows the list and clears selectedFace. State 2 means no face was detected: red text
     * and a sad icon. State 3 means a valid image: cyan text and a happy icon. Any other value
     * changes nothing.
     */
    public void showFaceState(int state) {
        if (state == 0) {
            binding.toolbarLayout.tvTitle.setText("没有头像");
            binding.toolbarLayout.tvRightMenu.setVisibility(View.GONE);
            binding.tvFaceState.setText("当前无有效图片");
            binding.tvFaceState.setTextColor(getResources().getColor(R.color.cyan));
            // Removes any icon left over from state 2 or 3.
            binding.tvFaceState.setCompoundDrawables(null, null, null, null);
            com.bumptech.glide.Glide.with(this)
                .load(R.mipmap.default_head)
                .apply(new com.bumptech.glide.request.RequestOptions().circleCrop())
                .into(binding.ivHead);
        } else if (state == 1) {
            binding.toolbarLayout.tvTitle.setText("人脸识别管理");
            binding.toolbarLayout.tvRightMenu.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            selectedFace = null;
        } else if (state == 2) {
            binding.toolbarLayout.tvTitle.setText("头像图片");
            binding.toolbarLayout.tvRightMenu.setVisibility(View.GONE);
            binding.tvFaceState.setText("当前图片无法识别人脸");
            binding.tvFaceState.setTextColor(Color.RED);
            Drawable emoji = getResources().getDrawable(R.mipmap.emoj_sad);
            // setCompoundDrawables draws nothing unless the bounds are set, so the bounds are
            // taken from the drawable's minimum size.
            emoji.setBounds(0, 0, emoji.getMinimumWidth(), emoji.getMinimumHeight());
            binding.tvFaceState.setCompoundDrawables(null, emoji, null, null);
        } else if (state == 3) {
            binding.toolbarLayout.tvTitle.setText("头像图片");
            binding.toolbarLayout.tvRightMenu.setVisibility(View.GONE);
            binding.tvFaceState.setText("当前图片有效");
            binding.tvFaceState.setTextColor(getResources().getColor(R.color.cyan));
            Drawable emoji = getResources().getDrawable(R.mipmap.emoj_happy);
            emoji.setBounds(0, 0, emoji.getMinimumWidth(), emoji.getMinimumHeight());
            binding.tvFaceState.setCompoundDrawables(null, emoji, null, null);
        }
    }
}
