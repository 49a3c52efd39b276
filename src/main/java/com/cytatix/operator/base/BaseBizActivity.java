/*
 * Business activity base that wraps the content of every non-bare activity in a root layout with
 * two hint banners, one for service or offline state and one for network state. It also implements
 * BaseView with a reusable loading dialog and toasts. setContentView leads to wrapContentView,
 * which places the hint view, attaches the content, refreshes the offline hint and registers with
 * EventBus. Sticky events then update the banners on the main thread while the app is in the
 * foreground, and tapping a banner posts a follow-up chosen by the banner's current text.
 * onRelease dismisses the dialog and unregisters.
 */
package com.cytatix.operator.base;

import app.core.OperatorConfig;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.utils.ApkInstaller;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.DialogFactory;
import com.paifa.operator.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import logging.Logger;
import app.base.ThreadManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @file BaseBizActivity
 * @brief 业务Activity的基类
 */
@SuppressLint("Registered")
public abstract class BaseBizActivity extends BaseActivity implements BaseView {
    /**
     * Matched against getClass(), so only these exact classes skip wrapping; a subclass of a
     * listed class is still wrapped. Bare screens get plain BaseActivity content and never
     * register with EventBus.
     */
    private static final List bareActivities = Arrays.asList(
            SplashActivity.class,
            DataLoadingActivity.class,
            PrintEntryActivity.class,
            WelcomeActivity.class,
            WeChatLoginActivity.class,
            BindCorporationActivity.class,
            HaveCorporationLoginActivity.class,
            SwitchStaffActivity.class,
            PhoneLoginActivity.class,
            ChooseLoginActivity.class,
            SelectCorporationActivity.class,
            UploadOrderActivity.class,
            DeliveryPrintEntryActivity.class,
            OfflinePrintEntryActivity.class,
            QRCodePayActivity.class,
            BaseBindingActivity.class,
            KpMiniSceneActivity.class
    );
    /**
     * Created by the first showLoadingDialog call and reused until onRelease.
     */
    private Dialog loadingDialog;
    /**
     * Message line of the loading dialog, looked up once when the dialog is built.
     */
    private TextView tipTextView;
    private TextView serviceHintText;  //显示服务当前的在线状态
    private TextView networkHintText;  //显示网络状态
    private LinearLayout offlineLayout;  //服务状态布局
    private LinearLayout networkLayout;  //网络状态布局

    @Override
    public void setContentView(int layoutResID) {
        // A bare activity gets BaseActivity's bar-styled content; any other activity has the
        // layout inflated without a parent and then wrapped.
        if (bareActivities.contains(getClass())) {
            super.setContentView(layoutResID);
        } else {
            View contentView = View.inflate(this, layoutResID, null);
            wrapContentView(contentView);
        }
    }

    @Override
    public void setContentView(View view) {
        if (bareActivities.contains(getClass())) {
            super.setContentView(view);
        } else {
            wrapContentView(view);
        }
    }

    /**
     * Subclasses may return a Pair of a vertical LinearLayout and an Integer index; the casts in
     * wrapContentView fail for any other types. For example, Pair(layout, 1) puts the hint bar as
     * the layout's second child.
     */
    protected Pair getHintAnchor() {
        // 返回提示条要插入的 LinearLayout(first) 及插入位置(second)
        // 返回 null 时插入到根布局的最开始
        return null;
    }

    /**
     * 检查锚点布局必须为竖直方向
     */
    protected void checkLayoutOrientation(LinearLayout layout) {
        // The hint bar can stack above the content only in a vertical layout, so a horizontal
        // anchor is rejected before anything is added.
        if (layout.getOrientation() == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("the parentLayout's orientation should be vertical");
        }
    }

    protected void wrapContentView(View contentView) {
        @SuppressLint("InflateParams")
        View baseRootView = View.inflate(this, R.layout.activity_root, null);
        LinearLayout baseLinearLayout = baseRootView.findViewById(R.id.ll_base_root);
        LinearLayout parentLayout = null;
        View hintView;
        // A null first falls back to the base root layout, but a non-null second is still used as
        // the index there.
        Pair pair = getHintAnchor();
        if (pair != null) {
            parentLayout = (LinearLayout) pair.first;
        }
        if (parentLayout == null) {
            parentLayout = baseLinearLayout;
        }
        checkLayoutOrientation(parentLayout);
        hintView = View.inflate(this, R.layout.layout_offline_hint, null);
        // The index must lie between 0 and the anchor's child count at this point. With the base
        // root the content is added afterwards, so index 0 keeps the hint above it.
        int insertIndex = 0;
        if (pair != null) {
            insertIndex = (Integer) pair.second;
        }
        parentLayout.addView(hintView, insertIndex);
        offlineLayout = hintView.findViewById(R.id.ll_offline);
        serviceHintText = hintView.findViewById(R.id.tv_hint);
        networkLayout = hintView.findViewById(R.id.ll_network);
        networkHintText = hintView.findViewById(R.id.tv_network_hint);
        // Both click handlers read the banner's current text, so whatever text was last set
        // decides the action.
        offlineLayout.setOnClickListener(this::onServiceHintClick);
        networkLayout.setOnClickListener(this::onNetworkHintClick);

        // -1 is MATCH_PARENT for both width and height.
        baseLinearLayout.addView(contentView, new LinearLayout.LayoutParams(-1, -1));

        // Goes to BaseActivity.setContentView(View), so the wrapped root still gets the bar
        // styling.
        super.setContentView(baseRootView);

        updateOfflineHint();    //设置当前服务状态提示语
        // Registered only after the banner fields are set, because EventBus delivers sticky events
        // during registration and those handlers write to these views.
        EventBus.getDefault().register(this);
    }

