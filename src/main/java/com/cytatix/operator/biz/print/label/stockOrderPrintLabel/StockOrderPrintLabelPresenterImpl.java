/*
 * Drives the stock-order label screen. loadCart pages the cart items flagged for label printing
 * into the view. printLabels validates the request, then sends the items either to cloud printing
 * or to label generation. Every request shows a loading dialog that each callback dismisses, and
 * the view field is cast to StockOrderPrintLabelView at each use. The paging view option is
 * registered once and removed in onDestroy.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StockOrderPrintLabelPresenterImpl extends BasePresenter implements StockOrderPrintLabelPresenter {

  @Inject StockManager cartManager;
  @Inject ReceiptManager printManager;

  /**
   * Built on the first loadCart and reused; its sort fields are refreshed from the cart before
   * each reload.
   */
  private StockShoppingCartPageRequest cartRequest;
  private PageViewOption cartCall;
  /**
   * cartService and cartCall are set together in the first loadCart, so onDestroy's check on
   * cartCall also covers this field.
   */
  private PagedLoader cartService;

  @Inject
  StockOrderPrintLabelPresenterImpl() {
  }


  /**
   * Sends items to batchCloudLabelPrint2; success dismisses the dialog and reports onPrintSuccess,
   * while an error only dismisses it.
   */
  private void submitPrintTask(List items) {
    ((StockOrderPrintLabelView) view).showLoadingDialog("");
    addDisposable(printManager.batchCloudLabelPrint2(items, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onResult(ApiVoidResp data) {
        ((StockOrderPrintLabelView) view).dismissDialog();
        ((StockOrderPrintLabelView) view).onPrintSuccess();
      }

      @Override
      public void onError(Throwable t) {
        ((StockOrderPrintLabelView) view).dismissDialog();
      }
    }));
  }

  /**
   * Sends items to batchLabelGenerate2 and passes the returned list to showPrintedItems; errors
   * just close the dialog.
   */
  private void submitBatchPrintTask(List items) {
    ((StockOrderPrintLabelView) view).showLoadingDialog("");
    addDisposable(printManager.batchLabelGenerate2(items, new ResultCallback<List>() {
      @Override
      public void onResult(List data) {
        ((StockOrderPrintLabelView) view).dismissDialog();
        ((StockOrderPrintLabelView) view).showPrintedItems(data);
      }

      @Override
      public void onError(Throwable t) {
        ((StockOrderPrintLabelView) view).dismissDialog();
      }
    }));
  }

  @Override
  public void loadCart() {
    ((StockOrderPrintLabelView) view).showLoadingDialog(R.string.loading);

    // Setup runs once; later calls go straight to the reload, reusing the registered view option
    // and its callback.
    if (cartService == null) {
      cartService = cartManager.getCartProductPager();
      cartRequest = new StockShoppingCartPageRequest();
      cartRequest.viewAll = true;
      cartRequest.labelPrinting = true;
      cartCall = cartService.addViewOption(cartRequest, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption data) {
          ((StockOrderPrintLabelView) view).dismissDialog();
          ((StockOrderPrintLabelView) view).showCartItems(data.items);
        }

        @Override
        public void onError(Throwable t) {
          ((StockOrderPrintLabelView) view).dismissDialog();
        }
      });
    }

    // Copies the cart's current sort into the request so each reload follows the cart's ordering.
    StockShoppingCart shoppingCart = cartManager.getCartCopy();
    cartRequest.sortKey = shoppingCart.sortKey;
    cartRequest.sortDirection = shoppingCart.sortDirection;

    addDisposable(cartService.reloadFirstPage(cartCall));
  }

  @Override
  public void printLabels(List items, int type) {
    // type acts as a count, so 0 means nothing was chosen; a true result from either configuration
    // check also stops the call with nothing printed.
    if (type == 0) {
      ToastUtils.showShort(((StockOrderPrintLabelView) view).getContext().getString(R.string.plz_select_print_count));
      return;
    } else if (PrintJobCache.getInstance().checkPrinterConfigured(((StockOrderPrintLabelView) view).getContext())) {
      return;
    } else if (PrintJobCache.getInstance().checkTemplateConfigured(((StockOrderPrintLabelView) view).getContext())) {
      return;
    }

    int maxPrinterCount = PrintJobCache.getInstance().getBatchSize();
    // Example: with a batch size of 20, type 25 shows the limit hint formatted with 20 and prints
    // nothing.
    if (type > maxPrinterCount) {
      String tips = String.format(((StockOrderPrintLabelView) view).getContext().getString(R.string.batch_label_print_max_hint), maxPrinterCount);
      ToastUtils.showShort(tips);
      return;
    }

    // Setting type 0 prints through the cloud; any other value generates labels and shows them.
    if(printManager.getLabelPrintSettingType()== 0){
      submitPrintTask(items);
    }else{
      submitBatchPrintTask(items);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (cartCall != null) {
      cartService.removeViewOption(cartCall);
    }
    EventBus.getDefault().unregister(this);
  }
}
