/*
 * Hosts a WebView whose features are switched on by extras on the launching activity's intent, and
 * bridges page JavaScript to native screens, stored values and WeChat payment. initData reads the
 * intent first, then registers the JavaScript bridges and both clients and applies the settings,
 * and only then loads the url, so the first page already sees all of them. A page file input flows
 * from ChromeClient.onShowFileChooser through the storage permission check and the photo source
 * dialog to onActivityResult. That path shares fileChooserCallback, which is answered with a Uri
 * or with null and then cleared. The payment bridge chains fetchMiniProgramToken,
 * sendMiniProgramScene and W3Scene, then either fetchPayQrCode and showQrCodeDialog or a direct
 * WeChat scene.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.widget.BottomDialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.wechat.api.WeChatApi;


import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.FragmentKpAndroidWebviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import logging.Logger;

import com.lzy.imagepicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc    ：显示 Web 的页面
 */
public class KpAndroidWebViewFragment extends BaseBindingFragment<FragmentKpAndroidWebviewBinding> {

    /**
     * Created lazily after the first granted storage permission and reused afterwards, so its
     * cancel listener and the single-select ImagePicker settings are applied only once.
     */
    private PhotoSourceDialog imagePickerDialog;
    private String title;
    private String url;
    /**
     * Pending callback from the page's file input, held from onShowFileChooser until a picked Uri
     * or null is delivered, then set to null so the same callback is not answered twice.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    private boolean zoom;
    private boolean needWXAppJs;
    private boolean needPrintJs;

    private boolean helpCenter;
    private boolean loadImage;
    private boolean noActionBar;

    private boolean needReportJs;
    /**
     * Defaults to true so initData loads the page itself; when the intent passes auto_load false,
     * the caller has to call loadUrl later.
     */
    private boolean autoLoad = true;
    /**
     * Deserialized from the intent's "template" bytes and replaced after editing;
     * openTemplateEditor casts it to PrintTemplate, so it must hold that type or null.
     */
    private Object template;
    private WebBackForwardList backForwardList = null;

