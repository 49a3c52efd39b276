/*
 * Shows a VIP web page in a KpWebViewFragment declared in the activity's layout. start() launches
 * the activity with the extras no_action_bar and needWXAppJS set to true. The page URL is
 * getVipUrl() followed directly by getMessageParam(). Activity results and back presses go to the
 * fragment first.
 */
package com.cytatix.operator.biz.more.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.paifa.operator.R;

import javax.inject.Inject;

public class VipWebViewActivity extends VipWebViewActivityBase {
    /**
     * Filled through the activity component by VipWebViewMembersInjector.injectApiManager.
     */
    @Inject
    KpOperatorApiManager apiManager;
    private KpWebViewFragment webViewFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, VipWebViewActivity.class);
        intent.putExtra("no_action_bar", true);
        intent.putExtra("needWXAppJS", true);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_web_view);

        // Must come after setContentView, because the fragment is found by its id in the layout
        // that call inflates.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webViewFragment.loadUrl(apiManager.getVipUrl() + apiManager.getMessageParam());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, so the fragment sees every result, whatever its request code.
        webViewFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when the web view has no earlier page to go back to.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
