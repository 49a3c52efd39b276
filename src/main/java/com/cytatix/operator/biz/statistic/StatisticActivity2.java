/*
 * Hosts a web-view report page and connects it to native screens. initView finds the web view
 * fragment, registers ReportJsBridge as "report" and KpWebViewJsInterface as "webview", and loads
 * the URL chosen by loadReport. Calls from the page open order, bill, product record, customer and
 * debt screens, post events, reload the report on one error code, or start a salesman-rank export.
 * The export fetches a download URL, downloads the file and offers to open it. Methods marked
 * @Subscribe re-render or reload the page and show a staff password prompt; back navigation walks
 * the web view history first.
 */
package com.cytatix.operator.biz.statistic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpOfficeReaderActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.CommonHelper;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.ActivityStatistic2Binding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.jsInterface.KpWebViewJsInterface;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;
import com.tencent.smtt.sdk.QbSdk;

import javax.inject.Inject;

import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StatisticActivity2 extends HiltStatisticActivityBase {

    /**
     * Set in initView from fragment_webview; the bridge callbacks, subscribers and onBackPressed
     * all use it without a null check.
     */
    KpWebViewFragment webViewFragment;
    /**
     * Injected field (see StatisticActivity2_MembersInjector) that supplies the remote report URL
     * and the statistic parameter appended to every report URL.
     */
    @Inject
    KpOperatorApiManager apiManager;
    ActivityStatistic2Binding binding;

    @Override
    protected ViewBinding inflateContentBinding() {
        binding = ActivityStatistic2Binding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Read only by onCheckStaffPasswordEvent, to get the current staff member's password.
     */
    @Inject
    UserSession staffManager;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast assumes fragment_webview holds a KpWebViewFragment; any other fragment type
        // throws ClassCastException, and a missing fragment makes the next line throw
        // NullPointerException.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // Both interfaces are registered under their names before loadReport starts the first page
        // load.
        webViewFragment.addJavascriptInterface(new ReportJsBridge(), "report");
        webViewFragment.addJavascriptInterface(new KpWebViewJsInterface(webViewFragment, webViewFragment.getWebView()), "webview");
        loadReport();
    }

    /**
     * 报表页面调用的 JS 接口
     */
    private class ReportJsBridge {

        @JavascriptInterface
        public void openOrderDetail(String bizId) {
            openOrderPage(bizId, 45);
        }

        @JavascriptInterface
        public void openBillDetail(String bizId) {
            openOrderPage(bizId, 75);
        }

        @JavascriptInterface
        public void onError(int httpCode, String message, String error) {
            Logger.infoWithArgs("StatisticActivity", "onError: %s, %s, %s", httpCode, message, error);
            ApiException exception = new ApiException(httpCode, message, error, null);
            ThreadManager.getInstance().postEvent(exception);
            if (httpCode == 100003) {
                String report = HttpServerManager.INSTANCE.getOfflinePath(HttpServerManager.INSTANCE.getThirdKey());
                if (TextUtils.isEmpty(report)) {
                    report = apiManager.getReportUrl();
                }
                report += apiManager.getStatisticParam("8.1.6.8");
                webViewFragment.loadUrl(report);
            }
        }

        @JavascriptInterface
        public void openProductRecord(String productRecordId) {
            Intent intent = new Intent(StatisticActivity2.this, ProductRecordActivity.class);
            intent.putExtra("productRecordId", Long.parseLong(productRecordId));
            intent.putExtra("from_type", 45);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openCustomerDetail(String customerId) {
            // Opens the customer screen for the parsed id, with null, 0 and false fixed for the
            // remaining arguments.
            CustomerDetailActivity.start(hostActivity, Long.parseLong(customerId), null, 0, false);
        }

        @JavascriptInterface
        public void openDebtRecord(String customerId) {
            Intent intent = new Intent(StatisticActivity2.this, DebtFlowActivity.class);
            intent.putExtra("customer_id", Long.parseLong(customerId));
            startActivity(intent);
        }

        @JavascriptInterface
        public void openDrawerMenu() {
            // Posts the same open-drawer event as onBackPressed, tagged with this activity's
            // class.
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(StatisticActivity2.class, true));
        }

        @JavascriptInterface
        public boolean getSalesmanRankDownUrlVisible() {
            return true;
        }

        @JavascriptInterface
        public void downSalesManRankExcel(String corpId, long endTime, String searchText, long startTime, long storeId) {
            SalesmanRankUrlReq salesmanRankUrlReq = new SalesmanRankUrlReq();
            salesmanRankUrlReq.corpId = corpId;
            salesmanRankUrlReq.endTime = endTime;
            salesmanRankUrlReq.searchText = searchText;
            salesmanRankUrlReq.startTime = startTime;
            salesmanRankUrlReq.storeId = storeId;

            fetchSalesmanRankUrl(salesmanRankUrlReq);
        }
    }

    /**
     * 打开订单页面
     */
    private void openOrderPage(String bizId, int actionCode) {
        // A bizId that is not a decimal long throws here, before any Intent is built; actionCode
        // is sent on as the from_type extra.
        long id = Long.parseLong(bizId);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("from_type", actionCode);
        startActivity(intent);
    }

    @Subscribe
    public void OrderDetailRefreshCost(OrderManager.RefreshSignal refreshSignal) {
        webViewFragment.renderPage();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view history. Only when there is none left does it run
        // closeDrawerOrExit and post the drawer-open event.
        if (!webViewFragment.goBackInWebView()) {
            KpApp.getApp().closeDrawerOrExit(this, getDrawerLayout());
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(this.getClass(), true));
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(UserSession.CheckStaffPasswordEvent event) {
        // Removing the sticky event first makes the prompt appear once; a sticky event that stays
        // would be delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
        SetPasswordActivity.showPasswordRequiredDialog(hostActivity, staffManager.getStaffRead().getStaffPassword());
    }

    private void loadReport() {
        // The debug URL is used only when using_debug_web is true and debug_web_url is non-empty.
        // Otherwise the offline path is used, or the remote report URL when that path is empty.
        // For example, using_debug_web true with an empty debug_web_url still loads the offline or
        // remote URL. The statistic parameter is appended to whichever URL is chosen.
        String report = HttpServerManager.INSTANCE.getOfflinePath(HttpServerManager.INSTANCE.getThirdKey());
        boolean testDebug = PrefsUtil.getDefaultPrefs().getBoolean("using_debug_web", false);
        String testWebUrl = PrefsUtil.getDefaultPrefs().getString("debug_web_url", "");
        String reportUrl = TextUtils.isEmpty(report)
            ? apiManager.getReportUrl()
            : report;
        String finalUrl = (testDebug && !TextUtils.isEmpty(testWebUrl))
            ? testWebUrl
            : reportUrl;
        finalUrl += apiManager.getStatisticParam("8.1.6.8");
        Logger.info("StatisticActivity2", "加载报表：" + finalUrl);
        if (PrefsUtil.getDefaultPrefs().getBoolean("webview_debug_info_show", false)) {
            ToastUtils.showShort(finalUrl);
        }
        webViewFragment.loadUrl(finalUrl);
    }

    @Subscribe
    public void onReportRestartEvent(CommonHelper reportRestartEvent) {
        loadReport();
    }

    private void fetchSalesmanRankUrl(SalesmanRankUrlReq salesmanRankUrlReq) {
        // The loading dialog stays up until the URL request fails or returns empty, or until the
        // download listener reports onFinished or onResult; the request is registered with
        // addSubscription.
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getOrderManager().fetchSalesmanRankUrl(salesmanRankUrlReq, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                handleUrl(result);
            }

            public void handleUrl(@Nullable String result) {
                // A null or empty URL counts as failure: the dialog is dismissed and a toast is
                // shown. Otherwise the dialog stays up while downloadReportFile runs.
                if (TextUtils.isEmpty(result)) {
                    dismissDialog();
                    ToastUtils.showShortRes(R.string.get_down_url_failed);
                } else {
                    downloadReportFile(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only dismiss the dialog and show no message.
                dismissDialog();
            }
        }));
    }

    private void downloadReportFile(String url) {
        DownloadFileUtil2 downloadFileUtil2 = new DownloadFileUtil2();
        // The local path is derived from the URL. onFinished dismisses the dialog and offers to
        // open the file; onResult only dismisses it, and progress updates are ignored.
        String localPath = DownloadFileUtil2.buildLocalPath(url);
        downloadFileUtil2.downloadToPath(url, localPath);
        downloadFileUtil2.setListener(new DownloadFileUtil2.DownloadListener() {
            @Override
            public void onFinished(String path) {
                dismissDialog();
                showDownloadSuccessDialog(path);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onResult(boolean isSuccess) {
                dismissDialog();
            }
        });
    }

    /**
     * Callback for the QbSdk reader; the result it receives is discarded.
     */
    private static void onReaderResult(String result) {

    }

    /**
     * 打开文件
     */
    private void openWithReader(String path, Dialog dialog) {
        // Android 10 (Q) and later use the in-app reader. Older versions open it through QbSdk (the
        // served X5 SDK has no openFileReader; its QQ browser / mini browser loader opens the file), and any
        // exception it throws is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            KpOfficeReaderActivity.start(hostActivity, path);
        } else {
            try {
                QbSdk.startQbOrMiniQBToLoadUrl(hostActivity, path, null, result -> onReaderResult(result));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    private void showDownloadSuccessDialog(String path) {
        // The right button opens the downloaded file at path through openWithReader.
        ChooseDialog.createBuilder(hostActivity)
            .setTitleRes(R.string.down_success)
            .setRightText(getString(R.string.look))
            .setMessage(getString(R.string.down_form_success_hint))
            .setRightListener(dialog -> openWithReader(path, dialog))
            .build().show();
    }
}
