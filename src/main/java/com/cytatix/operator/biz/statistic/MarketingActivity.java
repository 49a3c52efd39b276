/*
 * Shows a web page from the API manager's marketing address in a KpWebViewFragment and exposes a
 * WebBridge object to its scripts under the name webview. Page scripts can open the navigation
 * drawer, ask whether WeChat is installed, and start a WeChat scene for a bill. The Back key steps
 * through web history before leaving.
 */
package com.cytatix.operator.biz.statistic;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.databinding.ActivityMarketingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.KpOperatorApiManager;

import app.base.ThreadManager;
import app.wechat.api.WeChatApi;

import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MarketingActivity extends HiltMainActivityBase {

    @Inject
    KpOperatorApiManager apiManager;

    KpWebViewFragment webViewFragment;
    ActivityMarketingBinding contentBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The cast assumes the fragment under R.id.fragment_webview is a KpWebViewFragment; if
        // none is found, the next line throws NullPointerException.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // Registered before loadUrl so the first loaded page already sees the webview object.
        webViewFragment.addJavascriptInterface(new WebBridge(), "webview");
        webViewFragment.loadUrl(apiManager.getMarketingUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view history. Only when there is none left does it run the
        // drawer/exit handling and post the drawer-open event.
        if (!webViewFragment.goBackInWebView()) {
            KpApp.getApp().closeDrawerOrExit(this, getDrawerLayout());
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
        }
    }

    @Override
    protected ViewBinding inflateContentBinding() {
        contentBinding = ActivityMarketingBinding.inflate(getLayoutInflater());
        return contentBinding;
    }

    private class WebBridge {
        /**
         * The WebView calls JavascriptInterface methods on a background thread, not the main
         * thread.
         */
        @JavascriptInterface
        public void openDrawerMenu() {
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(MarketingActivity.class, true));
        }

        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WeChatApi.getInstance().isWxInstalled();
        }

        @JavascriptInterface
        public void openMiniPay(String billId, String billNo) {
            // Both arguments are parsed with Long.parseLong, so null or non-numeric text throws
            // NumberFormatException. The encoded list holds billId, billNo and a fixed value, in
            // that order.
            List<Long> ids = new ArrayList<>();
            ids.add(Long.parseLong(billId));
            ids.add(Long.parseLong(billNo));
            ids.add(20000003L);
            String scene = DIProvider.getStockManager().getSyncManager().encodeIds(ids);
            WeChatApi.getInstance().openMainScene(scene);
        }
    }
}
