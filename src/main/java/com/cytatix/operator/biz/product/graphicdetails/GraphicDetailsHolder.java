/*
 * Fills the header row of the detail list: a square pager over the product's video and images with
 * a page counter, a download button for the current image, and the product title with an optional
 * recommend tag. Everything is set up once in the constructor from the product passed in.
 * imageUrls, currentPosition and saving are shared between the pager listener, the page adapter
 * and the download click handler.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import com.bumptech.glide.request.transition.Transition;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class GraphicDetailsHolder extends BaseRvAdapter.BaseViewHolder {

    /** 图文内容区域 */
    RelativeLayout imageContainer;
    /** 是否推荐 */
    TextView recommendView;
    /** 产品名称 */
    TextView titleView;
    /** 当前图片 1/3 */
    TextView imageCountView;
    /** 产品图片切换 */
    ViewPager viewPager;
    /** 图片下载按钮 */
    ImageView downloadButton;
    /** 默认图片，只在没有图片和视频的时候显示 */
    ImageView defaultImage;

    private Product product;
    /**
     * Index into imageUrls of the page on screen; the pager listener updates it and the download
     * button reads it.
     */
    private int currentPosition = 0;
    /**
     * True while a download is in flight, so a second tap is ignored until the first succeeds or
     * fails.
     */
    private boolean saving = false;
    private List<String> imageUrls = new ArrayList<>();
    /** 图片下载任务 */
    private Target downloadTask;

    private final FragmentActivity activity;

    GraphicDetailsHolder(FragmentActivity activity, View itemView, Product product) {
        super(itemView);
        this.activity = activity;
        imageContainer = itemView.findViewById(R.id.rl_image);
        titleView = itemView.findViewById(R.id.tv_title);
        recommendView = itemView.findViewById(R.id.tv_recommend);
        imageCountView = itemView.findViewById(R.id.tv_image_count);
        viewPager = itemView.findViewById(R.id.view_pager);
        downloadButton = itemView.findViewById(R.id.iv_download);
        defaultImage = itemView.findViewById(R.id.iv_default);
        this.product = product;
        // Without a product only the views are looked up; the title, pager and download button
        // stay unset.
        if (product == null) {
            return;
        }
        // When a video exists it takes index 0 and the images follow, so pager position 0 is the
        // video.
        if (!TextUtils.isEmpty(product.video)) {
            imageUrls.add(product.video);
        }
        imageUrls.addAll(product.imageList);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        if (ScreenUtils2.displayWidth == 0) {
            ScreenUtils2.getDisplayWidth(getContext());
        }
        // Sizes the image area to a square as wide as the screen.
        layoutParams.width = ScreenUtils2.displayWidth;
        layoutParams.height = layoutParams.width;
        initTitle();
        initImages();
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saving) {
                    return;
                }
                saving = true;
                // Loads the URL of the current page and saves the bitmap; the flag is cleared on
                // both success and failure so that another download can start.
                downloadTask = ImageLoader2.getInstance().loadIntoTarget(getContext(), imageUrls.get(currentPosition), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> trans) {
                        saving = false;
                        FileUtil.saveBitmapAsync(activity, resource, false, 0, 0L);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        saving = false;
                        ToastUtils.showShortRes(R.string.save_image_failed);
                        ImageLoader2.getInstance().clearTargetAsync(getContext(), downloadTask);
                    }
                });
            }
        });
    }

    private void initImages() {
        if (imageUrls.size() > 0) {
            // Starts at 1/N, e.g. 1/4 for a video plus three images.
            imageCountView.setText(String.format("%s/%s", String.valueOf(1), String.valueOf(imageUrls.size())));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    // A video page has no download and image pages do: with a video, page 0 hides
                    // the button and page 1 shows it.
                    downloadButton.setVisibility(currentPosition == 0 && !TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
                    // The counter is 1-based: position 2 of 5 shows 3/5.
                    imageCountView.setText(String.format("%s/%s", String.valueOf(currentPosition + 1), String.valueOf(imageUrls.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no video and no images, the default picture replaces the counter and the
            // download button.
            imageCountView.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            defaultImage.setVisibility(View.VISIBLE);
        }
        // The pager opens at page 0, so a video there means the button starts hidden.
        if (!TextUtils.isEmpty(product.video)) {
            downloadButton.setVisibility(View.GONE);
        }
        // Set even when the list is empty; getCount then returns 0.
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    private void initTitle() {
        // The tag shows only when the corp has cloud and bit value 2 of productStatus is set.
        if (StoreDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 2L) != 0L) {
            recommendView.setVisibility(View.VISIBLE);
            String normalText = String.format("%s%s", getContext().getString(R.string.space), getContext().getString(R.string.recommend));
            SpannableStringBuilder builder = new SpannableStringBuilder(normalText + ProductUtils.getProductFullName(product));
            // The space and recommend prefix stays in the title text but is painted with color 0,
            // which is fully transparent, so the title starts after that prefix's width while the
            // prefix itself does not show.
            builder.setSpan(new ForegroundColorSpan(0), 0, normalText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(builder);
        } else {
            recommendView.setVisibility(View.GONE);
            titleView.setText(ProductUtils.getProductFullName(product));
        }
    }

    @Override
    public int getContentId() {
        return 0;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is identified by its own view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated fresh and added to the container, and destroyItem removes it
            // again.
            View inflate = View.inflate(container.getContext(), R.layout.adapter_graphic_detail_header_item, null);
            ImageView ivPlay = inflate.findViewById(R.id.iv_play);
            ImageView image = inflate.findViewById(R.id.iv_image);
            container.addView(inflate);
            inflate.setOnClickListener(v -> openPreview(position, v));
            // Only page 0 can be the video, so only that page gets the play icon.
            if (position == 0 && !TextUtils.isEmpty(product.video)) {
                ivPlay.setVisibility(View.VISIBLE);
            }
            ImageLoader2.getInstance().displayImage("product_img", imageUrls.get(position), image);
            return inflate;
        }

        /**
         * 打开预览
         *
         * @param position 预览序号
         * @param v        v
         */
        private void openPreview(int position, View v) {
            // The preview receives the whole serialized product rather than imageUrls, together
            // with the tapped index and real_position set to true.
            Intent intent = new Intent(getContext(), ProductImagePreviewActivity.class);
            intent.putExtra("product", SerializeUtils.serialize(product));
            intent.putExtra("selected_image", position);
            intent.putExtra("real_position", true);
            getContext().startActivity(intent);
        }

    }
}
