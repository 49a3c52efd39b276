/*
 * Connects a CustomerCompanyView to the sync manager. loadCompany and saveCustomerCompany show a
 * loading dialog, start an asynchronous request and register its disposable with the base
 * presenter. The callbacks dismiss the dialog and update the view. Attaching a view also
 * subscribes the presenter to the default EventBus, where change events for the displayed company
 * trigger a reload or a failure state. onDestroy unsubscribes before the base teardown.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerCompanyPresenterImpl extends BasePresenter implements CustomerCompanyPresenter {
  @Inject
  CustomerCompanyPresenterImpl() {}
  
  @Override
  public void loadCompany(long id) {
    ((CustomerCompanyView)this.view).showLoadingDialog("");
    // Success and error both dismiss the dialog first, so it does not stay open after the request
    // ends.
    addDisposable(DIProvider.getStockManager().getSyncManager().loadCustomerCompany(id, new ResultCallback<CustomerCompany>() {
              @Override
              public void onResult(CustomerCompany customerCompany) {
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).dismissDialog();
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).showCompany(customerCompany);
              }
              
              @Override
              public void onError(Throwable throwable) {
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).dismissDialog();
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).showLoadFailed();
              }
            }));
  }
  
  @Override
  public void saveCustomerCompany(CustomerCompany customerCompany, long customerId) {
    ((CustomerCompanyView)this.view).showLoadingDialog("");
    // Apart from dismissing the dialog, the view is told nothing, whether the save succeeds or
    // fails.
    addDisposable(DIProvider.getStockManager().getSyncManager().addOrUpdateCustomerCompany2(customerCompany, customerId, new ResultCallback<VoidResp>() {
              @Override
              public void onResult(VoidResp resp) {
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).dismissDialog();
              }
              
              @Override
              public void onError(Throwable throwable) {
                ((CustomerCompanyView)CustomerCompanyPresenterImpl.this.view).dismissDialog();
              }
            }));
  }
  
  @Override
  public void register(BaseView view) {
    // Routes the generic registration through attachCompanyView, so every registered view must be
    // a CustomerCompanyView or the cast throws.
    attachCompanyView((CustomerCompanyView)view);
  }
  
  // Type 2 reloads the shown company, type 3 means it is no longer available.
  @Subscribe
  public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
    // Only events whose end value equals the view's current company id count. With id 42, type 2
    // and end 42 reloads company 42, while end 43, or any type other than 2 or 3, is ignored.
    if (event.end == ((CustomerCompanyView)this.view).getCompanyId() && event.type == 2) {
      loadCompany(event.end);
    } else if (event.end == ((CustomerCompanyView)this.view).getCompanyId() && event.type == 3) {
      ((CustomerCompanyView)this.view).showLoadFailed();
    } 
  }
  
  @Override
  public void onDestroy() {
    // Unsubscribing first stops events from reaching this presenter during and after the base
    // teardown.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
  
  public void attachCompanyView(CustomerCompanyView paramCustomerCompanyView) {
    super.register(paramCustomerCompanyView);
    // Runs after the view is set, so handlers find a view. EventBus rejects a second registration
    // of the same subscriber, so each attach must be paired with onDestroy.
    EventBus.getDefault().register(this);
  }
}
