/*
 * Dialog for typing a return reason and attaching photos or videos, shown in a horizontal strip.
 * The media list passed in is shared with the caller and the adapter: items flagged add act as the
 * tile that starts picking, and the others open a preview. Picking runs through a storage
 * permission request, then configures the shared ImagePicker and shows a PhotoSourceDialog.
 * Deleting and saving are reported through ReasonListener, which receives the trimmed text and the
 * same list; the dialog itself neither removes items nor closes on save.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decorations.HorizontalSpaceItemDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;
import com.permissionx.guolindev.PermissionX;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class AddReturnReasonDialog extends BaseDialog {

    private Activity activity;
    private EditText reasonEdit;
    private RecyclerView mediaRecycler;
    private AddImageAdapter imageAdapter;
    /**
     * Upper bound on attached items; the picker's select limit is this minus the items already
     * attached.
     */
    private int maxProductPhotos;
    /**
     * Caller's list, used directly by the adapter and handed back on save; the add placeholder
     * lives in it too.
     */
    private List<MediaBean> mediaList;
    private ReasonListener listener;

    /**
     * Created lazily on the first granted permission and reused afterwards, so videoEnable is read
     * only once, at creation.
     */
    private PhotoSourceDialog photoSourceDialog;

    public AddReturnReasonDialog(Activity activity, List<MediaBean> mediaList, int maxProductPhotos) {
        super(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_return_reason);
        this.activity = activity;
        this.mediaList = mediaList;
        this.maxProductPhotos = maxProductPhotos;
    }

    /**
     * reasonEdit exists only after onCreate, which runs on first show, so text set before that is
     * dropped.
     */
    public void setReasonText(String string) {
        if (reasonEdit != null) {
            reasonEdit.setText(string);
        }
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reasonEdit = findViewById(R.id.et_reason);
        mediaRecycler = findViewById(R.id.rv_media);

        // The adapter is built here, so setMediaList works only after the dialog has been shown
        // once.
        imageAdapter = new AddImageAdapter(mediaList);
        mediaRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mediaRecycler.setHasFixedSize(true);
        mediaRecycler.setItemAnimator(new DefaultItemAnimator());
        int itemDecoration = activity.getResources().getDimensionPixelSize(R.dimen.dp_4);
        mediaRecycler.addItemDecoration(new HorizontalSpaceItemDecoration(itemDecoration));
        mediaRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onMediaItemClick);

        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Checked before the change is applied, so once the text already holds 1000
                // characters the toast appears for any edit, deletions included.
                if (s.length() >= 1000) {
                    ToastUtils.showShortRes(R.string.max_input_length);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request is deferred 200 ms so it runs after super.show() has put the window
        // up.
        ThreadManager.getInstance().scheduleDelayed(this::showKeyboard, 200L);
    }

    //videoEnable 是否允许选择视频 default:true
    private boolean videoEnable = true;

    /**
     * Video is offered only when videoEnable is true and the list is either empty or starts with a
     * non-video item. Limit example: with maxProductPhotos 9 and three real items plus the add
     * tile, six more may be picked.
     */
    private void configurePicker() {
        if (videoEnable) {
            if (getMediaCount() > 0) {
                MediaBean mediaBean = getMediaList().get(0);
                ImagePicker.getInstance().setShowVideo(!mediaBean.video);
            } else {
                ImagePicker.getInstance().setShowVideo(true);
            }
        } else {
            ImagePicker.getInstance().setShowVideo(false);
        }
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setSelectLimit(maxProductPhotos - getAddedMediaCount());
    }

    /**
     * Called by PermissionX with the grant result; the two list arguments are not read.
     */
    private void onMediaPicked(boolean granted, List paths, List uris) {
        if (granted) {
            if (photoSourceDialog == null) {
                photoSourceDialog = new PhotoSourceDialog(activity, videoEnable);
            }
            configurePicker();
            boolean firstVideo = getMediaCount() > 0 && getMediaList().get(0).video;
            photoSourceDialog.showWithVideoOption(firstVideo);
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error);
        }
    }

    ///////////////////
    // Event handlers
    ///////////////////
    private void onMediaItemClick(BaseQuickAdapter adapter, View view, int position) {
        EditTextUtils.hideKeyboardFor(reasonEdit);
        // The add tile opens the picker, while any other tile opens the preview with only the real
        // items.
        if (mediaList.get(position).add) {
            openMediaPicker();
        } else {
            ArrayList<MediaBean> paths = new ArrayList<>();
            for (MediaBean mediaBean : mediaList) {
                if (!mediaBean.add) {
                    paths.add(mediaBean);
                }
            }
            Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
            intent.putExtra("isProduct", false);
            intent.putExtra("product_photo_look", true);
            intent.putExtra("imagePath", paths);
            intent.putExtra("selected_image", position);
            activity.startActivity(intent);
        }
    }

    private void openMediaPicker() {
        // Permission is requested on the most recent activity from KpActivityManager, cast to
        // FragmentActivity for PermissionX.
        PermissionX.init((FragmentActivity) KpActivityManager.getInstance().getLatestActivity())
                .permissions(PermissionConfig.storagePermissions())
                .request(this::onMediaPicked);
    }

    private void onSaveClick(View view) {
        if (listener != null) {
            // strip removes leading and trailing whitespace, Unicode spaces included, and the
            // dialog stays open, leaving dismissal to the listener.
            listener.onReasonConfirmed(reasonEdit.getText().toString().strip(), mediaList);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(reasonEdit);
    }

    ////////////////////////
    // ImageAdapter
    ////////////////////////

    private class AddImageAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

        public AddImageAdapter(@Nullable List<MediaBean> data) {
            super(R.layout.item_of_media, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MediaBean item) {
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            FrameLayout delete = helper.getView(R.id.fl_del);
            ImageView ivVideo = helper.getView(R.id.iv_video);
            if (!item.add) {
                delete.setVisibility(View.VISIBLE);
                // Real items load their path as a rounded image; the add tile is given an empty
                // path and has no delete button.
                ImageLoader2.getInstance().displayRoundedImageDefault("product_img", item.path, ivPhoto, 4);
            } else {
                delete.setVisibility(View.GONE);
                ImageLoader2.getInstance().displayRoundedImageDefault("product_img", "", ivPhoto, 4);
            }

            ivVideo.setVisibility(item.video ? View.VISIBLE : View.GONE);

            // Delete reports the layout position at click time and leaves removal and refresh to
            // the listener.
            delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMediaDeleted(helper.getLayoutPosition());
                }
            });
        }
    }

    ////////////////////////////
    // Getters/setters
    ////////////////////////////

    public List<MediaBean> getMediaList() {
        // Never returns null, so callers only need a size check before get(0).
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    public void setMediaList(List<MediaBean> mediaList) {
        this.mediaList = mediaList;
        // Replaces the shared list reference as well as the adapter data.
        imageAdapter.setNewData(mediaList);
    }

    public int getMediaCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    /**
     * Counts real items and skips the add tile, so the placeholder does not reduce the picker
     * limit.
     */
    public int getAddedMediaCount() {
        int count = 0;
        if (mediaList != null) {
            for (MediaBean mediaBean : mediaList) {
                if (!mediaBean.add) {
                    count++;
                }
            }
        }
        return count;
    }

    ////////////////////////
    // Static classes
    ////////////////////////

    public interface ReasonListener {
        /**
         * Sent on save with the trimmed reason and the current list.
         */
        void onReasonConfirmed(String reason, List<MediaBean> mediaList);

        /**
         * Receives the adapter layout position of the tile whose delete button was pressed.
         */
        void onMediaDeleted(int position);
    }
}