    /**
     * 更新脱机相关的提示
     */
    private void updateOfflineHint() {
        // Only the offline-mode text is set here; otherwise the service banner is hidden and its
        // text is left as it was.
        if (OperatorConfig.isOfflineMode()) {
            setServiceHintText(R.string.current_is_off_line);
            setOfflineLayoutVisibility(View.VISIBLE);
        } else {
            setOfflineLayoutVisibility(View.GONE);
        }
    }

    /**
     * 服务提示文本点击事件
     *
     * @param v View
     */
    private void onServiceHintClick(View v) {
        // The off-line hint posts KeywordHolder, the on-line hint posts OfflineCorpMarker, and the
        // current-off-line text asks PushManager to pull messages; any other text does nothing.
        if (serviceHintText.getText().equals(getString(R.string.service_off_line_hint))) {
            ThreadManager.getInstance().postEvent(new OfflineCorpManager.KeywordHolder());
        } else if (serviceHintText.getText().equals(getString(R.string.service_on_line_hint))) {
            ThreadManager.getInstance().postEvent(new OfflineCorpManager.OfflineCorpMarker());
        } else if (serviceHintText.getText().equals(getString(R.string.current_is_off_line))) {
            PushManager.getInstance().pullMessages(false);
        }
    }

    /**
     * 网络提示文本点击事件
     *
     * @param v View
     */
    private void onNetworkHintClick(View v) {
        // The codes 1, 2 and 3 match the getNetworkHintCode cases in onNetworkAppTopHintEvent that set
        // each text. For example, the case-2 text posts NetworkCodeHolder(2).
        if (networkHintText.getText().equals(getString(R.string.network_outage_please_check))) {
            ThreadManager.getInstance().postEvent(new NetworkManager.NetworkCodeHolder(1));
        } else if (networkHintText.getText().equals(getString(R.string.banner_network_outage_please_check_and_enter_off_line))) {
            ThreadManager.getInstance().postEvent(new NetworkManager.NetworkCodeHolder(2));
        } else if (networkHintText.getText().equals(getString(R.string.banner_network_timeout_off_line))) {
            ThreadManager.getInstance().postEvent(new NetworkManager.NetworkCodeHolder(3));
        }
    }

