/*
 * Deprecated screen that shows a login QR code. initData sets a light status bar color and asks
 * the presenter to load the code. The presenter then delivers it through showQrCode into the
 * binding's image view. createPresenter builds a new presenter for each activity.
 */
package com.cytatix.operator.biz.login.kp;

import android.graphics.Bitmap;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityKploginBinding;
import com.paifa.operator.R;

import qrlogin.KPLoginPresenter;

@Deprecated
public class KPLoginActivity extends BaseMvpBindingActivity<ActivityKploginBinding, KPLoginPresenter> {

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {
    }

    @Override
    protected void initData() {
        setStatusBarStyle(true, R.color.color_EBEBEB);
        presenter.loadQrCode();
    }

    @Override
    protected ActivityKploginBinding createBinding() {
        return ActivityKploginBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示二维码
     *
     * @param bitmap 二维码图片
     */
    public void showQrCode(Bitmap bitmap) {
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected KPLoginPresenter createPresenter() {
        return new KPLoginPresenter();
    }
}
