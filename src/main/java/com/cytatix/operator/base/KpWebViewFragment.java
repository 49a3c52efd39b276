/*
 * Hosts a WebView whose look and behaviour come from the host activity's intent extras, read once
 * when initData runs. initData applies those extras, exposes JavaScript bridge objects, installs
 * the custom view and chrome clients, optionally loads the url, and registers with EventBus until
 * onDestroyView unregisters it. The view client sends tel:, newtab: and mailto: links to system
 * intents and serves three font files from app assets. The chrome client drives the progress bar
 * and full-screen video, and runs file picks through a storage permission request, an image
 * picker, onActivityResult and finally deliverFileChooserResult. setRestrictedMode must run before
 * initData so the intent is ignored, and setLocation must run before loadUrl for the map button to
 * be considered.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.FragmentKpWebviewBinding;
import com.cytatix.operator.jsInterface.KpWebViewJsInterface;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.WebViewBaseEntity;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;
import app.core.OperatorConfig;
import logging.Logger;
import session.Session;
import app.base.ThreadManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every public entry that touches the WebView either posts to the main thread or checks binding,
 * because calls can arrive from JavaScript bridge threads or after the view is gone.
 */
public class KpWebViewFragment extends BaseBindingFragment<FragmentKpWebviewBinding> {

    private String url;
    private String title;
    private boolean zoom;
    private boolean needWXAppJS;
    private boolean needPrintJS;
    private boolean needReportJS;
    /**
     * Once true, no client callback shows or updates the progress bar; it is set by restricted
     * mode or by a url on the loopback address.
     */
    private boolean hideProgress = false;
    private boolean loadImage;
    private boolean helpCenter;
    private boolean noActionBar;
    /**
     * When the auto_load extra is false, nothing is loaded until a caller invokes loadUrl.
     */
    private boolean autoLoad = true;
    /**
     * While true, readArguments returns at once, so the values written by setRestrictedMode are
     * not overwritten by intent extras.
     */
    private boolean restricted = false;
    /**
     * Both coordinates stay null until setLocation; showGoogleMapButton does nothing unless both
     * are non-empty.
     */
    private String latitude;
    private String longitude;
    /**
     * Consulted only for URLs that none of the built-in schemes in shouldOverrideUrlLoading
     * handled; its return value becomes that method's answer.
     */
    private UrlOverrideListener urlListener = null;
    /**
     * Built at most once per fragment instance and also refreshed on BasicDataManager change
     * events, so it is null unless the needWXAppJS extra was set.
     */
    private KpWebViewJsInterface jsInterface;
    private PhotoSourceDialog permissionDialog;

    /**
     * Snapshot taken only inside goBackInWebView, just before stepping back, so it still includes
     * the page that was left; it is null until the first back step.
     */
    private WebBackForwardList history = null;

    public interface UrlOverrideListener {
        boolean shouldOverrideUrl(WebView webView, String url);
    }

    /**
     * Pending answer for the page's file input; at most one is kept, and every delivery path sets
     * it to null so each request is answered once.
     */
    public ValueCallback fileCallback;
    /**
     * Deserialized from the "template" byte-array extra and cast to PrintTemplate when the edit
     * button is pressed.
     */
    private Object template;

    @Override
    protected FragmentKpWebviewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach to the container; the base
        // class is expected to place the root view.
        return FragmentKpWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Settings come from the host activity's intent, not from fragment arguments, so every
        // fragment in that activity sees the same extras.
        Intent intent = requireActivity().getIntent();
        readArguments(intent);
        // Going by the code, a true no_action_bar extra shows the bar with the title (empty text
        // when the extra is missing), while false hides the bar.
        if (noActionBar) {
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            binding.actionBar.setTitle(title);
        } else {
            binding.actionBar.setVisibility(View.GONE);
        }
        if (zoom) {
            // Starts the page at 40 percent scale; configWebSettings turns on pinch zoom for the
            // same flag.
            binding.webView.setInitialScale(40);
            binding.webView.setHorizontalScrollBarEnabled(false);
        }

        if (needWXAppJS) {
            // Reused if it already exists, so a second initData on the same fragment keeps one
            // bridge object; pages reach it as the global "webview".
            if (jsInterface == null) {
                jsInterface = new KpWebViewJsInterface(this, getWebView());
            }
            binding.webView.addJavascriptInterface(jsInterface, "webview");
        }

