/*
 * Lets the user edit the cloud store notice held in the corporation setting and save it through
 * CloudStorePresenterImpl. initData wires the save button and loads the setting behind a loading
 * dialog; onLoadSuccess fills the text box, and a null setting or a load error closes the screen.
 * A successful save sets saveSucceeded so that onBackPressed returns RESULT_OK to the caller.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.TextUtils;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityEditShopNoticeBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class EditCloudStoreNoticeActivity extends BaseBindingActivity<ActivityEditShopNoticeBinding>
    implements CloudStoreView {

  private boolean saveSucceeded = false;
  private CloudStorePresenter presenter;

  private CorporationSetting setting;

  private void saveNotice(Object v) {
    String notice = binding.etNotice.getText();
    // Empty text, or text over the field's limit, is not saved, and no message is shown.
    if (TextUtils.isEmpty(notice) || binding.etNotice.checkOverLimit()) {
      return;
    }
    // Writes into the loaded setting object, so saving depends on onLoadSuccess having stored a
    // non-null setting.
    setting.cloudStoreNotice = notice;
    showLoadingDialog(R.string.saving);
    presenter.updateCorporationSetting(setting);
  }

  @Override
  public void onRelease() {
    super.onRelease();
    if (presenter != null) {
      presenter.addListener(this);
    }
  }

  @Override public void onUpdateError() {
    dismissDialog();
  }

  @Override public void onLoadError() {
    onBackPressed();
  }

  @Override public void onSaveSuccess() {
    StatisticsUtils.onEvent("Set_OnlineStore_NoticeMod");

    dismissDialog();
    saveSucceeded = true;
    showToastResId(R.string.save_succeed);
    onBackPressed();
  }

  @Override
  protected void initData() {
    binding.simpleTextActionBar.setRightOnClickListener(this::saveNotice);
    presenter = new CloudStorePresenterImpl();
    presenter.removeListener(this);

    showLoadingDialog(R.string.loading);
    presenter.loadSetting();
  }

  @Override public void onLoadSuccess(CorporationSetting setting) {
    dismissDialog();
    this.setting = setting;
    if (null == setting) {
      onLoadError();
      return;
    }
    binding.etNotice.setText(setting.cloudStoreNotice);
  }

  @Override protected ActivityEditShopNoticeBinding createBinding() {
    return ActivityEditShopNoticeBinding.inflate(getLayoutInflater());
  }

  @Override public void onBackPressed() {
    // Only a successful save reports RESULT_OK; backing out in any other case leaves the default
    // result.
    if (saveSucceeded) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }
}
