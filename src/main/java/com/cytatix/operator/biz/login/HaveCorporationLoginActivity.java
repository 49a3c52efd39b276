/*
 * The screen shown after a corporation is already chosen: it shows that corporation's logo and
 * name, then asks the injected presenter to start login initialization. The presenter answers by
 * calling this activity's public methods, which show confirm-login, network-error, port-renewal or
 * service-degraded dialogs. Several of these paths offer offline mode only when
 * canEnterOfflineMode approves a staff record read from Realm, a cached corporation config and
 * stored flags. Paths that go ahead save the login result on an IO thread and open
 * DataLoadingActivity. Cancel paths log the corporation out and return to ChooseLoginActivity.
 */
package com.cytatix.operator.biz.login;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.core.OperatorConfig;
import app.model2.MemoRecord;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.databinding.ActivityHaveCorporationLoginBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import json.JsonConverter;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;

public class HaveCorporationLoginActivity
        extends HaveCorporationLoginHiltBaseActivity<HaveCorporationLoginPresenter> {

    /**
     * The same instance is returned by createPresenter, so the base class and this activity both
     * drive one presenter.
     */
    @Inject
    HaveCorporationLoginPresenter presenter;

    /**
     * Comes from the "skip_check" intent extra and defaults to false; it is passed unchanged to
     * every login-init request made from this screen.
     */
    private boolean skipCheck = false;

    @Override
    protected ActivityHaveCorporationLoginBinding createBinding() {
        return ActivityHaveCorporationLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HaveCorporationLoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        // Read in the pre-init hook so the value is already set when initData calls
        // presenter.onLoginInit.
        skipCheck = getIntent().getBooleanExtra("skip_check", false);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    protected void initData() {
        // Registration lets onNetworkOutageShowDialogEvent receive
        // NetworkManager.EmptyNetworkHolderF events posted anywhere in the app.
        EventBus.getDefault().register(this);
        // With no logo URL the image view is hidden and the name gets a 20dp top margin; with a
        // logo it gets 14dp instead. The layout params object is changed in place.
        if (TextUtils.isEmpty(DIProvider.getProductManager().getSessionExt().getCorpLogo())) {
            binding.ivCorporationLogo.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        } else {
            binding.ivCorporationLogo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) binding.tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_14);
        }

        // The loader is called even when the logo is hidden; both placeholder arguments use the
        // default enterprise image.
        ImageLoader2.getInstance().displayImageWithPlaceholders("avatar_small",
                DIProvider.getProductManager().getSessionExt().getCorpLogo(), binding.ivCorporationLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);
        binding.tvCorporationName.setText(DIProvider.getProductManager().getSessionExt().getCorpName());


        // Starts login initialization; the results come back through the public show and goTo
        // methods below.
        presenter.onLoginInit(skipCheck);
    }

    /**
     * Acts only when this activity is the top activity, so a covered or background instance
     * ignores the event. When offline mode is not allowed, the event is dropped with no dialog.
     */
    @Subscribe
    public void onNetworkOutageShowDialogEvent
            (NetworkManager.EmptyNetworkHolderF emptyNetworkHolder) {
        //网络超时 网络中断
        if (KpActivityManager.getInstance().getTopActivity() instanceof HaveCorporationLoginActivity) {

            // The staff is looked up by the session's staff id. Its authorities are pre-processed
            // before canEnterOfflineMode checks its permission bits.
            Staff staff = findLocalStaff(DIProvider.getProductManager().getStaffId());
            if (staff != null) {
                staff.preProcessAuthority();
            }
            CorpSyncResp corpSyncResp = getLocalCorpConfig();

            if (canEnterOfflineMode(staff, corpSyncResp)) {
                // Hint code 2 is used wherever offline entry is offered; the outage branch without
                // offline entry in showNetworkErrorDialog sets 1.
                OperatorConfig.setNetworkHintCode(2);


                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.dialog_network_timeout_off_line))
                        .setTitleGravity(Gravity.START)
                        .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                        .setContentGravity(Gravity.START)
                        .setRightText(getString(R.string.enter_off_line))
                        .setLeftText(getString(R.string.i_know))
                        .create(HaveCorporationLoginActivity.this);
                dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick(View view) {
                        // canEnterOfflineMode reads this key back through getStringOrDefault and
                        // Boolean.parseBoolean. Its first condition makes later offline prompts
                        // fail once the flag reads as true.
                        DataManager.getInstance().putObject("local.offline.model", true);
                        enterOfflineMode();

                        // staff and corpSyncResp cannot be null here, because canEnterOfflineMode
                        // checked both before this dialog was built.
                        Logger.errorWithArgs("HaveCorporationLoginActivity",
                                "HaveCorp enter service off line corpId:%s corpName:%s staffId:%s",
                                corpSyncResp.corporation.corpId,
                                corpSyncResp.corporation.corpName,
                                staff.staffId);
                    }

                    @Override
                    public void onLeftClick(View view) {
                        Logger.error("HaveCorporationLoginActivity",
                                "HaveCorp cancel enter service off line");

                    }
                });
                // The dialog cannot be dismissed with back or an outside tap, so one of the two
                // buttons must be chosen.
                dialog.setCancelable(false);
                dialog.show();

            }
        }
    }


    /**
     * 切换账号
     */
    public void goToSwitchStaffPage() {
        goToSwitchStaff();
    }

    /**
     * 确认登录
     *
     * @param content 提示内容
     */
    public void showConfirmLoginDialog(String content) {
        // Only the right button text is set. The left button still has a listener, and it leaves
        // for the choose-login page.
        TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder()
                .setTitle(content)
                .setRightText(getString(R.string.confirm_login))
                .create(hostActivity);
        buttonDialog.setCancelable(false);
        buttonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // Passes 1 as the first argument, where the network-error retry passes 0;
                // skipCheck is forwarded unchanged.
                presenter.requestLoginInit(1, skipCheck);
            }

            @Override
            public void onLeftClick(View view) {
                goToChooseLogin();
            }
        });
        buttonDialog.show();
    }

    /**
     * 网络连接失败时弹窗
     *
     * @param statusCode 错误码
     */
    public void showNetworkErrorDialog(int statusCode) {

        // This retry dialog is always shown. For status code 1002 a second dialog is then created
        // and shown after it.
        TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.network_error_title))
                .setContent(getString(R.string.network_error_hint))
                .setRightText(getString(R.string.try_again))
                .setLeftText(getString(R.string.return_choose_login))
                .create(hostActivity);
        buttonDialog.setCancelable(false);
        buttonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.requestLoginInit(0, skipCheck);
            }

            @Override
            public void onLeftClick(View view) {
                goToChooseLogin();
            }
        });
        buttonDialog.show();

        // 网络中断
        if (statusCode == 1002) {

            // Same staff and cached-config checks as the outage event handler. They decide which
            // of two outage dialogs appears.
            Staff staff = findLocalStaff(DIProvider.getProductManager().getStaffId());
            if (staff != null) {
                staff.preProcessAuthority();
            }

            CorpSyncResp corpSyncResp = getLocalCorpConfig();

            if (canEnterOfflineMode(staff, corpSyncResp)) {
                OperatorConfig.setNetworkHintCode(2);
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                        .setTitleGravity(Gravity.START)
                        .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                        .setContentGravity(Gravity.START)
                        .setRightText(getString(R.string.enter_off_line))
                        .setLeftText(getString(R.string.go_setting_network))
                        .setShowCloseButton(true)
                        .create(this);
                // CloseButtonListener adds onCloseClick, which is needed because
                // setShowCloseButton(true) shows a close button. Closing only logs.
                twoButtonDialog
                        .setListener(new TwoButtonDialog.CloseButtonListener() {
                            @Override
                            public void onRightClick(View view) {

                                // Stored before switching so that canEnterOfflineMode refuses any
                                // further offline prompt while offline.
                                DataManager.getInstance().putObject("local.offline.model"
                                        , true);
                                enterOfflineMode();
                                Logger.errorWithArgs("HaveCorporationLoginActivity",
                                        "HaveCorp enter service off line corpId:%s corpName:%s " +
                                                "staffId:%s",
                                        corpSyncResp.corporation.corpId,
                                        corpSyncResp.corporation.corpName,
                                        staff.staffId);
                            }

                            @Override
                            public void onLeftClick(View view) {
                                Logger.error("HaveCorporationLoginActivity",
                                        "HaveCorp cancel enter service off line");

                                // Opens the system wireless settings screen so the user can
                                // restore the connection; this activity stays in place.
                                Intent intent =
                                        new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void onCloseClick(View view) {
                                Logger.error("HaveCorporationLoginActivity",
                                        "HaveCorp cancel enter service off line");
                            }
                        });
                twoButtonDialog.setCancelable(false);
                twoButtonDialog.show();
            } else {
                // Hint code 1 marks an outage where offline entry is not available.
                OperatorConfig.setNetworkHintCode(1);

                TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.network_outage_please_check))
                        .setRightText(getString(R.string.i_know))
                        .setLeftText(getString(R.string.go_setting_network))
                        .create(this);
                twoButtonDialog
                        .setListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick(View view) {
                            }

                            @Override
                            public void onLeftClick(View view) {
                                Intent intent =
                                        new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);

                            }
                        });
                twoButtonDialog.setCancelable(false);
                twoButtonDialog.show();

            }
        }
    }


    /**
     * Every condition must hold. The null checks come before their member accesses, so a null
     * staff or config returns false instead of throwing. Example: offline flag "false",
     * "local.offline.sync.success2" "true", staff holding order authority 32, corpType 2 and
     * service status 0 gives true. Changing only corpType to 1 gives false, and so does a missing
     * sync flag, which defaults to "false".
     */
    private boolean canEnterOfflineMode(Staff staff,
                                        CorpSyncResp corpSyncResp) {
        // 未处于离线模式、上次离线同步成功且员工具备相应权限时，才允许进入离线模式
        return !Boolean.parseBoolean(
                DataManager.getInstance().getStringOrDefault("local.offline.model", "false"))
                && Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault(
                "local.offline.sync.success2", "false"))
                && staff != null
                && (staff.hasOrderAuthority(32L)
                || staff.hasOrderExtendAuthority(32768L))
                && corpSyncResp != null
                && corpSyncResp.corporation.corpType != 1
                && DIProvider.getProductManager().getSessionExt().getServiceStatus()
                == 0;
    }

    public void enterOfflineMode() {
        // Resets app data and drops the sticky OfflineCorpManager.FlagHolder event before offline
        // mode is switched on, so the offline screens start without that sticky flag.
        AppManager.getInstance().resetData();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);

        OperatorConfig.setOfflineMode(true);
        //跳转到离线页面
        Intent intent = new Intent(hostActivity, OfflineDataLoadingActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task, so back cannot return to these login
        // screens.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 展示单按钮提示，确认后返回选择登录方式
     *
     * @param title 标题
     */
    public void showOneButtonDialog(String title) {
        // The only button leads through onRetryCancelClick to the choose-login page, so this
        // dialog always ends the login attempt.
        OneButtonDialog cancelDialog = new OneButtonDialog.Builder()
                .setTitle(title)
                .create(hostActivity);
        cancelDialog.setListener(this::onRetryCancelClick);
        cancelDialog.setCancelable(false);
        cancelDialog.show();
    }


    /**
     * 续费端口弹窗
     *
     * @param loginInitInfo 登录信息
     */
    public void showRenewPortDialog(LoginInitInfo loginInitInfo) {
        // "Not renew" saves the login at once through onRenewLaterClick. "Renew now" goes through
        // handleLoginCheckResult, which may open the port chooser first.
        ChooseDialog.createBuilder(this)
                .setTitleRes(R.string.all_port_past_due)
                .setLeftText(getString(R.string.not_renew_just_cloud))
                .setRightText(getString(R.string.renew_now))
                .setCancelable(false)
                .setTitleTextSize(15)
                .setLeftListener(dialog -> onRenewLaterClick(loginInitInfo, dialog))
                .setRightListener(dialog -> onRenewNowClick(loginInitInfo, dialog))
                .buildAndShow();
    }

    /**
     * 服务降级提示
     */
    public void showOfflineEntryDialog() {
        // Unlike the outage handlers, this method does not set a network hint code. If offline
        // mode is not allowed, a single-button notice sends the user back to choose login.
        Staff staff = findLocalStaff(DIProvider.getProductManager().getStaffId());
        if (staff != null) {
            staff.preProcessAuthority();
        }

        CorpSyncResp corpSyncResp = getLocalCorpConfig();
        if (canEnterOfflineMode(staff, corpSyncResp)) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                    .setTitle(hostActivity.getString(R.string.service_off_line_hint))
                    .setContent(hostActivity.getString(R.string.service_off_line_dialog_content))
                    .setRightText(hostActivity.getString(R.string.enter_off_line))
                    .setContentGravity(Gravity.START)
                    .setAutoTextSize(false)
                    .create(hostActivity);
            twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {

                    DataManager.getInstance().putObject("local.offline.model", true);
                    enterOfflineMode();

                    Logger.errorWithArgs("HaveCorporationLoginActivity",
                            "HaveCorp enter service off line corpId:%s corpName:%s staffId:%s",
                            corpSyncResp.corporation.corpId,
                            corpSyncResp.corporation.corpName,
                            staff.staffId);
                }

                @Override
                public void onLeftClick(View view) {
                    Logger.error("HaveCorporationLoginActivity",
                            "HaveCorp cancel enter service off line");
                    // Declining offline entry here leaves the screen, whereas declining in the
                    // outage dialogs keeps the user on it.
                    goToChooseLogin();
                }
            });
            twoButtonDialog.setCancelable(false);
            twoButtonDialog.show();
        } else {
            OneButtonDialog cancelDialog = new OneButtonDialog.Builder()
                    .setTitle(getString(R.string.login_service_off_line_hint))
                    .create(hostActivity);
            cancelDialog.setListener(this::onLoginCancelClick);
            cancelDialog.setCancelable(false);
            cancelDialog.show();
        }
    }

    /**
     * 进入数据加载界面
     */
    public void goToDataLoadingPage() {
        goToDataLoading();
    }

    /**
     * 服务降级提示框取消操作，跳转到选择登录方式
     */
    private void onLoginCancelClick(View view) {
        goToChooseLogin();
    }

    /**
     * 选择端口窗口 点击 续费 按钮操作
     *
     * @param loginInitInfo 登录信息
     * @param dialog        对话框
     */
    private void onRenewNowClick(LoginInitInfo loginInitInfo, Dialog dialog) {
        handleLoginCheckResult(loginInitInfo);
    }

    /**
     * 选择端口窗口 点击 暂不续费 按钮操作
     *
     * @param loginInitInfo 登录信息
     * @param dialog        对话框
     */
    private void onRenewLaterClick(LoginInitInfo loginInitInfo, Dialog dialog) {
        loginInBackground(loginInitInfo);
    }

    /**
     * 处理登录检查结果
     *
     * @param loginInitInfo 登录信息
     */
    private void handleLoginCheckResult(LoginInitInfo loginInitInfo) {
        // Expects resp.data, its loginCheckCorpExecRes, and that bean's checkCorpExecRes and
        // corporationEntity all to be non-null; a null anywhere in this chain throws
        // NullPointerException.
        LoginResp loginResp = loginInitInfo.resp.data;
        CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExec = loginResp.loginCheckCorpExecRes;

        ServiceFee mServiceFee = loginCheckCorpExec.checkCorpExecRes;
        Corporation mCorporation = loginCheckCorpExec.corporationEntity;
        // The admin phone is copied onto the corporation so that the object passed to
        // ChoosePortActivity carries it.
        mCorporation.adminPhone = loginCheckCorpExec.adminPhone;
        Staff staff = new Staff(loginCheckCorpExec.staffId, loginCheckCorpExec.staffName);
        // The new token is saved and persisted before the API manager is reconfigured, as the
        // comment below requires.
        DIProvider.getProductManager().getSessionExt().setToken(
                loginResp.loginCheckCorpExecRes.token);
        DIProvider.getProductManager().persistSession();
        //token更新之后再刷新，否则刷新的是原先token
        KpOperatorApiManager.getInstance().config();

        // Type 1 opens the port chooser with the template id and the maximum renewable port count,
        // and this activity stays open. Any other type saves the login and moves to data loading.
        if (mServiceFee.type == 1) {
            // 端口已到期，选择端口并续费
            ChoosePortActivity.launch(this, mServiceFee.templateId,
                    mServiceFee.renewMaxPortNum, true, false,
                    staff, mCorporation);
        } else {
            loginInBackground(loginInitInfo);
        }
    }

    private void loginInBackground(LoginInitInfo loginInitInfo) {
        // saveLoginData runs on the IO scheduler and the result is observed on the main thread.
        // Success and error both open the data loading page, so a failed save does not stop the
        // user there. The subscription is handed to addSubscription.
        addSubscription(
                Observable.fromCallable(() -> saveLoginData(loginInitInfo))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onLoginComplete(result),
                                error -> onLoginFailed(error))
        );
    }

    /**
     * 保存登录信息
     *
     * @param loginInitInfo 服务器返回信息
     * @return 登录结果
     */
    private static Boolean saveLoginData(LoginInitInfo loginInitInfo) {
        // Static, so the background work holds no reference to the activity; it uses only the
        // response, password and staff id carried in loginInitInfo.
        DIProvider.getProductManager().saveLoginResult(
                loginInitInfo.resp,
                loginInitInfo.password,
                loginInitInfo.staffId);

        // The constant true is needed because RxJava 2's fromCallable rejects a null result and
        // signals an error for it.
        return true;
    }

    private void onLoginComplete(Boolean result) {
        // The Boolean result is not inspected.
        goToDataLoadingPage();
    }

    private void onLoginFailed(Throwable throwable) {
        goToDataLoadingPage();
    }

    private void onRetryCancelClick(View view) {
        goToChooseLogin();
    }


    /**
     * 跳转到登录选择页
     */
    private void goToChooseLogin() {
        // The corporation is logged out before ChooseLoginActivity opens, and finish removes this
        // screen from the back stack.
        UserSession.getInstance().logoutCorporation();

        Intent intent = new Intent(this, ChooseLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到数据加载界面
     */
    private void goToDataLoading() {

        Intent intent = new Intent(this, DataLoadingActivity.class);
        // Clears the task so back from data loading cannot return to this login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goToSwitchStaff() {
        // No task flags are set here; only this activity is finished, so earlier activities in the
        // stack stay.
        Intent intent = new Intent(hostActivity, SwitchStaffActivity.class);
        startActivity(intent);
        finish();
    }

    public static CorpSyncResp getLocalCorpConfig() {
        // Returns the corporation config cached under "local.offline.corp.config"; a null result
        // makes canEnterOfflineMode return false.
        return (CorpSyncResp) DataManager.getInstance().getObject("local.offline.corp.config",
                CorpSyncResp.class);
    }

    public static Staff findLocalStaff(long staffId) {
        // Takes the first MemoRecord whose "id" equals staffId and parses its body as JSON into a
        // Staff; returns null when no record matches.
        MemoRecord memoRecord = RealmSchemaManager.getInstance().queryFirst(2,
                MemoRecord.class, "id", staffId);
        if (memoRecord == null) return null;
        return JsonConverter.parseObject(memoRecord.readBody(), Staff.class);
    }

    /**
     * The empty body means menu providers added through this three-argument overload are never
     * registered.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
    }
}
