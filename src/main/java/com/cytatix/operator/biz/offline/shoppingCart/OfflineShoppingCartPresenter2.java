/*
 * Presenter for the offline shopping cart screen: it turns view actions into calls on
 * OfflineManager2 and pushes the results back to OfflineShoppingCartView. The chosen price type or
 * customer tag is kept in ValueCache under three string keys. applyPriceType writes those keys,
 * and getPriceTypes reads them back to mark which option is selected. The presenter registers on
 * the default EventBus when built and unregisters in onDestroy; both cart events it subscribes to
 * reload the cart through setAutoUpdate. Each asynchronous call hands its returned handle to
 * addDisposable from BasePresenter.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.model.Selectable;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineShoppingCartPresenter2 extends BasePresenter implements OfflineShoppingCartPresenter {
    /**
     * The three managers are set by OfflineShoppingCartPresenter2_MembersInjector after
     * construction, so they are still null while the constructor runs.
     */
    @Inject
    OfflineManager2 offlineManager;
    @Inject
    OfflineProductManager productManager;
    @Inject
    OfflineCorpManager corpManager;

    @Inject
    OfflineShoppingCartPresenter2() {
        // Registration here pairs with the unregister in onDestroy; until then both @Subscribe
        // methods can fire on this object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void applyPriceType(int priceIndex, double ratio, long priceTagId) {
        String cacheKey = "shoppingCartPriceIndex";
        ValueCache.getInstance().put(cacheKey, priceIndex + "", false);

        cacheKey = "shoppingCartPriceTagId";
        // A tag id of 0 is written as an empty string, which getPriceTypes reads as no customer
        // tag chosen; priceTagId 15 is stored as "15".
        String strId = priceTagId != 0 ? priceTagId + "" : "";
        ValueCache.getInstance().put(cacheKey, strId, false);

        cacheKey = "shoppingCartPriceTagRatio";
        // The ratio is stored as its double text, so 0.85 becomes "0.85".
        ValueCache.getInstance().put(cacheKey, ratio + "", false);

        // Posts the same event type that this presenter's onShoppingCartUpdate subscribes to and
        // answers by reloading the cart with autoUpdate true.
        OfflineManager2.OfflineCartUpdateEvent eventData = new OfflineManager2.OfflineCartUpdateEvent();
        ThreadManager.getInstance().postEvent(eventData);

        ToastUtils.showShortRes(R.string.update_shopping_cart_price_index_succeed);
    }

    @Override
    public void deleteProduct(OfflineProductExtend offlineProductExtend) {
        ResultCallback callback = new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            public void handleCart(OfflineShoppingCart cart) {
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        addDisposable(offlineManager.deleteProduct(offlineProductExtend, callback));
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        // Loads the cart once. autoUpdate only decides whether showCustomer runs after showCart,
        // and the lambda captures that value, so a later call with another value does not change a
        // load already pending.
        ResultCallback callback = new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            public void handleCart(OfflineShoppingCart cart) {
                ((OfflineShoppingCartView) view).showCart(cart);
                if (autoUpdate)
                    ((OfflineShoppingCartView) view).showCustomer(cart);
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        addDisposable(offlineManager.getShoppingCart(callback));
    }

    @Override
    public void checkout() {
        ResultCallback callback = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handleResp(result);
            }

            // The checkout screen opens only from a successful result; an error leaves the view as
            // it is.
            public void handleResp(VoidResp resp) {
                ((OfflineShoppingCartView) view).goToCheckout();
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        addDisposable(offlineManager.checkout(callback));
    }

    @Override
    public void cancelOrder() {
        ResultCallback callback = new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            public void handleCart(OfflineShoppingCart cart) {
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        addDisposable(offlineManager.cancelOrder(callback));
    }

    @Override
    public List getPriceTypes(int storeV, long storeT) {
        List types = new ArrayList();
        List<ProductSetting.PriceType> priceTypes = StoreDataUtils.getProductSetting().priceTypeAuthorityList();

        // A cached price index overrides the storeV argument; NumberUtils.parseInt turns "2" into
        // 2.
        String priceIndexStoreStr = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(priceIndexStoreStr))
            storeV = NumberUtils.parseInt(priceIndexStoreStr);

        // storeT is taken from the cached tag id when there is one. If only an index is cached,
        // storeT is forced to 0, so the cached price type wins over any tag the caller passed in.
        String storeIdStr = ValueCache.getInstance().getCached("shoppingCartPriceTagId", false);
        if (!TextUtils.isEmpty(storeIdStr))
            storeT = NumberUtils.parseLong(storeIdStr);
        else if (!TextUtils.isEmpty(priceIndexStoreStr))
            storeT = 0;

        // selected turns true once any entry matches and is never reset to false.
        boolean selected = false;
        for (int i = 0, len = priceTypes.size(); i < len; i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            // Only enabled price types enter the list. With no tag (storeT 0), a type is selected
            // when its index equals storeV; with a tag, every type is cleared. For example, storeV
            // 2 with storeT 0 selects only the enabled type whose index is 2.
            if (priceType.priceTypeStatus) {
                if (storeT == 0) {
                    if (selected || priceType.index == storeV)
                        selected = true;
                    priceType.setSelected(priceType.index == storeV);
                } else {
                    priceType.setSelected(false);
                }
                types.add(priceType);
            }
        }

        // Customer tags are appended only when the bit with value 8 is set in customerFlag and the
        // tag list is non-empty. A tag is marked only if no price type already was: storeT 15
        // selects the first tag whose tagId is 15. setSelected changes the objects returned by the
        // managers, not copies made here.
        if ((corpManager.getCorporationSetting().customerFlag & 8L) != 0) {
            List<CustomerTag> tags = corpManager.getCustomerTags();
            if (tags != null && !tags.isEmpty()) {
                if (!selected) {
                    for (int i = 0, len = tags.size(); i < len; i++) {
                        CustomerTag tag = tags.get(i);
                        if (storeT == tag.tagId) {
                            selected = true;
                            tag.setSelected(true);
                            break;
                        }
                    }
                }
                types.addAll(tags);
            }
        }

        // When nothing matched, the first entry is selected. That is a price type when any is
        // enabled, otherwise the first tag.
        if (!selected) {
            ((Selectable) types.get(0)).setSelected(true);
        }

        return types;
    }

    @Override
    public void searchProduct(String keyword) {
        // The product lookup returns its list directly, so the selector is shown in the same call,
        // together with the keyword that produced it.
        List result = productManager.getProductsByKey(keyword);
        ((OfflineShoppingCartView) view).showProductSelector(result, keyword);
    }

    @Override
    public void addProduct(OfflineProductExtend extend, int position) {
        ResultCallback callback = new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            public void handleCart(OfflineShoppingCart cart) {
            }

            @Override
            public void onError(Throwable t) {
                ((OfflineShoppingCartView) view).refreshItem(position);
            }
        };
        addDisposable(offlineManager.saveCartProduct(extend, callback));
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the EventBus registration made in the constructor is
        // removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An update event also redraws the customer section; a refresh event (below) redraws only the
     * cart.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartUpdateEvent event) {
        setAutoUpdate(true);
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartRefreshEvent event) {
        setAutoUpdate(false);
    }
}