    /**
     * Last step of the payment chain when a QR code is wanted: turns the scene url into a Base64
     * flow code and shows it; the loading dialog opened in fetchMiniProgramToken is dismissed on
     * success and on error.
     */
    private void fetchPayQrCode(String url) {
        addSubscription(UserSession.getInstance().getMiniFlowCode(url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String flowCode) {
                dismissDialog();
                showQrCodeDialog(flowCode);
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }
        }));
    }

    /**
     * First step of the payment chain: shows a loading dialog, gets a token, and fills
     * KpMiniSceneReq from it plus the corporation's admin name, admin account and corp name, the
     * staff id and the device uuid. The flag passes unchanged through sendMiniProgramScene and
     * W3Scene, where it selects the QR dialog or a direct WeChat launch.
     */
    private void fetchMiniProgramToken(final boolean shouldFetchQrCode) {
        showLoadingDialog("");
        addSubscription(UserSession.getInstance().getMiniToken(new ResultCallback<KPMiniToken>() {
            @Override
            public void onSuccess(KPMiniToken result) {
                KpMiniSceneReq req = new KpMiniSceneReq();
                BasicDataManager syncManager = AppManager.getInstance().getSyncManager();
                req.token = result.token;
                req.adminName = syncManager.getCorpRead().getAdminName();
                req.adminPhone = syncManager.getCorpRead().getAdminAccount();
                req.corpName = syncManager.getCorpRead().getCorpName();
                req.staffId = UserSession.getInstance().getStaffRead().getStaffId();
                req.uuid = UserSession.getInstance().getDevice().uuid;

                // The loading dialog stays open here; whichever later step ends the chain
                // dismisses it.
                sendMiniProgramScene(req, shouldFetchQrCode);
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }
        }));
    }

    private void sendMiniProgramScene(KpMiniSceneReq req, final boolean shouldFetchQrCode) {
        // Gson turns the fields of KpMiniSceneReq into JSON keys, so renaming a field changes what
        // the server receives.
        String json = new com.google.gson.Gson().toJson(req);
        W3Scene(json, shouldFetchQrCode);
    }

    private void W3Scene(String json, final boolean shouldFetchQrCode) {
        // Requests a scene url for the JSON with the fixed argument 17.
        addSubscription(UserSession.getInstance().getMiniScene(json, 17, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // With a QR code wanted, the dialog stays open until fetchPayQrCode finishes;
                // otherwise it is closed here before the url goes to WeChat.
                if (shouldFetchQrCode) {
                    fetchPayQrCode(url);
                }
                else {
                    dismissDialog();
                    WeChatApi.getInstance().openRouteScene(url);
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }
        }));
    }

    /**
     * Used only when the launching page is EditCloudTemplateActivity: reads the passed template
     * and turns the bar's right text into an edit action that opens openTemplateEditor.
     */
    private void initPreviewActionBar() {

        template = SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("template"));

        binding.actionBar.setTitle(R.string.style_preview);
        binding.actionBar.showRightTextRes(R.string.edit, R.color.black);
        binding.actionBar.setRightOnClickListener(this::openTemplateEditor);
    }

    /**
     * 读取从上个页面传进来的参数
     *
     * @return 是否成功读取
     */
    private boolean readIntentExtras(Intent intent) {
        // The extra keys are exact, case-sensitive strings the launching activity must match, such
        // as "needWXAppJS"; every boolean defaults to false when absent.
        title = intent.getStringExtra("title");
        zoom = intent.getBooleanExtra("zoom", false);
        needWXAppJs = intent.getBooleanExtra("needWXAppJS", false);
        needReportJs = intent.getBooleanExtra("needReportJS", false);
        needPrintJs = intent.getBooleanExtra("needPrintJS", false);
        loadImage = intent.getBooleanExtra("loadImage", false);
        helpCenter = intent.getBooleanExtra("help_center", false);
        noActionBar = intent.getBooleanExtra("no_action_bar", false);

        if (noActionBar) {
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            binding.actionBar.setTitle(title);
        }
        else {
            binding.actionBar.setVisibility(View.GONE);
        }

        String jumpPage = intent.getStringExtra("jumpPage");
        // The isEmpty check runs first, so a missing jumpPage never reaches equals.
        if (!TextUtils.isEmpty(jumpPage) && jumpPage.equals("EditCloudTemplateActivity")) {
            initPreviewActionBar();
        }

        autoLoad = intent.getBooleanExtra("auto_load", true);
        // The url may be null, in which case loadUrl returns without loading anything.
        url = intent.getStringExtra("url");

        return true;
    }

    /**
     * Result of the template editor: only RESULT_OK replaces the template with the returned bytes
     * and reloads the current url, while a cancel keeps both the old template and the page.
     */
    private void onTemplateEdited(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            template = SerializeUtils.deserialize(data.getByteArrayExtra("template"));
            loadUrl(url);
        }
    }

    private void openTemplateEditor(Object view) {
        // The template is handed to the PrintSettingHelper singleton before the editor starts,
        // because the editor receives no template in its intent.
        PrintSettingHelper.getInstance().setTemplate((PrintTemplate) template);
        ActivityLauncher.forSupportActivity(getActivity())
                .startActivityForResult(new Intent(getActivity(), EditCloudTemplateActivity.class),
                        this::onTemplateEdited);
    }

    private void loadUrlInView(final String url) {
        // The binding check matters because loadUrl posts this to the main thread, and the view
        // may be destroyed before it runs.
        if (binding != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * 回收位图
     *
     * @param bitmap 位图
     * @param dialog dialog
     */
    private static void recycleBitmap(Bitmap bitmap, DialogInterface dialog) {
        // Called when the QR dialog is dismissed, so the decoded bitmap is freed once and must not
        // be drawn after that.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    protected FragmentKpAndroidWebviewBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                            Bundle savedInstanceState) {
        return FragmentKpAndroidWebviewBinding.inflate(getLayoutInflater());
    }

    public void loadUrl(final String url) {
        // Null or empty urls are ignored; the load is posted to the main thread so bridge threads
        // and network callbacks can call this method too.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.infoWithArgs("KpWebViewActivity", "loadUrl %s", url);
        ThreadManager.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                loadUrlInView(url);
            }
        });
    }

    /**
     * 调用 WebView 自身的返回方法
     *
     * @return true: 已调用 WebView.goBack, false: 不能调 WebView.goBack
     */
    public boolean goBackInWebView() {
        // canGoBack is false on the first page of the history, so a false result tells the caller
        // to handle back itself.
        if (binding.webView.canGoBack()) {
            backForwardList = binding.webView.copyBackForwardList();
            binding.webView.goBack();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 取消文件选择
     */
    private void cancelFileChooser() {
        deliverFileChooserResult(null);
    }

    /**
     * 将选择结果回传给网页，并清空回调
     */
    private void deliverFileChooserResult(Uri uri) {
        ValueCallback<Uri[]> callback = fileChooserCallback;
        if (callback == null) {
            return;
        }
        // A null uri becomes a null array, which tells the WebView the pick was cancelled; the
        // field is cleared afterwards so a later result or chooser cannot reuse the callback.
        callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        fileChooserCallback = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1004 and data counts as a pick; any other result
        // answers the pending callback with null so the page input is not left waiting.
        if (data != null && requestCode == 1 && resultCode == 1004) {
            ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) (data.getSerializableExtra("extra_result_items"));
            // The list is taken to have at least one item; showImagePickerDialog limits selection
            // to one.
            MediaItem item = mediaItems.get(0);
            Uri imageUri;
            if (TextUtils.isEmpty(item.a)) {
                imageUri = Uri.fromFile(new File(item.c));
            }
            else {
                imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.a);
            }

            deliverFileChooserResult(imageUri);
        }
        else {
            //先有返回值给回给js层
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    /**
     * Chrome callbacks: progress bar updates, a title fallback, fullscreen custom views and the
     * page file chooser.
     */
    private class ChromeClient extends WebChromeClient {
        /**
         * Set together in onShowCustomView; a non-null customView means a fullscreen view is
         * currently shown.
         */
        private WebChromeClient.CustomViewCallback customViewCallback;
        private View customView;

        @Override
        public void onHideCustomView() {
            if (binding == null) {
                return;
            }
            // The WebView is made visible even when no custom view exists, before the early
            // return.
            binding.webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            if (noActionBar) {
                binding.actionBar.setVisibility(View.VISIBLE);
            }
            if (getActivity() != null && getActivity() instanceof MessageDetailActivity) {
                ((MessageDetailActivity) getActivity()).applyTopBarVisibility(View.VISIBLE);
            }
            customView.setVisibility(View.GONE);
            binding.flContainer.removeView(customView);
            // The WebView is told the view is hidden before the reference is dropped; the window
            // then leaves fullscreen and is forced back to portrait whatever the earlier
            // orientation.
            customViewCallback.onCustomViewHidden();
            customView = null;
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 如果在加载页面前没指定 title，尝试从网页里面的获取 title
            if (binding != null && !TextUtils.isEmpty(title) && TextUtils.isEmpty(KpAndroidWebViewFragment.this.title)) {
                binding.actionBar.setTitle(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (binding == null) {
                return;
            }
            // A second show request while one is active is refused by hiding the new view at once,
            // and the first one stays.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            if (getActivity() != null && getActivity() instanceof MessageDetailActivity) {
                ((MessageDetailActivity) getActivity()).applyTopBarVisibility(View.GONE);
            }

            // The custom view goes into flContainer while the WebView is hidden, and the window is
            // made fullscreen and landscape; onHideCustomView undoes each of these steps.
            customView = view;
            binding.flContainer.addView(customView);
            customViewCallback = callback;
            binding.webView.setVisibility(View.GONE);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onShowCustomView(customView, customViewCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            //先处理没返回值的问题
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
            fileChooserCallback = filePathCallback;
            checkStoragePermission();
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The WebView is destroyed along with the view so its resources are released; the
            // check covers a binding that was never created.
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView pauses and resumes with the fragment; the binding is expected to exist
        // between view creation and destruction.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void initData() {
        // The intent is read first because zoom and the bridge flags used below, and in
        // configureWebSettings, come from it.
        readIntentExtras(requireActivity().getIntent());

        if (zoom) {
            binding.webView.setInitialScale(40);
            binding.webView.setHorizontalScrollBarEnabled(false);
        }

        if (needWXAppJs) {
            // Each bridge appears in the page as a global object with the given name;
            // "app_webview" is always added, the others only when their flag is set. Bridge
            // methods run on a WebView background thread, not the main thread.
            binding.webView.addJavascriptInterface(new WebAppBridge(), "webview");
        }

        if (needReportJs) {
            binding.webView.addJavascriptInterface(new DetailNavigationBridge(), "report");
        }

        if (needPrintJs) {
            binding.webView.addJavascriptInterface(new WxJsBridge(), "wx");
        }
        binding.webView.addJavascriptInterface(new NativeBackBridge(), "app_webview");

        // Both clients are set before any load so the first page already gets progress updates and
        // url routing.
        ChromeClient webChromeClient = new ChromeClient();
        binding.webView.setWebChromeClient(webChromeClient);

        PageClient webViewClient = new PageClient();
        binding.webView.setWebViewClient(webViewClient);

        WebView.setWebContentsDebuggingEnabled(false);

        configureWebSettings(binding.webView.getSettings());

        // Loading comes last so the first request already uses the user agent and settings
        // configured above.
        if (autoLoad) {
            loadUrl(url);
        }
    }

    private void configureWebSettings(WebSettings settings) {
        // The marker is appended to the existing user agent with no separator, e.g.
        // "...Safari/537.36kp7_operator_android", which lets pages detect the app.
        settings.setUserAgentString(settings.getUserAgentString() + String.format("kp7_operator_android"));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        // The geolocation database path is set only below Android N, since from N on the platform
        // manages it and the call has no effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            settings.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        }
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        // 支持 JavaScript window.open 打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 在打开 URL 之前保存表单数据
        settings.setSaveFormData(true);
        settings.setLoadWithOverviewMode(true);
        // 禁用内容进入后焦点自动落在输入框
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(false);
        // LOAD_NO_CACHE makes each load go to the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // In zoom mode pinch zoom works through the built-in controls while their on-screen
        // buttons stay hidden.
        if (zoom) {
            // 设置 WebView 的内容缩放倍数,以百分比为单位
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
    }

    /**
     * 显示 Dialog 形式二维码
     *
     * @param flowCode base64编码 微信二维码
     */
    private void showQrCodeDialog(final String flowCode) {
        // The Base64 flow code is decoded to bytes and then to a bitmap; decodeByteArray returns
        // null when the bytes are not an image.
        byte[] decode = CodecUtils.decodeBase64(flowCode);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(getContext(), R.style.BottomDialog, bitmap);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> recycleBitmap(bitmap, dialog1));
    }

    /**
     * Result of the permission request: on grant shows the photo source dialog without the video
     * option; on denial shows a toast and cancels the pending chooser with null. Cancelling the
     * dialog also delivers null through cancelFileChooser.
     */
    private void showImagePickerDialog(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            if (imagePickerDialog == null) {
                imagePickerDialog = new PhotoSourceDialog(getActivity());
                imagePickerDialog.setListener(this::cancelFileChooser);

                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setSelectLimit(1);
                ImagePicker.getInstance().setShowCamera(false);
            }
            imagePickerDialog.showWithVideoOption(false);
        }
        else {
            showToastResId(R.string.external_storage_error);
            cancelFileChooser();
        }
    }

    /**
     * 检查权限，打开文件选择弹框
     */
    private void checkStoragePermission() {
        // When the fragment is detached nothing is requested, and fileChooserCallback stays
        // pending until the next chooser or activity result answers it.
        if (getActivity() == null) {
            return;
        }
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request(this::showImagePickerDialog);
    }

    public interface PlaceholderCallback {
    }

    @SuppressWarnings("unused")
    private class NativeBackBridge {
        @JavascriptInterface
        public void log(String message) {
            Logger.infoWithArgs("KpWebViewActivity", "WebViewLog: %s", message);
        }

        private void doGoBack() {
            // With the report bridge on, the page's back closes through the activity instead of
            // stepping back in web history; otherwise it steps back and does nothing on the first
            // page.
            if (!needReportJs) {
                goBackInWebView();
            }
            else {
                requireActivity().onBackPressed();
            }
            Logger.info("KpWebViewActivity", "native goBack");
        }

        // 切换到主线程执行返回
        @JavascriptInterface
        public void goBack() {
            // Bridge calls arrive off the main thread, so the WebView and activity work is posted
            // there.
            ThreadManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    doGoBack();
                }
            });
        }
    }

    private class WebAppBridge {
        @JavascriptInterface
        public String getPrintTemplateId(int templateType) {
            // Unknown template types fall through to 0, so the page gets "0"; for example type 4
            // returns the transferElectronicTemplate id as a decimal string.
            long templateId = 0;
            switch (templateType) {
                case 3:
                    templateId = AppManager.getInstance().getSyncManager().getCorporationSetting().stockElectronicTemplate;
                    break;
                case 4:
                    templateId = AppManager.getInstance().getSyncManager().getCorporationSetting().transferElectronicTemplate;
                    break;
                case 5:
                    templateId = AppManager.getInstance().getSyncManager().getCorporationSetting().deliveryElectronicTemplate;
                    break;
                case 19:
                    templateId = AppManager.getInstance().getSyncManager().getCorporationSetting().purchaseElectronicTemplate;
                    break;
                default:
                    break;
            }

            return String.valueOf(templateId);
        }

        @JavascriptInterface
        public String getLocalStorage(String key) {
            // Values persist in the "web_view" preferences across launches; an unknown key returns
            // null to the page.
            SharedPreferences webviewPrefs = PrefsUtil.getPrefs("web_view");
            return webviewPrefs.getString(key, null);
        }


        @JavascriptInterface
        public void setLocalStorage(String key, String value) {
            SharedPreferences webviewPrefs = PrefsUtil.getPrefs("web_view");
            // apply writes asynchronously, but a get right after this call already sees the new
            // value.
            webviewPrefs.edit().putString(key, value).apply();
        }

        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WeChatApi.getInstance().isWxInstalled();
        }

        @JavascriptInterface
        public void openPayment() {
            // Without WeChat installed the chain ends in a QR dialog; with it, WeChat opens the
            // scene directly.
            boolean shouldFetchQrCode = !WeChatApi.getInstance().isWxInstalled();
            fetchMiniProgramToken(shouldFetchQrCode);
        }

        @JavascriptInterface
        public void openMiniPay(String receiptId, String businessId) {
            List<Long> param = new ArrayList<Long>();
            // Both ids must be decimal long strings, or parseLong throws NumberFormatException on
            // the bridge thread; the list order is receipt, business, then the fixed 20000003, and
            // encodeIds turns it into the url WeChat opens.
            param.add(Long.parseLong(receiptId));
            param.add(Long.parseLong(businessId));
            param.add(20000003L);
            String url = DIProvider.getStockManager().getSyncManager().encodeIds(param);

            WeChatApi.getInstance().openMainScene(url);
        }
    }

    private class DetailNavigationBridge {

        /**
         * 跳转到单据详情
         *
         * @param orderId       订单id
         */
        @JavascriptInterface
        public void openBillDetail(String orderId) {
            // A non-numeric orderId throws NumberFormatException; the detail screen is opened with
            // the fixed from_type 75.
            long lOrderId = Long.parseLong(orderId);
            Intent orderDetailIntent = new Intent(getContext(), OrderDetailActivity.class);
            orderDetailIntent.putExtra("order_id", lOrderId);
            orderDetailIntent.putExtra("from_type", 75);
            startActivity(orderDetailIntent);
        }

        /**
         * 跳转到客户详情
         *
         * @param customerId 客户编号
         */
        @JavascriptInterface
        public void openCustomerDetail(String customerId) {
            long lCustomerId = Long.parseLong(customerId);
            // Only the customer id comes from the page; the remaining arguments are fixed as null,
            // 0 and false.
            CustomerDetailActivity.start(getActivity(), lCustomerId, null, 0, false);
        }
    }


    private class WxJsBridge {
        @JavascriptInterface
        public void printLog(String message) {
        }

        @JavascriptInterface
        public void onJsError(String message) {
        }

        @JavascriptInterface
        public void callback(String s, String t, Object data) {

        }

    }

    /**
     * Page events: the progress bar around each load, scripts injected after load, and routing of
     * clicked urls.
     */
    private class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 设置加载进度条
            if (binding != null && binding.progressBar.getVisibility() != View.VISIBLE) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 设置加载进度条
            super.onPageFinished(view, url);
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.GONE);
            }

            if (view == null) {
                return;
            }

            // Runs after every finished page while loadImage is set, giving a white background and
            // a viewport meta tag at initial scale 0.265.
            if (loadImage) {
                //设置白色背景并添加 viewport，使图片自适应手机宽度
                view.loadUrl("javascript:(function(){" +
                        "var element = document.createElement('meta');" +
                        "  document.body.style.background = \"#FFFFFF\";" +
                        "  element.name = \"viewport\";" +
                        "  element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\"; " +
                        "var head = document.getElementsByTagName('head')[0]; " +
                        "head.appendChild(element);})()");
            }

            // Links with target _blank get a "newtab:" prefix and target _self, so their clicks
            // reach shouldOverrideUrlLoading below, where they open outside the app.
            if (helpCenter) {
                // 查找所有 a 标签，将 _blank 链接改为 newtab: 前缀
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a');" +
                        " if (allLinks)" +
                        " {var i;" +
                        "for (i=0; i<allLinks.length; i++) {" +
                        "var link = allLinks[i];" +
                        "var target = link.getAttribute('target'); " +
                        "if (target && target == '_blank') {" +
                        "link.href = 'newtab:'+link.href;" +
                        "link.setAttribute('target','_self');" +
                        "}}}");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A null url is consumed without loading anything.
            if (url == null) {
                return true;
            }

            // 处理拨号事件
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                return true;
            }

            // replace removes every "newtab:" in the url, not only the prefix, and the rest opens
            // in an outside browsable app; if none exists the error is only logged.
            if (url.startsWith("newtab:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url.replace("newtab:", "")));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Logger.logThrowable(exception);
                }
                return true;
            }

            // Every other url is loaded in this same WebView; true is returned because the load
            // was started here.
            webView.loadUrl(url);

            return true;
        }
    }
}
