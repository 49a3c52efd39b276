/*
 * Hosts a web page in a KpWebViewFragment under a configurable top bar; it serves the mini-program
 * qrcode, income and rule pages. The caller sets everything through intent extras read once in
 * initData: colours, title, left and right icons or right text, divider, and the url. Leaving
 * through a back press or the left bar area returns RESULT_OK with that same url, which
 * CloudOrderFragment compares to tell the pages apart.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityMinProgramIncomeBinding;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.paifa.operator.R;

public class MinProgramIncomeActivity extends BaseBindingActivity<ActivityMinProgramIncomeBinding> {
    private KpWebViewFragment webViewFragment;
    private String webUrl;
    private Activity activity;

    private String getRuleUrl() {
        return KpOperatorApiManager.getInstance().getWebviewUrl() + "#/redpack/rule";
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void onHelpClick(View view) {
        // Opens the rule page as a new instance of this activity with a white background, a cancel
        // icon on the right and the divider on, so its right area closes it through onBackClick.
        // No left_icon is passed, so that page hides its left icon. It is started without waiting
        // for a result.
        Intent intent = new Intent(activity, MinProgramIncomeActivity.class);
        intent.putExtra("min_title", getString(R.string.min_program_award_role));
        intent.putExtra("min_bg_color", R.color.white);
        intent.putExtra("right_icon", R.mipmap.cancel);
        intent.putExtra("bottom_line", true);
        intent.putExtra("url", getRuleUrl());
        startActivity(intent);
    }

    private void onLeftClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("url", webUrl);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        // min_bg_color defaults to 0 here but to -1 in the check below, so the bar colour is set
        // only when the extra is really present.
        setStatusBarStyle(true, getIntent().getIntExtra("min_bg_color", 0));
        activity = this;
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webUrl = getIntent().getStringExtra("url");
        if (getIntent().getIntExtra("min_bg_color", -1) != -1) {
            binding.topBar.setBackgroundColor(ContextCompat.getColor(activity, getIntent().getIntExtra("min_bg_color", 0)));
        }
        // When the title colour extra is absent, -1 is passed on unchanged.
        binding.topBar.setTitleWithColor(getIntent().getStringExtra("min_title"), getIntent().getIntExtra("min_title_color", -1));
        if (getIntent().getIntExtra("left_icon", -1) != -1) {
            binding.topBar.setLeftIcon(getIntent().getIntExtra("left_icon", 0));
        } else {
            binding.topBar.getLeftImageView().setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("right_icon", -1) != -1) {
            binding.topBar.setRightIcon(getIntent().getIntExtra("right_icon", 0));
        } else {
            binding.topBar.showRightText(getIntent().getStringExtra("right_text"), getIntent().getIntExtra("min_title_color", -1));
        }
        // bottom_line chooses what the right area does: true closes this page, false opens the
        // rule page.
        if (getIntent().getBooleanExtra("bottom_line", false)) {
            binding.topBar.showDivider();
            binding.topBar.getRightRelativeLayout().setOnClickListener(this::onBackClick);
        } else {
            binding.topBar.hideDivider();
            binding.topBar.getRightRelativeLayout().setOnClickListener(this::onHelpClick);
        }
        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onLeftClick);
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as onLeftClick, so a system back also reports which page was
        // closed.
        Intent intent = new Intent();
        intent.putExtra("url", webUrl);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected ActivityMinProgramIncomeBinding createBinding() {
        return ActivityMinProgramIncomeBinding.inflate(getLayoutInflater());
    }
}
