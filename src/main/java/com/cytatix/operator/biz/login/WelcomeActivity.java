/*
 * Shows a short greeting for the current staff member, with avatar and name, then closes itself
 * after one second with a fade. If the product manager returns no staff, the screen finishes at
 * once without showing anything.
 */
package com.cytatix.operator.biz.login;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityWelcomeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StringUtils;

import app.base.ThreadManager;
import image.ImageLoader2;

public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding> {

    @Override
    protected void configImmersionBar(ImmersionBar barConfig, boolean isPresenterMvpLv,
            int presenterMvpLvVersion) {
        barConfig.fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarDarkFont(true, 0.0F)
                .statusBarColor(com.paifa.operator.R.color.transparent)
                .init();
    }

    @Override
    protected ActivityWelcomeBinding createBinding() {
        return ActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        Staff staff = DIProvider.getProductManager().getStaff();
        // With no staff there is nothing to greet, so the screen closes immediately.
        if (staff == null) {
            finish();
        } else {
            ImageLoader2.getInstance()
                    .displayAvatarSmall(staff.staffAvatar,
                            binding.ivStaffLogo, StringUtils.getAbbreviation(staff.staffName));
            binding.tvStaffWelcome.setText(String.format(
                    getString(com.paifa.operator.R.string.welcome_format), staff.staffName));

            scheduleFinish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void scheduleFinish() {
        // finishWithFade runs through ThreadManager after 1000 ms, which is how long the greeting
        // stays on screen.
        ThreadManager.getInstance().scheduleDelayed(this::finishWithFade, 1000L);
    }

    private void finishWithFade() {
        finish();
        // The transition is overridden right after finish so the closing uses the fade animations.
        overridePendingTransition(com.paifa.operator.R.anim.activity_fade_in,
                com.paifa.operator.R.anim.activity_fade_out);
    }
}
