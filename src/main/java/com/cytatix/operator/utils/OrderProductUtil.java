/*
 * Builds or updates one order line for a product in a sale, stock-in or transfer order, and
 * delivers the result through a callback. It also answers some order questions and updates a few
 * views. The sale path runs addOfflineSaleProduct or addSaleProduct, then fillSaleOrderDetail.
 * That method picks the quantity unit, price unit and price type from the last deal price, the
 * speech input unit, a scanned barcode or the product defaults. The stock and transfer builders
 * fill their own entities in the same way. Every builder catches any exception, reports failed to
 * the callback, shows a toast, posts the error to Bugly and logs it.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SiteCorp;
import com.cytatix.operator.pojo.SpeechInfo;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.paifa.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import app.core.OperatorConfig;
import logging.Logger;

public class OrderProductUtil {
    /**
     * Fills the product and saleProduct of the object returned by SerializeUtils.copyObject. No
     * last price is passed, so the last-deal-price unit branch in fillSaleOrderDetail never runs
     * on this path.
     */
    public static boolean addOfflineSaleProduct(OfflineProductExtend offlineProductExtend, OrderSettingBean settings, double quantity, String barcode, boolean useAux, SaleProductCallback callback) {
        OfflineProductExtend copyProductExtend = (OfflineProductExtend) SerializeUtils.copyObject(offlineProductExtend);
        return fillSaleOrderDetail(copyProductExtend.product, copyProductExtend.saleProduct, null, settings, quantity, barcode, useAux, callback, null);
    }

    /**
     * With a null barcode, fillSaleOrderDetail skips both the barcode unit match and the
     * scanBarCode recording.
     */
    public static boolean addOfflineSaleProductNoBarcode(OfflineProductExtend offlineProductExtend, OrderSettingBean settings, double quantity, boolean useAux, SaleProductCallback callback) {
        return addOfflineSaleProduct(offlineProductExtend, settings, quantity, null, useAux, callback);
    }

    /**
     * Returns true when the line was built and false only when an exception was caught, and the
     * callback gets the same outcome. When forbidKeepQuantityConversion is true, quantity is
     * written to the auxiliary quantity fields instead of the plain ones. info is the speech
     * input, and its qtyIndex takes priority over the last deal unit whenever the two differ.
     */
    public static boolean fillSaleOrderDetail(Product product, SaleOrderData saleOrderData, ProductLastPrice lastPrice, OrderSettingBean settings, double quantity, String productBarcode, boolean forbidKeepQuantityConversion, SaleProductCallback callback,
                                              SpeechInfo info) {
        try {
            boolean appendLastPrice = settings.useLastPrice;              //是否使用最后成交价
            int qtyIndex = 0, priceIndex = 0;                //数量单位index, 价格单位index
            int priceTypeIndex = -1;                         //价格类型index, -1表示使用默认价格
            Product.Unit qtyUnit = null, priceUnit = null;
            // When status bit 1024 is set, lastPrice is cleared below, so both the last-price unit
            // choice and the last-price selectPrice are skipped.
            boolean isSuperValue = product.checkProductStatus(1024);
            // Unit and price selection runs only for a new line. When saleOrderData is passed in,
            // qtyUnit and priceUnit stay null, so the loop below skips pricing and only updates
            // quantities and the scanned barcode.
            if (saleOrderData == null) {
                /* 生成数据 */
                saleOrderData = DataManager.getInstance().newSaleOrderData();
                saleOrderData.productId = product.productId;
                saleOrderData.cost = product.productCostPrice;
                if (isSuperValue) {
                    // 超值商品不使用最后成交价
                    lastPrice = null;
                }
                // With lastPriceOverCost on, the last deal price is dropped when
                // ProductUtils.isLastCostChanged reports true for this product and last price.
                if (!isSuperValue && appendLastPrice && settings.lastPriceOverCost) {
                    ProductExtend productExtend = new ProductExtend();
                    productExtend.product = product;
                    productExtend.productLastPrice = lastPrice;
                    appendLastPrice = !ProductUtils.isLastCostChanged(productExtend);
                }
                if (lastPrice != null && appendLastPrice) {
                    // 使用最后成交价的单位（直接使用上次单位）
                    if (info != null && lastPrice.priceUnitIndex != info.qtyIndex) {
                        // 如果输入单位和上次计价单位不一致, 以当前输入单位为准
                        qtyIndex = info.qtyIndex;
                        priceIndex = qtyIndex;
                    } else {
                        // Example: the last price unit is 1 and the last quantity unit is 2, with
                        // useLastPriceUnit on. With three units this gives priceIndex 1 and
                        // qtyIndex 2. With only two units, qtyIndex falls back to 1.
                        priceIndex = lastPrice.priceUnitIndex;
                        qtyIndex = priceIndex;

                        if (settings.useLastPriceUnit && lastPrice.unitIndex >= priceIndex) {
                            // 如果使用最后成交价的单位，且数量单位索引不小于计价单位索引时，使用上次数量单位
                            qtyIndex = lastPrice.unitIndex;
                        }
                        if (qtyIndex >= product.unitList.size()) {
                            // 如果最后数量单位超出商品单位范围, 则最后数量单位==计价单位
                            qtyIndex = priceIndex;
                        }

                        if (priceIndex >= product.unitList.size()) {
                            // 最后价格单位已不在范围内, 不使用最后成交价, 使用默认单位
                            int[] defaultIndexes = ProductUtils.getDefaultUnitIndexes(product);
                            qtyIndex = defaultIndexes[0];
                            priceIndex = defaultIndexes[1];
                            appendLastPrice = false;
                        } else {
                            // 判断最后成交价的价格类型权限是否被禁用, 禁用就改用默认价格
                            ProductSetting productSetting = StoreDataUtils.getProductSetting();
                            // priceTypeIndex stays -1 when the last price type is disabled or
                            // absent from the list. In that case the default price index is chosen
                            // later. When a match is found, its position i is later used as an
                            // index into priceUnit.priceList.
                            List<ProductSetting.PriceType> priceTypeList = productSetting.priceTypeAuthorityList();
                            ProductSetting.PriceType priceType;
                            for (int i = 0; i < priceTypeList.size(); i++) {
                                priceType = priceTypeList.get(i);
                                if (lastPrice.lastPriceTypeId == priceType.priceTypeId) {
                                    if (priceType.priceTypeStatus) {
                                        priceTypeIndex = i;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else if (info != null) {
                    // 如果有输入单位, 那么输入单位即为计价单位
                    priceIndex = info.qtyIndex;
                    qtyIndex = priceIndex;
                } else {
                    /* 计算默认单位 */
                    int[] defaultIndexes = ProductUtils.getDefaultUnitIndexes(product);
                    qtyIndex = defaultIndexes[0];
                    priceIndex = defaultIndexes[1];

                    // The barcode only matters when neither a last price nor a speech unit chose
                    // the units. The first unit whose barcode list holds the scanned value wins.
                    if (!TextUtils.isEmpty(productBarcode)) {
                        boolean isExit = false;
                        for (int i = 0; i < product.unitList.size(); i++) {
                            Product.Unit item = product.unitList.get(i);
                            for (int j = 0; j < item.barcodeList.size(); j++) {
                                if (item.barcodeList.get(j).barcodeValue.equals(productBarcode)) {
                                    // The matched unit replaces both indexes unless the app is
                                    // online, bit 0x800 of productFlag is set and the match is
                                    // already the default price unit. In that one case qtyIndex
                                    // keeps its default value. Example: default indexes 0 and 1,
                                    // barcode on unit 1, online with the bit set, giving qtyIndex
                                    // 0 and priceIndex 1.
                                    if (OperatorConfig.isOfflineMode()
                                            || (DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x800L) == 0L
                                            || priceIndex != i) {
                                        qtyIndex = i;
                                        priceIndex = i;
                                    }
                                    isExit = true;
                                    break;
                                }
                            }
                            if (isExit) {
                                break;
                            }
                        }
                    }
                }

                // An index outside unitList, such as a speech qtyIndex beyond the last unit,
                // throws here and ends in the catch block below.
                qtyUnit = product.unitList.get(qtyIndex);
                priceUnit = product.unitList.get(priceIndex);
                // 默认选择列表中的第一个仓库作为锁库仓库
                // Offline (no online managers) or with no warehouse, lockStockWarehouseId keeps
                // the value createSaleOrderData gave it.
                List<Warehouse> stockList = OperatorConfig.isOfflineMode() ? java.util.Collections.emptyList()
                        : AppManager.getInstance().getSyncManager().getWarehouseList2(true);
                if (!stockList.isEmpty()) {
                    saleOrderData.lockStockWarehouseId = stockList.get(0).warehouseId;
                }
            }

            // A new line gets exactly one detail, which takes the first SKU id and the auxiliary
            // unit name when the product has SKU models.
            if (saleOrderData.details.isEmpty()) {
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                if (!product.productSkuModels.isEmpty()) {
                    detail.skuId = product.productSkuModels.get(0).skuId;
                    detail.auxiliaryUnitName = product.auxiliaryUnitName;
                }
                saleOrderData.details.add(detail);
            }
            // Totals and per-detail quantities are written from the same value, so for a given
            // mode the order total equals each detail's quantity.
            if (!forbidKeepQuantityConversion) {
                saleOrderData.totalQty = quantity;
            } else {
                saleOrderData.totalAuxQty = quantity;
            }

            for (SaleOrderData.Detail detail : saleOrderData.details) {
                /* 计算价格并设置 */
                if (priceUnit != null) {
                    // Resolved on the first detail only. After that priceTypeIndex is no longer
                    // -1, so later details reuse the same price type.
                    if (priceTypeIndex == -1) {
                        if (OperatorConfig.isOfflineMode()) {
                            priceTypeIndex = ProductUtils.getShoppingCartPriceIndex(priceUnit);
                        } else {
                            priceTypeIndex = ProductUtils.resolveCartPriceIndex(priceUnit);
                        }
                    }
                    // Throws when priceTypeIndex is outside priceList, which the catch block turns
                    // into a failed result.
                    Product.Unit.Price priceObj = priceUnit.priceList.get(priceTypeIndex);

                    detail.unitIndex = qtyIndex;
                    detail.unitName = qtyUnit.unitName;
                    detail.unitRatio = qtyUnit.unitRatio;
                    detail.priceUnitIndex = priceIndex;
                    detail.priceUnitName = priceUnit.unitName;
                    detail.priceUnitRatio = priceUnit.unitRatio;
                    detail.price = priceObj.price;
                    detail.priceName = priceObj.name;
                    detail.priceTypeId = priceObj.priceTypeId;

                    // The stored selectPrice is reused only when the last price is in use and the
                    // input unit, if any, matches the last price unit. Otherwise the price is
                    // multiplied by ProductUtils.getCartPriceTagRatio and rounded with the sale
                    // config value from StoreDataUtils.
                    if (lastPrice != null && appendLastPrice && (info == null || info.qtyIndex == lastPrice.priceUnitIndex)) {
                        // 使用最后成交价, 且输入单位与最后计价单位一致, 选中价使用最后成交价(其他情况都要重新计算选中价)
                        detail.selectPrice = lastPrice.selectPrice;
                    } else {
                        // 计算选中价
                        detail.selectPrice = DoubleUtils.round(DoubleUtils.multiply2(priceObj.price, ProductUtils.getCartPriceTagRatio(product)),
                                StoreDataUtils.getSaleConfigValue());
                    }
                }
                /* 计算数量并设置 */
                if (!forbidKeepQuantityConversion) {
                    detail.quantity = quantity;
                } else {
                    detail.auxiliaryQuantity = quantity;
                    detail.auxiliaryUnitName = product.auxiliaryUnitName;
                }
            }

            // 记录扫描的条码到第一项明细
            if (!TextUtils.isEmpty(productBarcode)) {
                // Only the first detail records the barcode, and only when product status bit 4 is
                // clear and the barcode differs from the one already stored.
                if ((product.productStatus & 4L) == 0L &&
                        !productBarcode.equals(saleOrderData.details.get(0).scanBarCode)) {
                    if (saleOrderData.details.get(0).scanBarCode != null) {
                        outerLoop1:
                        for (int i = 0; i < product.unitList.size(); i++) {
                            Product.Unit item = product.unitList.get(i);
                            for (int j = 0; j < item.barcodeList.size(); j++) {
                                if (item.barcodeList.get(j).barcodeValue.equals(productBarcode)) {
                                    // An existing scanBarCode is replaced only when the barcode's
                                    // unit has the detail's price unit index. A barcode of another
                                    // unit, or one not on the product, leaves it unchanged.
                                    if (item.unitIndex == saleOrderData.details.get(0).priceUnitIndex) {
                                        saleOrderData.details.get(0).scanBarCode = productBarcode;
                                    }
                                    break outerLoop1;
                                }
                            }
                        }
                    } else {
                        saleOrderData.details.get(0).scanBarCode = productBarcode;
                    }
                }
            }

            // Success passes the built saleOrderData, which is a new object whenever the input
            // saleOrderData was null.
            if (callback != null) {
                callback.onResult(false, forbidKeepQuantityConversion, quantity, product, saleOrderData);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(true, forbidKeepQuantityConversion, 0, null, null);
            }
            ToastUtils.showShortRes(R.string.product_data_error);
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }
    }


    /**
     * Wraps the ProductExtendCallback so the sale result comes back as a ProductExtend built by
     * forwardProductResult. The wrapper keeps the caller's sameProductStatus.
     */
    public static boolean addSaleProduct(ProductExtend productExtend, OrderSettingBean settings, double quantity, String barcode, boolean useAux, ProductExtendCallback callback) {
        ProductExtend copyProductExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);
        SaleProductCallback saleProductCallback = null;
        if (callback != null) {
            saleProductCallback = (failed, forbidKeepQuantityConversion, quantity1, product, saleOrderData) -> forwardProductResult(productExtend, callback, failed, forbidKeepQuantityConversion, quantity1, product, saleOrderData);
        }
        // checkSaleLastPrice runs on the caller's productExtend after the copy was taken, and
        // fillSaleOrderDetail receives the copy's productLastPrice.
        productExtend.checkSaleLastPrice();
        return fillSaleOrderDetail(copyProductExtend.product, copyProductExtend.saleProduct, copyProductExtend.productLastPrice, settings, quantity, barcode, useAux, saleProductCallback, null);
    }

    public static boolean addSaleProductNoBarcode(ProductExtend productExtend, OrderSettingBean settings, double quantity, boolean useAux, ProductExtendCallback callback) {
        return addSaleProduct(productExtend, settings, quantity, null, useAux, callback);
    }

    /**
     * Stock lines built through this entry point never use a barcode, so the quantity unit starts
     * at unit 0.
     */
    public static boolean addStockProduct(ProductExtend productExtend, OrderSettingBean settings, double quantity, boolean useAux, ProductExtendCallback callback) {
        return fillStockOrderProduct(productExtend, settings, quantity, useAux, null, callback);
    }

    /**
     * Returns false only when an exception was caught. A zero priceQuantity still returns true but
     * reports failed to the callback. An existing stockOrderProduct keeps its units and prices,
     * and only its quantities are rewritten.
     */
    public static boolean fillStockOrderProduct(ProductExtend productExtend, OrderSettingBean settings, double quantity, boolean useAux, String barcode, ProductExtendCallback callback) {
        try {
            ProductExtend copyProductExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);
            if (copyProductExtend.stockOrderProduct == null) {
                copyProductExtend.stockOrderProduct = DataManager.getInstance().newStockOrderProduct();
                copyProductExtend.stockOrderProduct.productId = copyProductExtend.product.productId;

                // The price unit is always the product's first unit. The barcode search below
                // changes only the quantity unit, reusing the priceUnit variable for its name.
                Product.Unit priceUnit = productExtend.product.unitList.get(0);
                int quantityUnitIndex = 0;
                copyProductExtend.stockOrderProduct.priceUnitIndex = 0;
                copyProductExtend.stockOrderProduct.priceUnitRatio = priceUnit.unitRatio;
                copyProductExtend.stockOrderProduct.priceUnitName = priceUnit.unitName;
                // 数量单位按照商品条码的优先级来，默认选商品的第一个单位
                if (!TextUtils.isEmpty(barcode)) {
                    // Example: when the scanned barcode is on unit 2, quantityUnitIndex becomes 2
                    // and quantityUnitName takes unit 2's name, while priceUnitIndex stays 0.
                    boolean isExit = false;
                    for (int i = 0; i < copyProductExtend.product.unitList.size(); i++) {
                        Product.Unit item = copyProductExtend.product.unitList.get(i);
                        for (int j = 0; j < item.barcodeList.size(); j++) {
                            if (item.barcodeList.get(j).barcodeValue.equals(barcode)) {
                                priceUnit = productExtend.product.unitList.get(i);
                                quantityUnitIndex = i;
                                isExit = true;
                                break;
                            }
                        }
                        if (isExit) {
                            break;
                        }
                    }
                }

                copyProductExtend.stockOrderProduct.quantityUnitName = priceUnit.unitName;
                copyProductExtend.stockOrderProduct.quantityUnitIndex = quantityUnitIndex;

                // 成本单价为空值，则需设置默认值
				StockOrderProduct.Detail stockSaleDetail = new StockOrderProduct.Detail();
				if (!productExtend.product.productSkuModels.isEmpty()) {
					stockSaleDetail.skuId = productExtend.product.productSkuModels.get(0).skuId;
					stockSaleDetail.auxiliaryUnitName = copyProductExtend.product.auxiliaryUnitName;
				}
                // Without product authority 32, the detail keeps whatever purchasePrice a new
                // StockOrderProduct.Detail starts with.
                if (AuthorityChecker.hasProductAuthority(32L)) {
                    // 是否使用最后进货价
                    boolean useLastPrice = settings.useStockLastPrice;
                    // A last purchase price whose unit index is past the end of unitList is
                    // ignored and the default cost is used instead.
                    if (copyProductExtend.stockOrderProductLastPrice != null &&
                            copyProductExtend.stockOrderProductLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                        // 最后价格单位已不在范围内, 不使用最后进货价, 使用默认单位
                        useLastPrice = false;
                    }
                    if (copyProductExtend.stockOrderProductLastPrice != null && useLastPrice) {
                        stockSaleDetail.purchasePrice = copyProductExtend.stockOrderProductLastPrice.price;
                        // 数量单位和计价单位都应是上次计价单位
                        copyProductExtend.stockOrderProduct.quantityUnitIndex =
                                copyProductExtend.stockOrderProduct.priceUnitIndex =
                                        copyProductExtend.stockOrderProductLastPrice.priceUnitIndex;
                    } else {
                        // The cost calculation type from the corp settings decides the source of
                        // the default cost. Type 4 uses the first unit's purchasePrice, and any
                        // other type uses productCostPrice.
                        if (StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4) {
                            stockSaleDetail.purchasePrice = copyProductExtend.product.unitList.get(0).purchasePrice;
                        } else {
                            stockSaleDetail.purchasePrice = copyProductExtend.product.productCostPrice;
                        }
                    }
                }
				copyProductExtend.stockOrderProduct.skuList.add(stockSaleDetail);
			}

            /* 开始计算进货数量 */
            if (!useAux) {
                copyProductExtend.stockOrderProduct.priceQuantity = quantity;
            } else {
                copyProductExtend.stockOrderProduct.auxiliaryQuantity = quantity;
                copyProductExtend.stockOrderProduct.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            // Every SKU detail gets the same quantity as the line. In aux mode the auxiliary unit
            // name is also copied to each detail.
            for (OrderDetailSku stockOrderDetail : copyProductExtend.stockOrderProduct.skuList) {
                if (!useAux) {
                    stockOrderDetail.quantity = quantity;
                } else {
                    stockOrderDetail.auxiliaryQuantity = quantity;
                    stockOrderDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }

            // 数据有误，数量为空
            boolean failed = copyProductExtend.stockOrderProduct.priceQuantity == 0;
            // In aux mode priceQuantity is not written above, so this check reads the value
            // already held by the copy.
            if (failed) {
                ToastUtils.showShort(KpApp.getApp().getString(R.string.order_placing_error));
            }

            if (callback != null) {
                callback.onResult(failed, useAux, quantity, copyProductExtend);
            }
            // The copy goes back through the callback. The caller's productExtend is never handed
            // on, so callers must take the copy to see the filled stock line.
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(true, useAux, 0, null);
            }
            ToastUtils.showShortRes(R.string.product_data_error);
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }
    }

    /**
     * Mirrors fillStockOrderProduct for transfer orders, but it has no price and no barcode. A new
     * line takes its quantity unit from productDefaultUnitIndex.
     */
    public static boolean addTransferProduct(ProductExtend productExtend, OrderSettingBean settings, double quantity, boolean useAux, ProductExtendCallback callback) {
        try {
            ProductExtend copyProductExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);
            if (copyProductExtend.transferOrderProductEntity == null) {
                copyProductExtend.transferOrderProductEntity = DataManager.getInstance().newTransferOrderProduct();
                copyProductExtend.transferOrderProductEntity.productId = copyProductExtend.product.productId;

                // 计算数量单位，默认选择商品的默认单位，默认单位超出范围则选择第一单位
                int quantityUnitIndex = productExtend.product.productDefaultUnitIndex < productExtend.product.unitList.size() ? productExtend.product.productDefaultUnitIndex : 0;
                // Example: a default unit index of 3 on a product with two units falls back to
                // unit 0.
                Product.Unit quantityUnit = productExtend.product.unitList.get(quantityUnitIndex);
                copyProductExtend.transferOrderProductEntity.quantityUnitIndex = quantityUnitIndex;
                copyProductExtend.transferOrderProductEntity.quantityUnitName = quantityUnit.unitName;
                copyProductExtend.transferOrderProductEntity.quantityUnitRatio = quantityUnit.unitRatio;
                TransferOrderProduct.TransferSku transferSku = new TransferOrderProduct.TransferSku();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    transferSku.skuId = productExtend.product.productSkuModels.get(0).skuId;
                    transferSku.auxiliaryUnitName = copyProductExtend.product.auxiliaryUnitName;
                }
				copyProductExtend.transferOrderProductEntity.skuList.add(transferSku);
			}

            // As in the stock builder, useAux sends the value to the auxiliary quantity, and the
            // zero check below reads only the plain quantity.
            if (!useAux) {
                copyProductExtend.transferOrderProductEntity.quantity = quantity;
            } else {
                copyProductExtend.transferOrderProductEntity.auxiliaryQuantity = quantity;
                copyProductExtend.transferOrderProductEntity.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
            for (OrderDetailSku transferOrderDetail : copyProductExtend.transferOrderProductEntity.skuList) {
                if (!useAux) {
                    transferOrderDetail.quantity = quantity;
                } else {
                    transferOrderDetail.auxiliaryQuantity = quantity;
                    transferOrderDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }

            // 数据有误，数量为空
            boolean failed = copyProductExtend.transferOrderProductEntity.quantity == 0;
            // Reports failed through the callback but still returns true. Only an exception yields
            // false.
            if (failed) {
                ToastUtils.showShort(KpApp.getAppResources().getString(R.string.order_placing_error));
            }

            if (callback != null) {
                callback.onResult(failed, useAux, quantity, copyProductExtend);
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(true, useAux, 0, null);
            }
            ToastUtils.showShortRes(R.string.product_data_error);
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
            return false;
        }
    }

    /**
     * Uses the online cart. The view is hidden when that cart already holds a saved order.
     */
    public static void updateOrderViewVisibility(TextView tvOrder, boolean useCallSite) {
        applyOrderViewVisibility(tvOrder, useCallSite, false);
    }

    public static void applyOrderViewVisibility(TextView tvOrder, boolean useCallSite, boolean isOfflineSos) {
        // A saved order hides tvOrder with GONE rather than INVISIBLE, so it gives up its layout
        // space.
        boolean isOrderSaved = isOrderSaved(useCallSite, isOfflineSos);
        tvOrder.setVisibility(isOrderSaved ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns false whenever useCallSite is true. isOfflineSos picks the offline shopping cart
     * instead of the online order cart.
     */
    public static boolean isOrderSaved(boolean useCallSite, boolean isOfflineSos) {
        boolean hasSavedOrder = false;
        if (!isOfflineSos) {
            ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
            // A cart counts as saved only when orderId is non-zero and orderNum is non-empty. An
            // id without a number, or a number without an id, counts as unsaved.
            if (!useCallSite && shoppingCart.orderId != 0L && !TextUtils.isEmpty(shoppingCart.orderNum)) {
                hasSavedOrder = true;
            }
        } else {
            OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getDataManager().getShoppingCart();
            if (!useCallSite && offlineShoppingCart.offlineSaleEntity.orderId != 0L && !TextUtils.isEmpty(offlineShoppingCart.offlineSaleEntity.orderNum)) {
                hasSavedOrder = true;
            }
        }
        return hasSavedOrder;
    }

    /**
     * Enables the save button with one background for an unsaved stock cart, and disables it with
     * another background once the cart has both an orderId and an orderNo.
     */
    public static void updateStockSaveButton(TextView tvSave) {
        StockShoppingCart shoppingCart = DIProvider.getStockManager().getStockManager().getCartCopy();
        if (!(shoppingCart.orderId != 0L && !TextUtils.isEmpty(shoppingCart.orderNo))) {
            tvSave.setEnabled(true);
            tvSave.setBackgroundResource(R.drawable.shape_4583f6_round_4dp);
        } else {
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.shape_d4d4d4_round_4dp);
        }
    }

    /**
     * Returns an empty string unless the user has the super flag, the site corp list is not empty,
     * and the order carries a non-zero lowerOrderCorpId that matches a listed corp.
     */
    public static String getLowerOrderCorpName(Order order) {
        String corpName = "";
		if (UserSession.getInstance().hasSuperFlag() && !AppManager.getInstance().getSyncManager().getSiteCorpList().isEmpty()) {
			if (order.orderExtendEntity != null && order.orderExtendEntity.lowerOrderCorpId != 0) {
				for (SiteCorp siteCorp : (List<SiteCorp>) AppManager.getInstance().getSyncManager().getSiteCorpList()) {
					if (order.orderExtendEntity.lowerOrderCorpId == siteCorp.getCorpId()) {
						// The name follows the locale. A Chinese locale takes the site name, a
						// Vietnamese one takes the Vietnamese name, and any other locale takes the
						// English name.
						corpName = LocaleUtils.isChinese() ? siteCorp.getSiteName() :
								(LocaleUtils.isVietnamese() ? siteCorp.getSiteNameVi() : siteCorp.getSiteNameEn());
						break;
					}
				}
			}
		}
        return corpName;
    }

    /**
     * Returns 0 when saleOrderData or detail is null, and otherwise returns the detail's
     * realDeliverQuantity. A caught exception is reported and leaves the result at 0.
     */
    public static double getDeliveredQuantity(Product product, SaleOrderData saleOrderData, SaleOrderData.Detail detail) {
        double deliveredQty = 0.00;
        if (saleOrderData == null || detail == null) {
            return deliveredQty;
        }
        try {
            deliveredQty = detail.realDeliverQuantity;
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            Logger.logThrowable(e);
        }
        return deliveredQty;
    }

    /**
     * productExtend must be non-null because its fields are read before any check. A null
     * saleProduct makes the result 0.
     */
    public static double getExtendDeliveredQuantity(ProductExtend productExtend, SaleOrderData.Detail detail) {
        return getDeliveredQuantity(productExtend.product, productExtend.saleProduct, detail);
    }

    /**
     * 判断订单是否只允许改价
     */
    public static boolean canOnlyChangePrice(Order order) {
        // Returns true when the order is fully delivered, or when flag bit 4 of orderExtendEntity
        // is set and some upstream order counts as confirmed.
        boolean onlyOpPrice = false;
        if (order.allDeliveryOrder) {
            Logger.info("pfdev-OrderUtil", "该订单已全部发货，限制只允许改价");
            onlyOpPrice = true;
        }

        // 已销定采订单（已确认上游），不可改数量
        if (order.orderExtendEntity != null && (order.orderExtendEntity.orderFlag & 4) != 0) {
            // With flag bit 4 set, a null upstream status list is treated as confirmed and returns
            // true at once.
            if (order.upperOrderStatuss == null) {
                Logger.info("pfdev-OrderUtil", "其他已销定采订单，限制只允许改价");
                return true;
            }
            // A status counts as confirmed when bit 2 or bit 4 is set. Example: statuses 1 and 6
            // give true at the second, while statuses 1 and 8 fall through.
            for (Integer o : order.upperOrderStatuss) {
                if ((o & 2) != 0 || (o & 4) != 0) {
                    Logger.info("pfdev-OrderUtil", "已销定采订单（上游已确认的），限制只允许改价");
                    return true;
                }
            }
            // No upstream status is confirmed, so the result depends only on allDeliveryOrder.
            Logger.info("pfdev-OrderUtil", "已销定采订单（上游未确认），允许改数量");
        }
        return onlyOpPrice;
    }

    /**
     * 判断商品所在订单是否只允许改价
     */
    public static boolean canOnlyChangeExtendPrice(ProductExtend productExtend) {
        // Same rules as canOnlyChangePrice, applied to the delivery flag, orderFlag and upstream
        // statuses held on the ProductExtend instead of an Order.
        boolean onlyOpPrice = false;
        if (productExtend.allDeliveryOrder) {
            onlyOpPrice = true;
            Logger.info("pfdev-OrderUtil", "该订单已全部发货，限制只允许改价");
        }

        // 已销定采订单（已确认上游），不可改数量
        if ((productExtend.orderFlag & 4) != 0) {
            // A null upstream list with flag bit 4 set returns true whether or not
            // allDeliveryOrder is set.
            if (productExtend.upperOrderStatuss == null) {
                Logger.info("pfdev-OrderUtil", "其他已销定采订单，限制只允许改价");
                return true;
            }
            for (Integer o : productExtend.upperOrderStatuss) {
                if ((o & 2) != 0 || (o & 4) != 0) {
                    Logger.info("pfdev-OrderUtil", "已销定采订单（上游已确认的），限制只允许改价");
                    return true;
                }
            }
            Logger.info("pfdev-OrderUtil", "已销定采订单（上游未确认），允许改数量");
        }
        return onlyOpPrice;
    }

    /**
     * Builds a fresh ProductExtend holding the sale result. It sets only product, saleProduct and
     * sameProductStatus, the last taken from the caller's original object.
     */
    private static void forwardProductResult(ProductExtend productExtend, ProductExtendCallback callback, boolean failed, boolean forbidKeepConversion, double quantity, Product product, SaleOrderData saleOrderData) {
        ProductExtend productExtend1 = new ProductExtend();
        productExtend1.product = product;
        productExtend1.saleProduct = saleOrderData;
        productExtend1.sameProductStatus = productExtend.sameProductStatus;
        callback.onResult(failed, forbidKeepConversion, quantity, productExtend1);
    }

    /**
     * Receives the outcome of the stock, transfer and wrapped sale builders. On an exception
     * productExtend is null and quantity is 0.
     */
    public interface ProductExtendCallback {
        void onResult(boolean failed, boolean forbidKeepQuantityConversion, double quantity, ProductExtend productExtend);
    }

    /**
     * Receives the outcome of fillSaleOrderDetail. On an exception product and saleOrderData are
     * null and quantity is 0.
     */
    public interface SaleProductCallback {
        void onResult(boolean failed, boolean forbidKeepQuantityConversion, double quantity, Product product, SaleOrderData saleOrderData);
    }
}
