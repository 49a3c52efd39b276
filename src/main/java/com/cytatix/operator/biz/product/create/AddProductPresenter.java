/*
 * Runs the add/edit product screen: each public method starts an asynchronous request through an
 * injected manager and passes a ResultCallback whose handlers cast the shared view to
 * AddProductActivity to show results, errors or dialogs. Loading goes loadProductByCode or
 * loadProduct, then showProductPage, which fetches product settings before the activity binds the
 * product. Media goes through processMediaFiles or handleSelectedVideo, which compress or copy
 * files and then upload them through uploadMedia. Saving goes through submitProduct, saveProduct
 * or updateProduct; after a save, uploadVideo reads the mediaPath field, and comboMode changes
 * which extra lookup loadProduct runs. The constructor registers with EventBus and onDestroy
 * unregisters, so combo-change events reach the screen only in between.
 */
package com.cytatix.operator.biz.product.create;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.model.UploadCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductResult;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.remote.model.response.AiSpecMatchResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import logging.Logger;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every callback reaches the screen by casting the inherited view field to AddProductActivity, so
 * this presenter only works when attached to that activity.
 */
public class AddProductPresenter extends BasePresenter {
    /**
     * Supplies the corporation and its settings, price ratio settings and brand saving.
     */
    @Inject
    BasicDataManager productApi;
    /**
     * Gives access to the product, order, sync and stock managers that most requests go through.
     */
    @Inject
    AppManager apiProvider;
    /**
     * Handles multi-file preparation (prepareFiles) and grouped uploads (addFiles) of images and
     * videos.
     */
    @Inject
    FileManager fileUploader;

    /**
     * Set through setMediaPath; when non-empty, uploadVideo sends this file after a successful
     * save, so it must be set before the save callback runs.
     */
    private String mediaPath;
    /**
     * Read only in loadProduct, where it decides whether a product with status bit 0x40 needs an
     * order check or a sub-product price lookup.
     */
    private boolean comboMode;

