/*
 * Previews a print template in a WebView through a two-step JavaScript handshake. initData
 * deserializes the template from the intent, turns it and some extra flags into JSON, asks the
 * print manager for the HTML asset name and loads that page. When the page calls loadEnd on the
 * "wx" bridge, the JSON is passed to its preview function. When it calls renderEnd, the returned
 * markup is stripped of placeholders and loaded as the visible content. Templates of type 1 also
 * get an edit button that opens the cloud template editor and re-renders from its result.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintPreviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class PreviewTemplateActivity extends BaseBindingActivity<ActivityPrintPreviewBinding> {

    private static final String TAG = "PreviewTemplateActivity";

    /**
     * Bridge methods run off the UI thread, so every WebView step is posted here to the main
     * thread; onStop clears all pending posts.
     */
    Handler handler = new Handler();

    ReceiptManager printManager = DIProvider.getStockManager().getPrintManager();

    /**
     * Rebuilt each time the template changes and injected into the page only after it reports
     * loadEnd.
     */
    private String templateJson;

    PrintTemplate template;

    /**
     * Asset-relative page path, set by generateHtml and read by loadPreviewPage.
     */
    String htmlPath;

    private void initWebView() {
        binding.webView.setInitialScale(40);
        binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        // The page calls back under the name "wx"; onStop removes the interface under the same
        // name.
        binding.webView.addJavascriptInterface(new PreviewJsBridge(), "wx");

        WebSettings settings = binding.webView.getSettings();
        //自适应屏幕
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);

        // Posted rather than called directly, so the load runs after the current initialisation
        // step returns.
        handler.post(this::loadPreviewPage);
    }


    @Override
    protected ActivityPrintPreviewBinding createBinding() {
        return ActivityPrintPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (binding != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    protected void initData() {
        if (loadTemplateFromIntent()) {
            binding.simpleActionbar.setTitle(getString(R.string.print_preview));
            // The generic title set above is replaced for type 1 templates, which also gain an
            // edit action.
            if (template.templateType == 1) {
                binding.simpleActionbar.setTitle(R.string.style_preview);
                binding.simpleActionbar.showRightTextRes(R.string.edit, R.color.black);
                binding.simpleActionbar.setRightOnClickListener(this::onEditClick);
            }
            // If the page name cannot be resolved, initWebView is skipped and no page is loaded.
            if (generateHtml()) {
                initWebView();
            }
        } else {
            showToastMessage("preview error");
            finish();
        }
    }

    private void onEditResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The edited template comes back as a serialized byte array; the JSON is rebuilt
            // before initWebView re-adds the bridge and posts a fresh load.
            template = (PrintTemplate) SerializeUtils.deserialize(data.getByteArrayExtra("template"));
            templateJson = buildTemplateJson();
            if (generateHtml()) {
                initWebView();
            }
        }
    }

    private void onEditClick(Object o) {
        // The editor is handed the template through the shared helper, not through the intent.
        PrintSettingHelper.getInstance().setTemplate(template);
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(new Intent(this, EditCloudTemplateActivity.class), this::onEditResult);
    }

    private void loadPreviewPage() {
        binding.webView.loadUrl("file:///android_asset/" + htmlPath);
    }

    private boolean generateHtml() {
        try {
            htmlPath = printManager.getTemplateHtmlName(template);
            return true;
        } catch (Exception e) {
            Logger.logThrowable(e);
            Logger.info(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    public static void start(Activity activity, PrintTemplate template) {
        Intent intent = new Intent(activity, PreviewTemplateActivity.class);
        intent.putExtra("template", SerializeUtils.serialize(template));
        activity.startActivityForResult(intent, 0);
    }

    private String buildTemplateJson() {
        // Longs are written as strings so large ids keep full precision once parsed as JavaScript
        // numbers.
        GsonBuilder gsonBuilder = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Map<String, Object> rootMap = new HashMap<>();
        Map<String, Object> extraMap = new HashMap<>();

        int miniBarcodeType = printManager.getMiniBarcodeType2();
        // print_qrcode rule: for helper type 0 it is true unless the mini barcode type is 3, and a
        // type 1 template then forces it to false. If neither case applies, the key is left out.
        // For example, helper type 0, barcode type 3 and template type 0 give false.
        if (PrintSettingHelper.getInstance().getTemplateType() == 0) {
            extraMap.put("print_qrcode", miniBarcodeType != 3);
        }
        if (template.templateType == 1) {
            extraMap.put("print_qrcode", false);
        }

        extraMap.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));

        rootMap.put("template", template);
        rootMap.put("extra", extraMap);

        // Produces an object shaped {"template": ..., "extra": {"print_qrcode"?, "qrcode_list"}}.
        return gsonBuilder.create().toJson(rootMap);
    }


    private boolean loadTemplateFromIntent() {
        try {
            // Any exception from deserializing or from building the JSON makes initData show a
            // "preview error" toast and close.
            template = (PrintTemplate) SerializeUtils.deserialize(getIntent().getByteArrayExtra("template"));
            templateJson = buildTemplateJson();
            return true;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, whether or not the template was edited.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops queued loads and bridge hops so they do not reach the WebView after the screen
        // stops.
        handler.removeCallbacksAndMessages(null);
        binding.webView.removeJavascriptInterface("wx");
    }

    public class PreviewJsBridge {

        @JavascriptInterface
        public void callback(String cmd, String param, Object object) {
            Logger.infoWithArgs(TAG, "webView js callback, %s, %s", cmd, param);
        }

        @JavascriptInterface
        public void loadEnd() {
            handler.post(this::callPreviewJs);
        }

        private void callPreviewJs() {
            if (binding == null) {
                showToastResId(R.string.generate_raw_data_failed);
                finish();
                return;
            }
            // The JSON is spliced in as a JavaScript object literal, so preview receives an
            // already parsed object.
            binding.webView.loadUrl("javascript:preview(" + templateJson + ")");
        }

        @JavascriptInterface
        public void renderEnd(String body) {
            handler.post(() -> showRenderedHtml(body));
        }

        private void showRenderedHtml(String body) {
            try {
                // Removes the @title@, @/title@ and @page@ markers before display.
                String html = body.replace("@title@", "").replace("@/title@", "")
                        .replace("@page@", "");
                if (binding == null) {
                    showToastResId(R.string.generate_raw_data_failed);
                    finish();
                    return;
                }
                // Using the assets folder as base URL lets relative links in the rendered HTML
                // resolve to bundled files.
                binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                // The progress bar gives way to the WebView only after the rendered page has
                // loaded.
                binding.pb.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Logger.logThrowable(e);
                showToastResId(R.string.generate_raw_data_failed);
                finish();
            }
        }


        @JavascriptInterface
        public void onJsError(String error) {
            com.tencent.mars.xlog.Log.e(TAG, error);
            showToastMessage(error);
            // Any script error ends the preview after it is logged and shown.
            finish();
        }

        @JavascriptInterface
        public void printLog(String body) {
            Logger.info(TAG, body);
        }
    }
}