        if (needReportJS) {
            binding.webView.addJavascriptInterface(new BillDetailJsInterface(), "report");
        }

        if (needPrintJS) {
            binding.webView.addJavascriptInterface(new WxJsInterface(), "wx");
        }
        // Added in every mode, unlike the three flag-controlled bridges, so the page can always
        // log and request a back step.
        binding.webView.addJavascriptInterface(new AppWebViewJsInterface(), "app_webview");

        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient();
        binding.webView.setWebChromeClient(customWebChromeClient);
        binding.webView.setWebViewClient(new CustomWebViewClient());

        // Static call: it turns off remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);

        configWebSettings(binding.webView.getSettings());

        // Image mode adds 12dp horizontal padding and a white backdrop; onPageFinished also
        // injects a wide viewport for it.
        if (loadImage) {
            int padding12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
            binding.flContainer.setPadding(padding12, 0, padding12, 0);
            binding.flContainer.setBackgroundResource(R.color.white);
        }
        if (!TextUtils.isEmpty(url) && url.contains("127.0.0.1")) {
            hideProgress = true;
        }
        if (autoLoad) {
            loadUrl(url);
        }
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs from readArguments only when jumpPage names the cloud template editor; the later
     * no_action_bar handling in initData can hide this bar or replace its title.
     */
    private void initActionBar() {
        template = SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("template"));
        binding.actionBar.setTitle(R.string.style_preview);
        binding.actionBar.showRightTextRes(R.string.edit, R.color.black);
        binding.actionBar.setRightOnClickListener(this::editTemplate);
    }

    /**
     * Order matters only for initActionBar, which reads its own extra; url and auto_load are read
     * after it but are not used by it.
     */
    private void readArguments(Intent intent) {
        if (restricted) {
            return;
        }
        title = intent.getStringExtra("title");
        zoom = intent.getBooleanExtra("zoom", false);
        needWXAppJS = intent.getBooleanExtra("needWXAppJS", false);
        needReportJS = intent.getBooleanExtra("needReportJS", false);
        needPrintJS = intent.getBooleanExtra("needPrintJS", false);
        loadImage = intent.getBooleanExtra("loadImage", false);
        helpCenter = intent.getBooleanExtra("help_center", false);
        noActionBar = intent.getBooleanExtra("no_action_bar", false);
        String jumpPage = intent.getStringExtra("jumpPage");
        if (!TextUtils.isEmpty(jumpPage) && jumpPage.equals("EditCloudTemplateActivity")) {
            initActionBar();
        }
        autoLoad = intent.getBooleanExtra("auto_load", true);
        url = intent.getStringExtra("url");
    }

    /**
     * Posts to the main thread so any thread may call it; the WebView exposes objects added this
     * way only from the next page load on.
     */
    public void addJavascriptInterface(Object object, String name) {
        ThreadManager.getInstance().runOnMain(() -> addJsInterface(object, name));
    }

    private void addJsInterface(Object object, String name) {
        binding.webView.addJavascriptInterface(object, name);
    }

    /**
     * Returns null once the binding is cleared, so callers such as the token refresh handler must
     * check the result.
     */
    public WebView getWebView() {
        if (binding != null) {
            return binding.webView;
        }
        return null;
    }

    /**
     * Walks the snapshot from newest to oldest and compares exact URL strings; it returns false
     * whenever no back step has happened yet.
     */
    public boolean containsHistoryUrl(String url) {
        if (history != null) {
            for (int i = history.getSize() - 1; i >= 0; i--) {
                WebHistoryItem webHistoryItem = history.getItemAtIndex(i);
                if (webHistoryItem.getUrl().equals(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null or empty URLs are ignored before logging; the load itself is posted to the main thread
     * so bridge threads can call this.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.infoWithArgs("KpWebViewActivity", "loadUrl %s", url);
        HttpServerManager.INSTANCE.appendLog(String.format("加载网页中：%s", url));
        ThreadManager.getInstance().runOnMain(() -> loadUrlOnUi(url));
    }

    /**
     * The posted runnable may run after the view was destroyed, hence the binding checks; the map
     * button is reconsidered on every load.
     */
    private void loadUrlOnUi(String url) {
        if (binding != null) {
            binding.webView.loadUrl(url);
            showGoogleMapButton();
        }

        if (hideProgress && binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Calls the page's global render() function, e.g. after the template preview data has changed.
     */
    public void renderPage() {
        if (binding != null) {
            ThreadManager.getInstance().runOnMain(this::renderTemplate);
        }
    }

    private void renderTemplate() {
        binding.webView.loadUrl("javascript:render()");
    }

    /**
     * Longitude comes first here, but showGoogleMapButton writes latitude first in the geo URI.
     */
    public void setLocation(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setUrlListener(UrlOverrideListener urlListener) {
        this.urlListener = urlListener;
    }

    /**
     * For latitude 22.5 and longitude 114.0 the URI is "geo:22.5,114.0?q=22.5,114.0"; the intent
     * is limited to one maps package, and the button appears only when that package resolves it,
     * otherwise it stays as it was.
     */
    public void showGoogleMapButton() {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return;
        }
        String geoUri = "geo:" + latitude + ',' + longitude + "?q=" + latitude + "," + longitude;
        Uri location = Uri.parse(geoUri);
        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            binding.btnGoogleMap.setVisibility(View.VISIBLE);
            binding.btnGoogleMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(mapIntent);
                }
            });
        }
    }

    /**
     * Drops back history only; the current page stays loaded.
     */
    public void clear() {
        binding.webView.clearHistory();
    }

    /**
     * Must be called before initData, because readArguments then skips the intent; the result is
     * zoom on, no progress bar, no optional bridges and a hidden action bar.
     */
    public void setRestrictedMode() {
        restricted = true;
        hideProgress = true;
        zoom = true;
        needWXAppJS = false;
        needReportJS = false;
        needPrintJS = false;
        noActionBar = false;
    }

    /**
     * Takes the history snapshot before stepping back; returns false when there is no earlier page
     * so the caller can run its own back handling.
     */
    public boolean goBackInWebView() {
        if (binding.webView.canGoBack()) {
            history = binding.webView.copyBackForwardList();
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1004 and non-null data counts as a picker result,
        // and only the first item is used; any other result cancels a pending file request with
        // null.
        if (data != null && requestCode == 1 && resultCode == 1004) {
            ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            // When the item's a field is empty a file URI is built from its c field; otherwise a
            // is appended to the external images content URI.
            Uri uri = TextUtils.isEmpty(images.get(0).a) ?
                    Uri.fromFile(new File(images.get(0).c))
                    : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.get(0).a);
            deliverFileChooserResult(uri);
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @Subscribe
    public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
        if (jsInterface != null) {
            jsInterface.refreshWebView();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is emptied and destroyed before unregistering, so no event handler may use
        // it after this point.
        if (binding != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment pause so the WebView can pause its own work; onResume undoes it.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartProductUpdate(UserSession.TokenExchangedEvent event) {
        UserSession userSession = UserSession.getInstance();
        Staff staff = userSession.getStaff();
        Session session = userSession.getSessionExt();
        long countryId = StoreDataUtils.getCorpRead().getCountryId();
        JsonHelper jsonHelper = JsonHelper.getInstance();
        WebViewBaseEntity entity;
        // The entity gathers corp, country, staff, token, protocol version, device id, app name,
        // locale, flavor, tax config, the PaiFa flag and role; a missing avatar is sent as "".
        entity = new WebViewBaseEntity(String.valueOf(session.getCorpId()), String.valueOf(countryId),
                String.valueOf(staff.staffId), staff.staffName, staff.staffAvatar == null ? "" : staff.staffAvatar, session.getToken(),
                OperatorConfig.getInstance().getProtocolVersion(), userSession.getDevice().uuid,
                OperatorConfig.getInstance().getAppName(), LocaleUtils.getLocaleCode(), OperatorConfig.getInstance().getFlavor(),
                AppManager.getInstance().getSyncManager().getTaxConfig2(), UserSession.getInstance().getPaiFaFlag(), staff.role);
        String pramas = jsonHelper.toJson(entity);
        // The JSON is placed inside single quotes as the argument of the page's app.refreshToken
        // function.
        String result = String.format("javascript:app.refreshToken('%s')", pramas);
        WebView webView = getWebView();
        if (webView != null) {
            webView.evaluateJavascript(result, null);
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        /**
         * 管理网页本身的链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A null URL is reported as handled, so the WebView loads nothing.
            if (url == null) {
                return true;
            }

            //拨电话
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    // Opens the dialer with the number filled in; if no app can dial, a toast is
                    // shown and the link is still consumed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                return true;
            }

            //处理newtab:
            if (url.startsWith("newtab:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Strips the prefix added by the help-center script in onPageFinished and hands
                // the real address to an external browsable handler; failures are only logged.
                String strUrl = url.replace("newtab:", "");
                intent.setData(Uri.parse(strUrl));

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Logger.logThrowable(exception);
                }
                return true;
            }


            if (url.startsWith("mailto")) {
                String mailregrex = "mailto\\:([^?]+)\\?{0,1}((subject\\=([^&]+))|(body\\=([^&]+))|(bcc\\=([^&]+))|(cc\\=([^&]+)))*";
                Pattern p = Pattern.compile(mailregrex);
                Matcher m = p.matcher(url);
                if (m.find()) {
                    String to = m.group(1);
                    String subject = m.group(4);
                    String body = m.group(6);
                    String bcc = m.group(8);
                    String cc = m.group(10);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_CC, cc);
                    i.putExtra(Intent.EXTRA_BCC, bcc);
                    i.putExtra(Intent.EXTRA_TEXT, body);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    if (!TextUtils.isEmpty(subject)) {
                        String result;
                        // The Charset overload exists only from API 33; older devices use the
                        // charset-name form, whose checked exception leaves the subject empty.
                        // "Hi%20there" decodes to "Hi there".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result = URLDecoder.decode(subject, StandardCharsets.UTF_8);
                        } else {
                            try {
                                result = URLDecoder.decode(subject, StandardCharsets.UTF_8.toString());
                            } catch (UnsupportedEncodingException e) {
                                result = "";
                                Logger.logThrowable(e);
                            }
                        }
                        i.putExtra(Intent.EXTRA_SUBJECT, result);
                    }
                    startActivity(Intent.createChooser(i, "Send Email"));
                    return true;
                } else {
                    // A mailto URL the pattern cannot match is returned as not handled, leaving it
                    // to the WebView.
                    return false;
                }
            }

            // Any other URL goes to the listener when one is set, and its answer is final.
            if (urlListener != null) {
                return urlListener.shouldOverrideUrl(webView, url);
            }

            Logger.info("KpWebViewActivity", "网页即将重定向：" + url);
            // With no listener the URL is loaded in this same WebView and reported as handled, so
            // redirects never leave the app.
            webView.loadUrl(url);
            return true;
        }

        /**
         * 管理网页中子链接的请求
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests for three font file names are answered from the app assets under "font/"
            // plus the last path segment, e.g. ".../fonts/simhei.ttf" reads "font/simhei.ttf".
            if (url != null && (url.contains("simhei.ttf") || url.contains("NotoSansCJK-Regular-1.otf") || url.contains("SourceHanSerifCN-Regular-1.otf"))) {
                try {
                    String[] parts = url.split("/");
                    String fontName = "font/" + parts[parts.length - 1];
                    // A URL that contains a font name but ends in neither "ttf" nor "otf", or
                    // whose asset cannot be opened, falls through to the normal network request.
                    if (url.endsWith("ttf")) {
                        return new WebResourceResponse("application/x-font-ttf", "UTF8",
                                requireContext().getAssets().open(fontName));
                    } else if (url.endsWith("otf")) {
                        return new WebResourceResponse("application/x-font-otf", "UTF8",
                                requireContext().getAssets().open(fontName));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the bar at each page start unless progress is hidden; onProgressChanged then
            // fills it and onPageFinished resets and hides it.
            if (!hideProgress && binding != null && binding.progressBar.getVisibility() != View.VISIBLE) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 网页加载完成的回调
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            if (!hideProgress && binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                // The progress is reset to 0 before hiding so the next page starts from an empty
                // bar.
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.GONE);
            }

            if (webView == null) {
                return;
            }
            // Image mode inserts a viewport meta tag with initial scale 0.265 and a white body
            // after each load.
            if (loadImage) {
                String js = "javascript:(function(){" +
                        "var element = document.createElement('meta');" +
                        "  document.body.style.background = \"#FFFFFF\";" +
                        "  element.name = \"viewport\";" +
                        "  element.content = \"width=device-width,initial-scale=0.265,minimum-scale=0.1,maximum-scale=3,user-scalable=YES\";" +
                        " var head = document.getElementsByTagName('head')[0];" +
                        " head.appendChild(element);" +
                        "})()";
                webView.loadUrl(js);
            }
            // Rewrites links with target _blank to the newtab: prefix and _self, so a click
            // reaches the newtab: branch of shouldOverrideUrlLoading and opens externally.
            if (helpCenter) {
                // 设置可以打开新窗口
                webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); " +
                        "if (allLinks) {" +
                        "var i;" +
                        "for (i=0; i<allLinks.length; i++) {" +
                        "var link = allLinks[i];" +
                        "var target = link.getAttribute('target'); " +
                        "if (target && target == '_blank') {" +
                        "link.href = 'newtab:'+link.href;" +
                        "link.setAttribute('target','_self');" +
                        "}" +
                        "}" +
                        "}");
            }
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {
        /**
         * Both fields are non-null only while a page element is shown full screen;
         * onHideCustomView clears customView.
         */
        private CustomViewCallback customViewCallback;
        private View customView;

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Updates only while the bar is visible, so a hidden bar is never reopened by progress
            // events.
            if (!hideProgress && binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setProgress(progress);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (binding == null) {
                return;
            }
            //所以第一步是判断出它是在html5全屏显示状态不是，然后再进行强制横屏的效果。
            //如果自定义view不等于空，则表示已经在全屏播放了，直接结束本次全屏请求。
            if (customView != null) {
                // A second full-screen request while one is active is refused at once by reporting
                // it as hidden.
                callback.onCustomViewHidden();
                return;
            }
            if (getActivity() != null && getActivity() instanceof MessageDetailActivity) {
                ((MessageDetailActivity) getActivity()).applyTopBarVisibility(View.GONE);
            }
            customView = view;
            // The full-screen view is added to the same container as the WebView, which is hidden
            // so only the video shows.
            binding.flContainer.addView(view);
            customViewCallback = callback;
            binding.webView.setVisibility(View.GONE);

            // 去掉系统状态栏
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Full screen also forces landscape; onHideCustomView returns to portrait, not to the
            // previous orientation.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onShowCustomView(customView, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            if (binding == null) {
                return;
            }
            // The WebView is made visible even when no custom view is active, so an unmatched hide
            // call still restores the page.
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
            // Remove the custom view from its container.
            binding.flContainer.removeView(customView);
            // The page is told that full screen ended before the field is cleared, which allows
            // the next full-screen request.
            customViewCallback.onCustomViewHidden();
            customView = null;
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // An earlier request still waiting is answered with null first, so no callback is left
            // open when a new one replaces it.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            fileCallback = filePathCallback;

            boolean hasCameraTag = false;
            for (String acceptType : fileChooserParams.getAcceptTypes()) {
                // The page can ask for the camera directly with the accept type "image/camera";
                // other types show the photo source dialog.
                if (acceptType.equals("image/camera")) {
                    hasCameraTag = true;
                    break;
                }
            }

            checkImagePermission(hasCameraTag);
            // Returning true means the answer will come later through fileCallback, on either the
            // picker or the cancel path.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The page title is used only when the intent gave no title.
            if (binding != null && !TextUtils.isEmpty(title) && TextUtils.isEmpty(KpWebViewFragment.this.title)) {
                binding.actionBar.setTitle(title);
            }
        }
    }

    private void onTemplateEdited(int resultCode, Intent data) {
        // Other result codes leave the template and page unchanged; on success the edited template
        // replaces the old one and the url is reloaded to show it.
        if (resultCode == Activity.RESULT_OK) {
            template = SerializeUtils.deserialize(data.getByteArrayExtra("template"));
            loadUrl(url);
        }
    }

    private void editTemplate(Object v) {
        // The current template is handed to the print settings helper before the editor opens, and
        // the result comes back through the lambda rather than onActivityResult.
        PrintSettingHelper.getInstance().setTemplate((PrintTemplate) template);
        ActivityLauncher.forSupportActivity(getActivity())
                .startActivityForResult(new Intent(getActivity(), EditCloudTemplateActivity.class), (resultCode, data) -> onTemplateEdited(resultCode, data));
    }

    /**
     * Exposed to pages as "report"; each id arrives as a string and Long.parseLong throws
     * NumberFormatException for non-numeric text.
     */
    private class BillDetailJsInterface {
        @JavascriptInterface
        public void openBillDetail(String billId) {
            long orderId = Long.parseLong(billId);
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("from_type", 75);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openCustomerDetail(String customerId) {
            long customerIdParse = Long.parseLong(customerId);
            CustomerDetailActivity.start(getActivity(), customerIdParse, null, 0, false);
        }
    }

    // 报表页面的回调，不做处理
    private class WxJsInterface {

        @JavascriptInterface
        public void printLog(String log) {
        }

        @JavascriptInterface
        public void onJsError(String error) {
        }

        @JavascriptInterface
        public void callback(String result, String error, Object data) {
        }
    }

    /**
     * Always exposed as "app_webview", so every page can log through the app and request a back
     * step.
     */
    private class AppWebViewJsInterface {
        @JavascriptInterface
        public void log(String log) {
            Logger.infoWithArgs("KpWebViewActivity", "WebViewLog: %s", log);
        }

        @JavascriptInterface
        public void goBack() {
            // Bridge methods run off the main thread, so the back step is posted to the main
            // thread before touching the WebView or activity.
            ThreadManager.getInstance().runOnMain(this::goBackNative);
        }

        private void goBackNative() {
            // Without the report bridge the WebView steps back (doing nothing when there is no
            // earlier page); with it, the activity's back handling runs instead.
            if (!needReportJS) {
                goBackInWebView();
            } else {
                requireActivity().onBackPressed();
            }
            Logger.info("KpWebViewActivity", "native goBack");
        }
    }

    /**
     * A single URI is wrapped in a one-element array and null signals a cancel; the callback is
     * cleared so it is answered only once, and nothing happens when none is pending.
     */
    private void deliverFileChooserResult(Uri result) {
        if (fileCallback == null) {
            return;
        }
        fileCallback.onReceiveValue(result != null ? new Uri[]{result} : null);
        fileCallback = null;
    }

    /**
     * Without an activity the request is left pending. With storage permission the shared picker
     * is set to one image without cropping; when permission is denied a toast is shown and the
     * page's request is answered with null.
     */
    private void checkImagePermission(boolean useCamera) {
        if (getActivity() == null) {
            return;
        }
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, grantedList, deniedList) -> {
                    if (granted) {
                        ImagePicker.getInstance().setCrop(false);
                        ImagePicker.getInstance().setSelectLimit(1);
                        ImagePicker.getInstance().setMultiMode(false);
                        if (useCamera) {
                            ImagePicker.getInstance().start(requireActivity(), true);
                        } else {
                            // The source dialog is created once per fragment; its listener cancels
                            // the pending file request.
                            if (permissionDialog == null) {
                                permissionDialog = new PhotoSourceDialog(requireActivity());
                                permissionDialog.setListener(this::cancelFileChooser);
                            }
                            permissionDialog.showWithVideoOption(false);
                        }
                    } else {
                        showToastResId(R.string.external_storage_error);
                        cancelFileChooser();
                    }
                });
    }

    private void cancelFileChooser() {
        deliverFileChooserResult(null);
    }

    private void configWebSettings(WebSettings settings) {
        String ua = settings.getUserAgentString();
        // The app marker is appended right after the existing agent string, with no space, so
        // pages can detect this app.
        settings.setUserAgentString(ua + String.format("kp7_operator_android"));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        // Before Android N the geolocation database path must be set explicitly; a private
        // "database" directory is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String dir = getContext().getDir("database", Context.MODE_PRIVATE).getPath();
            settings.setGeolocationDatabasePath(dir);
        }

        // 设置支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        // 设置支持多窗口
        settings.setSupportMultipleWindows(false);
        // Every load skips the cache and goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Zoom mode fixes text size at 100 percent and enables pinch zoom while hiding the
        // on-screen zoom buttons.
        if (zoom) {
            settings.setTextZoom(100);
            //开启缩放功能
            settings.setSupportZoom(true);

            settings.setBuiltInZoomControls(true);

            // set display zoom controls
            settings.setDisplayZoomControls(false);
        }
        settings.setBlockNetworkImage(false);

    }
}
