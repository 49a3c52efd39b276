/*
 * Drives a product list screen. It loads pages of products through a paged loader, either the one
 * chosen by listType or a separate last-buy loader, and passes each loaded page to the bound
 * ProductListFragment. It also saves quantity edits to the sale, stock or transfer cart, prints
 * product labels on a stored Bluetooth/network printer or a cloud printer, and looks up products
 * by barcode. EventBus subscriptions reload the list or patch single rows when carts, products or
 * settings change elsewhere. A fragment must be bound through register or bindFragment before
 * other calls, since every callback casts and calls the view; onDestroy detaches the loaders and
 * unsubscribes.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.utils.StoreDataUtils;
import android.text.TextUtils;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.OutboundOrderConverter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import logging.Logger;

import printer.PrinterAddressStore;

import bluetooth.BluetoothNameChecker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds two loader/view-option pairs; useAltList records which pair the latest load used, so cart
 * events patch the rows the user is actually looking at.
 */
public class ProductListPresenter extends BasePresenter {

    /**
     * Entry point to the product, order, stock, transfer, delivery and sync managers used
     * throughout.
     */
    @Inject
    AppManager dataManager;
    /**
     * Supplies the local and cloud label templates, the cloud printer, and the label generation
     * and cloud print calls.
     */
    @Inject
    ReceiptManager labelManager;
    /**
     * Only used for the page size; a stored value of 0 keeps the request's own pageSize.
     */
    @Inject
    UserSession settingManager;
    /**
     * Request stored by the first loadProducts call; event handlers reload with it and write
     * customerId, supplierId or productId into it. It is null until that call.
     */
    private ProductPageRequest pageRequest;
    private PagedLoader listLoader;
    /**
     * View option registered on listLoader; its items are the rows shown for the main list and are
     * scanned by the cart event handlers.
     */
    private PageViewOption<ProductExtend> listData;
    /**
     * Last-buy loader and its view option, created on the first loadAltPage call and reused for
     * all later pages.
     */
    private PagedLoader altListLoader;
    private PageViewOption<ProductExtend> altListData;
    private int listType;
    /**
     * When true and the list sorts by createTime, product change events refetch only the changed
     * product instead of reloading the list.
     */
    private boolean refreshSingleProduct;
    /**
     * Set by loadAltPage and cleared by loadProducts; picks which view option
     * onShoppingCartProductUpdate scans.
     */
    private boolean useAltList = false;
    /**
     * isInit of the most recent load; the shared success callbacks read it, so a page that arrives
     * later is reported with the flag of the latest call.
     */
    private boolean refresh;

    @Inject
    ProductListPresenter() {
    }

    /**
     * Builds a request for one label line: a single ProductLabel with productId, unitIndex and
     * printCount as times, the same printCount on the request, and the corp id from the product
     * manager's session.
     */
    private GenPrintLabelRequest buildPrintLabelRequest(int unitIndex, Product product, int printCount, long templateId) {
        GenPrintLabelRequest request = new GenPrintLabelRequest();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.templateId = templateId;
        request.printCount = printCount;
        List<ProductLabel> productLabels = new ArrayList<>();
        ProductLabel productLabel = new ProductLabel();
        productLabel.productId = product.productId;
        productLabel.unitIndex = unitIndex;
        productLabel.times = printCount;
        productLabels.add(productLabel);
        request.productLabels = productLabels;
        return request;
    }

