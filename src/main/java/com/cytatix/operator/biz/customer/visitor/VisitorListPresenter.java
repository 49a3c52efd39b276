/*
 * Drives the visitor list screen. It loads pages of visitors through a lazily built pager, adds a
 * visitor as a customer, puts a customer on the shopping cart and deletes visitors. Each result is
 * reported to the VisitorListFragment held as the base view. The presenter listens on EventBus
 * from attach until onDestroy: customer and visitor change events schedule a pager refresh 500 ms
 * later, and cart events redraw the list at once. Each request shows a loading dialog that its
 * callback dismisses first. loadPage must run before a delayed refresh, since it creates the
 * pager.
 */
package com.cytatix.operator.biz.customer.visitor;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitorListPresenter extends BasePresenter {

    /**
     * When true, refreshOnCustomerUpdate and refreshOnVisitorUpdate skip their refresh.
     */
    private boolean autoRefresh;

    private PagedLoader dataSource;
    /**
     * Handle returned by addViewOption. onDestroy uses it to detach this presenter's callback from
     * the pager.
     */
    private PageViewOption pageCall;
    // Error codes for an already used phone number and e-mail, see handleSaveError
    private List<Integer> excludedCodes = Arrays.asList(230014, 230016);
    /**
     * Overwritten by each loadPage call and read when a page arrives. The tab count update
     * therefore follows the latest call, not the one that fetched that page.
     */
    private boolean loadMore;

    @Inject
    VisitorListPresenter() {
    }

    public void attach(VisitorListFragment fragment) {
        super.register(fragment);
        // This registration is what lets the @Subscribe methods below receive events. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Routes the base register path through attach so EventBus registration is not skipped. Calling
     * both registers twice, which EventBus rejects with an exception.
     */
    @Override
    public void register(BaseView baseView) {
        attach((VisitorListFragment) baseView);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void addCustomer(Customer customer) {
        ((VisitorListFragment) view).showLoadingDialog("");
        // Failures go to handleSaveError, which shows a message only for the two codes in
        // excludedCodes.
        addDisposable(DIProvider.getStockManager().getSyncManager().addCustomer2(customer, excludedCodes, true, new ResultCallback<Customer>() {
            @Override
            public void onResult(Customer customer) {
                ((VisitorListFragment) view).dismissDialog();
                ((VisitorListFragment) view).onCustomerAdded(customer);
            }

            @Override
            public void onError(Throwable e) {
                ((VisitorListFragment) view).dismissDialog();
                handleSaveError(e);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from scheduling refreshes. The pager callback is
        // then removed so no later page result reaches this view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (pageCall != null) {
            dataSource.removeViewOption(pageCall);
        }

    }

    @Subscribe
    public void onCustomerUpdate(BasicDataManager.CustomerEvent customerEvent) {
        // The refresh runs 500 ms later through ThreadManager. Its handle is tracked with
        // addDisposable, like the other requests.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshOnCustomerUpdate, 500L));
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot cart) {
        // Skipped when no view is set.
        if (view != null) {
            ((VisitorListFragment) view).refreshList();
        }
    }

    @Subscribe
    public void onVisitorUpdate(BasicDataManager.CustomerChangedEvent event) {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshOnVisitorUpdate, 500L));
    }

    private void refreshOnCustomerUpdate() {
        if (!autoRefresh) {
            dataSource.refresh();
        }
    }

    private void refreshOnVisitorUpdate() {
        if (!autoRefresh) {
            dataSource.refresh();
        }
    }

    public void addCustomerToCart(Customer customer) {
        ((VisitorListFragment) view).showLoadingDialog("");
        // Only the dialog is handled: the returned cart is not used and an error shows no message.
        addDisposable(DIProvider.getStockManager().getOrderManager().updateCartCustomer(customer.customerEntity, new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart shoppingCart) {
                ((VisitorListFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                ((VisitorListFragment) view).dismissDialog();
            }
        }));
    }

    public void handleSaveError(Throwable throwable) {
        int code = ApiException.wrap(throwable).getCode();
        // Example: a wrapped error with code 230016 shows the email_is_exist message. Any other
        // code shows nothing, since the loading dialog was already dismissed.
        switch (code) {
            case 230014:
                ((VisitorListFragment) view).showMessageDialog(((VisitorListFragment) view).getString(R.string.phone_is_exist));
                break;
            case 230016:
                ((VisitorListFragment) view).showMessageDialog(((VisitorListFragment) view).getString(R.string.email_is_exist));
                break;
        }
    }

    public void deleteVisitor(long id) {
        ((VisitorListFragment) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().deleteTourist(id, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((VisitorListFragment) view).dismissDialog();
                // Reuses the event handler, so a successful delete gets the same 500 ms delayed
                // pager refresh as a visitor-change event.
                onVisitorUpdate(new BasicDataManager.CustomerChangedEvent());
            }

            @Override
            public void onError(Throwable e) {
                ((VisitorListFragment) view).dismissDialog();
            }
        }));
    }

    public void loadPage(boolean isLoadMore, VisitorPageRequest query) {
        this.loadMore = isLoadMore;
        // The pager and its callback are created on the first call only, so a query passed on a
        // later call is not registered.
        if (dataSource == null) {
           dataSource = DIProvider.getStockManager().getSyncManager().createVisitorPager();
            pageCall = dataSource.addViewOption(query, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption pageViewOption) {
                    ((VisitorListFragment) view).showVisitors(pageViewOption.items, pageViewOption.hasMore());
                    // Tab counts come from the "totalNum", "touristNum" and "customerNum" extras
                    // and are updated only while loadMore is true.
                    if (loadMore) {
                        Double tourist = pageViewOption.getDoubleExtra("totalNum");
                        Double touristNum = pageViewOption.getDoubleExtra("touristNum");
                        Double customerNum = pageViewOption.getDoubleExtra("customerNum");
                        ((VisitorListFragment) view).updateTabCounts(tourist, touristNum, customerNum);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ((VisitorListFragment) view).updateEmptyState();
                }
            });
        }
        if (isLoadMore) {
            addDisposable(dataSource.refresh());
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }
}
