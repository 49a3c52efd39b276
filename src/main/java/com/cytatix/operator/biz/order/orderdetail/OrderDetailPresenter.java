/*
 * Drives the order detail screen: each public action shows a loading dialog on the
 * OrderDetailFragment view, calls one asynchronous manager operation with a ResultCallback, and on
 * completion dismisses the dialog and passes the result or a server message to the view. Most
 * callbacks are registered with addDisposable so they are tied to the presenter's lifetime, and
 * several state-changing calls end by calling refreshOrder, which reloads the order through
 * fetchOrder, caches it and hands it to the view. register, through bindView, must attach the view
 * before any other method runs, because every callback casts the shared view field; it also
 * subscribes the presenter to EventBus so customer and order change events trigger reloads.
 * onDestroy undoes that subscription and detaches the lazily created product pager kept in two
 * fields.
 */
package com.cytatix.operator.biz.order.orderdetail;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds no order data of its own beyond the product pager; whenever an event arrives, the current
 * order is read back from the view through getCurrentOrder.
 */
public class OrderDetailPresenter extends BasePresenter {
    /**
     * Injected fields are left package-private so javax.inject field injection can assign them;
     * they stay null until the injector has run.
     */
    @Inject
    OrderManager orderManager;
    /**
     * Used here for the corporation id and for the custom code id and cloud info lookups.
     */
    @Inject
    BasicDataManager customerManager;
    /**
     * Supplies the staff id for the flower code request.
     */
    @Inject
    UserSession staffManager;
    @Inject
    DeliveryManager shoppingCartManager;

    /**
     * Handle returned by addViewOption, set only by the first subscribeDetail call and passed back
     * to removeViewOption in onDestroy to detach the page callback.
     */
    private PageViewOption detailSubscription;
    /**
     * Pager taken from orderManager on the first subscribeDetail call and reused afterwards; it is
     * assigned before detailSubscription, so a non-null detailSubscription implies a non-null
     * detailService.
     */
    private PagedLoader detailService;

    /**
     * Constructor injection entry point; it does no work, and the view is attached later through
     * register.
     */
    @Inject
    OrderDetailPresenter() {
    }