    @Inject
    public AddProductPresenter() {
        // Registration here pairs with the unregister in onDestroy; without it
        // onComboProductUpdateEvent never fires.
        EventBus.getDefault().register(this);
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    /**
     * 检测商品名称或编码
     */
    public void checkProductDuplicate(long id, String productName, String productCode) {
        // corpId is always sent; productId only when id is positive, and name and code only when
        // non-empty, so a new product (id -1 or 0) is checked without excluding any existing
        // product.
        CheckProductNameAndNumber checkNameNumber = new CheckProductNameAndNumber();
        checkNameNumber.corpId = productApi.getCorporation().corpId;
        if (id > 0) {
            checkNameNumber.productId = id;
        }
        if (!TextUtils.isEmpty(productName)) {
            checkNameNumber.productName = productName;
        }
        if (!TextUtils.isEmpty(productCode)) {
            checkNameNumber.productNo = productCode;
        }

        ResultCallback<Boolean> copyProductRet = new ResultCallback< Boolean>() {
            @Override
            public void onResult(Boolean isExit) {
                // The name message takes priority: if both a name and a code were sent and the
                // server reports a duplicate, only the name message is shown, even if the code was
                // the duplicate.
                if (isExit && !TextUtils.isEmpty(productName)) {
                    ((AddProductActivity) view).showMessage(((AddProductActivity) view).getString(R.string.is_exit_same_product_name));
                } else if (isExit && !TextUtils.isEmpty(productCode)) {
                    ((AddProductActivity) view).showMessage(((AddProductActivity) view).getString(R.string.is_exit_same_product_number));
                }
            }

            // A failed check only closes the dialog; no message is shown and the entered values
            // are kept.
            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };


        addDisposable(apiProvider.getProductManager().checkProductNameExists(checkNameNumber, copyProductRet));
    }

    /**
     * 处理多图上传
     */
    public void processMediaFiles(final List<MediaItem> itemList, boolean isAishSearch, final UploadCallback callback) {
        // Items are split by their g value: anything containing "video/" goes to the video list,
        // everything else is treated as an image.
        final List<File> videoListFile = new ArrayList<>();
        final List<File> imageListFile = new ArrayList<>();
        File file;
        for (MediaItem item : itemList) {
            // When a is empty the file comes straight from the path in c; otherwise the media is
            // first copied into the cache directory.
            if (TextUtils.isEmpty(item.a)) {
                file = new File(item.c);
            } else {
                // 拷贝图片到缓存目录
                file = FileUtil.copyMediaToCache(item.a);
            }
            if (item.g.contains("video/")) {
                videoListFile.add(file);
            } else {
                imageListFile.add(file);
            }

        }
        // In search mode only the first image is used and nothing is uploaded, so videos and the
        // callback are ignored; at least one image item is required here.
        if (isAishSearch) {
            aiSearchByImage(imageListFile.get(0));
            return;
        }

        // 上传图片或视频
        ResultCallback<List<String>> prepareCallback = new ResultCallback<List<String>>() {
            @Override
            public void onResult(List<String> result) {
                // The callback gets the list produced by prepareFiles; a null callback simply
                // drops it.
                if (callback != null) {
                    callback.onComplete(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the caller receives null instead of a list, which lets it tell a
                // failed upload apart from an empty result; nothing is reported if the view has
                // already gone.
                if (view != null) {
                    ((AddProductActivity) view).dismissDialog();
                    if (!isAishSearch) {
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }
                }
            }
        };

        // Images and videos are handed over together in one request, and its result goes to
        // prepareCallback.
        addDisposable(fileUploader.prepareFiles(imageListFile, videoListFile, prepareCallback));
    }

    /**
     * The barcode lookup only runs when the code is non-empty and bit 0x1000 of departmentFlag is
     * set (for example 0x1001 & 0x1000 is non-zero); in every other case, and when the lookup
     * returns null or fails, loading falls back to loadProduct(position).
     */
    public void loadProductByCode(final String code, final long position) {
        if (!TextUtils.isEmpty(code) && (productApi.getCorporationSetting().departmentFlag & 0x1000L) != 0) {
            ResultCallback<ProductEntityVo> ret = new ResultCallback<ProductEntityVo>() {
                @Override
                public void onResult(ProductEntityVo productEntityVo) {
                    if (productEntityVo != null) {
                        // A barcode hit starts from a blank product and passes the looked-up
                        // entity along, so the screen fills in a new product rather than editing
                        // an existing one.
                        Product product = DataManager.getInstance().newProduct();
                        showProductPage(product, productEntityVo);
                    } else {
                        loadProduct(position);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    loadProduct(position);
                }
            };
            addDisposable(apiProvider.getProductManager().getProductByBarcode(code, ret));
        } else {
            loadProduct(position);
        }
    }

    /**
     * An id of -1 opens an empty new product without any request; any other id is fetched from the
     * server first.
     */
    public void loadProduct(long id) {
        // 新增商品
        if (id == -1) {
            showProductPage(DataManager.getInstance().newProduct(), null);
        } else {
            // 已存在的商品
            ResultCallback<Product> product = new ResultCallback<Product>() {
                @Override
                public void onResult(final Product product) {
                    // Three cases: bit 0x40 set and not combo mode runs an order check; bit 0x40
                    // set in combo mode fetches sub-product prices; otherwise the product is shown
                    // directly. For example productStatus 0x41 & 0x40 = 0x40, so a non-combo
                    // screen runs the order check.
                    if (!comboMode && (product.productStatus & 0x40L) != 0L) {
                        ResultCallback<Boolean> check = new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean aBoolean) {
                                // 设置是否只读
                                ((AddProductActivity) view).setReadOnly(aBoolean);
                                // The read-only flag is applied before the product is bound, so
                                // binding already sees the final mode; a failed check leaves the
                                // screen instead of showing an editable product.
                                showProductPage(product, null);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ((AddProductActivity) view).exitWithoutSaving();
                            }
                        };
                        // Uses the id being loaded rather than a field of the fetched product.
                        addDisposable(apiProvider.getOrderManager().checkProductAddedOrder(id, check));
                    } else if (comboMode && (product.productStatus & 0x40L) != 0L) {
                        ResultCallback<List<SubPriceEntity>> check = new ResultCallback<List<SubPriceEntity>>() {
                            @Override
                            public void onResult(List<SubPriceEntity> subPriceEntityList) {
                                // Each sub-product takes the price list of the first entry with
                                // the same productId, using the unit at its unitIndex; for example
                                // a sub-product with productId 7 and unitIndex 1 gets the price
                                // list of the second unit model of entity 7. Sub-products with no
                                // match keep their own prices, and a null or empty response
                                // changes nothing.
                                if (subPriceEntityList != null && !subPriceEntityList.isEmpty()) {
                                    for (SubProduct subProduct : product.subProducts) {
                                        for (SubPriceEntity subPriceEntity : subPriceEntityList) {
                                            if (subProduct.productId == subPriceEntity.productId) {
                                                subProduct.priceList = subPriceEntity.productUtilInfoModels.get(subProduct.unitIndex).priceList;
                                                break;
                                            }
                                        }
                                    }
                                }
                                showProductPage(product, null);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ((AddProductActivity) view).exitWithoutSaving();
                            }
                        };
                        // The typed callback is passed as a raw ResultCallback to match the
                        // manager's signature.
                        addDisposable(apiProvider.getProductManager().batchQueryPrice(id, (ResultCallback) check));
                    } else {
                        showProductPage(product, null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // 退出页面
                    ((AddProductActivity) view).exitWithoutSaving();
                }
            };
            // Any failure to fetch the product closes the screen without saving.
            addDisposable(apiProvider.getProductManager().getProduct(id, true, false, product));
        }
    }

    /**
     * Every path that binds a product comes here: product settings are fetched first and passed
     * with the product, so the screen is never bound without settings, and a settings failure
     * closes the screen.
     */
    public void showProductPage(final Product product, final ProductEntityVo productEntityVo) {
        ResultCallback<ProductSetting> ret = new ResultCallback<ProductSetting>() {
            @Override
            public void onResult(ProductSetting productSetting) {
                ((AddProductActivity) view).bindProduct(product, productSetting, productEntityVo);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).exitWithoutSaving();
            }
        };
        addDisposable(apiProvider.getSyncManager().fetchProductSetting(ret));
    }

    /**
     * The loading dialog is closed here only on failure, which also leaves the screen; on success
     * the response goes to onPriceRatioLoaded.
     */
    public void loadPriceRatioSettings() {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<PriceRatioSettingResp> ret = new ResultCallback<PriceRatioSettingResp>() {
            @Override
            public void onResult(PriceRatioSettingResp resp) {
                ((AddProductActivity) view).onPriceRatioLoaded(resp);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).exitWithoutSaving();
            }
        };

        addDisposable(productApi.getPriceRatioSetting(ret));
    }

    /**
     * The brand text on screen changes only after the server accepts the brand; a failure is only
     * logged and leaves the field unchanged.
     */
    public void addBrand(final String brandName) {
        ResultCallback<VoidResp> ret = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((AddProductActivity) view).setBrandText(brandName);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.error("pfdev-AddProduct", "添加品牌出错：" + throwable.getLocalizedMessage());
            }
        };

        // The constant 2 and the flag true are passed through unchanged to the save call.
        addDisposable(productApi.saveProAttrConst(2, brandName, true, ret));
    }


