/*
 * Edits a product's ordered list of detail images: the paths arrive as a serialized list, and the
 * user can add pictures through a picker whose results are uploaded first, reorder or delete
 * entries, or open a preview. On back press the current paths go back as a serialized result.
 * mediaList is the one shared state, and the adapter holds the same list reference, so each change
 * is followed by an adapter notification and an add-button refresh. The add button is hidden once
 * 20 entries exist.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.imagepicker.ImagePicker;

import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityGraphicDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 编辑产品图文详情
 *
 */
public class AddGraphicDetailsActivity extends GraphicDetailsBaseActivity<ActivityGraphicDetailBinding> {

    /** 产品图文详情列表 */
    private List<MediaBean> mediaList = new ArrayList<>();

    /**
     * Filled by AddGraphicDetailsActivityMembersInjector and used only by uploadImages to reach
     * the file manager.
     */
    @Inject
    AppManager productManager;

    private GraphicDetailsAdapter adapter;

    @Override
    protected void onPreInit() {
        // 反序列化图文详情
        List<String> paths = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_image_list"));
        // The extra must hold a serialized list of path strings; each becomes a MediaBean with
        // false as its second argument, keeping the incoming order.
        for (String path : paths) {
            mediaList.add(new MediaBean(path, false));
        }
    }

    @Override
    protected void initData() {
        binding.simpleTextActionBar.setRightOnClickListener(o -> openImagePicker(binding.simpleTextActionBar));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // true turns on the up, down and delete buttons of every row; the adapter gets the same
        // mediaList reference, so later in-place edits only need a notify call.
        adapter = new GraphicDetailsAdapter(this, true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setData(mediaList);
        binding.recyclerView.setAdapter(this.adapter);
        ImagePicker.getInstance().setShowVideo(false);
        // Runs after the list is loaded, so an incoming list of 20 or more entries hides the add
        // button at once.
        updateAddButtonVisibility();
    }

    @Override
    protected ActivityGraphicDetailBinding createBinding() {
        return ActivityGraphicDetailBinding.inflate(getLayoutInflater());
    }

    /** 是否显示图片添加按钮 */
    private void updateAddButtonVisibility() {
        // Visible up to 19 entries and hidden from 20 on: with 19 items, one more may still be
        // added.
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(mediaList.size() > 19 ? View.GONE : View.VISIBLE);
    }

    private void openImagePicker(View view) {
        // Limits the picker to the remaining room, e.g. 15 existing entries allow 5 more; the
        // hidden add button keeps this from being reached with 20 or more.
        ImagePicker.getInstance().setSelectLimit(20 - mediaList.size());
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setShowVideo(false);
        // The chosen pictures come back through onActivityResult.
        new PhotoSourceDialog(AddGraphicDetailsActivity.this, false).showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent neither branch has anything to read, so such results are ignored.
        if (data == null) {
            return;
        }
        // Picker result: the selected items arrive under extra_result_items and are uploaded
        // before anything is added to the list.
        if (requestCode == 1 && resultCode == 1004) {
            List<MediaItem> selectedImageList = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            uploadImages(selectedImageList);
        } else if (resultCode == 20003) {
            mediaList = (List<MediaBean>) data.getSerializableExtra("imagePath");
            adapter.setData(mediaList);
            updateAddButtonVisibility();
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImages(List<MediaItem> mediaItems) {
        // The loading dialog is shown first, and each outcome below dismisses it: success, error
        // and an empty selection.
        showLoadingDialog(R.string.loading);
        if (mediaItems != null && mediaItems.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (MediaItem mediaItem : mediaItems) {
                File file;
                // If a is empty the file is built from c; otherwise a is copied into the cache
                // first. Items whose copy yields null are skipped, so fileList may be shorter than
                // the selection.
                if (TextUtils.isEmpty(mediaItem.a)) {
                    file = new File(mediaItem.c);
                } else {
                    file = FileUtil.copyMediaToCache(mediaItem.a);
                }
                if (file != null) {
                    fileList.add(file);
                }
            }

            // On success each returned remote path is appended in the order given, after the
            // entries already present.
            addSubscription(
                    productManager.getFileManager().addFiles(
                            "product_img_origin",
                            fileList,
                            new ResultCallback<List<String>>() {
                                @Override
                                public void onResult(List<String> remotePaths) {
                                    for (String remotePath : remotePaths) {
                                        mediaList.add(new MediaBean(remotePath, false));
                                    }
                                    updateAddButtonVisibility();
                                    adapter.notifyDataSetChanged();
                                    dismissDialog();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // On failure mediaList is left as it was.
                                    showToastResId(R.string.add_product_image_error2);
                                    dismissDialog();
                                }
                            }
                    )
            );
        } else {
            showToastResId(R.string.add_product_image_error3);
            dismissDialog();
        }
    }

    private void onItemClick(View view, int position) {
        // The clicked row's position counts any RecyclerView headers, so they are subtracted to
        // get an index into mediaList.
        position -= binding.recyclerView.getHeaderCount();
        int id = view.getId();
        if (id == R.id.iv_del) {
            // Captured in a local so that the dialog callback, which runs later, deletes the row
            // that was tapped.
            int removePosition = position;
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.sure_del))
                    .create(AddGraphicDetailsActivity.this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    mediaList.remove(removePosition);
                    adapter.setData(mediaList);
                    updateAddButtonVisibility();
                }

                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
        } else if (id == R.id.iv_down) {
            // The last entry cannot move down; otherwise it swaps with the next one, and the
            // adapter is told of the move rather than rebinding every row.
            if (position != mediaList.size() - 1) {
                EditTextUtils.moveItem(mediaList, position, position + 1);
                adapter.notifyItemMoved(position, position + 1);
            }
        } else if (id == R.id.iv_up) {
            // The first entry cannot move up.
            if (position != 0) {
                EditTextUtils.moveItem(mediaList, position, position - 1);
                adapter.notifyItemMoved(position, position - 1);
            }
        } else {
            // Any other view in the row opens the preview at that position with the full list; the
            // edited list returns with resultCode 20003.
            Intent intent = new Intent(this, ProductImagePreviewActivity.class);
            intent.putExtra("isProduct", false);
            intent.putExtra("product_photo_look", false);
            intent.putExtra("imagePath", (Serializable) mediaList);
            intent.putExtra("selected_image", position);
            startActivityForResult(intent, 10002);
        }
    }

    @Override
    public void onBackPressed() {
        // Only paths are sent back, as a serialized list of strings under the key onPreInit reads,
        // so the caller gets the order after moves, deletions and uploads.
        List<String> paths = new ArrayList<>();
        for (MediaBean mediaBean : mediaList) {
            paths.add(mediaBean.path);
        }
        Intent intent = new Intent();
        intent.putExtra("product_image_list", SerializeUtils.serialize(paths));
        // The result is set before super.onBackPressed finishes the activity; a result set after
        // finishing would not reach the caller.
        setResult(20007, intent);
        super.onBackPressed();
    }

}
