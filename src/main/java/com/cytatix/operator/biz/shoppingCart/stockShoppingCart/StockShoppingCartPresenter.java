/*
 * Presenter for the stock shopping cart screen that keeps the attached StockShoppingCartFragment
 * in step with the cart held by the StockManager. It subscribes on the default EventBus to cart,
 * product, order-setting, supplier, order-status, corporation-setting and staff events, and
 * redraws or reloads the view for each. User actions (changing warehouse, scanning a barcode,
 * editing or removing a line, checking the cart, saving) go through managers reached via the
 * injected AppManager with a ResultCallback, and each such request is handed to addDisposable. The
 * view must be attached through register or attachView before any event or callback runs;
 * onDestroy unregisters from the bus.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockShoppingCartPresenter extends BasePresenter<StockShoppingCartFragment> {

    /**
     * Filled by field injection through
     * StockShoppingCartPresenterMembersInjector.injectDataManager; nearly every method here reads
     * it, so it must be set before the view is attached.
     */
    @Inject
    AppManager dataManager;

    @Inject
    public StockShoppingCartPresenter() {

    }

    /**
     * 进货购物车 数据刷新
     */
    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSupplierUpdate status) {
        // The cart is read from the StockManager rather than from the event, so the view shows
        // whatever the manager currently holds.
        StockShoppingCart cart = dataManager.getStockManager().getCartCopy();

        view.refreshView(cart);
        view.updateSupplierInfo(cart);

        // An event that carries no cart triggers a fresh fetch through loadCart; when status.cart
        // is set, the redraw above is all that happens.
        if (status.cart == null) {
            loadCart();
        }
    }

    /**
     * 进货购物车 操作
     */
    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductOperation operation) {
        // Product operations only redraw the list from the manager's cart; unlike
        // onShoppingCartUpdate, supplier info is left alone.
        view.refreshView(dataManager.getStockManager().getCartCopy());
    }

    /**
     * 更新进货单针对单据设置
     */
    @Subscribe
    public void onOrderSettingUpdate(OrderManager.ClearEvent event) {
        view.initOrderSetting();
    }

    /**
     * 更新客户（供货商）事件
     */
    @Subscribe
    public void onSupplierUpdate(BasicDataManager.DeleteEvent event) {
        // Reloads only when the event id matches the cart's supplierId and the action is not 1;
        // e.g. action 2 with that id calls loadCart, while action 1 or another id is ignored.
        if (event.action != 1 &&
                event.id == dataManager.getStockManager().getCartCopy().supplierId) {
            loadCart();
        }
    }

    /**
     * 接收 小单据完成事件
     */
    @Subscribe
    public void onFastOrderUpdatedEvent(StockManager.OrderStatusChange event) {
        // The reload runs after a 1000 ms delay rather than at once, and the scheduled task is
        // tracked with addDisposable like the presenter's other requests.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::loadCart, 1000L));
    }

    /**
     * 更新 店铺设置
     */
    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        // Re-reads the default type and quantity scale from the sync manager on every
        // corporation-setting change so the page uses the new values.
        view.setPageParams(dataManager.getSyncManager().getDefaultTypeA(), dataManager.getSyncManager().getQtyScale());
    }

    /**
     * 员工更改
     */
    @Subscribe
    public void onStaffUpdate(UserSession.StaffUpdateEvent event) {
        view.initCommonFragment();
    }

    @Override
    public void register(BaseView baseView) {
        // The cast requires the base view to be a StockShoppingCartFragment; any other view type
        // throws ClassCastException.
        attachView((StockShoppingCartFragment) baseView);
    }

    public void attachView(StockShoppingCartFragment fragment) {
        // super.register sets the view field first, so the updateSupplierInfo call below and any
        // event delivered after bus registration find a view.
        super.register(fragment);
        view.updateSupplierInfo(dataManager.getStockManager().getCartCopy());

        // Subscribing last means no event handler can run before the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops event delivery after destruction; register and onDestroy must stay paired, since
        // registering the same object twice on EventBus throws.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取进货购物车
     */
    public void loadCart() {
        // On success the list and the supplier header are both redrawn from the fetched cart; on
        // failure only clearTotals is called.
        addDisposable(
                dataManager.getStockManager().getStockShoppingCart2(new ResultCallback<StockShoppingCart>() {
                    @Override
                    public void onSuccess(StockShoppingCart result) {
                        view.refreshView(result);
                        view.updateSupplierInfo(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.clearTotals();
                    }
                })
        );
    }

    /**
     * 更改仓库
     */
    public void updateWarehouse(Warehouse warehouse) {
        // A null warehouse is ignored and no dialog is shown.
        if (warehouse != null) {
            view.showLoadingDialog(R.string.saving);
            // Only the warehouse id and name are changed on the cart from the manager before the
            // whole cart is sent back; both callbacks only close the dialog.
            StockShoppingCart cart = dataManager.getStockManager().getCartCopy();
            cart.warehouseId = warehouse.warehouseId;
            cart.warehouseName = warehouse.warehouseName;

            addDisposable(
                    dataManager.getStockManager().updateStockShoppingCart2(cart, new ResultCallback<StockShoppingCart>() {
                        @Override
                        public void onSuccess(StockShoppingCart result) {
                            view.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.dismissDialog();
                        }
                    })
            );
        }
    }

    public void loadStatus() {
        // On success the Boolean result decides whether the cart can be edited; the error callback
        // does nothing.
        addDisposable(dataManager.getProductManager().getReplenishmentStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.setEditable(result);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }


    /**
     * 搜索商品
     */
    public void searchProduct(String barcode) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(
                dataManager.getProductManager().searchProductByBarcode(barcode, 2, new ResultCallback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend data) {
                        view.showProductAddQty(data, barcode);
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissDialog();
                    }
                })
        );
    }

    /**
     * 保存
     */
    public void saveCart(final boolean isReset) {
        view.showLoadingDialog(R.string.saving);
        // The request is resetShoppingCart whatever isReset holds; isReset reaches the view only
        // through onResetResult when the request fails, while success always reports
        // onSaveSucceed.
        addDisposable(dataManager.getStockManager().resetShoppingCart(new ResultCallback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart result) {
                view.dismissDialog();
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                view.onResetResult(isReset);
            }
        }));
    }

    /**
     * 删除购物车商品
     */
    public void removeProduct(ProductExtend productBatch) {
        view.showLoadingDialog(R.string.saving);
        addDisposable(
                dataManager.getStockManager().deleteShoppingCartProduct(productBatch.stockOrderProduct.stockOrderProductId, new ResultCallback<StockShoppingCart>() {
                    @Override
                    public void onSuccess(StockShoppingCart data) {
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissDialog();
                        view.onResetResult(false);
                    }
                })
        );
    }

    /**
     * 更新商品
     */
    public void updateProduct(int position, ProductExtend productExtend, boolean delete, boolean flag) {
        // flag only decides whether the loading dialog is shown; the callbacks call dismissDialog
        // either way.
        if(flag){
            view.showLoadingDialog(R.string.saving);
        }
        // With delete set the line is removed through removeProduct, which opens its own saving
        // dialog and ignores position.
        if (!delete) {
            addDisposable(
                    dataManager.getStockManager().updateShoppingCartProduct(productExtend, new ResultCallback<UpdateStockOrderProductResp>() {
                        @Override
                        public void onSuccess(UpdateStockOrderProductResp result) {
                            view.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.dismissDialog();
                            ApiException e = ApiException.wrap(throwable);
                            // Code 380004 hides the common fragment and then falls through to show
                            // the error message as 380005 does; any other code calls
                            // onCommonItemSelected with the row's position.
                            switch (e.getCode()) {
                                case 380004:
                                    view.hideCommonFragment();
                                case 380005:
                                    view.showErrorDialog(e.getMsg());
                                    break;
                                default:
                                    view.onCommonItemSelected(position);
                                    break;
                            }
                        }
                    })
            );
        } else {
            removeProduct(productExtend);
        }
    }

    /**
     * 检查购物车，通过后打开结算
     */
    public void clearCart() {
        // Checkout opens only after checkStockCart2 succeeds.
        view.showLoadingDialog("");
        addDisposable(dataManager.getStockManager().checkStockCart2(new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp object) {
                view.dismissDialog();
                view.openCheckout();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                ApiException apiException = ApiException.wrap(throwable);
                // Only code 380004 gets feedback: a ProductOperation(1, 0L), the event type
                // onShoppingCartProductUpdate subscribes to, is posted before the message is
                // shown; other errors just close the dialog.
                if (apiException.getCode() == 380004) {
                    ThreadManager.getInstance().postEvent(new StockManager.ProductOperation(1, 0L));
                    view.showMessageDialog(apiException.getMsg());
                }
            }
        }));
    }

    public List getProducts() {
        // Loads the warehouse list with the argument true and returns what
        // filterWarehousesByStatus keeps for status 4; the raw List type leaves element types
        // unchecked for callers.
        List list = dataManager.getSyncManager().getWarehouseList2(true);
        return dataManager.getSyncManager().filterWarehousesByStatus(list, 4);
    }

    /**
     * 保存订单
     */
    public void confirmOrder() {
        view.showLoadingDialog(R.string.saving);
        // The cart is captured before the reset so its orderId is still at hand when obsolete2
        // runs after the reset finishes.
        final StockShoppingCart currentCart = dataManager.getStockManager().getCartCopy();
        addDisposable(
                dataManager.getStockManager().resetShoppingCart(new ResultCallback<StockShoppingCart>() {
                    @Override
                    public void onSuccess(StockShoppingCart data) {
                        addDisposable(
                                dataManager.getStockManager().obsolete2(currentCart.orderId, new ResultCallback<VoidResp>() {
                                    @Override
                                    public void onSuccess(VoidResp result) {
                                        view.dismissDialog();
                                        view.onSaveSucceed();
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        handleError(throwable);
                                    }
                                })
                        );
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Maps error codes to a save failure: 380003 and 380014 show the exception's message, 380007,
     * 380006 and 380008 show fixed string resources, and any other code only closes the dialog.
     */
    private void handleError(Throwable throwable) {
        view.dismissDialog();
        ApiException e = ApiException.wrap(throwable);
        switch (e.getCode()) {
            case 380003:
            case 380014:
                view.onSaveFailed(e.getMsg());
                break;
            case 380007:
                view.onSaveFailed(view.getString(R.string.stock_order_is_over_time_three_month));
                break;
            case 380006:
                view.onSaveFailed(view.getString(R.string.order_is_obsoleted));
                break;
            case 380008:
                view.onSaveFailed(view.getString(R.string.invalid_order_lock_hint));
                break;
            default:
                break;
        }
    }
}
