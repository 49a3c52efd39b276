package com.cytatix.operator.biz.login.wechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import app.wechat.api.WeChatApi;
import app.wechat.presenter.WeChatBindPresenter;
import app.wechat.presenter.WeChatJsCallback;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityWeChatBindBinding;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;

/**
 * Binds WeChat to the signed-in account: through the WeChat app ("start") or, without it, through
 * the WeChat authorisation page in the web view, which hands the code back through
 * {@link WeChatJsCallback}. Finishes with RESULT_OK once bound; opened for the cloud store's mini
 * program (from_type 48) it reads the mini program's state first.
 */
public class WeChatBindActivity extends BaseMvpBindingActivity<ActivityWeChatBindBinding, WeChatBindPresenter> {

    private int fromType;

    @Override
    protected ActivityWeChatBindBinding createBinding() {
        return ActivityWeChatBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WeChatBindPresenter createPresenter() {
        return new WeChatBindPresenter();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        fromType = getIntent().getIntExtra("from_type", 0);
        binding.tvStart.setOnClickListener(v -> presenter.startWechatAuth());
        binding.wvWechat.getSettings().setJavaScriptEnabled(true);
        binding.wvWechat.setWebViewClient(new WebViewClient());
        binding.wvWechat.addJavascriptInterface(new WeChatJsCallback() {
            @JavascriptInterface
            @Override
            public void callback(String name, String info) {
                onWeChatCode(name, info);
            }
        }, "android");
        binding.wvWechat.loadUrl(WeChatApi.getBindUrl());
    }

    /**
     * The page reports the WeChat authorisation code and its state.
     */
    private void onWeChatCode(String code, String state) {
        runOnUiThread(() -> presenter.bindWechat(code, state));
    }

    public void reloadPage() {
        binding.wvWechat.reload();
    }

    /**
     * Called once the account is bound.
     */
    public void onBackClick() {
        if (fromType == 48) {
            presenter.loadMiniProgramStatistics();
        } else {
            finishWithSuccess();
        }
    }

    public void handleMinProgramStatus(MinProgramStatistResp resp) {
        finishWithSuccess();
    }

    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
