/*
 * Shows the details of one port. It reads a template id, a renew flag and a port id from the
 * intent, asks the presenter to load the port, and showPortDetail then fills in the status, times
 * and bound device and decides which bottom buttons appear. Unbinding asks for confirmation in a
 * two-button dialog before calling presenter.unbindPort. Renewing opens ChoosePortActivity with
 * the template id and a maximum count taken from the intent. navigateToSwitchStaff clears the task
 * and opens the staff switcher.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.databinding.ActivityPortDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import javax.inject.Inject;

public class PortDetailActivity extends PortDetailActivityHilt implements View.OnClickListener {

    @Inject
    PortDetailPresenter presenter;
    private long templateId;
    private boolean showRenew;
    protected long portId;
    /**
     * Assigned only in showPortDetail. The unbind dialog reads it, which relies on the buttons
     * being hidden until then.
     */
    private Port port;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        templateId = getIntent().getLongExtra("template_id", 0);
        showRenew = getIntent().getBooleanExtra("show_renew", false);
        portId = getIntent().getLongExtra("port_id", 0);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvUnBindDevice, binding.tvRenewNow);
    }

    @Override
    protected void initData() {
        presenter.loadPort(portId);
        // Keeps the button bar hidden until showPortDetail decides its visibility, so neither
        // button can be tapped while port is still null.
        binding.rlBottom.setVisibility(View.GONE);
    }

    @Override
    protected PortDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_un_bind_device) {
            // For the ru_RU locale the two format arguments are swapped, so that locale's string
            // receives the device info first and the port code second.
            boolean isRu = LocaleUtils.getLocaleCode().equals("ru_RU");
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(String.format(getString(R.string.un_bind_port_hint),
                            isRu ? port.lastBindDeviceInfo : port.portCode,
                            isRu ? port.portCode : port.lastBindDeviceInfo))
                    .setRightText(getString(R.string.un_bind_device))
                    .create(hostActivity);
            // The left button does nothing; only the right button triggers the unbind request.
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    presenter.unbindPort(portId);
                }
            });
            dialog.show();
        } else if (vId == R.id.tv_renew_now) {
            // The maximum port count comes from the "renew_max_port_number" extra and defaults to
            // 0 when absent.
            ChoosePortActivity.launch(hostActivity, templateId, this.getIntent().getIntExtra("renew_max_port_number", 0), false, false, null, null);
        }
    }

    @Override
    protected ActivityPortDetailBinding createBinding() {
        return ActivityPortDetailBinding.inflate(getLayoutInflater());
    }

    public void navigateToSwitchStaff() {
        Intent intent = new Intent(hostActivity, SwitchStaffActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing back stack, and finish closes this screen
        // as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        hostActivity.finish();
    }

    public void showPortDetail(Port port) {
        this.port = port;
        binding.tvPortCode.setText(String.format(getString(R.string.port_code_format), port.portCode));
        // Status 0, 1 and 2 each get a colored badge; any other value hides the badge entirely.
        switch (port.portStatus) {
            case 0:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kpblue_round_2dp);
                // An occupied port whose id equals the session's port id is labelled as taken by
                // this device.
                binding.tvPortStatus.setText(port.portId == DIProvider.getProductManager().getSessionExt().getPortId() ? R.string.this_device_occupy : R.string.occupy);
                break;
            case 1:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kpgreen_round_2dp);
                binding.tvPortStatus.setText(R.string.free);
                break;
            case 2:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kpred_round_2dp);
                binding.tvPortStatus.setText(R.string.expired);
                break;
            default:
                binding.tvPortStatus.setVisibility(View.GONE);
                break;
        }
        // A createTime of 0 is shown as "-" instead of being formatted.
        binding.tvStartUsingTime.setText(String.format(getString(R.string.start_using_time_format), port.createTime == 0 ? "-" : DateUtils.formatTime(port.createTime, "yyyy-MM-dd HH:mm:ss")));
        // expireType 1 shows the all-valid text instead of a date.
        binding.tvExpireTime.setText(String.format(getString(R.string.port_expire_time_format), port.expireType == 1 ? getString(R.string.all_valid) : DateUtils.formatTime(port.expireTime, "yyyy-MM-dd HH:mm:ss")));
        // Device info is shown for an occupied port that has it, or for an expired port that has
        // both a device uuid and device info. Every other case shows "-".
        if ((port.portStatus == 0 && !TextUtils.isEmpty(port.lastBindDeviceInfo)) || (port.portStatus == 2 && !TextUtils.isEmpty(port.lastBindDeviceUuid) && !TextUtils.isEmpty(port.lastBindDeviceInfo))) {
            binding.tvBindDevice.setText(port.lastBindDeviceInfo);
        } else {
            binding.tvBindDevice.setText("-");
        }

        // 不可续费时隐藏续费按钮，并调整解绑按钮样式
        if (!showRenew || port.portStatus == 3 || port.expireType == 1 || port.portType == 0) {
            binding.tvRenewNow.setVisibility(View.GONE);
            binding.tvUnBindDevice.setBackgroundResource(R.drawable.selector_orange);
            binding.tvUnBindDevice.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        }
        // Unbinding is offered for an occupied port, or for an expired port that still records a
        // bound device uuid.
        if (port.portStatus == 0
                || (port.portStatus == 2 && !TextUtils.isEmpty(port.lastBindDeviceUuid))) {
            binding.tvUnBindDevice.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnBindDevice.setVisibility(View.GONE);
        }
        // The bar is hidden only when both buttons are gone, so it always shows if either button
        // is visible.
        binding.rlBottom.setVisibility(binding.tvUnBindDevice.getVisibility() == View.GONE && binding.tvRenewNow.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // An empty contact is replaced with "" so that the format string receives no null.
        binding.tvNearUse.setText(String.format(getString(R.string.space_format), port.lastBindStaffName, TextUtils.isEmpty(port.contact) ? "" : port.contact));
        binding.tvUseTime.setText(port.lastLoginTime == 0 ? "-" : DateUtils.formatTime(port.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
    }
}
