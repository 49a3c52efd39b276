/*
 * Runs the barcode and QR scanning screen, fed by the live camera or by a picked gallery image.
 * The "qrcode_type" extra picks the hint text, whether results come back through the capture
 * manager's callback, and the presenter's scan mode. Gallery images are decoded on a dedicated
 * HandlerThread by ZXing and then ZBar. Decoded text is posted to the main thread, where
 * handleScannedText routes it to a joint-mall lookup, a product-id lookup or a barcode lookup. The
 * presenter reports back through the public methods here, and most failure paths call
 * restartCapture to resume scanning.
 */
package com.cytatix.operator.common.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.imagepicker.ImagePicker;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.databinding.ActivityScanBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import net.sourceforge.zbar.Symbol;

import com.permissionx.guolindev.PermissionX;

import app.base.ThreadManager;

/**
 * 扫码界面
 */
public class QRCodeActivity extends InjectedMvpBindingActivity implements QRCodeCaptureManager.ScanResultCallback, View.OnClickListener {

    @Inject
    AppManager productManager;
    /**
     * Created lazily in decodeBitmapCode, only when both ZXing passes on a picked image fail.
     */
    private ZbarScanner.BitmapDecoder zbarReader;
    /**
     * Injected before onCreate, so createPresenter can return it to the MVP base.
     */
    @Inject
    QRCodePresenter presenter;

    private QRCodeCaptureManager captureManager;
    /**
     * Comes from the "qrcode_type" extra and defaults to 1. Values 2, 35, 36, 61 and 74 change the
     * hint, the callback wiring, the scan mode or the routing.
     */
    private int qrcodeType;
    /**
     * Defaults to 1 and becomes 2 for type 36 or 7 for type 61. It is passed to the presenter and
     * to ProductUtils, and it picks sale or stock order placing.
     */
    private int scanMode = 1;
    /**
     * True while the label offers to turn the torch on, as it does at the start; toggleTorch
     * flips the flag, the torch and the label together.
     */
    private boolean torchOn = true;
    /**
     * True for types 35, 36 and 61. Picked-image results are then routed like camera results
     * instead of being returned to the caller.
     */
    private boolean resultToCaller = false;

    /**
     * Posts to decodeThread's looper. Camera results from the capture manager and picked-image
     * decoding both run there, not on the main thread.
     */
    private Handler decodeHandler;
    private HandlerThread decodeThread;

