/*
 * Hosts a web page in a KpWebViewFragment and exposes a JavaScript bridge named supply, through
 * which the page can close the screen and report request failures. The page URL is apiManager's
 * super URL plus its base parameters, so the injected apiManager must be set before initView runs.
 * A reported expired-ticket error triggers a token exchange and then a reload. Back presses walk
 * the web history before leaving the screen.
 */
package com.cytatix.operator.biz.supply;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.viewbinding.ViewBinding;

import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityCommonWebBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.paifa.operator.R;

import javax.inject.Inject;

public class SupplyShelvesActivity extends HiltInjectActivity {

    @Inject
    KpOperatorApiManager apiManager;
    KpWebViewFragment webFragment;
    ActivityCommonWebBinding binding;

    @Override
    protected ViewBinding inflateContentBinding() {
        binding = ActivityCommonWebBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragment comes from the layout inflated in inflateContentBinding, so the cast and
        // the calls after it assume that layout holds a KpWebViewFragment under fragment_webview.
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webFragment.addJavascriptInterface(new JsBridge(), "supply");
        webFragment.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam());
    }

    private class JsBridge {

        /**
         * Shared by both token-exchange outcomes: it removes the loading dialog shown in onError
         * and rebuilds the URL the same way initView does.
         */
        private void reloadWebUrl() {
            dismissDialog();
            webFragment.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam());
        }

        /**
         * 退出供货铺货
         */
        @JavascriptInterface
        public void exitSupply() {
            SupplyShelvesActivity.this.activity.finish();
        }

        /**
         * 网络请求错误
         *
         * @param code    错误码
         * @param message 错误描述
         * @param url     请求地址
         */
        @JavascriptInterface
        public void onError(int code, String message, String url) {
            ApiException exception = new ApiException(code, message, url, null);
            // Every reported error is posted as an ApiException event, whether or not it is the
            // expired-ticket case handled below.
            ThreadManager.getInstance().postEvent(exception);
            // expired ticket: renew it, then reload the page
            if (code == 100003) {

                showLoadingDialog("");
                UserSession.getInstance().exchangeToken(new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        reloadWebUrl();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastResId(R.string.ticket_renewal_failed);
                        reloadWebUrl();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // WebView history is walked back first. The drawer/exit handling and the activity's own
        // back run only when the page has nothing left to go back to.
        if (!webFragment.goBackInWebView()) {
            KpApp.getApp().closeDrawerOrExit(this, getDrawerLayout());
            super.onBackPressed();
        }
    }

}
