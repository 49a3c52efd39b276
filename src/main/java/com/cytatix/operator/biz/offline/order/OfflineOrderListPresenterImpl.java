/*
 * Presenter for the offline order list. It builds the tab types and forwards order loads, order
 * edits and cart clearing to OfflineManager2, passing each success to the view. The constructor
 * registers it with EventBus and onDestroy unregisters it, so onDestroy must run to drop the
 * registration. The last type and keyword are kept so a shopping-cart change event repeats the
 * same load.
 */
package com.cytatix.operator.biz.offline.order;

import android.content.res.Resources;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.OrderTypeBean;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineOrderListPresenterImpl
  extends BasePresenter<OfflineOrderListView>
  implements OfflineOrderListPresenter {

  /**
   * Last keyword and type code passed to loadOrders, replayed by onShoppingCartUpdate; currentPage
   * holds the type code.
   */
  private String currentKeyword;
  private int currentPage;

  @Inject
  OfflineOrderListPresenterImpl() {
    EventBus.getDefault().register(this);
  }

  @Override
  public List getOrderTypes() {
    Resources res = KpApp.getAppResources();
    // There are four tabs by default and six when module 1 is enabled for the corporation setting.
    // The types run 0, 1, 3, 5, 2, 4 in that order, with 3 and 5 left out otherwise, and only the
    // first tab starts with its flag true.
    List orderTypes = new ArrayList();

    orderTypes.add(new OrderTypeBean(0, res.getString(R.string.order_confirmed), true));
    orderTypes.add(new OrderTypeBean(1, res.getString(R.string.order_draft), false));
    if (userPermissionChecker.isModule1EnabledFor(offlineSessionStore.getCorporationSetting())) {
      orderTypes.add(new OrderTypeBean(3, res.getString(R.string.delivery_wait), false));
      orderTypes.add(new OrderTypeBean(5, res.getString(R.string.delivery_sent), false));
    }
    orderTypes.add(new OrderTypeBean(2, res.getString(R.string.debt_order), false));
    orderTypes.add(new OrderTypeBean(4, res.getString(R.string.return_order), false));

    return orderTypes;
  }

  /**
   * Loads the order into the (empty) cart to edit it; the view then shows the cart.
   */
  @Override
  public void deleteOrder(final Order order) {
    // Calls the manager's editOrder with this order's id. On success the view's onOrderDeleted
    // runs; onError does nothing.
    ResultCallback<VoidResp> voidRespResultCallback = new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp data) {
        handleSuccess(data);
      }

      public void handleSuccess(VoidResp data) {
        view.onOrderDeleted();
      }

      @Override
      public void onError(Throwable e) {
      }
    };
    addDisposable(offlineOrderManager.editOrder(order.orderId, voidRespResultCallback));
  }

  @Override
  public void loadOrders(final int type, String key) {
    // Stored before the request, so a cart event that arrives meanwhile reloads with these
    // criteria.
    currentPage = type;
    currentKeyword = key;
    ResultCallback<OfflineRespExt<List<Order>, OfflineOrderExtent>> offlineRespExtResultCallback = new ResultCallback<OfflineRespExt<List<Order>, OfflineOrderExtent>>() {
      @Override
      public void onResult(OfflineRespExt<List<Order>, OfflineOrderExtent> data) {
        handleSuccess(data);
      }

      public void handleSuccess(OfflineRespExt<List<Order>, OfflineOrderExtent> data) {
        // data.data may be null or empty, in which case showOrders shows its empty state.
        view.showOrders(data.data, data.extent);
      }

      @Override
      public void onError(Throwable e) {
      }
    };
    addDisposable(offlineOrderManager.loadOrders(type, key, offlineRespExtResultCallback));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onShoppingCartUpdate(OfflineManager2.ShoppingCartChangedEvent event) {
    loadOrders(currentPage, currentKeyword);
  }

  @Override
  public void loadOrderIntoCart(final Order order) {
    // The cart returned by clearShoppingCart is unused; on success the view gets the original
    // order back to act on.
    ResultCallback<OfflineShoppingCart> voidRespResultCallback = new ResultCallback<OfflineShoppingCart>() {
      @Override
      public void onResult(OfflineShoppingCart data) {
        handleSuccess(data);
      }

      public void handleSuccess(OfflineShoppingCart data) {
        view.showCartForEdit(order);
      }

      @Override
      public void onError(Throwable e) {
      }
    };
    addDisposable(offlineOrderManager.clearShoppingCart(voidRespResultCallback));
  }

  @Inject
  OfflineManager2 offlineOrderManager;

  @Inject
  ModuleFlagChecker userPermissionChecker;

  @Inject
  OfflineCorpManager offlineSessionStore;
}