    /**
     * 服务状态提示框是否显示
     *
     * @return boolean
     */
    private boolean isOfflineLayoutVisible() {
        // False before wrapping, since the layout is still null then.
        return offlineLayout != null && offlineLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置服务状态提示显示隐藏
     *
     * @param visibility View 的 visibility
     */
    private void setOfflineLayoutVisibility(int visibility) {
        if (offlineLayout != null) {
            offlineLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置网络提示框是否显示
     *
     * @param visibility View 的 visibility
     */
    private void setNetworkLayoutVisibility(int visibility) {
        if (networkLayout != null) {
            networkLayout.setVisibility(visibility);
        }
    }

    /**
     * Does nothing before wrapping. The two service hints get a trailing next_white icon whose
     * bounds run from dp_2 to dp_18 across and from 0 to dp_18 down. The current-off-line text
     * clears all compound drawables, and any other text keeps whatever icon was already set.
     */
    private void setServiceHintText(@StringRes int resId) {
        if (serviceHintText == null) {
            return;
        }
        serviceHintText.setText(resId);
        if (serviceHintText.getText().equals(getString(R.string.service_off_line_hint)) ||
                serviceHintText.getText().equals(getString(R.string.service_on_line_hint))) {
            Drawable drawable = this.getResources().getDrawable(R.mipmap.next_white);
            drawable.setBounds(getResources().getDimensionPixelOffset(R.dimen.dp_2), 0,
                    getResources().getDimensionPixelOffset(R.dimen.dp_18),
                    getResources().getDimensionPixelOffset(R.dimen.dp_18));
            serviceHintText.setCompoundDrawables(null, null, drawable, null);
        } else if (serviceHintText.getText().equals(getString(R.string.current_is_off_line))) {
            serviceHintText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public boolean isLoadingShowing() {
        // False when no dialog has been made yet.
        return loadingDialog == null ? false : loadingDialog.isShowing();

    }

    public void showLoadingDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Skipped while the activity is finishing.
        if (!this.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.showLoadingDialog(this, message, false);
                tipTextView = loadingDialog.findViewById(R.id.tipTextView);
            }

            // An empty or null message hides the line, so a reused dialog does not keep showing an
            // older message.
            if (TextUtils.isEmpty(message)) {
                tipTextView.setVisibility(View.GONE);
            } else {
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText(message);
            }

            // A false cancelable leaves earlier cancel settings as they are.
            if (cancelable) {
                loadingDialog.setCancelable(true);
                loadingDialog.setOnCancelListener(cancelListener);
            }
            showOrDismissDialog(loadingDialog, true);
        }
    }

    public void showTipText(String msg) {
        // No effect until a loading dialog has been created.
        if (tipTextView != null) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(msg);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected int getPriceDecimals() {
        return StoreDataUtils.getSaleConfigValue();
    }

    protected int getQuantityDecimals() {
        return StoreDataUtils.getProductConfigValue();
    }

    @Override
    protected void onRelease() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * 显示带消息的加载框
     *
     * @param msg msg
     */
    @Override
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, false, null);
    }

    public void showToastResId(@StringRes int resId) {
        ToastUtils.showShortRes(resId);
    }

    public void showToastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void dismissDialog() {
        showOrDismissDialog(loadingDialog, false);
    }

    @Override
    public void showLoadingDialog(@StringRes int messageResId) {
        // Resource id 0 maps to an empty message, which hides the tip line.
        showLoadingDialog(messageResId == 0 ? "" : getString(messageResId));
    }

    /**
     * dialog dismiss or show
     *
     * @param dialog dialog
     * @param isShow isShow
     */
    private void showOrDismissDialog(Dialog dialog, boolean isShow) {
        try {
            // Skipped for a null dialog or a finishing or destroyed activity. The dialog is shown
            // only when it is not already showing, and exceptions are logged instead of thrown.
            if (dialog != null && !this.isFinishing() && !this.isDestroyed()) {
                if (isShow && !dialog.isShowing()) {
                    dialog.show();
                }
                if (!isShow) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1002, if the download directory exists and is a directory, the first
        // entry listFiles returns is handed to ApkInstaller.downloadApk; an empty directory does
        // nothing.
        if (requestCode == 1002) {
            File file = new File(FileUtil.getDownloadDir());
            if (!file.exists()) {
                return;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files.length > 0) {
                    ApkInstaller.downloadApk(this, null, files[0].getAbsolutePath(), null);
                }
            }

        }
    }

    /**
     * Sticky and on the main thread, so the last posted event is replayed at registration. The
     * event's fields are not read; the code comes from OperatorConfig, and events that arrive
     * while the app is in the background change nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkAppTopHintEvent(NetworkManager.NetworkHintEvent event) {
        if (!KpActivityManager.getInstance().isAppForeground()) {
            return;
        }
        int networkHintCode = OperatorConfig.getNetworkHintCode();
        // Code 0 hides the network banner. Codes 1 to 3 show it with the matching text, but only
        // while the service banner is hidden; otherwise it is left as it was. Other codes are
        // ignored. For example, code 3 with no service banner shows the timeout-offline text.
        switch (networkHintCode) {
            case 0:
                setNetworkLayoutVisibility(View.GONE);
                break;
            case 1:
                // networkLayout is non-null here because events arrive only after wrapContentView
                // has registered.
                if (!isOfflineLayoutVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.network_outage_please_check);
                }
                break;
            case 2:
                if (!isOfflineLayoutVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.banner_network_outage_please_check_and_enter_off_line);
                }
                break;
            case 3:
                if (!isOfflineLayoutVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.banner_network_timeout_off_line);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky main-thread handler for the service state; it is ignored while the app is in the
     * background.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceOffLine(OfflineCorpManager.FlagHolder flagEvent) {
        if (!KpActivityManager.getInstance().isAppForeground()) {
            return;
        }
        // The four branches cover every combination of flag and isOfflineMode.
        if (flagEvent.flag && !OperatorConfig.isOfflineMode()) {
            setOfflineLayoutVisibility(View.GONE);
        } else if (flagEvent.flag && OperatorConfig.isOfflineMode()) {
            // Flag set while still in offline mode: show the on-line hint with the arrow icon.
            setServiceHintText(R.string.service_on_line_hint);
            setOfflineLayoutVisibility(View.VISIBLE);
        } else if (!flagEvent.flag && OperatorConfig.isOfflineMode()) {
            // Flag clear in offline mode: show the current-off-line text without an icon.
            setServiceHintText(R.string.current_is_off_line);
            setOfflineLayoutVisibility(View.VISIBLE);
        } else if (!flagEvent.flag && !OperatorConfig.isOfflineMode()) {
            // Flag clear and online: the off-line hint appears only if three things hold. The user
            // must have order or extend authority, the corporation's corpType must not be 3, and
            // the stored local.offline.sync.success2 value must parse as true, with a missing key
            // defaulting to "false". Otherwise the banner is left unchanged.
            if (AuthorityChecker.hasOrderOrExtendAuthority() && DIProvider.getStockManager().getSyncManager().getCorporation().corpType != 3 &&
                    Boolean.parseBoolean(
                            DataManager.getInstance().getStringOrDefault(
                                    "local.offline.sync.success2", "false"))) {
                setServiceHintText(R.string.service_off_line_hint);
                setOfflineLayoutVisibility(View.VISIBLE);
            }
        }
    }
}
