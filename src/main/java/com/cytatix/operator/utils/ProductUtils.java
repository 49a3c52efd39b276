/*
 * Static helpers for the product, sale, stock-order and transfer screens: they choose prices,
 * route scan and search results, convert and format unit quantities, total SKU stock, and build
 * attribute text, media lists and SKU table columns and rows. Price choice reads the online or
 * offline cart through DIProvider and lets the ValueCache keys shoppingCartPriceIndex,
 * shoppingCartPriceTagRatio and shoppingCartPriceTagId override the cart's values.
 * resolvePriceIndex turns a requested index into one that fits the unit and the enabled price
 * types. The static priceIndex field is written only through setPriceIndex, and buildPriceDisplay
 * reads it back for display types 6 and 7. Several methods change their arguments in place, such
 * as SKU stock lists, warehouse totals and products reset for copying.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.core.OperatorConfig;
import logging.Logger;
import app.model.PriceChangeListener;
import app.model.Selectable;
import com.bin.david.form.data.column.Column;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 商品相关的一些操作方法
 */
public class ProductUtils {
    /**
     * Written only by setPriceIndex and read only through getPriceIndex, which buildPriceDisplay
     * uses for display types 6 and 7. The locals and parameters named priceIndex in other methods
     * shadow this field and never change it.
     */
    private static int priceIndex;

    /**
     * 更新销售单商品的价格
     *
     * @param newPrice 新价格
     */
    public static void updateSaleDetailPrice(ProductExtend productExtend, Product.Unit.Price newPrice, int priceUnitIndex, double totalQty, PriceChangeListener priceChangeListener) {
        // checkProductStatus(128) chooses the path. When it is false, every detail line gets
        // newPrice as it stands. When it is true, each detail takes the price that its own SKU
        // holds for newPrice's price type.
        boolean isMultSku = productExtend.product.checkProductStatus(128);
        // A null newPrice is a no-op: details, totalQty and the listener are all left untouched.
        if (newPrice != null) {
            if (!isMultSku) {
                // selectPrice is written along with price, and hasUpdatePrice marks the line as
                // repriced. The line's unit and quantity are kept.
                for (SaleOrderData.Detail d : productExtend.saleProduct.details) {
                    d.hasUpdatePrice = true;
                    d.price = newPrice.price;
                    d.selectPrice = newPrice.price;
                    d.priceName = newPrice.name;
                    d.priceTypeId = newPrice.priceTypeId;
                }
            } else {

                // For each detail, the SKU is found by skuId, then the first SKU price entry with
                // newPrice's priceTypeId whose unitIndex matches the target unit. The break after
                // the price loop stops at the first SKU with that id. A detail with no matching
                // SKU or price keeps its old price fields.
                for (SaleOrderData.Detail d : productExtend.saleProduct.details) {
                    for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                        if (skuModel.skuId == d.skuId) {
                            for (ProductSkuModel.PriceList p : skuModel.priceList) {
                                if (p.priceTypeId == newPrice.priceTypeId) {
                                    // priceUnitIndex, when it is not -1, names the unit whose SKU
                                    // price is copied. With -1 the unit is taken from
                                    // newPrice.unitIndex instead.
                                    if (priceUnitIndex != -1) {
                                        //多规格同步价格，需要更新当前单位sku的价格
                                        if (p.unitIndex == priceUnitIndex) {
                                            d.hasUpdatePrice = true;
                                            d.price = p.price;
                                            d.selectPrice = p.price;
                                            d.priceName = p.name;
                                            d.priceTypeId = p.priceTypeId;
                                            // unitList is indexed by position with the SKU price's
                                            // unitIndex, so every unitIndex found in the SKU price
                                            // list must be a valid position in unitList.
                                            d.priceUnitName = productExtend.product.unitList.get(p.unitIndex).unitName;
                                            break;
                                        }
                                    } else {// 当unitIndex等于-1时，表示需要更新该sku所有单位，只更新当前priceTypeId下的价格
                                        if (p.unitIndex == newPrice.unitIndex) {
                                            d.hasUpdatePrice = true;
                                            d.price = p.price;
                                            d.selectPrice = p.price;
                                            d.priceName = p.name;
                                            d.priceTypeId = p.priceTypeId;
                                            d.priceUnitName = productExtend.product.unitList.get(p.unitIndex).unitName;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Stops the SKU search once the detail's SKU is found, even when that
                            // SKU had no price entry for the wanted type.
                            break;
                        }
                    }

                }
                // The min/max range is copied from newPrice only on this path. The other path
                // keeps the sale product's previous range.
                productExtend.saleProduct.minPrice = newPrice.minPrice;
                productExtend.saleProduct.maxPrice = newPrice.maxPrice;
            }
            // totalQty is stored and the listener is called only after the details are rewritten,
            // so the listener sees the new prices.
            productExtend.saleProduct.totalQty = totalQty;
            priceChangeListener.onPriceChanged(productExtend, newPrice, totalQty);
        }
    }

    /**
     * Sends the text as a plain-text ACTION_SEND through a system chooser titled with the share_to
     * string. The NEW_TASK flag is set on the inner send intent, not on the chooser.
     */
    private static void shareText(String text, Activity context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_to)));
    }

    /**
     * Tests bit 0x80 of productStatus directly. The priceIndex parameter shadows the static field
     * and goes to the stock product's section-price formatter as given. A null stockOrderProduct
     * ends in formatStockSectionPrice's catch and yields "".
     */
    public static String getStockOrderPriceText(ProductExtend productExtend, int priceIndex) {
        StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
        boolean isMultiSku = (productExtend.product.productStatus & 0x80L) != 0;
        return formatStockSectionPrice(stockOrderProduct, isMultiSku, priceIndex);
    }

    /**
     * The first attribute that lands in a spec slot supplies the spec's id and name. The element
     * list starts empty, and buildSpecsFromSkuAttrs appends one element per matching attribute.
     */
    private static Spec buildSpec(AiProduct.ProductSkuInfosBean.SkuAttributesBean attribute, long userId) {
        Spec spec = new Spec();
        spec.specId = attribute.getSpecId();
        spec.uploadImage = true;
        spec.specName = attribute.getAttributeName();
        spec.corpId = userId;
        spec.specElements = new ArrayList<>();
        return spec;
    }

    private static String formatStockSectionPrice(StockOrderProduct stockOrderProduct, boolean isMultipleSkus, int priceIndex) {
        try {
            // When the price unit and the quantity unit differ, the price must be scaled from the
            // price unit to the quantity unit.
            boolean isPriceQuantityNotEqualQuantity = stockOrderProduct.priceUnitIndex != stockOrderProduct.quantityUnitIndex;
            // scale = quantityUnitRatio / priceUnitRatio. For example, a quantity unit of ratio 12
            // priced per unit of ratio 1 gives 12. With equal units it is 1.
            double scale = isPriceQuantityNotEqualQuantity ? DoubleUtils.divide2(stockOrderProduct.quantityUnitRatio, stockOrderProduct.priceUnitRatio) : 1;
            return stockOrderProduct.getSaleSectionPrice(isMultipleSkus, scale, priceIndex);
        } catch (Exception e) {
            // Any failure, including a null product or a zero ratio, is logged, and an empty price
            // text is returned instead of an exception.
            Logger.logThrowable(e);
            return "";
        }
    }

    /**
     * Opens the placing screen that matches the module: 2 opens the stock order page, 3 the
     * transfer detail, and any other value the sale order page. A null productExtend does nothing,
     * and an empty barcode is passed as null.
     */
    private static void openPlacingPage(Activity activity, ProductExtend productExtend, String barcode, int module) {
        if (productExtend == null) return;

        if (module == 2) {
            StockOrderPlacingActivity.launch(activity, productExtend, 0, 0, TextUtils.isEmpty(barcode) ? null : barcode);
        } else if (module == 3) {
            TransferProductDetailActivity.start(activity, productExtend, TextUtils.isEmpty(barcode) ? null : barcode);
        } else {
            OrderPlacingActivity.launchSimple(activity, productExtend, 0, 0, -1L, TextUtils.isEmpty(barcode) ? null : barcode, null);
        }
    }

    /**
     * Converts per-unit quantities to one base count as the sum of unitRatio × quantity. For
     * example, with units of ratio 1 and 12, unit0Qty 3 and unit1Qty 2 give 2×12 + 3×1 = 27. A
     * null quantity counts as 0.
     */
    public static double calcUnitTotal(List<Product.Unit> unitList, Double unit0Qty, Double unit1Qty, Double unit2Qty, Double unit3Qty, Double unit4Qty) {
        // With no unit list the first quantity is returned unchanged, so unit0Qty must be non-null
        // in that case for the unboxing to succeed.
        if (unitList == null || unitList.size() == 0) return unit0Qty;
        double result = 0;
        int currentIndex = unitList.size();
        // Walks unit indexes from size-1 down to 0 and looks for the unit that carries each index,
        // so list order does not matter. An index that no unit carries adds nothing, and a
        // unitIndex above 4 adds 0 because the switch has no case for it.
        for (int i = currentIndex - 1; i >= 0; i--) {
            for (Product.Unit unit : unitList) {
                if (unit.unitIndex == i) {
                    double qty = 0;
                    switch (unit.unitIndex) {
                        case 0:
                            qty = unit0Qty == null ? 0 : unit0Qty;
                            break;
                        case 1:
                            qty = unit1Qty == null ? 0 : unit1Qty;
                            break;
                        case 2:
                            qty = unit2Qty == null ? 0 : unit2Qty;
                            break;
                        case 3:
                            qty = unit3Qty == null ? 0 : unit3Qty;
                            break;
                        case 4:
                            qty = unit4Qty == null ? 0 : unit4Qty;
                            break;
                    }
                    result += unit.unitRatio * qty;
                    // Only the first unit carrying a given unitIndex is counted.
                    break;
                }
            }
        }
        return result;
    }

    public static void handleScanResult(Activity activity, List<Product> list, String barcode, OrderProductUtil.SaleProductCallback callback) {
        // saleOrderScan from the order settings decides whether a single match is added directly
        // or opens the offline placing page.
        OrderSettingBean orderSetting = BasicDataManager.getOrderSetting();
        // Empty and null results behave alike: vibrate, show a toast, and close the scanner only
        // when it is the offline QR screen.
        if (list == null || list.isEmpty()) {
            // 查询结果为空
            AppUtils.vibrate(activity);
            ToastUtils.showShortRes(R.string.no_product);
            if (activity instanceof OfflineQRCodeActivity) {
                activity.finish();
            }
        } else if (list.size() == 1) {
            // 查到一件商品
            Product product = list.get(0);
            // 扫码模式为0或3时单规格商品直接添加到购物车，否则进入下单页
            boolean isDirectAdd = orderSetting.saleOrderScan == 0 || orderSetting.saleOrderScan == 3;
            // Direct add needs scan mode 0 or 3 and a clear product status bit 4. Otherwise the
            // offline placing page opens.
            if (isDirectAdd && (product.productStatus & 4L) == 0) {
                // 单扫直接添加的时候 数量+设置中的默认数量
                double defaultQty = orderSetting.getNoneZeroDefaultQty(product);
                SaleOrderData initSaleProduct = null;
                // In mode 0 the product's existing offline sale line is copied and its total added
                // to the default quantity, so repeated scans build up: an existing 2 plus a
                // default of 1 gives 3. Mode 3 starts from no prior line, so each scan stands
                // alone.
                if (orderSetting.saleOrderScan == 0) {
                    OfflineProductExtend offlineExtend = DIProvider.getOfflineManager().getDataManager().findProductExtend(String.valueOf(product.productId));
                    if (offlineExtend != null) {
                        initSaleProduct = (SaleOrderData) SerializeUtils.copyObject(offlineExtend.saleProduct);
                        defaultQty = DoubleUtils.add2(initSaleProduct.totalQty, defaultQty);
                    }
                }
                // The copied line (or null) is passed in as the starting point. The result comes
                // back through callback rather than a return value.
                OrderProductUtil.fillSaleOrderDetail(product, initSaleProduct, null, orderSetting, defaultQty, barcode, false, callback, null);
            } else {
                // The product id is passed as a string, and the barcode only when one was scanned.
                Intent intent = new Intent(activity, OfflineOrderPlacingActivity.class);
                intent.putExtra("product_id", String.valueOf(product.productId));
                if (!TextUtils.isEmpty(barcode)) {
                    intent.putExtra("barcode", barcode);
                }
                activity.startActivity(intent);
                // The vibration here marks a product that could not be added directly even though
                // direct-add mode is on.
                if (isDirectAdd) {
                    AppUtils.vibrate(activity);
                }
                if (activity instanceof OfflineQRCodeActivity) {
                    activity.finish();
                }
            }
        } else {
            // Several matches open the offline product list filtered by the scanned barcode.
            AppUtils.vibrate(activity);
            // 查到多件商品数据
            Intent intent = new Intent(activity, OfflineScanCodeProductActivity.class);
            intent.putExtra("barcode", barcode);
            activity.startActivity(intent);
            if (activity instanceof OfflineQRCodeActivity) {
                activity.finish();
            }
        }
    }

    /**
     * isSoukuan products always use 10. Otherwise the last entry of unitList is the case unit, and
     * its ratio is the threshold only when it has a batch-type price. 0 means there is no case
     * rule. unitList must be non-empty.
     */
    public static double getCaseRatio(Product product) {
        if (product.isSoukuan()) {
            return 10;
        } else {
            List<Product.Unit> unitList = product.unitList;
            Product.Unit lastUnit = unitList.get(unitList.size() - 1);
            if (ProductUtils.findPriceByType(product, lastUnit.unitIndex, true) != null) {
                return lastUnit.unitRatio;
            } else {
                return 0;
            }
        }
    }

