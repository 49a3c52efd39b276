/*
 * Lets the user choose the cloud store's contact: the admin, the staff member placing the order,
 * or a custom name and phone. The corporation setting arrives serialized in the "corporation"
 * intent extra, and onPreInit deserializes it. initData mirrors cloudStoreContactType onto three
 * selectable icons, row clicks move the selection, and confirm writes the choice back and sends
 * the setting to the server. The selected icon is the only state the confirm step reads.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.base.ResultCallback;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityLinkManSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class LinkManSettingActivity extends BaseBindingActivity<ActivityLinkManSettingBinding> implements View.OnClickListener {

    private CorporationSetting corporationSetting;

    @Override
    protected void onPreInit() {
        // Must produce a setting before initData, which reads its fields directly.
        corporationSetting = SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlLinkmanAdmin, binding.rlLinkmanStaff, binding.rlLinkmanDefine);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initData() {
        // The admin label prefers phone, then email. If either is present, it is formatted
        // together with staffName through linkman_format; otherwise only staffName is shown. For
        // example, an empty phone and an empty email give just the name.
        String corpInfo;
        if (TextUtils.isEmpty(corporationSetting.staffPhone)) {
            corpInfo = corporationSetting.staffEmail;
        } else {
            corpInfo = corporationSetting.staffPhone;
        }
        if (TextUtils.isEmpty(corpInfo)) {
            corpInfo = corporationSetting.staffName;
        } else {
            corpInfo = String.format(getString(R.string.linkman_format), corpInfo, corporationSetting.staffName);
        }
        binding.tvLinkmanAdmin.setText(corpInfo);
        // The custom name is limited to 40 characters and the phone to 20.
        binding.seiName.addFilter(new InputFilter.LengthFilter(40));
        binding.seiPhone.addFilter(new InputFilter.LengthFilter(20));
        // Contact types are 1 for admin, 2 for custom (name and phone fields shown and filled) and
        // 0 for staff. Any other value leaves every icon unselected, and confirm then takes the
        // custom branch.
        switch (corporationSetting.cloudStoreContactType) {
            case 1:
                //被管理员
                binding.ivLinkmanAdmin.setSelected(true);
                binding.ivLinkmanStaff.setSelected(false);
                binding.ivLinkmanDefine.setSelected(false);
                binding.seiName.setVisibility(View.GONE);
                binding.seiPhone.setVisibility(View.GONE);
                break;
            case 2:
                //自定义
                binding.ivLinkmanAdmin.setSelected(false);
                binding.ivLinkmanStaff.setSelected(false);
                binding.ivLinkmanDefine.setSelected(true);
                binding.seiName.setVisibility(View.VISIBLE);
                binding.seiPhone.setVisibility(View.VISIBLE);
                binding.seiName.setText(corporationSetting.cloudStoreContactPerson);
                binding.seiPhone.setText(corporationSetting.cloudStoreContactPhone);
                break;
            case 0:
                //填写开单员
                binding.ivLinkmanAdmin.setSelected(false);
                binding.ivLinkmanStaff.setSelected(true);
                binding.ivLinkmanDefine.setSelected(false);
                binding.seiName.setVisibility(View.GONE);
                binding.seiPhone.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    protected ActivityLinkManSettingBinding createBinding() {
        return ActivityLinkManSettingBinding.inflate(getLayoutInflater());
    }

    @SuppressWarnings("unused")
    private void onConfirmClick(View view) {
        // The final else covers the custom icon and also the case where no icon is selected.
        if (binding.ivLinkmanAdmin.isSelected()) {
            corporationSetting.cloudStoreContactType =1;
            // The admin and staff types clear the custom person and phone.
            corporationSetting.cloudStoreContactPerson = "";
            corporationSetting.cloudStoreContactPhone = "";
        } else if (binding.ivLinkmanStaff.isSelected()) {
            corporationSetting.cloudStoreContactType = 0;
            corporationSetting.cloudStoreContactPerson = "";
            corporationSetting.cloudStoreContactPhone = "";
        } else {
            String name = binding.seiName.getText();
            String phone = binding.seiPhone.getText();
            // Custom requires both fields. The first empty one gets a toast, and nothing is saved.
            if (TextUtils.isEmpty(name)) {
                showToastResId(R.string.input_linkman_name);
                return;
            } else if (TextUtils.isEmpty(phone)) {
                showToastResId(R.string.input_linkman_phone);
                return;
            } else {
                corporationSetting.cloudStoreContactType = 2;
                corporationSetting.cloudStoreContactPerson = name;
                corporationSetting.cloudStoreContactPhone = phone;
            }
        }
        saveContactSetting();
    }

    private void saveContactSetting() {
        // On success the event is logged, RESULT_OK is set and the screen closes.
        addSubscription(DIProvider.getStockManager().getSyncManager()
                .updateCorporationSetting4(corporationSetting, new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(CorporationSetting o) {
                        onSaved(o);
                    }

                    public void onSaved(CorporationSetting cs) {
                        StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ContactsMod");
                        setResult(RESULT_OK);
                        onBackPressed();
                    }

                }));
    }

    /**
     * A click only changes the views. The setting is not modified until confirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_linkman_admin:
                binding.ivLinkmanAdmin.setSelected(true);
                binding.ivLinkmanStaff.setSelected(false);
                binding.ivLinkmanDefine.setSelected(false);
                binding.seiName.setVisibility(View.GONE);
                binding.seiPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_linkman_staff:
                binding.ivLinkmanAdmin.setSelected(false);
                binding.ivLinkmanStaff.setSelected(true);
                binding.ivLinkmanDefine.setSelected(false);
                binding.seiName.setVisibility(View.GONE);
                binding.seiPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_linkman_define:
                binding.ivLinkmanAdmin.setSelected(false);
                binding.ivLinkmanStaff.setSelected(false);
                binding.ivLinkmanDefine.setSelected(true);
                binding.seiName.setVisibility(View.VISIBLE);
                binding.seiPhone.setVisibility(View.VISIBLE);
                break;
        }

    }
}