    /**
     * On success the unit name list returned by the sync manager is shown in a selection dialog;
     * on failure only the loading dialog closes.
     */
    public void loadUnitList() {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<List> nameList = new ResultCallback<List>() {
            @Override
            public void onResult(List unitNameList) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).showSupplyCustomerDialog(unitNameList);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };

        addDisposable(apiProvider.getSyncManager().getUniCorpList2(nameList));
    }

    /**
     * Picks a default category in two rounds: in the first list it looks for the level-1 category
     * named "家居生活" and calls itself again with that id; in the child list it selects the level-2
     * category named "其他". Only the first match in each list is used, and empty lists or errors
     * leave the category unchanged.
     */
    public void loadCategoryForProduct(long categoryId) {
        ResultCallback<List<Category>> categories = new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> categoryList) {
                if (!categoryList.isEmpty()) {
                    for (Category category : categoryList) {
                        if (category.categoryLevel == 1 && TextUtils.equals(category.categoryName, "家居生活")) {
                            // The recursive call fetches the children of the matched category,
                            // where the level-2 check can succeed.
                            loadCategoryForProduct(category.categoryId);
                            break;
                        }

                        if (category.categoryLevel == 2 && TextUtils.equals(category.categoryName, "其他")) {
                            ((AddProductActivity) view).onCategoryChosen(category);
                            break;
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };

        // Goes through DIProvider's stock manager rather than the injected apiProvider.
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchCategoryList(categoryId, false, categories));
    }

    /**
     * Must be called before loadProduct, because loadProduct reads comboMode when the fetch
     * returns.
     */
    public void setComboMode(boolean isComboMode) {
        comboMode = isComboMode;
    }

    /**
     * Combo products only: adding returns the new id, which is written into the product before
     * finishSave; updating returns no id, so the product is passed on as it is. Both paths share
     * handleSaveError.
     */
    public void saveProduct(final boolean isAdd, final Product product, final int requestCode) {
        if (isAdd) {
            ResultCallback<Long> ret = new ResultCallback<Long>() {
                @Override
                public void onResult(Long aLong) {
                    // 回填商品ID
                    product.productId = aLong;
                    ((AddProductActivity) view).finishSave(product, requestCode);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleSaveError(throwable);
                }
            };

            addDisposable(apiProvider.getProductManager().addComboProduct(product, ret));
        } else {
            ResultCallback<VoidResp> ret = new ResultCallback<VoidResp>() {
                @Override
                public void onResult(VoidResp voidResp) {
                    ((AddProductActivity) view).finishSave(product, requestCode);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleSaveError(throwable);
                }
            };

            addDisposable(apiProvider.getProductManager().updateComboProduct(product, ret));
        }
    }

    /**
     * On success the pending video is uploaded against the product's existing id before the screen
     * finishes.
     */
    public void updateProduct(final Product product, final int requestCode) {
        ResultCallback<VoidResp> ret = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                uploadVideo(product.productId);
                ((AddProductActivity) view).finishSave(product, requestCode);
            }

            @Override
            public void onError(Throwable throwable) {
                handleSaveError(throwable);
            }
        };
        addDisposable(apiProvider.getProductManager().updateProduct(product, ret));

    }

    /**
     * Fetches full details by the search result's offer id, then copies the search result's image
     * URL and subject onto the detail, so the screen shows what was picked in the search list.
     */
    public void loadAiProductDetail(final AiProductResult aiProduct) {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<ApiResp<AiProduct>> productDetail = new ResultCallback<ApiResp<AiProduct>>() {
            @Override
            public void onResult(final ApiResp<AiProduct> apiResp) {
                ((AddProductActivity) view).dismissDialog();
                // Assumes the response carries data; the image URL and subject are overwritten
                // whatever the detail contained.
                final AiProduct result = apiResp.data;
                result.setImageUrl(aiProduct.getImageUrl());
                result.setSubject(aiProduct.getSubject());
                ((AddProductActivity) view).fillAiProduct(result);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).showToastMessage(throwable.getLocalizedMessage());
            }
        };

        addDisposable(apiProvider.getProductManager().getProductDetailFrom1688(aiProduct.getOfferId(), (ResultCallback) productDetail));
    }

    /**
     * The returned list goes straight into the cloud-buy permission dialog; on failure only the
     * loading dialog closes.
     */
    public void loadTagList() {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<List> tag = new ResultCallback<List>() {
            @Override
            public void onResult(final List tagList) {
                ((AddProductActivity) view).dismissDialog();

                ((AddProductActivity) view).showCloudBuyPermissionDialog(tagList);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };

        addDisposable(apiProvider.getSyncManager().loadCustomerRelaTypeList(tag));
    }

    /**
     * isRead is not used in the request; it is handed back to the screen with the loaded SKU list.
     */
    public void loadProductsByName(final String name, final boolean isRead) {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<List> skuList = new ResultCallback<List>() {
            @Override
            public void onResult(final List list) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).onSkuListChanged(list, isRead);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };

        addDisposable(apiProvider.getProductManager().loadSkuModelsAsync(name, (ResultCallback) skuList));
    }

    /**
     * Looks up other products that already use this barcode; productId keeps the product being
     * edited out of the result.
     */
    public void checkBarcode(long productId, final String barcode) {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<List<Barcode>> barcodeRet = new ResultCallback<List<Barcode>>() {
            @Override
            public void onResult(List<Barcode> productList) {
                // With no duplicates the input check runs and no toast appears; with duplicates
                // and the flag set only the toast exit_same_barcode_product1 appears; with
                // duplicates and the flag clear, exit_same_barcode_product is shown and the input
                // check still runs.
                boolean isEnableMultiBarcode = FlagUtils.hasFlag(StoreDataUtils.getProductSettingRead().getProductFlagExtend(), 2);
                if (!productList.isEmpty())
                    ((AddProductActivity) view).showToastResId(isEnableMultiBarcode ? R.string.exit_same_barcode_product1 : R.string.exit_same_barcode_product);
                if (productList.isEmpty() || !isEnableMultiBarcode) {
                    ((AddProductActivity) view).checkBarcodeInput(barcode);
                }
                ((AddProductActivity) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };

        addDisposable(apiProvider.getProductManager().getSameBarcodeByOtherProduct(productId, barcode, barcodeRet));
    }

    /**
     * Only the first selected item is processed. Before Android Q the video is compressed into a
     * new mp4 in the image cache directory and then uploaded; on Q and later it is uploaded
     * directly when a is empty, or copied on a worker thread first.
     */
    public void handleSelectedVideo(final ArrayList<MediaItem> selectedVideo) {
        final String compressTargetVideoPath;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The random UUID file name keeps each compression from overwriting an earlier output.
            compressTargetVideoPath = FileUtil.getImageCacheDir() + File.separator + UUID.randomUUID() + ".mp4";
            VideoUtils.loadFfmpeg(new VideoUtils.LoadCallback() {

                @Override
                public void onFailure() {
                    ((AddProductActivity) view).showImageError(R.string.add_product_viode_error3);
                }

                @Override
                public void onSuccess() {
                    VideoUtils.CompressCallback compressCallback = new VideoUtils.CompressCallback() {

                        @Override
                        public void onFailure(String error) {
                            ((AddProductActivity) view).showImageError(R.string.add_product_viode_error1);
                        }

                        @Override
                        public void onProgress(int progress) {
                            if (view != null) ((AddProductActivity) view).showCompressProgress(progress);
                        }

                        @Override
                        public void onSuccess() {
                            // Pointing c at the compressed file makes uploadMedia send that file
                            // instead of the original.
                            MediaItem item = selectedVideo.get(0);
                            item.c = compressTargetVideoPath;
                            uploadMedia(selectedVideo);
                        }
                    };
                    // Integer division by 1000, so for example i = 15999 gives a duration of 15.
                    long duration = selectedVideo.get(0).i / 1000L;
                    // Compression reads from the item's current path c and writes to the target
                    // path prepared above.
                    VideoUtils.compressVideo(selectedVideo.get(0).c, compressTargetVideoPath, duration, compressCallback);
                }
            });
        } else {
            if (TextUtils.isEmpty(selectedVideo.get(0).a)) {
                uploadMedia(selectedVideo);

            } else {
                ThreadManager.getInstance().runOnWorker(() -> copyVideoFromUri(selectedVideo));
            }
        }
    }

    /**
     * Runs on a worker thread: the video is copied from the external video content URI built from
     * a into a cache file named with the current time and no extension, and the upload is then
     * started on the main thread.
     */
    private void copyVideoFromUri(ArrayList<MediaItem> selectedVideo) {
        Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selectedVideo.get(0).a);
        String tempVideoPath = FileUtil.getImageCacheDir() + File.separator + "video_" + System.currentTimeMillis();
        File tempVideoFile = new File(tempVideoPath);
        FileUtil.copyUriToFile(videoUri, tempVideoFile);

        // Back on the main thread a is cleared and c set to the copy, so uploadMedia and any later
        // pass read the local file instead of the content URI.
        ThreadManager.getInstance().runOnMain(() -> {
            selectedVideo.get(0).a = null;
            selectedVideo.get(0).c = tempVideoPath;
            uploadMedia(selectedVideo);
        });
    }

    /**
     * The image is first compressed into a Base64 string, then sent to the search with three zero
     * arguments; a response with no data is logged and reported as not found.
     */
    public void aiSearchByImage(File file) {
        ((AddProductActivity) view).showLoadingDialog(R.string.ai_searching);

        ResultCallback<String> compressImageCallback = new ResultCallback<String>() {
            @Override
            public void onResult(String imageBase64) {
                // 图搜商品
                ResultCallback<ApiResp<AiSearchResult>> searchRet = new ResultCallback<ApiResp<AiSearchResult>>() {

                    @Override
                    public void onResult(ApiResp<AiSearchResult> result) {
                        ((AddProductActivity) view).dismissDialog();
                        if (result.data != null) {
                            ((AddProductActivity) view).onAiSearchResult(result.data);
                        } else {
                            Logger.error("pfdev-AddProduct", "AI搜图出错：未找到货品");
                            ((AddProductActivity) view).showToastMessage(((AddProductActivity) view).getString(R.string.ai_product_search_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error("pfdev-AddProduct", "AI搜图出错：" + throwable.getLocalizedMessage());
                        ((AddProductActivity) view).dismissDialog();
                        // Only the API error code 10001005 triggers onAiSearchClick; other API
                        // errors close the dialog silently, while non-API errors show their
                        // message.
                        if (throwable instanceof ApiException) {
                            int errCode = ApiException.wrap(throwable).getCode();
                            if (errCode == 10001005) {
                                ((AddProductActivity) view).onAiSearchClick();
                            }
                        } else {
                            ((AddProductActivity) view).showToastMessage(throwable.getLocalizedMessage());
                        }

                    }
                };

                // Nesting the search inside the compression callback means it always starts after
                // compression succeeds.
                addDisposable(apiProvider.getProductManager().searchAiProduct(0, 0, 0, imageBase64, (ResultCallback) searchRet));
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
                // A compression failure never reaches the search; the toast goes through
                // ToastUtils instead of the view.
                Logger.error("pfdev-AddProduct", "图片压缩出错");
                ToastUtils.showShort(throwable.getLocalizedMessage());
            }
        };

        // 压缩图片
        addDisposable(FileManager.compressImage(file, compressImageCallback));

    }

    /**
     * Uses the cached search result rather than a new request; failures only close the loading
     * dialog.
     */
    public void aiRecognize() {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<AiSearchResult> searchRet = new ResultCallback<AiSearchResult>() {
            @Override
            public void onResult(AiSearchResult result) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).onAiSearchResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // 识别失败
                ((AddProductActivity) view).dismissDialog();
            }
        };

        addDisposable(apiProvider.getProductManager().getCachedAiSearchResult(searchRet));
    }

    /**
     * Video items are always taken from the path in c with no cache copy, while image items are
     * copied to the cache when a is set and dropped when that copy yields null.
     */
    public void uploadMedia(ArrayList<MediaItem> result) {
        List<File> imageListFile = new ArrayList<>();
        List<File> videoListFile = new ArrayList<>();
        File file;
        for (MediaItem item : result) {
            if (item.g.contains("video/")) {
                videoListFile.add(new File(item.c));
                continue;
            }

            if (TextUtils.isEmpty(item.a)) {
                file = new File(item.c);
            } else {
                file = FileUtil.copyMediaToCache(item.a);
            }


            if (file != null) {
                imageListFile.add(file);
            }
        }

        // 上传图片
        if (videoListFile.isEmpty()) {
            // With no video present, the images are uploaded under "product_img_origin" and the
            // screen is told the result is not a video.
            ResultCallback<List<String>> ret = new ResultCallback<List<String>>() {
                @Override
                public void onResult(List<String> result) {
                    if (view != null) {
                        ((AddProductActivity) view).onImagesLoaded(result, false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (view != null) {
                        ((AddProductActivity) view).showImageError(R.string.add_product_image_error2);
                    }
                }
            };

            // The upload group name and the error message differ from the video branch below.
            addDisposable(fileUploader.addFiles("product_img_origin", imageListFile, ret));
        } else {
            // 上传视频
            ResultCallback<List<String>> videoRet = new ResultCallback<List<String>>() {
                @Override
                public void onResult(List<String> result) {
                    if (view != null) {
                        ((AddProductActivity) view).onImagesLoaded(result, true);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.error("pfdev-AddProduct", "添加视频出错：" + throwable.getLocalizedMessage());
                    if (view != null) {
                        ((AddProductActivity) view).showImageError(R.string.add_product_viode_error2);
                    }
                }
            };

            // If any video is present only the videos are uploaded and the images in the same
            // batch are ignored; the result is passed on with the video flag set to true.
            addDisposable(fileUploader.addFiles("product_video", videoListFile, videoRet));
        }
    }

    /**
     * The screen always closes after the request, whether it succeeds or fails; error code 210076
     * also posts a CartSnapshot event with null before closing.
     */
    public void saveProductExtend(ProductExtend productExtend) {
        ((AddProductActivity) view).showLoadingDialog(R.string.saving);
        ResultCallback<UpdateOrderProductResp> productRes = new ResultCallback<UpdateOrderProductResp>() {

            @Override
            public void onResult(UpdateOrderProductResp updateOrderResp) {
                exitAfterSave();
            }

            @Override
            public void onError(Throwable throwable) {
                // The error is wrapped as an ApiException to read its code; no message is shown
                // for any failure.
                if (ApiException.wrap(throwable).getCode() == 210076) {
                    ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
                }
                exitAfterSave();
            }
        };
        addDisposable(apiProvider.getOrderManager().updateCartProduct(productExtend, productRes));
    }

    /**
     * Same closing behaviour as saveProductExtend, but through the stock manager and with no
     * special handling for any error code.
     */
    public void saveStockProductExtend(ProductExtend productExtend) {
        ((AddProductActivity) view).showLoadingDialog(R.string.saving);
        ResultCallback<UpdateStockOrderProductResp> productRes = new ResultCallback<UpdateStockOrderProductResp>() {

            @Override
            public void onResult(UpdateStockOrderProductResp addOrderProductResp) {

                exitAfterSave();
            }

            @Override
            public void onError(Throwable throwable) {
                exitAfterSave();
            }
        };
        addDisposable(apiProvider.getStockManager().updateShoppingCartProduct(productExtend, productRes));
    }

    /**
     * Dismisses the dialog before going back, so it does not outlive the screen.
     */
    private void exitAfterSave() {
        ((AddProductActivity) view).dismissDialog();
        ((AddProductActivity) view).onBackPressed();
    }

    /**
     * id 0 adds a new product and finishes directly; any other id adds a spec product and then
     * copies data from the product with that id to the returned id before finishing. In both cases
     * the video upload runs with the returned id before it is written into the product; a null id
     * skips both.
     */
    public void submitProduct(final Product product, long id, final int key, final boolean isExitAfterSave) {
        ResultCallback<Long> ret;
        if (id == 0) {
            ret = new ResultCallback<Long>() {
                @Override
                public void onResult(Long productId) {
                    if (productId != null) {
                        uploadVideo(productId);
                        product.productId = productId;
                    }
                    ((AddProductActivity) view).finishSave(product, key);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleSaveError(throwable);
                }
            };
            addDisposable(apiProvider.getProductManager().addProduct(product, ret));
        } else {
            ret = new ResultCallback<Long>() {

                @Override
                public void onResult(Long productId) {
                    if (productId != null) {
                        uploadVideo(productId);
                        product.productId = productId;
                    }
                    refreshProductAfterUpdate(product, id, key, isExitAfterSave);
                }

                @Override
                public void onError(Throwable throwable) {
                    ApiException e = ApiException.wrap(throwable);
                    // Only code 200051 carries its server message to the dialog; every other
                    // failure opens the dialog with null.
                    String message = e.getCode() == 200051 ? e.getMsg() : null;
                    ((AddProductActivity) view).showSpecInUseDialog(message);
                }
            };
            addDisposable(apiProvider.getProductManager().addSpecProduct(product, ret));
        }
    }

    /**
     * The event's content is not read; the sub-product list is reloaded from the product manager
     * and pushed to the screen.
     */
    @Subscribe
    //组合装商品更新
    public void onComboProductUpdateEvent(ProductManager.ComboChangedEvent event) {
        ((AddProductActivity) view).onSubProductsChanged(apiProvider.getProductManager().getSubProductList());
    }

    /**
     * The screen finishes with the saved product whether the copy succeeds or fails;
     * isExitAfterSave is passed on only to the copy request.
     */
    private void refreshProductAfterUpdate(final Product currentProduct, final long productId, final int key, final boolean isExitAfterSave) {
        ResultCallback<Boolean> copyProductRet = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                ((AddProductActivity) view).finishSave(currentProduct, key);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).finishSave(currentProduct, key);
            }
        };
        // productId is the id the screen started from and currentProduct.productId is the id
        // returned by the save.
        addDisposable(apiProvider.getProductManager().copyProductById(productId, currentProduct.productId, isExitAfterSave, copyProductRet));
    }

    /**
     * The dialog always closes, but only error code 200051 shows its server message; other save
     * errors give no feedback.
     */
    private void handleSaveError(Throwable throwable) {
        ((AddProductActivity) view).dismissDialog();
        ApiException e = ApiException.wrap(throwable);
        if (e.getCode() == 200051) {
            ((AddProductActivity) view).showToastMessage(e.getMsg());
        }
    }

    /**
     * Does nothing when mediaPath is empty; otherwise the file is turned into a Base64 data URI
     * and sent with the product id, with a null callback, so the result is not observed.
     */
    private void uploadVideo(final long productId) {
        if (!TextUtils.isEmpty(mediaPath)) {
            DIProvider.getStockManager().getFileManager();

            File file = new File(FileManager.getUrl(mediaPath));
            String base64 = FileManager.toBase64DataUri(file);

            apiProvider.getProductManager().saveProductIdOfferId(base64, productId, null);
        }
    }

    /**
     * The list from the response is handed to the screen as spec details; failures are logged and
     * shown as a toast through ToastUtils.
     */
    public void matchSpecs(List specInfoList) {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<ApiResp<AiSpecMatchResp>> resultCallback = new ResultCallback<ApiResp<AiSpecMatchResp>>() {
            @Override
            public void onResult(ApiResp<AiSpecMatchResp> aiSpecMatchRespApiResp) {
                ((AddProductActivity) view).dismissDialog();
                final AiSpecMatchResp data = aiSpecMatchRespApiResp.data;
                ((AddProductActivity) view).setSpecDetailList(data.getElements());
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
                Logger.error("pfdev-AddProduct", "规格匹配失败" + throwable.getLocalizedMessage());
                ToastUtils.showShortRes(R.string.match_specs_failed);
            }
        };

        addDisposable(apiProvider.getProductManager().matchSpecFor1688(specInfoList, (ResultCallback) resultCallback));
    }

    /**
     * Any non-empty list turns the batch switch on and an empty one turns it off, for example 0
     * items gives false; silent is passed through, and when it is set a failure does not reset the
     * switch.
     */
    public void checkProductStock(long productId, final boolean silent) {
        ((AddProductActivity) view).showLoadingDialog("");

        ResultCallback<List> ret = new ResultCallback<List>() {

            @Override
            public void onResult(List skuList) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).onBatchSwitchChanged(skuList.size() > 0, silent);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
                if (!silent) {
                    ((AddProductActivity) view).resetBatchSwitch();
                }
            }
        };
        addDisposable(apiProvider.getProductManager().queryComboSku(productId, (ResultCallback) ret));
    }

    /**
     * The tag name is sent with the selected SKU models, and the local update on screen runs only
     * after the server accepts it.
     */
    public void updateProductTags(final String tagName, List<ProductSkuModel> productIdList) {
        ((AddProductActivity) view).showLoadingDialog("");
        ResultCallback<VoidResp> ret = new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((AddProductActivity) view).dismissDialog();
                ((AddProductActivity) view).handleLocalAction(tagName);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddProductActivity) view).dismissDialog();
            }
        };
        addDisposable(apiProvider.getProductManager().saveListAsync(tagName, productIdList, ret));
    }

    /**
     * Each key of each map is stored as a recent item with 5 and false as the remaining arguments;
     * keys must be Strings, and values must be Strings too except under "local.product.unit".
     */
    public void saveLocalSettings(List<Map<String, Object>> mList) {
        DataManager dm = DataManager.getInstance();
        for (Map<String, Object> map : mList) {
            for (Object key : map.keySet()) {
                // The unit value is turned into JSON first because it is stored as a string while
                // the value itself is not.
                if (key.equals("local.product.unit")) {
                    // 单位特殊处理
                    String unitValue = JsonHelper.getInstance().toJson(map.get(key));
                    dm.addRecentItem((String) key, unitValue, 5, false);
                } else {
                    dm.addRecentItem((String) key, (String) map.get(key), 5, false);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops combo events from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
