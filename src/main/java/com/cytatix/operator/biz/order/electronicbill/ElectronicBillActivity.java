/*
 * Shows an electronic bill image in a zoomable view and lets the user save it, share it, download
 * the order's bill as a PDF, or open the order in a WeChat mini program. The order and image URL
 * travel in the launch intent built by start and are read back in onPreInit. initData then calls
 * loadImage, which fetches the image file on an IO thread after a 300 ms delay and hands the
 * result to showImage on the main thread. Together, imageFile and imageLoadOk gate save and share:
 * a null file with the flag still true means loading, and a false flag means failure.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.databinding.ActivityElectronicBillBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DownloadFileUtil;
import com.cytatix.operator.utils.FileUtil;
import com.paifa.operator.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.base.ResultCallback;
import app.base.ThreadManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import io.reactivex.Observable;
import app.wechat.api.WeChatApi;

public class ElectronicBillActivity extends HiltInjectedActivity implements View.OnClickListener {

    @Inject
    OrderManager printService;
    @Inject
    UserSession accountManager;
    @Inject
    BasicDataManager cloudManager;

    /**
     * Image URL as resolved by FileManager.getUrl in onPreInit from the raw "bill_url" extra.
     */
    private String billUrl;
    /**
     * Null when start was given no order; initData then hides the PDF option, and the share-order
     * and mini-program paths skip their order-specific work.
     */
    private Order order;
    /**
     * Local file Glide downloads for billUrl; stays null until loadImageFile succeeds.
     */
    private File imageFile;
    /**
     * Starts true and is set false only on a load failure, so a null imageFile with this still
     * true is read as "still loading".
     */
    boolean imageLoadOk = true;

    /**
     * Error consumer of the loadImage stream; clearing the flag makes later save and share clicks
     * report failure instead of "loading".
     */
    private void showLoadError(Throwable throwable) {
        binding.tvTip.setVisibility(View.GONE);
        imageLoadOk = false;
        showToastResId(R.string.loading_img_fail);
    }

    /**
     * Opens a saved PDF: before Android 10 it fires an ACTION_VIEW intent with a URI and MIME type
     * from DownloadFileUtil; from Android 10 it hands the path to saveAndOpen instead.
     */
    private void openBillFile(String savePath) {
        File saveFile = new File(savePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 低于Android 10.0 直接打开pdf文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Lets the app that receives the intent read the URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri pdfUri = DownloadFileUtil.INSTANCE.getFileUri(hostActivity, saveFile);
            String contentType = DownloadFileUtil.INSTANCE.getMimeType(saveFile.getName());
            intent.setDataAndType(pdfUri, contentType);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Logger.logThrowable(ex);
            }
        } else {
            // Android 10.0 及以上保存并打开pdf文件
            DownloadFileUtil.INSTANCE.saveAndOpen(this, savePath, saveFile.getName(), true);
        }

    }

    /**
     * Requests the order's bill as base64 data, writes it to data/pdf/<orderNum>.pdf on a worker
     * thread, then returns to the main thread to close the dialog and open the file.
     */
    private void downloadAndSavePdf() {
        showLoadingDialog("");
        addSubscription(printService.fetchElectronicBillPdf(order.orderId, new ResultCallback<WebPrintBase64Res>() {
            @Override
            public void onResult(WebPrintBase64Res result) {
                onPdfResponse(result);
            }

            public void onPdfResponse(WebPrintBase64Res webPrintBase64Res) {
                if (webPrintBase64Res != null && webPrintBase64Res.data != null) {
                    // Decoding and writing happen off the main thread; the result is posted back
                    // with runOnMain because dismissing the dialog and starting a viewer are UI
                    // work.
                    ThreadManager.getInstance().runOnWorker(() -> savePdfAndNotify(webPrintBase64Res));
                } else {
                    // No data in the response: the dialog is closed and nothing is saved or
                    // opened.
                    dismissDialog();
                }
            }

            private void savePdfAndNotify(WebPrintBase64Res webPrintBase64Res) {
                // The path depends only on the order number, so order number 1001 always maps to
                // ".../data/pdf/1001.pdf" and repeat downloads reuse that path.
                String savePath = FileUtil.getOrCreateSubDir("data/pdf") + "/" + order.orderNum + ".pdf";
                FileUtil.base64ToFile(webPrintBase64Res.data, savePath);

                // 通知成功
                ThreadManager.getInstance().runOnMain(() -> onBillPdfSaved(savePath));
            }

            private void onBillPdfSaved(String savePath) {
                dismissDialog();
                openBillFile(savePath);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    /**
     * With cloud ERP but no custom cloud, the share-order view is bound to the order; otherwise
     * the downloaded image is shared behind the same loading and failure checks as the save
     * button.
     */
    private void shareBill() {
        // 有云ERP账号、但不包含私有云
        if (cloudManager.getCorporation().isHasCloud() && !cloudManager.getCorporation().isOpenCustomCloud()) {
            if (order != null) {
                binding.viewShareOrder.bind(order,"","");
            }
        }
        // 开通了私有云，或者没有开通云ERP，就分享图片
        else {
            if (imageFile == null && imageLoadOk) {
                showToastResId(R.string.loading_img);
                return;
            }
            if (!imageLoadOk) {
                showToastResId(R.string.loading_img_fail);
                return;
            }
            shareImage();
        }
    }

    /**
     * Reached from shareBill only once imageFile is set; decodes the whole file to a bitmap and
     * passes it to WeChatApi.shareWebpage with the fixed arguments below.
     */
    private void shareImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
    }

    /**
     * Loads custom cloud info, then opens the order detail in the mini program named by its
     * miniOriginalId together with the corporation id and order id; nothing opens if the info or
     * order is null.
     */
    private void openMiniProgram() {
        showLoadingDialog("");
        addSubscription(cloudManager.loadCustomCloudInfo(new ResultCallback<CustomCloudInfo>() {
            @Override
            public void onResult(CustomCloudInfo result) {
                onCustomCloudInfo(result);
            }

            public void onCustomCloudInfo(CustomCloudInfo customCloudInfo) {
                dismissDialog();
                if (customCloudInfo != null && order != null) {
                    WeChatApi.getInstance().openOrderDetail(customCloudInfo.miniOriginalId, cloudManager.getCorporation().corpId, order.orderId);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    /**
     * The order is carried as a serialized byte array, which onPreInit deserializes, and is left
     * out when null so the screen runs without order-specific actions.
     */
    public static void start(Context context, Order order, String billUrl) {
        Intent intent = new Intent(context, ElectronicBillActivity.class);
        if (order != null) {
            intent.putExtra("order", SerializeUtils.serialize(order));
        }
        intent.putExtra("bill_url", billUrl);
        context.startActivity(intent);
    }

    /**
     * Runs on the IO scheduler and blocks on Glide's submit().get() until the image is cached as a
     * file; exceptions are logged and turned into false, so download failures reach showImage
     * rather than showLoadError.
     */
    private Boolean loadImageFile() {
        try {
            imageFile = Glide.with(this).asFile().load(billUrl).submit().get();
            return imageFile != null;
        } catch (Exception e) {
            Logger.info("ElectronicBillActivity","fail");
            Logger.logThrowable(e);
            return false;
        }
    }

    private void showImage(Boolean loaded) {
        binding.tvTip.setVisibility(View.GONE);
        if (loaded) {
            // size[1] is compared with the view height, so it is taken as the image height.
            int[] size = BitmapUtils.getImageSize(imageFile.getAbsolutePath());
            // Example: an image 3000 px tall in an 1800 px tall view uses SCALE_TYPE_START; one
            // 1000 px tall keeps the view's default scale type.
            if (size[1] > binding.ivImg.getHeight()) {
                // 图片太长，采用先缩放，然后向上对齐方式
                binding.ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
            }
            binding.ivImg.setImage(ImageSource.uri(imageFile.getAbsolutePath()));
        } else {
            // Same failure state that showLoadError sets, so save and share report the failure.
            imageLoadOk = false;
            showToastResId(R.string.loading_img_fail);
        }
    }

    /**
     * onClick calls this only after confirming imageFile is set.
     */
    public void saveImage() {
        FileUtil.saveImageFile(hostActivity, imageFile);
    }

    /**
     * Clears the view's reference to the anonymous listener, which holds this activity, before the
     * base class releases.
     */
    @Override
    protected void onRelease() {
        // Guards against release running when no binding exists.
        if(binding!=null){
            binding.ivImg.setOnImageEventListener(null);
        }
        super.onRelease();
    }

    @Override
    protected void onPreInit() {
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        billUrl = getIntent().getStringExtra("bill_url");
        billUrl = FileManager.getUrl(billUrl);
    }

    @Override
    protected void onPostInit() {
        // All four action views route to onClick, which dispatches by view id.
        setClickListeners(this, binding.viewSave, binding.viewShare,
                binding.viewMiniProgram, binding.viewSavePdf);
    }

    @Override
    protected void initData() {
        // PDF download needs an order id, so the option is hidden without an order.
        binding.groupSavePdf.setVisibility((order == null) ? View.GONE : View.VISIBLE);
        // The listener only logs view errors and never touches imageLoadOk, so save and share
        // depend solely on the Glide download.
        binding.ivImg.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {
                Logger.info("onPreviewLoadError","fail");
                Logger.logThrowable(e);
            }

            @Override
            public void onImageLoadError(Exception e) {
                Logger.info("onImageLoadError","fail");
                Logger.logThrowable(e);
            }

            @Override
            public void onTileLoadError(Exception e) {
                Logger.info("onTileLoadError","fail");
                Logger.logThrowable(e);
            }

            @Override
            public void onPreviewReleased() {

            }
        });
        // 加载图片
        loadImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_save_pdf:
                downloadAndSavePdf();
                break;
            case R.id.view_save:
                // Same loading-then-failure gate as in shareBill.
                if (imageFile == null && imageLoadOk) {
                    showToastResId(R.string.loading_img);
                    return;
                }
                if (!imageLoadOk) {
                    showToastResId(R.string.loading_img_fail);
                    return;
                }
                saveImage();
                break;
            case R.id.view_share:
                shareBill();
                break;
            case R.id.view_mini_program:
                openMiniProgram();
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivityElectronicBillBinding createBinding() {
        return ActivityElectronicBillBinding.inflate(getLayoutInflater());
    }

    /**
     * Wraps loadImageFile in an Observable delayed 300 ms, subscribed on IO and observed on the
     * main thread, registered through addSubscription; the try catches only errors raised while
     * building and subscribing, not load errors.
     */
    public void loadImage() {
        try {
            addSubscription(Observable.fromCallable(this::loadImageFile)
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showImage, this::showLoadError));
        } catch (Exception e) {
            Logger.info("ElectronicBillActivity","fail");
            Logger.logThrowable(e);
        }
    }
}