    public static void handleScanMatch(Activity activity, ProductExtend productExtend, String barcode, int module, OrderProductUtil.ProductExtendCallback callback) {
        // matchStatus 1 is a single match. Status 0 takes the create-product path only with
        // product authority 1. Without that authority, status 0 falls through to the last branch,
        // like any other status.
        int matchStatus = productExtend.matchStatus;
        OrderSettingBean orderSetting = BasicDataManager.getOrderSetting();
        if (matchStatus == 0 && AuthorityChecker.hasProductAuthority(1L)) {
            // Module 10 only shows a toast and never opens the product editor.
            if (module == 10) {
                ToastUtils.showShortRes(R.string.barcode_product_not_found);
            } else {
                AddProductActivity.launchProductEditorWithType(activity, -1L, barcode, true, false, module);
                AppUtils.vibrate(activity);
            }

            // The scanner screen closes once another screen has been chosen, so back navigation
            // does not return to it.
            if (activity instanceof QRCodeActivity) {
                activity.finish();
            }
        } else if (matchStatus == 1) {
            // 匹配商品成功
            if (activity instanceof ProductListActivity) {
                activity.startActivity(new Intent(activity, ProductDetailActivity.class).putExtra("product_id", productExtend.product.productId));
            } else {
                // Direct add is true for module 1 when saleOrderScan is 0 or 3, and for module 2
                // when stockOrderScan is 0. For every other module it is false.
                boolean isDirectAdd = (module == 1) && (orderSetting.saleOrderScan == 0 || orderSetting.saleOrderScan == 3) || ((module == 2) && orderSetting.stockOrderScan == 0);
                if (module == 10) {
                    AppUtils.vibrate(activity);
                    // For module 10, product status bit 4 decides between posting a barcode event
                    // and adding the product straight to the outbound line.
                    boolean isMultiSkus = (productExtend.product.productStatus & 4L) != 0;
                    if (isMultiSkus) {
                        Logger.info("pfdev-ProductUtils", "扫码成功（出库），多规格，需通知外部去下单页");
                        OutboundOrderConverter.INSTANCE.postBarCodeEvent(productExtend, barcode, false);
                    } else {
                        Logger.info("pfdev-ProductUtils", "扫码成功（出库），单规格，可直接添加到出库车");
                        // The outbound default quantity is used as given. It is not added to any
                        // quantity already on the line.
                        double defaultQty = orderSetting.defaultOutBoundQty;
                        // In mode 3 the line is cleared and sameProductStatus is set to 1, so
                        // addSaleProduct rebuilds the line from the default quantity.
                        if (orderSetting.saleOrderScan == 3) {
                            // 属于扫码自定义价格，每次扫码都清空saleProduct，按自定义金额生成。
                            productExtend.saleProduct = null;
                            productExtend.sameProductStatus = 1;
                        }
                        OrderProductUtil.addSaleProduct(productExtend, orderSetting, defaultQty, barcode, false, callback);
                    }
                } else {
                    if (isDirectAdd && (productExtend.product.productStatus & 4L) == 0) {
                        if (module == 1) {
                            // getNoneZeroDefaultQty supplies the quantity for each scan. For
                            // module 1 it is added to the quantity already on the line.
                            double defaultQty = orderSetting.getNoneZeroDefaultQty(productExtend.product);
                            if (orderSetting.saleOrderScan == 3) {
                                // 属于扫码自定义价格，每次扫码都清空saleProduct，按自定义金额生成。
                                productExtend.saleProduct = null;
                                productExtend.sameProductStatus = 1;
                            }
                            // Worked case: an existing total of 2 and a default of 1 give totalQty
                            // 3, which is then checked against the delivered quantity.
                            double totalQty = defaultQty;
                            if (productExtend.saleProduct != null) {
                                productExtend.saleProduct.getTotalQty();
                                totalQty = DoubleUtils.add2(productExtend.saleProduct.totalQty, defaultQty);
                                double deliverQty = productExtend.saleProduct.realDeliverQuantity;
                                // A non-zero realDeliverQuantity is a floor for positive values
                                // and a ceiling for negative ones. Delivered 5 with a new total of
                                // 4 is rejected, and so is delivered -3 with a new total of -2.
                                // The dialog is shown and nothing is added.
                                if (deliverQty != 0 && ((deliverQty > 0 && totalQty < deliverQty) || (deliverQty < 0 && totalQty > deliverQty))) {
                                    // The dialog is built on the activity and can only be closed
                                    // with its button.
                                    OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(KpApp.getApp().getString(R.string.update_qty_error)).create(activity);
                                    oneButtonDialog.setCancelable(false);
                                    oneButtonDialog.setCanceledOnTouchOutside(false);
                                    // The only way out of the dialog is its button, whose listener
                                    // dismisses it.
                                    oneButtonDialog.setListener(view -> dismissScanErrorDialog(oneButtonDialog, view));
                                    oneButtonDialog.show();
                                    return;
                                }
                            }
                            // The combined quantity, not just the default, is sent, so the line
                            // ends up at the accumulated total.
                            OrderProductUtil.addSaleProduct(productExtend, orderSetting, totalQty, barcode, false, callback);
                        } else if (module == 2) {
                            // The stock order quantity is the existing priceQuantity plus
                            // defaultStockQty, or defaultStockQty alone when there is no stock
                            // line yet.
                            double defaultQty = orderSetting.defaultStockQty;
                            defaultQty = productExtend.stockOrderProduct != null ? DoubleUtils.add2(productExtend.stockOrderProduct.priceQuantity, defaultQty) : defaultQty;
                            OrderProductUtil.fillStockOrderProduct(productExtend, orderSetting, defaultQty, false, barcode, callback);
                        } else if (module == 3) {
                            // Same accumulation for transfers: the existing transfer quantity plus
                            // defaultStockQty.
                            double defaultQty = orderSetting.defaultStockQty;
                            defaultQty = productExtend.transferOrderProductEntity != null ? DoubleUtils.add2(productExtend.transferOrderProductEntity.quantity, defaultQty) : defaultQty;
                            OrderProductUtil.addTransferProduct(productExtend, orderSetting, defaultQty, false, callback);
                        }
                    } else {
                        // Products that cannot be added directly, or modules without direct add,
                        // open the placing page. That page receives the scanned barcode.
                        openPlacingPage(activity, productExtend, barcode, module);
                        if (isDirectAdd) {
                            // The vibration marks a product that direct-add mode could not handle.
                            AppUtils.vibrate(activity);
                        }
                        if (activity instanceof QRCodeActivity) {
                            activity.finish();
                        }
                        // When the scan came from the product editor, the editor is closed through
                        // back navigation after the placing page opens.
                        if (activity instanceof AddProductActivity) {
                            activity.onBackPressed();
                        }
                    }
                }
            }
        } else {
            // 扫码后匹配失败
            if (module == 10) {
                //扫码出库添加出库车流程
                AppUtils.vibrate(activity);
                // Outbound scans with no single match post the barcode event with true, instead of
                // opening the product list.
                OutboundOrderConverter.INSTANCE.postBarCodeEvent(productExtend, barcode, true);
            } else {
                AppUtils.vibrate(activity);
                // Other modules open the scan result list, which filters by module and barcode.
                Intent intent = new Intent(activity, ScanCodeProductActivity.class);
                intent.putExtra("module", module);
                intent.putExtra("barcode", barcode);
                // The add-quantity view is requested for every caller except the product list.
                if (!(activity instanceof ProductListActivity)) {
                    intent.putExtra("show_add_qty_view", true);
                }
                activity.startActivity(intent);
            }

            // Also reached for matchStatus 0 without product authority 1, so that case too closes
            // the scanner.
            if (activity instanceof QRCodeActivity) {
                activity.finish();
            }
        }
    }

    /**
     * The video comes first, then every non-empty intro image in order. A null corporation gives
     * an empty list. corpImgsIntro must be non-null when corporation is not.
     */
    public static List<MediaBean> buildCorpMedia(Corporation corporation) {
        List<MediaBean> mediaBeanList = new ArrayList<>();
        if (corporation != null) {
            if (!TextUtils.isEmpty(corporation.corpVideosIntro)) {
                mediaBeanList.add(new MediaBean(corporation.corpVideosIntro, true));
            }
            for (String url : corporation.corpImgsIntro) {
                if (!TextUtils.isEmpty(url)) {
                    mediaBeanList.add(new MediaBean(url, false));
                }
            }
        }
        return mediaBeanList;
    }

    public static void handleScanSale(Activity activity, ProductExtend productExtend, String barcode, OrderProductUtil.ProductExtendCallback callback) {
        // Sale scans are handleScanMatch with module 1.
        handleScanMatch(activity, productExtend, barcode, 1, callback);
    }

    /**
     * Returns Pair(price index, tag ratio) for the current customer, taken from the online cart
     * or, when isOfflineMode() is true, the offline cart. isTagDefaultPrice true keeps the ratio
     * at 1. No cached override is read here.
     */
    public static Pair getCustomerPriceInfo(Product.Unit unit, boolean isTagDefaultPrice) {
        // The offline flag picks the cart to read. With no online cart cache, or no offline cart,
        // the result stays (0, 1).
        boolean isOffline = OperatorConfig.isOfflineMode();
        int priceIndex = 0;
        double priceTagRatio = 1;
        if (!isOffline) {
            ShoppingCartRead cartRead = DIProvider.getStockManager().getOrderManager().getCartRead();
            if (!cartRead.cacheIsNull()) {
                long customerDefaultPriceTagId = cartRead.getCustomerDefaultPriceIndex();
                // The cart's default price index is narrowed to int and passed through
                // resolvePriceIndex. That can reset it to 0 or to the first enabled type.
                priceIndex = resolvePriceIndex(unit, (int) customerDefaultPriceTagId);
                // The tag ratio applies with all product authorities, or when resolvePriceIndex
                // kept the cart's index. Without those authorities, a default index 2 remapped to
                // 0 leaves the ratio at 1.
                if (!isTagDefaultPrice && (AuthorityChecker.hasAllProductAuthorities() || priceIndex == cartRead.getCustomerDefaultPriceIndex())) {
                    priceTagRatio = DIProvider.getStockManager().getOrderManager().getCart().customerTagPriceRatio;
                }
            }
        } else {// 离线模式
            OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getDataManager().getShoppingCart();
            if (offlineShoppingCart != null) {
                long customerDefaultPriceTagId = offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex;
                priceIndex = resolvePriceIndex(unit, (int) customerDefaultPriceTagId);
                // Same rule as the online branch, using the offline sale entity's default index
                // and tag ratio.
                if (!isTagDefaultPrice && (AuthorityChecker.hasAllProductAuthorities() || priceIndex == offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex)) {
                    priceTagRatio = offlineShoppingCart.offlineSaleEntity.customerTagPriceRatio;
                }
            }
        }
        return new Pair<>(priceIndex, priceTagRatio);
    }

    public static void setPriceIndex(int index) {
        // Writes the static field that getPriceIndex and buildPriceDisplay read.
        priceIndex = index;
    }

    /**
     * 商品设置中第一个启用的价格类型
     *
     * @return 默认的价格索引
     */
    public static int getDefaultPriceTypeIndex() {
        // Returns the position of the first enabled price type in the settings list. When none is
        // enabled it returns 0.
        ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
        for (int i = 0; i < productSetting.getPriceTypeReadList().size(); i++) {
            if (productSetting.getPriceTypeReadList().get(i).getPriceTypeStatus()) {
                return i;
            }
        }
        return 0;
    }

