/*
 * Client-side hub for sales orders and the operator's shopping cart. Most public methods build a
 * request (often a parameter map wrapped by KpOperatorApiManager.create) and send it through the
 * inherited apiProvider. On success a small private handler usually casts the payload, updates
 * local state, posts events and calls the ResultCallback; failures go to a SimpleErrorConsumer.
 * Shared state is the in-memory cart, an order cache keyed by order id, a lock flag and an input
 * view, and the cart must be loaded (by onStart, isReady, fetchShoppingCart or the runnable from
 * collectPendingActions) before methods that read its cartId run. A set of PagedLoader fields
 * supplies paged lists of orders, debts, cloud orders, cart lines, order lines, logistics, return
 * lines and express companies.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;
import android.widget.EditText;

import app.base.BasePresenter;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import cache.IShoppingCacheProvider;

import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.LogisticsListReq;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.CalculateTaxRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.ReturnOrderInfoReq;
import com.cytatix.operator.remote.model.request.ReturnOrderProductListReq;
import com.cytatix.operator.remote.model.request.ReturnOrderRefundReq;
import com.cytatix.operator.remote.model.request.ReturnOrderReq;
import com.cytatix.operator.remote.model.request.ReturnOrderTaskReq;
import com.cytatix.operator.remote.model.request.ReturnOrderUpdateReq;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.ConfirmOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OrderFinanceSummary;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.PendingOrderStatsResp;
import com.cytatix.operator.remote.model.response.ReturnOrderCreateResp;
import com.cytatix.operator.remote.model.response.ReturnOrderInfo;
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TaxRateHelper;


import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

import session.Session;

import io.reactivex.Observable;


/**
 * apiProvider, paramsProvider, corpInfoProvider, scheduler, createFetchFunction, postEvent and
 * dispatchResult are used here but not declared, so they come from BasePresenter; onStart, onStop,
 * onRefresh and isReady override its lifecycle hooks and drive when the cart is loaded or dropped.
 */
public class OrderManager extends BasePresenter {

  /**
   * Returns the cart field itself, while getCart passes it through SerializeUtils.copyObject
   * first. Being static lets CartProvider and the cartProductPager reach the field of a given
   * instance; it returns null while no cart is loaded.
   */
  static ShoppingCart peekCart(OrderManager orderManager) {
    return orderManager.cart;
  }

