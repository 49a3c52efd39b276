/*
 * Checkout presenter that reads stores, pay types and warehouses synchronously from the offline
 * corp manager. It loads, clears and saves the cart asynchronously through the offline order
 * manager. Each async call wraps a ResultCallback and registers the returned handle with
 * addDisposable. Results go to the view cast to OfflineCartView, while errors only dismiss the
 * dialog. After either save path succeeds, the view receives the new sheet id first, and then the
 * request's pay type is stored locally.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class OfflineCheckOutPresenter extends BasePresenter implements OfflineCheckOutView {

    /**
     * Filled by field injection after the empty constructor runs, so both fields are null until
     * the members injector has been applied.
     */
    @Inject
    OfflineCorpManager offlineDataManager;
    @Inject
    OfflineManager2 offlineOrderManager;

    @Inject
    OfflineCheckOutPresenter() {
    }

    @Override
    public void loadSaleWarehouses() {
        ((OfflineCartView) view).showSaleStores(offlineDataManager.getStoresOfStaff());
    }

    @Override
    public void loadPayTypes() {
        ((OfflineCartView) view).showPayTypes(offlineDataManager.getPayTypes());
    }

    @Override
    public void loadShoppingCart() {
        // On error the view only gets dismissDialog, so a failed load shows no cart.
        addDisposable(offlineOrderManager.getShoppingCart(new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            @Override
            public void onError(Throwable e) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).dismissDialog();
            }

            private void handleCart(OfflineShoppingCart result) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).showShoppingCart(result);
            }
        }));
    }

    @Override
    public void clearCart() {
        // The cart returned by the manager is not passed on; the view is only told that clearing
        // finished.
        addDisposable(offlineOrderManager.clearShoppingCart(new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            @Override
            public void onError(Throwable e) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).dismissDialog();
            }

            private void handleCart(OfflineShoppingCart result) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).onCartCleared();
            }
        }));
    }

    @Override
    public void saveProductRemark(String remark) {
        // Remembers the remark under a fixed local key; the view is not notified.
        DataManager.getInstance().addRecentItemDefault("local.order.checkout.productRemark", remark, false);
    }

    @Override
    public void loadWarehouseOptions() {
        // The suffix and the inserted entry below are applied to this returned list itself.
        List<Warehouse> warehouses = offlineDataManager.getWarehouses(true);
        // First case: authority 512 and product flag bit 0x80. Warehouses A and B become A and B
        // followed by the direct_outbound text, and a no-outbound entry is put in front, giving
        // three options. Otherwise wholesale mode with bit 0x40 shows the list unchanged; if
        // neither holds, the view gets no call at all.
        if (AuthorityChecker.hasCommonAuthority(512L) &&
                (StoreDataUtils.getProductSetting().productFlag & 0x80L) != 0) {
            String outboundDesc = KpApp.getAppResources().getString(R.string.direct_outbound);
            for (Warehouse warehouse : warehouses) {
                warehouse.warehouseName = String.format("%s%s", warehouse.warehouseName, outboundDesc);
            }
            Warehouse warehouse = new Warehouse();
            warehouse.warehouseId = 0;
            warehouse.warehouseName = KpApp.getApp().getString(R.string.no_outbound);
            // The entry with id 0 at index 0 is the no-outbound choice, so it is always the first
            // option in this case.
            warehouses.add(0, warehouse);
            ((OfflineCartView) view).showWarehouseOptions(warehouses);
        } else if (StoreDataUtils.isWholesaleModeEnabled()
                && (StoreDataUtils.getProductSetting().productFlag & 0x40L) != 0) {
            ((OfflineCartView) view).showWarehouseOptions(warehouses);
        }
    }

    @Override
    public void submitSaleOrder(OfflineSaleEntity saleEntity, final AddSaleOrderReq orderReq) {
        // orderReq is final so the callback can still read its financeFlow when the save
        // completes.
        addDisposable(offlineOrderManager.saveSaleOrder(saleEntity, orderReq, new ResultCallback<Long>() {
            @Override
            public void onResult(Long result) {
                handleOrderId(result);
            }

            @Override
            public void onError(Throwable e) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).dismissDialog();
            }

            private void handleOrderId(Long result) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).onOrderSaved(result);
                // Runs only after onOrderSaved, so the view already has the sheet id when the pay
                // type is stored.
                handleFinanceFlow(OfflineCheckOutPresenter.this, orderReq.financeFlow);
            }
        }));
    }

    @Override
    public void submitSaleOrderAndPay(OfflineSaleEntity saleEntity, final AddSaleOrderReq orderReq) {
        // Same success and error handling as submitSaleOrder; only the manager call differs.
        addDisposable(offlineOrderManager.saveSaleOrderAndPay(saleEntity, orderReq, new ResultCallback<Long>() {
            @Override
            public void onResult(Long result) {
                handleOrderId(result);
            }

            @Override
            public void onError(Throwable e) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).dismissDialog();
            }

            private void handleOrderId(Long result) {
                ((OfflineCartView) OfflineCheckOutPresenter.this.view).onOrderSaved(result);
                handleFinanceFlow(OfflineCheckOutPresenter.this, orderReq.financeFlow);
            }
        }));
    }

    /**
     * Static helper that both anonymous callbacks use to reach the private cachePayType.
     */
    static void handleFinanceFlow(OfflineCheckOutPresenter presenter, OrderFinanceReq financeFlow) {
        presenter.cachePayType(financeFlow);
    }

    private void cachePayType(OrderFinanceReq financeFlow) {
        // A request without a finance flow leaves the previously stored pay type untouched.
        if (financeFlow != null) {
            // Only the id and name are copied into a new PayType, which is stored under
            // local.pay.type.
            PayType payType = new PayType();
            payType.payTypeId = financeFlow.payTypeId;
            payType.payTypeName = financeFlow.payTypeName;

            DataManager.getInstance().putObjectWithFlag("local.pay.type", payType, false);
        }
    }
}
