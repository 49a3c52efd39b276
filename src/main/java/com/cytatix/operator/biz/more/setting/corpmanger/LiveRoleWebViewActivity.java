/*
 * Hosts a KpWebViewFragment for a rules or tutorial page: start packs the URL, the title and a
 * flag into the intent, and back presses go through the web view first.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.paifa.operator.R;

/**
 * 直播间规则页面
 */
public class LiveRoleWebViewActivity extends BaseBizActivity {


    private KpWebViewFragment webViewFragment;

    public static void start(Context context, String url, String title, boolean actionBar) {
        Intent intent = new Intent(context, LiveRoleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // The actionBar argument is stored under no_action_bar; LiveOpenActivity passes true.
        intent.putExtra("no_action_bar", actionBar);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_role_web_view);
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which closes the activity, runs only when goBackInWebView returns
        // false.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
