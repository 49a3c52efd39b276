/*
 * Deprecated screen for confirming a scanned login. onPreInit reads uuid, imei, seq and device
 * name from the intent and reports the scan to the presenter right away. onPostInit wires the two
 * buttons: confirm sends all four values to confirmLogin, and cancel navigates back.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityScanConfirmBinding;
import com.paifa.operator.R;

import qrlogin.ScanConfirmPresenter;

@Deprecated
public class ScanConfirmActivity extends BaseMvpBindingActivity<ActivityScanConfirmBinding, ScanConfirmPresenter>
        implements View.OnClickListener {
    /**
     * These "" defaults are replaced in onPreInit; getStringExtra returns null for any missing
     * extra.
     */
    private String uuid = "";
    private String imei = "";
    private String seq = "";
    private String deviceName = "";

    @Override
    protected void onPreInit() {
        uuid = getIntent().getStringExtra("uuid");
        imei = getIntent().getStringExtra("imei");
        seq = getIntent().getStringExtra("seq");
        deviceName = getIntent().getStringExtra("device_name");

        presenter.notifyScanned(uuid, seq);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvConfirm, binding.tvCancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityScanConfirmBinding createBinding() {
        return ActivityScanConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ScanConfirmPresenter createPresenter() {
        return new ScanConfirmPresenter();
    }

    @Override
    public void onClick(View v) {
        // Each braced case ends with its own break, so confirm and cancel never fall through into
        // each other.
        switch (v.getId()) {
            case R.id.tv_cancel: {
                onBackPressed();
            }
            break;

            case R.id.tv_confirm: {
                presenter.confirmLogin(uuid, imei, seq, deviceName);
            }
            break;

            default:
                break;
        }
    }
}
