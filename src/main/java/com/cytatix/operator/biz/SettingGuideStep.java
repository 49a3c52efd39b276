/*
 * Builds the custom tip for MainDrawerFragment's setting guide. After the layout is inflated, the
 * jump button, the know button and a tap anywhere on the overlay each remove the guide through the
 * owner's guideController. Jump also sets three other guide preferences.
 */
package com.cytatix.operator.biz;

import android.view.View;
import android.widget.TextView;

import app.base.ThreadManager;
import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.model.RelativeGuide;

import com.cytatix.operator.utils.PrefsUtil;
import com.paifa.operator.R;

class SettingGuideStep extends RelativeGuide {

    final MainDrawerFragment owner;

    SettingGuideStep(MainDrawerFragment owner, int layoutRes, int gravity, int direction) {
        super(layoutRes, gravity, direction);
        this.owner = owner;
    }

    @Override
    protected void onLayoutInflated(View view) {
        TextView tvSettingGuideJump = (TextView) view.findViewById(R.id.tv_setting_guide_jump);
        TextView tvSettingGuideKnow = (TextView) view.findViewById(R.id.tv_setting_guide_know);
        // The empty listener makes the tip view consume its own taps, so they do not reach the
        // overlay's dismiss listener.
        view.setOnClickListener(v -> onBlankClick(v));
        tvSettingGuideJump.setOnClickListener(v -> onJumpClick(v));
        tvSettingGuideKnow.setOnClickListener(v -> onKnowClick(v));
        Runnable runnable = () -> bindParentClick(view);
        // The overlay listener is attached 300 ms later, and bindParentClick assumes the parent is
        // then a GuideLayout.
        owner.addSubscription(ThreadManager.getInstance().scheduleDelayed(runnable, 300));
    }

    private static void onBlankClick(View v) {
    }

    private void onJumpClick(View v) {
        PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_product_record", true).apply();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_customer_info", true).apply();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_main_product_list", true).apply();
        owner.guideController.remove();
    }

    private void onKnowClick(View v) {
        owner.guideController.remove();
    }

    private void bindParentClick(View v) {
        ((GuideLayout) v.getParent()).setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View v) {
        owner.guideController.remove();
    }
}
