/*
 * Wraps the product-related remote API and a small amount of in-memory product state for the app.
 * Most public methods build a request (a HashMap passed through KpOperatorApiManager.create, a map
 * from paramsProvider, or a typed request object), send it through apiProvider, apply
 * createFetchFunction, and pass the unwrapped result to a ResultCallback through a small reply
 * helper, with errors going to SimpleErrorConsumer. Several write operations post a ProductEvent
 * or ProductChangedEvent after replying, so listeners elsewhere can refresh. PagedLoader fields
 * and factory methods feed the paged product, stock, transfer, record, recycle, supplier and batch
 * lists. A combo cache of sub-products is kept both as a list and as a LongSparseArray keyed by
 * skuId, and the two must be updated together; keyword filtering and DataManager handoff slots run
 * locally through Observable.just or fromCallable.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.ProductSetting;
import android.text.TextUtils;
import android.util.LongSparseArray;

import app.base.BasePresenter;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchSupplierProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.DownloadProductTask;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.HistoryPrice;
import com.cytatix.operator.pojo.KpEvent;
import com.cytatix.operator.pojo.PaiFaConfSupplier;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.pojo.ProTranslationUpdateReq;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ProductSupplierRecord;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ScanProperty;
import com.cytatix.operator.pojo.SearchProductRes;
import com.cytatix.operator.pojo.ShareDownProperty;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.AiSearchReq;
import com.cytatix.operator.remote.model.request.DownloadTaskCancelReq;
import com.cytatix.operator.remote.model.request.DownloadTaskCreateReq;
import com.cytatix.operator.remote.model.request.DownloadTaskQueryReq;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.ProductVoiceReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.remote.model.response.AiSpecMatchResp;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import logging.Logger;

import io.reactivex.Observable;

/**
 * Extends BasePresenter, which supplies apiProvider, paramsProvider, corpInfoProvider,
 * createFetchFunction, postEvent and dispatchResult, since none of them are declared here. The
 * class holds mutable state (current product, combo cache, shared loaders), so one instance's
 * state is seen by every caller that reaches it.
 */
public class ProductManager extends BasePresenter {

    /**
     * currentProduct and currentType are public and are written together only by setCurrentProduct
     * in this class; nothing here reads them, so their meaning is owned by the callers that set
     * and read them.
     */
    public Product currentProduct;
    public int currentType;

    /**
     * subProductList keeps the combo sub-products in order and subProductMap indexes the same
     * items by skuId. Both start null and are created lazily by setSubProductList or
     * updateComboCache. Methods that edit one must edit the other, or lookups in
     * getComboProductData will disagree with the list.
     */
    private List<SubProduct> subProductList = null;
    private LongSparseArray<SubProduct> subProductMap = null;

    /**
     * Passed to every PagedLoader created here and used as the Logger tag for the analytics and
     * report failures below.
     */
    private static final String TAG = "pfdev-ProductManager";


