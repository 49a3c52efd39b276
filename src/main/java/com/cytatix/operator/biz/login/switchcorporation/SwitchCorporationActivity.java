/*
 * Screen that lists the user's corporations and switches the session to the chosen one. initData
 * builds the adapter over the corporations field and asks the presenter to load; showCorporations
 * refills that list and closes the screen when one or none remain. Tapping the current corporation
 * finishes the screen; tapping one with finishStatus 0 offers back or logout; any other goes to
 * presenter.selectCorporation. The presenter then drives login through onLoginResult and
 * showLoginConfirmDialog. onSwitchSuccess releases print state, posts a switch event and restarts
 * at DataLoadingActivity in a fresh task, and backing out returns the current list as the result.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySwitchCorporationBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换公司页面
 */

public class SwitchCorporationActivity extends Hilt_SwitchCorporationActivity implements
    SwitchCorporationView, View.OnClickListener {

   @Inject
   SwitchCorporationPresenter2 switchPresenter;
   @Inject
   ReceiptManager corpDataManager;
   private ChooseDialog switchDialog;
   private SelectCorporationAdapter corpAdapter;
   /**
    * Shared with the adapter: setCorporations clears and refills this same object, so click
    * positions index exactly what is displayed.
    */
   private List<LoginCorpResp> corporations = new ArrayList<>();

   public static void start(Context context, List list) {
      Intent intent = new Intent(context, SwitchCorporationActivity.class);
      // The list is sent serialized under "corporation_list"; this screen fills its own list from
      // presenter.loadCorporations instead.
      intent.putExtra("corporation_list", SerializeUtils.serialize(list));
      context.startActivity(intent);
   }

   @Override
   protected void onPreInit() {
   }

   @Override
   protected void onPostInit() {
      binding.tvRight.setOnClickListener(this);
      // 切换公司
      corpAdapter.setOnItemClickListener((adapter, view, position) -> {
         LoginCorpResp corp = corporations.get(position);
         // Picking the corporation already in the session only closes the screen. finish bypasses
         // onBackPressed, so no result list is set.
         if (corp.corpId == UserSession.getInstance().getSessionExt().getCorpId()) {
            SwitchCorporationActivity.this.finish();
         } else if (corp.finishStatus == 0) {
            // The dialog is built on the first such tap and reused after that; both of its
            // listeners dismiss it through this field.
            if (switchDialog == null) {
               switchDialog = ChooseDialog.createBuilder(SwitchCorporationActivity.this).setMessageRes(R.string.register_corp_unfinish_hint)
                   .setLeftText(getString(R.string.common_back))
                   .setRightText(getString(R.string.exit_login))
                   .setCancelable(false)
                   .setTitleTextSize(15)
                   .setLeftListener(d -> {
                      switchDialog.dismiss();
                   })
                   .setRightListener(d -> {
                      switchDialog.dismiss();
                      // The session's corporation is logged out before the login screen is opened.
                      UserSession.getInstance().logoutCorporation();
                      navigateToChooseLogin();
                   }).build();
            }
            switchDialog.show();
         } else {
            // Reached only for a different corporation whose finishStatus is not 0; the presenter
            // answers through the view callbacks.
            presenter.selectCorporation(corp);
         }
      });
   }

   @Override
   protected void initData() {
      corpAdapter = new SelectCorporationAdapter(R.layout.item_select_corporation, corporations);
      binding.rvCorporation.setLayoutManager(new LinearLayoutManager(this));
      binding.rvCorporation.setAdapter(corpAdapter);
      binding.rvCorporation.setHasFixedSize(true);

      // Loading starts after the adapter exists, because showCorporations pushes its results into
      // that adapter.
      presenter.loadCorporations();
   }

   @Override
   protected ActivitySwitchCorporationBinding createBinding() {
      return ActivitySwitchCorporationBinding.inflate(getLayoutInflater());
   }

   @Override
   protected SwitchCorporationPresenter createPresenter() {
      // Returns the field-injected presenter, so this relies on injection having filled
      // switchPresenter before the base class asks for it.
      return switchPresenter;
   }

   @Override
   public void showCorporations(List<LoginCorpResp> list) {
      setCorporations(list);
      // With one corporation or none there is nothing to switch to; for example, a size of 1
      // closes the screen at once through onBackPressed, which still returns the list.
      if (list.size() <= 1) {
         onBackPressed();
      }
   }

   @Override
   public void onSwitchSuccess() {
      // 清除打印管理器
      PrintSettingHelper.getInstance().clearInstance();
      // Print state tied to the old corporation is dropped before the switch event is posted.
      corpDataManager.releasePrintService();

      EventBus.getDefault().post(new UserSession.SwitchCorpEvent());

      Intent intent = new Intent(SwitchCorporationActivity.this, DataLoadingActivity.class);
      // NEW_TASK with CLEAR_TASK wipes the existing back stack, so DataLoadingActivity starts as
      // the root of a new task; finish then ends this instance.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);

      finish();
   }

   public void setCorporations(List<LoginCorpResp> corporations) {
      this.corporations.clear();
      // A null argument leaves the list empty; the adapter always receives the same list object
      // back.
      if (corporations != null) {
         this.corporations.addAll(corporations);
      }
      corpAdapter.setNewData(this.corporations);
   }

   @Override
   public void showErrorResId(int resId) {
      showErrorDialog(getString(resId));
   }

   @Override
   public void onLoginResult(BindResp resp, int type) {
      // Type 1 shows a non-cancelable success dialog whose button logs in with loginType 0; every
      // other type checks corpExpireType first.
      if (type == 1) {
         // 告知用户登陆成功
         OneButtonDialog dialog = new OneButtonDialog
             .Builder()
             .setTitle(getString(R.string.login_success))
             .setContent(getString(R.string.trial_active_hint))
             .create(hostActivity);
         dialog.setListener(v -> loginWithCorp(resp));
         dialog.setCancelable(false);
         dialog.show();
      } else {
         // When corpExpireType is 1, the user is asked first and only the right button continues
         // with login; any other value logs in at once.
         if (resp.corpExpireType == 1) {
            ChooseDialog.createBuilder(SwitchCorporationActivity.this)
                .setMessageRes(R.string.all_port_past_due)
                .setLeftText(getString(R.string.common_back))
                .setRightText(getString(R.string.not_renew_just_cloud))
                .setCancelable(false)
                .setTitleTextSize(15)
                .setRightListener(d -> loginWithCorp(resp))
                .buildAndShow();
         } else {
            loginWithCorp(resp);
         }
      }
   }

   @Override
   public void showErrorDialog(String tips) {
      // A null or empty tip falls back to the no-corporation message.
      String content = TextUtils.isEmpty(tips) ? getString(R.string.no_corporation) : tips;
      OneButtonDialog dialog =
          new OneButtonDialog.Builder().setTitle(content).create(hostActivity);
      dialog.setCancelable(false);
      dialog.setOnDismissListener(dialogInterface -> {
         onDismissed();
      });
      dialog.show();
   }

   private void onDismissed() {

   }

   public void navigateToChooseLogin() {
      Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      // The login screen starts in a cleared task with the "switch_user" extra set to true.
      intent.putExtra("switch_user", true);
      startActivity(intent);
      finish();
   }

   @Override
   public void showLoginConfirmDialog(final BindResp resp, String content) {
      // Confirming logs in with loginType 1. This dialog is cancelable, unlike the other dialogs
      // on this screen.
      ChooseDialog.createBuilder(SwitchCorporationActivity.this).setMessage(content)
          .setLeftText(getString(R.string.common_back))
          .setRightText(getString(R.string.confirm_login))
          .setCancelable(true)
          .setTitleTextSize(15)
          .setRightListener(d -> presenter.login(resp, 1, true))
          .buildAndShow();
   }

   private void loginWithCorp(final BindResp resp) {
      // Both the success dialog and the expiry prompt lead here, using loginType 0 and syncCorp
      // true.
      presenter.login(resp, 0, true);
   }

   @Override
   public void onBackPressed() {
      // 返回上一级页面需要携带选择过公司的信息
      Intent intent = new Intent();
      // The result carries the list the presenter last delivered, serialized under the same key
      // that start uses.
      intent.putExtra("corporation_list", SerializeUtils.serialize(corporations));

      setResult(Activity.RESULT_OK, intent);

      super.onBackPressed();
   }

   @SuppressLint("NonConstantResourceId")
   @Override
   public void onClick(View v) {
      // The right toolbar text acts as back, so it also returns the list as the result.
      if (v.getId() == R.id.tv_right) {
         onBackPressed();
      }
   }
}
