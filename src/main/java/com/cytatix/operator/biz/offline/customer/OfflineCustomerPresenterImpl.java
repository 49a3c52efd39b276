/*
 * Presenter for the offline customer list. It searches through OfflineCorpManager, sets the chosen
 * customer on OfflineManager2, and forwards results to the view. It registers on the default
 * EventBus when constructed and unregisters in onDestroy. In between, it refreshes the view's
 * current-customer strip on each cart update event, and its asynchronous work is tracked with
 * addDisposable.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.Customer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.ResultCallback;
import app.base.ThreadManager;

/**
 * 顾客列表
 */
public class OfflineCustomerPresenterImpl extends BasePresenter implements OfflineCustomerPresenter {

    @Inject OfflineManager2 saleManager;
    @Inject OfflineCorpManager cartManager;

    @Inject
    OfflineCustomerPresenterImpl() {
        // Registering here means the instance receives events from construction until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    private void refreshView() {
        ((OfflineCustomerListView) view).refreshCurrentCustomer();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onShoppingCartCustomerUpdate(OfflineManager2.OfflineCartUpdateEvent event) {
        // A zero-delay schedule runs the refresh through ThreadManager instead of inside the event
        // delivery, and the returned disposable is tracked with addDisposable.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshView, 0L));
    }

    @Override
    public void selectCustomer(Customer customer) {
        // Sets the cart's customer before notifying the view, so the view's handlers see the
        // updated cart.
        saleManager.setCustomer(customer);
        ((OfflineCustomerListView) view).onCustomerChanged(customer);
    }

    @Override
    public void searchCustomers(String search) {
        addDisposable(cartManager.searchCustomersWithCallback(search, new ResultCallback<List<Customer>>() {
            @Override
            public void onResult(List<Customer> customers) {
                ((OfflineCustomerListView) view).showCustomers(customers);
            }

            // On failure the view gets an empty list, so the empty state shows instead of the
            // previous results.
            @Override
            public void onError(Throwable e) {
                ((OfflineCustomerListView) view).showCustomers(new ArrayList<Customer>());
            }
        }));
    }
}
