package com.cytatix.operator.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.wechat.api.WeChatApi;

public class WXEntryActivity extends Activity {
    private WeChatApi wxApi;

    /**
     * Passes the intent received from the WeChat client to {@link WeChatApi#handleIntent}
     * and closes right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WeChatApi.getInstance();
        wxApi.handleIntent(getIntent());

        // Finishing inside onCreate means no screen is shown after the intent is handed off.
        finish();
    }
}
