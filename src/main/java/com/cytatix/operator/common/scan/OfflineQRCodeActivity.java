/*
 * Scans codes for offline order placing, either from the live camera or from one image picked from
 * the gallery. Camera results and gallery decodes both go through postScanResult to
 * handleScannedText on the main thread. That method pauses the capture manager, then either opens
 * order placing for a product id found in a matching https link, or looks the text up as a product
 * key. The lookup reports to ProductLookupCallback, ProductUtils.handleScanResult decides what to
 * add, and the cart save reports to SaveCartCallback; a lookup error and either save outcome call
 * resumeScanning to restart the camera. Gallery images are decoded on the same HandlerThread,
 * trying ZXing on RGB pixels, then ZXing on YUV data, then ZBar.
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

import app.base.ThreadManager;

import com.lzy.imagepicker.ImagePicker;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.databinding.ActivityScanBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import logging.Logger;

import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.zbar.Symbol;

public class OfflineQRCodeActivity extends InjectedBindingActivity<ActivityScanBinding> implements QRCodeCaptureManager.ScanResultCallback,
        View.OnClickListener {
    private QRCodeCaptureManager captureManager;
    /**
     * Created lazily on the first ZBar fallback and reused for later gallery decodes.
     */
    private ZbarScanner.BitmapDecoder zbarReader;
    private HandlerThread decodeThread;
    /**
     * Bound to decodeThread's looper and shared with the capture manager; gallery decodes posted
     * to it run one at a time on that single thread.
     */
    private Handler handler;
    /**
     * True means the light is off, so the first toggle turns it on.
     */
    private boolean torchOff = true;
    /**
     * Used to find a product's stored extended data and to save the cart entry.
     */
    @Inject
    OfflineManager2 offlineProductManager;
    /**
     * Used both for the local id lookup behind links and for the keyed product search.
     */
    @Inject
    OfflineProductManager productRepository;

    @Override
    protected ActivityScanBinding createBinding() {
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.btnBack, binding.tvGallery, binding.tvTorch);
    }

    @Override
    protected void initData() {
        setStatusBarStyle(false, R.color.transparent, 0);
        getImmersionBar()
                .fitsSystemWindows(false)
                .init();
        int statusBarH = ScreenUtils2.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.setMargins(0, statusBarH, 0, 0);

        decodeThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(decodeThread.getLooper());

        captureManager = new QRCodeCaptureManager(this, handler, binding.viewfinderView);
        captureManager.initializeFromIntent(getIntent(), null);
        captureManager.setResultCallback(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with request code 1 and result code 1004 is handled; anything else,
        // including a result with no data, is ignored.
        if (data == null || resultCode != 1004 || requestCode != 1) {
            return;
        }
        // The picker returns its selection as a serialized list under extra_result_items, and only
        // the first item is used.
        ArrayList<MediaItem> images =
                (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
        if (images == null || images.size() <= 0) {
            showToastResId(R.string.add_product_image_error3);
            return;
        }
        MediaItem item = images.get(0);
        File file;
        // A non-empty item.a is copied into the cache through FileUtil.copyMediaToCache; otherwise
        // a File is built from item.c.
        if (!TextUtils.isEmpty(item.a)) {
            file = FileUtil.copyMediaToCache(item.a);
        } else {
            file = new File(item.c);
        }
        showLoadingDialog(R.string.is_identify);
        // Decoding is posted to the decode thread so the bitmap work stays off the main thread;
        // decodeImageFile dismisses the loading dialog when it finishes.
        handler.post(() -> decodeImageFile(file));
    }

    private void decodeImageFile(File file) {
        Result result = decodeFile(file);
        // A null result shows image_code_error, while a found code takes the same postScanResult
        // path as a camera scan; the dialog is dismissed in both cases.
        if (result == null) {
            showToastResId(R.string.image_code_error);
        } else {
            postScanResult(result.toString());
        }
        dismissDialog();
    }

    /**
     * Returns null for a null file or a bitmap that cannot be loaded; otherwise returns the first
     * of three decoders that succeeds, or null when all of them fail.
     */
    protected Result decodeFile(File file) {
        if (file == null){
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        // TRY_HARDER makes ZXing spend more time looking for a code.
        hints.put(DecodeHintType.TRY_HARDER, "true");

        Bitmap scanBitmap = BitmapUtils.decodeSampledBitmap(this, Uri.fromFile(file), 1080, 1920);
        if (scanBitmap == null) {
            return null;
        }
        int width = scanBitmap.getWidth();
        int height = scanBitmap.getHeight();
        // The pixel array holds width * height ints, so the sampled bitmap size bounds its memory;
        // for example, 1080 by 1920 gives 2,073,600 ints.
        int[] pixels = new int[width * height];
        scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // 新建一个RGBLuminanceSource对象
        RGBLuminanceSource source = new RGBLuminanceSource( width, height, pixels);
        // 将图片转换成二进制图片
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();// 初始化解析对象
        Result result = null;
        try {
            // A NotFoundException here does not end decoding; it falls through to the YUV attempt.
            result = reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            Logger.logThrowable(e);
            // 未找到时，改用YUV数据再解析一次
            byte[] data = BitmapUtils.bitmapToYuv(scanBitmap);
            // The YUV source covers the whole frame from left 0 and top 0, and the true flag asks
            // ZXing to mirror it horizontally.
            PlanarYUVLuminanceSource yuvSource =  new PlanarYUVLuminanceSource(data, width,
                    height,0,0, width, height, true);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(yuvSource));
            try {
                result = reader.decode(bitmap1);
            } catch (NotFoundException e1) {
                Logger.logThrowable(e1);
            }
        }
        if (result == null) {
            // ZBar gets a full-size bitmap loaded straight from the file, not the sampled one used
            // above.
            result = decodeBitmapWithZbar(BitmapFactory.decodeFile(file.getPath()));
        }
        return result;
    }

    private Result decodeBitmapWithZbar(Bitmap bitmap) {
        Result result = null;
        try {
            if (zbarReader == null){
                zbarReader = new ZbarScanner.BitmapDecoder();
            }
            Symbol symbol = zbarReader.decode(bitmap);
            if (symbol != null) {
                // The symbol's bytes are read as UTF-8, and empty text produces no Result.
                String decodeText = new String(symbol.getDataBytes(), StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(decodeText)) {
                    // The Result carries no raw bytes or result points, only the text and the
                    // format mapped from the ZBar symbol type.
                    result = new Result(decodeText, null, null, ZbarScanner.toBarcodeFormat(symbol.getType()));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether decoding succeeded or threw; on API 29 and later the image cache
            // directory is cleared after each ZBar attempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtil.deleteFile(FileUtil.getImageCacheDir(),false);
            }
        }

        return result;
    }

    private void onStoragePermissionResult(boolean state, List granted, List denied) {
        if (state) {
            // The picker is limited to one image and its camera entry is hidden.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setShowCamera(false);
            ImagePicker.getInstance().start(this, false);
        } else {
            showToastResId(R.string.external_storage_error);
        }
    }

    private void postScanResult(String result) {
        ThreadManager.getInstance().runOnMain(() -> handleScannedText(result));
    }

    /**
     * Runs on the main thread after the same captureManager.onPause() call that onPause makes. Text with
     * a URI scheme is matched against the link rule. Any other text starts an asynchronous product
     * lookup.
     */
    private void handleScannedText(String result) {
        if (!TextUtils.isEmpty(result)) {
            // The capture manager is paused before the text is handled; the link branch restarts
            // it right away, and the key lookup branch leaves the restart to the callbacks.
            captureManager.onPause();
            Uri uri = Uri.parse(result);
            // Any text with a scheme takes this branch, but only https links to the two listed
            // hosts are searched for a product id; any other scheme just restarts the scanner.
            if (uri.getScheme() != null) {
                if (uri.getScheme().equals("https") && ("vendor.example".equals(uri.getHost()) || "api.vendor.example".equals(uri.getHost()))) {
                    // productId is read first, and item_id only when productId is missing or
                    // empty; for example, a link with only item_id=42 looks up product 42.
                    String productId = uri.getQueryParameter("productId");
                    if (TextUtils.isEmpty(productId)) {
                        productId = uri.getQueryParameter("item_id");
                    }
                    if (!TextUtils.isEmpty(productId)) {
                        // The product must exist in productRepository before order placing opens,
                        // and its id is passed on as the product_id extra.
                        Product product = productRepository.getProductById(productId);
                        if (product != null) {
                            Intent intent = new Intent(this, OfflineOrderPlacingActivity.class);
                            intent.putExtra("product_id", productId);
                            startActivity(intent);
                            finish();
                        } else {
                            showToastResId(R.string.not_found_product);
                        }
                    }
                }
                // Runs for every text with a scheme, whether or not a product was found.
                restartScanner();

            } else {
                // Text without a scheme, such as a plain barcode number, becomes the lookup key,
                // and the callback keeps that text for onProductsFound.
                addSubscription(productRepository.observeProductsByKey(result, new ProductLookupCallback(this, result)));
            }
        } else {
            showToastResId(R.string.parse_failure);
        }
    }

    /**
     * Called by ProductLookupCallback with the lookup key; ProductUtils.handleScanResult receives
     * the products and reports its choice through the lambda to addProductToCart.
     */
    public void onProductsFound(List<Product> products, String text) {
        ProductUtils.handleScanResult(this, products, text, (state, isMultiStandard, num, product, saleProduct) -> addProductToCart(state, isMultiStandard,
                num, product, saleProduct));
    }

    private void addProductToCart(boolean state, boolean isMultiStandard, double num, Product product, SaleOrderData saleProduct) {
        // When state is true, nothing is saved and no cart callback runs.
        if (state) {
            return;
        }
        OfflineProductExtend productExtend = null;
        // Unless saleOrderScan is 3, stored extended data found by product id is passed through
        // SerializeUtils.copyObject before product and saleProduct are set on it; with 3, or when
        // nothing is stored, a new OfflineProductExtend is used.
        if (BasicDataManager.getOrderSetting().saleOrderScan != 3) {
            productExtend = offlineProductManager.findProductExtend(String.valueOf(product.productId));
            if (productExtend == null) {
                productExtend = new OfflineProductExtend();
            } else {
                productExtend = SerializeUtils.copyObject(productExtend);
            }
        } else {
            productExtend = new OfflineProductExtend();
        }


        productExtend.product = product;
        productExtend.saleProduct = saleProduct;

        // SaveCartCallback restarts the scanner whether the save succeeds or fails.
        addSubscription(offlineProductManager.saveCartProduct(productExtend, new SaveCartCallback(this)));
    }

    /**
     * Package-private so the callback classes can restart scanning after a lookup error or a cart
     * save.
     */
    void resumeScanning() {
        restartScanner();
    }

    private void restartScanner() {
        // Uses the same decode-then-onResume order as onResume, and is skipped when initData has
        // not created the manager.
        if (captureManager != null) {
            captureManager.decode();
            captureManager.onResume();
        }
    }


    /**
     * 开关闪光灯
     */
    protected void toggleTorch() {
        // Each label names the action the next tap will take, so after the light turns on the
        // button reads btn_torch_off.
        if (torchOff) {
            torchOff = false;
            binding.viewfinderView.setTorchOn();
            binding.tvTorch.setText(R.string.btn_torch_off);
        } else {
            torchOff = true;
            binding.viewfinderView.setTorchOff();
            binding.tvTorch.setText(R.string.btn_torch_on);
        }
    }

    @Override
    public void onRelease() {
        if (captureManager != null) {
            // The manager is destroyed before the decode thread quits; quitting drops any gallery
            // decode still queued on that thread.
            captureManager.onDestroy();
        }
        if (decodeThread != null) {
            decodeThread.quit();
        }
        super.onRelease();
    }

    @Override
    public void onScanResult(Result rawResult) {
        if (rawResult != null) {
            postScanResult(rawResult.toString());
        } else {
            showToastResId(R.string.parse_failure);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_torch) {
            toggleTorch();
        } else if (id == R.id.tv_gallery) {
            // The storage permissions come from PermissionConfig, and onStoragePermissionResult
            // opens the picker only when they are granted.
            FileUtil.isExternalStorageMounted();
            PermissionX.init(this)
                    .permissions(PermissionConfig.storagePermissions())
                    .request(this::onStoragePermissionResult);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default key handling runs only when the viewfinder does not consume the key.
        return binding.viewfinderView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Decoding restarts on every resume, including the return from the picker or from order
        // placing.
        captureManager.decode();
        captureManager.onResume();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