    public static void applyBestPrice(boolean isMultSku, ProductExtend productExtend, double totalQty, Product.Unit selectUnit, Product.Unit selectPriceUnit, Product.Unit.Price newPrice, double priceTagRatio, PriceChangeListener priceChangeListener) {
        // A zero total is replaced by the sum of the detail quantities. saleProduct must be
        // non-null for that, even though the checks below test it again.
        if (totalQty == 0) {
            for (SaleOrderData.Detail d : productExtend.saleProduct.details) {
                totalQty += d.quantity;
            }
        }
        // Re-pricing happens only with session flag 16, a sale line and a non-zero total.
        // Otherwise the listener is called with a null price.
        boolean isSynchronousPlacement = UserSession.getInstance().hasPaiFaFlag(16);
        boolean reBestPrice = false;
        Product.Unit.Price nextPrice = null;
        int nextPriceUnitIndex = -1;
        if (isSynchronousPlacement
                && productExtend.saleProduct != null
                && totalQty != 0) {//下单页同时编辑
            // Status bit 4 chooses between the single and multi paths. Bit 128 is passed to
            // findPriceForUnit.
            boolean isSingleSku = !productExtend.product.checkProductStatus(4);
            boolean isMultiSectionPriceSku = productExtend.product.checkProductStatus(128);
            Product.Unit unit = selectUnit;
            // Without a chosen unit, the first detail's unit is used. Its unitIndex is also used
            // as a unitList position.
            if (unit == null) {
                int unitIndex = productExtend.saleProduct.details.get(0).unitIndex;
                unit = productExtend.product.unitList.get(unitIndex);
            }
            // The price unit comes from the chosen price unit or from the first detail. This unit
            // is the one both lookups and isPriceChanged use.
            nextPriceUnitIndex = selectPriceUnit != null ? selectPriceUnit.unitIndex : productExtend.saleProduct.details.get(0).priceUnitIndex;
            if (isSingleSku) {
                // 单规格商品：数量达到装箱数量时切换到批发价，否则切换到零售价
                double productTotalQty = DoubleUtils.multiply2(totalQty, unit.unitRatio);
                // A case ratio of 0 means no rule, so a product on this path keeps its price and
                // reBestPrice stays false.
                if (getCaseRatio(productExtend.product) > 0) {
                    if (productTotalQty >= getCaseRatio(productExtend.product)) {
                        nextPrice = ProductUtils.findPriceByType(productExtend.product, nextPriceUnitIndex, true);
                        // A switch happens only when the target price exists and isPriceChanged
                        // finds a difference. That keeps the listener from reapplying the same
                        // price.
                        reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                        if (reBestPrice) {
                            Logger.info("pfdev-ProductUtils", "单规格商品，切换到批发价");
                        }
                    } else {
                        nextPrice = ProductUtils.findPriceByType(productExtend.product, nextPriceUnitIndex, false);
                        reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                        if (reBestPrice) {
                            Logger.info("pfdev-ProductUtils", "单规格商品，切换到零售价");
                        }
                    }
                }
            } else {
                if (!productExtend.product.checkProductStatus(131072)) {
                    // 轻装：第一个数量达到装箱数量的SKU决定是否切换到批发价，没有则恢复到零售价
                    boolean hasCaseSku = false;
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        // Each detail is converted with the same unit's ratio. The first detail
                        // that reaches the case ratio picks the batch price and ends the loop.
                        // With a case ratio of 0, the first detail always qualifies.
                        if (DoubleUtils.multiply2(detail.quantity, unit.unitRatio) >= getCaseRatio(productExtend.product)) {
                            hasCaseSku = true;
                            nextPrice = ProductUtils.findPriceForUnit(productExtend.product, nextPriceUnitIndex, true, isMultiSectionPriceSku);
                            reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                            if (reBestPrice) {
                                Logger.info("pfdev-ProductUtils", "多规格商品，轻装，且有一个SKU满足装箱规格，切换到批发价");
                            }
                            break;
                        }
                    }
                    // When no detail reaches the threshold, the single (retail) price type is used
                    // instead.
                    if (!hasCaseSku) {
                        nextPrice = ProductUtils.findPriceForUnit(productExtend.product, nextPriceUnitIndex, false, isMultiSectionPriceSku);
                        reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                        if (reBestPrice) {
                            Logger.info("pfdev-ProductUtils", "多规格商品，轻装，但没有SKU满足装箱规格，恢复到零售价");
                        }
                    }
                } else {
                    // 混装：按总数量判断是否达到装箱数量
                    boolean isSkuBestPrice = DoubleUtils.multiply2(totalQty, unit.unitRatio) >= getCaseRatio(productExtend.product);
                    if (isSkuBestPrice) {
                        nextPrice = ProductUtils.findPriceForUnit(productExtend.product, nextPriceUnitIndex, true, isMultiSectionPriceSku);
                        reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                        if (reBestPrice) {
                            Logger.info("pfdev-ProductUtils", "多规格商品，混装，满足装箱规格，切换所有SKU到批发价");
                        }
                    } else {
                        // 不超过，修改为零售价
                        nextPrice = ProductUtils.findPriceForUnit(productExtend.product, nextPriceUnitIndex, false, isMultiSectionPriceSku);
                        reBestPrice = nextPrice != null && isPriceChanged(productExtend, newPrice, nextPriceUnitIndex, priceTagRatio, nextPrice);
                        if (reBestPrice) {
                            Logger.info("pfdev-ProductUtils", "多规格商品，混装，不满足装箱规格，恢复所有SKU到零售价");
                        }
                    }
                }
            }
        }
        if (reBestPrice) {
            // isMultSuk comes from the caller and decides how the new price is applied. On the
            // multi path updateSaleDetailPrice rewrites each detail and then calls the listener
            // itself.
            if (isMultSku) {
                ProductUtils.updateSaleDetailPrice(productExtend, nextPrice, nextPriceUnitIndex, totalQty, priceChangeListener);
            } else {
                if (productExtend.saleProduct != null) {
                    // On the single path only the total is stored. The listener gets nextPrice and
                    // applies it.
                    productExtend.saleProduct.totalQty = totalQty;
                }
                priceChangeListener.onPriceChanged(productExtend, nextPrice, totalQty);
            }
        } else {
            // No change: the total is still stored and the listener gets a null price. The
            // listener is called exactly once on every path.
            if (productExtend.saleProduct != null) {
                productExtend.saleProduct.totalQty = totalQty;
            }
            priceChangeListener.onPriceChanged(productExtend, null, totalQty);
        }
    }

    /**
     * Returns null for null input. The copy comes from SerializeUtils.copyObject, and its unit,
     * spec, stock and SKU lists are then replaced with new empty lists, so only fields outside
     * those four lists remain in the result.
     */
    public static Product copyProductForEdit(Product product){
        if (product == null)
            return null;

        Product clone = (Product) SerializeUtils.copyObject(product);
        clone.unitList = new ArrayList<>();
        clone.specDetailList = new ArrayList<>();
        clone.stocks = new ArrayList<>();
        clone.productSkuModels = new ArrayList<>();

        return clone;
    }

    /**
     * 异步分享一段文字
     *
     * @param text 要分享的文本
     */
    public static void shareTextInBackground(Activity activity, String text) {
        // Hands shareText to ThreadManager.runOnMain with the given activity.
        ThreadManager.getInstance().runOnMain(() -> shareText(text, activity));
    }

    public static int getShoppingCartPriceIndex(Product.Unit unit) {
        // The offline cart is looked up only in offline mode, so online this method always returns
        // 0.
        OfflineShoppingCart offlineShoppingCart = OperatorConfig.isOfflineMode() ? DIProvider.getOfflineManager().getDataManager().getShoppingCart() : null;
        if (offlineShoppingCart != null) {
            long priceIndex = offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex;
            // A cached shoppingCartPriceIndex, when present, takes the place of the cart's default
            // index before it is resolved against the unit.
            String cachePriceIndex = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(cachePriceIndex)) {
                priceIndex = NumberUtils.parseInt(cachePriceIndex);
            }
            return resolvePriceIndex(unit, (int) priceIndex);
        }
        return 0;
    }

    public static double getShoppingCartPriceTagRatio(Product product) {
        // Products with status 1024 always get ratio 1, whatever the cart or cache hold.
        if (product != null && product.checkProductStatus(1024)){
            return 1;
        }
        // The offline cart is read without a null check, so one must exist when this runs.
        OfflineShoppingCart offlineShoppingCart = DIProvider.getOfflineManager().getDataManager().getShoppingCart();
        double priceTagRatio = 1;
        if (offlineShoppingCart.offlineSaleEntity.customerTagId != 0) {
            // The tag ratio applies only when the cart has a tag. It also needs all product
            // authorities, or a price index that equals the cart default. Online,
            // getShoppingCartPriceIndex(null) is 0.
            if (AuthorityChecker.hasAllProductAuthorities() || getShoppingCartPriceIndex(null) == offlineShoppingCart.offlineSaleEntity.customerDefaultPriceIndex) {
                priceTagRatio = offlineShoppingCart.offlineSaleEntity.customerTagPriceRatio;
            }
        }
        // A cached ratio replaces whatever the cart rule produced, including the default of 1.
        String cachePriceTagRatio = ValueCache.getInstance().getCached("shoppingCartPriceTagRatio", false);
        if (!TextUtils.isEmpty(cachePriceTagRatio)) {
            priceTagRatio = NumberUtils.parseDouble(cachePriceTagRatio);
        }
        return priceTagRatio;
    }

    /**
     * 根据第一、第二、第三规格名称设置 OrderDetailSku ，同时填充 skuId 字段
     *
     * @param orderDetailSku
     * @param productExtend
     * @param specElementArray
     */
    public static OrderDetailSku fillOrderDetailSku(OrderDetailSku orderDetailSku, ProductExtend productExtend, Element[] specElementArray) {
        // Null slots are left out of the stored element list. The full array, including nulls,
        // goes to findSkuId, which reads slots 0 to 2, so the array needs at least three entries.
        List<Element> elements = new ArrayList<>();
        for (Element e : specElementArray) {
            if (e != null) {
                elements.add(e);
            }
        }
        // skuId is 0 when no SKU matches. The same orderDetailSku is changed and returned.
        orderDetailSku.skuId = findSkuId(productExtend, specElementArray);
        orderDetailSku.elements = elements;
        return orderDetailSku;
    }

    public static int getPriceIndex() {
        return priceIndex;
    }

    /**
     * Builds one selectable list: enabled price types first, then customer tags when customer flag
     * 8 is set. At most one entry is selected by this method, and the first entry is the fallback.
     */
    public static List buildPriceTypeList() {
        List priceTypeList = new ArrayList();
        AppManager dataManager = AppManager.getInstance();
        BasicDataManager syncManager = dataManager.getSyncManager();
        List<ProductSetting.PriceType> enablePriceTypeList = syncManager.getProductSettingRead().getPriceTypeAuthorityList();
        ShoppingCart shoppingCart = dataManager.getOrderManager().getCart();
        // The cart's default price index is the starting choice. A cached shoppingCartPriceIndex
        // replaces it.
        int priceIndex = (int) shoppingCart.customerDefaultPriceIndex;
        String cachePriceIndex = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(cachePriceIndex)) {
            priceIndex = NumberUtils.parseInt(cachePriceIndex);
        }
        // A cached tag id wins. Otherwise a cached price index alone clears the tag, so a price
        // chosen by hand cancels the cart's customer tag.
        long cachePriceTagId = shoppingCart.customerTagId;
        String tagIdCache = ValueCache.getInstance().getCached("shoppingCartPriceTagId", false);
        if (!TextUtils.isEmpty(tagIdCache)) {
            cachePriceTagId = NumberUtils.parseLong(tagIdCache);
        } else if (!TextUtils.isEmpty(cachePriceIndex)) {
            cachePriceTagId = 0;
        }
        boolean hasSelect = false;
        for (int i = 0; i < enablePriceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = enablePriceTypeList.get(i);
            // Only enabled types are listed. Once a type's index equals priceIndex, hasSelect
            // stays true for the rest of the loop.
            if (priceType.priceTypeStatus) {
                if (cachePriceTagId == 0) {
                    if (!hasSelect && priceType.index != priceIndex) {
                        hasSelect = false;
                    } else {
                        hasSelect = true;
                    }
                    priceType.setSelected(priceType.index == priceIndex);
                } else {
                    priceType.setSelected(false);
                }
                priceTypeList.add(priceType);
            }
        }
        if ((syncManager.getCorporationSetting().customerFlag & 8L) != 0) {
            List<CustomerTag> customerTagList = syncManager.getAvailableCustomerTags();
            if (customerTagList != null && !customerTagList.isEmpty()) {
                // A tag is selected only when no price type was, and only the first tag whose id
                // matches. Tags are added either way.
                if (!hasSelect) {
                    for (CustomerTag tag : customerTagList) {
                        if (cachePriceTagId == tag.tagId) {
                            hasSelect = true;
                            tag.setSelected(true);
                            break;
                        }
                    }
                }
                priceTypeList.addAll(customerTagList);
            }
        }
        // If nothing matched, the first entry is selected. The list must hold at least one entry
        // for that to work.
        if (!hasSelect) {
            ((Selectable) priceTypeList.get(0)).setSelected(true);
        }
        return priceTypeList;
    }

    /**
     * 返回商品属性字符串
     *
     * @param splitString 分隔符
     */
    public static String joinProductAttrs(InventoryProduct product, String splitString) {
        // The values of the enabled attributes are joined in the order of the settings list. Empty
        // values are skipped, so a null product, or one with no filled attributes, gives "".
        List<String> params = new ArrayList<>();
        if (product != null) {
            ProductSettingRead setting = StoreDataUtils.getProductSettingRead();
            for (int i = 0; i < setting.getAttrReadList().size(); i++) {
                ProductSettingRead.AttrRead attr = setting.getAttrReadList().get(i);
                if (attr.getAttrStatus()) {
                    switch (attr.getAttrKey()) {
                        case "productNo":
                            if (!TextUtils.isEmpty(product.productNo)) {
                                params.add(product.productNo);
                            }
                            break;
                        case "productAttr1":
                            if (!TextUtils.isEmpty(product.productAttr1)) {
                                params.add(product.productAttr1);
                            }
                            break;
                        case "productAttr2":
                            if (!TextUtils.isEmpty(product.productAttr2)) {
                                params.add(product.productAttr2);
                            }
                            break;
                        case "productAttr3":
                            if (!TextUtils.isEmpty(product.productAttr3)) {
                                params.add(product.productAttr3);
                            }
                            break;
                        case "productAttr4":
                            if (!TextUtils.isEmpty(product.productAttr4)) {
                                params.add(product.productAttr4);
                            }
                            break;
                        case "productAttr5":
                            if (!TextUtils.isEmpty(product.productAttr5)) {
                                params.add(product.productAttr5);
                            }
                            break;
                        case "productAttr6":
                            if (!TextUtils.isEmpty(product.productAttr6)) {
                                params.add(product.productAttr6);
                            }
                            break;
                        case "productAttr7":
                            if (!TextUtils.isEmpty(product.productAttr7)) {
                                params.add(product.productAttr7);
                            }
                            break;
                        case "productAttr8":
                            if (!TextUtils.isEmpty(product.productAttr8)) {
                                params.add(product.productAttr8);
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        }
        return TextUtils.join(splitString, params);
    }

    public static String getAttrText(Product product) {
        // Uses "  |  " as the separator and applies no cloud-show filter to the product number.
        return buildAttrText(product, "  |  ", false);
    }

    /**
     * 构造属性连接字符串
     *
     * @param product     商品对象
     * @param split       连接字符串分隔符
     * @param needFilterY 商品编号是否根据云显示标记 {@link ProductSettingRead.AttrRead#getCloudShowStatus()} 过滤
     * @return 尝试使用 {@code split} 连接起来的字符串
     */
    public static String buildAttrText(Product product, String split, boolean needFilterY) {

        // Same walk as joinProductAttrs. Only productNo looks at needFilterY, and with it set the
        // number is kept only when the setting's cloud-show status is on.
        List<String> attrList = new ArrayList<>();
        if (product != null) {
            ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
            for (int index = 0; index < productSetting.getAttrReadList().size(); index++) {
                ProductSettingRead.AttrRead attr = productSetting.getAttrReadList().get(index);
                if (attr.getAttrStatus()) {
                    switch (attr.getAttrKey()) {
                        case "productNo":
                            if (!TextUtils.isEmpty(product.productNo)) {
                                if (!needFilterY) {
                                    attrList.add(product.productNo);
                                } else {
                                    if (attr.getCloudShowStatus()) {
                                        attrList.add(product.productNo);
                                    }
                                }
                            }
                            break;
                        case "productAttr1":
                            if (!TextUtils.isEmpty(product.productAttr1)) {
                                attrList.add(product.productAttr1);
                            }
                            break;
                        case "productAttr2":
                            if (!TextUtils.isEmpty(product.productAttr2)) {
                                attrList.add(product.productAttr2);
                            }
                            break;
                        case "productAttr3":
                            if (!TextUtils.isEmpty(product.productAttr3)) {
                                attrList.add(product.productAttr3);
                            }
                            break;
                        case "productAttr4":
                            if (!TextUtils.isEmpty(product.productAttr4)) {
                                attrList.add(product.productAttr4);
                            }
                            break;
                        case "productAttr5":
                            if (!TextUtils.isEmpty(product.productAttr5)) {
                                attrList.add(product.productAttr5);
                            }
                            break;
                        case "productAttr6":
                            if (!TextUtils.isEmpty(product.productAttr6)) {
                                attrList.add(product.productAttr6);
                            }
                            break;
                        case "productAttr7":
                            if (!TextUtils.isEmpty(product.productAttr7)) {
                                attrList.add(product.productAttr7);
                            }
                            break;
                        case "productAttr8":
                            if (!TextUtils.isEmpty(product.productAttr8)) {
                                attrList.add(product.productAttr8);
                            }
                            break;
                    }
                }
            }
        }
        return TextUtils.join(split, attrList);
    }

    public static List getSelectablePrices(Product.Unit selectUnit) {
        // The price type authority list is what decides which types count as enabled.
        List<Product.Unit.Price> priceList = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSetting().priceTypeAuthorityList();
        // With order authority 512 or extended authority 65536, one entry is returned for every
        // unit price whose type is in the authority list and enabled. Each entry passes through
        // SerializeUtils.copyObject.
        if (AuthorityChecker.hasOrderAuthority(512L) || AuthorityChecker.hasOrderExtendAuthority(65536L)) {
            for (Product.Unit.Price p : selectUnit.priceList) {
                for (ProductSetting.PriceType pt : priceTypeList) {
                    if (p.priceTypeId == pt.priceTypeId && pt.priceTypeStatus) {
                        priceList.add((Product.Unit.Price) SerializeUtils.copyObject(p));
                        break;
                    }
                }
            }
        } else {
            if (!OperatorConfig.isOfflineMode()) {
                // Without those authorities only the cart's price is offered:
                // resolveCartPriceIndex online, getShoppingCartPriceIndex offline.
                priceList.add((Product.Unit.Price) SerializeUtils.copyObject(selectUnit.priceList.get(resolveCartPriceIndex(selectUnit))));
            } else {
                priceList.add((Product.Unit.Price) SerializeUtils.copyObject(selectUnit.priceList.get(getShoppingCartPriceIndex(selectUnit))));
            }
        }
        // When no unit price matched an enabled type, the cart's price is offered so the list is
        // never empty.
        if (priceList.isEmpty()) {
            priceList.add((Product.Unit.Price) SerializeUtils.copyObject(selectUnit.priceList.get(!OperatorConfig.isOfflineMode() ? resolveCartPriceIndex(selectUnit) : getShoppingCartPriceIndex(selectUnit))));
        }
        return priceList;
    }

    /**
     * @param isBestPrice 批发价 true，零售价 false
     */
    public static Product.Unit.Price findPriceByType(Product product, int unitIndex, boolean isBestPrice) {
        // unitIndex is a position in unitList. The first price whose type id equals the batch
        // price type (or, when isBestPrice is false, the single price type) is returned. With no
        // such type or price the result is null.
        Product.Unit unit = product.unitList.get(unitIndex);
        ProductSettingRead settingRead = AppManager.getInstance().getSyncManager().getProductSettingRead();
        ProductSetting.PriceType priceType = isBestPrice ? settingRead.getBatchPriceType() : settingRead.getSinglePriceType();
        if (priceType != null) {
            for (Product.Unit.Price p : unit.priceList) {
                if (p.priceTypeId == priceType.priceTypeId) {
                    return p;
                }
            }
        }
        return null;
    }

    public static Product.Unit.Price findContainerPrice(Product product, int unitIndex) {
        // Same lookup as findPriceByType, for the container price type from the product settings.
        Product.Unit unit = product.unitList.get(unitIndex);
        BasicDataManager syncManager = AppManager.getInstance().getSyncManager();
        ProductSetting.PriceType priceType = syncManager.getProductSettingRead().getContainerPrice();
        if (priceType != null) {
            for (Product.Unit.Price p : unit.priceList) {
                if (p.priceTypeId == priceType.priceTypeId) {
                    return p;
                }
            }
        }
        return null;
    }

    public static List<MediaBean> buildProductMedia(Product product) {
        // The video comes first, then the non-empty images in list order. imageList must be
        // non-null when product is not.
        List<MediaBean> mediaBeanList = new ArrayList<>();
        if (product != null) {
            if (!TextUtils.isEmpty(product.video)) {
                mediaBeanList.add(new MediaBean(product.video, true));
            }
            for (String url : product.imageList) {
                if (!TextUtils.isEmpty(url)) {
                    mediaBeanList.add(new MediaBean(url, false));
                }
            }
        }
        return mediaBeanList;
    }

    /**
     * Returns Pair(price text, unit text). priceType picks the source: 1 and 10 use the last sale
     * price or the cart price, 6 and 7 the default price or the cost, 2 the last stock price or
     * the cost, and 3 the default unit name only. Any other value gives two empty strings.
     */
    public static Pair buildPriceDisplay(ProductExtend productExtend, boolean hasLastSalePrice, int priceDecimalPos, int priceType) {
        Product product = productExtend.product;
        String price = "";
        String unitName = "";
        // Bit 0x80 switches from a single number to a price range.
        boolean isMultiSku = (product.productStatus & 0x80L) != 0;
        // A product without units returns two empty strings before any price lookup.
        if (product.unitList == null || product.unitList.isEmpty()) {
            return new Pair<>(price, unitName);
        }

        if (priceType == 1 || priceType == 10) {//出库，下单页，获取上次售卖价格
            // checkSaleLastPrice is called before productLastPrice is read.
            productExtend.checkSaleLastPrice();
            if (productExtend.productLastPrice != null && hasLastSalePrice) {
                // For range display, the first SKU sale's price unit decides which SKU unit price
                // range is shown.
                if (isMultiSku && !productExtend.productLastPrice.skuSales.isEmpty()) {
                    ProductLastPrice.SkuProductSale productSale = productExtend.productLastPrice.skuSales.get(0);
                    for (ProductLastPrice.SkuUnitPrices skuUnitPrices : productExtend.productLastPrice.skuUnitPrices) {
                        if (skuUnitPrices.lastPriceUnitIndex == productSale.lastPriceUnitIndex) {
                            price = skuUnitPrices.getUnitPriceRange(priceDecimalPos);
                            break;
                        }
                    }
                } else {
                    price = NumberFormatUtils.formatDecimal(productExtend.productLastPrice.selectPrice, priceDecimalPos);
                }
                // Type 10 returns the bare unit name. Every other type prefixes it with "/", so
                // "box" becomes "/box".
                if (priceType == 10) {
                    if (!TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName)) {
                        unitName = productExtend.productLastPrice.priceUnitName;
                    }
                } else {
                    if (!TextUtils.isEmpty(productExtend.productLastPrice.priceUnitName)) {
                        unitName = String.format("/%s", productExtend.productLastPrice.priceUnitName);
                    }
                }
            } else {
                // With no last price, the default price unit from getDefaultUnitIndexes, the
                // cart's price index and the tag ratio are used. A price of 10 with ratio 0.9
                // shows as 9.
                Product.Unit unit = product.unitList.get(getDefaultUnitIndexes(product)[1]);
                double priceTagRatio = getCartPriceTagRatio(product);
                Product.Unit.Price defaultPrice = unit.priceList.get(resolveCartPriceIndex(unit));
                price = isMultiSku ? defaultPrice.getPriceRange(priceTagRatio, priceDecimalPos) : NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(defaultPrice.price, priceTagRatio)), priceDecimalPos);
                if (priceType == 10) {
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        unitName = unit.unitName;
                    }
                } else {
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        unitName = String.format("/%s", unit.unitName);
                    }
                }
            }
        } else if (priceType == 6 || priceType == 7) {// 有价格权限时取默认单位的价格，否则有成本权限时取成本
            Product.Unit unit = null;
            if (AuthorityChecker.hasProductAuthority(64L)) {
                // A default unit index past the end of the list falls back to 0.
                int productDefaultUnitIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
                unit = product.unitList.get(productDefaultUnitIndex);
                // Reads the static field set through setPriceIndex, not the cart's price index.
                Product.Unit.Price defaultPrice = unit.priceList.get(getPriceIndex());
                price = isMultiSku ? defaultPrice.getPriceRange(1.0, priceDecimalPos) : NumberFormatUtils.formatDecimal(Double.valueOf(defaultPrice.price), priceDecimalPos);
            } else if (AuthorityChecker.hasProductAuthority(32L)) {
                unit = product.unitList.get(0);
                price = isMultiSku ? unit.getCostRange(priceDecimalPos) : NumberFormatUtils.formatDecimal(Double.valueOf(product.productCostPrice), priceDecimalPos);
            }
            if (unit != null) {
                unitName = unit.unitName;
                if (!TextUtils.isEmpty(unitName)) {
                    unitName = String.format("/%s", unit.unitName);
                }
            }
        } else if (priceType == 2) {
            StockOrderProductLastPrice stockOrderProductLastPrice = productExtend.stockOrderProductLastPrice;
            if (stockOrderProductLastPrice != null) {
                if (isMultiSku && !stockOrderProductLastPrice.skuSales.isEmpty()) {
                    StockOrderProductLastPrice.StockSkuProductSale productSale = productExtend.stockOrderProductLastPrice.skuSales.get(0);
                    // On the range path, the supplier SKU unit prices of the first SKU sale's unit
                    // supply the range.
                    for (StockOrderProductLastPrice.StockSkuUnitPrices skuUnitPrices : productExtend.stockOrderProductLastPrice.supplierSkuUnitPrices) {
                        if (skuUnitPrices.lastPriceUnitIndex == productSale.lastPriceUnitIndex) {
                            price = skuUnitPrices.getSkuUnitPriceRange(priceDecimalPos);
                            break;
                        }
                    }
                } else {
                    price = NumberFormatUtils.formatDecimal(stockOrderProductLastPrice.price, priceDecimalPos);
                }
                if (!TextUtils.isEmpty(productExtend.stockOrderProductLastPrice.priceUnitName)) {
                    unitName = String.format("/%s", productExtend.stockOrderProductLastPrice.priceUnitName);
                }
            } else {
                // With no last stock price, the first unit's cost is shown, or its purchase price
                // under cost calculation type 4.
                Product.Unit unit = product.unitList.get(0);
                // 成本计算方式为4时取拿货价
                boolean forcePurchasePrice = StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4;
                price = isMultiSku ? unit.getCostRange(forcePurchasePrice, priceDecimalPos) : NumberFormatUtils.formatDecimal(Double.valueOf(forcePurchasePrice ? unit.purchasePrice : product.productCostPrice), priceDecimalPos);
                if (!TextUtils.isEmpty(unit.unitName)) {
                    unitName = String.format("/%s", unit.unitName);
                }
            }
        } else if (priceType == 3) {
            // Type 3 returns only the unit name, with no "/" and no range check on
            // productDefaultUnitIndex.
            unitName = product.unitList.get(product.productDefaultUnitIndex).unitName;
        }
        return new Pair<>(price, unitName);
    }

    public static String getProductFullName(Product product){
        return buildProductFullName(product, false);
    }

    /**
     * 构造商品的全名
     * @param product 商品
     * @param needFilterY 同 {@link #buildAttrText(Product, String, boolean)}
     * @return 返回形如 "产品名称 产品属性" 的字符串
     */
    public static String buildProductFullName(Product product, boolean needFilterY) {
        // The name and the attribute text are joined with a space, so a product with no attributes
        // yields "Name " with a trailing space. A null product gives "".
        return product != null ?
                TextUtils.join(" ", new String[] { product.productName, buildAttrText(product, " ", needFilterY) }) : "";
    }

    /**
     * 出库库存操作
     */
    public static double checkStockLimit(double totalQty, double currentStockQty, double maxMinusStock, Product.Unit unit) {
        // The limit is skipped with order authority 1024, a non-positive total, available-stock
        // mode off, or session flag 16. In those cases totalQty comes back unchanged.
        if (AuthorityChecker.hasOrderAuthority(1024L) || totalQty <= 0 || !DIProvider.getPreferenceHelper().isAvailableStock1Enabled() || UserSession.getInstance().hasPaiFaFlag(16)) {
            return totalQty;
        }
        // currentStockQty and maxMinusStock are base-unit amounts, so the requested total is
        // converted before it is compared with them.
        double addQty = DoubleUtils.multiply2(totalQty, unit.unitRatio);
        // With no negative allowance and zero stock, a toast is shown and currentStockQty (0) is
        // returned as the allowed quantity.
        if (maxMinusStock <= 0 && currentStockQty == 0) {
            ToastUtils.showShortRes(R.string.sale_minus_stock_error);
            return currentStockQty;
        } else if ((addQty - currentStockQty) > maxMinusStock) {
            // The allowed total is (allowance + stock) / ratio. Stock 10, allowance 5 and ratio 12
            // give 15/12 = 1.25 units when 2 were asked for.
            totalQty = DoubleUtils.divide2(DoubleUtils.add2(maxMinusStock, currentStockQty), unit.unitRatio);
            ToastUtils.showShortRes(R.string.sale_minus_stock_error1);
        }
        return totalQty;
    }

    public static String getSaleDetailPriceText(Product product, SaleOrderData saleOrderData, int saveDecimalCount) {
        boolean isMultSku = (product.productStatus & 0x80L) != 0;
        // Bit 0x80 of productStatus chooses range display.
        return formatSaleSectionPrice(product.unitList, saleOrderData, isMultSku, saveDecimalCount);
    }

    public static String formatSaleSectionPrice(List<Product.Unit> unitList, SaleOrderData saleOrderData, boolean isMultSku, int saveDecimalCount) {
        try {
            // Only the first detail's units set the scale. A sale line with no details reaches the
            // catch and returns "".
            SaleOrderData.Detail detail = saleOrderData.details.get(0);
            // scale = quantity unit ratio / price unit ratio. A quantity unit of ratio 12 priced
            // per unit of ratio 1 gives 12.
            double scale = detail.priceUnitIndex != detail.unitIndex ? DoubleUtils.divide2(unitList.get(detail.unitIndex).unitRatio, unitList.get(detail.priceUnitIndex).unitRatio) : 1;
            return saleOrderData.getSaleSectionPrice(isMultSku, scale, saveDecimalCount);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "";
        }
    }

    public static int getDefaultPriceIndex() {
        // The cart index resolved with no unit, so only the enabled-type check applies.
        return resolveCartPriceIndex(null);
    }

    private static int resolvePriceIndex(Product.Unit unit, int defaultPriceIndex) {
        // An index outside the unit's price list becomes 0. A null unit or null price list skips
        // this check.
        if (unit != null && unit.priceList != null && defaultPriceIndex >= unit.priceList.size()) {
            return 0;
        }
        List<ProductSettingRead.PriceTypeRead> priceTypeReads = StoreDataUtils.getProductSettingRead().getPriceTypeReadList();
        // An index inside the settings list whose type is disabled is replaced by the first
        // enabled type, or by 0. Index 3 with type 3 disabled and type 0 enabled gives 0. An index
        // beyond the settings list is returned unchanged.
        for (int i = 0; i < priceTypeReads.size(); i++) {
            if (i == defaultPriceIndex) {
                if (!priceTypeReads.get(i).getPriceTypeStatus()) {//默认价格类型被停用时，改用第一个启用的价格类型
                    defaultPriceIndex = getDefaultPriceTypeIndex();
                }
                break;
            }
        }
        return defaultPriceIndex;
    }

    public static int resolveCartPriceIndex(Product.Unit unit) {
        // Reads only the online cart. With no cart cache the result is 0.
        ShoppingCartRead cartRead = DIProvider.getStockManager().getOrderManager().getCartRead();
        if (!cartRead.cacheIsNull()) {
            int priceIndex = (int) cartRead.getCustomerDefaultPriceIndex();
            // A cached shoppingCartPriceIndex takes the place of the cart's index before it is
            // resolved.
            String cachePriceIndex = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
            if (!TextUtils.isEmpty(cachePriceIndex)) {
                priceIndex = NumberUtils.parseInt(cachePriceIndex);
            }
            return resolvePriceIndex(unit, priceIndex);
        }
        return 0;
    }

    /**
     * 获得购物车里设置的标签价的比例
     */
    public static double getCartPriceTagRatio(Product product) {
        // Status 1024 products always use ratio 1.
        if (product != null && product.checkProductStatus(1024)){
            return 1;
        }
        // Offline mode delegates to the offline cart rule in getShoppingCartPriceTagRatio.
        if (OperatorConfig.isOfflineMode()) {
            return getShoppingCartPriceTagRatio(product);
        }
        ShoppingCartRead cartRead = DIProvider.getStockManager().getOrderManager().getCartRead();
        double priceTagRatio = 1;
        // The online rule matches the offline one: the cart has a tag, and the caller has all
        // product authorities or a resolved index equal to the cart default.
        if (!cartRead.cacheIsNull() && cartRead.getCustomerTagId() != 0) {
            if (AuthorityChecker.hasAllProductAuthorities() || resolveCartPriceIndex(null) == cartRead.getCustomerDefaultPriceIndex()) {
                priceTagRatio = cartRead.getCustomerTagPriceRatio();
            }
        }
        // A cached ratio string replaces the computed ratio.
        String cachePriceTagRatio = ValueCache.getInstance().getCached("shoppingCartPriceTagRatio", false);
        if (!TextUtils.isEmpty(cachePriceTagRatio)) {
            priceTagRatio = NumberUtils.parseDouble(cachePriceTagRatio);
        }
        return priceTagRatio;
    }

    public static Product.Unit.Price findPriceForUnit(Product product, int unitIndex, boolean isBestPrice, boolean isMultiSectionPriceSku) {
        // Returns null when the settings have no batch type (or single type, when isBestPrice is
        // false), before either lookup runs.
        ProductSettingRead settingRead = AppManager.getInstance().getSyncManager().getProductSettingRead();
        ProductSetting.PriceType priceType = isBestPrice ? settingRead.getBatchPriceType() : settingRead.getSinglePriceType();
        if (priceType != null) {
            // Both branches return the first price of the unit at position unitIndex whose type id
            // matches. Only the second branch checks for an empty unit list.
            if (isMultiSectionPriceSku) {
                return ProductUtils.findPriceByType(product, unitIndex, isBestPrice);
            } else {
                if (!product.unitList.isEmpty()) {
                    for (Product.Unit.Price p : product.unitList.get(unitIndex).priceList) {
                        if (p.priceTypeId == priceType.priceTypeId) {
                            return p;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static double[] getSkuStockByAttrs(ProductExtend productExtend, Warehouse selectedWarehouse, List<Element> attrs, boolean isAvailableStock) {
        ProductSkuModel.Stocks stocks = null;
        // The first SKU whose element ids match attrs is used. Its stock entry is the one for the
        // selected warehouse or, with none, the first entry. That first entry may be the
        // warehouse-0 total inserted by calcStocksForWarehouses.
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            if (ElementSetUtils.haveSameElementIds(skuModel.elements, attrs)) {
                if (selectedWarehouse != null) {
                    for (ProductSkuModel.Stocks stocks1 : skuModel.stocks) {
                        if (stocks1.warehouseId == selectedWarehouse.warehouseId) {
                            stocks = stocks1;
                            break;
                        }
                    }
                } else {
                    if (!skuModel.stocks.isEmpty()) {
                        stocks = skuModel.stocks.get(0);
                    }
                }
                break;
            }
        }
        // No matching SKU, or no stock entry, gives {0, 0}. Otherwise the result is {stock,
        // auxiliary stock}, using the available values when isAvailableStock is set.
        if (stocks == null) {
            return new double[]{0, 0};
        }
        return new double[]{isAvailableStock ? stocks.getAvailableStock() : stocks.stock, isAvailableStock ? stocks.getAvailableAuxStock() : stocks.auxiliaryStock};
    }

    public static double[] getSkuStockByElements(ProductExtend productExtend, Warehouse selectedWarehouse, Element[] elementArray, boolean isAvailableStock) {
        ProductSkuModel.Stocks stocks = null;
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            // Same as getSkuStockByAttrs, but the SKU is matched against the first three array
            // slots through hasDistinctElements.
            if (ElementSetUtils.hasDistinctElements(skuModel.elements, elementArray[0], elementArray[1], elementArray[2])) {
                if (selectedWarehouse != null) {
                    for (ProductSkuModel.Stocks stocks1 : skuModel.stocks) {
                        if (stocks1.warehouseId == selectedWarehouse.warehouseId) {
                            stocks = stocks1;
                            break;
                        }
                    }
                } else {
                    if (!skuModel.stocks.isEmpty()) {
                        stocks = skuModel.stocks.get(0);
                    }
                }
                break;
            }
        }
        if (stocks == null) {
            return new double[]{0, 0};
        }
        return new double[]{isAvailableStock ? stocks.getAvailableStock() : stocks.stock, isAvailableStock ? stocks.getAvailableAuxStock() : stocks.auxiliaryStock};
    }

    public static String buildSkuNameText(SaleOrderData.Detail detail, boolean isReverse) {
        StringBuilder sb = new StringBuilder();
        // A null or empty element list gives "".
        if (detail.elements != null && detail.elements.size() > 0) {
            // The reverse is done on a copy, so detail.elements keeps its order. Names are wrapped
            // by wrapInBrackets and joined with no separator.
            List<Element> elements = (List<Element>) SerializeUtils.copyObject(detail.elements);
            if (isReverse) {
                Collections.reverse(elements);
            }
            for (Element el : elements) {
                sb.append(CodecUtils.wrapInBrackets(el.elementName));
            }
        }
        return sb.toString();
    }

    public static double[] calcTotalStocks(Product product) {
        // Totals over the list returned by getWarehouseList2(true). This also inserts the
        // warehouse-0 summary into every SKU.
        List<Warehouse> warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
        return calcStocksForWarehouses(product, warehouseList);
    }

    public static long findSkuId(ProductExtend productExtend, Element[] elementArray) {
        // Returns 0 for a product with no SKUs, or when no SKU's elements match slots 0 to 2.
        // Otherwise it returns the id of the first matching SKU.
        if (productExtend.product.productSkuModels == null || productExtend.product.productSkuModels.isEmpty()) {
            return 0;
        }
        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
            if (ElementSetUtils.hasDistinctElements(skuModel.elements, elementArray[0], elementArray[1], elementArray[2])) {
                return skuModel.skuId;
            }
        }
        return 0;
    }

    /**
     * 计算商品的总库存
     *
     * @param product
     * @return
     */
    public static double[] calcStocksForWarehouses(Product product, List<Warehouse> warehouseList) {
        // Auxiliary stock is summed only when the product has an auxiliary unit. Otherwise those
        // totals stay 0.
        boolean isAuxStock = StoreDataUtils.hasAuxiliaryUnit(product);
        double totalStock = 0;
        double totalLockStock = 0;
        double totalAuxStock = 0;
        double totalLockAuxStock = 0;
        for (ProductSkuModel skuModel : product.productSkuModels) {
            double skuStock = 0;
            double skuLockStock = 0;
            double skuAuxStock = 0;
            double skuLockAuxStock = 0;
            for (Warehouse w : warehouseList) {
                // For each listed warehouse only the first stock entry with its id is counted.
                // Entries for warehouses not in the list are ignored.
                for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                    if (stocks.warehouseId == w.warehouseId) {
                        skuStock = DoubleUtils.add2(skuStock, stocks.stock);
                        skuLockStock = DoubleUtils.add2(skuLockStock, stocks.lockStock);
                        if (isAuxStock) {
                            skuAuxStock = DoubleUtils.add2(skuAuxStock, stocks.auxiliaryStock);
                            skuLockAuxStock = DoubleUtils.add2(skuLockAuxStock, stocks.lockAuxiliaryStock);
                        }
                        break;
                    }
                }
            }

            // A summary entry with warehouseId 0 holding the SKU's sums is inserted at the front
            // of the SKU's stock list. Each call adds another one, and getSkuStockBy* then picks
            // it up when no warehouse is chosen.
            ProductSkuModel.Stocks stocks = new ProductSkuModel.Stocks();
            stocks.warehouseId = 0;
            stocks.stock = skuStock;
            stocks.lockStock = skuLockStock;
            stocks.auxiliaryStock = skuAuxStock;
            stocks.lockAuxiliaryStock = skuLockAuxStock;

            skuModel.stocks.add(0, stocks);

            totalStock = DoubleUtils.add2(totalStock, skuStock);
            totalLockStock = DoubleUtils.add2(totalLockStock, skuLockStock);
            if (isAuxStock) {
                totalAuxStock = DoubleUtils.add2(totalAuxStock, skuAuxStock);
                totalLockAuxStock = DoubleUtils.add2(totalLockAuxStock, skuLockAuxStock);
            }
        }
        // Order: {stock, locked stock, auxiliary stock, locked auxiliary stock}, summed over all
        // SKUs.
        return new double[]{totalStock, totalLockStock, totalAuxStock, totalLockAuxStock};
    }

    /**
     * 将商品库存数量格式化为最大单位
     * eg: 12袋3斤, 1箱2袋3斤
     *
     * @param currentQty 当前仓库实际库存数量
     * @param currentProduct 当前操作商品
     * @return A-B-C- ...
     */
    public static String formatQuantity(double currentQty, Product currentProduct, int priceDecimalPos) {
        // The unit list comes from the product, which must be non-null.
        return formatQuantityWithUnits(currentQty, currentProduct.unitList, priceDecimalPos);
    }

    public static void fillProductFromVo(Product product, ProductEntityVo productEntityVo) {
        // Attribute positions come from the product setting copy. Each enabled position reads its
        // value from the VO's attrs map by the attribute's key.
        ProductSetting productSetting = DIProvider.getStockManager().getSyncManager().getProductSettingCopy();
        product.productName = productEntityVo.productName;
        product.productNo = productEntityVo.productNo;
        Object attrValue;
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            if (attr.attrStatus) {
                attrValue = productEntityVo.attrs.get(attr.attrKeyValue);
                // A missing value becomes "". Each value is cast to String.
                if (attrValue == null) {
                    attrValue = "";
                }
                // Position i fills productAttr i for 1 to 8. Position 0 and positions past 8 are
                // read but not stored. Name and number are set above.
                switch (i) {
                    case 1:
                        product.productAttr1 = (String) attrValue;
                        break;
                    case 2:
                        product.productAttr2 = (String) attrValue;
                        break;
                    case 3:
                        product.productAttr3 = (String) attrValue;
                        break;
                    case 4:
                        product.productAttr4 = (String) attrValue;
                        break;
                    case 5:
                        product.productAttr5 = (String) attrValue;
                        break;
                    case 6:
                        product.productAttr6 = (String) attrValue;
                        break;
                    case 7:
                        product.productAttr7 = (String) attrValue;
                        break;
                    case 8:
                        product.productAttr8 = (String) attrValue;
                        break;
                }
            }
        }

        // Files are appended to the product's existing lists by type: 1 image, 2 detail image, 3
        // video, where the last video wins. Other types are skipped.
        for (ProductEntityVo.ProFileListBean bean : productEntityVo.proFileList) {
            switch (bean.fileType) {
                case 1:
                    product.imageList.add(bean.fileOssKey);
                    break;
                case 2:
                    product.detailImageList.add(bean.fileOssKey);
                    break;
                case 3:
                    product.video = bean.fileOssKey;
                    break;
                default:
                    break;
            }
        }

        //规格
        if ((productSetting.productFlag & 8L) != 0) {
            // With product flag 8, specs without elements are removed from the VO's own list. The
            // others get the session corpId and a new sysSequence, and then the VO's list is
            // assigned to the product.
            for (ListIterator<Spec> iter = productEntityVo.specDetailList.listIterator(); iter.hasNext(); ) {
                final Spec spec = iter.next();
                if (spec.specElements.isEmpty()) {
                    iter.remove();
                } else {
                    spec.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                    spec.sysSequence = DataManager.getInstance().generateId(ModelType.SPECIFICATIONTABLE);
                }
            }
            product.specDetailList = productEntityVo.specDetailList;
        }

        //单位
        if ((productSetting.productFlag & 4L) != 0) {
            // With product flag 4, the product's units are rebuilt from the VO. Without the flag
            // the existing units are kept.
            product.unitList.clear();

            for (ProductEntityVo.UnitListBean bean : productEntityVo.unitList) {
                Product.Unit unit = new Product.Unit(bean.unitName, bean.unitRatio);
                unit.unitIndex = bean.unitIndex;
                unit.barcodeList = bean.barcodeList;

                boolean foundFirst = false;
                double price;
                // Each unit gets one price for every price type in the authority list. Only the
                // first enabled type takes the VO's maxPrice; all others, and disabled types, get
                // 0.
                for (ProductSetting.PriceType priceType : productSetting.priceTypeAuthorityList()) {
                    price = 0;
                    if (!foundFirst && priceType.priceTypeStatus) {
                        price = bean.proMaxPrice.maxPrice;
                        foundFirst = true;
                    }
                    Product.Unit.Price p1 = DataManager.getInstance().newPrice(unit.unitIndex, priceType.priceTypeName, price, priceType.priceTypeId, priceType.priceTypeCode);
                    unit.priceList.add(p1);
                }
                product.unitList.add(unit);
            }
        }

        //兼容处理
        if (product.unitList.isEmpty()) {
            // Makes sure the product has at least one unit even when the VO brought none.
            product.unitList.add(DataManager.getInstance().newProductUnit());
        }
    }

    public static String formatQuantityWithUnits(double currentQty, List<Product.Unit> unitList, int priceDecimalPos) {
        StringBuilder sb = new StringBuilder();
        if (unitList != null && !unitList.isEmpty()) {
            // Zero is shown as "0" plus the first unit's name, for example "0bottle".
            if (currentQty == 0) {
                return "0" + unitList.get(0).unitName;
            }

            boolean qtyMinus = false;
            // The sign is removed and put back as a leading "-" after the split.
            if (currentQty < 0) {
                currentQty = Math.abs(currentQty);
                qtyMinus = true;
            }
            // Works from the last unit (largest ratio) down, taking whole counts. With ratios 1,
            // 5, 20, a quantity of 27 gives 1 of the third unit, 1 of the second and 2 of the
            // first.
            for (int i = unitList.size() - 1; i >= 0; i--) {
                Product.Unit unit = unitList.get(i);
                // The first unit is written when a remainder is left, or when nothing has been
                // written yet, so a value below every larger ratio still shows.
                if (i == 0 && (TextUtils.isEmpty(sb) || currentQty != 0)) {
                    sb.append(NumberFormatUtils.formatDecimal(Double.valueOf(currentQty), priceDecimalPos));
                    sb.append(unit.unitName);
                } else {
                    if (currentQty >= unit.unitRatio) {
                        double tmpQty = Math.floor(DoubleUtils.divide2(currentQty, unit.unitRatio));
                        // The remainder is subtracted with scaling at priceDecimalPos, so
                        // fractional leftovers are rounded before the next unit.
                        currentQty = DoubleUtils.subtractScaled(priceDecimalPos, currentQty, DoubleUtils.multiply2(tmpQty, unit.unitRatio));

                        // Outside Chinese locales a space goes before each larger-unit count, the
                        // first one included. The smallest unit gets none.
                        if (!LocaleUtils.isChinese()) {
                            sb.append(" ");
                        }
                        sb.append(NumberFormatUtils.formatDecimal(Double.valueOf(tmpQty), priceDecimalPos));
                        sb.append(unit.unitName);
                    }
                }
            }
            String result = sb.toString();
            if (qtyMinus) {
                result = "-" + result;
            }
            return result;
        }
        // Without units only the formatted number is returned, sign included.
        return NumberFormatUtils.formatDecimal(currentQty, priceDecimalPos);
    }

    /**
     * @param product           商品
     * @param qty               数量
     * @param selectPriceUnitId 所选单位索引
     * @return 数量达到上一级单位时换算后的数量，否则返回-1
     */
    public static double getUnitQtyIfFull(Product product, double qty, int selectPriceUnitId) {
        // A position past the end of the list returns -1.
        if (selectPriceUnitId >= product.unitList.size()) {
            return -1;
        }
        double selectUnitRatio = product.unitList.get(selectPriceUnitId).unitRatio;
        // For position 0 the threshold is the second unit's ratio, and the quantity comes back
        // unchanged. With a second unit of ratio 6, 8 gives 8 and 5 gives -1.
        if (product.unitList.size() > 1 && selectPriceUnitId == 0) {
            if (qty >= product.unitList.get(1).unitRatio) {
                return qty;
            }
        } else if (product.unitList.size() > 2 && selectPriceUnitId == 1) {
            // Other positions compare against the next unit's ratio divided by the selected ratio,
            // and return the quantity times the selected ratio. With ratios 1, 6, 24, 4 at
            // position 1 meets 24/6 = 4 and returns 24.
            if (qty >= DoubleUtils.divide2(product.unitList.get(2).unitRatio, selectUnitRatio)) {
                return DoubleUtils.multiply2(qty, selectUnitRatio);
            }
        } else if (product.unitList.size() > 3 && selectPriceUnitId == 2) {
            if (qty >= DoubleUtils.divide2(product.unitList.get(3).unitRatio, selectUnitRatio)) {
                return DoubleUtils.multiply2(qty, selectUnitRatio);
            }
        } else if (product.unitList.size() > 4 && selectPriceUnitId == 3) {
            if (qty >= DoubleUtils.divide2(product.unitList.get(4).unitRatio, selectUnitRatio)) {
                return DoubleUtils.multiply2(qty, selectUnitRatio);
            }
        }
        // The largest unit, or one below the threshold, gives -1.
        return -1;
    }

    /**
     * 格式化库存字符串
     *
     * @param currentProduct
     * @return
     */
    public static String formatStock(Product currentProduct, int priceDecimalPos) {
        // Formats the product's stored productStock, not per-warehouse stock.
        return formatQuantity(currentProduct.productStock, currentProduct, priceDecimalPos);
    }

    /**
     * 根据单位条码获取单位
     *
     * @param barcode        单位条码
     * @param currentProduct 当前操作商品
     * @return 单位索引. 如果未找到，返回-1
     */
    public static int findUnitIndexByBarcode(String barcode, Product currentProduct) {
        // Returns the unit's position in unitList, not its unitIndex field. The match is an exact
        // string comparison, and the first unit holding the barcode wins.
        if (TextUtils.isEmpty(barcode) || currentProduct == null) {
            return -1;
        }

        for (int i = 0; i < currentProduct.unitList.size(); i++) {
            Product.Unit unit = currentProduct.unitList.get(i);
            for (int j = 0; j < unit.barcodeList.size(); j++) {
                if (unit.barcodeList.get(j).barcodeValue.equals(barcode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns {quantity unit index, price unit index}, both starting at productDefaultUnitIndex.
     * Unit rules apply only when all three hold: isOfflineMode() is false (the branch this class
     * treats as online), the product has more than one unit, and product flag 0x800 is set.
     */
    public static int[] getDefaultUnitIndexes(Product selectedProduct) {
        int selectUnitIndex = selectedProduct.productDefaultUnitIndex;
        int selectPriceUnitIndex = selectUnitIndex;
        boolean isAvailableUnitRule = !OperatorConfig.isOfflineMode();
        if (isAvailableUnitRule) {
            BasicDataManager basicDataManager = DIProvider.getStockManager().getSyncManager();
            if (selectedProduct.unitList.size() > 1 && (basicDataManager.getProductSettingRead().getProductFlag() & 0x800L) != 0) {//有单位规则直接取默认单位
                // The config map is keyed by unit name, so rules are matched by the unit's name,
                // not its index.
                Map<String, List<UnitRule>> unitRuleMap = basicDataManager.getConfigMap();
                // The first unit by position with rules becomes the price unit. Units before it
                // are ignored.
                for (int i = 0; i < selectedProduct.unitList.size(); i++) {
                    String unitName = selectedProduct.unitList.get(i).unitName;
                    List<UnitRule> unitRuleList = unitRuleMap.get(unitName);
                    if (unitRuleList != null && !unitRuleList.isEmpty()) {
                        // A rule resets the quantity unit to 0 before the largest matching
                        // position is searched for, so productDefaultUnitIndex no longer counts.
                        selectUnitIndex = 0;
//                        多单位时，设置大单位下有多个小单位使用规则，小单位数量按索引大的去设置，如设置一斤10瓶，一瓶2支，默认展示为2支
                        for (UnitRule rule : unitRuleList) {
                            // The search starts at the rule unit's own position, so a rule can
                            // only pick that unit or a larger position. Units 0, 1, 2 with rules
                            // naming units 1 and 2 give quantity position 2.
                            for (int j = i; j < selectedProduct.unitList.size(); j++) {
//                            获取单位规则的数量单位在商品中的索引，再去判断哪一个数量大，选择大数量的单位设为默认数量
                                if (selectedProduct.unitList.get(j).unitName.equals(rule.quantityUnitName)) {
                                    if (selectUnitIndex < j) {
                                        selectUnitIndex = j;
                                    }
                                    break;
                                }
                            }
                        }
                        // 有单位规则的单位作为价格单位
                        selectPriceUnitIndex = i;
                        break;
                    }
                }
            }
        }
        // The quantity unit is never left below the price unit. If no rule name matched, it is
        // raised to the rule unit's position.
        if (selectUnitIndex < selectPriceUnitIndex) {
            selectUnitIndex = selectPriceUnitIndex;
        }
        // Either index past the end of the list falls back to 0.
        return new int[]{selectUnitIndex >= selectedProduct.unitList.size() ? 0 : selectUnitIndex, selectPriceUnitIndex < selectedProduct.unitList.size() ? selectPriceUnitIndex : 0};
    }

    public static boolean hasUnitPriceForAllSkus(List<ProductSkuModel> productSkuList, int unitIndex) {
        // Every SKU needs a non-null, non-empty price entry for unitIndex. An empty SKU list
        // returns true.
        for (ProductSkuModel skuModel : productSkuList) {
            if (skuModel.skuUnitPriceMaps.get(unitIndex) == null) {
                return false;
            }
            if (skuModel.skuUnitPriceMaps.get(unitIndex).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static String buildUnitRelationText(Product product) {
        // The decimal places come from the product config value, not from a caller argument.
        int priceDecimalPos = StoreDataUtils.getProductConfigValue();
        List<Product.Unit> unitList = product.unitList;
        StringBuilder builder = new StringBuilder();
        // From the largest unit down, each name is followed by "*" and its ratio to the next
        // smaller unit. Ratios 1, 6, 24 named bottle, box and case give "1case*4box*6bottle".
        if (unitList != null && unitList.size() > 1) {
            // 从最大单位开始，依次拼接单位名称及与下一级单位的换算比例
            builder.append("1");
            for (int i = unitList.size() - 1; i >= 0; i--) {
                Product.Unit current = unitList.get(i);
                if (i != 0) {
                    Product.Unit last = unitList.get(i - 1);
                    builder.append(current.unitName);
                    builder.append("*");
                    builder.append(NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.divide2(current.unitRatio, last.unitRatio)), priceDecimalPos));
                } else {
                    builder.append(current.unitName);
                }
            }
        } else if (unitList != null && unitList.size() == 1) {
            // A single unit gives just its name, with no leading "1".
            builder.append(unitList.get(0).unitName);
        }
        // With an auxiliary unit, its name is added in parentheses, as in
        // "1case*4box*6bottle(kg)".
        if (StoreDataUtils.hasAuxiliaryUnit(product)) {
            builder.append("(");
            builder.append(product.auxiliaryUnitName);
            builder.append(")");
        }
        return builder.toString();
    }

    private static boolean isPriceChanged(ProductExtend productExtend, Product.Unit.Price newPrice, int nextPriceUnitIndex, double priceTagRatio, Product.Unit.Price nextPrice) {
        // A different price type always counts as a change. Note that nextPrice must be non-null;
        // applyBestPrice only calls this after checking it.
        if (newPrice != null && newPrice.priceTypeId != nextPrice.priceTypeId) {
            return true;
        }
        // Bit 128 clear means single path: every detail's effective price is compared with
        // nextPrice.price exactly.
        boolean isSingleSku = !productExtend.product.checkProductStatus(128);
        if (isSingleSku) {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                // The base is newPrice's price or, without newPrice, the detail's own price. A
                // positive ratio scales it to two decimals, so 10 × 0.9 = 9.00 matches a next
                // price of 9.
                double price = newPrice != null ? newPrice.price : detail.price;
                if (priceTagRatio > 0) {
                    price = DoubleUtils.multiplyScaled(2, price, priceTagRatio);
                } else if (detail.price != detail.selectPrice) {
                    price = detail.selectPrice;
                }
                if (price != nextPrice.price) {
                    return true;
                }
            }
        } else {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                double price = detail.selectPrice;

                // On the multi path the next price is looked up in the detail's SKU. When it is
                // not found it stays -1, so it differs from any real selectPrice.
                double nextSelectPrice = -1;
                for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                    if (skuModel.skuId == detail.skuId) {
                        for (ProductSkuModel.PriceList p : skuModel.priceList) {
                            if (p.priceTypeId == nextPrice.priceTypeId) {
                                if (nextPriceUnitIndex != -1) {
                                    //多规格同步价格，需要更新当前单位sku的价格
                                    if (p.unitIndex == nextPriceUnitIndex) {
                                        nextSelectPrice = p.price;
                                        break;
                                    }
                                } else {// 当unitIndex等于-1时，表示需要更新该sku所有单位，只更新当前priceTypeId下的价格
                                    if (p.unitIndex == nextPrice.unitIndex) {
                                        nextSelectPrice = p.price;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                if (nextSelectPrice != price) {
                    return true;
                }
            }
        }
        // False when no detail differs, which includes a sale line with no details.
        return false;

    }

    public static List<ProductSkuModel.PriceList> buildPriceListForSku(Context context, int salesCommissionsType, double salesCommissions, int priceUnitIndex, boolean isSupplierPriceEditable, boolean isPurchasePriceShow) {
        // Builds placeholder rows whose priceTypeCode marks the kind: -5 purchase, 0 cost, -1
        // limited, -3, -4 or -2 commission, and then the enabled price type codes. Every value
        // starts at 0 except the commission.
        List<ProductSkuModel.PriceList> priceList = new ArrayList<>();
        if (AuthorityChecker.hasProductAuthority(32L)) {
            // The purchase price row appears only when the price is shown and not editable, and
            // only with cost authority 32.
            if (!isSupplierPriceEditable && isPurchasePriceShow) {
                priceList.add(new ProductSkuModel.PriceList(-5, priceUnitIndex, context.getString(R.string.purchase_price), 0.0, ""));
            }
            priceList.add(new ProductSkuModel.PriceList(0, priceUnitIndex, context.getString(R.string.cost), 0.0, ""));
        }

        if (BasicDataManager.getOrderSetting().limitedPrice && AuthorityChecker.hasProductAuthority(64L)) {
            priceList.add(new ProductSkuModel.PriceList(-1, priceUnitIndex, context.getString(R.string.limited_price), 0.0, ""));
        }
        ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
        if ((productSetting.getProductFlag() & 0x80000L) != 0 && AuthorityChecker.hasProductAuthority(1024L)) {
            // Commission types 2 and 3 carry the given salesCommissions value. Any other type gets
            // code -2 and 0.
            if (salesCommissionsType == 2) {
                priceList.add(new ProductSkuModel.PriceList(-3, priceUnitIndex, context.getString(R.string.sales_commissions), salesCommissions, ""));
            } else if (salesCommissionsType == 3) {
                priceList.add(new ProductSkuModel.PriceList(-4, priceUnitIndex, context.getString(R.string.sales_commissions), salesCommissions, ""));
            } else {
                priceList.add(new ProductSkuModel.PriceList(-2, priceUnitIndex, context.getString(R.string.sales_commissions), 0.0, ""));
            }
        }

        // One row for each enabled price type, in the order PriceTypeUtils returns them.
        if (AuthorityChecker.hasProductAuthority(64L)) {
            for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                priceList.add(new ProductSkuModel.PriceList(priceType.priceTypeCode, priceUnitIndex, priceType.priceTypeName, 0.0, ""));
            }
        }
        return priceList;
    }

    public static boolean isLastCostChanged(ProductExtend productExtend) {
        if (productExtend != null && productExtend.productLastPrice != null) {
            // A last cost different from the current product cost is enough, and the price check
            // is skipped.
            if (productExtend.productLastPrice.lastCost != productExtend.product.productCostPrice) {
                return true;
            } else {
                // Otherwise the recorded last price is compared with the current price of the same
                // type in the same unit. A unit index past the end of the list, or no such price
                // type, gives false.
                if (productExtend.productLastPrice.priceUnitIndex < productExtend.product.unitList.size()) {
                    for (Product.Unit.Price p : productExtend.product.unitList.get(productExtend.productLastPrice.priceUnitIndex).priceList) {
                        if (p.priceTypeId == productExtend.productLastPrice.lastPriceTypeId) {
                            if (productExtend.productLastPrice.price != p.price) {
                                return true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static void previewProductImage(Product product) {
        // Works on a copy from copyProductForEdit, whose unit, spec, stock and SKU lists are
        // empty. product must be non-null because getFirstImage is called on the copy.
        product = ProductUtils.copyProductForEdit(product);
        if (TextUtils.isEmpty(product.getFirstImage())) {
            return;
        }
        // Without a first image, or without a top activity, nothing is opened.
        Activity topActivity = KpActivityManager.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, ProductImagePreviewActivity.class);
        // The copy is serialized into the intent under "product".
        intent.putExtra("product", SerializeUtils.serialize(product));
        topActivity.startActivity(intent);
    }

    public static void handleAiSearchResult(Activity activity, AiSearchResult aiSearchResult, int module, OrderProductUtil.ProductExtendCallback callback) {
        // More than one id opens the scan result list with the serialized ids and an empty
        // barcode.
        if (aiSearchResult.getProductIds().size() > 1) {
            AppUtils.vibrate(activity);
            Intent intent = new Intent(activity, ScanCodeProductActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("barcode", "");
            intent.putExtra("productIdList", SerializeUtils.serialize(aiSearchResult.getProductIds()));
            if (!(activity instanceof ProductListActivity)) {
                intent.putExtra("show_add_qty_view", true);
            }
            activity.startActivity(intent);
        } else if (aiSearchResult.getProductExtend() != null) {
            ProductExtend productExtend = aiSearchResult.getProductExtend();
            OrderSettingBean orderSetting = BasicDataManager.getOrderSetting();

            // Unlike handleScanMatch, direct add here depends only on saleOrderScan being 0 or 3
            // for every module, stock and transfer included.
            boolean isDirectAdd = orderSetting.saleOrderScan == 0 || orderSetting.saleOrderScan == 3;
            if (isDirectAdd && (productExtend.product.productStatus & 4L) == 0) {
                if (module == 1) {
                    double defaultQty = orderSetting.getNoneZeroDefaultQty(productExtend.product);
                    // Mode 3 clears the line and sets sameProductStatus 1, so each search result
                    // starts a new line from the default quantity.
                    if (orderSetting.saleOrderScan == 3) {
                        // 属于扫码自定义价格，每次扫码都清空saleProduct，按自定义金额生成。
                        productExtend.saleProduct = null;
                        productExtend.sameProductStatus = 1;
                    }
                    double totalQty = defaultQty;
                    if (productExtend.saleProduct != null) {
                        productExtend.saleProduct.getTotalQty();
                        totalQty = DoubleUtils.add2(productExtend.saleProduct.totalQty, defaultQty);
                        double deliverQty = productExtend.saleProduct.realDeliverQuantity;
                        // The same delivered-quantity rule as in handleScanMatch: a total that
                        // falls below a positive delivered quantity, or above a negative one,
                        // shows the dialog and nothing is added.
                        if (deliverQty != 0 && ((deliverQty > 0 && totalQty < deliverQty) || (deliverQty < 0 && totalQty > deliverQty))) {
                            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(KpApp.getApp().getString(R.string.update_qty_error)).create(activity);
                            oneButtonDialog.setCancelable(false);
                            oneButtonDialog.setCanceledOnTouchOutside(false);
                            oneButtonDialog.setListener(view -> dismissQtyErrorDialog(oneButtonDialog, view));
                            oneButtonDialog.show();
                            return;
                        }
                    }
                    // Search results carry no barcode, so "" is passed wherever the scan flow
                    // passes the scanned code.
                    OrderProductUtil.addSaleProduct(productExtend, orderSetting, totalQty, "", false, callback);
                } else if (module == 2) {
                    double defaultQty = orderSetting.defaultStockQty;
                    defaultQty = productExtend.stockOrderProduct != null ? DoubleUtils.add2(productExtend.stockOrderProduct.priceQuantity, defaultQty) : defaultQty;
                    OrderProductUtil.fillStockOrderProduct(productExtend, orderSetting, defaultQty, false, "", callback);
                } else if (module == 3) {
                    double defaultQty = orderSetting.defaultStockQty;
                    defaultQty = productExtend.transferOrderProductEntity != null ? DoubleUtils.add2(productExtend.transferOrderProductEntity.quantity, defaultQty) : defaultQty;
                    OrderProductUtil.addTransferProduct(productExtend, orderSetting, defaultQty, false, callback);
                }
            } else {
                // Products that cannot be added directly open the placing page. It closes the
                // scanner or steps back from the editor, as in handleScanMatch.
                openPlacingPage(activity, productExtend, "", module);
                if (isDirectAdd) {
                    AppUtils.vibrate(activity);
                }
                if (activity instanceof QRCodeActivity) {
                    activity.finish();
                }
                if (activity instanceof AddProductActivity) {
                    activity.onBackPressed();
                }
            }
        } else {
            // Reached when there is at most one id and no product, for example a single id with a
            // null productExtend.
            ToastUtils.showShort(activity.getString(R.string.errcode_unknown));
        }
    }

    /**
     * 判断（名称、编号、产品属性1~8）对应的属性是否启用
     */
    public static boolean isAttrEnabled(String attrKey) {
        // The first setting with the key decides. A key not in the settings gives false.
        ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
        for (ProductSettingRead.AttrRead attr : productSetting.getAttrReadList()) {
            if (attr.getAttrKey().equals(attrKey)) {
                return attr.getAttrStatus();
            }
        }
        return false;
    }

    public static void fillCanInputPriceList(Context context, List<ProductSkuModel> skuList, int priceUnitIndex, double priceTagRatio, boolean isSupplierPriceEditable, boolean isPurchasePriceShow, double supplierPrice) {
        for (ProductSkuModel skuModel : skuList) {
            // Each SKU's canInputPriceList is cleared and rebuilt, so repeated calls do not pile
            // up entries.
            skuModel.canInputPriceList.clear();
            double editPurchaseUnitPrice = 0;
            if (AuthorityChecker.hasProductAuthority(32L)) {
                // Shown and editable: the 999 row holds the unit's code-999 price, and cost is
                // (base-unit 999 price + supplierPrice) × ratio. Base 8, supplierPrice 2 and ratio
                // 1 give cost 10. With no base 999 entry, cost is 0.
                if (isPurchasePriceShow && isSupplierPriceEditable) {
                    ProductSkuModel.PriceList supplierPrice1 = skuModel.skuUnitPriceMaps.get(priceUnitIndex).stream().filter(priceList -> isPurchasePriceListItem(priceList)).findAny().orElse(null);
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999, priceUnitIndex, context.getString(R.string.purchase_price), supplierPrice1 == null ? 0 : supplierPrice1.price));
                    // skuUnitPriceMaps must hold an entry for unit 0 here as well as for
                    // priceUnitIndex.
                    ProductSkuModel.PriceList basePurchasePrice = skuModel.skuUnitPriceMaps.get(0).stream().filter(priceList -> isPurchasePriceListElement(priceList)).findAny().orElse(null);
                    editPurchaseUnitPrice = basePurchasePrice != null ? basePurchasePrice.price + supplierPrice : editPurchaseUnitPrice;
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0, priceUnitIndex, context.getString(R.string.cost), editPurchaseUnitPrice * priceTagRatio));
                } else if (isPurchasePriceShow) {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-5, priceUnitIndex, context.getString(R.string.purchase_price), skuModel.purchasePrice * priceTagRatio));
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0, priceUnitIndex, context.getString(R.string.cost), (skuModel.purchasePrice + supplierPrice) * priceTagRatio));
                } else if (isSupplierPriceEditable) {
                    ProductSkuModel.PriceList supplierPrice1 = skuModel.skuUnitPriceMaps.get(priceUnitIndex).stream().filter(priceList -> isPurchasePriceListEntry(priceList)).findAny().orElse(null);
                    editPurchaseUnitPrice = supplierPrice1 != null ? supplierPrice1.price : editPurchaseUnitPrice;
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(999, priceUnitIndex, context.getString(R.string.purchase_price), editPurchaseUnitPrice));
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0, priceUnitIndex, context.getString(R.string.cost), skuModel.cost * priceTagRatio));
                } else {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(0, priceUnitIndex, context.getString(R.string.cost), skuModel.cost * priceTagRatio));
                }
            }

            if (BasicDataManager.getOrderSetting().limitedPrice && AuthorityChecker.hasProductAuthority(64L)) {
                skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-1, priceUnitIndex, context.getString(R.string.limited_price), skuModel.limitPrice * priceTagRatio));
            }
            ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
            if ((productSetting.getProductFlag() & 0x80000L) != 0 && AuthorityChecker.hasProductAuthority(1024L)) {
                int salesCommissionsType = skuModel.salesCommissionsType;
                // Commission types 2 and 3 keep the stored value unscaled. Other types multiply it
                // by the ratio.
                if (salesCommissionsType == 2) {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-3, priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                } else if (salesCommissionsType == 3) {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-4, priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions));
                } else {
                    skuModel.canInputPriceList.add(new ProductSkuModel.PriceList(-2, priceUnitIndex, context.getString(R.string.sales_commissions), skuModel.salesCommissions * priceTagRatio));
                }
            }

            if (AuthorityChecker.hasProductAuthority(64L)) {
                for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                    // The SKU's own price entries for the unit are added as they are, not rebuilt,
                    // in the order of the enabled price types.
                    for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(priceUnitIndex)) {
                        if (priceType.priceTypeCode == priceList.priceTypeCode) {
                            skuModel.canInputPriceList.add(priceList);
                        }
                    }
                }
            }
        }
    }

    /**
     * 补/退货是否异常
     */
    public static boolean checkDeliveryQtyError(Context context, ShoppingCartRead cartRead, double deliveryQuantity, double afterSaleQuantity, double saleQty, double currentUnitRatio, String barcode) {
        // saleQty is converted to base units so it can be compared with the base-unit delivery and
        // after-sale quantities.
        if (currentUnitRatio != 1) {
            saleQty = DoubleUtils.multiply2(saleQty, currentUnitRatio);
        }
        // Drafts are never checked and always return false.
        if (!cartRead.isDraft()) {
            boolean hasError = false;
            // Only delivery type 1 keeps a positive delivery quantity. A negative one that saleQty
            // exceeds is an error and is reset to 0. Every other case is 0.
            if (cartRead.getDeliveryType() == 1) {
                if ((deliveryQuantity < 0 && saleQty > deliveryQuantity)) {
                    deliveryQuantity = 0;
                    hasError = true;
                } else if (!(deliveryQuantity > 0)) {
                    deliveryQuantity = 0;
                }
            } else {
                deliveryQuantity = 0;
            }

            int difalaPos = StoreDataUtils.getProductConfigValue();
            String errorTitle = "";
            // errorTitle is still empty here, so a flagged negative delivery always gets the
            // generic update_qty_error title.
            if (hasError) {
                if (TextUtils.isEmpty(errorTitle)) {
                    errorTitle = context.getString(R.string.update_qty_error);
                }
            }
            // When both quantities are positive the floor is their sum. Delivered 3 plus returned
            // 2 rejects a saleQty of 4, and the message breaks 5 down into its two parts.
            if (deliveryQuantity > 0 && afterSaleQuantity > 0) {
                double needSendCompleteQty = deliveryQuantity + afterSaleQuantity;
                if (saleQty < needSendCompleteQty) {
                    String qtyWithUnit = NumberFormatUtils.formatDecimal(needSendCompleteQty, difalaPos);
                    String item1 = context.getText(R.string.delivery_sent) + NumberFormatUtils.formatDecimal(deliveryQuantity, difalaPos);
                    String item2 = context.getText(R.string.return_as_inbound_qty) + NumberFormatUtils.formatDecimal(afterSaleQuantity, difalaPos);
                    errorTitle = context.getString(R.string.update_qty_error_delivery_return, qtyWithUnit + "" + CodecUtils.wrapInParens(item1 + (LocaleUtils.isChinese() ? "，" : ",") + item2));
                }
            } else if (deliveryQuantity > 0 && saleQty < deliveryQuantity) {
                String qtyWithUnit = CodecUtils.wrapInParens(NumberFormatUtils.formatDecimal(Double.valueOf(deliveryQuantity), difalaPos));
                errorTitle = context.getString(R.string.update_qty_error_delivery, qtyWithUnit);
            } else if (afterSaleQuantity > 0 && saleQty < afterSaleQuantity) {
                String qtyWithUnit = CodecUtils.wrapInParens(NumberFormatUtils.formatDecimal(Double.valueOf(afterSaleQuantity), difalaPos));
                errorTitle = context.getString(R.string.update_qty_error_return, qtyWithUnit);
            }
            if (!TextUtils.isEmpty(errorTitle)) {
                String errorMsg = "";
                // The scanned barcode, when present, is added as content asking the user to change
                // its quantity.
                if (!TextUtils.isEmpty(barcode)) {
                    errorMsg = context.getString(R.string.please_modify_qty, barcode);
                }
                OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(errorTitle).setContent(errorMsg).create(context);
                oneButtonDialog.setCancelable(false);
                oneButtonDialog.setCanceledOnTouchOutside(false);
                oneButtonDialog.setListener(view -> dismissErrorDialog(oneButtonDialog, view));
                oneButtonDialog.show();

                // true means the dialog is showing and the caller should not apply the quantity.
                return true;
            }
        }
        return false;
    }

    public static double[] calcWarehouseStocks(Product selectedProduct, List<ProductSkuModel> productSkuList, List<Warehouse> warehouseList) {
        boolean isAuxStock = StoreDataUtils.hasAuxiliaryUnit(selectedProduct);
        double totalStock = 0;
        double totalAuxStock = 0;
        for (Warehouse w : warehouseList) {
            // Each warehouse's totals are reset first, so repeated calls do not add on top of
            // earlier results.
            w.warehouseStock = 0;
            w.warehouseLockStock = 0;
            w.auxiliaryStock = 0;
            w.lockAuxiliaryStockStock = 0;
            for (ProductSkuModel skuModel : productSkuList) {
                // For each SKU only the first stock entry for the warehouse is added. Locked stock
                // is summed into the warehouse but not into the returned totals.
                for (ProductSkuModel.Stocks s : skuModel.stocks) {
                    if (w.warehouseId == s.warehouseId) {
                        w.warehouseStock = DoubleUtils.add2(w.warehouseStock, s.stock);
                        w.warehouseLockStock = DoubleUtils.add2(w.warehouseLockStock, s.lockStock);
                        if (isAuxStock) {
                            w.auxiliaryStock = DoubleUtils.add2(w.auxiliaryStock, s.auxiliaryStock);
                            w.lockAuxiliaryStockStock =  DoubleUtils.add2(w.lockAuxiliaryStockStock, s.lockAuxiliaryStock);
                        }
                        break;
                    }
                }
            }
            totalStock = DoubleUtils.add2(totalStock, w.warehouseStock);
            totalAuxStock = DoubleUtils.add2(totalAuxStock, w.auxiliaryStock);
            // Each warehouse's subtitle shows its stock split into units, using the product config
            // decimals.
            w.setSubtitle(formatQuantity(w.warehouseStock, selectedProduct, StoreDataUtils.getProductConfigValue()));
        }
        // Order: {total stock, total auxiliary stock}. Auxiliary values stay 0 when the product
        // has no auxiliary unit.
        return new double[]{totalStock, totalAuxStock};
    }

    public static Object[] findSkuByBarcode(String barcode, Product currentProduct) {
        // Returns {SKU, the barcode's unitIndex as an Integer} for the first SKU barcode that
        // equals the given one. It returns null for an empty barcode, a null product or no match.
        if (TextUtils.isEmpty(barcode) || currentProduct == null) {
            return null;
        }
        for (ProductSkuModel skuModel : currentProduct.productSkuModels) {
            for (Barcode b : skuModel.skuBarcodes) {
                if (b.barcodeValue.equals(barcode) ) {
                    return new Object[]{skuModel, b.unitIndex};
                }
            }
        }
        return null;
    }

    private static void dismissErrorDialog(OneButtonDialog instance, View view) {
        // Dismisses the dialog and ignores the clicked view.
        instance.dismiss();
    }

    public static List buildSpecsFromSkuAttrs(List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> skuAttributes, String spec1DisplayKey, String spec2DisplayKey, String spec3DisplayKey) {
        Spec spec1 = null;
        Spec spec2 = null;
        Spec spec3 = null;
        List<Spec> specs = new ArrayList<>();
        // The corp id is read from the session before the empty check, so the session must be set
        // even for an empty list.
        long userId = UserSession.getInstance().getSessionExt().getCorpId();
        if (skuAttributes == null || skuAttributes.isEmpty()) {
            return specs;
        }
        // An attribute is placed by matching its name against the three display keys in order.
        // Nameless and unmatched attributes are dropped, and each one that matches becomes one
        // selected element.
        for (AiProduct.ProductSkuInfosBean.SkuAttributesBean bean : skuAttributes) {
            if (TextUtils.isEmpty(bean.getAttributeName())) {
                continue;
            }
            SpecElement element = new SpecElement();
            element.choose = true;
            element.elementName = bean.getValue();
            element.elementId = bean.getElementId();
            element.uri = bean.getSkuImageUrl();
            element.isAddFlag = false;
            element.setSelected(true);
            if (TextUtils.equals(bean.getAttributeName(), spec1DisplayKey)) {
                if (spec1 == null) {
                    spec1 = buildSpec(bean, userId);
                }
                spec1.specElements.add(element);
            } else if (TextUtils.equals(bean.getAttributeName(), spec2DisplayKey)) {
                if (spec2 == null) {
                    spec2 = buildSpec(bean, userId);
                }
                spec2.specElements.add(element);
            } else if (TextUtils.equals(bean.getAttributeName(), spec3DisplayKey)) {
                if (spec3 == null) {
                    spec3 = buildSpec(bean, userId);
                }
                spec3.specElements.add(element);
            }
        }
        // The result holds at most three specs, in slot order 1, 2, 3, with empty slots skipped.
        if (spec1 != null) {
            specs.add(spec1);
        }
        if (spec2 != null) {
            specs.add(spec2);
        }
        if (spec3 != null) {
            specs.add(spec3);
        }
        return specs;
    }

    private static boolean isPurchasePriceList(ProductSkuModel.PriceList priceList) {
        // True for price type code 999, the code that fillCanInputPriceList uses for the purchase
        // price row.
        return priceList.priceTypeCode == 999;
    }

    public static Product resetProductForCopy(Product product) {
        // Changes and returns the same product. Identity, times, media, stock and limit and
        // commission values are cleared, and a new sysSequence is generated.
        product.video = "";
        product.productId = 0;
        product.sysVersion = 0;
        product.modifyTime = 0;
        product.createTime = 0;
        product.productCostPrice = 0;
        product.imageList.clear();
        product.detailImageList.clear();
        product.stocks.clear();
        product.productStock = 0;
        product.auxiliaryStock = 0;
        product.productLimitPrice = 0;
        product.salesCommissions = 0;
        product.salesCommissionsType = 0;
        product.sysSequence = DataManager.getInstance().generateId(ModelType.PRODUCT);
        ProductSettingRead productSetting = DIProvider.getStockManager().getSyncManager().getProductSettingRead();
        // Only attributes disabled in the settings are blanked. "productVolume" clears the three
        // dimension fields.
        for (ProductSettingRead.AttrRead attr : productSetting.getAttrReadList()) {
            if (!attr.getAttrStatus()) {
                switch (attr.getAttrKey()) {
                    case "productNo":
                        product.productNo = "";
                        break;
                    case "productAttr1":
                        product.productAttr1 = "";
                        break;
                    case "productAttr2":
                        product.productAttr2 = "";
                        break;
                    case "productAttr3":
                        product.productAttr3 = "";
                        break;
                    case "productAttr4":
                        product.productAttr4 = "";
                        break;
                    case "productAttr5":
                        product.productAttr5 = "";
                        break;
                    case "productAttr6":
                        product.productAttr6 = "";
                        break;
                    case "productAttr7":
                        product.productAttr7 = "";
                        break;
                    case "productAttr8":
                        product.productAttr8 = "";
                        break;
                    case "productManufacturer":
                        product.productManufacturer = "";
                        break;
                    case "productWeight":
                        product.productWeight = 0;
                        break;
                    case "productVolume":
                        product.productLength = 0;
                        product.productWidth = 0;
                        product.productHigh = 0;
                        break;
                    case "productBrand":
                        product.productBrand = "";
                        break;
                }
            }
        }
        // Fields behind product flags that are off are reset: 0x2000 auxiliary unit name, 0x10
        // alarm stock, 0x4000 shelf life (type reset to 1), and 1 minimum order quantity.
        if ((productSetting.getProductFlag() & 0x2000L) == 0) {
            product.auxiliaryUnitName = "";
        }
        if ((productSetting.getProductFlag() & 0x10L) == 0) {
            product.alarmStockCount = 0;
        }
        if ((productSetting.getProductFlag() & 0x4000L) == 0) {
            product.shelfLife = 0;
            product.shelfLifeType = 1;
        }
        if ((productSetting.getProductFlag() & 1L) == 0) {
            product.productMoqQty = 0;
        }
        // Status bit 0x400 is kept only when flag 0x100000 is set and the user has price authority
        // 64. Bit 0x800 is always cleared.
        if ((productSetting.getProductFlag() & 0x100000L) == 0 || !AuthorityChecker.hasProductAuthority(64L)) {
            product.productStatus = product.productStatus & ~0x400L;
        }
        product.productStatus = product.productStatus & ~0x800L;
        // Without show flag 4 and authority 2048, status bit 0x1000 is cleared and uniCorpIds is
        // emptied.
        if ((productSetting.getShowFlag() & 4L) == 0 || !AuthorityChecker.hasProductAuthority(2048L)) {
            product.productStatus = product.productStatus & (~0x1000L) ;
            product.uniCorpIds = new ArrayList<>();
        }
        // Customer settings are reset to status 1 with no relation types, unless the corp has
        // cloud, authority 8 and cloud flag 0x80000.
        if (!StoreDataUtils.getCorpRead().isHasCloud() || !(AuthorityChecker.hasProductAuthority(8L) && (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0)) {
            product.customerStatus = 1;
            product.cusRelaTypeIds = new ArrayList<>();
        }

        // Batch setting 2 clears batch bit 0x20000, 3 clears 0x10000, and 4 clears every batch
        // bit. Other settings leave batchStatus as it is.
        switch (productSetting.getBatchSettingStatus()) {
            case 2:
                product.batchStatus = product.batchStatus & (~0x20000L);
                break;
            case 3:
                product.batchStatus = product.batchStatus & (~0x10000L);
                break;
            case 4:
                product.batchStatus = 0;
                break;
            default:
                break;
        }

        // Without flag 8, specs are dropped and one new default SKU is added. The SKU loop below
        // then resets it like any other SKU.
        if ((productSetting.getProductFlag() & 8L) == 0) {
            product.specDetailList.clear();
            product.productSkuModels.clear();
            product.productSkuModels.add(DataManager.getInstance().newProductSkuModel());
        }

        // Without flag 4, a single default unit takes the place of all units, and the MOQ and
        // default unit positions are set to 0.
        if ((productSetting.getProductFlag() & 4L) == 0) {
            product.unitList.clear();
            product.unitList.add(DataManager.getInstance().newProductUnit());
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = 0;
        }

        // Runs after the unit rebuild, so every unit, including a new default one, gets zero ids,
        // no barcodes and zero prices.
        for (Product.Unit unit : product.unitList) {
            unit.unitId = 0;
            unit.priceId = 0;
            unit.barcodeList.clear();
            for (Product.Unit.Price p : unit.priceList) {
                p.price = 0;
            }
        }

        // Spec ids, image upload flags and element image uris are cleared, while names and
        // elements are kept.
        for (Spec spec : product.specDetailList) {
            spec.productSpecDetailId = 0;
            spec.uploadImage = false;
            for (SpecElement element : spec.specElements) {
                element.uri = null;
            }
        }
        for (Category category : product.categoryList) {
            category.productCategoryDetailId = 0;
        }
        for (ProductSkuModel skuModel : product.productSkuModels) {
            skuModel.limitPrice = 0;
            skuModel.cost = 0;
            skuModel.salesCommissions = 0;
            skuModel.salesCommissionsType = 1;
            skuModel.skuBarcodes = new ArrayList<>();
            skuModel.stocks = new ArrayList<>();
            skuModel.skuId = 0;
            // Without flag 4, SKU prices are dropped entirely. Otherwise they are kept with every
            // price set to 0.
            if ((productSetting.getProductFlag() & 4L) == 0) {
                skuModel.priceList = new ArrayList<>();
            } else {
                for (ProductSkuModel.PriceList p : skuModel.priceList) {
                    p.price = 0;
                }
            }
        }
        // Bit 0x80 is always cleared on the copy.
        if ((product.productStatus & 0x80L) != 0) {
            product.productStatus = product.productStatus & ~0x80L;
        }
        return product;
    }

    private static void dismissQtyErrorDialog(OneButtonDialog instance, View view) {
        // Dismisses the dialog and ignores the clicked view.
        instance.dismiss();
    }

    public static List buildSpecColumns(Context context, List<Spec> specDetailList) {
        List columns = new ArrayList();
        Column column;
        // Spec columns are bound to the elementName1 to elementName3 fields that
        // buildCostTableRows fills. The first two merge equal cells, and all three stay fixed.
        if (specDetailList.size() >= 1) {
            column = new Column(specDetailList.get(0).specName, "elementName1");
            column.setAutoMerge(true);
            column.setFixed(true);
            columns.add(column);
        }

        if (specDetailList.size() >= 2) {
            column = new Column(specDetailList.get(1).specName, "elementName2");
            column.setAutoMerge(true);
            column.setFixed(true);
            columns.add(column);
        }

        if (specDetailList.size() >= 3) {
            column = new Column(specDetailList.get(2).specName, "elementName3");
            column.setFixed(true);
            columns.add(column);
        }
        // The cost column uses the price_format string as its title and needs cost authority 32.
        if (AuthorityChecker.hasProductAuthority(32L)) {
            column = new Column(context.getString(R.string.price_format), "cost");
            columns.add(column);
        }

        return columns;
    }

    private static boolean isPurchasePriceListEntry(ProductSkuModel.PriceList priceList) {
        // True for price type code 999.
        return priceList.priceTypeCode == 999;
    }

    public static List buildCostTableRows(List<ProductSkuModel> skuList, int priceDecimalPos, int priceUnitIndex, int costPosition, double priceTagRatio) {
        List dataList = new ArrayList();
        for (ProductSkuModel skuModel : skuList) {
            ProductSkuTableModel stm = new ProductSkuTableModel();
            // Up to three element names are copied into the row, matching the spec columns.
            if (skuModel.elements.size() >= 1) {
                stm.elementName1 = skuModel.elements.get(0).elementName;
            }

            if (skuModel.elements.size() >= 2) {
                stm.elementName2 = skuModel.elements.get(1).elementName;
            }

            if (skuModel.elements.size() >= 3) {
                stm.elementName3 = skuModel.elements.get(2).elementName;
            }
            // costPosition is a position in the SKU's price list for the unit, not a price type
            // code. The price there is multiplied by the ratio.
            stm.cost = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(costPosition).price, priceTagRatio), priceDecimalPos);
            dataList.add(stm);
        }
        return dataList;
    }

    private static boolean isPurchasePriceListItem(ProductSkuModel.PriceList priceList) {
        // True for price type code 999.
        return priceList.priceTypeCode == 999;
    }

    public static List buildColumnList(Context context, List<Spec> specDetailList, boolean isSkuPriceType, boolean isShowPrice, boolean isSupplierPriceEditable) {
        List columns = new ArrayList();
        Column column;
        if (specDetailList.size() >= 1) {
            column = new Column(specDetailList.get(0).specName, "elementName1");
            column.setAutoMerge(true);
            column.setFixed(true);
            columns.add(column);
        }

        if (specDetailList.size() >= 2) {
            column = new Column(specDetailList.get(1).specName, "elementName2");
            column.setAutoMerge(true);
            column.setFixed(true);
            columns.add(column);
        }

        if (specDetailList.size() >= 3) {
            column = new Column(specDetailList.get(2).specName, "elementName3");
            column.setFixed(true);
            columns.add(column);
        }
        // Only one purchase price column is added: "supplyPrice" when isShowPrice holds, otherwise
        // "purchasePrice" when prices are editable. Both need cost authority 32.
        if (isShowPrice && AuthorityChecker.hasProductAuthority(32L)) {
            column = new Column(context.getString(R.string.purchase_price), "supplyPrice");
            columns.add(column);
        } else if (isSupplierPriceEditable && AuthorityChecker.hasProductAuthority(32L)) {
            column = new Column(context.getString(R.string.purchase_price), "purchasePrice");
            columns.add(column);
        }

        if (AuthorityChecker.hasProductAuthority(32L)) {
            column = new Column(context.getString(R.string.cost), "cost");
            columns.add(column);
        }

        if (BasicDataManager.getOrderSetting().limitedPrice && AuthorityChecker.hasProductAuthority(64L)) {
            column = new Column(context.getString(R.string.limited_price), "limitPrice");
            columns.add(column);
        }

        ProductSettingRead productSetting = StoreDataUtils.getProductSettingRead();
        // The commission column needs product flag 0x80000. In SKU price mode it also needs
        // authority 1024.
        if ((productSetting.getProductFlag() & 0x80000L) != 0 && (!isSkuPriceType || (isSkuPriceType && AuthorityChecker.hasProductAuthority(1024L)))) {
            column = new Column(context.getString(R.string.sales_commissions), "salesCommissions");
            columns.add(column);
        }

        if (AuthorityChecker.hasProductAuthority(64L)) {
            for (ProductSetting.PriceType priceType : PriceTypeUtils.getEnabledPriceTypes()) {
                // Price type index 1 to 5 maps to the fields price2 to price6, and any other index
                // to price1. buildPriceTableRows fills those fields from list positions 0 to 5.
                switch (priceType.index) {
                    case 1:
                        column = new Column(priceType.priceTypeName, "price2");
                        break;
                    case 2:
                        column = new Column(priceType.priceTypeName, "price3");
                        break;
                    case 3:
                        column = new Column(priceType.priceTypeName, "price4");
                        break;
                    case 4:
                        column = new Column(priceType.priceTypeName, "price5");
                        break;
                    case 5:
                        column = new Column(priceType.priceTypeName, "price6");
                        break;
                    default:
                        column = new Column(priceType.priceTypeName, "price1");
                        break;
                }
                columns.add(column);
            }
        }

        return columns;
    }

    private static boolean isPurchasePriceListElement(ProductSkuModel.PriceList priceList) {
        // True for price type code 999.
        return priceList.priceTypeCode == 999;
    }

    public static List buildPriceTableRows(List<ProductSkuModel> skuList, int priceDecimalPos, int priceUnitIndex, double priceTagRatio, boolean isSupplierPriceEditable, boolean isPurchasePriceShow) {
        List dataList = new ArrayList();
        for (ProductSkuModel skuModel : skuList) {
            ProductSkuTableModel stm = new ProductSkuTableModel();
            if (skuModel.elements.size() >= 1) {
                stm.elementName1 = skuModel.elements.get(0).elementName;
            }

            if (skuModel.elements.size() >= 2) {
                stm.elementName2 = skuModel.elements.get(1).elementName;
            }

            if (skuModel.elements.size() >= 3) {
                stm.elementName3 = skuModel.elements.get(2).elementName;
            }
            // Cost and limit price are scaled by the tag ratio.
            stm.cost = NumberFormatUtils.formatDecimal(skuModel.cost * priceTagRatio, priceDecimalPos);
            stm.limitPrice = NumberFormatUtils.formatDecimal(skuModel.limitPrice * priceTagRatio, priceDecimalPos);
            int salesCommissionsType = skuModel.salesCommissionsType;
            // Commission types 2 and 3 are shown as percentages through their format strings.
            // Other types are an amount scaled by the ratio. All three use two decimals.
            if (salesCommissionsType == 2) {
                stm.salesCommissions = KpApp.getApp().getString(R.string.fixed_sale_proportion_format, NumberFormatUtils.formatDecimal(Double.valueOf(skuModel.salesCommissions), 2)) + "%";
            } else if (salesCommissionsType == 3) {
                stm.salesCommissions = KpApp.getApp().getString(R.string.fixed_profit_proportion_format, NumberFormatUtils.formatDecimal(Double.valueOf(skuModel.salesCommissions), 2)) + "%";
            } else {
                stm.salesCommissions = NumberFormatUtils.formatDecimal(skuModel.salesCommissions * priceTagRatio, 2);
            }

            // Reads positions 0 to 5 of the unit's price list, so each SKU needs at least six
            // price entries for priceUnitIndex.
            stm.price1 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(0).price, priceDecimalPos);
            stm.price2 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(1).price, priceDecimalPos);
            stm.price3 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(2).price, priceDecimalPos);
            stm.price4 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(3).price, priceDecimalPos);
            stm.price5 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(4).price, priceDecimalPos);
            stm.price6 = NumberFormatUtils.formatDecimal(skuModel.skuUnitPriceMaps.get(priceUnitIndex).get(5).price, priceDecimalPos);
            // Editable prices fill supplyPrice from the code-999 entry, or 0 when there is none.
            // Otherwise purchasePrice is the SKU's purchase price × ratio.
            if (isSupplierPriceEditable) {
                ProductSkuModel.PriceList supplierPrice = skuModel.skuUnitPriceMaps.get(priceUnitIndex).stream().filter(priceList -> isPurchasePriceList(priceList)).findAny().orElse(null);
                stm.supplyPrice = NumberFormatUtils.formatDecimal(supplierPrice == null ? 0.0 : supplierPrice.price, priceDecimalPos);
            } else {
                stm.purchasePrice = NumberFormatUtils.formatDecimal(skuModel.purchasePrice * priceTagRatio, priceDecimalPos);
            }
            dataList.add(stm);
        }
        return dataList;
    }

    private static void dismissScanErrorDialog(OneButtonDialog instance, View view) {
        // Dismisses the scan quantity dialog and ignores the clicked view.
        instance.dismiss();
    }

}
