/*
 * Fetches a server-rendered image of an order printed with a chosen template, shows it in a
 * zoomable image view, then saves it and opens it in a web page. requestPreview sends staff, corp,
 * order, template and language to the print manager. On success showPreview decodes the base64
 * image, adjusts its scale and schedules saveScreenshot on a worker thread 500 ms later.
 * saveScreenshot writes the file and hands back to the main thread to open the page. A request
 * error closes the screen.
 */
package com.cytatix.operator.biz.print.template;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityNewPreviewTemplateBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;
import logging.Logger;

import javax.inject.Inject;

@Deprecated
public class PreviewTemplateNewActivity extends PreviewTemplateNewBaseActivity {
    @Inject
    UserSession sessionManager;
    @Inject
    ReceiptManager printManager;

    private void requestPreview() {
        showLoadingDialog(R.string.loading);
        WebPrinter webPrinter = new WebPrinter();
        // The staff id comes from the UserSession singleton, while the corp id comes from the
        // injected session.
        webPrinter.staffId = UserSession.getInstance().getStaffId();
        webPrinter.corpId = sessionManager.getSessionExt().getCorpId();
        // A missing order or template id defaults to 0 and is still sent.
        webPrinter.orderId = getIntent().getLongExtra("order_id", 0);
        webPrinter.templateId = getIntent().getLongExtra("template_id", 0);
        webPrinter.language = LocaleUtils.getLocaleCode();
        webPrinter.printer = "app_screenshots";
        addSubscription(printManager.getOrderPic(webPrinter, new ResultCallback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res webPrintBase64Res) {
                showPreview(webPrintBase64Res);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                finish();
            }
        }));
    }

    public void showPreview(WebPrintBase64Res res) {
        dismissDialog();
        Bitmap bitmap = FileUtil.decodeBase64Bitmap(res.data);
        if (bitmap.getHeight() > binding.ivImg.getHeight()) {
            binding.ivImg.setMinimumScaleType(4);
        }
        binding.ivImg.setImage(ImageSource.bitmap(bitmap));

        // For media size 0 the image is zoomed to scale 2 and centred on new PointF(), which is
        // the point (0, 0).
        if (PrintSettingHelper.getInstance().getMediaSize() == 0) {
            binding.ivImg.setScaleAndCenter(2, new PointF());
        }

        // Saving runs off the main thread after 500 ms and works on the same bitmap that is shown.
        ThreadManager.getInstance().runOnWorkerDelayed(() -> saveScreenshot(bitmap), 500);
    }

    private void openPreviewPage(boolean isSaveSuccess, String screenshotPath) {
        // A failed save opens nothing and leaves the preview as it is.
        if (isSaveSuccess) {
            KpWebViewActivity.startWithLoadImage(this, "file://" + screenshotPath,
                    getString(R.string.print_preview), true, true, true);
        }
    }

    private void saveScreenshot(Bitmap bitmap) {
        boolean isSaveSuccess = false;
        String screenshotPath = "";
        try {
            // The file name is fixed, so each preview overwrites the previous file.
            screenshotPath = FileUtil.getOrCreateSubDir("data/print") + "/" + "previewTemplate" + ".jpg";
            Bitmap bImage = bitmap;
            FileUtil.saveBitmapToPng(screenshotPath, bImage, false);
            isSaveSuccess = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // Copied into effectively final locals so the main-thread lambda can capture them.
        boolean isSaveSuccessFinal = isSaveSuccess;
        String screenshotPathFinal = screenshotPath;
        ThreadManager.getInstance().runOnMain(() -> openPreviewPage(isSaveSuccessFinal, screenshotPathFinal));
    }


    @Override
    protected void initData() {
        requestPreview();
    }

    @Override
    protected ActivityNewPreviewTemplateBinding createBinding() {
        return ActivityNewPreviewTemplateBinding.inflate(getLayoutInflater());
    }
}
