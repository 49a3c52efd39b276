/*
 * Animates a photo between its on-screen thumbnail rectangle and a full-screen view, and fades a
 * black backdrop. PhotosInfos supplies the thumbnail's size and position. getPhotoScale gives the
 * ratio of thumbnail size to screen size along the limiting side. The scale animations pick a
 * pivot so that at that scale the view's edges land on the thumbnail's. animateScaleIn grows from
 * that scale to 1 and animateScaleOut shrinks from the current scale back to it, both over 300 ms
 * with the caller's listener attached.
 */
package com.cytatix.operator.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.imagepicker.PhotosInfos;

public class PhotoAnimations {
    // 将 alpha 值（0.0–1.0）转换为十六进制颜色
    public static String alphaToHexColor(float alpha) {
        // 限制在 0.0 ~ 1.0
        if (alpha >= 1f) {
            alpha = 1f;
        }
        if (alpha <= 0f) {
            alpha = 0f;
        }
        // The cast truncates, so 0.7 gives 178.5, then 178, hex b2, and the result #b2000000; 1
        // gives ff, and 0 gives 00 after padding. Color.parseColor reads this as alpha then red,
        // green and blue, so the colour is always black at that opacity.
        int intAlpha = (int) (alpha * 255f);
        // 默认为黑色（0xRRGGBB），生成类似 "#B3000000" 的字符串
        String hexAlpha = Integer.toHexString(intAlpha);
        if (hexAlpha.length() == 1) {
            hexAlpha = "0" + hexAlpha;
        }
        if (hexAlpha.length() == 0) {
            hexAlpha = "00";
        }
        return "#" + hexAlpha + "000000";
    }

    public static float getPhotoScale(Context context, PhotosInfos photosInfos) {
        int width = photosInfos.getWidth();
        int height = photosInfos.getHeight();
        float scaleRadio;
        // A photo at least as wide, relative to its height, as the screen ratio is limited by
        // width, otherwise by height. Example: a 540 px wide thumbnail on a 1080 px wide screen
        // gives 0.5.
        if (aspectRatio(width, height) >= ScreenUtils2.getScreenRatio(context)) {
            // 按照宽来缩放
            scaleRadio = width * 1.0f / ScreenUtils2.getScreenWidth(context);
        } else {
            // 按照高来缩放
            scaleRadio = height * 1.0f / ScreenUtils2.getScreenHeight(context);
        }
        return scaleRadio;
    }

    private static float aspectRatio(float width, float height) {
        // Uses float division, so a zero height yields infinity, or NaN when width is also zero,
        // instead of throwing; infinity takes the width branch.
        return (width * 1.0f) / height;
    }

    /**
     * 渐变背景透明度的动画
     *
     * @param alphaFrom 起始透明度
     */
    public static void fadeBackground(final View bgView, float alphaFrom) {
        ValueAnimator alphaAnimation = new ValueAnimator();
        alphaAnimation.setDuration(300);
        alphaAnimation.setFloatValues(alphaFrom, 1);
        alphaAnimation.addUpdateListener(animation -> {
            float alphaValue = (Float) animation.getAnimatedValue();
            String hexTransparent = alphaToHexColor(alphaValue);
            bgView.setBackgroundColor(Color.parseColor(hexTransparent));
        });
        alphaAnimation.start();
    }

