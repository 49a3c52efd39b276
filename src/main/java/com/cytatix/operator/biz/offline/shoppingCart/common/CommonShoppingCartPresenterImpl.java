/*
 * Presenter behind the common cart product list. It loads products from OfflineManager2 for a
 * search text and category, builds the sort menu entries, and maps the chosen entry to a sort key
 * and direction on the manager. The last search text and category are kept, so either cart event
 * received through the default EventBus repeats the same load; an update event also asks the view
 * to rebuild its filter. Registration happens in the constructor and is removed in onDestroy.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import app.base.ResultCallback;
import app.core.OperatorConfig;
import app.model.SortableItem;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommonShoppingCartPresenterImpl extends BasePresenter implements
    CommonShoppingCartPresenter {

  @Inject OfflineManager2 offlineManager;

  /**
   * These hold the last arguments passed to loadProducts, which the event handlers replay; both
   * start as null.
   */
  private String keyword;
  private Category category;

  @Inject
  CommonShoppingCartPresenterImpl() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void applySort(ListSelectBean bean) {
    if (bean != null) {
      String sortKey = bean.getSortKey();
      // sortType 1 maps to direction 0 and every other value maps to 1. getFilterItems applies the
      // reverse mapping, so the two agree for sortType 1 and 2.
      int sortDirection = bean.getSortType() == 1 ? 0 : 1;
      offlineManager.updateSort(sortKey, sortDirection);
    }
  }

  @Override
  public void loadProducts(String searchText, Category category) {
    this.keyword = searchText;
    this.category = category;
    ResultCallback callback = new ResultCallback<List<OfflineProductExtend>>() {
      @Override
      public void onResult(List<OfflineProductExtend> result) {
        handleProducts(result);
      }

      public void handleProducts(List<OfflineProductExtend> products) {
          ((CommonShoppingCartView) view).showProducts(products);
      }

      @Override
      public void onError(Throwable t) {
      }
    };
    // A null category is sent as category id 0.
    addDisposable(offlineManager.loadProducts(searchText, category != null ? category.categoryId : 0, callback));
  }

  @Override
  public List getFilterItems() {
    List<SortableItem> items = new ArrayList<>();

    // The time entry has an empty sort key and is the fallback selection when the cart's stored
    // key matches no entry.
    ListSelectBean itemTime = new ListSelectBean(KpApp.getAppResources()
        .getString(R.string.select_product_time), "", false);
    itemTime.setSort(true);
    items.add(itemTime);

    ListSelectBean itemQty = new ListSelectBean(KpApp.getAppResources()
        .getString(R.string.order_product_qty), "totalQty", false);
    itemQty.setSort(true);
    items.add(itemQty);

    // The auxiliary quantity entry is offered only when StoreDataUtils reports an auxiliary unit.
    if (StoreDataUtils.hasAuxiliaryUnit(null)) {
      ListSelectBean itemAuxQty = new ListSelectBean(KpApp.getAppResources()
          .getString(R.string.order_product_aux_qty), "totalAuxQty", false);
      itemAuxQty.setSort(true);
      items.add(itemAuxQty);
    }

    ListSelectBean itemOrderPrice = new ListSelectBean(KpApp.getAppResources()
        .getString(R.string.order_price), "selectPrice", false);
    itemOrderPrice.setSort(true);
    items.add(itemOrderPrice);

    ListSelectBean itemPriceDiscount = new ListSelectBean(KpApp.getAppResources()
        .getString(R.string.order_price_discount), "discountRatio", false);
    itemPriceDiscount.setSort(true);
    items.add(itemPriceDiscount);

    // From here on, entries get no setSort(true), so selecting one of them sets no sortType below.
    ListSelectBean itemName = new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false);
    items.add(itemName);

    for (ProductSetting.Attr attr : StoreDataUtils.getProductSetting().attrList) {
      if (attr.attrStatus) {
        String title = attr.attrKeyValue;
        // Enabled attributes use their own label, except productNo, which takes the product number
        // string resource.
        if (attr.attrKey.equals("productNo")) {
          title = OperatorConfig.getInstance().getResources().getString(R.string.product_number);
        }
        ListSelectBean item = new ListSelectBean(title, attr.attrKey, false);
        items.add(item);
      }
    }

    OfflineShoppingCart shoppingCart = offlineManager.getShoppingCart();
    for (SortableItem i : items) {
      ListSelectBean item = (ListSelectBean) i;
      // The first entry whose key equals the cart's stored sortKey is marked and returned at once.
      // For example, a stored key of totalQty with direction 1 selects the quantity entry with
      // sortType 2.
      if (item.getSortKey().equals(shoppingCart.offlineSaleEntity.sortKey)) {
        item.setSelected(true);
        if (item.getSort()) {
          item.setSortType(shoppingCart.offlineSaleEntity.sortDirection == 1 ? 2 : 1);
        }
        return items;
      }
    }
    // When nothing matches, including when the stored key is null, the first entry is selected
    // with sortType 1.
    ListSelectBean item = (ListSelectBean) items.get(0);
    item.setSortType(1);
    item.setSelected(true);
    return items;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Reloads with the remembered search text and category, then asks the view to rebuild the
   * filter; the refresh handler below only reloads.
   */
  @Subscribe
  public void onShoppingCartUpdate(OfflineManager2.OfflineCartUpdateEvent event) {
    loadProducts(keyword, category);
    ((CommonShoppingCartView) view).refreshFilter();
  }

  @Subscribe
  public void onShoppingCartUpdate(OfflineManager2.OfflineCartRefreshEvent event) {
    loadProducts(keyword, category);
  }

}