    /**
     * Fetches one product by reusing pageRequest with productId set, then swaps the product into
     * the first matching row of listData and redraws. Only listData is searched, not altListData;
     * errors and unmatched ids change nothing.
     */
    private void refreshProduct(long productId) {
        pageRequest.productId = productId;
        addDisposable(dataManager.getProductManager().queryModifyProduct(pageRequest, new ResultCallback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend result) {
                // The event can arrive before loadProducts has created the main list.
                if (listData == null) {
                    return;
                }
                for (int i = 0; i < listData.items.size(); i++) {
                    if (listData.items.get(i).product.productId == result.product.productId) {
                        listData.items.get(i).product = result.product;
                        ((ProductListFragment) view).notifyDataChanged();
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    /**
     * Passes isInit through so the fragment can tell a first page from a following page.
     */
    private void updateListView(PageViewOption<ProductExtend> pageViewOption, boolean isInit) {
        ((ProductListFragment) view).onDataLoaded(pageViewOption.items, pageViewOption.hasMore(), pageViewOption.total, isInit);
    }

    /**
     * Saves a sale-cart row edit; position is the row to redraw if the save fails.
     */
    public void updateSaleOrderProduct(int position, ProductExtend product, boolean isStockOut, boolean broadcast) {
        // Stock-out mode keeps the product in memory instead of saving it to the cart
        if (((ProductListFragment) view).getModuleType() == 10) {
            Logger.info("pfdev-ProductList", "出库模式，从货品列表添加商品到内存");
            // broadcast is only used on this path; the cart save below does not take it.
            dataManager.getDeliveryManager().addOrMergeProduct(product, broadcast);
            ((ProductListFragment) view).dismissDialog();
            OutboundOrderConverter.INSTANCE.postSaleProductEvent(product);
            return;
        }
        addDisposable(dataManager.getOrderManager().updateCartProduct(product, new ResultCallback<UpdateOrderProductResp>() {
            @Override
            public void onSuccess(UpdateOrderProductResp result) {
                ((ProductListFragment) view).dismissDialog();
                ((ProductListFragment) view).showSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
                int code = ApiException.wrap(t).getCode();
                // Error code 210076 leaves the screen via returnToMain; any other error only
                // redraws the edited row.
                if (code == 210076) {
                    ((ProductListFragment) view).returnToMain();
                } else {
                    ((ProductListFragment) view).notifyItemChanged(position, false);
                }
            }
        }));
    }


    /**
     * Saves a stock-cart row edit; the loading dialog is dismissed on both outcomes.
     */
    public void updateStockOrderProduct(int position, ProductExtend product) {
        addDisposable(dataManager.getStockManager().updateShoppingCartProduct(product, new ResultCallback<UpdateStockOrderProductResp>() {
            @Override
            public void onSuccess(UpdateStockOrderProductResp result) {
                ((ProductListFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
                ApiException wrap = ApiException.wrap(t);
                switch (wrap.getCode()) {
                    // 380004 first posts a ProductOperation(1, 0L) event and then falls through
                    // into the 380005 branch, so both codes show the server message in a dialog;
                    // every other code redraws the row.
                    case 380004:
                        ThreadManager.getInstance().postEvent(new StockManager.ProductOperation(1, 0L));
                    case 380005:
                        ((ProductListFragment) view).showErrorDialog(wrap.getMsg());
                        break;
                    default:
                        ((ProductListFragment) view).notifyItemChanged(position, false);
                        break;
                }
            }
        }));
    }

    /**
     * Saves a transfer-cart row edit; any error just closes the dialog and redraws the row at
     * position.
     */
    public void updateTransferOrderProduct(int position, ProductExtend product) {
        addDisposable(dataManager.getTransferManager().updateOrderProduct(product, new ResultCallback<UpdateTransferOrderProductResp>() {
            @Override
            public void onSuccess(UpdateTransferOrderProductResp result) {
                ((ProductListFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
                ((ProductListFragment) view).notifyItemChanged(position, false);
            }
        }));
    }

    /**
     * Loads the last-buy list. The loader and its view option are created once; newRequest is
     * applied only when isInit is true, and a non-init call asks the loader for its next page.
     */
    public void loadAltPage(ProductPageRequest newRequest, boolean isInit) {
        useAltList = true;
        refresh = isInit;
        if (altListLoader == null) {
            altListLoader = dataManager.getProductManager().getLastBuyPageLoader();
            altListData = altListLoader.addViewOption(newRequest, new ResultCallback<PageViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(PageViewOption<ProductExtend> result) {
                    // Reads the field rather than isInit, so the flag of the most recent call
                    // wins.
                    updateListView(result, ProductListPresenter.this.refresh);
                }

                @Override
                public void onError(Throwable t) {
                    ((ProductListFragment) view).finishRefresh();
                }
            });
        }
        if (isInit) {
            altListData.request = newRequest;
            addDisposable(altListLoader.reloadFirstPage(altListData));
        } else {
            addDisposable(altListLoader.loadNextPage());
        }
    }

    /**
     * Fetches totals for the given request and list type behind a loading dialog; errors only
     * close the dialog.
     */
    public void loadSummary(ProductPageRequest request, int listType) {
        ((ProductListFragment) view).showLoadingDialog("");
        addDisposable(dataManager.getProductManager().getProductPageSum(listType, request, new ResultCallback<ProductSum>() {
            @Override
            public void onSuccess(ProductSum result) {
                ((ProductListFragment) view).dismissDialog();
                ((ProductListFragment) view).onSumLoaded(result);
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Attaches the fragment as the view and subscribes to EventBus; register(BaseView) routes
     * here, so both entry points subscribe.
     */
    public void bindFragment(ProductListFragment productListFragment) {
        super.register(productListFragment);
        EventBus.getDefault().register(this);
    }

    /**
     * Prints labels on the locally stored printer: checks the local template, then that the stored
     * name is a supported Bluetooth printer, then asks the server to render the labels and sends
     * each result to the fragment.
     */
    public void printProductLabel(int unitIndex, Product product, int printCount) {
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(((ProductListFragment) view).getContext());
        // Mode flags are read from the stored printer name before the template check, and
        // resolveModel runs even when printing then stops.
        boolean isMixtureMode = BluetoothNameChecker.isMixture(address.name);
        BluetoothNameChecker.resolveModel(address.name);

        LabelPrintTemplate template = labelManager.getLocalLabelTemplate();
        if (template == null) {
            ((ProductListFragment) view).showToastResId(R.string.setting_label_template);
            return;
        }

        // An unsupported name opens the printer setup dialog with argument 1; the cloud path uses
        // 0.
        boolean isBluetooth = BluetoothNameChecker.isSupported(address.name);
        if (!isBluetooth) {
            ((ProductListFragment) view).showConfigPrinterDialog(1);
            return;
        }

        ((ProductListFragment) view).showLoadingDialog("");
        GenPrintLabelRequest request = buildPrintLabelRequest(unitIndex, product, printCount, template.templateId);
        // Mixture mode sends a serial taken from the name, a network printer sends the whole name
        // as deviceSn, and when both flags hold the network value is the one kept.
        if (isMixtureMode) {
            request.deviceSn = BluetoothNameChecker.getDeviceSn(address.name);
            request.mixture = true;
        }
        boolean isNetwork = BluetoothNameChecker.isNetworkPrinter(address.name);
        if (isNetwork) {
            request.deviceSn = address.name;
        }
        // 1: mixture mode, 2: network printer, 0: plain bluetooth printer
        request.printerType = isMixtureMode ? 1 : isNetwork ? 2 : 0;
        request.bluetoothName = address.name;
        addDisposable(labelManager.genProductLabel2(request, new ResultCallback<List<LabelPrintData>>() {
            @Override
            public void onSuccess(List<LabelPrintData> result) {
                // A null or empty result closes the dialog with nothing printed.
                if (result == null || result.isEmpty()) {
                    ((ProductListFragment) view).dismissDialog();
                    return;
                }
                // Each returned label becomes one PrintInfo keyed by the product id as a string
                // and carrying the requested printCount; dismissDialog runs inside the loop, once
                // per label.
                for (LabelPrintData printData : result) {
                    PrintInfo info = new PrintInfo(printData.productId + "", printData.labelImage, printData.instructions, printCount);
                    ((ProductListFragment) view).printLabelInfo(info);
                    ((ProductListFragment) view).dismissDialog();
                }
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).showMessage(t.getMessage());
                ((ProductListFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * Sends a label job to the configured cloud printer. itemId goes into the label's unitIndex,
     * and printCount is set both as printCount and as times.
     */
    public void printCloudLabel(int itemId, Product product, int printCount) {
        LabelPrintTemplate template = labelManager.getCloudLabelTemplate();
        if (template == null) {
            ((ProductListFragment) view).showToastResId(R.string.setting_label_template);
            return;
        }
        CloudPrinter printer = labelManager.getLabelServiceCloudPrinter();
        if (printer == null) {
            ((ProductListFragment) view).showConfigPrinterDialog(0);
            return;
        }

        ((ProductListFragment) view).showLoadingDialog("");
        GenPrintLabelRequest request = buildPrintLabelRequest(itemId, product, printCount, template.templateId);
        request.deviceSn = printer.deviceNo;
        request.times = printCount;
        addDisposable(labelManager.cloudPrintLabel2(request, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiResp) {
                ToastUtils.showShortRes(R.string.cloud_printer_start_hint);
                ((ProductListFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(t);
                // Error 290014 shows its message and clears the saved cloud printer; other errors
                // only close the loading dialog.
                if (exception.getCode() == 290014) {
                    ToastUtils.showShort(exception.getToastMsg());
                    labelManager.saveLabelServicePrinter(null);
                }
            }
        }));
    }

    public void setRefreshSingleProduct(boolean value) {
        refreshSingleProduct = value;
    }

    /**
     * Read when the first loadProducts picks the page loader; changing it later keeps that loader
     * but changes the price type and which cart events are handled.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Routes base registration through bindFragment so the EventBus subscription is always made;
     * view must be a ProductListFragment.
     */
    @Override
    public void register(BaseView view) {
        bindFragment((ProductListFragment) view);
    }

    /**
     * Looks up a product by barcode within the current listType and opens the SKU dialog with it
     * and the scanned code.
     */
    public void searchProducts(String code) {
        ((ProductListFragment) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getProductManager().searchProductByBarcode(code, listType, new ResultCallback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                ((ProductListFragment) view).showSkuDialog(productExtend, code);
                ((ProductListFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductListFragment) view).dismissDialog();
            }
        }));
    }

    @Subscribe()
    public void onComboProductUpdateEvent(ProductManager.ComboChangedEvent event) {
        ((ProductListFragment) view).notifyDataChanged();
    }

    /**
     * Reloads only for action 2 on the customer that is on the current sale cart.
     */
    @Subscribe()
    public void onCustomerUpdate(BasicDataManager.CustomerEvent event) {
        if (event.action != 2) {
            return;
        }
        if (event.customerId != dataManager.getOrderManager().getCart().customerId) {
            return;
        }
        loadProducts(pageRequest, true);
    }

    /**
     * Detaches whichever view options were created from their loaders, then unsubscribes from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listData != null) {
            listLoader.removeViewOption(listData);
        }
        if (altListData != null) {
            altListLoader.removeViewOption(altListData);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void onOrderSettingUpdate(OrderManager.ClearEvent event) {
        ((ProductListFragment) view).notifyAdapter();
    }

    /**
     * With single-product refresh on, createTime sorting and a non-zero productId, only the
     * changed product is refetched; otherwise the whole list reloads from the first page.
     */
    @Subscribe()
    public void onProducStockUpdate(ProductManager.ProductChangedEvent event) {
        if (refreshSingleProduct && pageRequest != null && "createTime".equals(pageRequest.sortKey) && event.productId != 0) {
            ProductListPresenter.this.refreshProduct(event.productId);
            return;
        }
        loadProducts(pageRequest, true);
    }

    @Subscribe()
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {
        ((ProductListFragment) view).refreshAdapter();
    }

    @Subscribe()
    public void onProductUpdate(ProductManager.ProductEvent event) {
        // event is null when called from onShoppingCartProductUpdate, which always leads to the
        // full reload.
        if (refreshSingleProduct && pageRequest != null && "createTime".equals(pageRequest.sortKey) && event != null && event.productId != 0) {
            ProductListPresenter.this.refreshProduct(event.productId);
            return;
        }
        loadProducts(pageRequest, true);
    }

    /**
     * Only sale lists (listType 1 or 10) react. With updateType 1 or a non-zero saleProductId a
     * matching row is patched in the list last loaded; any other event reloads the whole list.
     */
    @Subscribe()
    public void onShoppingCartProductUpdate(OrderManager.CartProductUpdate event) {
        if (listType != 1 && listType != 10) {
            return;
        }
        if (event.updateType == 1 || event.saleProductId != 0) {
            PageViewOption<ProductExtend> viewOption = useAltList ? altListData : listData;
            for (int i = 0; i < viewOption.items.size(); i++) {
                ProductExtend item = viewOption.items.get(i);
                // updateType 3 matches by saleProductId and clears the row's order product; other
                // types match by productId and pass the new sale product with sameProductFlag.
                // Only the first match is updated.
                if (event.updateType == 3) {
                    if (item.saleProduct == null || item.saleProduct.saleProductId != event.saleProductId) {
                        continue;
                    }
                    ((ProductListFragment) view).updateOrderProduct(null, i, listType);
                    break;
                }
                if (item.product.productId != event.saleProduct.productId) {
                    continue;
                }
                ((ProductListFragment) view).updateOrderProductWithFlag(event.saleProduct, i, listType, event.sameProductFlag);
                break;
            }
        } else {
            onProductUpdate(null);
        }
    }

    /**
     * A snapshot with a cart copies its customerId into the request; every snapshot reloads the
     * list.
     */
    @Subscribe()
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        if (event.cart != null) {
            pageRequest.customerId = event.customerId;
        }
        loadProducts(pageRequest, true);
    }

    /**
     * Stock lists only (listType 2): type 3 clears the row whose stockOrderProductId matches,
     * other types write the event's product into the row with the same productId; the loop stops
     * at the first match.
     */
    @Subscribe()
    public void onStockShoppingCartProductUpdate(StockManager.ProductOperation event) {
        if (listType != 2) {
            return;
        }
        for (int i = 0; i < listData.items.size(); i++) {
            ProductExtend item = listData.items.get(i);
            if (event.type == 3) {
                if (item.stockOrderProduct == null || item.stockOrderProduct.stockOrderProductId != event.stockOrderProductId) {
                    continue;
                }
                ((ProductListFragment) view).updateOrderProduct(null, i, listType);
            } else {
                if (event.stockOrderProduct == null || item.product.productId != event.stockOrderProduct.productId) {
                    continue;
                }
                ((ProductListFragment) view).updateOrderProduct(event.stockOrderProduct, i, listType);
            }
            break;
        }
    }

    /**
     * The new supplier goes into the shared request before reloading.
     */
    @Subscribe()
    public void onStockShoppingCartUpdate(StockManager.CartSupplierUpdate event) {
        pageRequest.supplierId = event.supplierId;
        loadProducts(pageRequest, true);
    }

    /**
     * Reloads only for action 2 on the supplier currently on the stock cart.
     */
    @Subscribe()
    public void onSupplierUpdate(BasicDataManager.DeleteEvent event) {
        if (event.action != 2) {
            return;
        }
        if (event.id != dataManager.getStockManager().getCartCopy().supplierId) {
            return;
        }
        loadProducts(pageRequest, true);
    }

    /**
     * Transfer lists only (listType 3); same matching as the stock handler, but type 3 compares
     * transferOrderProductId with event.orderId.
     */
    @Subscribe()
    public void onTransferShoppingCartProductUpdate(TransferManager.TransferOrderProductEvent event) {
        if (listType != 3) {
            return;
        }
        for (int i = 0; i < listData.items.size(); i++) {
            ProductExtend item = listData.items.get(i);
            if (event.eventType == 3) {
                if (item.transferOrderProductEntity == null || item.transferOrderProductEntity.transferOrderProductId != event.orderId) {
                    continue;
                }
                ((ProductListFragment) view).updateOrderProduct(null, i, listType);
            } else {
                if (event.product == null || item.product.productId != event.product.productId) {
                    continue;
                }
                ((ProductListFragment) view).updateOrderProduct(event.product, i, listType);
            }
            break;
        }
    }

    /**
     * Both overloads reload from the first page; EventBus tells them apart by event type.
     */
    @Subscribe()
    public void onUnitRuleStateEvent(BasicDataManager.ListMergedEvent event) {
        loadProducts(pageRequest, true);
    }

    @Subscribe()
    public void onUnitRuleStateEvent(BasicDataManager.FlagChangedEvent event) {
        loadProducts(pageRequest, true);
    }

    /**
     * Pushes the money and quantity decimal places to the fragment after corporation settings
     * change.
     */
    @Subscribe()
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        ((ProductListFragment) view).setScale(StoreDataUtils.getMoneyScale(), dataManager.getSyncManager().getQtyScale());
    }

    /**
     * Loads the main list. The first call, or any call while pageRequest is null, stores
     * newRequest and registers a view option on the loader chosen by listType; later calls keep
     * that loader. Every call then rewrites pricing, sort and paging fields on newRequest itself.
     */
    public void loadProducts(ProductPageRequest newRequest, boolean isInit) {
        refresh = isInit;
        useAltList = false;
        // A null request still clears useAltList and sets refresh before returning, so event
        // reloads before the first real load do nothing.
        if (newRequest == null) {
            return;
        }
        if (listLoader == null || pageRequest == null) {
            // Only reached when pageRequest is null with an existing loader; the old view option
            // is detached before a new one replaces it.
            if (listLoader != null && listData != null) {
                listLoader.removeViewOption(listData);
            }
            pageRequest = newRequest;
            listLoader = dataManager.getProductManager().getPageLoaderByType(listType);
            listData = listLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(PageViewOption<ProductExtend> result) {
                    updateListView(result, ProductListPresenter.this.refresh);
                }

                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        ((ProductListFragment) view).finishRefresh();
                    }
                }
            });
        }
        newRequest.discountPrice = ProductUtils.getCartPriceTagRatio(null);
        // Price slots count from 1: with price index 0, priceType is 1 and a sortKey such as
        // price3 becomes price1.
        newRequest.priceType = (listType == 1 ? ProductUtils.getDefaultPriceIndex() : ProductUtils.getPriceIndex()) + 1;
        if (!TextUtils.isEmpty(newRequest.sortKey) && newRequest.sortKey.startsWith("price")) {
            newRequest.sortKey = "price" + newRequest.priceType;
        }
        if (settingManager.getRequestSize() != 0) {
            newRequest.pageSize = settingManager.getRequestSize();
        }
        // Stamps each request with the time it is sent.
        newRequest.requestTime = System.currentTimeMillis();
        if (isInit) {
            // Only an init load replaces the view option's request; next-page loads go on with the
            // request already set.
            listData.request = newRequest;
            addDisposable(listLoader.reloadFirstPage(listData));
        } else {
            addDisposable(listLoader.loadNextPage());
        }
    }
}