    @Override
    protected ActivityScanBinding createBinding() {
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected QRCodePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, ((ActivityScanBinding) binding).btnBack, ((ActivityScanBinding) binding).tvGallery,
                ((ActivityScanBinding) binding).tvTorch);
    }

    @Override
    protected void initData() {
        setStatusBarStyle(false, R.color.transparent, 0.0F);
        getImmersionBar().fitsSystemWindows(false).init();


        int statusBarHeight = ScreenUtils2.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityScanBinding) binding).rlTop.getLayoutParams();
        // The immersion bar no longer fits system windows, so the top bar is pushed down by the
        // status-bar height to stay visible.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);

        //使用单独的线程来处理解码任务
        decodeThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        decodeHandler = new Handler(decodeThread.getLooper());
        captureManager = new QRCodeCaptureManager(this, decodeHandler, ((ActivityScanBinding) binding).viewfinderView);
        // Saved state is not passed in, so the capture manager always starts fresh from the
        // intent.
        captureManager.initializeFromIntent(getIntent(), null);

        qrcodeType = getIntent().getIntExtra("qrcode_type", 1);
        // For example, type 36 sets resultToCaller, installs the callback and sets scanMode to 2;
        // type 2 only changes the hint text.
        if (qrcodeType == 2) {
            ((ActivityScanBinding) binding).tvHint.setText(R.string.scan_paymen_code_or_friend_qrcode);
        } else if (qrcodeType == 35 || qrcodeType == 36 || qrcodeType == 61) {
            resultToCaller = true;
            captureManager.setResultCallback(this);
            if (qrcodeType == 36) {
                scanMode = 2;
            } else if (qrcodeType == 61) {
                scanMode = 7;
            }
        } else if (qrcodeType == 74) {
            // Type 74 gets the callback but keeps resultToCaller false and scanMode 1; its routing
            // is special-cased in handleScannedText and processPickedImage.
            captureManager.setResultCallback(this);
        }
        presenter.setScanMode(scanMode);
    }


    @Override
    public void onScanResult(Result rawResult) {
        // Runs on the decode thread; dispatchDecodedCode moves the text to the main thread.
        if (rawResult != null) {
            String displayContents = rawResult.toString();
            dispatchDecodedCode(displayContents);
        } else {
            showToastResId(R.string.parse_failure);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data with result code 1004 is handled; request code 1 carries
        // the picked media list.
        if (data == null || resultCode != 1004) {
            return;
        }
        if (requestCode == 1) {
            ArrayList<MediaItem> imageItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            if (imageItems != null && imageItems.size() > 0) {
                File imageFile;
                MediaItem imageItem = imageItems.get(0);
                // When a is empty, the file is built directly from the path in c; otherwise a is
                // copied into the cache through FileUtil.copyMediaToCache.
                if (TextUtils.isEmpty(imageItem.a)) {
                    imageFile = new File(imageItem.c);
                } else {
                    imageFile = FileUtil.copyMediaToCache(imageItem.a);
                }
                showLoadingDialog(R.string.is_identify);
                // Decoding is slow, so it runs on the decode thread; processPickedImage dismisses
                // the loading dialog when it finishes.
                decodeHandler.post(() -> processPickedImage(imageFile));
            } else {
                showToastResId(R.string.add_product_image_error3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_gallery) {
            FileUtil.isExternalStorageMounted();
            // 打开相册，需要权限
            PermissionX.init(this)
                    .permissions(PermissionConfig.storagePermissions())
                    .request((granted, permissions, shouldShowRequestPermissionRationalePermissions) ->
                            onGalleryPermissionResult(granted, permissions, shouldShowRequestPermissionRationalePermissions));
        } else if (id == R.id.tv_torch) {
            toggleTorch();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewfinder sees the key first; only keys it does not consume reach the default
        // handling.
        return ((ActivityScanBinding) binding).viewfinderView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // decode() must run before onResume so that, in callback mode, a fresh single-shot decode
        // is armed each time the screen returns.
        captureManager.decode();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager add its own state to the bundle.
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * For type 61, matchStatus 0 shows a toast and resumes scanning, 1 opens
     * ComboProductQtyActivity with the product id, and any other value vibrates and opens
     * ScanCodeProductActivity with module 7. Every other type hands the match to ProductUtils with
     * the current scan mode, which then reports to onPriceRefreshed.
     */
    public void onProductMatched(ProductExtend productExtend, String barcode) {
        if (qrcodeType == 61) {
            int matchStatus = productExtend.matchStatus;
            if (matchStatus == 0) {
                showToastResId(R.string.no_about_product);
                restartCapture();
            } else if (matchStatus == 1) {
                Intent intent = new Intent(this, ComboProductQtyActivity.class);
                intent.putExtra("barcode", barcode);
                intent.putExtra("product_id", productExtend.product.productId);
                startActivity(intent);
                finish();
            } else {
                AppUtils.vibrate(this);
                Intent intent = new Intent(this, ScanCodeProductActivity.class);
                intent.putExtra("module", 7);
                intent.putExtra("barcode", barcode);
                startActivity(intent);
                finish();
            }
        } else {
            ProductUtils.handleScanMatch(this, productExtend, barcode, scanMode, (cancel, end, addQty, product) ->
                    onPriceRefreshed(cancel, end, addQty, product));
        }
    }

    public void onSaveSucceeded() {
        showToastResId(R.string.save_succeed);
        restartCapture();
    }

    public void showNoJointMallCode() {
        showToastResId(R.string.no_joint_mall_code);
        restartCapture();
    }

    public void resetCaptureManager() {
        restartCapture();
    }

    public void openJointMall(CustomerUnionSupplierScanQrCodeResp resp) {
        JointMallActivity.launchJointMallRecruit(this, resp);
        finish();
    }

    @Override
    protected void onRelease() {
        // Both objects are created in initData; the null checks keep release from failing if
        // initData never ran.
        if (captureManager != null) {
            captureManager.onDestroy();
        }
        if (decodeThread != null) {
            // quit() stops the looper and drops any image decode that was still queued.
            decodeThread.quit();
        }
        super.onRelease();
    }

    public void showErrorAndReset(int resId) {
        // Passing 0 resumes scanning without a toast.
        if (resId != 0) {
            showToastResId(resId);
        }
        restartCapture();
    }

    public void openProductOrder(ProductExtend productExtend) {
        // With no product, the screen stays paused on a toast; scanning is not restarted here.
        if (productExtend == null || productExtend.product == null) {
            showToastResId(R.string.not_found_product);
            return;
        }

        SaleOrderData saleProductData = productExtend.saleProduct;
        if (saleProductData != null) {
            saleProductData.getTotalQty();
        }
        // Scan mode 1 opens sale order placing; modes 2 and 7 open stock order placing.
        if (scanMode == 1) {
            OrderPlacingActivity.launchSimple(hostActivity, productExtend, 0, 0, -1L, null, null);
        } else {
            StockOrderPlacingActivity.launch(hostActivity, productExtend, 0, 0, null);
        }
    }

    /**
     * 开启/关闭闪光灯
     */
    protected void toggleTorch() {
        if (torchOn) {
            torchOn = false;
            ((ActivityScanBinding) binding).viewfinderView.setTorchOn();
            ((ActivityScanBinding) binding).tvTorch.setText(R.string.btn_torch_off);
        } else {
            torchOn = true;
            ((ActivityScanBinding) binding).viewfinderView.setTorchOff();
            ((ActivityScanBinding) binding).tvTorch.setText(R.string.btn_torch_on);
        }
    }

    /**
     * Uses the same decode-then-resume order as onResume, re-arming single-shot decoding after a
     * handled result.
     */
    public void restartCapture() {
        if (captureManager != null) {
            captureManager.decode();
            captureManager.onResume();
        }
    }

    /**
     * Tries three passes and stops at the first success. First comes ZXing on the RGB pixels of a
     * downsampled bitmap, with UTF-8 and TRY_HARDER hints. Next is ZXing on a horizontally
     * mirrored YUV copy, with no hints. Last is ZBar on the full-size image read from disk.
     * Returns null if the file is null, the sampled bitmap cannot be decoded, or every pass fails.
     */
    protected Result decodeImageFile(File imageFile) {
        if (imageFile == null) {
            return null;
        }
        MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, "true");

        Result result = null;
        // The requested bounds of 1080 by 1920 keep the pixel array below small.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, Uri.fromFile(imageFile), 1080, 1920);
        if (bitmap == null) {
            return null;
        }
        //方法一
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1080×1920 bitmap needs 2,073,600 ints, about 8.3 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            Logger.logThrowable(e);

            //方法二
            byte[] yuv = BitmapUtils.bitmapToYuv(bitmap);
            // reverseHorizontal is true, so this pass reads the image mirrored and can recover a
            // code the first pass missed.
            PlanarYUVLuminanceSource source2 = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, true);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source2));
            try {
                result = reader.decode(binaryBitmap);
            } catch (NotFoundException e1) {
                Logger.logThrowable(e1);
            }
        }
        if (result == null) {
            // This pass decodes the original file without sampling. Any exception in
            // decodeBitmapCode, including one from a null bitmap, yields a null result.
            Bitmap bitmap2 = BitmapFactory.decodeFile(imageFile.getPath());
            result = decodeBitmapCode(bitmap2);
        }
        return result;
    }

    private void processPickedImage(File imageFile) {
        Result result = decodeImageFile(imageFile);
        if (result == null) {
            showToastResId(R.string.image_code_error);
        } else {
            // Callback-mode types and type 74 go through handleScannedText. Other types return the
            // text to the caller with result code 102030 after fixChineseEncoding, then close.
            if (resultToCaller || qrcodeType == 74) {
                dispatchDecodedCode(result.toString());
            } else {
                Intent data = new Intent();
                data.putExtra(ScanHelper.EXTRA_SCAN_RESULT, fixChineseEncoding(result.toString()));
                setResult(102030, data);
                finish();
            }
        }
        dismissDialog();
    }

    private void onGalleryPermissionResult(boolean granted, List grantedPermissions, List deniedPermissions) {
        if (!granted) {
            showToastResId(R.string.external_storage_error);
            return;
        }
        // Limits the picker to one image, with no cropping and no camera tile.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setShowCamera(false);
        ImagePicker.getInstance().start(QRCodeActivity.this, false);
    }

    private void handleScannedText(String raw) {
        if (TextUtils.isEmpty(raw)) {
            showToastResId(R.string.parse_failure);
            return;
        }
        // Scanning stays paused while the presenter lookup runs; the presenter's callbacks resume
        // it through restartCapture.
        captureManager.onPause();
        if (qrcodeType == 74) {
            presenter.queryJointMall(raw);
            return;
        }
        Uri uri = Uri.parse(raw);
        if (uri.getScheme() != null && uri.getScheme().equals("https") &&
                ("vendor.example".equals(uri.getHost()) || "api.cloud-vendor.example".equals(uri.getHost()))) {
            String productId = uri.getQueryParameter("productId");
            if (TextUtils.isEmpty(productId)) {
                productId = uri.getQueryParameter("item_id");
            }
            if (!TextUtils.isEmpty(productId)) {
                presenter.queryProductById(NumberUtils.parseLong(productId));
                return;
            }
        }
        presenter.queryBarcode(raw);
    }

    private void addScannedProductToCart(ProductExtend source, ProductExtend updated, Product.Unit.Price price, double addQty) {
        presenter.addProduct(source);
    }

    /**
     * When not cancelled, mode 1 refreshes the best price before adding to the cart, mode 2 adds a
     * stock product, and other modes do nothing here. When cancelled, a toast shows only if addQty
     * is non-zero, and scanning then resumes.
     */
    private void onPriceRefreshed(boolean cancel, boolean end, double addQty, ProductExtend productExtend) {
        if (!cancel) {
            switch (scanMode) {
                case 1:
                    Logger.info("pfdev-QrCode", "扫码后添加到出货车前先刷新价格");
                    ProductUtils.applyBestPrice(true, productExtend, addQty, null, null, null, -1.0, (productExtend1, unitPrice, addNumber) -> {
                        addScannedProductToCart(productExtend, productExtend1, unitPrice, addNumber);
                    });
                    break;
                case 2:
                    presenter.addStockProduct(productExtend);
                    break;
            }
        } else {
            if (addQty != 0) {
                showToastResId(R.string.save_failure);
            }
            //如果是无效结果则回到扫描结界面
            if (captureManager != null) {
                captureManager.decode();
                captureManager.onResume();
            }
        }
    }

    /**
     * 中文编码
     *
     * @param text 需要转码的文字
     * @return 转码后的文字
     */
    private String fixChineseEncoding(String text) {
        // Stays empty if an encoding is unsupported.
        String result = "";
        try {
            // Example: text whose characters all fit ISO-8859-1 is turned back into its raw bytes
            // and re-read as GB2312. Text holding any character outside that range, such as
            // already-correct Chinese, is returned unchanged.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(text)) {
                //如果ISO-8859-1编码能表示text
                byte[] record = text.getBytes("ISO-8859-1");
                result = new String(record, "GB2312");
            } else {
                //如果text无法被ISO-8859-1的编码表示
                result = text;
            }
        } catch (UnsupportedEncodingException e) {
            Logger.logThrowable(e);
        }
        return result;
    }

    private Result decodeBitmapCode(Bitmap bitmap) {
        Result ret = null;
        try {
            if (zbarReader == null) {
                zbarReader = new ZbarScanner.BitmapDecoder();
            }
            Symbol symbol = zbarReader.decode(bitmap);
            if (symbol != null) {
                // ZBar's raw bytes are read as UTF-8, and empty text counts as no result.
                String result = new String(symbol.getDataBytes(), StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(result)) {
                    ret = new Result(result, null, null, ZbarScanner.toBarcodeFormat(symbol.getType()));
                    return ret;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether decoding succeeded, failed or threw: on Android Q and later, the image
            // cache directory is emptied after every ZBar attempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtil.deleteFile(FileUtil.getImageCacheDir(), false);
            }
        }
        return ret;
    }

    /**
     * 处理解码使用
     *
     * @param value 解码后的数据
     */
    private void dispatchDecodedCode(final String value) {
        // Results arrive on the decode thread, but handleScannedText drives the capture manager
        // and presenter, so it is posted to the main thread.
        ThreadManager.getInstance().runOnMain(() -> handleScannedText(value));
    }

}
