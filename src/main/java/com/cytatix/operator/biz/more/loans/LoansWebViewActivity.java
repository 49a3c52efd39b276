/*
 * Hosts one web-view fragment declared in its layout, starts from a URL passed as the "url" extra,
 * and passes activity results and back presses on to that fragment, so back steps through page
 * history before the screen closes.
 */
package com.cytatix.operator.biz.more.loans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.base.BaseBizActivity;
import com.paifa.operator.R;

public class LoansWebViewActivity extends BaseBizActivity {
    private LoansWebViewFragment fragment;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LoansWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loans_web_view);

        // The fragment exists only after setContentView inflates the layout; onActivityResult and
        // onBackPressed both use this field.
        fragment = (LoansWebViewFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // True means the fragment went back one page, so the activity stays open.
        boolean handled = fragment.canGoBackInWebView();
        if (!handled) {
            super.onBackPressed();
        }
    }
}
