/*
 * Shows a web page in an activity whose layout holds a KpAndroidWebViewFragment. The launch helper
 * packs the URL, title and action-bar flag into the Intent, and the back key steps back through
 * the web history before it leaves the screen.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpAndroidWebViewFragment;
import com.paifa.operator.R;

public class KPTermsOfServiceWebViewActivity extends BaseBizActivity {
	private KpAndroidWebViewFragment webViewFragment;

	/**
	 * Stores the arguments as extras under the keys "url", "title" and "no_action_bar", then
	 * starts this activity.
	 */
	public static void launch(Context context, String url, String title, boolean noActionBar) {
		Intent intent = new Intent(context, KPTermsOfServiceWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("no_action_bar", noActionBar);
		context.startActivity(intent);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_android_web_view);
		webViewFragment = (KpAndroidWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
	}

	@Override
	public void onBackPressed() {
		if (!webViewFragment.goBackInWebView()) {
			super.onBackPressed();
		}
	}
}