  /**
   * A null callback is skipped; the cast throws ClassCastException inside the subscriber if the
   * server payload is not a ValidateResult, and that exception does not reach the callback as a
   * result.
   */
  private static void notifyValidateResult(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ValidateResult) apiResp.data);
    }
  }

  /**
   * Success handler of deleteOrderExpress2: posting an OrderExpressBinding with null express info
   * for the sale order tells listeners that order no longer has the express entry, then the caller
   * gets VoidResp.DEFAULT rather than the raw response.
   */
  private void onOrderDeleted(long saleOrderId, ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    postEvent(new OrderExpressBinding(saleOrderId, null));
    if (resultCallback != null) {
      resultCallback.onResult(VoidResp.DEFAULT);
    }
  }

  private static void callbackValidateResult(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ValidateResult) apiResp.data);
    }
  }

  /**
   * Success handler of deleteCartProduct: posts CartProductUpdate with updateType 3 and the
   * removed sale product id, then hands back the UpdateOrderProductResp. The callback is called
   * without a null check, so deleteCartProduct needs a non-null one.
   */
  private void onCartItemDeleted(long saleProductId, ResultCallback resultCallback,
      ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s success",
        saleProductId);
    postEvent(new CartProductUpdate(3, saleProductId));
    resultCallback.onResult((UpdateOrderProductResp) apiResp.data);
  }

  private static void callbackString(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((String) apiResp.data);
    }
  }

  private static void callbackElectronicBill(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ElectronicBillResp) apiResp.data);
    }
  }

  /**
   * No null check, so fetchElectronicBillPdf must be given a callback; the payload is delivered as
   * WebPrintBase64Res.
   */
  private static void callbackWebPrint(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((WebPrintBase64Res) apiResp.data);
  }

  private static void callbackMiniProgramStats(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((MinProgramStatistResp) apiResp.data);
    }
  }

  /**
   * Reverses apiRespList.data in place before delivery, so the callback sees the server list
   * backwards: records [r1, r2, r3] arrive as [r3, r2, r1]. The reversal runs even when the
   * callback is null, and an empty list stays empty. Used by fetchOperationRecords.
   */
  private static void callbackReversedList(ResultCallback resultCallback,
      ApiRespList apiRespList) {
    Collections.reverse(apiRespList.data);
    if (resultCallback != null) {
      resultCallback.onResult(apiRespList.data);
    }
  }

  /**
   * Passes the whole ApiRespExt to the inherited dispatchResult instead of casting data here, so
   * what fetchOrder callers receive is decided by dispatchResult.
   */
  private void notifyExtResult(ResultCallback resultCallback, ApiRespExt apiRespExt) {
    dispatchResult(resultCallback, apiRespExt);
  }

  private static void callbackReturnTask(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ReturnOrderTaskResp) apiResp.data);
    }
  }

  /**
   * Called without a null check, so fetchOrderStatistics needs a non-null callback.
   */
  private static void callbackOrderStats(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((OrderStatisticsResp) apiResp.data);
  }

  private static void callbackReturnInfo(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ReturnOrderInfo) apiResp.data);
    }
  }

  private static void callbackOrderList(ResultCallback resultCallback, ApiRespList apiRespList) {
    if (resultCallback != null) {
      resultCallback.onResult(apiRespList.data);
    }
  }

  private static void callbackExpressDetail(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ExpressDetail) apiResp.data);
    }
  }

  private static void callbackList(ResultCallback resultCallback, ApiRespList apiRespList) {
    if (resultCallback != null) {
      resultCallback.onResult(apiRespList.data);
    }
  }

  private static void callbackText(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((String) apiResp.data);
    }
  }

  /**
   * Same in-place reversal as callbackReversedList, used by fetchSendRecords;
   * callbackReversedOrders does the same for fetchOrderFinanceList.
   */
  private static void callbackReversedRecords(ResultCallback resultCallback,
      ApiRespList apiRespList) {
    Collections.reverse(apiRespList.data);
    if (resultCallback != null) {
      resultCallback.onResult(apiRespList.data);
    }
  }

  /**
   * Success handler of fetchShoppingCart, and so of onStart with a null callback. The server cart
   * replaces the field and is also persisted in DataManager under local.shoppingcart.cache, which
   * loadCartOrFetch reads back later. Unlike storeCart it posts no CartSnapshot and leaves the
   * price cache alone. The log line dereferences this.cart, so a null payload throws before the
   * callback is reached.
   */
  private void cacheCart(ResultCallback resultCallback, ApiResp apiResp) {
    this.cart = (ShoppingCart) apiResp.data;
    DataManager.getInstance().putObject("local.shoppingcart.cache", this.cart);
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart cache direct %s amount %s",
        this.cart.cartId, this.cart.amount);
    if (resultCallback != null) {
      resultCallback.onResult((ShoppingCart) apiResp.data);
    }
  }

  /**
   * Subscriber of the Observable.just path in loadCartOrFetch; it runs synchronously during
   * subscribe.
   */
  private void onCachedCartLoaded(ShoppingCart shoppingCart) {
    this.cart = shoppingCart;
  }

  /**
   * Server fallback of loadCartOrFetch: sets the field but, unlike cacheCart, writes nothing to
   * DataManager and calls no callback, so while the stored cart stays missing each later
   * loadCartOrFetch fetches from the server again.
   */
  private void cacheCartDirect(ApiResp apiResp) {
    ShoppingCart shoppingCart = (ShoppingCart) apiResp.data;
    this.cart = shoppingCart;
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart cache direct %s amount %s",
        shoppingCart.cartId, this.cart.amount);
  }

  /**
   * Called without a null check, so fetchCartProductIndex needs a non-null callback.
   */
  private static void callbackInteger(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((Integer) apiResp.data);
  }

  /**
   * The type argument picks the event channel: type 1 posts an OrderEvent through postOrderEvent,
   * any other value an OrderSyncEvent, both with event type 4. A ProductManager.ProductEvent(2)
   * follows in both cases, then VoidResp.DEFAULT. Example: obsoleteOrder2 with orderId 42 and type
   * 1 posts OrderEvent(4, 42); with type 0 it posts OrderSyncEvent(4, 42). The callback must be
   * non-null.
   */
  private void onOrderObsoleted(long orderId, int type, ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "obsoleteOrder %s success", orderId);
    if (type == 1) {
      postOrderEvent(new OrderEvent(4, orderId));
    } else {
      postEvent(new OrderSyncEvent(4, orderId));
    }
    postEvent(new ProductManager.ProductEvent(2));
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  /**
   * Same routing as onOrderObsoleted with event type 2, the type also posted after an order
   * update, a finance entry and a cloud order confirmation.
   */
  private void onOrderOutStocked(long orderId, int type, ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "outStockOrder %s success", orderId);
    if (type == 1) {
      postOrderEvent(new OrderEvent(2, orderId));
    } else {
      postEvent(new OrderSyncEvent(2, orderId));
    }
    postEvent(new ProductManager.ProductEvent(2));
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  private static void callbackPendingStats(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((PendingOrderStatsResp) apiResp.data);
  }

  /**
   * Like notifyExtResult, leaves unpacking of the extended list response to dispatchResult.
   */
  private void notifyExtendList(ResultCallback resultCallback,
      ApiRespExtendList apiRespExtendList) {
    dispatchResult(resultCallback, apiRespExtendList);
  }

  private static void callbackBoolean(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((Boolean) apiResp.data);
    }
  }

  private static void callbackVoid(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(VoidResp.DEFAULT);
    }
  }

  /**
   * Success handler of refreshOrderCost2: posts a ResetEvent, then returns the raw ApiVoidResp
   * rather than VoidResp.DEFAULT, unlike most void handlers here.
   */
  private void onCartResetDone(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    postEvent(new ResetEvent());
    if (resultCallback != null) {
      resultCallback.onResult(apiVoidResp);
    }
  }

  /**
   * By the time this runs, initSkuPrices has already been applied in the map step, so the
   * product's SKU unit price map is initialised before the caller sees it. getTotalQty is called
   * on the sale product and its return value is dropped. The callback must be non-null.
   */
  private static void onCartProductRefreshed(ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "refreshShoppingCartProduct saleProduct %s success",
        ((ProductExtend) apiResp.data).saleProduct.saleProductId);
    ((ProductExtend) apiResp.data).saleProduct.getTotalQty();
    resultCallback.onResult((ProductExtend) apiResp.data);
  }

  private static void callbackVoidResp(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(apiVoidResp);
    }
  }

  /**
   * Success handler of addOrderWithCart. The steps run in order: the three price-cache keys are
   * blanked, the cart returned with the order replaces the field and a CartSnapshot is posted,
   * OrderEvent(1, orderId) is posted, and the callback runs last.
   */
  private void onOrderAdded(ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "addOrder success %s %s",
        ((AddOrderResp) apiResp.data).saleOrder.orderId,
        ((AddOrderResp) apiResp.data).saleOrder.orderNum);
    clearShoppingCartPriceCache();
    saveCart(((AddOrderResp) apiResp.data).shoppingCart);
    postOrderEvent(new OrderEvent(1, ((AddOrderResp) apiResp.data).saleOrder.orderId));
    resultCallback.onResult((AddOrderResp) apiResp.data);
  }

  /**
   * The server answers resetShoppingCart2 with a fresh cart; it is logged as JSON, the price cache
   * is blanked and the cart is stored with forceSync false.
   */
  private void onCartReset(ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "resetShoppingCart new %s",
        JsonHelper.getInstance().toJson(apiResp.data));
    clearShoppingCartPriceCache();
    saveCart((ShoppingCart) apiResp.data);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  /**
   * Non-forced path of storeCart; the only call that passes true is onCartCustomerUpdated.
   */
  private void saveCart(ShoppingCart shoppingCart) {
    storeCart(shoppingCart, false);
  }

  /**
   * addOrderExpress2 does not use createFetchFunction, so the emitted value is the
   * OrderExpressInfo itself. The caller is served through dispatchResult before the binding event
   * for the request's saleOrderId is posted.
   */
  private void onOrderExpressAdded(ResultCallback resultCallback,
      AddOrderExpressReq addOrderExpressReq, OrderExpressInfo orderExpressInfo) {
    dispatchResult(resultCallback, orderExpressInfo);
    postEvent(new OrderExpressBinding(addOrderExpressReq.saleOrderId, orderExpressInfo));
  }

  private static void callbackBooleanResult(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((Boolean) apiResp.data);
    }
  }

  /**
   * Central write of a server cart: replaces the field and posts a CartSnapshot carrying the cart
   * and its customer. forceSync is only copied onto the snapshot for listeners. The log
   * dereferences shoppingCart, so a null cart throws before the field changes.
   */
  private void storeCart(ShoppingCart shoppingCart, boolean forceSync) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart cache id %s amount %s",
        shoppingCart.cartId, shoppingCart.amount);
    this.cart = shoppingCart;
    CartSnapshot cartSnapshot = new CartSnapshot(shoppingCart);
    cartSnapshot.forceSync = forceSync;
    postEvent(cartSnapshot);
  }

  /**
   * The OrderEvent carries the orderId of the returned Order, not the orderId argument, which only
   * feeds the log line. The callback receives the whole ApiResp rather than its data.
   */
  private void onOrderFinanceAdded(long orderId, ResultCallback resultCallback,
      ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "addOrderFinance %s success", orderId);
    postOrderEvent(new OrderEvent(2, ((Order) apiResp.data).orderId));
    resultCallback.onResult(apiResp);
  }

  /**
   * Success handler of startBatchUpdate2: posts CartProductUpdate(2, 0L), naming no single sale
   * product, then delivers the CommonResponse payload. onBatchProductsUpdated does the same for
   * batchUpdateCart.
   */
  private void onBatchCartUpdated(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq,
      ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s success",
        batchUpdateSaleProductListReq);
    postEvent(new CartProductUpdate(2, 0L));
    resultCallback.onResult((CommonResponse) apiResp.data);
  }

  /**
   * The server answers editOrder with a cart loaded from the order; it replaces the local cart the
   * same way as on reset, copy and charge-back, with the price cache blanked first.
   */
  private void onEditOrderStarted(Order order, ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "startEditOrder %s success", order.orderId);
    clearShoppingCartPriceCache();
    saveCart((ShoppingCart) apiResp.data);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  /**
   * Batch order creation is announced as CartProductUpdate type 1 with sale product id 0, then the
   * CommonResponse is handed back unchanged.
   */
  private void onBatchOrderAdded(BatchOrderReq batchOrderReq, ResultCallback resultCallback,
      CommonResponse commonResponse) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s success",
        batchOrderReq);
    postEvent(new CartProductUpdate(1, 0L));
    resultCallback.onResult(commonResponse);
  }

  private static void callbackCart(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  private static void callbackCommon(ResultCallback resultCallback,
      CommonResponse commonResponse) {
    resultCallback.onResult(commonResponse);
  }

  /**
   * Same steps as onOrderAdded, but it posts both OrderEvent(2) through postOrderEvent and
   * OrderSyncEvent(2) for the saved order before the callback.
   */
  private void onOrderUpdated(ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateOrder success %s %s",
        ((AddOrderResp) apiResp.data).saleOrder.orderId,
        ((AddOrderResp) apiResp.data).saleOrder.orderNum);
    clearShoppingCartPriceCache();
    saveCart(((AddOrderResp) apiResp.data).shoppingCart);
    postOrderEvent(new OrderEvent(2, ((AddOrderResp) apiResp.data).saleOrder.orderId));
    postEvent(new OrderSyncEvent(2, ((AddOrderResp) apiResp.data).saleOrder.orderId));
    resultCallback.onResult((AddOrderResp) apiResp.data);
  }

  private void onBatchProductsUpdated(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq,
      ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s success",
        batchUpdateSaleProductListReq);
    postEvent(new CartProductUpdate(2, 0L));
    resultCallback.onResult((CommonResponse) apiResp.data);
  }

  private static void callbackVoidOk(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(VoidResp.DEFAULT);
    }
  }

  private static void callbackBooleanOk(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((Boolean) apiResp.data);
    }
  }

  private static void callbackVoidDefault(ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(VoidResp.DEFAULT);
    }
  }

  private static void callbackVoidRaw(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(apiVoidResp);
    }
  }

  private static void callbackVoidQuiet(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  /**
   * The only path that stores a cart with forceSync true, so the CartSnapshot after a customer
   * change is flagged for forced sync; the price cache is blanked before the new cart is stored.
   */
  private void onCartCustomerUpdated(Customer.CustomerInfo customerInfo,
      ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart customer %s success",
        customerInfo.customerId);
    clearShoppingCartPriceCache();
    storeCart((ShoppingCart) apiResp.data, true);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  /**
   * Success handler of chargeBackOrder2: the returned cart replaces the local one after the price
   * cache is blanked; orderId only feeds the log.
   */
  private void onOrderCharged(long orderId, ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "chargeBackOrder %s success", orderId);
    clearShoppingCartPriceCache();
    saveCart((ShoppingCart) apiResp.data);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  /**
   * Success handler of updateCart: stores the returned cart without blanking the price cache.
   */
  private void onCartSaved(ResultCallback resultCallback, ApiResp apiResp) {
    saveCart((ShoppingCart) apiResp.data);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  /**
   * clearOrderLock2 callers receive only the totalDebt field of the OrderFinanceSummary, not the
   * summary object.
   */
  private static void callbackTotalDebt(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult(((OrderFinanceSummary) apiResp.data).totalDebt);
  }

  /**
   * productCopy is the object that was sent and original is the caller's object. The callback runs
   * first, then one CartProductUpdate built from the returned sale product is posted. Example: a
   * sent line with saleProductId 0 and an original with sameProductStatus 1 gives updateType 1 and
   * sameProductFlag true; a sent line with id 88 and status 0 gives updateType 2 and false.
   */
  private void onProductUpdated(ProductExtend productCopy, ResultCallback resultCallback,
      ProductExtend original, ApiResp apiResp) {
    Long productId = productCopy.saleProduct.productId;
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart product %s success",
        productId);
    ((UpdateOrderProductResp) apiResp.data).saleProduct.getTotalQty();
    resultCallback.onResult((UpdateOrderProductResp) apiResp.data);
    CartProductUpdate cartProductUpdate =
        new CartProductUpdate(((UpdateOrderProductResp) apiResp.data).saleProduct);
    // a sale product without id was newly added, otherwise it was changed
    if (productCopy.saleProduct.saleProductId == 0L) {
      cartProductUpdate.updateType = 1;
    } else {
      cartProductUpdate.updateType = 2;
    }
    cartProductUpdate.sameProductFlag = original.sameProductStatus == 1;
    postEvent(cartProductUpdate);
  }

  /**
   * A confirmed cloud order is announced only as OrderSyncEvent(2), with no OrderEvent.
   */
  private void onCloudOrderConfirmed(long orderId, ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "confirmCloudOrder %s", orderId);
    postEvent(new OrderSyncEvent(2, orderId));
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  /**
   * Second step of updateCartSortOrder, running inside flatMap on the scheduler thread. The cart
   * returned by the save is assigned through AndroidSchedulers.mainThread().scheduleDirect, so the
   * field is written later on the main thread, not here. The request's id list is then edited in
   * place and the custom sort request is returned as the next Observable.
   */
  private Observable updateCartSort(UpdateShoppingCartProductCustomSortReq req, ApiResp apiResp) {
    AndroidSchedulers.mainThread().scheduleDirect(() -> cart = (ShoppingCart) apiResp.data);
    // Example: ids [5, 3, 5, 7, 3] become [5, 3, 7]. list.contains scans linearly, so the pass
    // grows with the square of the list length. An empty list skips the pass and is sent as is.
    if (!req.saleProductIds.isEmpty()) {
      // drop duplicate ids while keeping their first order
      List list = new ArrayList();
      for (Long saleProductId : req.saleProductIds) {
        if (!list.contains(saleProductId)) {
          list.add(saleProductId);
        }
      }
      req.saleProductIds.clear();
      req.saleProductIds.addAll(list);
    }
    return apiProvider.get().updateShoppingCartProductCustomSort(req);
  }

  /**
   * confirmDraft callers receive only the result field of ConfirmOrderResp; the callback must be
   * non-null.
   */
  private static void callbackConfirmResult(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult(((ConfirmOrderResp) apiResp.data).result);
  }

  private static void callbackVoidAll(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  private static void callbackBooleanList(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((Boolean) apiResp.data);
    }
  }

  private static void callbackVoidDone(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  /**
   * Success handler of copyOrder2: the cart the server filled from the copied order replaces the
   * local cart after the price cache is blanked.
   */
  private void onOrderCopied(long orderId, ResultCallback resultCallback, ApiResp apiResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "copyOrder %s success", orderId);
    clearShoppingCartPriceCache();
    saveCart((ShoppingCart) apiResp.data);
    resultCallback.onResult((ShoppingCart) apiResp.data);
  }

  private static void callbackShoppingCartValidate(ResultCallback resultCallback,
      ApiResp apiResp) {
    resultCallback.onResult((ValidateShoppingCartRes) apiResp.data);
  }

  private static void callbackIntegerResult(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((Integer) apiResp.data);
  }

  private static void callbackValidateCart(ResultCallback resultCallback, ApiResp apiResp) {
    resultCallback.onResult((ValidateShoppingCartRes) apiResp.data);
  }

  private static void callbackCreateResp(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ReturnOrderCreateResp) apiResp.data);
    }
  }

  private static void callbackCartCheck(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ValidateShoppingCartRes) apiResp.data);
    }
  }

  /**
   * Map from boxed order id to Order, written through cacheOrder and read through getCachedOrder.
   * No method here removes entries, and access is not synchronised.
   */
  private HashMap orderCache = new HashMap();
  /**
   * Reads the cart of the OrderManager held by AppManager, not necessarily this instance. cartRead
   * is built on it during field initialisation, so it exists before any cart is loaded.
   */
  private final IShoppingCacheProvider cartProvider = new CartProvider();
  private final ShoppingCartRead cartRead = new ShoppingCartRead(cartProvider);
  /**
   * Set and read through setLocked and isLocked; nothing else in this class reads it.
   */
  private boolean locked = false;
  /**
   * Held weakly so the express-company pager can be collected once no caller holds it;
   * getExpressCorpPager rebuilds it on demand.
   */
  private WeakReference expressCorpPagerRef;
  /**
   * Null until loaded and again after onStop or onRefresh. Methods that read cart.cartId directly
   * throw NullPointerException while it is null.
   */
  private ShoppingCart cart;
  private EditText inputView;
  /**
   * Each pager casts the incoming PageRequest to the type its endpoint takes, so passing another
   * request subclass throws ClassCastException in fetchPage.
   */
  private PagedLoader orderPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getOrderPageList(
          (OrderPageRequest) pageRequest);
    }
  };
  private PagedLoader debtPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getDebtSaleOrder(
          (DebtOrderPageRequest) pageRequest);
    }
  };
  private PagedLoader cloudOrderPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    protected ApiRespPageList filterPage(PageViewOption pageViewOption,
        ApiRespPageList apiRespPageList) {
      // Example: productImage "a.jpg,b.jpg" gives imageList [a.jpg, b.jpg]; null or empty gives an
      // empty list; split drops trailing empty parts, so "a.jpg," gives [a.jpg] while
      // "a.jpg,,b.jpg" keeps an empty middle entry. imageList is rebuilt for every order in the
      // page.
      Iterator it = apiRespPageList.data.iterator();
      while (it.hasNext()) {
        Order order = (Order) it.next();
        try {
          order.imageList = new ArrayList();
          if (!TextUtils.isEmpty(order.productImage)) {
            order.imageList.addAll(Arrays.asList(order.productImage.split(",")));
          }
        } catch (Exception e) {
          // A failure on one order is logged and the loop moves on; that order stays in the page
          // with whatever imageList it holds.
          Logger.logThrowable(e);
        }
      }
      // The default page filtering still runs after the image lists are built.
      return super.filterPage(pageViewOption, apiRespPageList);
    }

    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getCloudOrderPageList(pageRequest);
    }
  };
  private PagedLoader cartProductPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    protected void onPageLoaded(PageViewOption pageViewOption, ApiRespPageList apiRespPageList) {
      // getTotalQty is called on the sale product of each item in pageViewOption.items once a page
      // has loaded; the return value is not kept.
      for (ProductExtend productExtend : (List<ProductExtend>) pageViewOption.items) {
        productExtend.saleProduct.getTotalQty();
      }
    }

    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      ShoppingCartPageRequest shoppingCartPageRequest = (ShoppingCartPageRequest) pageRequest;
      // The cart id is read at fetch time, so each page request follows the cart loaded at that
      // moment; with no cart loaded this throws NullPointerException.
      shoppingCartPageRequest.cartId = peekCart(OrderManager.this).cartId;
      return apiProvider.get().getShoppingCartProducts(
              shoppingCartPageRequest);
    }
  };
  private PagedLoader orderDetailPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    protected void onPageLoaded(PageViewOption pageViewOption, ApiRespPageList apiRespPageList) {
      for (ProductExtend productExtend : (List<ProductExtend>) pageViewOption.items) {
        productExtend.saleProduct.getTotalQty();
      }
    }

    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getOrderDetailProducts(
          (OrderDetailPageRequest) pageRequest);
    }
  };
  private PagedLoader logisticsPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getLogistics((LogisticsListReq) pageRequest);
    }
  };
  private PagedLoader returnProductPager = new PagedLoader("pfdev-OrderManager") {
    @Override
    public Observable fetchPage(PageRequest pageRequest) {
      return apiProvider.get().getReturnOrderProductList(
          (ReturnOrderProductListReq) pageRequest);
    }
  };

  private void onDraftDeleted(long orderId, ResultCallback resultCallback,
      ApiVoidResp apiVoidResp) {
    Logger.infoWithArgs("pfdev-OrderManager", "deleteDraft %s success", orderId);
    postOrderEvent(new OrderEvent(3, orderId));
    resultCallback.onResult(VoidResp.DEFAULT);
  }

  private static void callbackValidate(ResultCallback resultCallback, ApiResp apiResp) {
    if (resultCallback != null) {
      resultCallback.onResult((ValidateResult) apiResp.data);
    }
  }

  /**
   * Sets vatTaxType on the shared request before the chain runs: taxIncluded true gives 0, false
   * gives 1. The returned function issues addOrder with this request whatever the cart update
   * returned.
   */
  private Function buildAddOrderCall(AddSaleOrderReq addSaleOrderReq, boolean taxIncluded) {
    addSaleOrderReq.vatTaxType = !taxIncluded ? 1 : 0;
    return value -> addOrderCall(addSaleOrderReq, (ApiResp) value);
  }

  /**
   * Prefers the cart persisted under local.shoppingcart.cache; a missing cart or one with cartId 0
   * counts as absent. The server fallback starts from paramsProvider's map plus source 1, skips
   * createFetchFunction, and hands errors to a SimpleErrorConsumer built with false; the callback
   * is used only there, never on success.
   */
  private Disposable loadCartOrFetch(final ResultCallback resultCallback) {
    ShoppingCart shoppingCart = (ShoppingCart) DataManager.getInstance().getObject(
        "local.shoppingcart.cache", ShoppingCart.class);
    if (shoppingCart == null || shoppingCart.cartId == 0L) {
      Map params = (Map) paramsProvider.get();
      params.put("source", 1);
      return apiProvider.get().getShoppingCart(
              KpOperatorApiManager.create(params))
          .subscribe(value -> cacheCartDirect((ApiResp) value),
              new SimpleErrorConsumer(resultCallback, false));
    }
    // The cached path completes synchronously inside subscribe, so the field is set before this
    // method returns.
    return Observable.just(shoppingCart)
        .subscribe(value -> onCachedCartLoaded(value));
  }

  private static void callbackEmptyVoid(ResultCallback resultCallback, ApiVoidResp apiVoidResp) {
    if (resultCallback != null) {
      resultCallback.onResult(VoidResp.DEFAULT);
    }
  }

  private static void callbackReversedOrders(ResultCallback resultCallback,
      ApiRespList apiRespList) {
    Collections.reverse(apiRespList.data);
    if (resultCallback != null) {
      resultCallback.onResult(apiRespList.data);
    }
  }

  /**
   * Same vatTaxType rule as buildAddOrderCall (taxIncluded true gives 0), followed by updateOrder
   * instead of addOrder.
   */
  private Function buildUpdateOrderCall(AddSaleOrderReq addSaleOrderReq,
      boolean taxIncluded) {
    addSaleOrderReq.vatTaxType = !taxIncluded ? 1 : 0;
    return value -> updateOrderCall(addSaleOrderReq, (ApiResp) value);
  }

  /**
   * Runs in map before createFetchFunction; a null product throws NullPointerException, which the
   * chain delivers to the error consumer.
   */
  private static ApiResp initSkuPrices(ApiResp apiResp) {
    ((ProductExtend) apiResp.data).product.initSkuUnitPriceMap();
    return apiResp;
  }

  private Observable addOrderCall(AddSaleOrderReq addSaleOrderReq, ApiResp apiResp) {
    return
        apiProvider.get().addOrder(addSaleOrderReq);
  }

  private Observable updateOrderCall(AddSaleOrderReq addSaleOrderReq, ApiResp apiResp) {
    return
        apiProvider.get().updateOrder(addSaleOrderReq);
  }

  /**
   * An order whose print count changed: the order list shows the new count on that order's row.
   */
  public abstract static class AbstractOrderAction {
    /**
     * Protected so subclasses fill it; read through getOrderId.
     */
    protected long orderId;
    protected int printCount;

    public long getOrderId() {
      return orderId;
    }

    public int getPrintCount() {
      return printCount;
    }
  }

  /**
   * Adapter for IShoppingCacheProvider that returns the cart field of the app-wide OrderManager
   * through peekCart, without going through getCart.
   */
  public static class CartProvider implements IShoppingCacheProvider {

    @Override
    public ShoppingCart getShoppingCart() {
      return peekCart(AppManager.getInstance().getOrderManager());
    }
  }

  /**
   * Event for cart line changes. updateType as posted here: 1 for a new line or a batch order, 2
   * for a changed line, a batch update or notifyCartChanged, 3 for a deleted line. Batch paths
   * pass saleProductId 0L; the SaleOrderData constructor leaves updateType 0 until the caller sets
   * it.
   */
  public static class CartProductUpdate {

    public long productId;
    public int updateType;
    public long saleProductId;
    public SaleOrderData saleProduct;
    public boolean sameProductFlag = false;

    public CartProductUpdate(int updateType, long saleProductId) {
      this.updateType = updateType;
      this.saleProductId = saleProductId;
    }

    public CartProductUpdate(int updateType, long saleProductId, long productId) {
      this.updateType = updateType;
      this.saleProductId = saleProductId;
      this.productId = productId;
    }

    public CartProductUpdate(SaleOrderData saleOrderData) {
      this.saleProduct = saleOrderData;
      this.saleProductId = saleOrderData.saleProductId;
      this.productId = saleOrderData.productId;
    }
  }

  /**
   * Posted by storeCart; with a null cart, customerId stays 0 and customerName null while active
   * is still true.
   */
  public static class CartSnapshot {

    public boolean active;
    public ShoppingCart cart;
    public long customerId;
    public String customerName;
    public boolean forceSync;

    public CartSnapshot(ShoppingCart shoppingCart) {
      this.active = true;
      this.cart = shoppingCart;
      if (shoppingCart != null) {
        // visitors carry no customer id
        this.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
        this.customerName = shoppingCart.customerName;
      }
    }
  }

  public static class ClearEvent {

  }

  public static class CloseEvent {

  }

  public static class CountEvent {

    public int count;

    public CountEvent(int count) {
      this.count = count;
    }
  }

  public static class EmptyEvent {

  }

  public static class IdEvent {

    public long id;

    public IdEvent(long id) {
      this.id = id;
    }
  }

  public static class MessageEvent {

    public String message;

    public MessageEvent(String message) {
      this.message = message;
    }
  }

  /**
   * Posted with null expressInfo after an express entry is deleted and with the new info after one
   * is added, keyed by saleOrderId.
   */
  public static class OrderExpressBinding {

    public OrderExpressInfo expressInfo;
    public long saleOrderId;

    public OrderExpressBinding(long saleOrderId, OrderExpressInfo orderExpressInfo) {
      this.saleOrderId = saleOrderId;
      this.expressInfo = orderExpressInfo;
    }
  }

  /**
   * Posted through postOrderEvent. Types used here: 1 after add, 2 after update, out-stock or
   * finance, 3 after draft delete, 4 after obsolete.
   */
  public static class OrderEvent {

    public long orderId;
    public int type;

    public OrderEvent(int type, long orderId) {
      this.type = type;
      this.orderId = orderId;
    }
  }

  public static class OrderHolder {

    public Order order;

    public OrderHolder(Order order) {
      this.order = order;
    }
  }

  public static class OrderRefreshEvent {

    public long refreshId;

    public OrderRefreshEvent(long refreshId) {
      this.refreshId = refreshId;
    }
  }

  /**
   * Posted directly through postEvent: type 2 after update, out-stock or cloud confirm, type 4
   * after obsolete, when the caller's type is not 1.
   */
  public static class OrderSyncEvent {

    public long orderId;
    public int type;

    public OrderSyncEvent(int type, long orderId) {
      this.type = type;
      this.orderId = orderId;
    }
  }

  public static class ProductSelection {

    public String name;
    public ProductExtend product;
    public boolean flag;

    public ProductSelection(ProductExtend productExtend, String name, boolean flag) {
      this.product = productExtend;
      this.name = name;
      this.flag = flag;
    }
  }

  public static class RefreshAllEvent {

  }

  public static class RefreshSignal {

  }

  public static class ResetEvent {

  }

  public static class BlankEvent {

  }

  /**
   * The constructor is package-private, so only code in this package can create the event.
   */
  public static class TargetIdEvent {

    public long targetId;

    TargetIdEvent(long targetId) {
      this.targetId = targetId;
    }
  }

  public static class TextEvent {

    public String text;

    public TextEvent(String text) {
      this.text = text;
    }
  }

  /**
   * The download URL arrives as the String payload; a null callback is skipped.
   */
  public Disposable fetchDownFormUrl(final DownFromRequest downFromRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().getDownFormUrl(downFromRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackString(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable fetchElectronicBill(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);

    return apiProvider.get().getElectronicBill(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackElectronicBill(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Goes to the API of KpOperatorApiManager directly instead of apiProvider and sets
   * subscribeOn(scheduler) and observeOn the main thread itself instead of createFetchFunction.
   * callbackWebPrint does not check for null, so a callback is required.
   */
  public Disposable fetchElectronicBillPdf(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    return (KpOperatorApiManager.getInstance().getKpApi())
        .getElectronicBillPdfBase64(KpOperatorApiManager.create(params))
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> callbackWebPrint(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * forceStatus is sent as 1 or 0 and the pay type travels with the request; type is not sent but
   * decides in onOrderObsoleted which event is posted.
   */
  public Disposable obsoleteOrder2(final long orderId, int version, final int type,
      long payTypeId, String payTypeName, boolean forceStatus,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "obsoleteOrder %s %s", orderId, version);
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("version", version);
    params.put("payTypeId", payTypeId);
    params.put("payTypeName", payTypeName);
    params.put("forceStatus", forceStatus ? 1 : 0);
    return apiProvider.get().obsoleteOrder(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderObsoleted(orderId, type, resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * resultCallback::onResult evaluates resultCallback immediately, so a null callback throws
   * NullPointerException here before any request; the same holds for every method below that
   * subscribes with a method reference. The callback gets the raw emitted value.
   */
  public Disposable fetchExpressCorp(final String expressCorpNo, final long orderId,
      final ResultCallback resultCallback) {
    Map map = new HashMap();
    map.put("orderId", orderId);
    map.put("expressNo", expressCorpNo);
    return apiProvider.get().getExpressCorp(
            KpOperatorApiManager.create(map))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  /**
   * The version goes out under the key sysVersion here, while obsoleteOrder2 sends it as version.
   */
  public Disposable outStockOrder2(long orderId, int version, final int type,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "outStockOrder %s %s", orderId, version);
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("sysVersion", version);
    return apiProvider.get().outStockOrder(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderOutStocked(orderId, type, resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Replaces the field without posting a CartSnapshot, writing DataManager or blanking the price
   * cache.
   */
  public void assignCart(ShoppingCart shoppingCart) {
    this.cart = shoppingCart;
  }

  /**
   * Returns the same pager as long as some caller still holds it; once the weak reference is
   * cleared a new pager is built and the paging state of the old one is lost.
   */
  public PagedLoader getExpressCorpPager() {
    WeakReference weakReference = expressCorpPagerRef;
    PagedLoader pager = weakReference == null ? null : (PagedLoader) weakReference.get();
    if (pager == null) {
      pager = new PagedLoader("pfdev-OrderManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
          return apiProvider.get().getExpressCorpList(
              pageRequest);
        }
      };
      expressCorpPagerRef = new WeakReference(pager);
    }
    return pager;
  }

  /**
   * callbackPendingStats does not check for null, so a callback is required.
   */
  public Disposable fetchPendingOrderStats(OrderPageRequest orderPageRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().pendingOrderStats(orderPageRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackPendingStats(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public EditText getInputView() {
    return inputView;
  }

  public void postOrderEvent(OrderEvent orderEvent) {
    postEvent(orderEvent);
  }

  /**
   * Returns one Runnable that loads the cart when none is loaded, otherwise an empty list. The
   * runnable drops the Disposable of loadCartOrFetch, so that load cannot be cancelled by the
   * caller.
   */
  public List collectPendingActions(final ResultCallback resultCallback) {
    ArrayList arrayList = new ArrayList();
    if (cart == null) {
      arrayList.add(new Runnable() {
        @Override
        public final void run() {
          loadCart(resultCallback);
        }
      });
    }
    return arrayList;
  }

  private void loadCart(ResultCallback resultCallback) {
    loadCartOrFetch(resultCallback);
  }

  /**
   * Sends an empty parameter map; the callback receives the raw emitted value.
   */
  public Disposable fetchCommonExpress(final ResultCallback resultCallback) {
    return apiProvider.get().queryCommonExpress(
            KpOperatorApiManager.create(new HashMap()))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public PagedLoader getLogisticsPager() {
    return logisticsPager;
  }

  /**
   * The custom express list comes back as an ApiRespExtendList and is unpacked by dispatchResult.
   */
  public Disposable fetchCustomExpressList(final ResultCallback resultCallback) {
    return apiProvider.get().queryCustomExpress(
            KpOperatorApiManager.create(new HashMap()))
        .compose(createFetchFunction())
        .subscribe(value -> notifyExtendList(resultCallback, (ApiRespExtendList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Starts from paramsProvider's map and adds the account id of the current corp info.
   */
  public Disposable fetchMiniProgramStats(final ResultCallback resultCallback) {
    Map params = (Map) paramsProvider.get();
    params.put("accountId", corpInfoProvider.get().getAccountId());
    return apiProvider.get().getMiniProgramStatisticInfo(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackMiniProgramStats(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable checkProductAddedOrder(long productId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("productId", productId);
    return apiProvider.get().queryHasAddOrder(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackBoolean(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Records are delivered in reverse of the server order, see callbackReversedList.
   */
  public Disposable fetchOperationRecords(final long orderId,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    return apiProvider.get().getOperationRecords(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackReversedList(resultCallback, (ApiRespList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable receiveClearDebt(ClearDebtOrderRequest clearDebtOrderRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().receiveClearDebtOrder(clearDebtOrderRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoid(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * financeFlow goes out as 1 or 0, while printRemote, addPrintCount and express go out as
   * booleans; taskId is always sent.
   */
  public Disposable fetchOrder(long orderId, long taskId, boolean financeFlow,
      boolean printRemote, boolean express, boolean addPrintCount,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("financeFlowStatus", financeFlow ? 1 : 0);
    params.put("printRemote", printRemote);
    params.put("addPrintCount", addPrintCount);
    params.put("express", express);
    params.put("taskId", taskId);
    return apiProvider.get().getOrder(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> notifyExtResult(resultCallback, (ApiRespExt) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable refreshOrderCost2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    return apiProvider.get().refreshOrderCost(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onCartResetDone(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Forwards only orderId and express; taskId is 0 and the other fetchOrder flags are false.
   */
  public Disposable fetchOrderSimple(long orderId, boolean financeFlow, boolean express,
      ResultCallback resultCallback) {
    return fetchOrder(orderId, 0L, false, false, express, false, resultCallback);
  }

  /**
   * Needs a loaded cart for cartId. The map step runs before createFetchFunction, so SKU prices
   * are set up on the emitted product before onCartProductRefreshed, which needs a non-null
   * callback.
   */
  public Disposable refreshShoppingCartProduct2(long saleProductId,
      final ResultCallback resultCallback) {
    Logger.info("pfdev-OrderManager", "refreshShoppingCartProduct");
    Map params = new HashMap();
    params.put("cartId", cart.cartId);
    params.put("saleProductId", saleProductId);
    return apiProvider.get().refreshShoppingCartProduct(
            (KpOperatorApiManager.create(params)))
        .map(value -> initSkuPrices((ApiResp) value))
        .compose(createFetchFunction())
        .subscribe(value -> onCartProductRefreshed(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Lookups box orderId to Long, matching the keys written by cacheOrder; null comes back both for
   * an unknown id and for an id cached with a null Order.
   */
  public Order getCachedOrder(long orderId) {
    HashMap hashMap = orderCache;
    if (hashMap == null || !hashMap.containsKey(orderId)) {
      return null;
    }
    return (Order) orderCache.get(orderId);
  }

  /**
   * fromPos is sent as TRUE here and in the other add and remove lock calls, while checkLock2
   * sends the result of a device check instead.
   */
  public Disposable refundAddLock2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("fromPos", Boolean.TRUE);
    return apiProvider.get().refundAddLock(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public PagedLoader getOrderDetailPager() {
    return orderDetailPager;
  }

  /**
   * Stamps corpId onto the caller's request object before sending, so the caller sees that field
   * changed.
   */
  public Disposable refundSaleOrder2(OrderRefundReq orderRefundReq,
      final ResultCallback resultCallback) {
    orderRefundReq.corpId = corpInfoProvider.get().getCorpId();
    return apiProvider.get().refundSaleOrder(orderRefundReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidResp(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * flowType is fixed at 1, and the list arrives reversed through callbackReversedOrders.
   */
  public Disposable fetchOrderFinanceList(final long orderId,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("flowType", 1);
    return apiProvider.get().getOrderFinanceList(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackReversedOrders(resultCallback, (ApiRespList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable refundRemoveLock2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("fromPos", Boolean.TRUE);
    return apiProvider.get().refundRemoveLock(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public PagedLoader getOrderPager() {
    return orderPager;
  }

  /**
   * Needs a loaded cart; onCartReset requires a non-null callback.
   */
  public Disposable resetShoppingCart2(final ResultCallback resultCallback) {
    Logger.info("pfdev-OrderManager", "resetShoppingCart");
    Map params = new HashMap();
    params.put("cartId", cart.cartId);
    return apiProvider.get().resetShoppingCart(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> onCartReset(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable fetchReturnOrderTask(long saleOrderId, long returnOrderTaskId,
      final ResultCallback resultCallback) {
    // Takes both ids through the ReturnOrderTaskReq constructor; the task payload reaches a
    // non-null callback only.
    ReturnOrderTaskReq returnOrderTaskReq = new ReturnOrderTaskReq(saleOrderId, returnOrderTaskId);
    return apiProvider.get().getReturnOrderTask(returnOrderTaskReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackReturnTask(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable returnOrderRefund2(ReturnOrderRefundReq returnOrderRefundReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().returnOrderRefund(returnOrderRefundReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackBooleanResult(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable fetchOrderStatistics(OrderPageRequest request,
      final ResultCallback resultCallback) {
    return apiProvider.get().getOrderStatistics(request)
        .compose(createFetchFunction())
        .subscribe(value -> callbackOrderStats(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * A second call with the same id replaces the earlier Order.
   */
  public void cacheOrder(long orderId, Order order) {
    orderCache.put(orderId, order);
  }

  public Disposable fetchReturnOrderInfo(long saleOrderId, long returnOrderId,
      final ResultCallback resultCallback) {
    ReturnOrderInfoReq returnOrderInfoReq = new ReturnOrderInfoReq(saleOrderId, returnOrderId);
    return apiProvider.get().getReturnOrderInfo(returnOrderInfoReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackReturnInfo(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public PagedLoader getReturnProductPager() {
    return returnProductPager;
  }

  public void setInputView(EditText editText) {
    inputView = editText;
  }

  public Disposable addCustomExpress2(String expressName, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("customExpressName", expressName);
    return apiProvider.get().addCustomExpress(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  /**
   * A delivery id of 0 leaves it off the request. Example: deliveryOrderId 12 and deliveryTaskId 0
   * set only dvyOrderId.
   */
  public Disposable fetchReturnOrderTaskDetail(long saleOrderId, long returnOrderTaskId,
      long deliveryOrderId, long deliveryTaskId, final ResultCallback resultCallback) {
    ReturnOrderTaskReq returnOrderTaskReq = new ReturnOrderTaskReq(saleOrderId, returnOrderTaskId);
    if (deliveryOrderId != 0L) {
      returnOrderTaskReq.setDvyOrderId(deliveryOrderId);
    }
    if (deliveryTaskId != 0L) {
      returnOrderTaskReq.setDvyTaskId(deliveryTaskId);
    }
    return apiProvider.get().getReturnOrderTaskDetail(
            returnOrderTaskReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackOrderList(resultCallback, (ApiRespList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Stamps corpId onto the caller's entity before sending; updateDistribute2 does the same.
   */
  public Disposable addDistribute2(OrderExtendEntity orderExtendEntity,
      final ResultCallback resultCallback) {
    orderExtendEntity.corpId = corpInfoProvider.get().getCorpId();
    return apiProvider.get().addDistribute(orderExtendEntity)
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public Disposable fetchSaleOrderExpressDetail(long deliveryOrderId, String expressNo,
      long saleOrderId, String expressSimpleName, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("deliveryOrderId", deliveryOrderId);
    params.put("expressNo", expressNo);
    params.put("saleOrderId", saleOrderId);
    params.put("expressSimpleName", expressSimpleName);
    return apiProvider.get().getSaleOrderExpressDetail(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackExpressDetail(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Logs and sends the batch request as given; onBatchCartUpdated requires a non-null callback.
   */
  public Disposable startBatchUpdate2(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart startBatchUpdate %s",
        batchUpdateSaleProductListReq);
    return apiProvider.get().startBatchUpdate(batchUpdateSaleProductListReq)
        .compose(createFetchFunction())
        .subscribe(value -> onBatchCartUpdated(batchUpdateSaleProductListReq, resultCallback,
                (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Sets up its own threading: both calls are subscribed on scheduler and results are observed on
   * the main thread, without createFetchFunction. If the cart update fails, addOrder is not sent
   * and the error reaches the consumer.
   */
  public Disposable addOrderWithCart(final ShoppingCart shoppingCart, final boolean taxIncluded,
      final AddSaleOrderReq addSaleOrderReq, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "addOrder shoppingCart %s",
        JsonHelper.getInstance().toJson(shoppingCart));
    Logger.infoWithArgs("pfdev-OrderManager", "addOrder AddSaleOrderReq %s",
        JsonHelper.getInstance().toJson(addSaleOrderReq));
    // the cart is saved first, then the order is created from it
    return apiProvider.get().updateShoppingCart(shoppingCart)
        .subscribeOn(scheduler)
        .flatMap(buildAddOrderCall(addSaleOrderReq, taxIncluded))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> onOrderAdded(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * corpId comes from UserSession here rather than from corpInfoProvider as in the other
   * corp-stamped requests.
   */
  public Disposable fetchSaleOrderExpressList(ExpressListRequest expressListRequest,
      final ResultCallback resultCallback) {
    expressListRequest.corpId = UserSession.getInstance().getSessionExt().getCorpId();
    return apiProvider.get().getSaleOrderExpressList(
            expressListRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackList(resultCallback, (ApiRespList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Sends the order id and sysVersion together with the cartId of the loaded cart read through
   * getCart.
   */
  public Disposable startEditOrder(final Order order, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "startEditOrder %s",
        JsonHelper.getInstance().toJson(order));
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("cartId", getCart().cartId);
    params.put("version", order.sysVersion);
    return apiProvider.get().editOrder(
        (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onEditOrderStarted(order, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Runs on Schedulers.io rather than the inherited scheduler and skips createFetchFunction;
   * onOrderExpressAdded then serves the callback and posts the binding event.
   */
  public Disposable addOrderExpress2(AddOrderExpressReq addOrderExpressReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().addOrderExpress(addOrderExpressReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> onOrderExpressAdded(resultCallback, addOrderExpressReq,
                value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable fetchSalesmanRankUrl(SalesmanRankUrlReq salesmanRankUrlReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().getSalesmanRankExcelUrl(
            salesmanRankUrlReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackText(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Without a TaxConfig the register number is sent as an empty string, and taxIncluded goes out
   * as 1 or 0. The returned cart is only passed to the callback; the field is not updated here.
   */
  public Disposable updateCartTax(long cartId, boolean taxIncluded, double taxRate,
      final ResultCallback resultCallback) {
    String taxRegisterNumber;
    TaxConfig taxConfig = AppManager.getInstance().getSyncManager().getTaxConfig2();
    if (taxConfig != null) {
      taxRegisterNumber = taxConfig.getTaxRegisterNumber();
    } else {
      taxRegisterNumber = "";
    }
    CalculateTaxRequest calculateTaxRequest =
        new CalculateTaxRequest(corpInfoProvider.get().getCorpId(), cartId,
            taxIncluded ? 1 : 0, taxRegisterNumber, taxRate);
    return apiProvider.get().updateShoppingCartTax(calculateTaxRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackCart(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * A null storeId or storeName is left out of the map; the OrderFinanceReq object is nested as
   * the value of financeFlow.
   */
  public Disposable addOrderFinance2(Long storeId, String storeName, int version, long orderId,
      OrderFinanceReq orderFinanceReq, boolean forceStatus, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "addOrderFinance %s %s %s %s", orderId, version,
        orderFinanceReq.amount, orderFinanceReq.payTypeName);
    Map params = new HashMap();
    params.put("orderId", orderId);
    if (storeId != null) {
      params.put("storeId", storeId);
    }
    if (storeName != null) {
      params.put("storeName", storeName);
    }
    params.put("financeFlow", orderFinanceReq);
    params.put("version", version);
    params.put("forceStatus", forceStatus ? 1 : 0);
    // error codes handed to the error consumer as a list
    final List list = new ArrayList();
    list.add(Integer.valueOf(100005));
    return apiProvider.get().addOrderFinance(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderFinanceAdded(orderId, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback, list));
  }

  public Disposable fetchSendRecords(long saleOrderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("saleOrderId", saleOrderId);
    return apiProvider.get().getSendRecords(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackReversedRecords(resultCallback, (ApiRespList) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable updateDistribute2(OrderExtendEntity orderExtendEntity,
      final ResultCallback resultCallback) {
    orderExtendEntity.corpId = corpInfoProvider.get().getCorpId();
    return apiProvider.get().updateDistribute(orderExtendEntity)
        .compose(createFetchFunction()).subscribe(resultCallback::onResult,
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Always asks the server; cacheCart then keeps the result in both the field and DataManager.
   * onStart calls this with a null callback, which cacheCart allows.
   */
  public Disposable fetchShoppingCart(final ResultCallback resultCallback) {
    Map params = (Map) paramsProvider.get();
    params.put("source", 1);
    return apiProvider.get().getShoppingCart(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> cacheCart(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Same two-step chain as addOrderWithCart, ending in updateOrder and onOrderUpdated.
   */
  public Disposable updateOrderWithCart(final ShoppingCart shoppingCart,
      final boolean taxIncluded, final AddSaleOrderReq addSaleOrderReq,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateOrder shoppingCart %s",
        JsonHelper.getInstance().toJson(shoppingCart));
    Logger.infoWithArgs("pfdev-OrderManager", "updateOrder addSaleOrderReq %s",
        JsonHelper.getInstance().toJson(addSaleOrderReq));
    return apiProvider.get().updateShoppingCart(shoppingCart)
        .subscribeOn(scheduler)
        .flatMap(buildUpdateOrderCall(addSaleOrderReq, taxIncluded))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> onOrderUpdated(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  @Override
  public void onStart() {
    // Nothing is returned, so this fetch cannot be cancelled.
    fetchShoppingCart(null);
  }

  /**
   * Success posts CartProductUpdate(1, 0L) through onBatchOrderAdded, while batchAddCheck2 returns
   * its CommonResponse without any event.
   */
  public Disposable batchAddOrder(final BatchOrderReq batchOrderReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().batchAdd(batchOrderReq)
        .compose(createFetchFunction())
        .subscribe(value -> onBatchOrderAdded(batchOrderReq, resultCallback,
                value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Goes through SerializeUtils.copyObject instead of returning the field; callers such as
   * updateCartCustomer and updateCartSortOrder then edit the returned object before sending it.
   */
  public ShoppingCart getCart() {
    return (ShoppingCart) SerializeUtils.copyObject(cart);
  }

  /**
   * forceStatus is sent as 1 or 0; verifyOrderCustomer sends the same fields with it fixed at 1.
   */
  public Disposable updateOrderCustomer2(Order order, long customerId, boolean forceStatus,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("version", order.sysVersion);
    params.put("customerId", customerId);
    params.put("forceStatus", forceStatus ? 1 : 0);
    return apiProvider.get().updateOrderCustomer(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidOk(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  @Override
  public void onStop() {
    // Dropping the cart makes isReady false, so the next isReady call starts a new fetch.
    cart = null;
  }

  public Disposable batchAddCheck2(final BatchOrderReq batchOrderReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().batchAddCheck(batchOrderReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackCommon(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable updateOrderFollow2(Order order, Staff staff, boolean forceStatus,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("version", order.sysVersion);
    params.put("followId", staff.staffId);
    params.put("followName", staff.staffName);
    params.put("forceStatus", forceStatus ? 1 : 0);
    return apiProvider.get().updateOrderFollow(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidDefault(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  @Override
  public void onRefresh() {
    cart = null;
  }

  /**
   * Logs and sends the batch; success posts CartProductUpdate(2, 0L) before the callback.
   */
  public Disposable batchUpdateCart(BatchUpdateSaleProductListReq batchUpdateSaleProductListReq,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s",
        batchUpdateSaleProductListReq);
    return apiProvider.get().batchUpdateShoppingCartProduct(
            batchUpdateSaleProductListReq)
        .compose(createFetchFunction())
        .subscribe(value -> onBatchProductsUpdated(batchUpdateSaleProductListReq,
                resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public PagedLoader getCartProductPager() {
    return cartProductPager;
  }

  /**
   * status travels in the ReturnOrderUpdateReq constructor together with both order ids.
   */
  public Disposable returnOrderCancel(long returnOrderId, long saleOrderId, int status,
      final ResultCallback resultCallback) {
    ReturnOrderUpdateReq returnOrderUpdateReq = new ReturnOrderUpdateReq(returnOrderId, saleOrderId,
        status);
    return apiProvider.get().returnOrderCanceled(returnOrderUpdateReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackBooleanOk(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Needs a loaded cart; the index arrives as an Integer, and errors go to a consumer built with
   * false.
   */
  public Disposable fetchCartProductIndex(long saleProductId,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("cartId", cart.cartId);
    params.put("saleProductId", Long.valueOf(saleProductId));
    return apiProvider.get().getShoppingCartProductIndex(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackInteger(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback, false));
  }

  /**
   * callbackVoidQuiet does not check for null, so a callback is required.
   */
  public Disposable updateOrderRemark(long orderId, String remark, String remarkImage,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("remark", remark);
    params.put("remarkImage", remarkImage);
    return apiProvider.get().updateOrderRemark(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidQuiet(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable cashAddLock2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("fromPos", Boolean.TRUE);
    return apiProvider.get().cashAddLock(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public ShoppingCartRead getCartRead() {
    return cartRead;
  }

  public Disposable updateStatisticsStatus(Order order, int status,
      ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("sysVersion", order.sysVersion);
    params.put("logisticsStatus", status);
    return apiProvider.get().updateOrderStatisticsStatus((
            KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public Disposable cashRemoveLock2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("fromPos", Boolean.TRUE);
    return apiProvider.get().cashRemoveLock((
            KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public boolean isLocked() {
    return locked;
  }

  /**
   * Copies six customer fields onto the cart from getCart, with defaultPriceTpye going into
   * customerDefaultPriceIndex, then sends the whole cart. The field changes only in
   * onCartCustomerUpdated after success.
   */
  public Disposable updateCartCustomer(final Customer.CustomerInfo customerInfo,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart customer %s %s",
        customerInfo.customerId, customerInfo.customerName);
    ShoppingCart shoppingCart = getCart();
    shoppingCart.customerId = customerInfo.customerId;
    shoppingCart.customerName = customerInfo.customerName;
    shoppingCart.customerCompany = customerInfo.companyName;
    shoppingCart.customerDefaultPriceIndex = customerInfo.defaultPriceTpye;
    shoppingCart.customerStatus = customerInfo.customerStatus;
    shoppingCart.customerAvatar = customerInfo.customerAvatar;
    return apiProvider.get().updateShoppingCart(shoppingCart)
        .compose(createFetchFunction())
        .subscribe(value -> onCartCustomerUpdated(customerInfo, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * The type key is fixed at 1; each name, id and the address text are sent as given, and the raw
   * ApiVoidResp comes back.
   */
  public Disposable changeOrderAddress2(long orderId, long addressId, String addressPhoneCountry,
      String countryName, String provinceName, String cityName, String districtName,
      String contractName, String contractPhone, long countryId, long provinceId, long cityId,
      long districtId, String customerAddress, long sysVersion,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("customerAddress", customerAddress);
    params.put("addressId", addressId);
    params.put("addressPhoneCountry", addressPhoneCountry);
    params.put("countryName", countryName);
    params.put("provinceName", provinceName);
    params.put("cityName", cityName);
    params.put("districtName", districtName);
    params.put("contractName", contractName);
    params.put("contractPhone", contractPhone);
    params.put("type", 1);
    params.put("orderId", orderId);
    params.put("cityId", cityId);
    params.put("countryId", countryId);
    params.put("districtId", districtId);
    params.put("provinceId", provinceId);
    params.put("sysVersion", sysVersion);
    return apiProvider.get().changeOrderAddress(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidRaw(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * True only when the loaded cart has a non-zero orderId that is not a draft. Example: orderId 0
   * gives false; orderId 9 with isDraft() true gives false; orderId 9 and not a draft gives true.
   * Needs a loaded cart.
   */
  public boolean hasSavedOrder() {
    return (cart.orderId == 0L || cart.isDraft()) ? false : true;
  }

  public Disposable updateCart(ShoppingCart shoppingCart, final ResultCallback resultCallback) {
    return apiProvider.get().updateShoppingCart(shoppingCart)
        .compose(createFetchFunction())
        .subscribe(value -> onCartSaved(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable chargeBackOrder2(long orderId, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "chargeBackOrder %s", orderId);
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("cartId", getCart().cartId);
    return apiProvider.get().chargeBackOrder(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderCharged(orderId, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * fromPos is the result of DeviceProperties.DeviceChecks.isAposA8() rather than a fixed TRUE;
   * the cart id comes from getCart.
   */
  public Disposable checkLock2(long orderId, int version, int operationType,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("cartId", getCart().cartId);
    params.put("version", version);
    params.put("operationType", operationType);
    params.put("fromPos", DeviceProperties.DeviceChecks.isAposA8());
    return apiProvider.get().checkLock(KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackValidate(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  @Override
  public boolean isReady() {
    // Returns the state before any fetch: a null cart gives false and starts
    // fetchShoppingCart(null), whose result lands later; every call made while that fetch is
    // pending starts another one.
    boolean ready = this.cart != null;
    if (!ready) {
      onStart();
    }
    return ready;
  }

  public Disposable clearDebtSaleOrder2(ClearDebtOrderRequest clearDebtOrderRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().clearDebtSaleOrder(clearDebtOrderRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackEmptyVoid(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable updateCartProduct(final ProductExtend productExtend,
      final ResultCallback resultCallback) {
    // The log line reads product and saleProduct, so both must be non-null; tax, cart id and
    // warehouse name are then set on productExtend2, the object that is sent.
    final ProductExtend productExtend2 = (ProductExtend) SerializeUtils.copyObject(productExtend);
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart product %s %s %s %s",
        cart.cartId, productExtend.product.productName, productExtend2.saleProduct.productId,
        productExtend2.saleProduct.getLog());
    // Tax is filled in only when tax is enabled and the line has no rate yet (taxRateId 0); a null
    // resolved rate leaves the line unchanged.
    if (AppManager.getInstance().getSyncManager().isTaxEnabled()
        && productExtend2.saleProduct.taxRateId == 0L) {
      TaxRate taxRate = TaxRateHelper.INSTANCE.resolveTaxRate(productExtend2, true);
      if (taxRate != null && productExtend2.saleProduct != null) {
        productExtend2.saleProduct.taxRateId = taxRate.getTaxRateId();
        productExtend2.saleProduct.taxRate = taxRate.getTaxRate();
        productExtend2.saleProduct.taxName = taxRate.getTaxName();
      }
    }
    // product is cleared on the object that is sent; onProductUpdated reads only sameProductStatus
    // from the caller's productExtend.
    productExtend2.product = null;
    if (productExtend2.saleProduct != null) {
      productExtend2.saleProduct.cartId = cart.cartId;
      // fill in the missing name of the locked stock warehouse
      if (productExtend2.saleProduct.lockStockWarehouseId != 0L
          && TextUtils.isEmpty(productExtend2.saleProduct.lockStockWarehouseName)) {
        List<Warehouse> warehouses =
            AppManager.getInstance().getSyncManager().getWarehouseList2(true);
        // The first warehouse with a matching id supplies the name; if none matches or the list is
        // null or empty, the name stays empty.
        if (warehouses != null && !warehouses.isEmpty()) {
          Iterator<Warehouse> it = warehouses.iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            Warehouse warehouse = it.next();
            if (warehouse.warehouseId == productExtend2.saleProduct.lockStockWarehouseId) {
              productExtend2.saleProduct.lockStockWarehouseName = warehouse.warehouseName;
              break;
            }
          }
        }
      }
    }
    return apiProvider.get().updateShoppingCartProduct(productExtend2)
        .compose(createFetchFunction())
        .subscribe(value -> onProductUpdated(productExtend2, resultCallback, productExtend,
                (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable clearOrderLock2(ClearDebtOrderRequest clearDebtOrderRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().clearOrderLock(clearDebtOrderRequest)
        .compose(createFetchFunction())
        .subscribe(value -> callbackTotalDebt(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable updateCartSortOrder(UpdateShoppingCartProductCustomSortReq req,
      final ResultCallback resultCallback) {
    // Example: a cart with sortKey "" and direction 1 sends preSortKey createTime and
    // preSortDirection 1, switches to customSortNum with direction 0, saves the cart, then sends
    // the sort request. A cart already on customSortNum skips the save. sortKey must be non-null
    // because equals is called on it.
    ShoppingCart shoppingCart = getCart();
    req.cartId = shoppingCart.cartId;
    req.corpId = corpInfoProvider.get().getCorpId();
    // switch the cart to custom sorting first, remembering the previous sort
    if (!shoppingCart.sortKey.equals("customSortNum")) {
      if (TextUtils.isEmpty(shoppingCart.sortKey)) {
        req.preSortKey = "createTime";
      } else {
        req.preSortKey = shoppingCart.sortKey;
      }
      req.preSortDirection = shoppingCart.sortDirection;
      shoppingCart.sortKey = "customSortNum";
      shoppingCart.sortDirection = 0;

      return apiProvider.get().updateShoppingCart(shoppingCart)
          .subscribeOn(scheduler)
          .flatMap(value -> updateCartSort(req, (ApiResp) value))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(value -> callbackVoidAll(resultCallback, (ApiVoidResp) value),
              new SimpleErrorConsumer(resultCallback));
    }
    // Already sorted by customSortNum: only the sort request is sent, with createFetchFunction
    // handling threading.
    return apiProvider.get().updateShoppingCartProductCustomSort(req)
        .compose(createFetchFunction())
        .subscribe(value -> callbackVoidDone(resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable clearOrderUnlock(ClearDebtOrderRequest clearDebtOrderRequest,
      final ResultCallback resultCallback) {
    return apiProvider.get().clearOrderUnLock(clearDebtOrderRequest)
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  /**
   * A null result from getCart sends cartId 0 instead of failing; validateWholeCartForWarehouse
   * does the same.
   */
  public Disposable validateWholeCart2(int checkType, final ResultCallback resultCallback) {
    Map params = new HashMap();
    ShoppingCart cart = getCart();
    params.put("cartId", cart != null ? cart.cartId : 0L);
    params.put("checkType", checkType);
    return apiProvider.get().validateWholeCart(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackShoppingCartValidate(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Tells the cart screens to reload the cart (a remark or picture of a cart line changed).
   */
  public void notifyCartChanged() {
    // Same event the batch update handlers post: type 2 with no sale product id.
    postEvent(new CartProductUpdate(2, 0L));
  }

  public void clearShoppingCartPriceCache() {
    // Blanks three ValueCache entries with the third argument false. Called by the add, update,
    // reset, edit, charge-back, copy and customer-change handlers; onCartSaved, cacheCart and
    // updateCartSort keep the entries.
    ValueCache.getInstance().put("shoppingCartPriceIndex", "", false);
    ValueCache.getInstance().put("shoppingCartPriceTagId", "", false);
    ValueCache.getInstance().put("shoppingCartPriceTagRatio", "", false);
  }

  public Disposable validateWholeCartForWarehouse(int checkType, final long warehouseId,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    ShoppingCart cart = getCart();
    params.put("checkType", checkType);
    params.put("warehouseId", warehouseId);
    params.put("cartId", cart != null ? cart.cartId : 0L);
    return apiProvider.get().validateWholeCartForBatchWarehouse(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackValidateCart(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * A null store or warehouse leaves its id and name out of the request.
   */
  public Disposable confirmCloudOrder2(final long orderId, int version, Store store,
      Warehouse warehouse, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "confirmCloudOrder %s %s", orderId, version);
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("version", version);
    if (store != null) {
      params.put("storeId", store.storeId);
      params.put("storeName", store.storeName);
    }
    if (warehouse != null) {
      params.put("warehouseId", warehouse.warehouseId);
      params.put("warehouseName", warehouse.warehouseName);
    }
    return apiProvider.get().confirmCloudOrder(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onCloudOrderConfirmed(orderId, resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * -1 leaves warehouseId out; 0 or any other value is sent. checkType is a long here, while the
   * cart variants take an int.
   */
  public Disposable validateOrderWarehouse(long orderId, long warehouseId, long checkType,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    if (warehouseId != -1L) {
      params.put("warehouseId", warehouseId);
    }
    params.put("checkType", checkType);
    return apiProvider.get().validateWholeOrderBatchWarehouse(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackCartCheck(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * corpId comes from the order itself rather than from corpInfoProvider.
   */
  public Disposable confirmDraft(Order order, final ResultCallback resultCallback) {
    Logger.info("pfdev-OrderManager", "confirmDraft");
    Map params = new HashMap();
    params.put("corpId", order.corpId);
    params.put("orderId", order.orderId);
    params.put("sysVersion", order.sysVersion);
    return apiProvider.get().confirmDraftOrder(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackConfirmResult(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable verifyOrderCustomer(Order order, long customerId,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("version", order.sysVersion);
    params.put("customerId", customerId);
    params.put("forceStatus", 1);
    return apiProvider.get().verifyUpdateOrderCustomer(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> notifyValidateResult(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * ReturnOrderUpdateReq is built here from orderId, followStaffId and copyModel, with the Boolean
   * payload passed to a non-null callback only.
   */
  public Disposable returnOrderConfirm2(long orderId, long followStaffId, int copyModel,
      final ResultCallback resultCallback) {
    ReturnOrderUpdateReq returnOrderUpdateReq = new ReturnOrderUpdateReq(orderId, followStaffId,
        copyModel);
    return apiProvider.get().returnOrderConfirm(returnOrderUpdateReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackBooleanList(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Same fields as updateOrderFollow2 with forceStatus fixed at 1, answered with a ValidateResult.
   */
  public Disposable verifyOrderFollow(Order order, Staff staff,
      final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", order.orderId);
    params.put("version", order.sysVersion);
    params.put("followId", staff.staffId);
    params.put("followName", staff.staffName);
    params.put("forceStatus", 1);
    return apiProvider.get().verifyUpdateOrderFollow(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> callbackValidateResult(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Sends the cartId of the loaded cart so the server can fill it from the copied order.
   */
  public Disposable copyOrder2(final long orderId, final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "copyOrder %s", Long.valueOf(orderId));
    Map params = new HashMap();
    params.put("orderId", Long.valueOf(orderId));
    params.put("cartId", getCart().cartId);
    return apiProvider.get().copyOrder(KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderCopied(orderId, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * The payload reaches the callback as an Integer; the callback must be non-null.
   */
  public Disposable createPurchaseOrder2(long orderId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("orderId", orderId);
    return apiProvider.get().createPurchaseOrder(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> callbackIntegerResult(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable returnOrderCreate2(ReturnOrderReq returnOrderReq,
      final ResultCallback resultCallback) {
    return apiProvider.get().returnOrderCreate(returnOrderReq)
        .compose(createFetchFunction())
        .subscribe(value -> callbackCreateResp(resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable deleteCustomExpress2(long expressId, final ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("expressId", expressId);
    return apiProvider.get().deleteCustomExpress(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  public Disposable deleteDistribute2(long extendId, long orderId,
      ResultCallback resultCallback) {
    Map params = new HashMap();
    params.put("extendId", extendId);
    params.put("orderId", orderId);
    return apiProvider.get().deleteDistribute(
            KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(resultCallback::onResult, new SimpleErrorConsumer(resultCallback));
  }

  /**
   * ignoredErrors is passed through as the error consumer's list, as addOrderFinance2 does with
   * its fixed one; onDraftDeleted posts OrderEvent(3) and requires a non-null callback.
   */
  public Disposable deleteDraft2(List ignoredErrors, final long orderId, int version,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "deleteDraft %s %s", orderId, version);
    Map params = new HashMap();
    params.put("orderId", orderId);
    params.put("version", version);
    return apiProvider.get().deleteDraft(KpOperatorApiManager.create(params))
        .compose(createFetchFunction())
        .subscribe(value -> onDraftDeleted(orderId, resultCallback, value),
            new SimpleErrorConsumer(resultCallback, ignoredErrors));
  }

  public Disposable deleteOrderExpress2(long expressId, final long orderId,
      final ResultCallback resultCallback) {
    // Only expressId is sent; orderId is kept for the binding event posted by onOrderDeleted.
    Map params = new HashMap();
    params.put("expressId", expressId);
    return apiProvider.get().deleteOrderExpress(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onOrderDeleted(orderId, resultCallback, value),
            new SimpleErrorConsumer(resultCallback));
  }

  public Disposable deleteCartProduct(final long saleProductId,
      final ResultCallback resultCallback) {
    Logger.infoWithArgs("pfdev-OrderManager", "updateShoppingCart delete %s", saleProductId);
    // Sends a one-element saleProductIds list with the loaded cart's id; a missing cart throws
    // NullPointerException.
    Map params = new HashMap();
    params.put("cartId", cart.cartId);
    params.put("saleProductIds", Arrays.asList(new Long[]{saleProductId}));
    return apiProvider.get().deleteShoppingCartProduct(
            (KpOperatorApiManager.create(params)))
        .compose(createFetchFunction())
        .subscribe(value -> onCartItemDeleted(saleProductId, resultCallback, (ApiResp) value),
            new SimpleErrorConsumer(resultCallback));
  }

  /**
   * Returns the shared pager whose pages carry image lists built from productImage.
   */
  public PagedLoader getCloudOrderPager() {
    return cloudOrderPager;
  }

  public PagedLoader getDebtPager() {
    return debtPager;
  }

}
