/*
 * Shows one contract in a WebView. It reads the contract id from the "order_id" extra and, if the
 * id is missing or zero, shows an error toast and finishes. Otherwise it sets up the WebView,
 * registers a "contract" JavaScript bridge whose onReturnList closes the screen, and loads a URL
 * built from the agent base URL, a fixed hash route and a suffix specific to the contract. tel:
 * links open the dialer, and onRelease removes the WebView's children and destroys it.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityContractWebBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class ContractWebActivity extends BaseBindingActivity<ActivityContractWebBinding> {

    private String buildContractUrl(long contractId) {
        // The detail route sits after "#", in the URL fragment, and the API manager's
        // contract-specific suffix is appended after it.
        StringBuilder builder = new StringBuilder();
        builder.append(KpOperatorApiManager.getInstance().getAgentUrl())
                .append("#/niche/elecContractDetail")
                .append(DIProvider.getApiManager().getContractDetailUrl(contractId));
        return builder.toString();
    }

    private void configureWebSettings(WebSettings webSettings) {
        // Appends a fixed marker to the existing user agent so the served page can see it.
        // String.format with no arguments returns the text unchanged.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + String.format("kp7_operator_android"));
        //设置开启js模式
        webSettings.setJavaScriptEnabled(true);
        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        //开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // The geolocation database path only needs setting below API 24; on newer versions the
        // setting has no effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //设置定位的数据库路径
            webSettings.setGeolocationDatabasePath(getDir("database", MODE_PRIVATE).getPath());
        }
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        // 当对话框获取到焦点的时候不让网页中可编辑的文本获取焦点
        webSettings.setNeedInitialFocus(false);

        // With multiple windows turned off, links that would open a new window load in this same
        // WebView instead.
        webSettings.setSupportMultipleWindows(false);
        // LOAD_NO_CACHE makes the page always come from the network, so the contract's state is
        // fetched fresh on every visit.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Child views are removed first, then the WebView is destroyed; it must not be used after
        // destroy.
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    @Override
    protected void initData() {
        long contractId = getIntent().getLongExtra("order_id", 0);
        // getLongExtra returns 0 when the extra is absent, so a missing id and an explicit zero
        // are rejected the same way.
        if (contractId == 0) {
            showToastResId(R.string.data_error);
            finish();
            return;
        }
        //添加js接口
        binding.webView.addJavascriptInterface(new ContractJsInterface(), "contract");
        binding.webView.setWebViewClient(new ContractWebViewClient());
        // This is a static call, so it turns off remote debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);
        configureWebSettings(binding.webView.getSettings());
        //加载需要显示的网页
        binding.webView.loadUrl(buildContractUrl(contractId));
    }

    @Override
    protected ActivityContractWebBinding createBinding() {
        return ActivityContractWebBinding.inflate(getLayoutInflater());
    }

    private class ContractJsInterface {
        @JavascriptInterface
        public void onReturnList() {
            finish();
        }
    }

    private class ContractWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer with the number, and returning true stops the WebView
            // from trying to load it. If no dialer app exists, a toast is shown instead.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(url));
                    // NEW_TASK lets the dialer start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                return true;
            }
            // Returning false lets the WebView load every other URL itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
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



}
