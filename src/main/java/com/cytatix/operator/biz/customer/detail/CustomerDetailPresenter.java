/*
 * Drives the customer detail screen. Each action shows a loading dialog on the
 * CustomerDetailActivity, starts a call through the stock manager's sync or order manager, and
 * keeps the returned disposable via addDisposable. The callbacks then dismiss the dialog and
 * update the view. Many paths end in loadCustomer, which refreshes the screen, or sends the user
 * back when the load fails. EventBus events about customers also reload or close the screen, so
 * the presenter subscribes when attached and unsubscribes in onDestroy. Every view access casts to
 * CustomerDetailActivity, so any other view type fails with ClassCastException.
 */
package com.cytatix.operator.biz.customer.detail;

import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerDetailPresenter extends BasePresenter {

  /**
   * The two error codes that handleError maps to the phone-exists and email-exists strings; they
   * are passed to addCustomer2 as its codes to skip.
   */
  private final List errorCodesToSkip =
  Arrays.asList(230014, 230016);

  /**
   * Wraps any Throwable as an ApiException and shows a one-button dialog only for known codes.
   * 230014 and 230016 get local strings, the five other listed codes show the server's message,
   * and any other code shows nothing.
   */
  private void handleError(Throwable th) {
    ApiException throwable = ApiException.wrap(th);
    switch (throwable.getCode()) {
      case 230014:
        ((CustomerDetailActivity) view).showOneButtonDialog(
            ((CustomerDetailActivity) view).getString(R.string.phone_is_exist));
        break;
      case 230016:
        ((CustomerDetailActivity) view).showOneButtonDialog(
            ((CustomerDetailActivity) view).getString(R.string.email_is_exist));
        break;
      case 100005:
      case 210028:
      case 210029:
      case 210045:
      case 210104:
        ((CustomerDetailActivity) view).showOneButtonDialog(throwable.getMsg());
        break;
    }
  }

  /**
   * Both outcomes just dismiss the loading dialog; the screen is not reloaded here.
   */
  public void saveCustomer(Customer customer) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager().getSyncManager().updateCustomer2(customer, false, null, new ResultCallback<VoidResp>() {
          @Override
          public void onResult(VoidResp resultBean) {
            ((CustomerDetailActivity) view).dismissDialog();
          }

          @Override
          public void onError(Throwable th) {
            ((CustomerDetailActivity) view).dismissDialog();
          }
        }));
  }

  public void attachActivity(CustomerDetailActivity activity) {
    super.register(activity);
    EventBus.getDefault().register(this);
  }

  /**
   * Routes the base registration through attachActivity, so the EventBus subscription happens on
   * this path too; a view that is not a CustomerDetailActivity throws ClassCastException here.
   */
  @Override
  public void register(BaseView baseView) {
    attachActivity((CustomerDetailActivity) baseView);
  }

  /**
   * On success the loading dialog stays up through the 2000 ms delay, until loadCustomer shows and
   * dismisses its own. On failure the dialog is dismissed and handleError shows any known code.
   * The customer must carry a customerEntity, since its id is read when the delay ends.
   */
  public void clearDebt(ClearDebtOrderRequest clearDebtOrderRequest, Customer customer) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getOrderManager().clearDebtSaleOrder2(clearDebtOrderRequest, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp resp) {
        // Reload the customer two seconds after the debt has been cleared
        addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> {
          loadCustomer(customer.customerEntity.customerId);
        }, 2000L));
      }

      @Override
      public void onError(Throwable th) {
        ((CustomerDetailActivity) view).dismissDialog();
        handleError(th);
      }
    }));
  }

  /**
   * Saves visit-cloud value i for the customer id. Once the loader closes, success passes i to
   * updateVisitCloudSwitchType and failure passes the same i to setCloudOpenChecked.
   */
  public void updateCustomerStatus(long id, int i) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getSyncManager().saveVisitCloud(id, i, new ResultCallback<VoidResp>() {

      @Override
      public void onResult(VoidResp resultBean) {
        ((CustomerDetailActivity) view).dismissDialog();
        ((CustomerDetailActivity) view).updateVisitCloudSwitchType(i);

      }

      @Override
      public void onError(Throwable th) {
        ((CustomerDetailActivity) view).dismissDialog();
        ((CustomerDetailActivity) view).setCloudOpenChecked(i);
      }
    }));
  }

  /**
   * The remote call updates priceTypeId, then PriceTypeCallback aligns the cart's default price
   * with it and reloads customerId.
   */
  public void changeCustomerPriceType(long customerId, long priceTypeId, long oldPriceTypeId, double unDepositBalance) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(
        DIProvider.getStockManager().getSyncManager().updateStaffPriceTypeId2(priceTypeId, new PriceTypeCallback(this, priceTypeId, customerId)));
  }

  /**
   * Adds the customer with the duplicate phone/email codes in errorCodesToSkip and true as further
   * arguments; on failure handleError still shows any known code it receives.
   */
  public void saveCustomerSkippingDuplicates(Customer customer) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getSyncManager().addCustomer2(customer, errorCodesToSkip, true, new ResultCallback<Customer>() {
      @Override
      public void onResult(Customer result) {
        onSuccess(result);
      }

      public void onSuccess(Customer customer) {
        ((CustomerDetailActivity) view).dismissDialog();
      }

      @Override
      public void onError(Throwable th) {
        ((CustomerDetailActivity) view).dismissDialog();
        handleError(th);
      }
    }));
  }

  /**
   * Fetches the pay-type list and hands it to setPayTypes; a failure changes nothing on screen.
   */
  public void loadCustomerLevels() {
    addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List>() {
      @Override
      public void onResult(List result) {
        onSuccess(result);
      }

      public void onSuccess(List list) {
        ((CustomerDetailActivity) view).setPayTypes(list);
      }

      @Override
      public void onError(Throwable th) {
      }
    }));
  }

  /**
   * Reloads only when the event's firstId equals the id of the customer the activity currently
   * shows; other ids are ignored.
   */
  @Subscribe
  public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent changeEvent) {
    if (changeEvent.firstId == ((CustomerDetailActivity) view).customer.customerEntity.customerId) {
      loadCustomer(((CustomerDetailActivity) view).customer.customerEntity.customerId);
    }
  }

  /**
   * Action 1 with enabled resets the title and loads the event's customer, whatever its id. Action
   * 2 reloads only when the id matches the shown customer. Action 3 closes the screen for any id,
   * and other actions do nothing.
   */
  @Subscribe
  public void onCustomerUpdate(BasicDataManager.CustomerEvent customerEvent) {
    long id;
    int i = customerEvent.action;
    if (i == 1 && customerEvent.enabled) {
      ((CustomerDetailActivity) view).setTopBarTitle(((CustomerDetailActivity) view).getResources().getString(R.string.customer_detail));
      loadCustomer(customerEvent.customerId);
    } else if (i == 2 && (id = customerEvent.customerId) == ((CustomerDetailActivity) view).customer.customerEntity.customerId) {
      loadCustomer(id);
    } else if (i == 3) {
      ((CustomerDetailActivity) view).closeActivity();
    }
  }

  /**
   * Unsubscribes before the base teardown so no event reaches this presenter after the view is
   * gone.
   */
  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Shows the loader, loads the customer with false as the second argument, then displays it; a
   * failed load dismisses the loader and leaves the screen via goBack.
   */
  public void loadCustomer(long customerId) {
    ((CustomerDetailActivity) view).showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getSyncManager().loadCustomer(customerId, false, new ResultCallback<Customer>() {
      @Override
      public void onResult(Customer customer) {
        onSuccess(customer);
      }

      public void onSuccess(Customer customer) {
        ((CustomerDetailActivity) view).dismissDialog();
        ((CustomerDetailActivity) view).showCustomer(customer);
      }

      @Override
      public void onError(Throwable th) {
        ((CustomerDetailActivity) view).dismissDialog();
        ((CustomerDetailActivity) view).goBack();
      }
    }));
  }

  /**
   * Continuation of a price-type update: keeps the presenter and ids so it can set the cart's
   * default price index and then reload the customer.
   */
  class PriceTypeCallback implements ResultCallback<VoidResp> {
    private final long priceTypeId;
    final long customerId;
    private final CustomerDetailPresenter presenter;

    PriceTypeCallback(CustomerDetailPresenter customerDetailPresenter, long priceTypeId, long customerId) {
      this.presenter = customerDetailPresenter;
      this.priceTypeId = priceTypeId;
      this.customerId = customerId;
    }

    @Override
    public void onResult(VoidResp resp) {
      onSuccess(resp);
    }

    public void onSuccess(VoidResp voidResp) {
      ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
      boolean found = false;
      // Scans every authorised price type without stopping at a match, so if several share
      // priceTypeId the last one's code wins. Example: with entries 5 and 7, priceTypeId 7 sets
      // the index to entry 7's code, while priceTypeId 9 matches none.
      Iterator<ProductSetting.PriceType> iterator = DIProvider.getStockManager().getSyncManager().getProductSettingRead().getPriceTypeAuthorityList().iterator();
      while (true) {
        if (!iterator.hasNext()) {
          break;
        }
        ProductSetting.PriceType next = iterator.next();
        if (next.priceTypeId == this.priceTypeId) {
          cart.customerDefaultPriceIndex = next.priceTypeCode;
          found = true;
        }
      }
      // With no match the cart is left unchanged and only the customer is reloaded; with a match
      // the cart is saved first and CartSyncCallback does the reload.
      if (!found) {
        presenter.loadCustomer(customerId);
      } else {
        presenter.addDisposable(DIProvider.getStockManager().getOrderManager().updateCart(cart, new CartSyncCallback(this)));
      }
    }

    /**
     * A failed price-type update only closes the loader; nothing is reloaded.
     */
    @Override
    public void onError(Throwable th) {
      ((CustomerDetailActivity) presenter.view).dismissDialog();
    }

    /**
     * Reloads the customer after the cart save, on success and failure alike, so the screen ends
     * on fresh data either way.
     */
    class CartSyncCallback implements ResultCallback<ShoppingCart> {
      private final PriceTypeCallback callback;

      CartSyncCallback(PriceTypeCallback priceTypeCallback) {
        this.callback = priceTypeCallback;
      }

      public void reloadAfterCartSaved(ShoppingCart cart) {
        callback.presenter.loadCustomer(callback.customerId);
      }

      @Override
      public void onResult(ShoppingCart shoppingCart) {
        reloadAfterCartSaved(shoppingCart);
      }

      @Override
      public void onError(Throwable t) {
        callback.presenter.loadCustomer(callback.customerId);
      }
    }
  }

}
