/*
 * Shows a web page inside KpWebViewFragment, set up in initView, and exposes one JavaScript bridge
 * named webview that lets the page close the screen. Back presses step through the web history
 * before the activity handles them.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityCloudDecorationBinding;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.paifa.operator.R;

import javax.inject.Inject;

/**
 * apiManager is filled by CloudDecorationActivityBase.injectActivity through
 * CloudDecorationActivityComponent.
 */
public class CloudDecorationActivity extends CloudDecorationActivityBase {
    @Inject
    KpOperatorApiManager apiManager;
    ActivityCloudDecorationBinding decorationBinding;
    KpWebViewFragment webFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // Bridge registered under the name webview before the page URL is loaded.
        webFragment.addJavascriptInterface(new DecorationJsInterface(), "webview");
        webFragment.loadUrl(apiManager.getCloudDecorationUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to the web fragment before the activity's own handling, with no null check, so
        // webFragment must already be set by initView.
        webFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!webFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected ViewBinding inflateContentBinding() {
        // Keeps the inflated binding in decorationBinding and returns the same instance.
        decorationBinding = ActivityCloudDecorationBinding.inflate(getLayoutInflater());
        return decorationBinding;
    }

    private class DecorationJsInterface {
        @JavascriptInterface
        public void returnStoreSetting() {
            // Page-triggered exit that calls finish on hostActivity.
            hostActivity.finish();
        }
    }
}
