/*
 * Loads pay types and stores and sends refund requests for OrderRefundActivity, calling back the
 * view cast to that class. Online refunds go through validateRefund, whose result reaches
 * confirmRefund, which then calls submitRefund. Offline refunds call submitRefund directly. Each
 * request that takes a callback is registered with addDisposable. Where a request shows the
 * loading dialog, every callback of that request dismisses it before doing anything else.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.core.OperatorConfig;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * isOfflineMode() picks the source. When false it uses the network managers with callbacks. When
 * true it uses the offline managers.
 */
public class OrderRefundPresenter extends BasePresenter {

    @Inject
    OrderRefundPresenter() {

    }

    /**
     * Lazy wrappers build each manager only on its first get(), so a call only obtains the manager
     * for the current mode.
     */
    @Inject
    Lazy<BasicDataManager> onlineDataService;

    @Inject
    Lazy<OfflineCorpManager> offlineDataService;

    @Inject
    Lazy<OrderManager> orderService;

    @Inject
    Lazy<OfflineManager2> offlineOrderService;

    /**
     * 获取收款方式
     */
    public void loadPayTypes() {
        if (!OperatorConfig.isOfflineMode()) {
            // Failures only close the dialog, so payTypeDialog in the activity stays null and the
            // next tap on the pay type row retries.
            addDisposable(onlineDataService.get().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
                @Override
                public void onSuccess(List<PayType> data) {
                    ((OrderRefundActivity) view).dismissDialog();
                    ((OrderRefundActivity) view).showPayTypes(data);
                }

                @Override
                public void onError(Throwable e) {
                    ((OrderRefundActivity) view).dismissDialog();
                }
            }));
        } else {
            // The offline pay types are returned and shown at once, without a callback.
            List<PayType> payTypes = offlineDataService.get().getPayTypes();
            ((OrderRefundActivity)view).showPayTypes(payTypes);
        }

    }

    /**
     * 获取门店列表
     */
    public void loadStores() {
        List<Store> stores;
        if (!OperatorConfig.isOfflineMode()) {
            // Online stores come from a cached copy; offline ones are the stores of the current
            // staff member.
            stores = onlineDataService.get().getCachedHListCopy();
        } else {
            stores = offlineDataService.get().getStoresOfStaff();
        }
        Store store = null;
        // The first store is marked selected and passed as the current store; an empty list passes
        // null.
        if (!stores.isEmpty()) {
            store = stores.get(0);
            store.setSelected(true);
        }
        ((OrderRefundActivity) view).onStoresLoaded(stores, store);
    }

    /**
     * 确认退款
     */
    public void submitRefund(long orderId, Store store, PayType payType, double amount, String remark, boolean forceStatus) {
        ((OrderRefundActivity) view).showLoadingDialog("");

        // Builds the request from the store and pay type, so both must be non-null; the amount,
        // pay type and remark go into the request's financeFlow object.
        OrderRefundReq req = new OrderRefundReq();
        req.orderId = orderId;
        req.storeId = store.storeId;
        req.storeName = store.storeName;
        OrderFinanceReq financeFlow = req.financeFlow;
        financeFlow.amount = amount;
        financeFlow.payTypeId = payType.payTypeId;
        financeFlow.payTypeName = payType.payTypeName;
        financeFlow.remark = remark;
        // forceStatus becomes 1 when the operator chose to proceed despite the lock check, and 0
        // otherwise.
        req.forceStatus = forceStatus ? 1 : 0;
        if (!OperatorConfig.isOfflineMode()) {
            addDisposable(orderService.get().refundSaleOrder2(req, new ResultCallback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp data) {
                    ((OrderRefundActivity) view).dismissDialog();
                    ((OrderRefundActivity) view).onRefundSucceeded();
                }

                @Override
                public void onError(Throwable e) {
                    ((OrderRefundActivity) view).dismissDialog();
                    // The error is wrapped to read a numeric code; any code not listed below just
                    // closes the loading dialog with no message.
                    ApiException exception = ApiException.wrap(e);

                    // 需弹窗提示的错误码
                    switch (exception.getCode()) {
                        case 210028:
                        case 210029:
                        case 210041:
                        case 210045:
                        case 210103:
                        case 210104:
                        case 210114:
                            ((OrderRefundActivity) view).showErrorDialog(exception.getMsg());
                            break;
                        default:
                            break;
                    }
                }
            }));
        }else {
            // Offline errors only dismiss the loading dialog.
            addDisposable(offlineOrderService.get().refundSaleOrder(req, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp data) {
                    ((OrderRefundActivity) view).dismissDialog();
                    ((OrderRefundActivity) view).onRefundSucceeded();
                }

                @Override
                public void onError(Throwable e) {
                    ((OrderRefundActivity) view).dismissDialog();
                }
            }));
        }

    }

    /**
     * Runs the lock check for the order at its current version; an empty message means the refund
     * can go ahead.
     */
    public void validateRefund(long orderId, int version) {
        ((OrderRefundActivity) view).showLoadingDialog("");
        // 场景码：订单退款
        int scene = 5;
        addDisposable(orderService.get().checkLock2(orderId, version, scene, new ResultCallback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult data) {
                ((OrderRefundActivity) view).dismissDialog();
                ((OrderRefundActivity) view).confirmRefund(TextUtils.isEmpty(data.msg), data.msg);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderRefundActivity) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);

                // 需弹窗提示的错误码
                switch (exception.getCode()) {
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210103:
                    case 210104:
                    case 210114:
                        ((OrderRefundActivity) view).showErrorDialog(exception.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }));
    }
}
