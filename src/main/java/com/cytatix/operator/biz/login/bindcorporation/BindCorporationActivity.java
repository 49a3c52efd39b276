/*
 * Binds the signed-in account to a corporation and routes the user onward from the result. On
 * start, initView either binds a corporation passed in as serialized bytes or asks the presenter
 * to load the account's corporations. The presenter then calls back into the public methods here
 * to show dialogs, open the selection, registration or port screens, or go to the corporation
 * login screen. Before leaving, result codes 100003 or 10018 are set for the caller. The presenter
 * field is filled by the base class's injection and is also the instance returned from
 * createPresenter.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationActivity extends HiltBindCorporationBaseActivity {
    /**
     * Set by injectIfNeeded in the base class once the activity's context is available;
     * createPresenter hands back this same instance.
     */
    @Inject
    BindCorporationPresenter presenter;

    @Override
    protected BindCorporationPresenter createPresenter() {
        return presenter;
    }

    /**
     * Reached when the presenter gets error code 100003; that code is returned as the result, then
     * the screen leaves through back navigation.
     */
    public void finishWithCorpBound() {
        setResult(100003);
        onBackPressed();
    }

    @Override
    protected void initView() {
        // Android requires requestWindowFeature before setContentView and throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bind_corporation);
        // When the previous screen already picked a corporation, it arrives serialized under
        // "login_corp_resp" and is bound directly; otherwise the full list is fetched first.
        if (getIntent().getBooleanExtra("select_corporation", false)) {
            LoginCorpResp loginCorpResp = (LoginCorpResp) SerializeUtils.deserialize(getIntent().getByteArrayExtra("login_corp_resp"));
            presenter.bindCorporation(loginCorpResp);
        } else {
            presenter.loadCorporations();
        }
    }

    public void navigateToRegisterCorp(LoginCorpResp corpResp) {
        RegisterCorpActivity.start(hostActivity, corpResp);
    }

    /**
     * corpStatus comes from the bound LoginCorpResp, not from bindResp. Status 1 shows a
     * non-cancelable success dialog whose button goes to login; any other status goes to the
     * expiry handling.
     */
    public void onBindResult(BindResp bindResp, final int corpStatus) {
        if (corpStatus != 1) {
            handleExpiredCorp(bindResp, corpStatus);
        } else {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.login_success))
                    .setContent(getString(R.string.trial_active_hint)).create(hostActivity);
            dialog.setListener(this::onTrialButtonClick);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * corpExpireType 1 offers a choice: the left button goes to login, and the right button enters
     * the corporation with this bindResp. Any other type goes straight to login.
     */
    public void handleExpiredCorp(final BindResp bindResp, final int corpStatus) {
        if (bindResp.corpExpireType == 1) {
            ChooseDialog.createBuilder(this).setMessageRes(R.string.all_port_past_due)
                    .setLeftText(getString(R.string.not_renew_just_cloud))
                    .setRightText(getString(R.string.renew_now)).setCancelable(false)
                    .setTitleTextSize(15).setLeftListener(this::onRenewCancelled)
                    .setRightListener(dialog -> onRenewConfirmed(bindResp, dialog)).buildAndShow();
        } else {
            navigateToHaveCorporationLogin();
        }
    }

    /**
     * The whole list goes to SelectCorporationActivity, serialized under "corporation_list", and
     * this screen finishes with result 10018.
     */
    public void showCorporationList(List<LoginCorpResp> corporationList) {
        Intent intent = new Intent(hostActivity, SelectCorporationActivity.class);
        intent.putExtra("corporation_list", SerializeUtils.serialize(corporationList));
        startActivity(intent);
        setResult(10018);
        finish();
    }

    /**
     * Shown for error 110009; because it cannot be cancelled, the user must dismiss it, which then
     * navigates back.
     */
    public void showNoCorporationDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.no_corporation)).create(hostActivity);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this::onNoCorporationDismissed);
        dialog.show();
    }

    /**
     * Shows the server's message for error 110039 with the left button hidden; dismissal navigates
     * back.
     */
    public void showChooseDialog(String str) {
        ChooseDialog dialog = ChooseDialog.createBuilder(this)
                .setMessage(str).setCancelable(false)
                .hideLeftButton().build();
        dialog.setOnDismissListener(this::onChooseDialogDismissed);
        dialog.show();
    }

    /**
     * Used for errors 110030 and 110040; its button finishes with result 10018.
     */
    public void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).create(hostActivity);
        dialog.setListener(this::onErrorButtonClick);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void onRenewCancelled(Dialog dialog) {
        navigateToHaveCorporationLogin();
    }

    private void onRenewConfirmed(BindResp bindResp, Dialog dialog) {
        enterCorporation(bindResp);
    }

    private void onNoCorporationDismissed(DialogInterface dialog) {
        onBackPressed();
    }

    private void onChooseDialogDismissed(DialogInterface dialogInterface) {
        onBackPressed();
    }

    private void onTrialButtonClick(View view) {
        navigateToHaveCorporationLogin();
    }

    private void onErrorButtonClick(View view) {
        finishWithCode();
    }

    /**
     * Requires loginCheckCorpExecRes and its checkCorpExecRes to be non-null, or a
     * NullPointerException is thrown here. The admin phone is copied onto the corporation before
     * it is passed on.
     */
    private void enterCorporation(BindResp bindResp) {
        CorpServiceErrorRes.LoginCheckCorpExecResBean execResBean = bindResp.loginCheckCorpExecRes;
        ServiceFee checkCorpExecRes = execResBean.checkCorpExecRes;
        Corporation corporation = execResBean.corporationEntity;
        corporation.adminPhone = execResBean.adminPhone;
        Staff staff = new Staff(execResBean.staffId, execResBean.staffName);
        // The new token is stored first; the session is then saved and the API manager
        // reconfigured.
        DIProvider.getProductManager().getSessionExt().setToken(bindResp.loginCheckCorpExecRes.token);
        // Persisting after setToken means the saved session already carries the new token when the
        // API manager is reconfigured.
        DIProvider.getProductManager().persistSession();
        KpOperatorApiManager.getInstance().config();
        // Service fee type 1 opens port selection, using templateId and renewMaxPortNum from the
        // fee; any other type goes to login.
        if (checkCorpExecRes.type == 1) {
            ChoosePortActivity.launch(this, checkCorpExecRes.templateId, checkCorpExecRes.renewMaxPortNum,
                    true, false, staff, corporation);
        } else {
            navigateToHaveCorporationLogin();
        }
    }

    private void finishWithCode() {
        setResult(10018);
        finish();
    }

    /**
     * The trial, renewal-declined, non-type-1 and non-expire-type-1 paths all end here; finish
     * removes this screen from the back stack.
     */
    private void navigateToHaveCorporationLogin() {
        Intent intent = new Intent(hostActivity, HaveCorporationLoginActivity.class);
        intent.putExtra("skip_check", true);
        startActivity(intent);
        finish();
    }
}
