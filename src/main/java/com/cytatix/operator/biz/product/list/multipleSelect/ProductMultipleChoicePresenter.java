/*
 * Runs the server calls behind the multi-select product screen: batch edits of category and
 * recommend flags, batch add to cart, export, share, supply on and off, and customer lookups. Most
 * actions show a loading dialog on the fragment, send one request through AppManager or
 * ProductManager, register the returned disposable with addDisposable, and in the callback close
 * the dialog and tell the fragment what to show. A selection reaches the server either as a list
 * of picked ids or, under select-all, as the search request plus the map's ids, built by
 * buildBatchRequest or buildBatchOrderReq. view is cast to ProductMultipleChoiceFragment
 * throughout, so the presenter must be attached to that fragment.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.DownloadProductTaskRes;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ProductDownloader;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductMultipleChoicePresenter extends BasePresenter {

    @Inject
    AppManager apiProvider;

    @Inject
    UserSession userManager;

    @Inject
    ProductManager productService;

    @Inject
    public ProductMultipleChoicePresenter() {
    }

    /**
     * 设置批量修改类型后提交
     */
    private void applyBatchUpdate(BatchProductRequest request, int batchOperationType, int recommendType, List<BatchProductRequest.ProductCategoryLevelModel> levelList) {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog(R.string.saving);
        // Type 8 sends the category levels, type 3 sends the given recommendType, type 4 forces
        // recommendType to 0, and any other type sends only updateType and the selection. The
        // dialog shown here is closed by sendBatchRequest's callbacks.
        request.updateType = batchOperationType;
        // 拼接商品分类或推荐类型
        if (batchOperationType == 8) {
            request.categoryLevelIds = levelList;
        } else if (batchOperationType == 3) {
            request.recommendType = recommendType;
        } else if (batchOperationType == 4) {
            request.recommendType = 0;
        }
        sendBatchRequest(batchOperationType, request);
    }

    public void requestShareText() {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        // The corp id comes from the UserSession singleton, not from the injected userManager.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(apiProvider.getSyncManager().fetchUpperLowerShareUrl(corpId, new ResultCallback<String>() {

            @Override
            public void onResult(String wholeStoreText) {
                ((ProductMultipleChoiceFragment) view).showCopyProductSuccess(wholeStoreText);
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }

            // A failure only closes the dialog; no message is shown.
            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * 导出商品
     *
     * @param productIds     商品id
     * @param allProductType 导出类型
     */
    public void exportProducts(List productIds, int allProductType) {
        //检测是否有任务
        if (ProductDownloader.INSTANCE.hasTask()) {
            ((ProductMultipleChoiceFragment) view).showDownloadConfirm(productIds, allProductType);

            // While a download is already running, the user is asked to confirm with the same ids
            // and type, and no task is created here.
            return;
        }
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        addDisposable(productService.createDownloadTask(productIds, allProductType, (ResultCallback) new ResultCallback<ApiResp<DownloadProductTaskRes>>() {

            @Override
            public void onResult(ApiResp<DownloadProductTaskRes> response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).startProductDownload(response.data.getTaskId());
                // The downloader is told about the new task after the fragment starts following
                // its id.
                ProductDownloader.INSTANCE.onTaskCreated(response.data);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).showMessage(throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * 购物车批量加入商品
     *
     * @param searchRequest 查询条件
     * @param selectedList  选中的商品
     * @param selectAll     是否全选
     */
    public void addProductsToCart(ProductPageRequest searchRequest, LongSparseArray selectedList, boolean selectAll) {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        BatchOrderReq req = buildBatchOrderReq(searchRequest, selectedList, selectAll, false);
        // Success only closes the dialog and continues with openBulkOrder(false); the selection
        // itself travels inside req.
        addDisposable(apiProvider.getOrderManager().batchAddCheck2(req, new ResultCallback<CommonResponse>() {

            @Override
            public void onResult(CommonResponse response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).openBulkOrder(false);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                // The error code picks the dialog: 210124 and 210129 show the server's own message
                // with false, 210128 shows a local specification hint with true, and any other
                // code only closes the loading dialog.
                ApiException exception = ApiException.wrap(throwable);
                switch (exception.getCode()){
                    case 210124:
                    case 210129:
                       ((ProductMultipleChoiceFragment) view).showFailureDialog(exception.getMsg(), false) ;
                        break;
                    case 210128:
                        String message = KpApp.getAppResources().getString(R.string.specification_of_product_hint);
                        ((ProductMultipleChoiceFragment) view).showFailureDialog(message, true);
                        break;
                }
            }
        }));
    }

    public void checkBatchUpdate(BatchProductRequest request) {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        // corpId is filled in here, so callers need not set it.
        request.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(productService.checkProductForBatch(request, new ResultCallback<CheckBatchUpdateProduct>() {

            @Override
            public void onResult(CheckBatchUpdateProduct response) {
                // A null or empty productIds list lets the change go on: with no operationType the
                // update is sent as type 0, otherwise the supplier list is loaded, with enable
                // true only for operationType 4. The loading dialog stays open on both paths and
                // is closed by the follow-up call; a non-empty list closes it and asks the user
                // through showBatchIgnoreDialog.
                if (response.productIds == null || response.productIds.isEmpty()) {
                    if (request.operationType == null) {
                        submitBatchUpdate(request);
                    } else {
                        loadSelectableItems(request.operationType.intValue() == 4);
                    }
                } else {
                    ((ProductMultipleChoiceFragment) view).dismissDialog();
                    ((ProductMultipleChoiceFragment) view).showBatchIgnoreDialog(request);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * 批量修改商品
     * 商品分类编辑
     */
    public void batchUpdateCategory(int batchOperationType, ProductPageRequest searchRequest, LongSparseArray selectedList, List categories, boolean selectAll, int recommendType) {
        //拼接要修改的商品分类
        List<BatchProductRequest.ProductCategoryLevelModel> list = null;
        // Only type 8 builds category levels; for other types list stays null and applyBatchUpdate
        // does not use it.
        if (batchOperationType == 8) {
            list = new ArrayList<>();
            List<Category> seletedList = categories;
            for (Category category : seletedList) {
                BatchProductRequest.ProductCategoryLevelModel productCategoryLevelModel = new BatchProductRequest.ProductCategoryLevelModel();
                productCategoryLevelModel.categoryLevel = category.categoryLevel;
                // Each category becomes a level model with its ids from the top down: level 1
                // fills id1, level 2 takes its parent as id1, level 3 takes the first sourceIds
                // entry as id1 and its parent as id2. Example: level 3, sourceIds "5,9", parentId
                // 9, categoryId 12 gives ids 5, 9, 12. Other levels keep only categoryLevel.
                if (category.categoryLevel == 1) {
                    productCategoryLevelModel.categoryId1 = category.categoryId;
                } else if (category.categoryLevel == 2) {
                    productCategoryLevelModel.categoryId1 = category.parentId;
                    productCategoryLevelModel.categoryId2 = category.categoryId;
                } else if (category.categoryLevel == 3) {
                    try {
                        String[] ids = category.sourceIds.split(",");
                        if (ids.length > 0) {
                            productCategoryLevelModel.categoryId1 = Long.parseLong(ids[0]);
                        }
                        productCategoryLevelModel.categoryId2 = category.parentId;
                        productCategoryLevelModel.categoryId3 = category.categoryId;
                    } catch (Exception e) {
                        // A null sourceIds or a non-numeric first id lands here; the error plus a
                        // note with corp id, staff id and the full category list go to Bugly, and
                        // this category is skipped rather than sent half filled.
                        CrashReport.postCatchedException(e);
                        String msg = "cropId:" + userManager.getSessionExt().getCorpId() + ",staffId:" + userManager.getStaffRead().getStaffId() + ":" + JsonHelper.getInstance().toJson(categories);
                        CrashReport.postCatchedException(new Throwable(msg));
                        continue;
                    }
                }
                list.add(productCategoryLevelModel);
            }
        }

        applyBatchUpdate(buildBatchRequest(selectedList, selectAll, searchRequest), batchOperationType, recommendType, list);
    }

    public BatchProductRequest buildBatchRequest(LongSparseArray selectedList, boolean isSelectAll, ProductPageRequest searchRequest) {
        // Region 0 sends the picked productIds; region 2 sends the whole search request with the
        // map's products as excludeProductIds. Example: select-all with two rows unticked gives
        // region 2 and those two ids as exclusions.
        int region = isSelectAll ? 2 : 0; //0：选中的商品，2：全选
        List<Long> selectProducts = new ArrayList<>();

        //主要传递productId 即可

        for (int i = 0, size = selectedList.size(); i < size; i++) {
            // Only each value's productId is read; the map's keys are not used.
            Product product = (Product) selectedList.valueAt(i);
            selectProducts.add(product.productId);
        }

        BatchProductRequest request = new BatchProductRequest();
        request.region = region;

        if (searchRequest != null) {
            // combineType is copied even for region 0, where the search request itself is not
            // sent.
            request.combineType = searchRequest.combineType;
        }

        if (region == 0) {
            request.productIds = selectProducts;
        } else {
            request.searchProductRequest = searchRequest;
            request.excludeProductIds = selectProducts;
        }
        return request;
    }

    public BatchOrderReq buildBatchOrderReq(ProductPageRequest searchRequest, LongSparseArray selectedList, boolean isSelectAll, boolean ignoreMoreSpec) {
        ProductPageRequest newRequest = (ProductPageRequest) SerializeUtils.copyObject(searchRequest);
        BatchOrderReq request = new BatchOrderReq();
        request.cartId = apiProvider.getOrderManager().getCart().cartId;
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.searchProductEsReq = newRequest;
        request.customerId = newRequest.customerId;
        request.ignoreMoreSpecProduct = ignoreMoreSpec;
        List<Long> selectedIds = new ArrayList<>();
        // ids holds the selection map's products in both cases; under select-all these are the
        // unticked ones.
        for (int i = 0, size = selectedList.size(); i < size; i++) {
            Product product = (Product) selectedList.valueAt(i);
            selectedIds.add(product.productId);
        }

        request.ids = selectedIds;
        // Cart requests mark select-all as region 1, unlike buildBatchRequest's 2.
        request.region = isSelectAll ? 1 : 0;
        return request;
    }

    public void loadAllProducts() {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        // Fetches customer relation types and opens the cloud purchase dialog with them; errors
        // only close the loading dialog.
        addDisposable(apiProvider.getSyncManager().loadCustomerRelaTypeList(new ResultCallback<List<CustomerRelaType>>() {

            @Override
            public void onResult(List<CustomerRelaType> response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).showCloudPurchaseDialog(response);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * 分享选中的商品
     */
    public void shareSelectedProducts(BatchProductRequest request, boolean isExport, boolean isSelectAll, String exportName) {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        // The server resolves the request into product ids; the two flags and exportName are not
        // sent and only pass through to handleShare.
        addDisposable(productService.getShareProductId(request, new ResultCallback<GetSearchShareProductIdResp>() {

            @Override
            public void onResult(GetSearchShareProductIdResp response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).handleShare(response.productIds, isExport, isSelectAll, exportName);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * 加载商品及分类所属商品
     */
    public void loadSelectableItems(boolean enable) {
        // No loading dialog is opened here; when reached from checkBatchUpdate, this callback
        // closes the one opened there. enable only passes through to showSupplyCustomers.
        addDisposable(apiProvider.getSyncManager().getUniCorpList2(new ResultCallback<List<CustomerUnionCorpRes>>() {

            @Override
            public void onResult(List<CustomerUnionCorpRes> response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                ((ProductMultipleChoiceFragment) view).showSupplyCustomers(response, enable);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
    * 商品供应商关闭 打开 操作
    * */
    public void supplyOrCancelProducts(BatchProductRequest request,boolean isSupply) {
        ((ProductMultipleChoiceFragment) view).showLoadingDialog("");
        addDisposable(productService.supplyOrCancelProduct(request, new ResultCallback<SupplyOrCancelProductRes>() {

            @Override
            public void onResult(SupplyOrCancelProductRes response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                // Supplying finishes the screen with result -1; cancelling keeps it open and shows
                // the server's summary.
                if (isSupply) {
                    ((ProductMultipleChoiceFragment) view).finishWithResult(-1, true);
                }else {
                    ((ProductMultipleChoiceFragment) view).showSupplySuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    /**
     * 发送商品批量修改
     */
    public void sendBatchRequest(final int batchOperationType, BatchProductRequest request) {
        // Shared by both batch edit paths; on success the fragment finishes with the given type (0
        // from submitBatchUpdate) passed back through finishWithResult. Errors only close the
        // dialog, with no message.
        addDisposable(productService.batchUpdateProducts(request, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp response) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
                // 通知页面
                ((ProductMultipleChoiceFragment) view).finishWithResult(batchOperationType, true);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ProductMultipleChoiceFragment) view).dismissDialog();
            }
        }));
    }

    public void submitBatchUpdate(BatchProductRequest request) {
        // Sends the request as type 0 without setting updateType.
        sendBatchRequest(0, request);
    }
}
