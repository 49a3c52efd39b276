package com.cytatix.operator.biz.login.wechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import app.wechat.api.WeChatApi;
import app.wechat.presenter.WeChatJsCallback;
import app.wechat.presenter.WeChatLoginPresenter;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.databinding.ActivityWeChatLoginBinding;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

/**
 * WeChat login for a device without the WeChat app: the WeChat authorisation page is shown in the
 * web view and hands the authorisation code back through {@link WeChatJsCallback}. Opened from
 * choose-login the code signs the account in and goes on to the company choice; opened from
 * switch-staff (extra "corporation") it signs the staff into that company.
 */
public class WeChatLoginActivity extends BaseMvpBindingActivity<ActivityWeChatLoginBinding, WeChatLoginPresenter> {

    private String corporation;
    private String weChatCode;

    @Override
    protected ActivityWeChatLoginBinding createBinding() {
        return ActivityWeChatLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WeChatLoginPresenter createPresenter() {
        return new WeChatLoginPresenter();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        corporation = getIntent().getStringExtra("corporation");
        binding.tvCorporationName.setVisibility(TextUtils.isEmpty(corporation) ? View.GONE : View.VISIBLE);
        binding.tvCorporationName.setText(corporation);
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
        runOnUiThread(() -> {
            weChatCode = code;
            if (TextUtils.isEmpty(corporation)) {
                presenter.loginWithWechatCode(code);
            } else {
                presenter.requestWechatLogin(code, 0);
            }
        });
    }

    public void goToBindCorporation() {
        startActivity(new Intent(hostActivity, BindCorporationActivity.class));
        finish();
    }

    public void goToDataLoading() {
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(hostActivity, DataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).create(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The staff is signed in on another device: confirming forces this login.
     */
    public void showConfirmLoginDialog(String content) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(content)
                .setRightText(getString(R.string.confirm_login))
                .create(hostActivity);
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.requestWechatLogin(weChatCode, 1);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }
}