    /**
     * 缩小放大的动画
     *
     * @param scaleValue 图片缩放的倍数
     */
    public static void animateScaleIn(View targetView, float scaleValue, PhotosInfos photosInfos, Animator.AnimatorListener listener) {
        int width = photosInfos.getWidth();
        int height = photosInfos.getHeight();
        int left = photosInfos.getLeft();
        int top = photosInfos.getTop();
        Context context = KpApp.getApp();

        float scaleRadio = ScreenUtils2.getScreenRatio(context);
        float pivotX, pivotY;
        // Scaling about pivot P maps x to P + s(x - P), so the view's origin lands at P(1 - s);
        // choosing P = edge / (1 - s) puts the origin at the wanted edge. Example: left 100 and
        // scale 0.5 give pivotX 200, and 200 + 0.5(0 - 200) = 100. A scale of exactly 1 makes the
        // pivot infinite.
        if (aspectRatio(width, height) >= scaleRadio) {
            //说明图片按照宽来缩放
            //屏幕实际显示的高度
            float realH = ScreenUtils2.getScreenHeight(context) * scaleValue;
            float realHF = realH;
            float heightF = (float) height;
            // The screen height at thumbnail scale is larger than the photo's height and the image
            // sits centred in it, so the top moves up by half the excess. Example: screen 2000,
            // scale 0.5, height 400 and top 300 give 300 - (1000 - 400) / 2 = 0.
            float y = (float) top - (realHF - heightF) / 2.0f;
            pivotX = (float) left / (1.0f - scaleValue);
            pivotY = y / (1.0f - scaleValue);
        } else {
            //说明图片按照高来缩放
            //屏幕实际显示的宽度
            float realW = ScreenUtils2.getScreenWidth(context) * scaleValue;
            float x = left - (realW - width) / 2;
            pivotX = x / (1.0f - scaleValue);
            pivotY = (float) top / (1.0f - scaleValue);
        }

        targetView.setPivotX(pivotX);
        targetView.setPivotY(pivotY);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(targetView,
                View.SCALE_X, scaleValue, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(targetView,
                View.SCALE_Y, scaleValue, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        int SHORT_ANIM_DURATION = 300;
        animatorSet.setDuration(SHORT_ANIM_DURATION);
        animatorSet.start();
        animatorSet.addListener(listener);
    }

    /**
     * 执行当前缩小的动画
     */
    public static void animateScaleOut(View targetView, float scaleValue, PhotosInfos photosInfos,
                                       Animator.AnimatorListener listener) {
        int width = photosInfos.getWidth();
        int height = photosInfos.getHeight();
        int left = photosInfos.getLeft();
        int top = photosInfos.getTop();

        float scaleRadio = ScreenUtils2.getScreenRatio(KpApp.getApp());
        float pivotX, pivotY;
        if (aspectRatio(width, height) >= scaleRadio) {
            //说明图片按照宽来缩放
            //屏幕实际显示的高度
            float realH = ScreenUtils2.getScreenHeight(KpApp.getApp()) * scaleValue;
            float realHF = realH;
            float heightF = (float) height;
            float y = (float) top - (realHF - heightF) / 2.0f;
            pivotX = (float) left / (1.0f - scaleValue);
            pivotY = y / (1.0f - scaleValue);
        } else {
            //说明图片按照高来缩放
            //屏幕实际显示的宽度
            float realW = ScreenUtils2.getScreenWidth(KpApp.getApp()) * scaleValue;
            float x = left - (realW - width) / 2;
            pivotX = x / (1.0f - scaleValue);
            pivotY = (float) top / (1.0f - scaleValue);
        }

        // The pivots are set before the translation start values below are computed, because those
        // values read getPivotX and getPivotY.
        targetView.setPivotX(pivotX);
        targetView.setPivotY(pivotY);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(targetView, View.SCALE_X,
                targetView.getScaleX(), scaleValue);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(targetView, View.SCALE_Y,
                targetView.getScaleY(), scaleValue);

        // Starts from the shift, at the current scale s, between scaling about half the screen
        // width W/2 and scaling about the new pivot P, which is (W/2 - P)(1 - s), and animates it
        // to zero so the pivot change does not make the view jump.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(targetView,
                View.TRANSLATION_X, targetView.getTranslationX() +
                        (ScreenUtils2.getScreenWidth(KpApp.getApp()) / 2 * (1 - targetView.getScaleX())
                        - targetView.getPivotX() * (1 - targetView.getScaleX())), 0);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y,
                targetView.getTranslationY() + (ScreenUtils2.getScreenHeight(KpApp.getApp()) / 2 * (1 - targetView.getScaleY())
                        - targetView.getPivotY() * (1 - targetView.getScaleY())), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3, animator4);
        int SHORT_ANIM_DURATION = 300;
        animatorSet.setDuration(SHORT_ANIM_DURATION);
        animatorSet.start();
        animatorSet.addListener(listener);
    }
}
