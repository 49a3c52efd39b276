/*
 * Shows a grid of picked media with an "add" tile and lets the user pick more, preview, drag to
 * reorder and delete. imageList is the single data source shared by the view methods and the inner
 * ImageAdapter. When the list is non-empty and below maxImgCount, it holds an extra MediaBean
 * flagged add that renders as the add tile. When the list is fully empty, the separate
 * addContainer is shown instead of the tile. The constructor inflates the views, and
 * init(activity) must follow to build the adapter. A tap on the tile or the empty container runs
 * the permission check, then the picker config, then PhotoSourceDialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import image.ImageLoader2;
import com.permissionx.guolindev.PermissionX;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddImageView extends RelativeLayout {

    private SwipeRecyclerView recyclerView;
    private ConstraintLayout addContainer;
    private ProgressBar loadingBar;
    private ImageView addIcon;

    private Activity activity;
    private Context context;
    private PhotoSourceDialog imagePickerHelper;

    private ImageAdapter imageAdapter;
    /**
     * Live list bound to the adapter; it includes placeholder entries, and setImageBeanList
     * replaces it with the caller's own list object.
     */
    private List<MediaBean> imageList = new ArrayList<>();
    /**
     * Limit on real (non-placeholder) items. Changing it later does not add or drop a placeholder
     * until the next append, remove or set.
     */
    private int maxImgCount = 6;
    private OnAddImageViewListener listener;

    /**
     * Read by bindItem so the placeholder tile shows a spinner instead of the add text.
     */
    private boolean loading;
    /**
     * Controls whether the picker may offer video. PhotoSourceDialog captures the value once, when
     * it is first created.
     */
    private boolean addVideo = true;

    public AddImageView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    public AddImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    /**
     * When images is null or empty, media is built from item if it is a Product or Corporation,
     * otherwise nothing is added (addImages passes null). When first is true, each path is
     * inserted at index 0, so the batch ends up reversed in front: list [x] plus [a,b] becomes
     * [b,a,x].
     */
    public void appendImages(Object item, List<String> images, boolean first) {
        // Clears the spinner first; with a non-empty list this also triggers a refresh.
        setLoading(false);
        if (images == null || images.isEmpty()) {
            if (item instanceof Product) {
                imageList.addAll(ProductUtils.buildProductMedia((Product) item));
            } else if (item instanceof Corporation) {
                imageList.addAll(ProductUtils.buildCorpMedia((Corporation) item));
            }
        } else {
            for (String path : images) {
                if (first) {
                    imageList.add(0, new MediaBean(path, true));
                } else {
                    imageList.add(new MediaBean(path, false));
                }
            }
        }

        // Drops every placeholder so the single one re-added below always sits after all real
        // items.
        Iterator<MediaBean> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().add) {
                iterator.remove();
            }
        }

        // Example with max 6: five real items get a tile, making six cells, while six real items
        // get none. An empty list gets no tile because refreshView shows addContainer instead.
        if (!imageList.isEmpty() && imageList.size() < maxImgCount) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.add = true;
            imageList.add(mediaBean);
        }

        refreshView();
    }

    public void addImages(List<String> images, boolean first) {
        appendImages(null, images, first);
    }

    /**
     * Leaves a lone placeholder, so getImageCount is 1, addContainer is hidden and the grid shows
     * only the add tile.
     */
    public void clearImages() {
        if (imageList != null) {
            imageList.clear();

            MediaBean mediaBean = new MediaBean();
            mediaBean.add = true;
            imageList.add(mediaBean);
        }

        refreshView();
    }

    /**
     * Removes every entry whose path matches, so duplicates go together. A null or empty path
     * makes the whole call a no-op, including the refresh.
     */
    public void removeImageByPath(String path) {
        if (!TextUtils.isEmpty(path)) {

            Iterator<MediaBean> iterator = imageList.iterator();
            while (iterator.hasNext()) {
                MediaBean mediaBean = iterator.next();
                if (mediaBean.path.equals(path)) {
                    iterator.remove();
                }
            }

            // Re-adds the tile only when the count drops exactly to max-1, meaning the grid was
            // full and had no tile. Max 6: six real items minus one gives five, so a tile is
            // added. Five minus one gives four, which already has a tile.
            if (getRealImageCount() == maxImgCount - 1) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.add = true;
                imageList.add(mediaBean);
            }

            refreshView();
        }
    }

    /**
     * Keeps entries whose path begins with "http", which also matches "https".
     */
    public List<MediaBean> getWebPhotos() {
        List<MediaBean> list = new ArrayList<>();
        for (MediaBean mediaBean : imageList) {
            if (!TextUtils.isEmpty(mediaBean.path) && mediaBean.path.startsWith
                    ("http")) {
                list.add(mediaBean);
            }
        }
        return list;
    }

    /**
     * Returns the live list with placeholders, not a copy, so edits made by the caller show in the
     * grid after the next refresh.
     */
    public List<MediaBean> getImageBeanList() {
        return imageList == null ? new ArrayList<>() : imageList;
    }

    /**
     * Counts placeholder entries too; the adapter uses this as its item count.
     */
    public int getImageCount() {
        return imageList != null ? imageList.size() : 0;
    }

    /**
     * Counts only entries not flagged add, which is what the limit and the picker's select count
     * use.
     */
    public int getRealImageCount() {
        int count = 0;
        if (imageList != null) {
            for (MediaBean mediaBean : imageList) {
                if (!mediaBean.add) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    /**
     * Filters on a non-empty path rather than the add flag.
     */
    public List<String> getRealImageList() {
        List<String> list = new ArrayList<>();
        if (imageList != null) {
            for (MediaBean mediaBean : imageList) {
                if (!TextUtils.isEmpty(mediaBean.path)) {
                    list.add(mediaBean.path);
                }
            }
        }
        return list;
    }

    /**
     * Returns null for -1 or for an index at or past the end.
     */
    public MediaBean getImageBean(int pos) {
        if (pos != -1 && imageList != null && imageList.size() > pos) {
            return imageList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * init must run before pick or preview actions, because the adapter, the click handler and
     * PhotoSourceDialog all use this activity.
     */
    public void init(Activity activity) {
        this.activity = activity;

        // The adapter constructor reads activity for the screen width, so the assignment above
        // must come first.
        imageAdapter = new ImageAdapter();

        // An 8dp gap for a 3-column grid, matching the span count of the layout manager set next.
        int imagePadding = EditTextUtils.dpToPx(context, 8.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(imagePadding, 3));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Long-press dragging is on for every cell; the move listener below decides which swaps
        // are allowed.
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // 此方法在Item拖拽交换位置时被调用。

                // 更新数据源移动Item。
                int fromPosition = srcHolder.getBindingAdapterPosition() - recyclerView
                        .getHeaderCount();
                int toPosition = targetHolder.getBindingAdapterPosition() - recyclerView
                        .getHeaderCount();

                // Subtracting the header count turns adapter positions into imageList indices.
                MediaBean fromMediaBean = getImageBean(fromPosition);
                MediaBean toMediaBean = getImageBean(toPosition);

                // Swaps only when neither side is a video or a placeholder, so video items and the
                // add tile keep their places. Returning false rejects the drag step.
                if (!fromMediaBean.video && !fromMediaBean.add && !toMediaBean.video &&
                        !toMediaBean.add) {
                    EditTextUtils.moveItem(getImageBeanList(), fromPosition, toPosition);
                    // 更新UI中的Item的位置，主要是给用户看到交换位置的过程。
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
            }
        });

        // The click passes the adapter position straight to getImageBean.
        recyclerView.setOnItemClickListener((view, position) -> onItemClick(activity, view, position));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Affects updateMediaPickerConfig on the next pick; an existing PhotoSourceDialog keeps the
     * value it was built with.
     */
    public void setAddVideo(boolean addVideo) {
        this.addVideo = addVideo;
    }

    /**
     * The caller's list is adopted and may gain a placeholder in place. Here the limit is
     * maxImgCount.
     */
    public void setImageBeanList(List<MediaBean> imgBeanList) {
        if (imgBeanList == null) {
            imgBeanList = new ArrayList<>();
        }

        // Example with max 6: a caller list of three items gains a tile and becomes four entries.
        if (!imgBeanList.isEmpty() && imgBeanList.size() < maxImgCount) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.add = true;
            imgBeanList.add(mediaBean);
        }

        this.imageList = imgBeanList;
        refreshView();
    }

    /**
     * With an empty list the flag swaps the container's add icon and progress bar. Otherwise the
     * spinner belongs to the placeholder tile, so the container is reset and the grid is rebound
     * to pick up the flag.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (getImageBeanList().isEmpty()) {
            if (loading) {
                addIcon.setVisibility(INVISIBLE);
                loadingBar.setVisibility(VISIBLE);
            } else {
                addIcon.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
            }
        }else {
            addIcon.setVisibility(VISIBLE);
            loadingBar.setVisibility(GONE);
            refreshView();
        }
    }

    /**
     * Takes no effect on the grid until the next append, remove, set or pick.
     */
    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    public void setOnAddImageViewListener(OnAddImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * addContainer is visible only when the list has no entries at all, placeholder included. The
     * adapter is null until init runs, so before that only the container is updated.
     */
    public void refreshView() {
        addContainer.setVisibility(getImageCount() > 0 ? GONE : VISIBLE);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pins the empty-state container to the left edge, with app_padding as both left and bottom
     * margin.
     */
    public void alignToStart() {
        LayoutParams layoutParams = (LayoutParams) addContainer.getLayoutParams();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.app_padding);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.setMargins(padding, 0, 0, padding);
        addContainer.setLayoutParams(layoutParams);
    }

    //----------------------private method -----------------

    private void initView() {
        // Inflating with this as root attaches the layout to this view directly.
        View view = LayoutInflater.from(context).inflate(R.layout.add_image, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        addContainer = view.findViewById(R.id.rl_add_image);
        loadingBar = view.findViewById(R.id.pb_image);
        addIcon = view.findViewById(R.id.iv_add_image);
        // A tap on the empty state goes straight to the permission check, the same path as the add
        // tile.
        addContainer.setOnClickListener(this::onAddClick);
    }

    /**
     * A tap on the add tile starts picking, while a tap on a real item opens the preview.
     */
    private void onItemClick(Activity activity, View view, int position) {
        MediaBean mediaBean = getImageBean(position);
        if (mediaBean != null) {
            if (mediaBean.add) {
                checkPermissionAndPick();
            } else {
                // The preview receives a copy without placeholders. selected_image is the index in
                // the full list, which matches the copy while placeholders sit after the real
                // items.
                ArrayList<MediaBean> imgBeanList = new ArrayList<>(imageList);
                Iterator<MediaBean> iterator = imgBeanList.iterator();
                while (iterator.hasNext()) {
                    MediaBean mediaBean1 = iterator.next();
                    if (mediaBean1.add) {
                        iterator.remove();
                    }
                }
                Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
                intent.putExtra("isProduct", false);
                intent.putExtra("product_photo_look", false);
                intent.putExtra("imagePath", imgBeanList);
                intent.putExtra("selected_image", getImageBeanList().indexOf(mediaBean));
                // The result returns to the host activity's onActivityResult under this request
                // code, not to this view.
                activity.startActivityForResult(intent, 10002);
            }
        }
    }

    private void onAddClick(View v) {
        checkPermissionAndPick();
    }

    /**
     * Confirming the explanation dialog moves on to the system permission request.
     */
    private void onPermissionConfirm(Dialog dialog) {
        loadImagesAfterPermission();
    }

    /**
     * Cancelling does nothing; no picker is shown.
     */
    private static void onPermissionCancel(Dialog dialog) {
    }

    /**
     * If the first item is a video, video is hidden from the picker, and it is offered again only
     * while the list is empty or starts with an image.
     */
    private void updateMediaPickerConfig() {
        if (addVideo) {
            if (getImageCount() > 0) {
                boolean video = getImageBeanList().get(0).video;
                ImagePicker.getInstance().setShowVideo(!video);
            } else {
                ImagePicker.getInstance()
                        .setShowVideo(true);
            }
        } else {
            ImagePicker.getInstance().setShowVideo(false);
        }
        ImagePicker.getInstance().setCrop(false);
        // The picker is limited to the remaining slots: max 6 with four real items allows 2 more.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - getRealImageCount());
    }

    /**
     * If permissions are already held, it still goes through the same request path, so
     * onPermissionResult handles both cases.
     */
    private void checkPermissionAndPick() {
        if (PermissionUtils.hasPermissions(context, PermissionConfig.storagePermissions())) {
            loadImagesAfterPermission();
        } else {
            ChooseDialog.createBuilder(context)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.media_permission_hint)
                    .setRightListener(this::onPermissionConfirm)
                    .setLeftListener(AddImageView::onPermissionCancel)
                    .buildAndShow();
        }
    }

    private void loadImagesAfterPermission() {
        // The request is bound to the latest activity from KpActivityManager, cast to
        // FragmentActivity, rather than the activity given to init.
        PermissionX.init((FragmentActivity) KpActivityManager.getInstance().getLatestActivity())
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, permitted, deniedForever) -> onPermissionResult(granted, permitted, deniedForever));
    }

    private void onPermissionResult(boolean granted, List<String> permitted, List<String> showRequestReasonPermissions) {
        if (granted) {
            // Created lazily, once, using the activity from init.
            if (imagePickerHelper == null) {
                imagePickerHelper = new PhotoSourceDialog(activity, addVideo);
            }

            updateMediaPickerConfig();

            // Tells the dialog whether the current first item is a video; an empty list counts as
            // false.
            boolean video = getImageCount() > 0 ? getImageBeanList().get(0).video : false;
            imagePickerHelper.showWithVideoOption(video);

            // Fired when the picker dialog is shown, before any media is chosen.
            if (listener != null) {
                listener.onImagesChanged();
            }
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error);
        }
    }

    //----------------------inner class -----------------
    class ImageAdapter extends RecyclerView.Adapter {

        private int itemSize;

        /**
         * Cell width is the screen width minus twice dp_15 and 20px, split three ways. For
         * example, a width of 1080 with a dp_15 of 45 gives (1080-90-20)/3 = 323.
         */
        ImageAdapter() {
            itemSize = (ScreenUtils2.getDisplayWidth(activity) - activity.getResources()
                    .getDimensionPixelSize(R.dimen.dp_15) * 2 - 10 * 2) / 3;
        }

        /**
         * A real item shows its delete button and a rounded thumbnail. The placeholder hides the
         * delete button and shows either a spinner (while loading) or the add text over a cleared
         * image.
         */
        public void bindItem(ImageViewHolder holder, final int position) {
            MediaBean mediaBean = getImageBean(position);
            if (mediaBean != null) {
                if (!mediaBean.add) {
                    holder.deleteButton.setVisibility(VISIBLE);
                    holder.addText.setVisibility(GONE);
                    holder.progressBar.setVisibility(GONE);
                    holder.imageView.setVisibility(VISIBLE);
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Loads the path with corner radius 8 and the "product_img" default.
                    ImageLoader2.getInstance().displayRoundedImageDefault("product_img", mediaBean.path, holder.imageView, 8);
                } else {
                    holder.deleteButton.setVisibility(GONE);
                    if (loading) {
                        holder.imageView.setVisibility(GONE);
                        holder.progressBar.setVisibility(VISIBLE);
                    } else {
                        holder.addText.setVisibility(VISIBLE);
                        holder.imageView.setImageResource(android.R.color.transparent);
                        holder.progressBar.setVisibility(GONE);
                    }
                }

                // Applied in both branches, so a recycled holder never keeps a stale video badge.
                holder.videoIcon.setVisibility(mediaBean.video ? VISIBLE : GONE);
                // The listener reads the holder's current position when clicked, so it stays
                // correct after items are moved.
                holder.deleteButton.setOnClickListener(v -> {
                    int current = holder.getBindingAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        onImageRemove(current - recyclerView.getHeaderCount(), v);
                    }
                });
            }
        }

        private void onImageRemove(int position, View view) {
            // Deletes by path rather than by index, so every entry sharing that path is removed
            // and the placeholder rule in removeImageByPath applies.
            removeImageByPath(imageList.get(position).path);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                          int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                    .adapter_add_image_item, viewGroup, false);
            return new ImageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Includes the placeholder, so the add tile is a normal cell.
            return getImageCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ImageViewHolder) holder, position);
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {

            /**
             * View references are looked up once per holder and reused on every rebind.
             */
            FrameLayout deleteButton;
            TextView addText;
            ImageView imageView;
            ProgressBar progressBar;
            ImageView videoIcon;

            ImageViewHolder(View itemView) {
                super(itemView);
                deleteButton = itemView.findViewById(R.id.fl_del);
                addText = itemView.findViewById(R.id.tv_add_image);
                imageView = itemView.findViewById(R.id.iv_image);
                progressBar = itemView.findViewById(R.id.pb_image);
                videoIcon = itemView.findViewById(R.id.iv_video);
            }
        }
    }

    /**
     * Callback to the host, fired from onPermissionResult each time the picker dialog opens.
     */
    public interface OnAddImageViewListener {
        void onImagesChanged();
    }
}