    /**
     * Loader for the general product list, returned by getPageLoaderByType for type 1 or any value
     * other than 2 and 3. After each page it calls getTotalQty on every saleProduct and discards
     * the return value, so the call only matters for whatever getTotalQty does to the saleProduct
     * itself.
     */
    private final PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> productPageLoader = new PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
            for (ProductExtend e : pageResult.items)
                if (e.saleProduct != null) {
                    e.saleProduct.getTotalQty();
                }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            // The cast relies on callers feeding this loader ProductPageRequest pages; any other
            // PageRequest subtype throws ClassCastException inside fetchPage.
            ProductPageRequest request = (ProductPageRequest) nextPage;
            //需要翻译的时候查询所需翻译字段
            request.translate = UserSession.getInstance().hasPaiFaFlag(4);
            // Overwritten on every page fetch, so each page uses the warehouse ids the sync
            // manager holds at that moment rather than the ids present when the request was first
            // built.
            request.sumStockWarehouseIds = AppManager.getInstance().getSyncManager().getWarehouseIds();
            return apiProvider.get().getProductPageList(request);
        }
    };

    /**
     * Loader for the stock-side product list, chosen by getPageLoaderByType(2). It fills warehouse
     * ids like the general loader but sets no translate flag and has no onPageLoaded hook, so
     * saleProduct totals are not touched.
     */
    private final PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> stockPageLoader = new PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            ProductPageRequest request = (ProductPageRequest) nextPage;
            request.sumStockWarehouseIds = AppManager.getInstance().getSyncManager().getWarehouseIds();
            return apiProvider.get().getStockProductPageList(request);
        }
    };

    /**
     * Loader for the transfer product list, chosen by getPageLoaderByType(3); same warehouse fill
     * as the stock loader, against the transfer endpoint.
     */
    private final PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> transferPageLoader = new PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            ProductPageRequest request = (ProductPageRequest) nextPage;
            request.sumStockWarehouseIds = AppManager.getInstance().getSyncManager().getWarehouseIds();
            return apiProvider.get().getTransferProductPageList(request);
        }
    };

    /**
     * Record-list loader returned by getRecordLoaderByType(1). The request is passed through
     * unchanged: no warehouse ids or translate flag are added, unlike the ProductPageRequest
     * loaders.
     */
    private final PagedLoader<ProductRecordPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> recordPageLoader = new PagedLoader<ProductRecordPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
            for (ProductExtend e : pageResult.items)
                if (e.saleProduct != null) {
                    e.saleProduct.getTotalQty();
                }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            return apiProvider.get().getProductRecordPageList((ProductRecordPageRequest) nextPage);
        }
    };

    /**
     * Record loader for every type other than 1. Its onPageLoaded is empty, so saleProduct totals
     * are not computed for these pages.
     */
    private final PagedLoader<ProductRecordPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> stockRecordPageLoader = new PagedLoader<ProductRecordPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            return apiProvider.get().getStockProductRecordPageList((ProductRecordPageRequest) nextPage);
        }
    };

    /**
     * Loader for recycled products; items are ProductRecycle rather than ProductExtend, and the
     * request goes out unchanged.
     */
    private final PagedLoader<ProductPageRequest, ProductRecycle, ApiRespPageList<ProductRecycle>> recyclePageLoader = new PagedLoader<ProductPageRequest, ProductRecycle, ApiRespPageList<ProductRecycle>>(TAG) {
        @Override
        public Observable<ApiRespPageList<ProductRecycle>> fetchPage(PageRequest nextPage) {
            return apiProvider.get().getProductRecyclePageList((ProductPageRequest) nextPage);
        }
    };

    /**
     * Loader for supplier products, exposed through getSupplierPageLoader as one shared instance.
     */
    private final PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> supplierPageLoader = new PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            return apiProvider.get().getSupplierProductPageList((ProductPageRequest) nextPage);
        }
    };

    /**
     * Builds a fresh loader on each call, unlike the loader fields, so every caller gets its own
     * paging state. It takes a plain PageRequest, so no cast is needed in fetchPage.
     */
    public PagedLoader createOutOfStockLoader() {
        return new PagedLoader<PageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
            @Override
            protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
            }

            @Override
            public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
                return apiProvider.get().getOutOfStockPageList(nextPage);
            }
        };
    }

    /**
     * Same pattern as createOutOfStockLoader: a new loader per call, plain PageRequest, empty
     * onPageLoaded, pointed at the over-stock endpoint.
     */
    public PagedLoader createOverStockLoader() {
        return new PagedLoader<PageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
            @Override
            protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
            }

            @Override
            public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
                return apiProvider.get().getOverStockPageList(nextPage);
            }
        };
    }

    /**
     * New loader per call for batch stock without SKU; pages must be ProductBatchStockPage2 or the
     * cast in fetchPage throws ClassCastException.
     */
    public PagedLoader createBatchStockNotSkuLoader() {
        return new PagedLoader<ProductBatchStockPage2, ProBatchStockEntity, ApiRespPageList<ProBatchStockEntity>>(TAG) {
            @Override
            protected void onPageLoaded(PageViewOption<ProBatchStockEntity> pageResult, ApiRespPageList<ProBatchStockEntity> ret) {
            }

            @Override
            public Observable<ApiRespPageList<ProBatchStockEntity>> fetchPage(PageRequest nextPage) {
                return apiProvider.get().getProductBatchStockPageListNotSku((ProductBatchStockPage2) nextPage);
            }
        };
    }

    /**
     * New loader per call for batch stock by SKU; pages must be ProductBatchStockPage, the sibling
     * type of the one used by createBatchStockNotSkuLoader.
     */
    public PagedLoader createStockBatchLoader() {
        return new PagedLoader<ProductBatchStockPage, ProBatchStockEntity, ApiRespPageList<ProBatchStockEntity>>(TAG) {
            @Override
            protected void onPageLoaded(PageViewOption<ProBatchStockEntity> pageResult, ApiRespPageList<ProBatchStockEntity> ret) {
            }

            @Override
            public Observable<ApiRespPageList<ProBatchStockEntity>> fetchPage(PageRequest nextPage) {
                return apiProvider.get().getProductBatchStockPageList((ProductBatchStockPage) nextPage);
            }
        };
    }

    /**
     * Sends only productId and hands the returned list to replyListAndRefreshStock, which also
     * posts ProductEvent(1) even though this call only reads data.
     */
    public Disposable getCombineAssemblyStock(long productId,ResultCallback<List> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().getCombineAssemblyStock(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(rep -> replyListAndRefreshStock(callback, rep), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback may be null and is then skipped, but the ProductEvent(1) is posted either way,
     * after the callback has run.
     */
    private void replyListAndRefreshStock(ResultCallback callback, ApiRespList rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
        postEvent(new ProductEvent(1));
    }

    /**
     * Loader for last-bought products; it fills warehouse ids like the general loader and computes
     * saleProduct totals after each page.
     */
    private final PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> lastBuyPageLoader = new PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>>(TAG) {
        @Override
        protected void onPageLoaded(PageViewOption<ProductExtend> pageResult, ApiRespPageList<ProductExtend> ret) {
            for (ProductExtend e : pageResult.items)
                if (e.saleProduct != null) {
                    e.saleProduct.getTotalQty();
                }
        }

        @Override
        public Observable<ApiRespPageList<ProductExtend>> fetchPage(PageRequest nextPage) {
            ProductPageRequest request = (ProductPageRequest) nextPage;
            request.sumStockWarehouseIds = AppManager.getInstance().getSyncManager().getWarehouseIds();
            return apiProvider.get().getLastBuyProductPageList(request);
        }
    };

    /**
     * Returns the shared field, not a new loader, so all callers share its paging state.
     */
    public PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> getLastBuyPageLoader() {
        return lastBuyPageLoader;
    }

    public PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> getSupplierPageLoader() {
        return supplierPageLoader;
    }

    public PagedLoader<ProductPageRequest, ProductRecycle, ApiRespPageList<ProductRecycle>> getRecyclePageLoader() {
        return recyclePageLoader;
    }

    /**
     * Example: type 1 gives recordPageLoader; 0, 2 or any other value gives stockRecordPageLoader.
     */
    public PagedLoader<ProductRecordPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> getRecordLoaderByType(int type) {
        return type == 1 ? recordPageLoader : stockRecordPageLoader;
    }

    /**
     * Example: type 2 gives stockPageLoader, 3 gives transferPageLoader, and 1 or any other value
     * falls through to the general productPageLoader. getProductPageSum uses the same mapping, so
     * a list and its totals line up when both get the same type.
     */
    public PagedLoader<ProductPageRequest, ProductExtend, ApiRespPageList<ProductExtend>> getPageLoaderByType(int type) {
        PagedLoader productPageLoader = this.productPageLoader;
        if (type == 2) {
            productPageLoader = stockPageLoader;
        } else if (type == 3) {
            productPageLoader = transferPageLoader;
        }
        return productPageLoader;
    }

    /**
     * Delegates with a null corpId, which goes into the request map as a null value.
     */
    public Disposable initProductFilterDefault(ResultCallback<ProductSearchCategoryList> callback) {
        return initProductFilter(null, callback);
    }

    /**
     * corpId is put into the map even when null; the reply unwraps rep.data for the callback.
     */
    public Disposable initProductFilter(Long corpId, ResultCallback<ProductSearchCategoryList> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        return apiProvider.get().initProductFilter(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyProductFilter(callback, rep), new SimpleErrorConsumer(callback));
    }

    /**
     * No null check, so callers of initProductFilter must pass a callback.
     */
    private static void replyProductFilter(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }

    /**
     * Hands over the whole ApiResp envelope rather than rep.data; used by downloadProduct, whose
     * callback is typed ResultCallback<ApiResp>.
     */
    private static void replyRawOnly(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep);
        }
    }


    /**
     * Sends an empty parameter map; the list in rep.data is handed to the callback as is.
     */
    public Disposable getCorpSpecList(ResultCallback<List<SpecElement>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().getCorpSpecList(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListPlain(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Unwraps ApiRespList.data with no null check on the callback.
     */
    private static void replyListPlain(ResultCallback callback, ApiRespList rep) {
        callback.onResult(rep.data);
    }


    /**
     * Looks up one spec by id through the getCorpSpecListById endpoint and hands back rep.data as
     * the SpecDetail.
     */
    public Disposable getCorpSpecById(long specId, ResultCallback<SpecDetail> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);
        return apiProvider.get().getCorpSpecListById(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replySpecDetailData(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private static void replySpecDetailData(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * The status argument is sent under the key "stop", and the Boolean in rep.data goes to the
     * callback through replyBooleanPlain.
     */
    public Disposable optSpecStatus(long specId, boolean status, ResultCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);
        map.put("stop", status);
        return apiProvider.get().optSpecStatus(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyBooleanPlain(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * Passes the whole ApiResp, skipped when the callback is null; shared by queryDownloadTask,
     * matchSpecFor1688 and getProductDetailFrom1688.
     */
    private static void replyRawIfPresent(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep);
        }
    }


    /**
     * The sort argument is sent as "specGroupType", not as a separate sort field, alongside
     * specId, specGroupId and elementName.
     */
    public Disposable addSpecGroupElement(long specId, long specGroupId, int sort, String elementName, ResultCallback<SpecElement> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specId);
        map.put("specGroupId", specGroupId);
        map.put("elementName", elementName);
        map.put("specGroupType", sort);
        return apiProvider.get().addSpecGroupElement(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replySpecElement(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * Hands rep.data to the callback as the new SpecElement; the callback must be non-null.
     */
    private static void replySpecElement(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }

    /**
     * Refresh signal posted after product changes. In this class type 1 follows adds,
     * queryComboSku and getCombineAssemblyStock, type 2 follows updates and several list reads,
     * and type 3 follows deleteProduct; only updateProduct and updateProductOnLine fill productId.
     */
    public static class ProductEvent {

        /**
         * Leaves productId at 0, which is what listeners see for every event posted without an id.
         */
        public ProductEvent(int t) {
            this(t, 0);
        }

        public ProductEvent(int t, long i) {
            type = t;
            productId = i;
        }

        public int type;
        public long productId;
    }

    /**
     * Marker posted after the combo cache changes through setSubProductList (non-null list only),
     * updateComboCache, updateSubProductQuantity and removeSubProduct; clearComboCache posts none.
     */
    public static class ComboChangedEvent {
    }

    /**
     * Posted by the stock edit methods (updateStock, batchUpdateStock, editBatchStock) with the
     * edited productId, before their callback runs.
     */
    public static class ProductChangedEvent {
        public long productId;

        public ProductChangedEvent() {
        }

        public ProductChangedEvent(long id) {
            productId = id;
        }
    }

    /**
     * Nothing is released: the shared loaders, the combo cache and currentProduct all survive this
     * call.
     */
    @Override
    public void release() {

    }

    /**
     * Unlike the other network calls it does not use createFetchFunction; it subscribes on
     * Schedulers.io and observes on the Android main thread explicitly, then routes rep.data
     * through dispatchResult.
     */
    public Disposable queryModifyProduct(ProductPageRequest request, ResultCallback<ProductExtend> callback) {
        return apiProvider.get().queryModifyProduct(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rep) -> dispatchProductExtend(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Goes through the inherited dispatchResult instead of calling callback.onResult directly like
     * the other reply helpers.
     */
    private void dispatchProductExtend(ResultCallback callback, ApiResp<ProductExtend> rep) {
        dispatchResult(callback, rep.data);
    }


    /**
     * Starts from paramsProvider.get(), so whatever that map already holds is sent too.
     * copyProductId is sent as "corpProductId", and continusCopy becomes clear=1 when true and
     * clear=0 when false.
     */
    public Disposable copyProductById(long productId, long copyProductId, boolean continusCopy, ResultCallback<Boolean> callback) {
        Map<String, Object> json = paramsProvider.get();
        json.put("productId", productId);
        json.put("corpProductId", copyProductId);
        json.put("clear", continusCopy ? 1 : 0);
        return apiProvider.get().copyProductById(KpOperatorApiManager.create(json))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyBooleanOnly(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Hands rep.data to the callback as the Boolean result; the callback must be non-null.
     */
    private static void replyBooleanOnly(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * On success the callback gets VoidResp.DEFAULT, and then ProductEvent(2, productId) is posted
     * with the id passed in.
     */
    public Disposable updateProductOnLine(long productId, boolean shelves, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("shelves", shelves);
        map.put("productId", productId);
        return apiProvider.get().updateProductOnLine(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidAndRefreshById(callback, productId, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * The response body is ignored; the callback runs before the event, and the callback must be
     * non-null.
     */
    private void replyVoidAndRefreshById(ResultCallback callback, long productId, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2, productId));
    }


    /**
     * Sends the SpecDetail itself as the request body and returns the server's SpecDetail from
     * rep.data.
     */
    public Disposable specInfoEdit(SpecDetail specElementModel, ResultCallback<SpecDetail> callback) {
        return apiProvider.get().specInfoEdit(specElementModel)
                .compose(createFetchFunction())
                .subscribe((rep) -> replySpecDetail(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private static void replySpecDetail(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Only specModel.specId is sent, so specModel must be non-null; success yields
     * VoidResp.DEFAULT with no event.
     */
    public Disposable deleteSpecInfo(Spec specModel, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("specId", specModel.specId);
        return apiProvider.get().deleteSpecInfo(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidDefaultStock(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    /**
     * Ignores the response and always replies VoidResp.DEFAULT, with no null check on the
     * callback.
     */
    private static void replyVoidDefaultStock(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
    }


    /**
     * Sends the category's id and level together with pfUpstreamId; the per-category counts come
     * back in the list in rep.data.
     */
    public Disposable getSupplierCategoryProductCount(Category category, long pfUpstreamId, ResultCallback<List<Category>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pfUpstreamId", pfUpstreamId);
        map.put("categoryId", category.categoryId);
        map.put("categoryLevel", category.categoryLevel);
        return apiProvider.get().getSupplierCategoryProductCount(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListData(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Shared by both category-count methods; unwraps the list with no null check on the callback.
     */
    private static void replyListData(ResultCallback callback, ApiRespList rep) {
        callback.onResult(rep.data);
    }


    /**
     * Same as getSupplierCategoryProductCount but without pfUpstreamId, so it counts the corp's
     * own categories.
     */
    public Disposable getCategoryProductCount(Category category, ResultCallback<List<Category>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", category.categoryId);
        map.put("categoryLevel", category.categoryLevel);
        return apiProvider.get().getCategoryProductCount(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replyListData(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Sends the batch request as the body and returns the CheckBatchUpdateProduct in rep.data.
     */
    public Disposable checkProductForBatch(BatchProductRequest proRequest, ResultCallback<CheckBatchUpdateProduct> callback) {
        return apiProvider.get().checkProductForBatch(proRequest)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyBatchCheck(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private static void replyBatchCheck(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Posts the ProductVoiceReq and returns the SearchProductRes in rep.data.
     */
    public Disposable productMatchName(ProductVoiceReq req, ResultCallback<SearchProductRes> callback) {
        return apiProvider.get().productMatchName(req)
                .compose(createFetchFunction())
                .subscribe((rep) -> replySearchProductRes(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private static void replySearchProductRes(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }

    /**
     * Although this only reads category names, replyCategoryListAndRefresh also posts
     * ProductEvent(2) after the callback.
     */
    public Disposable queryCategoryName(String categoryName, ResultCallback<List<ProductSearchCategoryList>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryName", categoryName);
        return apiProvider.get().queryCategoryName(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyCategoryListAndRefresh(callback, rep), new SimpleErrorConsumer(callback));
    }


    private void replyCategoryListAndRefresh(ResultCallback callback, ApiRespList rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
        postEvent(new ProductEvent(2));
    }


    /**
     * excludeProductId keeps the given product out of the matches, so the result holds only
     * barcodes with this value that belong to other products.
     */
    public Disposable getSameBarcodeByOtherProduct(long searchProductId, String barcodeNo, ResultCallback<List<Barcode>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("excludeProductId", searchProductId);
        map.put("barcodeValue", barcodeNo);
        return apiProvider.get().getSameBarcodeByOtherProduct(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }

    private static void replyListIfPresent(ResultCallback callback, ApiRespList rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
    }


    /**
     * Starts from the paramsProvider map and adds corpId; the copy settings come back in rep.data.
     */
    public Disposable getCopySetting(long corpid, ResultCallback<CpProductSettingEntity> resultCallback) {
        Map<String, Object> json = paramsProvider.get();
        json.put("corpId", corpid);
        return apiProvider.get().getCopySetting(KpOperatorApiManager.create(json))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyCpSetting(resultCallback, rep),
                        new SimpleErrorConsumer(resultCallback));
    }


    private static void replyCpSetting(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Sends the settings entity as the body and replies VoidResp.DEFAULT on success.
     */
    public Disposable setCopySetting(CpProductSettingEntity model, ResultCallback<VoidResp> resultCallback) {
        return apiProvider.get()
                .setCopySetting(model)
                .compose(createFetchFunction())
                .subscribe(rep -> replyVoidDefaultPlain(resultCallback, rep),
                        new SimpleErrorConsumer(resultCallback));
    }


    private static void replyVoidDefaultPlain(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
    }


    /**
     * The callback receives rep.data as its Long result, and then ProductEvent(1) is posted.
     */
    public Disposable addProduct(Product product, ResultCallback<Long> callback) {
        return apiProvider.get().addProduct(product)
                .compose(createFetchFunction())
                .subscribe((rep) -> refreshAfterIdReply(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Shared by addProduct and addComboProduct; a null callback is skipped, but the event is still
     * posted.
     */
    private void refreshAfterIdReply(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
        postEvent(new ProductEvent(1));
    }


    /**
     * The ProductEvent carries product.productId taken from the argument, not from the response.
     */
    public Disposable updateProduct(Product product, ResultCallback<VoidResp> callback) {
        return apiProvider.get().updateProduct(product)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidAndRefreshProduct(callback, product, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * The callback must be non-null; it runs before the event is posted.
     */
    private void replyVoidAndRefreshProduct(ResultCallback callback, Product product, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2, product.productId));
    }


    /**
     * Reuses refreshAfterIdReply, so it behaves like addProduct: a Long reply and then
     * ProductEvent(1).
     */
    public Disposable addComboProduct(Product product, ResultCallback<Long> callback) {
        return apiProvider.get().addComboProduct(product)
                .compose(createFetchFunction())
                .subscribe((rep) -> refreshAfterIdReply(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Unlike updateProduct, the posted ProductEvent(2) carries no productId.
     */
    public Disposable updateComboProduct(Product product, ResultCallback<VoidResp> callback) {
        return apiProvider.get().updateComboProduct(product)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidAndRefreshCombo(callback, rep), new SimpleErrorConsumer(callback));
    }


    private void replyVoidAndRefreshCombo(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2));
    }


    /**
     * Goes through replyIdAndRefresh, which, unlike refreshAfterIdReply, has no null check on the
     * callback.
     */
    public Disposable addSpecProduct(Product product, ResultCallback<Long> callback) {
        return apiProvider.get().addSpecProduct(product)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyIdAndRefresh(callback, rep),
                        new SimpleErrorConsumer(callback));
    }

    private void replyIdAndRefresh(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
        postEvent(new ProductEvent(1));
    }


    /**
     * On success ProductChangedEvent is posted first and the callback runs second, the reverse of
     * the ProductEvent helpers.
     */
    public Disposable updateStock(EditStockRequest req, ResultCallback<VoidResp> callback) {
        return apiProvider.get().updateStock(req)
                .compose(createFetchFunction())
                .subscribe((rep) -> refreshAfterStock(req, callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private void refreshAfterStock(EditStockRequest req, ResultCallback callback, ApiVoidResp rep) {
        postEvent(new ProductChangedEvent(req.productId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }


    /**
     * remark is left out of the map when null or empty, so the server receives no "remark" key at
     * all in that case; stocks is sent as given.
     */
    public Disposable batchUpdateStock(List stocks, long productId, String remark, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("productId", productId);
        map.put("stocks", stocks);
        return apiProvider.get().batchUpdateStock(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> refreshAfterBatchUpdateStock(productId, callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private void refreshAfterBatchUpdateStock(long productId, ResultCallback callback, ApiVoidResp rep) {
        postEvent(new ProductChangedEvent(productId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }


    /**
     * Sends the typed request and, on success, posts ProductChangedEvent for req.productId before
     * replying.
     */
    public Disposable editBatchStock(EditBatchStockRequest req, ResultCallback<VoidResp> callback) {
        return apiProvider.get().editBatchStock(req)
                .compose(createFetchFunction()).subscribe((rep) -> refreshAfterBatchStock(req, callback, rep), new SimpleErrorConsumer(callback));
    }

    private void refreshAfterBatchStock(EditBatchStockRequest req, ResultCallback callback, ApiVoidResp rep) {
        postEvent(new ProductChangedEvent(req.productId));
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }


    /**
     * A null or empty keyword returns the same list to the callback synchronously, and
     * Disposables.disposed() gives the caller something to dispose anyway. Otherwise the keyword
     * is lowercased once here, because matchesKeyword and matchesBarcode compare it against
     * lowercased fields without lowering it again.
     */
    public Disposable filterByKeyword(final String keyword, final boolean barCodeQuery, List<ProductExtend> list, ResultCallback<List<ProductExtend>> callback) {
        String lowerCase = keyword;
        if (TextUtils.isEmpty(lowerCase)) {
            callback.onResult(list);
            return Disposables.disposed();
        } else {
            lowerCase = keyword.toLowerCase();
        }
        final String finalStr = lowerCase;
        // The lambda needs an effectively final value, so the lowercased keyword is copied into
        // finalStr. The result is a new filtered list; the input list itself is not modified.
        return Observable.just(list).map(list1 -> filterExtendsByKeyword(finalStr, barCodeQuery, list1))
                .compose(createFetchFunction()).subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * 匹配商品
     */
    private boolean matchesKeyword(Product product, String keywords, boolean onlyBarCode){
        // With onlyBarCode set, name, number and attribute fields are never checked; only barcodes
        // can match.
        if (onlyBarCode) {
            return matchesBarcode(product, keywords);
        }

        // keywords must already be lowercase, since only the fields are lowered. productName is
        // not null-checked, unlike the other fields. Matching is substring-based: keyword "tea"
        // matches a productName of "Green Tea". The first field that matches ends the check.
        if ((product.productName.toLowerCase().contains(keywords)) || (product.productNo != null && product.productNo.toLowerCase().contains(keywords))
                || (product.productAttr1 != null && product.productAttr1.toLowerCase().contains(keywords))
                || (product.productAttr2 != null && product.productAttr2.toLowerCase().contains(keywords))
                || (product.productAttr3 != null && product.productAttr3.toLowerCase().contains(keywords))
                || (product.productAttr4 != null && product.productAttr4.toLowerCase().contains(keywords))
                || (product.productAttr5 != null && product.productAttr5.toLowerCase().contains(keywords))
                || (product.productAttr6 != null && product.productAttr6.toLowerCase().contains(keywords))
                || (product.productAttr7 != null && product.productAttr7.toLowerCase().contains(keywords))
                || (product.productAttr8 != null && product.productAttr8.toLowerCase().contains(keywords))
                || (product.productBrand != null && product.productBrand.toLowerCase().contains(keywords))
                || (product.productManufacturer != null && product.productManufacturer.toLowerCase().contains(keywords))) {
            return true;
        }else {
            // When no text field matches, barcodes are tried as well, so an ordinary keyword
            // search also finds products by part of a barcode.
            if(matchesBarcode(product, keywords)){
                return true;
            }else {
                return false;
            }
        }
    }
    /**
     * Keeps the input order and collects into a new list, leaving rawData unchanged.
     */
    private List<ProductExtend> filterExtendsByKeyword(final String keywords, final boolean onlyBarCode, List<ProductExtend> rawData) {
        return rawData.stream()
                .filter(p -> matchesExtendKeyword(keywords, onlyBarCode, p))
                .collect(Collectors.toList());
    }

    /**
     * Same flow as filterByKeyword for stock-task items: an empty keyword returns the list at
     * once, otherwise it is lowercased and filtered.
     */
    public Disposable filterStockByKeyword(final String keyword, final boolean barCodeQuery, List<StockPartTaskProductExtend> list, ResultCallback<List<StockPartTaskProductExtend>> callback) {
        String lowerCase = keyword;
        if (TextUtils.isEmpty(lowerCase)) {
            callback.onResult(list);
            return Disposables.disposed();
        } else {
            lowerCase = keyword.toLowerCase();
        }
        final String finalStr = lowerCase;
        return Observable.just(list).map(list1 -> filterStockExtendsByKeyword(finalStr, barCodeQuery, list1))
                .compose(createFetchFunction()).subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * Same as filterExtendsByKeyword, typed for StockPartTaskProductExtend.
     */
    private List<StockPartTaskProductExtend> filterStockExtendsByKeyword(final String keywords, final boolean onlyBarCode, List<StockPartTaskProductExtend> rawData) {
        return rawData.stream()
                .filter(p -> matchesStockExtendKeyword(keywords, onlyBarCode, p))
                .collect(Collectors.toList());
    }

    /**
     * Unwraps p.product, which must be non-null, and defers to matchesKeyword.
     */
    private boolean matchesExtendKeyword(final String keywords, final boolean onlyBarCode, ProductExtend p) {
        return matchesKeyword(p.product, keywords, onlyBarCode);
    }

    /**
     * Stock-task version of the adapter above; p.product must be non-null.
     */
    private boolean matchesStockExtendKeyword(final String keywords, final boolean onlyBarCode, StockPartTaskProductExtend p) {
        return matchesKeyword(p.product, keywords, onlyBarCode);
    }

    /**
     * 根据条码查询
     */
    private boolean matchesBarcode(Product product, String keywords){
        // 0x100: product has spec SKUs, barcodes live on the SKU models
        if ((product.productStatus & 0x100L) != 0L) {
            // In the SKU case every barcode on every SKU model is checked, and the first substring
            // hit returns true; productSkuModels and each skuBarcodes list must be non-null.
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                for (Barcode b : productSkuModel.skuBarcodes) {
                    if (b.barcodeValue.toLowerCase().contains(keywords)) {
                        return true;
                    }
                }
            }
        } else {
            // Products without the flag carry barcodes per unit, so unitList and each unit's
            // barcodeList are scanned the same way. Example: keyword "123" matches barcode
            // "0012345".
            for (Product.Unit unit : product.unitList) {
                for (Barcode b : unit.barcodeList) {
                    if (b.barcodeValue.toLowerCase().contains(keywords)) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no barcode contains the keyword, including when the product has no
        // barcodes at all.
        return false;
    }


    /**
     * Reads the SKU list stored under the key `having` and then empties that slot, so it is a
     * one-shot handoff: a second call without a new saveListAsync gets an empty list.
     */
    public Disposable loadSkuModelsAsync(String having, ResultCallback<List<ProductSkuModel>> callback) {
        return Observable.fromCallable(() -> loadSkuModelsFromCache(having))
                .compose(createFetchFunction()).subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * The read must come before the overwrite, or the stored list would be lost before it is
     * returned. If the stored value comes back null, RxJava 2's fromCallable reports a
     * NullPointerException to the error consumer instead of delivering null.
     */
    private static List<ProductSkuModel> loadSkuModelsFromCache(String cachedSkuKey) {
        List<ProductSkuModel> cachedSkuModels = DataManager.getInstance().getObjectListWithFlag(cachedSkuKey, ProductSkuModel.class, false);
        DataManager.getInstance().putObjectListWithFlag(cachedSkuKey, new ArrayList<>(), false);

        return cachedSkuModels;
    }


    /**
     * Writes the SKU list under the key `having` for a later loadSkuModelsAsync to take; the
     * callback gets VoidResp.DEFAULT when done.
     */
    public Disposable saveListAsync(String having, List<ProductSkuModel> skuModels, ResultCallback<VoidResp> callback) {
        return Observable.fromCallable(() -> saveListToCache(having, skuModels))
                .compose(createFetchFunction()).subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }
    /**
     * Overwrites whatever was stored under the key and returns VoidResp.DEFAULT.
     */
    private static VoidResp saveListToCache(String cachedSkuKey, List<ProductSkuModel> skuModels){
        DataManager.getInstance().putObjectListWithFlag(cachedSkuKey, skuModels, false);
        return VoidResp.DEFAULT;
    }

    /**
     * Fetches the combo SKUs for one product; the list reply also posts ProductEvent(1).
     */
    public Disposable queryComboSku(long productId, ResultCallback<List<ProductSkuModel>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().queryComboSku(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListAndRefreshSpec(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * A null callback is skipped; ProductEvent(1) is posted regardless.
     */
    private void replyListAndRefreshSpec(ResultCallback callback, ApiRespList rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
        postEvent(new ProductEvent(1));
    }


    /**
     * The response is read as an ApiResp and its data handed over as the list; ProductEvent(2)
     * follows.
     */
    public Disposable batchRecycleProduct(BatchProductPageReq proRequest, ResultCallback<List<ProductExtend>> callback) {
        return apiProvider.get().batchRecycleProduct(proRequest)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListAndRefreshRecycle(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * A null callback is skipped; ProductEvent(2) is posted regardless.
     */
    private void replyListAndRefreshRecycle(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
        postEvent(new ProductEvent(2));
    }


    /**
     * On success the callback gets VoidResp.DEFAULT and then ProductEvent(3) is posted without a
     * productId, so listeners cannot tell from the event which product went.
     */
    public Disposable deleteProduct(long productId, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().deleteProduct(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> deleteProductEvent(callback, rep), new SimpleErrorConsumer(callback));
    }


    private void deleteProductEvent(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
        postEvent(new ProductEvent(3));
    }


    /**
     * pfUpstreamId is sent under the key "upperCorpId".
     */
    public Disposable getUpperCorpCategoryList(long pfUpstreamId, long categoryId, ResultCallback<List<Category>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", pfUpstreamId);
        map.put("categoryId", categoryId);
        return apiProvider.get().getUpperCorpCategoryList(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListOnly(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Unwraps the list with no null check on the callback.
     */
    private static void replyListOnly(ResultCallback callback, ApiRespList rep) {
        callback.onResult(rep.data);
    }


    /**
     * The callback must be non-null; after it runs, ProductEvent(2) is posted even though this
     * call only reads stock.
     */
    public Disposable getProductSkuStock(ProductSKuStockReq req, ResultCallback<List<ProductExtend>> callback) {
        return apiProvider.get().getProductSkuStock(req)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyListAndRefreshRecord(callback, rep), new SimpleErrorConsumer(callback));
    }


    private void replyListAndRefreshRecord(ResultCallback callback, ApiRespList rep) {
        callback.onResult(rep.data);
        postEvent(new ProductEvent(2));
    }


    /**
     * The endpoint and cart context depend on productType: 1, 7 and 10 use the sale cart, 2 uses
     * the stock cart with its supplier, 6 uses the sale endpoint with only barcode and
     * interfaceVersion, and 3 uses the transfer cart. productType must be one of these values,
     * since only they assign call.
     */
    public Disposable searchProductByBarcode(String barcode, int productType, ResultCallback<ProductExtend> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("barcode", barcode);
        map.put("interfaceVersion", 1);
        Observable call = null;
        if (productType == 1 || productType == 7 || productType == 10) {
            ShoppingCart cart = AppManager.getInstance().getOrderManager().getCart();
            // Example: productType 1 sends combineType 0; productType 7 or 10 sends combineType 1.
            map.put("combineType",productType == 1 ? 0 : 1);
            map.put("cartId", cart.cartId);
            map.put("customerId", cart.customerId);
            call = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(map));
        } else if (productType == 2) {
            // Reads only cartId and supplierId from the stock cart copy.
            StockShoppingCart cart = AppManager.getInstance().getStockManager().getCartCopy();
            map.put("cartId", cart.cartId);
            map.put("supplierId", cart.supplierId);
            call = apiProvider.get().searchStockProductByBarcode(KpOperatorApiManager.create(map));
        } else if (productType == 6) {
            call = apiProvider.get().searchProductByBarcode(KpOperatorApiManager.create(map));
        } else if (productType == 3) {
            // getCartOrThrow runs synchronously here, so anything it throws reaches the caller
            // directly rather than the error consumer.
            map.put("cartId", AppManager.getInstance().getTransferManager().getCartOrThrow().cartId);
            call = apiProvider.get().searchTransferProductByBarcode(KpOperatorApiManager.create(map));
        }
        // call is a raw Observable, so each emission is cast to ApiResp before
        // replyScannedProduct.
        return call.compose(createFetchFunction()).subscribe((rep) -> replyScannedProduct(callback, (ApiResp) rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Computes saleProduct totals, uploads a scan event with the product id when a product was
     * found, then hands rep.data to the callback, which may receive null when nothing was found.
     * The callback must be non-null.
     */
    private static void replyScannedProduct(ResultCallback callback, ApiResp rep) {
        ProductExtend productExtend = (ProductExtend) rep.data;
        if (productExtend != null && productExtend.saleProduct != null) {
            productExtend.saleProduct.getTotalQty();
        }
        if (rep.data != null && ((ProductExtend) rep.data).product != null) {
            KpEvent event = new KpEvent<>();
            ScanProperty property = new ScanProperty();
            property.products.add(new ScanProperty.ProductEvent(((ProductExtend) rep.data).product.productId));
            event.properties = property;
            // Upload with a null callback, so its outcome is not reported back here.
            AppManager.getInstance().getSyncManager().uploadEtData(event, null);
        }
        callback.onResult((ProductExtend) rep.data);
    }


    /**
     * Despite the getter name, a new loader is built on every call, so each caller gets separate
     * paging state.
     */
    public PagedLoader getReplenishmentLoader() {
        return new PagedLoader<ReplenishmentProductRequest, ReStock, ApiRespPageList<ReStock>>(TAG) {
            @Override
            public Observable<ApiRespPageList<ReStock>> fetchPage(PageRequest nextPage) {
                return apiProvider.get().getReplenishmentList((ReplenishmentProductRequest) nextPage);
            }
        };
    }

    /**
     * Sends an empty map and hands the Boolean in rep.data to the callback.
     */
    public Disposable getReplenishmentStatus( ResultCallback<Boolean> callback){
        return apiProvider.get().getReplenishmentStatus(KpOperatorApiManager.create(new HashMap<>()))
                .compose(createFetchFunction()).subscribe((rep) -> replyBooleanPlain(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Hands rep.data straight to the callback; shared by optSpecStatus and getReplenishmentStatus.
     */
    private static void replyBooleanPlain(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Overwrites request.corpId on the caller's own object with the current corp before sending.
     */
    public Disposable getShareProductId(BatchProductRequest request, ResultCallback<GetSearchShareProductIdResp> callback){
        request.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get().getShareProductId(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyShareProductId(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyShareProductId(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Sends the current staffId and the id list; the image result in rep.data reaches the callback
     * through replyPrintBase64, which skips a null callback.
     */
    public Disposable getMultiProductShareImage(List<Long> productIdList, ResultCallback<WebPrintBase64Res> callback){
        Map<String, Object> json = paramsProvider.get();
        json.put("staffId", corpInfoProvider.get().getStaffId());
        json.put("productIds", productIdList);
        return apiProvider.get().getMultiProductShareImage(KpOperatorApiManager.create(json))
                .compose(createFetchFunction()).subscribe((rep) -> replyPrintBase64(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Hands rep.data to the callback as a String; shared by getMultiPriceMessage and
     * batchCpProduct.
     */
    private static void replyStringData(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * status becomes the only entry of taskItemStatuses. Example: status 1 with maxCount 20 sends
     * maxCount 20 and, when task is given, its lastTaskItemCompleteTime. Status 2 ignores maxCount
     * and task, sending time 0 and a null maxCount; any other status sets neither field.
     */
    public Disposable queryDownloadTask(long taskId, DownloadProductTask task, int status, int maxCount, ResultCallback<ApiResp> callback){
        DownloadTaskQueryReq request = new DownloadTaskQueryReq();
        request.corpId = corpInfoProvider.get().getCorpId();
        request.staffId = corpInfoProvider.get().getStaffId();
        request.taskId = taskId;
        request.taskItemStatuses = new int[]{status};
        if(status == 1){
            request.maxCount = maxCount;
            if(task != null){
                request.lastTaskItemCompleteTime = task.lastTaskItemCompleteTime;
            }
        }
        if(status == 2){
            request.lastTaskItemCompleteTime = 0L;
            request.maxCount = null;
        }

        return apiProvider.get().queryDownloadTask(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyRawIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }

    /**
     * The analytics event fires before the request and whatever its outcome. One id sets
     * singleShare, more than one sets multipleShare, and an empty list sets neither; example:
     * three ids call shareDownloadEvent(false, false, true, false).
     */
    public Disposable getPaifaProductShareImage(List<Long> productIdList, String shareType, String countryLanguage, ResultCallback<WebPrintBase64Res> callback){
        Map<String, Object> json = paramsProvider.get();
        json.put("staffId", corpInfoProvider.get().getStaffId());
        json.put("productIds", productIdList);
        json.put("language",countryLanguage);
        json.put("shareType",shareType);
        shareDownloadEvent(productIdList.size() == 1,false,productIdList.size() > 1,false);
        return apiProvider.get().getPaifaProductShareImage(KpOperatorApiManager.create(json))
                .compose(createFetchFunction()).subscribe((rep) -> replyPrintBase64(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Null-guarded Boolean reply, used by resetStockZeroFlow.
     */
    private static void replyBooleanOptional(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
    }


    /**
     * Each flag that is true sets its counter to 1; the others keep their defaults. The upload's
     * result is ignored, and a failure is only logged, so callers are never told whether the event
     * was recorded.
     */
    public void shareDownloadEvent(boolean singleShare, boolean downloadOne, boolean multipleShare, boolean downloadTwo){
        KpEvent event = new KpEvent();
        ShareDownProperty shareDownProperty = new ShareDownProperty();
        if(singleShare){
            shareDownProperty.singleProductShare = 1;
        }
        if(downloadOne){
            shareDownProperty.singleProductDownload = 1;
        }
        if(multipleShare){
            shareDownProperty.multiProductShare = 1;
        }
        if(downloadTwo){
            shareDownProperty.multiProductDownload = 1;
        }
        event.properties = shareDownProperty;
        event.event = "pf.product.image";
        AppManager.getInstance().getSyncManager().uploadEtData(event, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {

            }

            @Override
            public void onError(Throwable e) {
                Logger.info(TAG, "分享事件上报失败：" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * Logs the single-download event before sending; the request carries the price type code and
     * the currency symbol taken from LocaleUtils at call time.
     */
    public Disposable downloadProduct(long productId, int code, ResultCallback<ApiResp> callback){
        DownloadTaskCreateReq request = new DownloadTaskCreateReq();
        request.corpId = corpInfoProvider.get().getCorpId();
        request.priceTypeCode = code;
        request.productId = productId;
        request.staffId = corpInfoProvider.get().getStaffId();
        request.currency = LocaleUtils.getCurrencySymbol();
        shareDownloadEvent(false,true,false,false);
        return apiProvider.get().downloadProduct(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyRawOnly(callback, rep), new SimpleErrorConsumer(callback));
    }

    /**
     * Multi-product version of downloadProduct: sends productIds, logs the multi-download event,
     * and passes the whole ApiResp to the callback.
     */
    public Disposable createDownloadTask(List<Long> productIds, int code, ResultCallback<ApiResp> callback){
        DownloadTaskCreateReq request = new DownloadTaskCreateReq();
        request.corpId = corpInfoProvider.get().getCorpId();
        request.priceTypeCode = code;
        request.productIds = productIds;
        request.staffId = corpInfoProvider.get().getStaffId();
        request.currency = LocaleUtils.getCurrencySymbol();
        shareDownloadEvent(false,false,false,true);
        return apiProvider.get().createDownloadTask(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyRawOptionalPlain(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Whole-ApiResp reply, skipped when the callback is null.
     */
    private static void replyRawOptionalPlain(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep);
        }
    }


    /**
     * The reply passes the ApiVoidResp itself, not VoidResp.DEFAULT, which matches the callback's
     * ApiVoidResp type.
     */
    public Disposable cancelDownloadTask(long taskId, ResultCallback<ApiVoidResp> callback){
        DownloadTaskCancelReq request = new DownloadTaskCancelReq();
        request.corpId = corpInfoProvider.get().getCorpId();
        request.staffId = corpInfoProvider.get().getStaffId();
        request.taskId = taskId;
        return apiProvider.get().cancelDownloadTask(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyVoidIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyVoidIfPresent(ResultCallback callback, ApiVoidResp rep) {
        if (callback != null) {
            callback.onResult(rep);
        }
    }


    /**
     * The endpoint takes a list of ids, so the single productId is wrapped in a one-element list.
     */
    public Disposable batchQueryPrice(long productId, ResultCallback<List> callback){
        Map<String, Object> map = new HashMap<>();
        List<Long> productIds = new ArrayList<>();
        productIds.add(productId);
        map.put("productIds", productIds);
        return apiProvider.get().batchQueryPrice(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replyPriceList(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyPriceList(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * language is read from LocaleUtils when the call is made, so a locale change affects only
     * later queries.
     */
    public Disposable queryProductTranslation(long productId, ResultCallback<ProTranslationRes> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("language", LocaleUtils.getLocaleCode());
        return apiProvider.get().queryProductTranslation(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replyTranslation(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyTranslation(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Sends the fast-copy request and returns the String in rep.data.
     */
    public Disposable getMultiPriceMessage(FastCpBatchCpProductRequest request, ResultCallback<String> callback){
        return apiProvider.get().getMultiPriceMessage(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyStringData(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Null-guarded reply used by both share-image methods.
     */
    private static void replyPrintBase64(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
    }


    /**
     * Sends an empty map; a null callback is allowed.
     */
    public Disposable resetStockZeroFlow( ResultCallback<Boolean> callback){
        HashMap<String, Object> map = new HashMap<>();
        return apiProvider.get().resetStockZeroFlow(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replyBooleanOptional(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Overwrites corpId and language on the caller's request with the current corp and locale
     * before sending.
     */
    public Disposable updateProductTranslation(ProTranslationUpdateReq request, ResultCallback<VoidResp> callback){
        request.corpId = corpInfoProvider.get().getCorpId();
        request.language = LocaleUtils.getLocaleCode();
        return apiProvider.get().updateProductTranslation(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyVoidDefaultPlainHelper(callback, rep), new SimpleErrorConsumer(callback));
    }

    private static void replyVoidDefaultPlainHelper(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
    }


    /**
     * The whole ApiRespExtPageList is passed on, not only its data, so the callback can read both
     * the page and its extension part.
     */
    public Disposable fastCpProductList(FastCpProductRequest request, ResultCallback<ApiRespExtPageList<CopyProduct, CopyProductExt>> callback){
        return apiProvider.get().fastCpProductList(request).compose(createFetchFunction()).subscribe((rep) -> replyExtPageList(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyExtPageList(ResultCallback callback, ApiRespExtPageList rep) {
        callback.onResult(rep);
    }


    /**
     * Same request type as getMultiPriceMessage; the String in rep.data goes to the callback.
     */
    public Disposable batchCpProduct(FastCpBatchCpProductRequest request, ResultCallback<String> callback){
        return apiProvider.get().batchCpProduct(request).compose(createFetchFunction()).subscribe((rep) -> replyStringData(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * cartId comes from the current stock cart copy, so the supplier record is tied to that cart.
     */
    public Disposable getProductSupplier(long productId, ResultCallback<ProductSupplierRecord> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("cartId", AppManager.getInstance().getStockManager().getCartCopy().cartId);
        return apiProvider.get().getProductSupplier(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replySupplierRecord(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replySupplierRecord(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Goes through the syncSupplierProduct endpoint and replies VoidResp.DEFAULT on success.
     */
    public Disposable copySupplierProduct(long pfUpstreamProductId, long pfUpstreamId, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pfUpstreamId", pfUpstreamId);
        map.put("pfUpstreamProductId", pfUpstreamProductId);
        return apiProvider.get().syncSupplierProduct(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidDefaultPlain(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Uses the sale cart's cartId and customerId, like the sale branch of searchProductByBarcode,
     * with interfaceVersion 1.
     */
    public Disposable getProductExtend(long productId, ResultCallback<ProductExtend> callback) {
        Map<String, Object> map = new HashMap<>();
        ShoppingCart cart = AppManager.getInstance().getOrderManager().getCart();
        map.put("cartId", cart.cartId);
        map.put("customerId", cart.customerId);
        map.put("productId", productId);
        map.put("interfaceVersion", 1);
        return apiProvider.get().getProductExtend(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyProductExtend(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyProductExtend(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Sends only the barcode, with no cart or customer context, and returns the ProductEntityVo in
     * rep.data.
     */
    public Disposable getProductByBarcode(String barcode, ResultCallback<ProductEntityVo> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("barcode", barcode);
        return apiProvider.get().getProductByBarcode(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyProductEntity(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyProductEntity(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * Whole-ApiResp reply, skipped when the callback is null; used by searchAiProduct.
     */
    private static void replyRawNullable(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep);
        }
    }


    /**
     * The callback is raw and receives rep.data of the page list, not the envelope.
     */
    public Disposable searchProductForInventory(SearchProductForInventoryPage page, ResultCallback callback) {
        return apiProvider.get().searchProductForInventory(page)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyPageList(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyPageList(ResultCallback callback, ApiRespPageList rep) {
        callback.onResult(rep.data);
    }


    /**
     * An AiSpecMatchResp instance serves as the request body, carrying the elements and the
     * current corpId; the whole response goes back.
     */
    public Disposable matchSpecFor1688(List data, ResultCallback<ApiResp> callback){
        AiSpecMatchResp request = new AiSpecMatchResp();
        request.setElements(data);
        request.setCorpId(corpInfoProvider.get().getCorpId());
        return apiProvider.get().matchSpecFor1688(request).compose(createFetchFunction())
                .subscribe((rep) -> replyRawIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Null-guarded reply of rep.data.
     */
    public Disposable supplyOrCancelProduct(BatchProductRequest request, ResultCallback<SupplyOrCancelProductRes> callback) {
        return apiProvider.get().supplyOrCancelProduct(request)
                .compose(createFetchFunction())
                .subscribe((rep) -> replySupplyResult(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replySupplyResult(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
    }


    /**
     * Overwrites request.corpId with the current corp before sending.
     */
    public Disposable batchSyncSupplierProduct(BatchSupplierProductRequest request, ResultCallback<VoidResp> callback){
        request.corpId =  corpInfoProvider.get().getCorpId();
        return apiProvider.get().batchSyncSupplierProduct(request)
                .compose(createFetchFunction()).subscribe((rep) -> replyVoid(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyVoid(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
    }


    /**
     * Sends supplierId and returns the PaiFaConfSupplier in rep.data.
     */
    public Disposable querySupplierConf(long supplierId, ResultCallback<PaiFaConfSupplier> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierId", supplierId);
        return  apiProvider.get().querySupplierConf(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replySupplierConf(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replySupplierConf(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * country is fixed to "en" whatever the device locale, unlike the translation methods, which
     * read LocaleUtils.
     */
    public Disposable getProductDetailFrom1688(long offerId, ResultCallback<ApiResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("country","en");
        map.put("offerId", offerId);
        return apiProvider.get().getProductDetailFrom1688(KpOperatorApiManager.create(map))
                .compose(createFetchFunction()).subscribe((rep) -> replyRawIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Links the image data to productId on the server; a null callback is allowed.
     */
    public Disposable saveProductIdOfferId(String imageBase64, long productId, ResultCallback<VoidResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("imageBase64", imageBase64);
        Logger.info(TAG, "建立productId和Base64连接：" + productId + ", " + imageBase64);
        return apiProvider.get().saveProductIdOfferId(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe((rep) -> replyVoidOptional(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Replies VoidResp.DEFAULT only when a callback is present.
     */
    private static void replyVoidOptional(ResultCallback callback, ApiVoidResp rep) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }


    /**
     * The page size is fixed at 8; the whole ApiResp goes back to the callback.
     */
    public Disposable searchAiProduct(int bizType, long cartId, long customerId, String imageBase64, ResultCallback<ApiResp> callback) {
        AiSearchReq req = new AiSearchReq();
        req.corpId = corpInfoProvider.get().getCorpId();
        req.bizType = bizType;
        req.cartId = cartId;
        req.customerId = customerId;
        req.imageBase64 = imageBase64;
        req.pageSize = 8;
        return apiProvider.get().searchAiProduct(req)
                .compose(createFetchFunction()).subscribe((rep) -> replyRawNullable(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Reads the AI result left by saveAiSearchResult under the same key and clears the slot, so it
     * is a one-shot handoff. If the slot holds null, RxJava 2's fromCallable reports a
     * NullPointerException to the error consumer instead of delivering null.
     */
    public Disposable getCachedAiSearchResult(ResultCallback<AiSearchResult> callback) {
        return Observable.fromCallable(() -> takeAiSearchResult())
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }
    /**
     * The read must come before the null is written, or the stored result would be lost.
     */
    private static AiSearchResult takeAiSearchResult() {
        AiSearchResult result = (AiSearchResult) DataManager.getInstance().getObjectWithFlag("local.big_data.ai_result", AiSearchResult.class, false);
        DataManager.getInstance().putObjectWithFlag("local.big_data.ai_result", null, false);
        return result;
    }

    /**
     * Used in map before createFetchFunction, so the callback receives the HistoryPrice itself.
     */
    private static HistoryPrice getHistoryPrice(ApiResp<HistoryPrice> rep) {
        return rep.data;
    }

    /**
     * Sends productId, corpId and pfUpstreamId, and unwraps rep.data in the stream before the
     * callback.
     */
    public Disposable getSupplierProductHistoryPrice(long productId, long corpId, long pfUpstreamId, ResultCallback<HistoryPrice> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("corpId", corpId);
        map.put("pfUpstreamId", pfUpstreamId);
        return apiProvider.get().getSupplierProductHistoryPrice(KpOperatorApiManager.create(map))
                .map(ProductManager::getHistoryPrice)
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }

    /**
     * Stores the given list itself as the field. Each item is put into the map by skuId, so a
     * later duplicate skuId replaces the earlier one in the map while the list keeps both. The map
     * is not cleared first, so entries from an earlier list stay unless clearComboCache ran. A
     * null list is stored with no event.
     */
    public void setSubProductList(List<SubProduct> subProductList) {
        this.subProductList = subProductList;
        if (subProductList != null) {
            for (SubProduct item : subProductList) {
                if (subProductMap == null) {
                    subProductMap = new LongSparseArray<>();
                }
                subProductMap.put(item.skuId, item);
            }
            postEvent(new ComboChangedEvent());
        }
    }

    /**
     * Creates an empty list on first use and returns what SerializeUtils.copyObject builds from
     * the field rather than the field itself.
     */
    public List getSubProductList() {
        if (subProductList == null) {
            subProductList = new ArrayList<>();
        }
        return (List) SerializeUtils.copyObject(subProductList);
    }

    /**
     * If either structure is null, both are replaced with empty ones. Each detail is merged by
     * skuId: a new skuId is appended and a known one is replaced in place. Example: list [A(5),
     * B(7)] merged with [B'(7), C(9)] gives [A, B', C]. productExtend.comboProductData must be
     * non-null.
     */
    public void updateComboCache(ProductExtend productExtend) {
        if (subProductMap == null || subProductList == null) {
            subProductMap = new LongSparseArray<>();
            subProductList = new ArrayList<>();
        }
        // 组合商品处理
        for (SubProduct item : productExtend.comboProductData.details) {
            SubProduct old = subProductMap.get(item.skuId);
            if (old == null) {
                subProductList.add(item);
            } else {
                for (int i = 0; i < subProductList.size(); i++) {
                    SubProduct oldItem = subProductList.get(i);
                    if (oldItem.skuId == item.skuId) {
                        subProductList.set(i, item);
                    }
                }
            }
            subProductMap.put(item.skuId, item);
        }
        postEvent(new ComboChangedEvent());
    }

    /**
     * Sets the quantity on the map entry and on the first list item with that skuId. Both
     * structures must already exist, and the event is posted even when the skuId is not found.
     */
    public void updateSubProductQuantity(long skuId, double quantity) {
        SubProduct old = subProductMap.get(skuId);
        if (old != null) {
            old.quantity = quantity;
        }
        for (SubProduct item : subProductList) {
            if (item.skuId == skuId) {
                item.quantity = quantity;
                break;
            }
        }
        postEvent(new ComboChangedEvent());
    }

    /**
     * Removes every list entry with this skuId, not only the first; the map and the list must
     * already exist.
     */
    public void removeSubProduct(long skuId) {
        subProductMap.remove(skuId);
        Iterator<SubProduct> it = subProductList.iterator();
        while (it.hasNext()) {
            if (it.next().skuId == skuId) {
                it.remove();
            }
        }
        postEvent(new ComboChangedEvent());
    }

    /**
     * Empties both structures but keeps the instances, and posts no ComboChangedEvent.
     */
    public void clearComboCache() {
        if (subProductMap != null) {
            subProductMap.clear();
        }
        if (subProductList != null) {
            subProductList.clear();
        }
    }

    /**
     * Returns null when nothing matches unless createWhenEmpty is set. A product with SKU models
     * collects its items through the map by skuId; otherwise the list is scanned by productId.
     * Example: quantities 1.5 and 2 give totalQty 3.5 via DoubleUtils.add2.
     * product.productSkuModels must be non-null.
     */
    public ComboProductData getComboProductData(Product product, boolean createWhenEmpty) {
        ComboProductData comboProductData = null;
        if (createWhenEmpty) {
            comboProductData = new ComboProductData();
        }
        if (subProductMap != null) {
            if (!product.productSkuModels.isEmpty()) {
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    SubProduct detail = subProductMap.get(productSkuModel.skuId);
                    if (detail != null) {
                        if (comboProductData == null) {
                            comboProductData = new ComboProductData();
                        }
                        comboProductData.details.add(detail);
                        comboProductData.totalQty = DoubleUtils.add2(comboProductData.totalQty, detail.quantity);
                    }
                }
            } else {
                if (subProductList != null) {
                    // 查询单品组合
                    for (SubProduct item : subProductList) {
                        if (product.productId == item.productId) {
                            if (comboProductData == null) {
                                comboProductData = new ComboProductData();
                            }
                            comboProductData.details.add(item);
                            comboProductData.totalQty = DoubleUtils.add2(comboProductData.totalQty, item.quantity);
                        }
                    }
                }
            }
        }
        return comboProductData;
    }

    /**
     * Sets both public fields together and posts no event.
     */
    public void setCurrentProduct(Product product, int type) {
        currentProduct = product;
        currentType = type;
    }

    /**
     * Defaults sysBarCodeFilter to false.
     */
    public Disposable getProduct(long productId, ResultCallback<Product> callback) {
        return getProduct(productId, false, callback);
    }

    /**
     * translate follows UserSession flag 4, read when the call is made.
     */
    public Disposable getProduct(long productId, boolean sysBarCodeFilter, ResultCallback<Product> callback) {
        return getProduct(productId, sysBarCodeFilter, UserSession.getInstance().hasPaiFaFlag(4), callback);
    }

    /**
     * initSkuUnitPriceMap runs in map before createFetchFunction, so the Product reaches the
     * callback already prepared, and the callback gets the Product rather than the envelope.
     */
    public Disposable getProduct(long productId, boolean sysBarCodeFilter, boolean translate, ResultCallback<Product> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("sysBarCodeFilter", sysBarCodeFilter);
        map.put("interfaceVersion", 1);
        map.put("translate", translate);
        return apiProvider.get().getProduct(KpOperatorApiManager.create(map))
                .map(ProductManager::initSkuPriceMapProduct)
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    /**
     * rep.data must be non-null; otherwise the NullPointerException thrown here travels down the
     * error path to SimpleErrorConsumer.
     */
    private static Product initSkuPriceMapProduct(ApiResp<Product> rep) {
        rep.data.initSkuUnitPriceMap();
        return rep.data;
    }


    /**
     * The callback gets the whole ApiRespExt, so it can read the attribute list in the extension
     * along with the prepared Product.
     */
    public Disposable getCpProduct(long upperCorpId, long productId, boolean sysBarCodeFilter, ResultCallback<ApiRespExt<Product, List<ProductSetting.Attr>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("upperCorpId", upperCorpId);
        map.put("productId", productId);
        map.put("sysBarCodeFilter", sysBarCodeFilter);
        map.put("interfaceVersion", 1);
        return apiProvider.get().getCpProduct(KpOperatorApiManager.create(map))
                .map(ProductManager::initSkuPriceMapExt)
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    /**
     * Prepares the Product inside the envelope and returns the envelope itself, so nothing but
     * data is changed.
     */
    private static ApiRespExt initSkuPriceMapExt(ApiRespExt<Product, List<ProductSetting.Attr>> rep) {
        rep.data.initSkuUnitPriceMap();
        return rep;
    }


    /**
     * sysBarCodeFilter is always false here, unlike getProduct and getCpProduct, where the caller
     * chooses.
     */
    public Disposable getSupplierProduct(long productId, long pfUpstreamId, ResultCallback<Product> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pfUpstreamId", pfUpstreamId);
        map.put("sysBarCodeFilter", false);
        map.put("interfaceVersion", 1);
        return apiProvider.get().getSupplierProduct(KpOperatorApiManager.create(map))
                .map(ProductManager::initSkuPriceMapFromResp)
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    /**
     * Same preparation as initSkuPriceMapProduct; rep.data must be non-null.
     */
    private static Product initSkuPriceMapFromResp(ApiResp<Product> rep) {
        rep.data.initSkuUnitPriceMap();
        return rep.data;
    }


    /**
     * Uses the same type mapping as getPageLoaderByType: 2 gives the stock sum, 3 the transfer
     * sum, and any other value the general sum.
     */
    public Disposable getProductPageSum(int type, ProductPageRequest request, ResultCallback<ProductSum> callback) {
        if (type == 2) {
            return apiProvider.get().getProductPageSumForStock(request)
                    .compose(createFetchFunction())
                    .subscribe((rep) -> replyProductSum(callback, rep), new SimpleErrorConsumer(callback));
        }
        if (type == 3) {
            return apiProvider.get().getProductPageSumForTransfer(request)
                    .compose(createFetchFunction())
                    .subscribe((rep) -> replyProductSum(callback, rep), new SimpleErrorConsumer(callback));
        }
        return apiProvider.get().getProductPageSum(request)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyProductSum(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Hands the ProductSum in rep.data to the callback; shared by all three branches.
     */
    private static void replyProductSum(ResultCallback callback, ApiResp rep) {
        callback.onResult(rep.data);
    }


    /**
     * The raw callback receives the whole response object, since callback::onResult is subscribed
     * directly.
     */
    public Disposable repairProductStock(long productId, ResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        return apiProvider.get().repairProductStock(KpOperatorApiManager.create(map))
                .compose(createFetchFunction())
                .subscribe(callback::onResult, new SimpleErrorConsumer(callback));
    }


    /**
     * Each action 0 to 7 sets one counter to 1; example: action 4 sets successAli. Any other value
     * still uploads an item with no counter set, and the Disposable from uploadScanReport is
     * dropped.
     */
    public void reportAiProductAction(int action) {
        AiProductReportReq.ReportItem item = new AiProductReportReq.ReportItem();
        switch (action) {
            case 0:
                item.photograph = 1;
                break;
            case 1:
                item.uploadPic = 1;
                break;
            case 2:
                item.scanCode = 1;
                break;
            case 3:
                item.successPhotograph = 1;
                break;
            case 4:
                item.successAli = 1;
                break;
            case 5:
                item.successKp = 1;
                break;
            case 6:
                item.switchProduct = 1;
                break;
            case 7:
                item.clear = 1;
                break;
            default:
                break;
        }
        uploadScanReport(item);
    }


    /**
     * Sets corpId on the caller's item before adding it to a new request. The internal callback
     * only logs, and the logged result is always null because replyNullIfPresent passes null.
     */
    public Disposable uploadScanReport(AiProductReportReq.ReportItem item) {
        AiProductReportReq req = new AiProductReportReq();
        item.corpId = corpInfoProvider.get().getCorpId();
        req.items.add(item);
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                Logger.info(TAG, "上报结果：" + result);
            }

            @Override
            public void onError(Throwable e) {
                Logger.info(TAG, "上报失败：" + e.getLocalizedMessage());
            }
        };
        return apiProvider.get().uploadScanReport(req)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyNullIfPresent(callback, rep), new SimpleErrorConsumer(callback));
    }


    /**
     * Ignores the response and passes null to a non-null callback.
     */
    private static void replyNullIfPresent(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(null);
        }
    }


    /**
     * Overwrites proRequest.corpId, then on success replies VoidResp.DEFAULT and posts
     * ProductEvent(2).
     */
    public Disposable batchUpdateProducts(BatchProductRequest proRequest, ResultCallback<VoidResp> callback) {
        proRequest.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get().batchUpdateProducts(proRequest)
                .compose(createFetchFunction()).subscribe((rep) -> replyVoidAndRefreshSpec(callback, rep),
                        new SimpleErrorConsumer(callback));
    }


    private void replyVoidAndRefreshSpec(ResultCallback callback, ApiVoidResp rep) {
        callback.onResult(VoidResp.DEFAULT);
        postEvent(new ProductEvent(2));
    }


    /**
     * Null-guarded reply of the Boolean in rep.data.
     */
    public Disposable checkProductNameExists(CheckProductNameAndNumber request, ResultCallback<Boolean> callback) {
        return apiProvider.get().checkProductNameExists(request)
                .compose(createFetchFunction())
                .subscribe((rep) -> replyBooleanOptionalPlain(callback, rep), new SimpleErrorConsumer(callback));
    }


    private static void replyBooleanOptionalPlain(ResultCallback callback, ApiResp rep) {
        if (callback != null) {
            callback.onResult(rep.data);
        }
    }


    /**
     * Public entry that stores the result for a later getCachedAiSearchResult; the lambda calls
     * the private one-argument overload, not this method.
     */
    public Disposable saveAiSearchResult(AiSearchResult rep, ResultCallback<VoidResp> result) {
        return Observable.fromCallable(() -> saveAiSearchResult(rep))
                .compose(createFetchFunction())
                .subscribe(result::onResult, new SimpleErrorConsumer(result));
    }

    /**
     * Overload told apart from the public method by its parameter count; it writes to the same key
     * that takeAiSearchResult reads and clears.
     */
    private static VoidResp saveAiSearchResult(AiSearchResult rep) {
        DataManager.getInstance().putObjectWithFlag("local.big_data.ai_result", rep, false);
        return VoidResp.DEFAULT;
    }
}
