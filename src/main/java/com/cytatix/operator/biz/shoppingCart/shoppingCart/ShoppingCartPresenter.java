/*
 * Presenter for the main shopping cart screen. bindView attaches a MainShoppingCartFragment, shows
 * the current cart and subscribes to EventBus, and onDestroy unsubscribes. Each user action (edit
 * or delete a line, clear the cart, change customer, validate for checkout, scan a barcode, search
 * by photo, show a code image) starts an asynchronous call on a manager reached through
 * AppManager. Its handle goes to addDisposable, and results come back by casting view to
 * MainShoppingCartFragment. Bus events redraw or refetch the cart, and posting a CartSnapshot with
 * a null cart is the shared way to force a refetch.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartPresenter extends BasePresenter {

    /**
     * Gives access to the order, sync and product managers that every remote call in this class
     * goes through.
     */
    @Inject
    AppManager dataManager;
    @Inject
    BasicDataManager settingManager;
    public int currentIndex;
    /**
     * Used only by searchProductByImage, which reads the cart id and customer id from getCartRead.
     */
    @Inject
    OrderManager cartStateManager;

    private PageViewOption subscription;
    private PagedLoader disposables;

    @Inject
    public ShoppingCartPresenter() {
    }

    /**
     * Caches the three price values in ValueCache as strings, copies them onto the cart from
     * getCart, then has the view redraw prices.
     */
    public void applyPriceSetting(int defaultPriceIndex, double customerTagPriceRatio, long customerTagId) {
        ShoppingCart cart = dataManager.getOrderManager().getCart();

        ValueCache.getInstance().put("shoppingCartPriceIndex", "" + defaultPriceIndex, false);
        // A tag id of 0 is cached as an empty string instead of "0"; for example, id 37 is cached
        // as "37".
        ValueCache.getInstance().put("shoppingCartPriceTagId", customerTagId != 0 ? customerTagId + "" : "", false);
        ValueCache.getInstance().put("shoppingCartPriceTagRatio", customerTagPriceRatio + "", false);

        cart.customerDefaultPriceIndex = defaultPriceIndex;
        cart.customerTagId = customerTagId;
        cart.customerTagPriceRatio = customerTagPriceRatio;

        ((MainShoppingCartFragment) view).onPriceIndexUpdated(cart);
    }

    /**
     * When isDelete is true the call goes to removeCartProduct, and isShowDialog only decides
     * whether the saving dialog is shown first. Both callbacks dismiss it either way.
     */
    public void updateCartProduct(int position, ProductExtend productExtend, boolean isDelete, boolean isShowDialog) {
        if (isShowDialog) {
            ((MainShoppingCartFragment) view).showLoadingDialog(R.string.saving);
        }
        if (!isDelete) {

            addDisposable(dataManager.getOrderManager().updateCartProduct(productExtend, new ResultCallback<UpdateOrderProductResp>() {
                @Override
                public void onResult(UpdateOrderProductResp updateOrderProductResp) {
                    ((MainShoppingCartFragment) view).dismissDialog();
                }

                @Override
                public void onError(Throwable t) {
                    ((MainShoppingCartFragment) view).dismissDialog();
                    ApiException apiException = ApiException.wrap(t);
                    ((MainShoppingCartFragment) view).onCommonSelectChanged(position);
                    // A null-cart snapshot reaches onShoppingCartUpdate, which then calls
                    // refreshCart.
                    if (apiException.getCode() == 210076) {
                        //刷新购物车数据
                        ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
                    }

                }

            }));

        } else {
            removeCartProduct(productExtend);

        }

    }

    /**
     * onRecovery is not used on success; on failure it is handed unchanged to showErrorCodeDialog.
     */
    public void clearShoppingCart(boolean onRecovery) {
        ((MainShoppingCartFragment) view).showLoadingDialog(R.string.saving);
        addDisposable(dataManager.getOrderManager().resetShoppingCart2(new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart o) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ((MainShoppingCartFragment) view).onSaveSucceed();
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ((MainShoppingCartFragment) view).showErrorCodeDialog(onRecovery, null);

            }
        }));
    }


    public void removeCartProduct(ProductExtend productExtend) {

        // Deletion is keyed by saleProduct.saleProductId, so productExtend and its saleProduct
        // must be non-null.
        addDisposable(dataManager.getOrderManager().deleteCartProduct(productExtend.saleProduct.saleProductId, new ResultCallback<UpdateOrderProductResp>() {
            @Override
            public void onResult(UpdateOrderProductResp aLong) {
                ((MainShoppingCartFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ApiException apiException = ApiException.wrap(t);
                String prdName = null;
                // The server message is passed as a product name only for code 210111; for every
                // other code the dialog gets null.
                if (apiException.getCode() == 210111) {
                    prdName = apiException.getMsg();
                }
                ((MainShoppingCartFragment) view).showErrorCodeDialog(false, prdName);

            }
        }));
    }

    /**
     * Delegates to ProductUtils.buildPriceTypeList; the presenter keeps no list of its own.
     */
    public List getCachedCartItems() {
        return ProductUtils.buildPriceTypeList();
    }

    public void loadHomeFlowerCode() {
        ((MainShoppingCartFragment) view).showLoadingDialog("");
        // A saved code image is shown from local base64 text without a network call; if there is
        // none, it is fetched with code id "0" and no play, so loadFlowerCode picks the home key.
        String flowerCode = dataManager.getSyncManager().getLocalText("local.good_source.home_flower");
        if (TextUtils.isEmpty(flowerCode)) {
            loadFlowerCode("0", null);
        } else {
            byte[] flowerCodeBytes = CodecUtils.decodeBase64(flowerCode);
            showFlowerBitmap(flowerCodeBytes, null);
        }
    }

    /**
     * 展馆码
     */
    public void loadFlowerCodeForPlay(ExhibitionPlay livingPlay) {
        ((MainShoppingCartFragment) view).showLoadingDialog("");

        FlowerCodeIdReq codeIdReq = new FlowerCodeIdReq();
        // Joins corp id and play id with an underscore, for example corp 12 and play 345 give
        // "12_345".
        codeIdReq.exhibitionName = livingPlay.corpId + "_" + livingPlay.playId;
        codeIdReq.type = 4;
        codeIdReq.exhibitionId = 1;


        addDisposable(dataManager.getSyncManager().getFlowCodeId(codeIdReq, new ResultCallback<FlowerCodeIdResp>() {
            @Override
            public void onResult(FlowerCodeIdResp codeIdResp) {
                // The second step passes the play on, so showFlowerBitmap opens the live dialog
                // and not the home one.
                loadFlowerCode(codeIdResp.codeId, livingPlay);
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ((MainShoppingCartFragment) view).showToastResId(R.string.load_sore_flower_code_error);
            }
        }));
    }

    public void searchProductByImage(ArrayList<MediaItem> mediaPair) {
        // Only the first media item is used, so the list must hold at least one item or get(0)
        // throws.
        MediaItem mediaItem = mediaPair.get(0);
        File photo = new File(mediaItem.c);
        ((MainShoppingCartFragment) view).showLoadingDialog(R.string.ai_searching);
        // A chain of two calls: the image is compressed to base64, and only then is the AI search
        // run. The inner call is also handed to addDisposable.
        addDisposable(FileManager.compressImage(photo, new ResultCallback<String>() {
            @Override
            public void onResult(String base64) {
                ShoppingCartRead cart = cartStateManager.getCartRead();

                addDisposable(dataManager.getProductManager().searchAiProduct(1, cart.getCartId(), cart.getCustomerId(), base64, new ResultCallback<ApiResp>() {
                    @Override
                    public void onResult(ApiResp resp) {
                        ((MainShoppingCartFragment) view).dismissDialog();
                        // A reply with no data counts as not found, not as an error, so the view
                        // shows a toast instead of a dialog.
                        if (resp.data != null) {
                            ((MainShoppingCartFragment) view).onAiSearchResult((AiSearchResult) resp.data, mediaPair);
                        } else {
                            Logger.error("pfdev-Shoppingcart", "AI搜图出错：未找到货品");
                            ((MainShoppingCartFragment) view).showToastResId(R.string.not_found_product);

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.error("pfdev-Shoppingcart", "AI搜图出错：" + t.getLocalizedMessage());
                        ((MainShoppingCartFragment) view).dismissDialog();
                        // Code 10001005 opens the limit dialog. Other ApiException codes only get
                        // the log line, and non-API failures show their localized message as a
                        // toast.
                        if (t instanceof ApiException) {
                            int code = ApiException.wrap(t).getCode();
                            if (code == 10001005) {
                                //达到上限
                                ((MainShoppingCartFragment) view).showAiSearchLimitDialog();
                            }
                        } else {
                            ((MainShoppingCartFragment) view).showToastMessage(t.getLocalizedMessage());
                        }

                    }
                }));

            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                Logger.error("pfdev-Shoppingcart", "图片压缩出错");
                // Compression failures are shown through ToastUtils, not through the view.
                ToastUtils.showShort(t.getLocalizedMessage());
            }
        }));
    }

    /**
     * Closes the loading dialog, then opens the live dialog when a play is given and the home
     * dialog otherwise.
     */
    private void showFlowerBitmap(byte[] flowerCodeBytes, ExhibitionPlay livingPlay) {
        ((MainShoppingCartFragment) view).dismissDialog();
        try {
            // Any exception here, including a null byte array failing on length, falls through to
            // the error toast.
            Bitmap bitmap = BitmapFactory.decodeByteArray(flowerCodeBytes, 0, flowerCodeBytes.length);
            if (livingPlay == null) {
                ((MainShoppingCartFragment) view).showGoodSourceDialog(bitmap);
            } else {
                ((MainShoppingCartFragment) view).showLiveDialog(bitmap, livingPlay);
            }
        } catch (Exception t) {
            t.printStackTrace();
            ((MainShoppingCartFragment) view).showToastResId(R.string.load_sore_flower_code_error);
        }
    }

    private void loadFlowerCode(String codeId, ExhibitionPlay livingPlay) {
        // Only the home code passes a route key, the same key loadHomeFlowerCode reads locally;
        // play codes pass an empty key.
        String key = "";
        if (livingPlay == null) {
            key = "local.good_source.home_flower";
        }


        addDisposable(dataManager.getSyncManager().getQrCodeByRoute(key, codeId, new ResultCallback<String>() {

            @Override
            public void onResult(String qrCode) {
                // The route returns base64 text that is decoded into image bytes before it is
                // shown.
                byte[] flowerCodeBytes = CodecUtils.decodeBase64(qrCode);
                showFlowerBitmap(flowerCodeBytes, livingPlay);
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ((MainShoppingCartFragment) view).showToastResId(R.string.load_sore_flower_code_error);
            }
        }));
    }

    /**
     * super.register must run first so this.view is set before the casts below, and EventBus is
     * registered last. EventBus rejects a second registration of the same subscriber, so each
     * bindView must be paired with onDestroy.
     */
    public void bindView(MainShoppingCartFragment view) {
        super.register(view);
        ShoppingCart cart = dataManager.getOrderManager().getCart();
        ((MainShoppingCartFragment) this.view).showCart(cart);
        ((MainShoppingCartFragment) this.view).updateCart(cart);
        EventBus.getDefault().register(this);
    }

    /**
     * Refetches the cart from the server. Success updates the view, and failure only clears the
     * totals.
     */
    public void refreshCart() {
        addDisposable(dataManager.getOrderManager().fetchShoppingCart(new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart cart) {
                ((MainShoppingCartFragment) view).updateCart(cart);
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).clearTotals();
            }
        }));
    }

    @Override
    public void register(BaseView baseView) {
        // Any register call goes through bindView, so the BaseView must be a
        // MainShoppingCartFragment; bindView calls super.register, which keeps this from looping.
        bindView((MainShoppingCartFragment) baseView);
    }

    public void validateShoppingCart() {
        ((MainShoppingCartFragment) view).showLoadingDialog("");

        // The cart is opened for checkout only when the server validates it; any failure goes to
        // handleValidateError.
        addDisposable(dataManager.getOrderManager().validateWholeCart2(2, new ResultCallback<ValidateShoppingCartRes>() {
            @Override
            public void onResult(ValidateShoppingCartRes res) {
                ((MainShoppingCartFragment) view).dismissDialog();
                ((MainShoppingCartFragment) view).openCheckout(res);
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
                handleValidateError(t);
            }
        }));
    }

    public void loadProductByCode(String currentBarCode) {
        ((MainShoppingCartFragment) view).showLoadingDialog("");
        // On success scanProduct runs before the dialog closes; a lookup failure only closes the
        // dialog, with no message.
        addDisposable(dataManager.getProductManager().searchProductByBarcode(currentBarCode, 1, new ResultCallback<ProductExtend>() {
            @Override
            public void onResult(ProductExtend product) {
                ((MainShoppingCartFragment) view).scanProduct(product, currentBarCode);
                ((MainShoppingCartFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * The locally held cart is shown at once, then refreshCart fetches the server copy; the
     * settings handler further down does the same.
     */
    @Subscribe
    public void onAuthorityUpdate(UserSession.StaffUpdateEvent event) {
        ((MainShoppingCartFragment) view).showCart(dataManager.getOrderManager().getCart());
        refreshCart();
    }

    @Subscribe
    public void onCustomerTagListUpdateEvent(BasicDataManager.BItemsChangedEvent event) {
        ((MainShoppingCartFragment) view).updatePriceTypeDrop();
    }

    @Subscribe
    public void onCustomerUpdate(BasicDataManager.CustomerEvent event) {
        // Reacts only to action 2 and only for the customer on the current cart; for example, an
        // event for customer 8 while the cart holds customer 5 is ignored.
        if (event.action != 2) {
            return;
        }

        long customerId = dataManager.getOrderManager().getCart().customerId;
        if (event.customerId != customerId) {
            return;
        }
        // After the refetch the result goes to showCart, not updateCart, and a failed refetch is
        // ignored.
        addDisposable(dataManager.getOrderManager().fetchShoppingCart(new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart cart) {
                ((MainShoppingCartFragment) view).showCart(cart);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in bindView, so the bus stops calling into
        // this presenter after the view is gone.
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            disposables.removeViewOption(subscription);
        }
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.ClearEvent event) {
        ((MainShoppingCartFragment) view).updateCart(dataManager.getOrderManager().getCart());
    }

    @Subscribe
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {
        ((MainShoppingCartFragment) view).showCart(dataManager.getOrderManager().getCart());
        refreshCart();
    }

    @Subscribe
    public void onRefreshShoppingCartEvent(OrderManager.BlankEvent event) {
        ((MainShoppingCartFragment) view).refreshCommonList();
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot snapshot) {
        // A snapshot that carries a cart is drawn directly. With forceSync set and a cart that is
        // not a visitor cart, the product record guide is also shown.
        if (snapshot.cart != null) {
            ((MainShoppingCartFragment) view).showCart(snapshot.cart);
            if (snapshot.forceSync) {
                if (!snapshot.cart.isVisitor()) {
                    ((MainShoppingCartFragment) view).showProductRecordGuide();
                }
            }
        } else {
            // A null cart is the request to refetch; updateCartProduct and handleValidateError
            // post such snapshots.
            refreshCart();
        }
    }

    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        ((MainShoppingCartFragment) view).updateCartSettings(dataManager.getSyncManager().getDefaultTypeA(), dataManager.getSyncManager().getQtyScale());
    }

    /**
     * The returned cart is not used here, and both outcomes only close the dialog.
     */
    public void changeCustomer(Customer cacheCustomer) {
        addDisposable(dataManager.getOrderManager().updateCartCustomer(cacheCustomer.customerEntity, new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart aVoid) {
                ((MainShoppingCartFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((MainShoppingCartFragment) view).dismissDialog();
            }
        }));
    }


    /**
     * Closes the dialog again, which validateShoppingCart's error callback has already done.
     */
    private void handleValidateError(Throwable t) {
        ((MainShoppingCartFragment) view).dismissDialog();

        ApiException apiException = ApiException.wrap(t);
        int code = apiException.getCode();

        // Only these three codes show the server message in a dialog; other codes get no message.
        if (code == 210060
            || code == 210074
            || code == 210131) {
            ((MainShoppingCartFragment) view).showErrorDialog(apiException.getMsg(), false);

        }
        // Posted for every validation failure, so the cart is refetched whatever the error code.
        ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
    }
}
