/*
 * Presenter for the transfer shopping-cart screen: it loads the cart's products page by page,
 * keeps them in step with cart events and sends edits through TransferManager. bindView registers
 * the presenter with the view and with EventBus, and onDestroy undoes both. loadPage lazily
 * creates one pager view option for the injected pageRequest, and the sort and warehouse setters
 * change that same request before the next load. Product and cart events update rows of the loaded
 * list in place, or fall back to reloading page one. Each server call shows a loading dialog and
 * hides it again in both the success and error paths.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferShoppingCartPresenter extends BasePresenter {

    /**
     * Live result holder returned by the pager; its items list is what the view shows and what
     * product events search and edit.
     */
    private PageViewOption pageResult;
    /**
     * Obtained from TransferManager on the first loadPage and reused afterwards.
     */
    private PagedLoader pageLoader;
    /**
     * The last sort choice; stays null until setSortOption, and while null the request keeps its
     * current sort fields.
     */
    private ListSelectBean sortOption;

    @Inject
    TransferManager transferCartManager;
    @Inject
    AppManager transferOrderRepository;
    @Inject
    ProductManager productManager;
    @Inject
    BasicDataManager dataChangeManager;
    /**
     * Shared mutable request: sorting, source warehouse and page size are written into it before
     * each load.
     */
    @Inject
    TransferShoppingCartPageRequest pageRequest;
    @Inject
    UserSession shoppingCartSettings;

    @Inject
    TransferShoppingCartPresenter() {
    }

    public void bindView(TransferShoppingCartView view) {
        super.register(view);

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onProductUpdate(TransferManager.TransferOrderProductEvent orderProductEvent) {
        ((TransferShoppingCartView) view).showTransferCart(transferCartManager.getCartOrThrow());
        // Event type 1 skips the local search and always reloads the first page.
        if (orderProductEvent.eventType != 1) {
            int size = pageResult.items.size();
            ProductExtend product;
            for (int i = 0; i < size; i++) {
                product = (ProductExtend) pageResult.items.get(i);
                // Rows are matched by their transfer-order product id against the event's orderId;
                // rows without an order-product entity are skipped.
                if (product != null && product.transferOrderProductEntity != null && product.transferOrderProductEntity.transferOrderProductId == orderProductEvent.orderId) {

                    // Type 3 drops the row; every other type refreshes the quantity shown at
                    // position i.
                    if (orderProductEvent.eventType != 3) {
                        ((TransferShoppingCartView) view).updateProductQuantity(orderProductEvent.product, i);
                    } else {
                        pageResult.items.remove(i);
                        ConditionalRunner.runIfNotNull(pageResult.items, list -> {
                            showProducts(list);
                        });
                    }
                    // Returning here skips the reload below once the matching row has been
                    // handled.
                    return;
                }
            }
        }

        // 本地列表中未找到对应产品时重新加载列表
        loadPage(true);
    }

    @Subscribe
    public void onTransferCartUpdate(TransferManager.TransferCartEvent transferCartEvent) {

        ((TransferShoppingCartView) view).showTransferCart(transferCartEvent.cart);
        // reloadFlag takes precedence: the view updates from the event's cart and no page reload
        // happens, even when notify is also set.
        if (transferCartEvent.reloadFlag) {
            ((TransferShoppingCartView) view).updateTransferCart(transferCartEvent.cart);
        } else if (transferCartEvent.notify) {
            loadPage(true);
        }
    }

    private void applyPageResult(PageViewOption pageResult) {
        // Detaches this screen's view option from the shared pager so the pager stops delivering
        // results to it.
        pageLoader.removeViewOption(pageResult);
    }

    public void checkTransferCart(WarehouseSelector.SelectionCallback callback) {
        ((TransferShoppingCartView) view).showLoadingDialog("");
        // Used as the warehouse-change confirmation: success runs callback.execute(), which
        // applies the new warehouse; an error runs callback.cancel(), which restores the previous
        // selection in the popup.
        transferCartManager.clearBatchInfo2(new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart cart) {
                onCartLoaded(cart);
            }

            public void onCartLoaded(TransferCart cart) {
                ((TransferShoppingCartView) view).dismissDialog();
                callback.execute();
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).dismissDialog();
                callback.cancel();
            }
        });
    }

    public void submitTransferCart() {
        ((TransferShoppingCartView) view).showLoadingDialog(R.string.saving);
        // Both outcomes only hide the dialog; the updated cart reaches the screen through
        // TransferCartEvent, not through this callback.
        addDisposable(transferCartManager.resetCart(new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart cart) {
                onCartSubmitted(cart);
            }

            public void onCartSubmitted(TransferCart cart) {
                ((TransferShoppingCartView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).dismissDialog();
            }
        }));
    }

    /**
     * The new sort is always written into pageRequest, but it is only fetched now when forceRemote
     * is true; otherwise it applies on the next load.
     */
    public void setSortOption(ListSelectBean sortOption, final boolean forceRemote) {
        this.sortOption = sortOption;
        applySortOptions(this.pageRequest);
        if (forceRemote) {
            loadPage(true);
        }
    }

    private void applySortOptions(TransferShoppingCartPageRequest request) {
        if (sortOption != null) {
            request.sortKey = sortOption.getSortKey();
            // Sort type 2 maps to direction 1 and any other type to 0; the default time option
            // (type 1) sends 0.
            request.sortDirection = sortOption.getSortType() == 2 ? 1 : 0;
        }
    }

    /**
     * Returns three fixed options (time, name, category) followed by each enabled product
     * attribute except volume and weight; time is preselected.
     */
    public List buildSortOptions() {
        List list = new ArrayList();
        ListSelectBean timeOption = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", false);
        timeOption.setSortType(1);
        timeOption.setSort(true);
        timeOption.setSelected(true);
        list.add(timeOption);
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));

        List<ProductSetting.Attr> optionalAttrs = dataChangeManager.getProductSettingCopy().attrList;
        for (ProductSetting.Attr attr : optionalAttrs) {
            // Example: enabled attrs productWeight and color plus disabled size add only color, so
            // four options result.
            if (!attr.attrKey.equals("productVolume")
                    && !attr.attrKey.equals("productWeight")
                    && attr.attrStatus) {
                list.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
            }
        }
        return list;
    }

    public void updateTransferCart(long productOrderId) {
        ((TransferShoppingCartView) view).showLoadingDialog(R.string.saving);
        // On error the view clears its cart; on success only the dialog closes, and refreshed data
        // comes from TransferManager events.
        addDisposable(transferCartManager.deleteOrderProduct(productOrderId, new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart cart) {
                onCartSaved(cart);
            }

            public void onCartSaved(TransferCart cart) {
                ((TransferShoppingCartView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).dismissDialog();
                ((TransferShoppingCartView) view).clearCart();
            }
        }));
    }

    /**
     * refresh=true reloads from the first page; false appends the next page to the same view
     * option.
     */
    public void loadPage(boolean refresh) {
        // The view option is created once, so the callback registered here serves every later
        // load.
        if (pageLoader == null) {
            pageLoader = transferCartManager.getCartProductPager();
            pageResult = pageLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption PageViewOption) {
                    onPageLoaded(PageViewOption);
                }

                public void onPageLoaded(PageViewOption PageViewOption) {
                    ((TransferShoppingCartView) view).showProductList(PageViewOption.items, PageViewOption.hasMore());
                }

                @Override
                public void onError(Throwable ex) {
                    ((TransferShoppingCartView) view).refreshCart();
                }
            });
        }
        // A positive stored request size overrides the page size; zero or negative keeps the
        // request's current value.
        if (shoppingCartSettings.getRequestSize() > 0) {
            pageRequest.pageSize = shoppingCartSettings.getRequestSize();
        }
        // Registered as a disposable so it is released with the presenter's other work.
        addDisposable(refresh ? pageLoader.refresh() : pageLoader.loadNextPage());
    }

    public void setFromWarehouse(Warehouse warehouse) {
        if (warehouse == null) {
            // A null warehouse is stored as id 0.
            pageRequest.fromWarehouseId = 0;
        } else {
            pageRequest.fromWarehouseId = warehouse.warehouseId;
        }
    }

    public void searchProduct(final String serialNumber) {
        ((TransferShoppingCartView) view).showLoadingDialog(R.string.loading);
        addDisposable(productManager.searchProductByBarcode(serialNumber, 3, new ResultCallback<ProductExtend>() {
            @Override
            public void onResult(ProductExtend productExtend) {
                onProductFound(productExtend);
            }

            // The scanned serial number goes to the view together with the product so the view can
            // tell which code produced it.
            public void onProductFound(ProductExtend productExtend) {
                ((TransferShoppingCartView) view).addProduct(productExtend, serialNumber);
                ((TransferShoppingCartView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).dismissDialog();
            }
        }));
    }

    public void updateProduct(int cartCount, ProductExtend product) {
        // Success does nothing visible; on failure the view's count is set back to cartCount, so
        // callers should pass the value shown before the edit.
        addDisposable(transferCartManager.updateOrderProduct(product, new ResultCallback<UpdateTransferOrderProductResp>() {
            @Override
            public void onResult(UpdateTransferOrderProductResp update) {
                onProductUpdated(update);
            }

            public void onProductUpdated(UpdateTransferOrderProductResp update) {
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).setCartCount(cartCount);
                handleRequestError(ex);
            }
        }));
    }

    private void handleRequestError(Throwable ex) {
        ApiException e = ApiException.wrap(ex);
        // Only two codes get special handling: 410022 hides the transfer dialog, and 410003 shows
        // the server message and reloads page one. Any other error is ignored here.
        switch (e.getCode()) {
            case 410022:
                ((TransferShoppingCartView) view).hideTransferDialog();
                break;
            case 410003:
                ((TransferShoppingCartView) view).showMessageDialog(e.getMsg());
                loadPage(true);
                break;
            default:
                break;
        }
    }

    public void clearCart() {
        // Calls validateCart with no callback, so the result is not reported to the view.
        addDisposable(transferCartManager.validateCart(null));
    }

    public void deleteTransferOrder(long transferOrderId) {
        ((TransferShoppingCartView) view).showLoadingDialog("");
        addDisposable(transferCartManager.checkTransferCart(transferOrderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                onDeleted(apiVoidResp);
            }

            public void onDeleted(ApiVoidResp ApiVoidResp) {
                ((TransferShoppingCartView) view).dismissDialog();
                ((TransferShoppingCartView) view).startCheckOut();
            }

            @Override
            public void onError(Throwable ex) {
                ((TransferShoppingCartView) view).dismissDialog();
                handleRequestError(ex);
            }
        }));
    }

    @Override
    public void register(BaseView view) {
        // Routes the base register call through bindView so the EventBus registration also
        // happens.
        bindView((TransferShoppingCartView) view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is null when loadPage never ran, in which case there is no view option to
        // remove.
        ConditionalRunner.runIfNotNull(pageResult, pageResult -> {
            applyPageResult(pageResult);
        });
        EventBus.getDefault().unregister(this);
    }

    private void showProducts(List products) {
        ((TransferShoppingCartView) view).showProductList(products, pageResult.hasMore());
    }
}
