/*
 * Shows a printable preview of a customer or supplier finance-flow statement and lets the user
 * save it to the album, share it through WeChat, or send it to cloud or local printing. The static
 * start methods pack the request, the party and the print type into an Intent, and init reads them
 * back to pick one of three paths. On the legacy path, paged flow rows are fetched and turned into
 * JSON on a worker thread. An asset HTML template then receives that JSON through the wx bridge
 * (loadEnd, then render, then renderEnd) and the returned markup is shown. With newPrinting set,
 * the screen either loads a remote export URL (urlMode) or decodes a server-rendered base64 image
 * and shows the saved file. Bridge callbacks, worker tasks and click handlers share fields such as
 * printData, html, previewBitmap, contentWidth/contentHeight and saving, so printData must be set
 * before the page calls loadEnd.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityFinancePrintPreviewBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;
import com.tencent.mars.xlog.Log;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import image.ImageLoader2;
import logging.Logger;
import print.download.PrintResourceManager;
import app.wechat.api.WeChatApi;

import java.util.List;

import javax.inject.Inject;

/**
 * Extends the base preview activity typed with this screen's view binding; the four action buttons
 * report clicks to onClick.
 */
public class FinancePreviewTemplateActivity
        extends FinancePreviewTemplateBaseActivity<ActivityFinancePrintPreviewBinding>
        implements View.OnClickListener {
    private static final String logTag = "FinancePreviewTemplateActivity";
    @Inject
    ReceiptManager templateManager;
    @Inject
    FinanceManager financeManager;
    /**
     * Read from the "new_printing" extra in init. It selects the server-rendered paths over local
     * template rendering, and lets onPageFinished reveal the WebView.
     */
    public boolean newPrinting;
    /**
     * Created at construction, so it posts to the thread that built the activity. Bridge methods
     * post here before touching views, and onStop drops every pending post.
     */
    Handler handler = new Handler();
    private FinanceFlowPageRequest request;
    private int printType;
    /**
     * JSON built by buildPrintData with each % escaped as %25, because it is later passed to
     * render() inside a javascript: URL.
     */
    private String printData;
    /**
     * Captured from ivCorpLogo on the first WeChat share and reused as the share thumbnail
     * afterwards; recycled in onRelease.
     */
    private Bitmap corpLogo;
    /**
     * Set only on the base64 image path. When it is non-null, saveAlbum saves it directly instead
     * of capturing the hidden WebView.
     */
    private Bitmap previewBitmap;
    private Supplier supplier;
    private Customer customer;
    private String beginDebt;
    private String endDebt;
    private String timeDebt;
    private List flowList;
    private PageViewOption loadTask;
    private PagedLoader financeCache;
    /**
     * Page size reported by the page script through callback; used as the capture size of
     * webInvisible.
     */
    private int contentWidth, contentHeight;
    /**
     * Becomes true once the first saveAlbum has configured and loaded webInvisible; later saves
     * capture it straight away.
     */
    private boolean invisibleInited;
    private PrintTemplate template;
    /**
     * Rendered markup from renderEnd with the markers removed; loaded again into the hidden
     * WebView when saving.
     */
    private String html;
    private Gson gson;
    private String assetFileName;
    /**
     * Blocks re-entry into saveAlbum, and makes callback trigger a capture only while a save is
     * pending.
     */
    private boolean saving;
    /**
     * True only when newPrinting is set and the print page path passes isPrintUrlValid; the
     * preview is then a remote export URL instead of a local page.
     */
    private boolean urlMode;
    /**
     * Holds the value returned by getPrintPagePath and is passed as the first argument of every
     * PrintUrlUtils call.
     */
    private String userToken;


    /**
     * Sets isExport on the shared request field, so the flag stays set for later uses of that
     * request such as sharing.
     */
    private String buildExportUrl() {
        request.isExport = true;
        return PrintUrlUtils.buildPrintUrlWithRequest(userToken, printType, 0L, template, request);
    }

    /**
     * Configures the visible WebView and loads url, or does nothing once binding is gone. A new wx
     * bridge is added on each call.
     */
    private void loadPreviewUrl(String url) {
        if (binding == null) {
            return;
        }
        // A 40 percent initial scale shows the wide viewport page zoomed out.
        binding.webView.setInitialScale(40);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.addJavascriptInterface(new WxJsBridge(), "wx");
        // In url mode no client is installed, so remote pages get no viewport injection and are
        // revealed by loadPreviewData instead.
        if (!urlMode) {
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d(logTag, "onPageFinished");
                    if (binding != null) {
                        // The legacy path is revealed later, in applyRenderedHtml, after the
                        // template has rendered.
                        if (newPrinting) {
                            binding.pb.setVisibility(View.GONE);
                            binding.webView.setVisibility(View.VISIBLE);
                        }
                        // Inject a viewport meta tag so the whole page fits on screen
                        String des = "javascript:(function(){" +
                                "var element = document.createElement('meta');  " +
                                "document.body.style.background = \"#FFFFFF\";  " +
                                "element.name = \"viewport\";  " +
                                "element.content = \"width=device-width," +
                                "initial-scale=0.265," +
                                "minimum-scale=0.1," +
                                "maximum-scale=3," +
                                "user-scalable=YES\";" +
                                " var head = document.getElementsByTagName('head')[0]; " +
                                "head.appendChild" +
                                "(element);})()";
                        // A javascript: URL runs the script in the current page without navigating
                        // away.
                        binding.webView.loadUrl(des);
                    }
                }
            });
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        // Posted through handler, so the load runs after the settings are applied, and it is
        // cancelled if onStop runs first.
        handler.post(() -> loadUrlInView(url));
    }

    private void loadUrlInView(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * Loads the template page from the app assets; loadEnd on the wx bridge is where printData is
     * then handed to the page's render function.
     */
    private void loadAssetPreview() {
        loadPreviewUrl("file:///android_asset/" + assetFileName);
    }

    /**
     * Runs on a worker thread through generatePrintDataAsync. It resolves the asset file name,
     * builds supplier JSON for type 9 and customer JSON otherwise, then loads the asset on the
     * main thread.
     */
    private void buildPrintData() {
        try {
            assetFileName = templateManager.getTemplateHtmlName(template);
            if (gson == null) {
                // Created once and reused. Nulls are written out, null strings become empty
                // through the factory, and longs are written as JSON strings so values above 2^53
                // stay exact when parsed as JavaScript numbers.
                gson = new GsonBuilder()
                        .serializeNulls()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                        .create();
            }
            if (printType == 9) {
                printData = PrintEntryActivity.buildSupplierFinanceJson(request, beginDebt, endDebt, timeDebt, flowList, supplier, template, gson, false);
            } else {
                printData = PrintEntryActivity.buildCustomerFinanceJson(request, beginDebt, endDebt, timeDebt, flowList, customer, template, gson, false);
            }
            // The data is later passed inside a javascript: URL
            printData = printData.replace("%", "%25");
            ThreadManager.getInstance().runOnMain(this::loadAssetPreview);
        } catch (Exception e) {
            showLoadingDialog(e.getMessage());
            finish();
            Logger.error(logTag, "generate print data error");
            Logger.logThrowable(e);
        }
    }

    /**
     * Captures webInvisible at the size the page last reported and saves it. saving is reset as
     * soon as the save call returns, so another save can begin.
     */
    private void saveWebBitmap() {
        FileUtil.saveBitmapAsync(this, BitmapUtils.captureViewSized(
                binding.webInvisible, contentWidth, contentHeight, false), true, 0, 500L);
        saving = false;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Each bitmap is recycled only if it exists and was not already recycled.
        if (corpLogo != null && !corpLogo.isRecycled()) {
            corpLogo.recycle();
        }
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
    }

    @Override
    protected ActivityFinancePrintPreviewBinding createBinding() {
        return ActivityFinancePrintPreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * filId is the share URL resolved by FileManager.getUrl. A cached logo is shared at once;
     * otherwise the logo is captured on a worker thread first.
     */
    protected void shareToWechat(String filId) {
        if (corpLogo != null) {
            dismissDialog();
            WeChatApi.getInstance().shareWebpage(getString(R.string.elec_finance_flow),
                    getString(R.string.click_look), corpLogo, filId, 2001);
        } else {
            ThreadManager.getInstance().runOnWorker(() -> prepareWechatShare(filId));
        }
    }

    /**
     * Captures the logo off the main thread, then returns to the main thread to close the dialog
     * and share.
     */
    private void prepareWechatShare(String filId) {
        corpLogo = BitmapUtils.captureView(binding.ivCorpLogo);
        ThreadManager.getInstance().runOnMain(() -> doWechatShare(filId));
    }

    private void doWechatShare(String filId) {
        dismissDialog();
        WeChatApi.getInstance().shareWebpage(getString(R.string.elec_finance_flow),
                getString(R.string.click_look), corpLogo, filId, 2001);
    }

    /**
     * Fills the request with the corp id, a refreshed time, the newPrinting flag and the template
     * id before asking for a share URL. The loading dialog stays open until the share starts or
     * the call fails.
     */
    public void requestWechatShare(FinanceFlowPageRequest request) {
        showLoadingDialog("");
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.refreshTime();
        request.newPrinting = this.newPrinting;
        // A flowType of 0 gives shareType 1; any other flowType gives 2.
        request.shareType = request.flowType == 0 ? 1L : 2L;
        request.templateId = String.valueOf(template.templateId);
        // Registered as a subscription so the base activity can dispose of it together with the
        // screen.
        addSubscription(DIProvider.getStockManager().getFinanceManager().getFinanceFlowShareUrl2(request, new ResultCallback<String>() {
            @Override
            public void onResult(String shareUrl) {
                shareToWechat(FileManager.getUrl(shareUrl));
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    @Override
    protected void onPostInit() {
        // Routes the save, WeChat, cloud and local print buttons to onClick.
        setClickListeners(this, binding.llSaveAlbum, binding.llToWechat, binding.llCloudPrint, binding.llLocalPrint);
    }

    @Override
    protected void initData() {
        // Must be called before any WebView is created. It lets the capture of webInvisible draw
        // the parts of the page that are off screen.
        WebView.enableSlowWholeDocumentDraw();
        binding.simpleActionbar.setTitle(getIntent().getStringExtra("title"));
        // Loads the corporation logo into ivCorpLogo, which the WeChat share later captures as its
        // thumbnail.
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img",
                DIProvider.getStockManager().getSyncManager().getCorporation().corpLogo, binding.ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        init();
        // The print buttons appear only for suppliers; printWithDevice always starts supplier
        // printing.
        if (printType == 9) {
            binding.llLocalPrint.setVisibility(View.VISIBLE);
            binding.llCloudPrint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also re-run by onActivityResult after the template settings return OK. Without a template,
     * suppliers get the settings dialog, while customers get a toast and the screen closes.
     */
    private void init() {
        try {
            newPrinting = getIntent().getBooleanExtra("new_printing", false);
            // Defaults to 10 when the extra is missing; any value other than 9 is treated as a
            // customer.
            printType = getIntent().getIntExtra("print_type", 10);
            template = templateManager.getTemplateByTypeSize(printType, 4);
            if (newPrinting) {
                this.userToken = PrintResourceManager.getInstance().getPrintPagePath();
                // Computed only for newPrinting, so on the legacy path urlMode keeps its false
                // default.
                this.urlMode = PrintUrlUtils.isPrintUrlValid(userToken, 0);
            }
            if (template == null) {
                if (printType == 9) {
                    showSetTemplateDialog();
                } else {
                    showToastResId(R.string.set_customer_template);
                    onBackPressed();
                }
                return;
            }
            if (printType == 9) {
                supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
            } else {
                customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
            }
            // Deserialized only after a template is found, so the early return leaves request
            // unset.
            request = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
            loadPreviewData();
        } catch (Exception e) {
            Logger.logThrowable(e);
            showLoadingDialog("preview error");
            onBackPressed();
        }
    }

    /**
     * Registered as "wx" in both the visible and the hidden WebView. WebView calls these methods
     * on a background thread, so view work is posted to the main thread.
     */
    public class WxJsBridge {
        @JavascriptInterface
        public void printLog(String msg) {
            Logger.error(logTag, msg);
        }

        @JavascriptInterface
        public void loadEnd() {
            // Posted so that the render call runs on the main thread.
            handler.post(this::renderTemplate);

        }

        private void renderTemplate() {
            if (binding == null) {
                showToastResId(R.string.generate_raw_data_failed);
                finish();
                return;
            }
            // printData is inserted as raw JSON literal text into the script, and the earlier %
            // escaping keeps it intact through URL decoding.
            binding.webView.loadUrl("javascript:render(" + printData + ")");
        }

        @JavascriptInterface
        public void renderEnd(String html) {
            // The markup crosses from the bridge thread to the main thread before it is stored and
            // displayed.
            handler.post(() -> applyRenderedHtml(html));
        }

        private void applyRenderedHtml(String html) {
            try {
                // Strips the marker tokens, for example "@title@Statement@/title@" becomes
                // "Statement".
                html = html.replace("@title@", "").replace("@/title@", "")
                        .replace("@page@", "");
                FinancePreviewTemplateActivity.this.html = html;
                if (binding == null) {
                    showToastResId(R.string.generate_raw_data_failed);
                    finish();
                    return;
                }
                // The asset base URL lets relative resource paths in the markup resolve to the app
                // assets.
                binding.webView.loadDataWithBaseURL("file:///android_asset/",
                        FinancePreviewTemplateActivity.this.html, "text/html", "utf-8", null);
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
            // A script error is logged, its text is shown in the loading dialog, and the screen
            // closes.
            Log.e(logTag, error);
            showLoadingDialog(error);
            finish();
        }

        @JavascriptInterface
        public void callback(String contentWidth, String contentHeight, Object data) {
            Logger.infoWithArgs(logTag, "webView js callback, %s, %s", contentWidth, contentHeight);
            FinancePreviewTemplateActivity.this.contentWidth = Integer.parseInt(contentWidth);
            FinancePreviewTemplateActivity.this.contentHeight = Integer.parseInt(contentHeight);
            // Example: a report of "750" and "3200" makes the next capture of webInvisible 750 by
            // 3200.
            if (saving) {
                ThreadManager.getInstance().runOnMain(FinancePreviewTemplateActivity.this::saveWebBitmap);
            }
        }
    }

    /**
     * Chooses among three sources: the paged flow cache (legacy), a remote export URL (urlMode),
     * or a server-rendered base64 image.
     */
    private void loadPreviewData() {
        if (!newPrinting) {
            // Registers a view option for the request on the shared page cache. Its result
            // supplies the rows and the debt extras, and refresh starts the loading.
            financeCache = financeManager.getFinanceFlowPages();
            loadTask = financeCache.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    flowList = result.items;
                    if (request != null) {
                        beginDebt = result.getExtra("beginDebt");
                        endDebt = result.getExtra("endDebt");
                        timeDebt = result.getExtra("timeDebt");
                    }
                    generatePrintDataAsync();
                }

                @Override
                public void onError(Throwable throwable) {
                    onBackPressed();
                }
            });
            addSubscription(financeCache.refresh());
        } else {
            // Revealed immediately, because url mode installs no client that would reveal the view
            // on page finish.
            if (urlMode) {
                binding.pb.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                loadPreviewUrl(buildExportUrl());
            } else {
                templateManager.getFinancePic(template.templateId, request, printType, new ResultCallback<WebPrintBase64Res>() {
                    @Override
                    public void onResult(WebPrintBase64Res webPrintBase64Res) {
                        ThreadManager.getInstance().runOnWorker(() -> saveBase64Preview(webPrintBase64Res));
                    }

                    // Decodes and writes the image on a worker thread. The fixed file name under
                    // data/print means each preview overwrites the last one.
                    private void saveBase64Preview(WebPrintBase64Res webPrintBase64Res) {
                        boolean ok = false;
                        String previewName = "";
                        try {
                            previewBitmap = FileUtil.decodeBase64Bitmap(webPrintBase64Res.data);
                            previewName = FileUtil.getOrCreateSubDir("data/print") + "/previewTemplate.jpg";
                            FileUtil.saveBitmapToPng(previewName, previewBitmap, false);
                            ok = true;
                        } catch (Exception e) {
                            Logger.logThrowable(e);
                        }
                        // Copies into effectively final locals so the lambda can capture them.
                        String finalPreviewName = previewName;
                        boolean finalOk = ok;
                        ThreadManager.getInstance().runOnMain(() -> onPreviewSaved(finalOk, finalPreviewName));
                    }

                    private void onPreviewSaved(boolean ok, String previewName) {
                        dismissDialog();
                        if (ok) {
                            // Shows the saved image file in the WebView; the page-finished client
                            // then reveals it, since newPrinting is set.
                            loadPreviewUrl("file://" + previewName);
                        } else {
                            showToastResId(R.string.load_data_error);
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Moves JSON building off the main thread; buildPrintData hops back to the main thread itself.
     */
    private void generatePrintDataAsync() {
        ThreadManager.getInstance().runOnWorker(this::buildPrintData);
    }

    /**
     * Returning OK from the template settings re-runs init, so a newly set template is picked up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            init();
        }
    }

    @Override
    public void onBackPressed() {
        // Detaches the view option from the shared page cache so its callbacks no longer reach
        // this screen; the result is OK in every case.
        if (loadTask != null) {
            financeCache.removeViewOption(loadTask);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the progress bar shows, that is, until the preview is visible.
        if (binding.pb.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_save_album:
                saveAlbum();
                break;
            case R.id.ll_to_wechat:
                requestWechatShare(request);
                break;
            case R.id.ll_cloud_print:
                printWithDevice(0);
                break;
            case R.id.ll_local_print:
                printWithDevice(1);
                break;
        }
    }

    /**
     * Index 0 passes true as the last argument and index 1 passes false.
     */
    private void printWithDevice(int index) {
        PrintEntryActivity.startPrintSupplierFinance(hostActivity,
                request, supplier, printType, index == 0);
    }

    /**
     * Three cases: the first save renders the page in the hidden WebView and waits for its size
     * callback, a later save captures at once, and the base64 path saves the decoded bitmap.
     */
    private void saveAlbum() {
        if (saving) {
            return;
        }
        saving = true;
        showToastResId(R.string.saving);
        if (previewBitmap == null) {
            if (!invisibleInited) {
                // Render the page once in the hidden WebView; the js callback then triggers the capture
                invisibleInited = true;
                // Renders at 100 percent for capture, unlike the 40 percent scale of the visible
                // view.
                binding.webInvisible.setInitialScale(100);
                binding.webInvisible.setVerticalScrollBarEnabled(false);
                binding.webInvisible.setHorizontalScrollBarEnabled(false);
                binding.webInvisible.addJavascriptInterface(new WxJsBridge(), "wx");

                WebSettings settings = binding.webInvisible.getSettings();
                settings.setLoadWithOverviewMode(false);
                settings.setDefaultTextEncodingName("utf-8");
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setAllowFileAccess(true);
                settings.setTextZoom(100);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setAllowFileAccess(true);
                // The legacy path reloads the rendered markup; url mode loads the export URL
                // again.
                if (!urlMode) {
                    binding.webInvisible.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                } else {
                    binding.webInvisible.loadUrl(buildExportUrl());
                }
            } else {
                scheduleSaveBitmap();
            }
        } else {
            FileUtil.saveBitmapAsync(this, previewBitmap, false, 0, 500L);
            saving = false;
        }
    }

    /**
     * Runs the capture on the main thread, where the view must be drawn.
     */
    private void scheduleSaveBitmap() {
        ThreadManager.getInstance().runOnMain(this::saveWebBitmap);
    }

    /**
     * Offers to open the template settings. Opening them needs authority 2L; the result comes back
     * to onActivityResult, which re-runs init.
     */
    private void showSetTemplateDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(printType == 10 ? R.string.set_customer_template :
                        R.string.set_supplier_template))
                .setRightText(getString(R.string.goto_setting))
                .setLeftText(getString(R.string.cancel))
                .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                if (AuthorityChecker.hasCommonAuthority(2L)) {
                    PrintSettingHelper.getInstance().setTemplateType(printType);
                    Intent intent = new Intent(FinancePreviewTemplateActivity.this, FinanceTemplateActivity.class);
                    intent.putExtra("template_type", printType);
                    startActivityForResult(intent, 10009);
                } else {
                    showToastResId(R.string.no_print_setting_authority);
                    finish();
                }
            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Drops every pending handler post and unregisters the visible view's bridge; the hidden view
     * keeps its bridge.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        binding.webView.removeJavascriptInterface("wx");
    }

    /**
     * Changes the caller's request in place (time, viewAll, customerId and a page size of 200)
     * before it is serialized.
     */
    public static void startWithCustomer(Context context, FinanceFlowPageRequest request, Customer customer,
                                         String title, boolean newPrinting, int printType) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.customerId = customer.customerEntity.customerId;
        request.pageSize = 200;
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        intent.putExtra("print_type", printType);
        launchWithPermissionCheck(context, intent, request, title, newPrinting);
    }

    /**
     * Same as startWithCustomer, but sets supplierId and always uses print type 9.
     */
    public static void startWithSupplier(Context context, FinanceFlowPageRequest request, Supplier supplier,
                                         String title, boolean newPrinting) {
        Intent intent = new Intent(context, FinancePreviewTemplateActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.supplierId = supplier.supplierId;
        request.pageSize = 200;
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        intent.putExtra("print_type", 9);
        launchWithPermissionCheck(context, intent, request, title, newPrinting);
    }


    /**
     * With newPrinting, storage permissions are requested through the most recent activity, which
     * the code casts to FragmentActivity; otherwise the preview launches directly.
     */
    private static void launchWithPermissionCheck(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean newPrinting) {
        if (newPrinting) {
            PermissionX.init((FragmentActivity) KpActivityManager.getInstance().getLatestActivity())
                    .permissions(PermissionConfig.storagePermissions())
                    .request((granted, permissions, deniedPermissions) ->
                            onStoragePermissionResult(context, intent, request, title, granted, permissions, deniedPermissions));
        } else {
            launchPreview(context, intent, request, title, false);
        }
    }

    /**
     * Permission denied shows a toast and the preview is not launched.
     */
    private static void onStoragePermissionResult(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean granted, List permissions, List deniedPermissions) {
        if (granted) {
            launchPreview(context, intent, request, title, true);
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error);
        }
    }

    /**
     * The request is serialized last, so every change made by the start methods is included.
     */
    private static void launchPreview(Context context, Intent intent, FinanceFlowPageRequest request, String title, boolean newPrinting) {
        intent.putExtra("title", title);
        intent.putExtra("new_printing", newPrinting);
        intent.putExtra("print_finance_request", SerializeUtils.serialize(request));
        context.startActivity(intent);
    }
}
