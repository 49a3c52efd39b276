/*
 * Drives a product record list for its fragment. The first call to either load method creates a
 * paged loader (type 1 for sales, 2 for purchases) and registers a view option with it. That
 * option's callback pushes the loaded rows and summary totals to the view, and each later call
 * either reloads the first page or fetches the next one. While attached, EventBus cart updates are
 * matched to the loaded rows so the view can refresh one row, and cart edits are sent through the
 * managers, with specific server error codes handled. attachView must run before events arrive;
 * onDestroy detaches the option and unsubscribes.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.content.res.Resources;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.SaleTotalBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductRecordPresenter extends BasePresenter<ProductRecordFragment> {
    /**
     * View option registered with the loader; its items are the loaded rows. It is null until the
     * first load call, and both event handlers read its items directly, so a load must run before
     * any event is delivered.
     */
    private PageViewOption pageResult;
    private PagedLoader loader;

    @Inject
    ProductRecordPresenter() {
    }

    /**
     * The request is used only on the first call, when the loader is null; later calls ignore it
     * and reuse the stored option. The first of the two load methods called fixes the loader type,
     * because the other load method also skips setup once the loader exists.
     */
    public void loadSaleProductPage(ProductRecordPageRequest request, boolean isInit) {
        if (loader == null) {
            loader = DIProvider.getStockManager().getProductManager().getRecordLoaderByType(1);
            pageResult = loader.addViewOption(request, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    handleResult((PageViewOption) result);
                }

                public void handleResult(PageViewOption pageViewResult) {
                    // Totals arrive as named extras on the page result and are passed to the view
                    // by position: count, sale amount, sale count, bulk, assemble.
                    double totalCount = pageViewResult.getDoubleExtra("totalCount");
                    double totalSaleAmount = pageViewResult.getDoubleExtra("totalSaleAmount");
                    double totalSaleCount = pageViewResult.getDoubleExtra("totalSaleCount");
                    double totalBulkQuantity = pageViewResult.getDoubleExtra("totalBulkQuantity");
                    double totalAssembleQuantity = pageViewResult.getDoubleExtra("totalAssembleQuantity");

                    view.showProductList(pageViewResult.items, pageViewResult.total, totalCount, totalSaleAmount,
                            totalSaleCount, totalBulkQuantity, totalAssembleQuantity, pageViewResult.hasMore());
                }

                @Override
                public void onError(Throwable t) {
                    // The view may already be detached when a request fails, so hiding the refresh
                    // indicator is guarded.
                    if (view != null) {
                        view.hideRefreshing();
                    }
                }
            });
        }

        // isInit true restarts from page one for this option; false appends the next page to the
        // current results.
        if (isInit) {
            addDisposable(loader.reloadFirstPage(pageResult));
        } else {
            addDisposable(loader.loadNextPage());
        }
    }

    /**
     * Same flow as loadSaleProductPage with loader type 2; recent purchase amount and quantity
     * occupy the view slots that sale amount and sale count fill there.
     */
    public void loadPurchaseProductPage(ProductRecordPageRequest request, boolean isInit) {
        if (loader == null) {
            loader = DIProvider.getStockManager().getProductManager().getRecordLoaderByType(2);
            pageResult = loader.addViewOption(request, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    handleResult((PageViewOption) result);
                }

                public void handleResult(PageViewOption pageViewResult) {
                    double totalCount = pageViewResult.getDoubleExtra("totalCount");
                    double totalRecentPurchaseAmount = pageViewResult.getDoubleExtra("totalRecentPurchaseAmount");
                    double totalRecentPurchaseQuantity = pageViewResult.getDoubleExtra("totalRecentPurchaseQuantity");
                    double totalBulkQuantity = pageViewResult.getDoubleExtra("totalBulkQuantity");
                    double totalAssembleQuantity = pageViewResult.getDoubleExtra("totalAssembleQuantity");

                    view.showProductList(pageViewResult.items, pageViewResult.total, totalCount, totalRecentPurchaseAmount,
                            totalRecentPurchaseQuantity, totalBulkQuantity, totalAssembleQuantity, pageViewResult.hasMore());
                }

                @Override
                public void onError(Throwable t) {
                    view.hideRefreshing();
                }
            });
        }

        if (isInit) {
            addDisposable(loader.reloadFirstPage(pageResult));
        } else {
            addDisposable(loader.loadNextPage());
        }
    }

    public void attachView(ProductRecordFragment view) {
        super.register(view);
        EventBus.getDefault().register(this);
    }

    public List getRecordTypes() {
        // Passes a fixed set of range codes, in display order, to DateRangeHelper.
        return DateRangeHelper.getDateRanges(9, 14, 15, 11, 16, 17);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is assigned before pageResult, so a non-null pageResult guarantees a loader
        // to detach from; with no load call, both are null and only unsubscribing happens.
        if (pageResult != null) {
            loader.removeViewOption(pageResult);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductUpdate update) {
        // Scans loaded rows and stops at the first match. For updateType other than 3, the row is
        // matched by productId, and the view gets false. For 3, it is matched by the row's
        // saleProduct id, and the view gets true. Example: rows with productIds 5 and 8 plus an
        // update of type 1 for product 8 call onSaleOrderUpdated(saleProduct, 1, false).
        for (int i = 0; i < pageResult.items.size(); i++) {
            ProductExtend product = (ProductExtend) pageResult.items.get(i);
            if (update.updateType != 3) {
                if (product.product.productId == update.saleProduct.productId) {
                    view.onSaleOrderUpdated(update.saleProduct, i, false);
                    return;
                }
            } else {
                if (product.saleProduct != null && product.saleProduct.saleProductId == update.saleProductId) {
                    view.onSaleOrderUpdated(update.saleProduct, i, true);
                    return;
                }
            }
        }

    }

    @Subscribe
    public void onStockShoppingCartProductUpdate(StockManager.ProductOperation operation) {
        for (int i = 0; i < pageResult.items.size(); i++) {
            ProductExtend product = (ProductExtend) pageResult.items.get(i);
            if (operation.type != 3) {
                // In the non-3 case, an operation without a stockOrderProduct matches no row.
                if (operation.stockOrderProduct != null && product.product.productId == operation.stockOrderProduct.productId) {
                    view.onStockOrderUpdated(operation.stockOrderProduct, i, false);
                    return;
                }
            } else {
                // Rows with no stockOrderProduct are skipped; the match is on stockOrderProductId.
                if (product.stockOrderProduct != null && product.stockOrderProduct.stockOrderProductId == operation.stockOrderProductId) {
                    view.onStockOrderUpdated(operation.stockOrderProduct, i, true);
                    return;
                }
            }
        }

    }

    /**
     * position is captured by the callback so a failed update can reset that row through
     * onItemChanged. Success only dismisses the dialog.
     */
    public void updateOrderProduct(final int position, ProductExtend product) {
        addDisposable(DIProvider.getStockManager().getOrderManager().updateCartProduct(product, new ResultCallback<UpdateOrderProductResp>() {
            @Override
            public void onResult(UpdateOrderProductResp result) {
                handleResult(result);
            }

            public void handleResult(UpdateOrderProductResp response) {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                view.onItemChanged(position, false);
                // Wrapping yields a code even for non-API failures, so the check below is always
                // safe to evaluate.
                ApiException apiException = ApiException.wrap(t);
                int code = apiException.getCode();

                // the current order no longer exists on the server
                if (code == 210076) {
                    // A null snapshot is posted as the cart's new state before this screen closes.
                    ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
                    view.closeScreen();
                }
            }
        }));
    }

    public void updateStockOrderProduct(final int position, ProductExtend product) {
        addDisposable(DIProvider.getStockManager().getStockManager().updateShoppingCartProduct(product, new ResultCallback<UpdateStockOrderProductResp>() {
            @Override
            public void onResult(UpdateStockOrderProductResp result) {
                handleResult(result);
            }

            public void handleResult(UpdateStockOrderProductResp response) {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                ApiException apiException = ApiException.wrap(t);
                // 380004 posts ProductOperation(1, 0L) and then shows the message. 380005 only
                // shows the message. Neither of them resets the row; every other code resets it
                // through onItemChanged.
                switch (apiException.getCode()) {
                    case 380004:
                        ThreadManager.getInstance().postEvent(new StockManager.ProductOperation(1, 0L));
                        // falls through to show the error message
                    case 380005:
                        view.showError(apiException.getMsg());
                        break;
                    default:
                        view.onItemChanged(position, false);
                }
            }
        }));
    }

    /**
     * 创建属性统计栏
     *
     * @return 统计栏列表
     */
    public List createSaleTotals() {
        // Builds five summary entries, each starting at 0.0, with labels read from app resources,
        // so the application's resources must be available when this is called.
        List originTotals = new ArrayList();
        Resources res = KpApp.getAppResources();
        originTotals.add(new SaleTotalBean(res.getString(R.string.product_type), 0.0));
        originTotals.add(new SaleTotalBean(res.getString(R.string.assemble_quantity), 0.0));
        originTotals.add(new SaleTotalBean(res.getString(R.string.total), 0.0));
        originTotals.add(new SaleTotalBean(res.getString(R.string.bulk_quantity), 0.0));
        originTotals.add(new SaleTotalBean(res.getString(R.string.order_total_money), 0.0));
        return originTotals;
    }

    @Override
    public void register(BaseView view) {
        attachView((ProductRecordFragment) view);
    }
}
