/*
 * Drives the supplier list screen. It registers a view option with the primary paged loader on
 * first use, forwards each page and its totals to SupplierListFragment, and reacts to cart and
 * supplier events from EventBus. The fragment must be attached through register or attachFragment,
 * which also subscribe to EventBus, before any load; onDestroy unsubscribes and removes the view
 * option. The refreshing flag, set by loadSuppliers or by a supplier event, decides whether a
 * result also updates the totals and is passed to updateList as its refresh flag. The class also
 * builds the option lists for totals, sorting and supplier type, and saves a chosen supplier into
 * the stock cart.
 */
package com.cytatix.operator.biz.supplier;

import android.content.res.Resources;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.SaleTotalBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierListPresenter extends BasePresenter {
    /**
     * Handle returned when the view option is added; onDestroy uses it to remove the option from
     * the shared loader.
     */
    private PageViewOption requestHandle;
    /**
     * Obtained on the first loadSuppliers call and reused after that.
     */
    private PagedLoader dataLoader;
    /**
     * Read inside the page callback at delivery time, so it reflects the most recent loadSuppliers
     * call or supplier event.
     */
    private boolean refreshing;

    @Inject
    SupplierListPresenter() {
    }

    private boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Runs 500 ms after a cart supplier change, and does nothing if the view has been detached by
     * then.
     */
    private void refreshAfterCartUpdate() {
        if (view != null) {
            ((SupplierListFragment) view).notifyAdapterChanged();
            ((SupplierListFragment) view).updateCurrentSupplier();
        }
    }

    private void handleSupplierUpdate(BasicDataManager.DeleteEvent event) {
        // Action 1 only re-sorts the list already shown. Any other action reloads as a refresh, so
        // the totals are redrawn too.
        if (event.action == 1) {
            ((SupplierListFragment) view).sortByModifyTime();
        } else {
            refreshing = true;
            dataLoader.refresh();
        }
    }

    public void loadSuppliers(boolean refresh, SupplierPageRequest request) {
        refreshing = refresh;
        // Only the first call creates and registers the view option. The callback's request.union
        // check therefore uses the first call's request, and later request arguments are not
        // handed to the loader here.
        if (dataLoader == null) {
            dataLoader = DIProvider.getStockManager().getSyncManager().getPrimaryPager();
            requestHandle = dataLoader.addViewOption(request, new ResultCallback<PageViewOption<SupplierListBean>>() {
                @Override
                public void onResult(PageViewOption<SupplierListBean> page) {
                    if (isRefreshing()) {
                        // Totals are read from the page extras by key and sent only on a refresh,
                        // so loading further pages leaves the shown totals unchanged.
                        final Double totalDebt = page.getDoubleExtra("totalDebt");
                        final Double supplierBalance = page.getDoubleExtra("totalBalance");
                        final Double uniProductNum = page.getDoubleExtra("uniProductNum");
                        final Double totalPurchaseAmount = page.getDoubleExtra("totalPurchaseAmount");
                        final Double totalOrderCount = page.getDoubleExtra("totalOrderCount");
                        ((SupplierListFragment) view).updateTotals(page.total, totalDebt, supplierBalance, uniProductNum,
                                totalPurchaseAmount, totalOrderCount, request.union == 1);
                    }
                    ((SupplierListFragment) view).updateList(page.items, page.hasMore(), isRefreshing());
                }

                @Override
                public void onError(Throwable t) {
                    // Only the error path checks for a detached view before touching the fragment.
                    if (view != null) {
                        ((SupplierListFragment) view).refreshEmptyView();
                    }
                }
            });
        }

        // The returned disposables join the presenter's others, so pending loads can be dropped
        // along with the presenter.
        if (refreshing) {
            addDisposable(dataLoader.refresh());
        } else {
            addDisposable(dataLoader.loadNextPage());
        }
    }

    @Override
    public void register(BaseView view) {
        attachFragment((SupplierListFragment) view);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no further events reach this presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // requestHandle exists only after loadSuppliers has run, so the loader is touched only in
        // that case.
        if (requestHandle != null) {
            dataLoader.removeViewOption(requestHandle);
        }
    }

    @Subscribe
    public void onStockCartSupplierUpdate(StockManager.CartSupplierUpdate event) {
        // Delayed by 500 ms, with the disposable kept alongside the presenter's other disposables.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshAfterCartUpdate, 500L));
    }

    @Subscribe
    public void onSupplierUpdateEvent(BasicDataManager.DeleteEvent event) {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> handleSupplierUpdate(event), 500L));
    }

    /**
     * Six zero-valued totals in display order: order count, suppliers, total debt, goods supplied,
     * turnover and balance.
     */
    public List createSaleTotals() {
        List list = new ArrayList<>();
        Resources resources = KpApp.getAppResources();
        list.add(new SaleTotalBean(resources.getString(R.string.order_count), 0d));
        list.add(new SaleTotalBean(resources.getString(R.string.supplier), 0d));
        list.add(new SaleTotalBean(resources.getString(R.string.total_debt), 0d));
        list.add(new SaleTotalBean(resources.getString(R.string.goods_supplied), 0d));
        list.add(new SaleTotalBean(resources.getString(R.string.turnover), 0d));
        list.add(new SaleTotalBean(resources.getString(R.string.my_balance), 0d));
        return list;
    }

    /**
     * Each option pairs a label with a sort key; modifyTime is the only one preselected.
     */
    public List createSortOptions() {
        List list = new ArrayList<>();
        Resources resources = KpApp.getAppResources();
        list.add(new ListSelectBean(resources.getString(R.string.sort_by_edit_time), "modifyTime", true));
        list.add(new ListSelectBean(resources.getString(R.string.sort_by_my_balance), "supplierBalance", false));
        list.add(new ListSelectBean(resources.getString(R.string.sort_by_most_arrears), "totalDebt", false));
        return list;
    }

    /**
     * Type values 0, 1 and 2 stand for all, normal and stopped suppliers, and normal is
     * preselected.
     */
    public List createSupplierTypeOptions() {
        List<ListSelectBean> typeOptions = new ArrayList<>();
        Resources resources = KpApp.getAppResources();
        typeOptions.add(new ListSelectBean(resources.getString(R.string.all_supplier), false, Integer.valueOf(0)));
        typeOptions.add(new ListSelectBean(resources.getString(R.string.normal_supplier), true, Integer.valueOf(1)));
        typeOptions.add(new ListSelectBean(resources.getString(R.string.stop_supplier), false, Integer.valueOf(2)));
        return typeOptions;
    }
    
    /**
     * Subscribes to EventBus after the base registration, so the event handlers find the view
     * already set.
     */
    public void attachFragment(SupplierListFragment fragment) {
        super.register(fragment);
        EventBus.getDefault().register(this);
    }

    public void saveSupplier(Supplier supplier) {
        // A null supplier is ignored without showing a dialog.
        if (supplier != null) {
            ((SupplierListFragment) view).showLoadingDialog(R.string.saving);
            // On success the fragment receives the updated cart; on error only the loading dialog
            // is closed.
            addDisposable(DIProvider.getStockManager().getStockManager().updateShoppingCartSupplier(supplier, new ResultCallback<StockShoppingCart>() {
                @Override
                public void onResult(StockShoppingCart cart) {
                    ((SupplierListFragment) view).onSupplierPlaced(cart);
                }

                @Override
                public void onError(Throwable t) {
                    ((SupplierListFragment) view).dismissDialog();
                }
            }));
        }
    }
}
