/*
 * Drives the stock checkout screen: loads the stock cart, the supplier trade summary, pay types,
 * staff, expense flow types and warehouses, and submits, updates or voids the stock order. Each
 * method starts an asynchronous request on a manager reached through the injected dataManager and
 * registers it with addDisposable. Its callback answers by calling the view, cast to
 * StockCheckOutActivity. Methods that show a loading dialog dismiss it on success and on failure.
 * Failures of submit, update and void pass through handleError.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StockCheckOutPresenter extends BasePresenter {

    /**
     * Must be set by StockCheckOutPresenterMembersInjector before any load or save method runs,
     * since each reaches its manager through it.
     */
    @Inject
    AppManager dataManager;

    @Inject
    public StockCheckOutPresenter() {
    }

    private void handleError(Throwable throwable) {
        ((StockCheckOutActivity) view).dismissDialog();
        // Gives the code and message that the switch below reads, whatever the throwable's type.
        ApiException apiException = ApiException.wrap(throwable);

        // Server error codes returned for stock order operations
        switch (apiException.getCode()) {
            // Both codes post a cart supplier update carrying null, then close the screen with the
            // server's message.
            case 380003:
            case 380014:
                ThreadManager.getInstance().postEvent(new StockManager.CartSupplierUpdate(null));
                ((StockCheckOutActivity) view).showErrorAndExit(apiException.getMsg());
                break;
            // Both codes post a product operation event with arguments 1 and 0L, then close the
            // screen with the server's message.
            case 380004:
            case 380082:
                ThreadManager.getInstance().postEvent(new StockManager.ProductOperation(1, 0L));
                ((StockCheckOutActivity) view).showErrorAndExit(apiException.getMsg());
                break;
            // Codes 380006 to 380008 ignore the server's message and close the screen with a local
            // string resource instead.
            case 380006:
                ((StockCheckOutActivity) view).showErrorAndExit(((StockCheckOutActivity) view).getString(R.string.order_is_obsoleted));
                break;
            case 380007:
                ((StockCheckOutActivity) view).showErrorAndExit(((StockCheckOutActivity) view).getString(R.string.stock_order_is_over_time_three_month));
                break;
            case 380008:
                ((StockCheckOutActivity) view).showErrorAndExit(((StockCheckOutActivity) view).getString(R.string.invalid_order_lock_hint));
                break;
            // Reloads the supplier summary with a null cart, so the cart isn't redrawn, and shows
            // the server message in a dialog while the screen stays open.
            case 380015:
                loadSupplierCollect(null);
                ((StockCheckOutActivity) view).showErrorDialog(apiException.getMsg(), false);
                break;
            // Any other code gets only the dismissal above and no message.
            default:
                break;
        }
    }

    /**
     * Stores the order's pay type id and name under the local pay type key, but only when
     * realPayAmount is nonzero. With 0 the previously stored pay type is kept.
     */
    private void savePayType(AddOrUpdateStockOrderRequest order) {
        if (order == null) {
            return;
        }
        if (order.realPayAmount != 0) {
            PayType payType = new PayType();
            payType.payTypeId = order.payTypeId;
            payType.payTypeName = order.payTypeName;
            DataManager.getInstance().putObjectWithFlag("local.stock.pay.type", payType, false);
        }
    }

    /**
     * The supplier id comes from a fresh cart copy taken from the stock manager, not from the cart
     * argument. The argument only decides whether showCart runs before the summary is shown; null
     * skips it.
     */
    private void loadSupplierCollect(StockShoppingCart cart) {
        addDisposable(dataManager.getSyncManager().getSupplierTrade2(dataManager.getStockManager().getCartCopy().supplierId, false, new ResultCallback<SupplierTradeCollect>() {
            @Override
            public void onResult(SupplierTradeCollect result) {
                onSupplierCollectLoaded(result);
            }

            public void onSupplierCollectLoaded(SupplierTradeCollect supplierCollect) {
                ((StockCheckOutActivity) view).dismissDialog();
                if (cart != null) {
                    ((StockCheckOutActivity) view).showCart(cart);
                }
                ((StockCheckOutActivity) view).showSupplierCollect(supplierCollect);
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onLoadDataFailed();
            }
        }));
    }

    /**
     * Marks the first pay type as chosen; an empty list reaches the view with nothing chosen. No
     * dialog is shown for this request, so none is dismissed.
     */
    public void loadPayTypes() {
        addDisposable(dataManager.getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                onPayTypesLoaded(result);
            }

            public void onPayTypesLoaded(List<PayType> payTypes) {
                if (payTypes.size() > 0) {
                    payTypes.get(0).choose = true;
                }
                ((StockCheckOutActivity) view).onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).onLoadDataFailed();
            }
        }));
    }

    /**
     * The loading dialog stays up while a cart whose supplier is not the default waits on
     * loadSupplierCollect, which dismisses it after showing the cart and summary. A default
     * supplier cart is shown at once with a null summary.
     */
    public void loadShoppingCart() {
        ((StockCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().getStockShoppingCart2(new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart result) {
                onShoppingCartLoaded(result);
            }

            public void onShoppingCartLoaded(StockShoppingCart cart) {
                if (cart.isDefaultSupplier()) {
                    ((StockCheckOutActivity) view).dismissDialog();
                    ((StockCheckOutActivity) view).showCart(cart);
                    ((StockCheckOutActivity) view).showSupplierCollect(null);
                } else {
                    loadSupplierCollect(cart);
                }
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onLoadDataFailed();
            }
        }));
    }

    public void loadStaffList(long groupId) {
        addDisposable(dataManager.getSyncManager().queryStoreStaff(groupId, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> result) {
                onStaffsLoaded(result);
            }

            // Sorts the list in place by ascending role. Collections.sort is stable, so equal
            // roles keep the server's order. For example, roles 3, 1, 2 reach the view as 1, 2, 3.
            public void onStaffsLoaded(List<Staff> staff) {
                Collections.sort(staff, (left, right) -> {
                    return Integer.compare(left.role, right.role);
                });

                if (staff.size() > 0) {
                    for (Staff item : staff) {
                        // The loop stops at the first entry matching the current staff id, so at
                        // most one staff is chosen; if none matches, none is.
                        if (item.staffId == DIProvider.getProductManager().getStaffId()) {
                            item.choose = true;
                            break;
                        }
                    }
                }
                ((StockCheckOutActivity) view).onHandlersLoaded(staff);
            }


            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).onLoadDataFailed();
            }
        }));
    }

    /**
     * Resets the stock cart and reports success to the view as a saved result. A failure only
     * dismisses the dialog and calls onNoOp.
     */
    public void clearShoppingCart() {
        ((StockCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().resetShoppingCart(new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart result) {
                onShoppingCartCleared(result);
            }

            public void onShoppingCartCleared(StockShoppingCart result) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onNoOp();
            }
        }));
    }

    /**
     * Adds the remark to the locally kept recent list under the product remark key; no request is
     * sent.
     */
    public void saveProductRemark(String remark) {
        DataManager.getInstance().addRecentItemDefault("local.stock.order.checkout.productRemark", remark, false);
    }

    /**
     * On success the pay type and the order's stockStatus are stored locally first, and the view
     * gets the saved order afterwards.
     */
    public void submitStockOrder(AddOrUpdateStockOrderRequest order) {
        ((StockCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().addStockOrder2(order, new ResultCallback<AddStockOrderResp>() {
            @Override
            public void onResult(AddStockOrderResp result) {
                onStockOrderSubmitted(result);
            }

            public void onStockOrderSubmitted(AddStockOrderResp resp) {
                savePayType(order);
                DataManager.getInstance().putObjectWithFlag("local.stock.order.in.stock", order.stockStatus, false);
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onStockOrderSaved(resp.stockOrder);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }

    /**
     * Asks the stock manager whether order orderId has purchase prices and hands the result to the
     * view together with the untouched order. A failure only dismisses the dialog, with no
     * message.
     */
    public void checkStockOrder(long orderId, final AddOrUpdateStockOrderRequest order) {
        ((StockCheckOutActivity) view).showLoadingDialog("");
        addDisposable(dataManager.getStockManager().checkHavePurchasePrice2(orderId, 0L, new ResultCallback<CheckStockOrderResp>() {
            @Override
            public void onResult(CheckStockOrderResp result) {
                onCheckResultLoaded(result);
            }

            public void onCheckResultLoaded(CheckStockOrderResp stockOrderResp) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onCheckStockOrderResult(stockOrderResp, order);
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Loads custom flow types from the finance manager and passes type unchanged to
     * onOtherPayableLoaded, so the view can match the list to its request. Errors only dismiss the
     * dialog.
     */
    public void loadOrderList(final int type) {
        ((StockCheckOutActivity) view).showLoadingDialog("");
        addDisposable(dataManager.getFinanceManager().getFlowTypeList2(2, new ResultCallback<List<CustomFlowType>>() {
            @Override
            public void onResult(List<CustomFlowType> result) {
                onOrderListLoaded(result);
            }

            public void onOrderListLoaded(List<CustomFlowType> orders) {
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onOtherPayableLoaded(orders, type);
            }

            @Override
            public void onError(Throwable e) {
                ((StockCheckOutActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Makes the same pay type request as loadPayTypes but marks no default. The dialog is shown
     * and dismissed only when showLoading is true, storeType is handed back unchanged, and an
     * error reports nothing to the view.
     */
    public void loadPayTypesWithSelection(final boolean showLoading, final int storeType) {
        if (showLoading) {
            ((StockCheckOutActivity) view).showLoadingDialog("");
        }
        addDisposable(dataManager.getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                onPayTypesLoaded(result);
            }

            public void onPayTypesLoaded(List<PayType> payTypes) {
                if (showLoading) {
                    ((StockCheckOutActivity) view).dismissDialog();
                }
                ((StockCheckOutActivity) view).onOtherFinancesLoaded(payTypes, storeType);
            }

            @Override
            public void onError(Throwable e) {
                if (showLoading) {
                    ((StockCheckOutActivity) view).dismissDialog();
                }
            }
        }));
    }

    /**
     * Returns its result directly rather than through a callback: the sync manager's warehouse
     * list filtered by status 4.
     */
    public List<Warehouse> getWarehousesForCheckout() {
        List<Warehouse> warehouses = dataManager.getSyncManager().getWarehouseList2(true);
        return dataManager.getSyncManager().filterWarehousesByStatus(warehouses, 4);
    }

    public void voidStockOrder() {
        ((StockCheckOutActivity) view).showLoadingDialog(R.string.saving);
        // The copy is taken before the reset, so the order id later sent to obsolete2 is the one
        // from before the reset.
        final StockShoppingCart shoppingCart = dataManager.getStockManager().getCartCopy();
        // The reset runs first, and the void request is sent only after it succeeds. If the reset
        // fails, no void is sent and handleError reports the failure.
        addDisposable(dataManager.getStockManager().resetShoppingCart(new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart result) {
                onShoppingCartLoaded(result);
            }

            public void onShoppingCartLoaded(StockShoppingCart simpleStockOrderResp) {
                addDisposable(dataManager.getStockManager().obsolete2(shoppingCart.orderId, new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp result) {
                        onVoidResult(result);
                    }

                    public void onVoidResult(VoidResp result) {
                        ((StockCheckOutActivity) view).dismissDialog();
                        ((StockCheckOutActivity) view).onSaveSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }
                }));
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }

    /**
     * Same success and error path as submitStockOrder, but the order goes through
     * updateStockOrder2.
     */
    public void updateStockOrder(AddOrUpdateStockOrderRequest order) {
        ((StockCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().updateStockOrder2(order, new ResultCallback<AddStockOrderResp>() {
            @Override
            public void onResult(AddStockOrderResp result) {
                onStockOrderUpdated(result);
            }

            public void onStockOrderUpdated(AddStockOrderResp resp) {
                savePayType(order);
                DataManager.getInstance().putObjectWithFlag("local.stock.order.in.stock", order.stockStatus, false);
                ((StockCheckOutActivity) view).dismissDialog();
                ((StockCheckOutActivity) view).onStockOrderSaved(resp.stockOrder);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }
}
