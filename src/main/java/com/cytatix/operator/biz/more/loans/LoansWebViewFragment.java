/*
 * Shows a web page in a WebView, loads the URL its host activity received, and links the page to
 * native behaviour. onActivityCreated caches the host activity, registers a JavaScript bridge and
 * two clients, applies settings and then loads the URL, so callbacks rely on hostActivity and
 * binding being set by then. The page client drives the progress bar and sends dial links and one
 * custom scheme to other apps. The chrome client loads new windows in the same view, sets the
 * title and handles file requests. A file request stores its callback and opens a
 * camera-or-gallery chooser, and the result that comes back through onActivityResult goes to the
 * stored callback, which is then cleared.
 */
package com.cytatix.operator.biz.more.loans;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentLoansWebviewBinding;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;
import logging.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class LoansWebViewFragment extends BaseBindingFragment<FragmentLoansWebviewBinding> {
    private String url;
    private String title;
    private Activity hostActivity;
    /**
     * Callback that onShowFileChooser stores before the chooser opens; a new request replaces any
     * earlier one, and it is cleared once a value is delivered.
     */
    private ValueCallback<Uri[]> aboveFileCallback;
    /**
     * Single-URI form of the file callback; when set, onActivityResult uses it ahead of
     * aboveFileCallback.
     */
    private ValueCallback<Uri> belowFileCallback;
    /**
     * File the camera is told to write to; it is returned when the result carries no data URI, and
     * the media scanner is pointed at it.
     */
    private Uri cameraImageUri;

    /**
     * 点击actionbar返回
     */
    private void onBackClick(View widget) {
        hostActivity.onBackPressed();
    }

    /**
     * 设置系统的WebView
     *
     * @param settings :
     */
    private void configureSettings(WebSettings settings) {
        String ua = settings.getUserAgentString();
        // The marker is added with no separating space, so it joins straight onto the last token
        // of the default user agent.
        settings.setUserAgentString(ua + "webJSY/1.0.0");
        // 如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置是否开启DOM存储 API 权限，默认false，未开启，设置为true，WebView能够使用DOM storage API
        settings.setDomStorageEnabled(true);
        //设置数据库可用 API 权限
        settings.setDatabaseEnabled(true);
        //是否使用地理位置 API ，设置为true ，开启之后可以使用Geolocation API
        settings.setGeolocationEnabled(true);
        // The geolocation database path is only set below API 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //设置地理位置数据库路径
            settings.setGeolocationDatabasePath(this.getContext().getDir("database", 0).getPath());
        }
        settings.setLoadsImagesAutomatically(true);

        //是否使用HTML的"viewport"元标签
        settings.setUseWideViewPort(true);

        // Together with multiple-window support below, this lets window.open calls reach
        // onCreateWindow in WebChromeClientImpl.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);//是否设置支持多窗口

        //是否允许WebView使用File协议
        settings.setAllowFileAccess(true);

        //设置缓存模式:不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 从Intent中读取url并加载
     */
    private boolean loadUrlFromIntent(Intent intent) {
        // The URL is kept in the field; a null or empty extra is silently skipped by loadUrl, yet
        // the method still returns true.
        url = intent.getStringExtra("url");
        loadUrl(url);

        return true;
    }

    /**
     * 选择图片
     */
    private void openImageChooser() {
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // hh is a 12-hour field, so a photo taken at 14:05:09 gets 020509 as its time part.
        String photoName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        cameraImageUri = Uri.fromFile(new File(path + photoName));

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The gallery pick is the main intent and the camera capture is added as an extra initial
        // choice, so both appear in one chooser.
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.iamge_choose));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        // onActivityResult checks this same request code to send the result to the pending file
        // callback.
        this.startActivityForResult(chooserIntent, 49374);
    }

    /**
     * 扫描保存的图片，向媒体库发送通知更新相册
     */
    private void scanSavedImage() {
        // Asks the media scanner to index the camera file so it shows in the gallery; the result
        // handlers send it on every OK result, whichever source the user chose.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri path = cameraImageUri;
        intent.setData(path);
        hostActivity.sendBroadcast(intent);
    }

    /*
     * 提供给H5调用的JS接口
     */
    private class JsBridge {
        /**
         * webView内嵌H5操作返回上一级
         */
        @JavascriptInterface
        public void goBack() {
            // JavaScript interface methods are called on a WebView background thread, so the back
            // action is posted to the main thread before it touches the activity.
            ThreadManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    runGoBack();
                }
            });
        }

        private void runGoBack() {
            // The host's back handling first walks WebView history, so this may only go back one
            // page.
            hostActivity.onBackPressed();
            Logger.info(LoansWebViewFragment.class.getSimpleName(), "native goBack");
        }

        /**
         * H5回调，将字符串输出到log中
         */
        @JavascriptInterface
        public void log(String msg) {
            Logger.infoWithArgs(LoansWebViewFragment.class.getSimpleName(), "WebViewLog: %s", msg);
        }
    }

    /*
     * WebViewClient和WebChromeClient的区别在于：
     * WebViewClient主要帮助WebView处理各种通知、请求事件；
     * WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等。
     */
    private class WebViewClientImpl extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs at each page start; when binding is null nothing is shown.
            if (binding != null && binding.progressBar.getVisibility() != View.VISIBLE)
                binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE) {
                // Progress is reset to zero so the next load starts from an empty bar.
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * 拦截特殊URL，例如拨打电话，或者是点击taobao://XXX
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself; returning false lets
            // every other URL load in place.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // When no app can dial, a toast is shown, and the link is still treated as
                    // handled.
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                return true;
            } else if (url.startsWith("taobao://")) {
                // The custom-scheme link is passed to another app, then back handling runs, which
                // leaves this screen unless the WebView has history to step back through.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                hostActivity.onBackPressed();
                return true;
            }
            return false;
        }
    }

    /*
     * 处理H5新开窗口、加载进度、标题和文件选择
     */
    private class WebChromeClientImpl extends WebChromeClient {
        /**
         * H5上新开一个网页时，在当前WebView中加载
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
            // A blank WebView is returned as the new window; its client blocks every URL it is
            // asked to load and loads that URL in the original view instead, so new windows open
            // in place.
            WebView mWebViewHolder = new WebView(hostActivity);
            mWebViewHolder.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView newView, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            WebView.WebViewTransport transport = ((WebView.WebViewTransport) message.obj);
            transport.setWebView(mWebViewHolder);
            // Sending the message hands the new view to WebView; returning true reports that a
            // window was created.
            message.sendToTarget();
            return true;
        }

        /**
         * 显示页面加载的进度，进度条
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress only updates while the bar is visible, which means between page start and
            // page finish.
            if (binding != null && binding.progressBar.getVisibility() == View.VISIBLE)
                binding.progressBar.setProgress(progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String mtitle) {
            // The page's title is used only when it is non-empty and the title field is empty.
            if (binding != null && !TextUtils.isEmpty(mtitle) && TextUtils.isEmpty(title))
                binding.actionBar.setTitle(mtitle);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriCallback, FileChooserParams fileChooserParams) {
            // Returning true commits this class to delivering a value, even null, to the stored
            // callback later, which handleAboveResult does.
            aboveFileCallback = uriCallback;

            openImageChooser();
            return true;
        }
    }

    @Override
    protected FragmentLoansWebviewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentLoansWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    /**
     * Steps back one page and returns true when the WebView has history; false lets the activity
     * run its default back handling.
     */
    public boolean canGoBackInWebView() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return false;
    }

    public void loadUrl(String url) {
        // A null or empty URL is ignored without loading anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Logger.infoWithArgs(LoansWebViewFragment.class.getSimpleName(), "loadUrl %s", url);
        binding.webView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every callback and click handler below uses hostActivity, so it is cached before any of
        // them is registered.
        this.hostActivity = getActivity();

        // The page reaches the bridge's goBack and log methods through this name.
        binding.webView.addJavascriptInterface(new JsBridge(), "app_webview");
        binding.webView.setWebChromeClient(new WebChromeClientImpl());
        binding.webView.setWebViewClient(new WebViewClientImpl());
        // This is a static setting, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        configureSettings(binding.webView.getSettings());

        // Loading happens only after the clients and settings above are in place.
        loadUrlFromIntent(getActivity().getIntent());

        // The action bar's left area uses the same back path as the device back key.
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent intent) {

        // Only the chooser's request code is handled; the single-URI callback is preferred when
        // both are set, and with neither pending an error message is shown.
        if (request == 49374) {
            if (belowFileCallback != null) {
                handleBelowResult(resultCode, intent);
            } else if (aboveFileCallback != null) {
                handleAboveResult(resultCode, intent);
            } else {
                showMessage("发生错误");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleBelowResult(int resultCode, Intent intent) {
        Log.e(LoansWebViewFragment.class.getSimpleName(), "返回调用方法--chooseBelow");
        // On OK, a data URI from the returned intent (a gallery pick) is used; when there is no
        // intent or no data, the camera output URI is used instead.
        if (Activity.RESULT_OK == resultCode) {
            scanSavedImage();

            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Log.e(LoansWebViewFragment.class.getSimpleName(), "系统返回URI：" + result.toString());
                    belowFileCallback.onReceiveValue(result);
                } else {
                    belowFileCallback.onReceiveValue(cameraImageUri);
                }
            } else {
                Log.e(LoansWebViewFragment.class.getSimpleName(), "自定义结果：" + cameraImageUri.toString());
                belowFileCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            // A cancelled chooser delivers null so the page's file input is released.
            belowFileCallback.onReceiveValue(null);
        }
        // Cleared so a later result is not delivered to the same callback again.
        belowFileCallback = null;
    }

    private void handleAboveResult(int resultCode, Intent intent) {
        Log.e(LoansWebViewFragment.class.getSimpleName(), "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            scanSavedImage();

            // For example, a gallery pick returning content URI X gives {X}, while a camera shot
            // with no data gives {cameraImageUri}.
            Uri[] results = null;
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    results = new Uri[]{result};

                    Log.e(LoansWebViewFragment.class.getSimpleName(), "系统返回URI：" + results[0].toString());
                    aboveFileCallback.onReceiveValue(results);
                } else {
                    aboveFileCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                results = new Uri[]{cameraImageUri};
                Log.e(LoansWebViewFragment.class.getSimpleName(), "自定义结果：" + results[0].toString());
                aboveFileCallback.onReceiveValue(results);
            }
        } else {
            // Null is delivered on cancel because WebView expects a value for each accepted
            // request before the file input works again.
            aboveFileCallback.onReceiveValue(null);
        }
        // Cleared so the next file request starts with no pending callback.
        aboveFileCallback = null;
    }
}
