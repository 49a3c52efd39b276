/*
 * Binds a list of MediaBean entries to RecyclerView rows of two kinds. A null entry becomes a
 * title row that GraphicDetailsHolder builds from the product; any other entry becomes an image
 * row whose height is scaled to the screen width once its bitmap loads. Row buttons report clicks
 * with the adapter position through the inherited onItemClickListener, and the owning activity
 * edits the list. The list is held by reference, so callers change it and then call setData or a
 * notify method.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.SimpleTarget;

import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import com.bumptech.glide.request.transition.Transition;

import image.ImageLoader2;

import logging.Logger;

import java.util.List;

public class GraphicDetailsAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    private Product product;
    /** 是否显示上移、下移和删除按钮 */
    private boolean showActions;
    private final FragmentActivity activity;
    private List<MediaBean> mediaList;

    /**
     * Defaults showActions to false, as the read-only screen uses it.
     */
    GraphicDetailsAdapter(FragmentActivity activity) {
        this(activity, false);
    }

    public enum ITEM_TYPE {
        /** 标题 */
        ITEM_TYPE_TITLE,
        /** 图片 */
        ITEM_TYPE_BODY
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        int layoutId;
        // View types are enum ordinals, matching what getItemViewType returns.
        if (viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal()) {
            layoutId = R.layout.adapter_graphic_detail_item;
        } else {
            layoutId = R.layout.adapter_graphic_detail_item_title;
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    protected BaseRvAdapter.BaseViewHolder createViewHolder(View itemView, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal()) {
            return new ActionViewHolder(itemView);
        } else {
            // The title holder reads product in its constructor, so setProduct must run before
            // this row is created; with a null product the holder only looks up its views.
            return new GraphicDetailsHolder(activity, itemView, product);
        }
    }

    @Override
    public void onBindViewHolder(BaseRvAdapter.BaseViewHolder holder, int position) {
        // Title rows need no binding here, since their holder fills itself at creation.
        if (holder instanceof ActionViewHolder) {
            ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            // The buttons are only ever made visible here; when showActions is false, their
            // visibility comes from the layout.
            if (showActions) {
                actionViewHolder.upButton.setVisibility(View.VISIBLE);
                actionViewHolder.downButton.setVisibility(View.VISIBLE);
                actionViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
            // Each bind raises the holder's counter. The callback applies the bitmap only if no
            // newer bind has happened since, so a recycled row never shows an image loaded for its
            // earlier position.
            final int bindId = ++actionViewHolder.bindCount;
            Logger.info("pfdev-Graphic", "加载图文详情：" + mediaList.get(position).path);
            ImageLoader2.getInstance().loadIntoTarget(
                    actionViewHolder.getContext(), mediaList.get(position).path,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> trans) {
                            final int width = bmp.getWidth();
                            final int height = bmp.getHeight();
                            if (ScreenUtils2.displayWidth == 0) {
                                ScreenUtils2.getDisplayWidth(actionViewHolder.getContext());
                            }
                            // Scales the row to the screen width while keeping the image's aspect
                            // ratio, e.g. an 800x1200 bitmap on a 1080-wide display gives
                            // 1080*1200/800 = 1620. Multiplying before dividing keeps integer
                            // precision.
                            final int finalHeight = ScreenUtils2.displayWidth * height / width;
                            // Posted to the row's view, so the size change and the bitmap are
                            // applied through its message queue.
                            actionViewHolder.rootLayout.post(() -> {
                                if (bindId == actionViewHolder.bindCount) {
                                    setItemImage(actionViewHolder, finalHeight, bmp);
                                }
                            });
                        }

                    }
            );
        }
    }

    /**
     * Keeps the reference without copying and redraws every row.
     */
    void setData(List<MediaBean> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the title row; GraphicDetailsActivity places one at index 0.
        MediaBean mediaBean = mediaList.get(position);
        if (mediaBean != null) {
            return ITEM_TYPE.ITEM_TYPE_BODY.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_TITLE.ordinal();
        }
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    GraphicDetailsAdapter(FragmentActivity activity ,boolean showActions) {
        this.showActions = showActions;
        this.activity = activity;
    }

    private static void setItemImage(
            ActionViewHolder viewHolder, int height, Bitmap bitmap) {
        // Sets the row height through its existing layout params, then shows the bitmap.
        viewHolder.rootLayout.getLayoutParams().height = height;
        viewHolder.imageView.setImageBitmap(bitmap);
    }

    class ActionViewHolder extends BaseRvAdapter.BaseViewHolder {

        RelativeLayout rootLayout;

        /** Counts binds so that an image load started for an earlier bind is ignored. */
        int bindCount;

        /** 图片 */
        ImageView imageView;
        /** 上移 */
        ImageView upButton;
        /** 下移 */
        ImageView downButton;
        /** 删除 */
        ImageView deleteButton;

        ActionViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            imageView = itemView.findViewById(R.id.iv);
            upButton = itemView.findViewById(R.id.iv_up);
            downButton = itemView.findViewById(R.id.iv_down);
            deleteButton = itemView.findViewById(R.id.iv_del);
            upButton.setOnClickListener(this::onViewClicked);
            downButton.setOnClickListener(this::onViewClicked);
            deleteButton.setOnClickListener(this::onViewClicked);
        }

        public void onViewClicked(View view) {
            if (onItemClickListener != null) {
                // Passes the adapter position; the activity converts it into a list index.
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
