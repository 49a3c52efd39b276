/*
 * Shows a swipeable guide of images listed from an assets folder, with one indicator dot per image
 * and a go button that appears only on the last page. initData sets isEnglish first, because both
 * the folder listing (banner-en versus banner) and the image paths built by the adapter depend on
 * it. The banners list is then shared by the adapter, the page listener and addIndicators. Tapping
 * go picks a login screen from the session state and closes this screen.
 */
package com.cytatix.operator.biz.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.databinding.ActivityBannerBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.paifa.operator.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Banner 引导页
 */

public class BannerActivity extends BaseBindingActivity<ActivityBannerBinding> {
    /**
     * Drawable for the dot of the current page; inactiveDotRes below is used for every other dot.
     */
    private final int activeDotRes = R.drawable.shape_kporange_round_6dp;
    private final int inactiveDotRes = R.drawable.shape_oval_d8d8d8_round;

    /**
     * Dots in page order, so index i matches pager position i and onPageSelected can highlight a
     * dot by index alone.
     */
    private final List indicatorViews = new ArrayList<>();
    /**
     * Bare file names without their folder, filled by listBannerAssets; the list is empty if the
     * listing fails.
     */
    private List banners;
    private boolean isEnglish = false;

    /**
     * Rebuilds the dots from scratch by clearing both the list and the container, so calling it
     * again never duplicates dots. Dot 0 starts active because the pager opens at position 0. Size
     * comes from the dp_6 dimension, but the 5 margins are raw pixels.
     */
    private void addIndicators() {
        indicatorViews.clear();
        binding.llCircleIndicator.removeAllViews();
        int dotSize = getResources().getDimensionPixelSize(R.dimen.dp_6);
        for (int i = 0; i < banners.size(); i++) {
            ImageView dotImageView = new ImageView(hostActivity);
            dotImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize,dotSize);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            if (i == 0) {
                dotImageView.setImageResource(activeDotRes);
            } else {
                dotImageView.setImageResource(inactiveDotRes);
            }
            indicatorViews.add(dotImageView);
            binding.llCircleIndicator.addView(dotImageView, lp);
        }
    }

    private void onGoClicked(View v) {
        enterLogin();
    }

    @Override
    protected void initData() {
        // Must run before listBannerAssets and the adapter, which both read isEnglish to choose
        // the folder.
        isEnglish = LocaleUtils.getAppLocale().getLanguage().equals("en");
        setStatusBarStyle(true, R.color.color_F1F1F1);
        banners = listBannerAssets(hostActivity);
        binding.viewPager.setAdapter(new BannerPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on the last page: with 3 banners it is visible at position
                // 2. With no banners the target is -1, so it never shows.
                binding.tvGo.setVisibility(position == banners.size() - 1 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < indicatorViews.size(); i++) {
                    ((ImageView) indicatorViews.get(i)).setImageResource(position == i ? activeDotRes : inactiveDotRes);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after listBannerAssets, because it needs banners filled to know how many dots to
        // add.
        addIndicators();
        binding.tvGo.setOnClickListener(this::onGoClicked);
        PrefsUtil.getDefaultPrefs().edit().putString("banner_version", "1").apply();
        // On devices that isKnownPosDevice reports, the dots and the button lose their layout
        // margins.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            ((ConstraintLayout.LayoutParams) binding.llCircleIndicator.getLayoutParams()).setMargins(0, 0, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.tvGo.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    public void goToCorporationLogin() {
        Intent intent = new Intent(BannerActivity.this, HaveCorporationLoginActivity.class);
        startActivity(intent);
        // Clears the static KpApp.enabled flag after starting the corporation login screen.
        KpApp.enabled = false;
    }

    public void enterLogin() {
        // Session states 3 and 4 lead to corporation login; any other state leads to the login
        // chooser.
        int sessionState = UserSession.getInstance().getSessionState();
        if (sessionState == 3 || sessionState == 4) {
            goToCorporationLogin();
        } else {
            goToChooseLogin();
        }
        // Finishes in both branches, so going back from login does not return to the guide.
        finish();
    }

    @Override
    protected ActivityBannerBinding createBinding() {
        return ActivityBannerBinding.inflate(getLayoutInflater());
    }

    /**
     * 读取 assets 目录下的引导图文件名
     */
    public List listBannerAssets(Context context) {
        // An IOException is only printed, and the method still returns an empty list, so the pager
        // then has zero pages.
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            if(isEnglish) {
                files = assetManager.list("banner-en");
            } else {
                files = assetManager.list("banner");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    /**
     * Builds one ImageView per page on demand. The page object is the view itself, so
     * isViewFromObject compares identity and destroyItem removes that same view.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(hostActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The path joins the same folder that listBannerAssets read with the file name at this
            // position.
            Glide.with(hostActivity).load((isEnglish?"file:///android_asset/banner-en/":"file:///android_asset/banner/") + banners.get(position)).into(imageView);
            container.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on a data change instead of reusing
            // the existing views.
            return POSITION_NONE;
        }
    }

    public void goToChooseLogin() {
        Intent intent = new Intent(BannerActivity.this, ChooseLoginActivity.class);
        startActivity(intent);
    }
}
