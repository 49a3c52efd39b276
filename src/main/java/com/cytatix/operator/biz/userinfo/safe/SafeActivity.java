/*
 * Shows an account-security screen for one staff member and sends each row tap to a bind, check,
 * password, WeChat or log-off page. initData asks the presenter to load the staff, and the public
 * setStaff stores it in the shared staff field and redraws every row through showSafetyInfo. All
 * click handling reads that same field. Sub-pages are started for a result, and any RESULT_OK
 * return calls presenter.loadStaff again, so the rows refresh after each change. Dialogs are built
 * in onPreInit and get their listeners in onPostInit, so onPreInit must run first.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.base.ThreadManager;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.databinding.ActivitySafeBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

public class SafeActivity
        extends BaseMvpBindingActivity<ActivitySafeBinding, SafePresenter>
        implements View.OnClickListener {

  /**
   * Null until setStaff runs. showSafetyInfo and onClick dereference it without checks, so both
   * depend on setStaff having supplied a staff first.
   */
  private Staff staff;
  /**
   * Each dialog is built once in onPreInit. The three two-button dialogs get right-button actions
   * in onPostInit, and weChatBindDialog gets no listener in this class.
   */
  private TwoButtonDialog phoneBindDialog;
  private TwoButtonDialog emailBindDialog;
  private TwoButtonDialog weChatUnbindDialog;
  private OneButtonDialog weChatBindDialog;

  /**
   * 刷新各安全设置项的状态
   */
  private void showSafetyInfo() {
    // Phone
    if (TextUtils.isEmpty(staff.staffPhone)) {
      binding.tvPhone.setText("");
      binding.ivPhoneOval.setVisibility(View.GONE);
    } else {
      String text = staff.staffPhone;
      // The country code is prefixed only when present; for example, country "1" and phone
      // "5550100" display as "(1) 5550100".
      if (!TextUtils.isEmpty(staff.phoneCountry)) {
        text = String.format("(%s) %s", staff.phoneCountry, text);
      }

      binding.tvPhone.setText(text);
      // The oval marker shows while bit value 2 of staffStatus is clear. For example, staffStatus
      // 4 shows it and staffStatus 6 hides it.
      if ((staff.staffStatus & 2L) == 0) {
        binding.ivPhoneOval.setVisibility(View.VISIBLE);
      } else {
        binding.ivPhoneOval.setVisibility(View.GONE);
      }
    }

    // Email
    if (TextUtils.isEmpty(staff.staffEmail)) {
      binding.tvEmail.setText("");
      binding.ivEmailOval.setVisibility(View.GONE);
    } else {
      binding.tvEmail.setText(staff.staffEmail);
      // Same rule for email, using bit value 4: staffStatus 2 shows the email oval and staffStatus
      // 6 hides it.
      if ((staff.staffStatus & 4L) == 0) {
        binding.ivEmailOval.setVisibility(View.VISIBLE);
      } else {
        binding.ivEmailOval.setVisibility(View.GONE);
      }
    }

    // Password
    if (TextUtils.isEmpty(staff.staffPassword)) {
      binding.sjiPassword.setSettingText(R.string.no_setting);
    } else {
      binding.sjiPassword.setSettingText("");
    }

    // WeChat
    if (TextUtils.isEmpty(staff.wxOpenId)) {
      binding.sjiWeChat.setSettingText(R.string.no_bind);
    } else {
      binding.sjiWeChat.setSettingText(staff.wxNickName);
    }

    // LogOff
    binding.lyLogOff.setVisibility(staff.role == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * The staff travels in serialized form in the "staff" extra, with the mode in "bind_account".
   * Request code 0 means a successful return only reloads the staff.
   */
  private void gotoBindAccount(int bindAccount) {
    Intent intent = new Intent(hostActivity, BindAccountActivity.class);
    intent.putExtra("staff", SerializeUtils.serialize(staff));
    intent.putExtra("bind_account", bindAccount);
    startActivityForResult(intent, 0);
  }

  /**
   * Same pattern as gotoBindAccount, but the mode goes in "check_account".
   */
  private void gotoCheckAccount(int checkAccount) {
    Intent intent = new Intent(hostActivity, CheckAccountActivity.class);
    intent.putExtra("staff", SerializeUtils.serialize(staff));
    intent.putExtra("check_account", checkAccount);
    startActivityForResult(intent, 0);
  }

  /**
   * 注销账户
   */
  private void gotoLogOff() {
    Intent intent = new Intent(hostActivity, LogOffActivity.class);
    intent.putExtra("staff", SerializeUtils.serialize(staff));
    startActivityForResult(intent, 0);
  }

  /**
   * Bound to the top bar's left area in onPostInit; it finishes the host before logging the return
   * event.
   */
  private void back(View view) {
    hostActivity.finish();
    StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_Return");
  }

  // --------------------------------------Override start------------------------------------------

  @Override
  protected void onPreInit() {
    phoneBindDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.phone_bind))
        .setContent(getString(R.string.phone_bind_hint)).create(hostActivity);
    emailBindDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.email_bind))
        .setContent(getString(R.string.email_bind_hint)).create(hostActivity);
    weChatUnbindDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.un_we_chat_bind))
        .setContent(getString(R.string.un_we_chat_bind_hint)).create(hostActivity);
    weChatBindDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.we_chat_bind))
        .setContent(getString(R.string.we_chat_bind_hint)).create(hostActivity);
  }

  @Override
  protected void onPostInit() {
    // Registers this activity as the click handler for the five views that onClick switches on.
    setClickListeners(this, binding.llPhone, binding.llEmail, binding.sjiWeChat,
        binding.sjiPassword, binding.sjiLogOff);
    binding.topBar.getLeftRelativeLayout().setOnClickListener(this::back);

    phoneBindDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View view) {
        //Do nothing
      }

      @Override
      public void onRightClick(View view) {
        // Confirming the prompt leads to the same bind mode 13 that onClick opens directly when no
        // prompt is needed.
        gotoBindAccount(13);
      }
    });
    emailBindDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View view) {
        //Do nothing
      }

      @Override
      public void onRightClick(View view) {
        gotoBindAccount(12);
      }
    });
    weChatUnbindDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View view) {
        //Do nothing
      }

      @Override
      public void onRightClick(View view) {
        // The unbind goes through the presenter rather than through a sub-page, so no
        // onActivityResult follows it.
        presenter.unbindWeChat();
      }
    });
  }

  @Override
  protected void initData() {
    presenter.loadStaff();
  }

  /**
   * 处理各子页面返回的数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other results, such as RESULT_CANCELED from a back press, leave the displayed rows
    // unchanged.
    if (resultCode == RESULT_OK) {
      // Only the WeChat bind page is started with request code 5, so only its success posts
      // BindWeChatUpdateEvent. Every other page uses 0.
      if (requestCode == 5) {
        ThreadManager.getInstance().postEvent(new BindWeChatUpdateEvent());
      }

      presenter.loadStaff();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // 手机
      case R.id.ll_phone:
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_TelClick");
        // For role 1 the phone cannot be changed here, and the tap only shows a hint.
        if (staff.role == 1) {
          showToastResId(R.string.admin_bind_phone_hint);
        } else {
          if (TextUtils.isEmpty(staff.staffPhone)) {
            // With no phone, a prompt comes first when an email exists and bit 4 is clear; both
            // paths end at bind mode 13. For example, staffStatus 0 with an email shows
            // phoneBindDialog, while staffStatus 4 goes straight to binding.
            if (!TextUtils.isEmpty(staff.staffEmail) && (staff.staffStatus & 4L) == 0) {
              phoneBindDialog.show();
            } else {
              gotoBindAccount(13);
            }
          } else {
            // With an existing phone, a clear bit 2 opens the check page with mode 8, and a set
            // bit 2 opens binding with mode 11.
            if ((staff.staffStatus & 2L) == 0) {
              gotoCheckAccount(8);
            } else {
              gotoBindAccount(11);
            }
          }
        }
        break;
      // 邮箱
      case R.id.ll_email:
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_EmailClick");
        if (TextUtils.isEmpty(staff.staffEmail)) {
          // Mirrors the phone case with the fields and bits swapped: a prompt appears when a phone
          // exists and bit 2 is clear, and otherwise bind mode 12 opens.
          if (!TextUtils.isEmpty(staff.staffPhone) && (staff.staffStatus & 2L) == 0) {
            emailBindDialog.show();
          } else {
            gotoBindAccount(12);
          }
        } else {
          // With an existing email, a clear bit 4 checks with mode 9, and a set bit 4 binds with
          // mode 10.
          if ((staff.staffStatus & 4L) == 0) {
            gotoCheckAccount(9);
          } else {
            gotoBindAccount(10);
          }
        }
        break;
      case R.id.sji_we_chat:
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_WeChatClick");
        // A non-empty openId counts as bound, so the tap offers unbinding.
        if (!TextUtils.isEmpty(staff.wxOpenId)) {
          weChatUnbindDialog.show();
        } else {
          // Binding starts only when bit 2 or bit 4 is set, for example staffStatus 2. With
          // staffStatus 0 the one-button dialog is shown instead.
          if ((staff.staffStatus & 4L) != 0 || (staff.staffStatus & 2L) != 0) {
            Intent intent = new Intent(hostActivity, WeChatBindActivity.class);
            intent.putExtra("from_type", 5);
            startActivityForResult(intent, 5);
          } else {
            weChatBindDialog.show();
          }
        }
        break;
      case R.id.sji_password:
        StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_PassportClick");
        // An empty password leads to setting one, with extra set_password 5. Otherwise the current
        // password is checked first.
        if (TextUtils.isEmpty(staff.staffPassword)) {
          Intent intent = new Intent(hostActivity, SetPasswordActivity.class);
          intent.putExtra("set_password", 5);
          startActivityForResult(intent, 0);
        } else {
          Intent intent = new Intent(hostActivity, CheckPasswordActivity.class);
          startActivityForResult(intent, 0);
        }
        break;
      case R.id.sji_log_off:
        gotoLogOff();
        break;
    }
  }

  @Override
  protected ActivitySafeBinding createBinding() {
    return ActivitySafeBinding.inflate(getLayoutInflater());
  }

  // -------------------------------------Override end---------------------------------------------

  public void close() {
    hostActivity.finish();
  }

  /**
   * Entry point for loaded data: replaces the staff and redraws every row from it.
   */
  public void setStaff(Staff staff) {
    this.staff = staff;
    showSafetyInfo();
  }

  /**
   * 解绑微信成功后回调
   */
  public void onWeChatUnbound() {
    // Posts the same event that a successful WeChat bind posts, then reloads the staff so the
    // WeChat row changes.
    ThreadManager.getInstance().postEvent(new BindWeChatUpdateEvent());
    StatisticsUtils.onEventPlaceholder("Set_AccountSecurity_WeChatUnbind");
    presenter.loadStaff();
  }

  @Override
  protected SafePresenter createPresenter() {
    return new SafePresenter();
  }

  // -------------------------------------Class start----------------------------------------------

  /**
   * 绑定微信事件
   */
  public static class BindWeChatUpdateEvent {
  }

  // --------------------------------------Class end-----------------------------------------------
}
