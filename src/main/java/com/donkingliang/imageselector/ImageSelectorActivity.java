/*
 * Shows a three-column grid of images and lets the user mark paths to hand back to the caller.
 * start() packs the limit and any already chosen paths into the Intent, and onCreate reads them
 * back. onCreate then builds the layout in code, with a confirm button above the grid. The
 * selected list is shared by the grid's tap handler, the button label and the result: each tap
 * toggles one path and redraws that cell and the label, and the button returns the list. Images
 * come from FolderLoader through a callback and replace the grid content on the UI thread.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.entry.ImageFolder;
import com.donkingliang.imageselector.loader.FolderLoader;

import java.util.ArrayList;

/**
 * 选择图片：列出设备上的全部图片，最多选 maxSelectCount 张，"确定"以 "select_result" 返回路径。
 */
public class ImageSelectorActivity extends AppCompatActivity {

    /**
     * Extra key under which the chosen paths come back in the result Intent.
     */
    public static final String SELECT_RESULT = "select_result";

    /**
     * Backing list of the adapter; it stays empty until FolderLoader reports back.
     */
    private final ArrayList<Image> images = new ArrayList<>();
    /**
     * Chosen paths in tap order, seeded from the caller's list so earlier choices already show as
     * selected.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Selection limit; zero or less means no limit.
     */
    private int maxCount;
    private TextView confirm;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Activity activity, int requestCode, boolean showCamera, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxSelectCount);
        intent.putStringArrayListExtra("selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which the tap handler treats as unlimited.
        maxCount = getIntent().getIntExtra("max_select_count", 0);
        ArrayList<String> preselected = getIntent().getStringArrayListExtra("selected");
        if (preselected != null) {
            selected.addAll(preselected);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        confirm = new TextView(this);
        confirm.setId(android.R.id.button1);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 24, 0, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, selected));
                finish();
            }
        });
        root.addView(confirm);
        RecyclerView grid = new RecyclerView(this);
        grid.setId(android.R.id.list);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A row height of a third of the parent's width keeps cells roughly square in
                // three columns, e.g. a 1080-pixel-wide list gives 360-pixel rows.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String path = images.get(position).getPath();
                ImageView view = (ImageView) holder.itemView;
                Glide.with(ImageSelectorActivity.this).load(path).into(view);
                // Half transparency marks a selected image; alpha is set on every bind because a
                // recycled view keeps its previous value.
                view.setAlpha(selected.contains(path) ? 0.5f : 1f);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting always works, but adding is refused once the limit is
                        // reached; e.g. with maxCount 3 and three paths chosen, a fourth tap adds
                        // nothing yet still refreshes the cell and the label.
                        if (selected.contains(path)) {
                            selected.remove(path);
                        } else if (maxCount <= 0 || selected.size() < maxCount) {
                            selected.add(path);
                        }
                        notifyItemChanged(holder.getAdapterPosition());
                        showCount();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        // Height 0 with weight 1 gives the grid all the space left under the button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the label before any tap so it shows the preselected count, e.g. 确定(2/9).
        showCount();
        FolderLoader.load(this, new FolderLoader.LoadCallback() {
            @Override
            public void onLoaded(final ArrayList<ImageFolder> folders) {
                // runOnUiThread keeps the list and adapter changes on the UI thread, whichever
                // thread the loader calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        // Only the first folder's images are shown.
                        images.addAll(folders.get(0).getImages());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void showCount() {
        confirm.setText("确定(" + selected.size() + "/" + maxCount + ")");
    }
}