    /**
     * Releases the order's refund lock through refundRemoveLock2 using only order.orderId; success
     * just closes the loading dialog.
     */
    public void cancelOrder(final Order order, boolean searchCache, boolean doubleCheck) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.refundRemoveLock2(order.orderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                ((OrderDetailFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                // wrap turns any Throwable into an ApiException so its server code can be switched
                // on; codes outside the listed cases fall through, leaving the dismissed dialog as
                // the only feedback.
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    // Only these seven codes surface the server message, through showToastMessage
                    // rather than the showError call that revertOrder uses for the same list.
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showToastMessage(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Sends a cloud print request for the order with 0 as the second argument; the call is not
     * passed to addDisposable, and both branches check view for null before touching it.
     */
    public void printReceipt(long orderId) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        DIProvider.getStockManager().getPrintManager().cloudPrint(orderId, 0, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp respResult) {
                if (view != null) {
                    ((OrderDetailFragment) view).dismissDialog();
                }
                // The toast goes through ToastUtils rather than the view, so it is shown even when
                // view is null.
                ToastUtils.showShortRes(R.string.remote_printer_has_received_the_print_signal);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only closes the dialog; no message is shown.
                if (view != null) {
                    ((OrderDetailFragment) view).dismissDialog();
                }
            }
        });
    }

    /**
     * Starts editing the order through startEditOrder, which yields a ShoppingCart; on success the
     * view moves on through onBackDone.
     */
    public void revertOrder(final Order order) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.startEditOrder(order, new ResultCallback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onBackDone();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                // Runs on every failure, before the code check, so the cart fetch is triggered
                // even for codes that show no message; it is called with a null argument.
                orderManager.fetchShoppingCart(null);
                ApiException exception = ApiException.wrap(e);
                // Same seven codes as cancelOrder, but shown through showError.
                switch (exception.getCode()) {
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Validates the order's warehouse stock with -1 as the warehouse id and 2 as the third
     * argument, then forwards the response and every argument to onBatchValidated for the view to
     * continue the edit.
     */
    public void validateAndEdit(final long orderId, final int receivedAmount, final int downValueFlag,
                                final long accountId, final String accountName, final boolean upDown) {

        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.validateOrderWarehouse(orderId, -1, 2, new ResultCallback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes res) {
                ((OrderDetailFragment) view).onBatchValidated(res, orderId, receivedAmount, downValueFlag, accountId, accountName, upDown);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Validates against a specific warehouse with 1 as the third argument and hands the response
     * to onCartValidated; as in validateAndEdit, only the error branch dismisses the dialog.
     */
    public void validateAndShow(long orderId, long warehouseId) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.validateOrderWarehouse(orderId, warehouseId, 1, new ResultCallback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes res) {
                ((OrderDetailFragment) view).onCartValidated(res);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    public void loadPayTypes() {
        // This loads pay types and hands them to the view. Failures are ignored.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List>() {
            @Override
            public void onSuccess(List payTypes) {
                ((OrderDetailFragment) view).onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Saves the edited delivery and sale fields in one changeOrderAddress2 call that also carries
     * version; on success the view reloads the order itself through refreshOrderDetail.
     */
    public void updateSaleInfo(long orderId, long deliveryType, String pro, String city, String dis, String town, String address,
                               String carriage, String discountFee, long receivedTime, long operatorId,
                               long downValueFlag, long dueTime, String remark, long version) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.changeOrderAddress2(orderId, deliveryType, pro, city, dis, town, address, carriage,
                discountFee, receivedTime, operatorId, downValueFlag, dueTime, remark, version,
                new ResultCallback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp apiVoidResp) {
                        ((OrderDetailFragment) view).dismissDialog();
                        ((OrderDetailFragment) view).refreshOrderDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((OrderDetailFragment) view).dismissDialog();
                        ApiException exception = ApiException.wrap(e);
                        switch (exception.getCode()) {
                            // Only these two codes show a message; 100005 appears in no other list
                            // in this class.
                            case 100005:
                            case 210103:
                                ((OrderDetailFragment) view).showError(exception.getMsg());
                                break;
                        }
                    }
                }));
    }

    /**
     * The cast means any BaseView other than OrderDetailFragment throws ClassCastException here.
     */
    @Override
    public void register(BaseView view) {
        bindView((OrderDetailFragment) view);
    }

    /**
     * Calls chargeBackOrder2 and, on success, lets the view react through onBackComplete; errors
     * only close the dialog.
     */
    public void completeOrder(final Order order) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.chargeBackOrder2(order.orderId, new ResultCallback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onBackComplete();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Checks the order lock with 4 as the third argument; TextUtils.isEmpty treats both null and
     * "" as empty, so a missing result.msg becomes true for confirmCostUpdate, and the message is
     * passed along as well.
     */
    public void saveAndCheck(final long orderId, final int downOrderFlag, final long accountId, final String accountName) {
        ((OrderDetailFragment) view).showLoadingDialog(R.string.saving);
        addDisposable(orderManager.checkLock2(orderId, downOrderFlag, 4, new ResultCallback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).confirmCostUpdate(TextUtils.isEmpty(result.msg), result.msg, accountId, accountName);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Same lock check as saveAndCheck, with the third argument chosen by print: print=true sends 5
     * and print=false sends 0, so for example saveAndPrint(id, flag, false, true) calls
     * checkLock2(id, flag, 0, ...).
     */
    public void saveAndPrint(final long orderId, final int downOrderFlag, final boolean print, final boolean paid) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.checkLock2(orderId, downOrderFlag, print ? 5 : 0, new ResultCallback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).payWithCheck(print, TextUtils.isEmpty(result.msg), result.msg, paid);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Confirms a draft order; the Boolean result decides between a success toast followed by a
     * reload and a save-failure toast.
     */
    public void confirmOrder(Order order) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.confirmDraft(order, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ((OrderDetailFragment) view).dismissDialog();
                if (result) {
                    ToastUtils.showShort(((OrderDetailFragment) view).getContext().getString(R.string.order_confirm_succeed));
                    // refreshOrder passes true for toast, so a second loading dialog is shown
                    // right after this one was dismissed, and fetchOrder's callback closes it.
                    refreshOrder(order.orderId);
                } else {
                    ToastUtils.showShort(((OrderDetailFragment) view).getContext().getString(R.string.save_failure));
                }
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                // Unlike the methods that switch on ApiException codes, every error here is shown,
                // using the throwable's localized message directly.
                ToastUtils.showShort(e.getLocalizedMessage());
            }
        }));
    }

    /**
     * Confirms the cloud order against the chosen store and warehouse through confirmCloudOrder2;
     * success asks the view for confirmAndSendHint.
     */
    public void allocateWarehouse(long orderId, int receivedType, Store store, Warehouse warehouse) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.confirmCloudOrder2(orderId, receivedType, store, warehouse, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).confirmAndSendHint();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    // This list differs from the others: 210108 appears only here, and 210041,
                    // 210114 and 210103 are absent.
                    case 210028:
                    case 210029:
                    case 210045:
                    case 210104:
                    case 210108:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Copies the order through copyOrder2; the returned cart is not used here, and on success the
     * view closes through backAndFinish.
     */
    public void finishOrder(Order order) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.copyOrder2(order.orderId, new ResultCallback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).backAndFinish();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Calls createPurchaseOrder2 for the order and passes the Integer result to onPurchaseCreated.
     */
    public void loadPaymentCount(final long orderId) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.createPurchaseOrder2(orderId, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                ((OrderDetailFragment) view).dismissDialog();
                // The reload starts before onPurchaseCreated runs, so the view receives the count
                // while the refreshed order is still loading under a new dialog.
                refreshOrder(orderId);
                ((OrderDetailFragment) view).onPurchaseCreated(result);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Calls obsoleteOrder2 with the order version, the type, the chosen pay type and forceStatus.
     */
    public void submitReturn(final long orderId, final int version, final int type, final long payTypeId, final String payTypeName,
                             final boolean forceStatus) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.obsoleteOrder2(orderId, version, type, payTypeId, payTypeName,
                forceStatus, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        // Success does not dismiss the dialog here; refreshOrder shows one again
                        // and fetchOrder's success or error handler is what closes it.
                        refreshOrder(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((OrderDetailFragment) view).dismissDialog();
                        ApiException exception = ApiException.wrap(e);
                        switch (exception.getCode()) {
                            // 210051, 210107, 210115 and 210135 appear only in this method's list.
                            case 210104:
                            case 210103:
                            case 210045:
                            case 210051:
                            case 210028:
                            case 210029:
                            case 210107:
                            case 210115:
                            case 210135:
                                ((OrderDetailFragment) view).showError(exception.getMsg());
                                break;
                        }
                    }
                }));
    }

    /**
     * Deletes the draft through deleteDraft2; 130005 is passed in errorList and is also the one
     * code given its own branch in the error handler.
     */
    public void deleteReturnTask(final long orderId, final int downOrderFlag) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        List<Integer> errorList = Collections.singletonList(130005);

        addDisposable(orderManager.deleteDraft2(errorList, orderId, downOrderFlag, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp respResult) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).goBack();
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210104:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                    // For 130005 an OrderEvent built from 3 and this orderId is posted through
                    // orderManager before showDeletedHint, whereas the other listed codes only
                    // show a message.
                    case 130005: {
                        orderManager.postOrderEvent(new OrderManager.OrderEvent(3, orderId));
                        ((OrderDetailFragment) view).showDeletedHint();
                        break;
                    }
                }
            }
        }));
    }

    /**
     * Downloads to a path built from the URL by buildLocalPath; the loading dialog opened by
     * loadDownloadUrl stays up until a listener callback dismisses it.
     */
    public void downloadFile(String downloadUrl) {
        DownloadFileUtil2 downloadFileUtil2 = new DownloadFileUtil2();
        String localPath = DownloadFileUtil2.buildLocalPath(downloadUrl);
        downloadFileUtil2.downloadToPath(downloadUrl, localPath);
        downloadFileUtil2.setListener(new DownloadFileUtil2.DownloadListener() {
            @Override
            public void onResult(boolean success) {
                if (view != null) {
                    ((OrderDetailFragment) view).showToastResId(R.string.download_failed_please_try_again);
                    ((OrderDetailFragment) view).dismissDialog();
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            // On completion the file path reported by the listener goes to showDownSuccess; this
            // listener is not tied to addDisposable, so view is checked for null first.
            @Override
            public void onFinished(String filePath) {
                if (view != null) {
                    ((OrderDetailFragment) view).dismissDialog();
                    ((OrderDetailFragment) view).showDownSuccess(filePath);
                }
            }
        });

    }

    /**
     * Second step of loadFlowerCode: loads the custom cloud info and shows the code id with
     * miniOriginalId; it opens no dialog itself but dismisses the one loadFlowerCode showed.
     */
    public void showCloudInfo(final String codeId) {
        addDisposable(customerManager.loadCustomCloudInfo(new ResultCallback<CustomCloudInfo>() {
            @Override
            public void onSuccess(CustomCloudInfo result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).showOrderPrintResult(codeId, result.miniOriginalId);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Builds the code id request from type 4, the corporation id, the staff id from the session
     * and the order id, under the keys exactly as written.
     */
    public void loadFlowerCode(final long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("corpId", customerManager.getCorporation().corpId);
        params.put("staffId", staffManager.getStaffId());
        params.put("orderId", orderId);

        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(customerManager.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp resp) {
                // Chaining into showCloudInfo leaves the loading dialog up; only showCloudInfo's
                // callbacks, or this error branch, close it.
                showCloudInfo(resp.codeId);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Fetches a download URL for the form request, then hands a non-empty URL on to downloadFile.
     */
    public void loadDownloadUrl(DownFromRequest request) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.fetchDownFormUrl(request, new ResultCallback<String>() {
            @Override
            public void onSuccess(String downloadUrl) {
                // A null or empty URL ends the flow here with a toast and a dismissed dialog; a
                // non-empty one keeps the dialog up for the download.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadFile(downloadUrl);
                } else {
                    if (view != null) {
                        ((OrderDetailFragment) view).showToastResId(R.string.download_failed_please_try_again1);
                        ((OrderDetailFragment) view).dismissDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Reloads the current order without a dialog or an EventBus post when a customer change
     * event's firstId matches the order's customerId.
     */
    @Subscribe
    public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
        if (event.firstId == ((OrderDetailFragment) view).getCurrentOrder().customerId)
            fetchOrder(((OrderDetailFragment) view).getCurrentOrder().orderId, false, false, false);
    }

    /**
     * When the event's id is this order's id, reloads it with notify=true so an OrderHolder is
     * posted, still without a loading dialog.
     */
    @Subscribe
    public void onUpdateOrderByOtherOrder(OrderManager.IdEvent event) {
        if (event.id == ((OrderDetailFragment) view).getCurrentOrder().orderId)
            fetchOrder(((OrderDetailFragment) view).getCurrentOrder().orderId, false, true, false);
    }

    /**
     * Same match against refreshId, but toast=true also shows a loading dialog while the order
     * reloads and posts an OrderHolder.
     */
    @Subscribe
    public void onReturnOrderCreated(OrderManager.OrderRefreshEvent event) {
        if (event.refreshId == ((OrderDetailFragment) view).getCurrentOrder().orderId)
            fetchOrder(((OrderDetailFragment) view).getCurrentOrder().orderId, false, true, true);
    }

    /**
     * Unregisters from EventBus first so no event handler runs against a view being torn down,
     * then lets the base class clean up and finally detaches the pager callback.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // detailSubscription is only set after detailService, so this check also guards the
        // detailService call.
        if (detailSubscription != null) {
            detailService.removeViewOption(detailSubscription);
        }
    }

    /**
     * Fetches the electronic bill for the order and passes the response to onElectronicBillResp.
     */
    public void loadElectronicBill(final long orderId) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.fetchElectronicBill(orderId, new ResultCallback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp resp) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onElectronicBillResp(resp);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Reload with toast=true, so a loading dialog is shown; keepPosition and notify are both
     * false.
     */
    public void refreshOrder(long orderId) {
        fetchOrder(orderId, false, false, true);
    }

    /**
     * Shared reload path for refreshOrder and the event handlers: fetchOrderSimple, called with
     * false and true, returns the order with extension data, which goes to the view, the order
     * cache and, when notify is set, EventBus.
     */
    public void fetchOrder(long orderId, boolean keepPosition, boolean notify, boolean toast) {
        // toast only decides whether a dialog is shown; both callbacks call dismissDialog either
        // way.
        if (toast) {
            ((OrderDetailFragment) view).showLoadingDialog("");
        }

        addDisposable(orderManager.fetchOrderSimple(orderId, false, true, new ResultCallback<ApiRespExt<Order, SaleOrderExt>>() {
            @Override
            public void onSuccess(ApiRespExt<Order, SaleOrderExt> result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onOrderLoaded(result.data, keepPosition);
                // onOrderLoaded has already received result.data even when it is null; only the
                // cache write is skipped for null, and the OrderHolder below can still carry null.
                if (result.data != null) {
                    orderManager.cacheOrder(result.data.orderId, result.data);
                }
                if (notify) {
                    // None of this class's subscribers take OrderHolder, so posting it does not
                    // feed back into another reload here.
                    EventBus.getDefault().post(new OrderManager.OrderHolder(result.data));
                }
            }

            // Any failure leaves the screen through goBack, including failures of the quiet
            // reloads started by events.
            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).goBack();
            }
        }));
    }

    /**
     * Loads the finance lines for the order: from the online order manager when isPurchase is
     * false, from the offline data manager otherwise; both send the list to onIncomesLoaded and
     * ignore errors.
     */
    public void loadOrderItems(long orderId, boolean isPurchase) {
        if (!isPurchase) {
            addDisposable(DIProvider.getStockManager().getOrderManager().fetchOrderFinanceList(orderId, new ResultCallback<List>() {
                @Override
                public void onSuccess(List result) {
                    ((OrderDetailFragment) view).onIncomesLoaded(result);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } else {
            addDisposable(DIProvider.getOfflineManager().getDataManager().fetchOfflineOrderFinanceList(orderId, new ResultCallback<List>() {
                @Override
                public void onSuccess(List result) {
                    ((OrderDetailFragment) view).onIncomesLoaded(result);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }
    }

    /**
     * The pager and its request are created once, so orderId only matters on the first call; later
     * calls reuse that request whatever id they pass.
     */
    public void subscribeDetail(long orderId, boolean refresh) {
        if (detailService == null) {
            detailService = orderManager.getOrderDetailPager();
            final OrderDetailPageRequest request = new OrderDetailPageRequest();
            request.orderId = orderId;

            // The pager keeps this callback rather than addDisposable, which is why onDestroy
            // removes it explicitly; each delivered page sends items and hasMore to
            // onProductsLoaded, and errors only call finishRefresh.
            detailSubscription = detailService.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onSuccess(PageViewOption pageViewOption) {
                    ((OrderDetailFragment) view).onProductsLoaded(pageViewOption.items, pageViewOption.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    ((OrderDetailFragment) view).finishRefresh();
                }
            });
        }

        // refresh=true reloads from the first page; false requests the next page, so repeated
        // false calls move forward one page each.
        if (refresh) {
            addDisposable(detailService.refresh());
        } else {
            addDisposable(detailService.loadNextPage());
        }
    }

    /**
     * Fetches the return task for this order id and version and passes the response to
     * onReturnTaskResult.
     */
    public void loadReturnTask(final long orderId, final long orderVersion) {
        ((OrderDetailFragment) view).showLoadingDialog("");

        addDisposable(orderManager.fetchReturnOrderTask(orderId, orderVersion, new ResultCallback<ReturnOrderTaskResp>() {
            @Override
            public void onSuccess(ReturnOrderTaskResp resp) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onReturnTaskResult(resp);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Loads the customer with true as the second argument; a failure calls onEmptyAction instead
     * of showing a message.
     */
    public void loadCustomer(final long customerId) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadCustomer(customerId, true, new ResultCallback<Customer>() {
            @Override
            public void onSuccess(Customer corporation) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).setCustomer(corporation);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onEmptyAction();
            }
        }));
    }

    /**
     * super.register stores the view before EventBus registration, so the subscribers, which all
     * read view, never run while it is unset; registering the same presenter twice makes EventBus
     * throw.
     */
    public void bindView(OrderDetailFragment fragment) {
        super.register(fragment);
        EventBus.getDefault().register(this);
    }

    /**
     * Calls outStockOrder2 with the received type and stock cancel flag; as in submitReturn,
     * success leaves closing the dialog to refreshOrder's callbacks.
     */
    public void voidOrder(final long orderId, int receivedType, int stockCancelFlag) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.outStockOrder2(orderId, receivedType, stockCancelFlag, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                refreshOrder(orderId);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210104:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Calls refreshOrderCost2, then on success reloads both the order and the product pages from
     * the start.
     */
    public void confirmVoid(long orderId) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.refreshOrderCost2(orderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                refreshOrder(orderId);
                // If an earlier subscribeDetail already created the pager, this refreshes it with
                // its original request; otherwise it creates one for this orderId.
                subscribeDetail(orderId, true);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showError(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Adds the refund lock through refundAddLock2 and only after success hands the order and both
     * flags to onWarningConfirm.
     */
    public void auditOrder(final Order order, final boolean needPay, final boolean isMarketIn) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        addDisposable(orderManager.refundAddLock2(order.orderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).onWarningConfirm(order, needPay, isMarketIn);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showToastMessage(exception.getMsg());
                        break;
                }
            }
        }));
    }

    /**
     * Builds an OrderRefundReq from the order with refundType 1 and sends it through
     * refundSaleOrder2; success shows a toast and reloads the order.
     */
    public void refundOrder(final Order order, boolean useFull, boolean isKP, boolean fromPos, String hebeiTrace, int hebeiPayType, double hebeiPay) {
        ((OrderDetailFragment) view).showLoadingDialog("");
        // financeFlow is written to below but never assigned here, so OrderRefundReq must create
        // it.
        OrderRefundReq refundReq = new OrderRefundReq();
        refundReq.orderId = order.orderId;
        refundReq.storeId = order.storeId;
        refundReq.storeName = order.storeName;
        refundReq.refundType = 1;

        // Refund amount is kpPayAmount when isKP; otherwise the overpaid part if received exceeds
        // receivable, else all of received. For example received 120 and receivable 100 gives 20,
        // while received 80 and receivable 100 gives 80.
        if (isKP) {
            refundReq.financeFlow.amount = order.orderExtendEntity.kpPayAmount;
        } else {
            refundReq.financeFlow.amount = order.received > order.receivable ? order.received - order.receivable : order.received;
        }
        // POS refunds also carry the trace number, pay type and amount passed in; otherwise those
        // financeFlow fields keep whatever OrderRefundReq set.
        if (fromPos) {
            refundReq.financeFlow.fromPos = true;
            refundReq.financeFlow.hebeiBankTraceNo = hebeiTrace;
            refundReq.financeFlow.hebeiBankPayType = hebeiPayType;
            refundReq.financeFlow.hebeiBankPayAmount = hebeiPay;
        }

        refundReq.financeFlow.payTypeId = order.payTypeId;
        refundReq.financeFlow.payTypeName = order.payTypeName;
        // useFull=true sends forceStatus 1 and false sends 0.
        refundReq.forceStatus = !useFull ? 0L : 1L;

        addDisposable(orderManager.refundSaleOrder2(refundReq, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                ((OrderDetailFragment) view).dismissDialog();
                ((OrderDetailFragment) view).showToastResId(R.string.order_refund_success);
                refreshOrder(order.orderId);
            }

            @Override
            public void onError(Throwable e) {
                ((OrderDetailFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                switch (exception.getCode()) {
                    // Same seven codes and the same toast path as cancelOrder and auditOrder.
                    case 210041:
                    case 210104:
                    case 210114:
                    case 210103:
                    case 210045:
                    case 210028:
                    case 210029:
                        ((OrderDetailFragment) view).showToastMessage(exception.getMsg());
                        break;
                }
            }
        }));
    }
}
