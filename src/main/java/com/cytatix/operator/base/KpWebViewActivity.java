/*
 * Hosts the KpWebViewFragment declared in the activity layout and offers static launchers that
 * pack page options into intent extras. Every launcher except startWithPrintJs goes through
 * startWithOptions, which writes all the option keys. The shorter forms fix the rest; for example,
 * start and startWithTitle turn needWXAppJS on and everything else off. The activity itself reads
 * only navigationBarColor and passes back presses and activity results to the fragment.
 */
package com.cytatix.operator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytatix.operator.utils.KeyboardAdjuster;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

public class KpWebViewActivity extends BaseBizActivity {

    /**
     * Looked up by id in initView, which must run setContentView first or the lookup returns null.
     */
    private KpWebViewFragment webViewFragment;
    /**
     * Status bar colour string read from the extras.
     */
    private String navigationBarColor;

    public static void start(Context context, String url) {
        startWithOptions(context, url, null, null, null, null, false, false, false, true);
    }

    public static void startWithTitle(Context context, String url, String title) {
        startWithOptions(context, url, null, null, null, title, false, false, false, true);
    }

    /**
     * The caller chooses the action bar and needWXAppJS; zoom and image loading are off, and no
     * bean or bar colour is passed.
     */
    public static void startWithNoActionBar(Context context, String url, String title, boolean noActionBar, boolean needWXAppJS) {
        startWithFlags(context, url, title, null, null, noActionBar, false, false, needWXAppJS);
    }

    /**
     * The caller chooses zoom and image loading; needWXAppJS is off.
     */
    public static void startWithLoadImage(Context context, String url, String title, boolean noActionBar, boolean zoom, boolean loadImage) {
        startWithFlags(context, url, title, null, null, noActionBar, zoom,
                loadImage, false);
    }

    /**
     * Builds its intent directly, so it is the only launcher that sets needPrintJS. It writes no
     * loadImage, jumpPage, needWXAppJS or navigationBarColor extras.
     */
    public static void startWithPrintJs(Context context, String url, String title) {
        Intent intent = new Intent(context, KpWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("zoom", true);
        intent.putExtra("no_action_bar", true);
        intent.putExtra("needPrintJS", true);
        context.startActivity(intent);
    }

    /**
     * Same as startWithOptions with no navigation bar colour.
     */
    public static void startWithFlags(Context context, String url, String title, String jumpPage,
                                      Object bean, boolean noActionBar, boolean zoom, boolean loadImage,
                                      boolean needWXAPPJS) {

        startWithOptions(context, url, title, jumpPage, bean, null, noActionBar,
                zoom, loadImage, needWXAPPJS);
    }

    /**
     * Writes every option extra, including null title, jumpPage and colour values.
     */
    public static void startWithOptions(Context context, String url, String title, String jumpPage,
                                        Object bean, String navigationBarColor, boolean noActionBar, boolean zoom, boolean loadImage,
                                        boolean needWXAPPJS) {
        Intent intent = new Intent(context, KpWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("zoom", zoom);
        intent.putExtra("loadImage", loadImage);
        intent.putExtra("jumpPage", jumpPage);
        intent.putExtra("no_action_bar", noActionBar);
        intent.putExtra("needWXAppJS", needWXAPPJS);
        intent.putExtra("navigationBarColor", navigationBarColor);

        // 携带的对象序列化后传递
        if (bean != null) {
            // The bean goes under "template" only when non-null, so a missing extra means no bean
            // was passed.
            intent.putExtra("template", SerializeUtils.serialize(bean));
        }
        context.startActivity(intent);
    }

    // 启动页面，并返回同样参数的intent
    public static Intent createIntent(Context context, String url) {
        startWithOptions(context, url, null, null, null, null, false, false, false, true);
        Intent intent = new Intent(context, KpWebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("zoom", false);
        intent.putExtra("loadImage", false);
        intent.putExtra("no_action_bar", false);
        intent.putExtra("needWXAppJS", true);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kp_webview);
        navigationBarColor = getIntent().getStringExtra("navigationBarColor");
        // A missing or empty colour keeps the default status bar style.
        if (!TextUtils.isEmpty(navigationBarColor)) {
            setStatusBarStyle(false, navigationBarColor);
        }
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        KeyboardAdjuster.assistActivity(hostActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment receives the results of activities launched through this host.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // goBackInWebView returns false when the page has nothing to go back to, so the activity
        // then handles back normally.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
