/*
 * Builds a share card for a product passed as serialized bytes in the "product" extra. Once the
 * body has a measured size, it shows the image chosen by "selected_image" with left and right
 * arrows, plus a preview card with the store name, logo, product title and a QR code. The image is
 * fetched to a file on an IO thread, fitted to the body, and mirrored in the preview at its aspect
 * ratio; currentImageUrl drops results from images the user has already left. Saving and the
 * WeChat image share capture the preview only after both imageLoaded and codeLoaded are set, while
 * the custom button shares a mini-program card with a thumbnail.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.FileManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.base.ResultCallback;
import app.base.ThreadManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.databinding.ActivityShareProductImageBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.ImageSizeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import image.GlideRequestsProvider;
import image.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import io.reactivex.Observable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import app.wechat.api.WeChatApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ShareProductImageActivity extends ActivityComponentBase implements View.OnClickListener {

    @Inject
    BasicDataManager settingManager;
    @Inject
    UserSession staffManager;

    /**
     * These stay 0 if the body has no measured width when onBodySizeReady runs.
     */
    private int bodyWidth;
    private int bodyHeight;
    private Product product;
    private int imageIndex = 0;
    /**
     * Each load captures this URL and compares it again on completion, so a late result for an
     * earlier image is ignored.
     */
    private String currentImageUrl = "";
    private File imageFile;
    private boolean imageLoaded;
    /**
     * Set from the QR callbacks and read on click; together with imageLoaded it gates saving and
     * WeChat sharing.
     */
    private volatile boolean codeLoaded;
    private Target imageTarget;

    /**
     * Filled only on the custom cloud path. While it is empty, the custom share returns without
     * sending anything.
     */
    private String flowerCodeId = "";

    @Override
    protected ActivityShareProductImageBinding createBinding() {
        return ActivityShareProductImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivLeft, binding.ivRight,
                binding.llCustom, binding.llSaveLocal, binding.llToWeChat);
    }

    @Override
    protected void initData() {
        // The activity closes at once if the extra cannot be turned into a Product.
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) {
            finish();
            return;
        }
        // Posting defers the work until after layout, so the body has measured dimensions to fit
        // the image into.
        binding.rlBody.post(this::onBodySizeReady);
    }

    private void onBodySizeReady() {
        // A null binding means the views are gone, so the activity finishes instead of loading.
        if (binding != null) {
            if (binding.rlBody.getMeasuredWidth() != 0) {
                bodyWidth = binding.rlBody.getMeasuredWidth();
                bodyHeight = binding.rlBody.getMeasuredHeight();
            }
            initImageIndex();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                switchImage(true);
                break;
            case R.id.iv_right:
                switchImage(false);
                break;
            case R.id.ll_custom:
                onCustomClick();
                break;
            case R.id.ll_save_local:
                onSaveLocalClick();
                break;
            case R.id.ll_to_weChat:
                onShareWeChatClick();
                break;
        }
    }

    /**
     * With 3 images at index 2, a right tap returns unchanged, and a left tap moves to index 1 and
     * shows both arrows. A single image never moves.
     */
    private void switchImage(boolean toLeft) {
        if (toLeft) {
            if (imageIndex == 0 || product.imageList.size() <= 1) return;
            imageIndex--;
        } else {
            if (imageIndex == product.imageList.size() - 1 || product.imageList.size() <= 1) return;
            imageIndex++;
        }
        binding.ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.ivRight.setVisibility(imageIndex == product.imageList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        currentImageUrl = product.imageList.get(imageIndex);
        loadProductImage();
    }

    private void bindPreviewInfo() {
        binding.preview.tvStoreName.setText(settingManager.getCorporation().corpName);
        binding.preview.tvProductTitle.setText(ProductUtils.buildProductFullName(product, true));
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img", settingManager.getCorporation().corpLogo, binding.preview.ivLogo,
                R.mipmap.default_store_logo, R.mipmap.default_store_logo, false);

        loadFlowerCode();
    }

    private void initImageIndex() {
        currentImageUrl = product.getFirstImage();
        Intent intent = getIntent();
        int loadIndex = intent.getIntExtra("selected_image", 0);
        // Index 0 keeps the first image. An index outside the list, such as 5 with 3 images, is
        // ignored and the first image is used.
        if (loadIndex != 0 && loadIndex < product.imageList.size()) {
            imageIndex = loadIndex;
            currentImageUrl = product.imageList.get(loadIndex);
        }
        binding.ivLeft.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        // An empty list also hides the right arrow, since the index 0 == size - 1 test alone would
        // not.
        binding.ivRight.setVisibility(imageIndex == product.imageList.size() - 1 || product.imageList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        loadProductImage();
        bindPreviewInfo();
    }

    /**
     * Both QR paths report here. A byte array that decodes to no bitmap counts as an error,
     * clearing codeLoaded and showing the same toast.
     */
    private final ResultCallback flowerCodeCallback = new ResultCallback<byte[]>() {
        @Override
        public void onResult(byte[] data) {
            showFlowerCode(data);
        }

        @Override
        public void onError(Throwable e) {
            codeLoaded = false;
            showToastResId(R.string.load_sore_flower_code_error);
        }

        void showFlowerCode(byte[] bytes) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) throw new IllegalArgumentException("QR image could not be decoded");
                binding.preview.ivFlowerCode.setImageBitmap(bitmap);
                codeLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                codeLoaded = false;
                showToastResId(R.string.load_sore_flower_code_error);
            }
        }
    };

    /**
     * With custom cloud enabled, this takes two requests: the first gets a code id from the map
     * fields, and the second loads the QR image for that id. Otherwise the share QR is fetched
     * directly by staff and product. Failing to get the code id only logs and shows a toast, so no
     * QR is requested.
     */
    private void loadFlowerCode() {
        if (settingManager.getCorporation().isOpenCustomCloud()) {
            Map map = new HashMap();
            map.put("type", 5);
            map.put("corpId", settingManager.getCorporation().corpId);
            map.put("staffId", staffManager.getStaffId());
            map.put("productId", product.productId);
            addSubscription(settingManager.loadCustomCodeId(map, new ResultCallback<FlowerCodeIdResp>() {
                @Override
                public void onResult(FlowerCodeIdResp resp) {
                    onFlowerCodeIdLoaded(resp);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.logThrowable(e);
                    showToastResId(R.string.get_flowercode_failed);
                }

                void onFlowerCodeIdLoaded(FlowerCodeIdResp resp) {
                    flowerCodeId = resp.codeId;
                    addSubscription(settingManager.loadQrCode(flowerCodeId, "", 0L, flowerCodeCallback));
                }
            }));
        } else {
            addSubscription(settingManager.getShareQrCode(staffManager.getStaffId(), product.productId, 0L,
                    "", flowerCodeCallback));
        }
    }

    /**
     * Used for every failure path; the preview is sized from the default bitmap's own ratio.
     */
    private void showDefaultImage() {
        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo);
        binding.ivImage.setImageBitmap(defaultBitmap);
        fitPreviewHeight(defaultBitmap);
        binding.pb.setVisibility(View.GONE);
    }

    /**
     * Blocks on Glide's file download, so it is run only from the IO scheduler. imageFile is
     * replaced only if the user has not switched images meanwhile. Any exception or a null file
     * gives false.
     */
    private Boolean loadImageFile() {
        try {
            String url = currentImageUrl;
            File file = Glide.with(this)
                    .asFile()
                    .load(FileManager.getUrl(url))
                    .submit()
                    .get();
            if (url.equals(currentImageUrl)) imageFile = file;
            return file != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void loadProductImage() {
        try {
            // Clearing imageLoaded blocks save and share until the preview for the new image is
            // shown.
            imageLoaded = false;
            binding.pb.setVisibility(View.VISIBLE);
            final String url = currentImageUrl;
            addSubscription(Observable.fromCallable(this::loadImageFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loaded -> {
                        if (url.equals(currentImageUrl)) onImageFileLoaded(loaded);
                    }, this::onImageLoadError));
        } catch (Exception e) {
            showDefaultImage();
        }
    }

    /**
     * On success it reads the file's dimensions, adjusts the main view to the body size, loads the
     * file there, and then sizes the preview.
     */
    private void onImageFileLoaded(Boolean loaded) {
        if (loaded) {
            //load success
            binding.pb.setVisibility(View.GONE);
            int[] size = BitmapUtils.getImageSize(imageFile.getAbsolutePath());
            ImageSizeUtils.adjustImageSize(size, binding.ivImage, bodyWidth, bodyHeight);
            GlideRequestsProvider.getGlideRequests(this).load(imageFile).into(binding.ivImage);
            fitPreviewFileHeight(imageFile, size);
        } else {
            showDefaultImage();
        }
    }

    private void fitPreviewHeight(Bitmap bitmap) {
        // Keeps the aspect ratio, and the multiply happens before the integer division: a
        // 300px-wide preview and an 800x600 bitmap give 300 * 600 / 800 = 225.
        int layoutHeight = binding.preview.ivProductImage.getMeasuredWidth() * bitmap.getHeight() / bitmap.getWidth();
        binding.preview.ivProductImage.post(() -> showPreview(layoutHeight, bitmap));
    }

    private void fitPreviewFileHeight(File file, int[] imageSize) {
        // As in fitPreviewHeight, index 1 is the height and index 0 is the width, so 300 * 600 /
        // 800 = 225 for an 800x600 file.
        int layoutHeight = binding.preview.ivProductImage.getMeasuredWidth() * imageSize[1] / imageSize[0];
        binding.preview.ivProductImage.post(() -> showPreviewFile(layoutHeight, file));
    }

    private void onImageLoadError(Throwable throwable) {
        showDefaultImage();
    }

    private void showPreview(int height, Bitmap bitmap) {
        if (binding != null) {
            View iv = binding.preview.ivProductImage;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = height;
            binding.preview.ivProductImage.setImageBitmap(bitmap);
        }
        // Set even without a binding; this is the only place, besides showPreviewFile, that
        // unlocks save and share.
        imageLoaded = true;
    }

    private void showPreviewFile(int height, File file) {
        if (binding != null) {
            View iv = binding.preview.ivProductImage;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = height;
            GlideRequestsProvider.getGlideRequests(this).load(file).into(binding.preview.ivProductImage);
        }
        imageLoaded = true;
    }

    private void onCustomClick() {
        // Needs WeChat installed. The current image is loaded at 500x400 as the thumbnail, and if
        // that fails the default share logo is sent instead and the target is cleared.
        if (!WeChatApi.getInstance().isWxInstalled()) {
            showToastResId(R.string.msg_wx_not_install);
            return;
        }
        RequestOptions requestOptions = RequestOptions.overrideOf(500, 400);
        imageTarget = ImageLoader2.getInstance().loadIntoTargetWithOptions(this, currentImageUrl, requestOptions, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                onBitmapLoaded(resource, transition);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_share_logo);
                sendProductToWeChat(defaultBitmap);

                ImageLoader2.getInstance().clearTargetAsync(ShareProductImageActivity.this, imageTarget);
            }

            void onBitmapLoaded(final Bitmap resource, Transition<? super Bitmap> transition) {
                sendProductToWeChat(resource);
            }
        });
    }

    /**
     * Captures the preview root as drawn, including the product image and QR code, and saves that
     * bitmap to the gallery.
     */
    private void onSaveLocalClick() {
        if (!imageLoaded) {
            showToastResId(R.string.share_product_image_error);
            return;
        }
        if (!codeLoaded) {
            showToastResId(R.string.load_sore_flower_code_error);
            return;
        }

        if (binding != null) {
            Bitmap bitmap = BitmapUtils.captureView(binding.preview.rootCode);
            FileUtil.saveBitmapToGallery(this, bitmap);
        }
    }

    private void onShareWeChatClick() {
        if (!imageLoaded) {
            showToastResId(R.string.share_product_image_error);
            return;
        }
        if (!codeLoaded) {
            showToastResId(R.string.load_sore_flower_code_error);
            return;
        }
        // The preview is captured on a worker thread and then handed back to the main thread,
        // where sendBitmapToWeChat dismisses this dialog before sharing.
        showLoadingDialog("");
        ThreadManager.getInstance().runOnWorker(this::shareQrBitmapToWeChat);
    }

    private void sendProductToWeChat(Bitmap thumbBitmap) {
        // On the custom cloud path, the share needs the code id and the mini-program id from the
        // cloud info, and cloud info errors are ignored. The other path shares the product id as a
        // page with type 2.
        if (settingManager.getCorporation().isOpenCustomCloud()) {
            //定制化模式 分享到小程序进行客户方代码分享
            if (TextUtils.isEmpty(flowerCodeId)) {
                //获取codeId失败
                return;
            }
            addSubscription(settingManager.loadCustomCloudInfo(new ResultCallback<CustomCloudInfo>() {
                @Override
                public void onResult(CustomCloudInfo cloudInfo) {
                    onCloudInfoLoaded(cloudInfo);
                }

                void onCloudInfoLoaded(CustomCloudInfo cloudInfo) {
                    String title = ProductUtils.buildProductFullName(product, true);
                    WeChatApi.getInstance().shareMiniProgram(flowerCodeId, cloudInfo.miniOriginalId, title, "", thumbBitmap);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } else {
            String title = ProductUtils.buildProductFullName(product, true);
            WeChatApi.getInstance().shareMiniProgramPage(String.valueOf(product.productId),
                    title,
                    "",
                    thumbBitmap,
                    2);
        }
    }

    private void sendBitmapToWeChat(Bitmap bitmap) {
        dismissDialog();
        WeChatApi.getInstance().shareWebpage("", "", bitmap, "",
                2002);
    }

    private void shareQrBitmapToWeChat() {
        final Bitmap bitmap = BitmapUtils.captureView(binding.preview.rootCode);
        ThreadManager.getInstance().runOnMain(() -> sendBitmapToWeChat(bitmap));
    }
}
