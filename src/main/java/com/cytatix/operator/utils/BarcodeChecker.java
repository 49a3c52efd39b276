/*
 * Checks a typed barcode against the barcodes already stored on SKUs or product units, and appends
 * a new barcode to a unit. Both checks are driven by two flags in the store's product settings.
 * Each check reads the flags and returns true at once when neither flag is set. Otherwise it scans
 * every barcode of every SKU or unit for an exact string match and shows a short toast when one is
 * found.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.paifa.operator.R;

import java.util.List;

/**
 * 条码校验
 */
public class BarcodeChecker {


    /**
     * 判断商品条形码是否重复，重复时提示
     *
     * @param skuModels       商品sku模型
     * @param currentBarcodes 当前输入框条码
     * @return 两个条码标志都未开启时 true，否则 false
     */
    public static boolean checkProductBarcodeUnique(List<ProductSkuModel> skuModels, String currentBarcodes) {
        long productFlagExtend = StoreDataUtils.getProductSettingRead()
                .getProductFlagExtend();
        // hasFlag with 1 and with 2 tests the two duplicate options in getProductFlagExtend; the
        // check is skipped only when both are absent.
        boolean barcodeRepeat = FlagUtils.hasFlag(productFlagExtend, 1);
        boolean barcodeRepeatAlert = FlagUtils.hasFlag(productFlagExtend, 2);
        if (!barcodeRepeat && !barcodeRepeatAlert) {
            return true;
        }
        // Once either flag is set, the method returns false whether or not a match was found. The
        // match only decides whether a toast appears, and flag 2 selects
        // exit_same_barcode_product1 over exit_same_barcode_product.
        boolean anyMatch = skuModels.stream().anyMatch(skuModel -> skuHasBarcode(currentBarcodes, skuModel));
        if (anyMatch) {
            ToastUtils.showShortRes(barcodeRepeatAlert ? R.string.exit_same_barcode_product1 : R.string.exit_same_barcode_product);
        }
        return false;
    }

    /**
     * 判断单位条码是否重复，重复时提示
     *
     * @param units           单位
     * @param currentBarcodes 条码
     * @return 两个条码标志都未开启时 true，否则 false
     */
    public static boolean checkUnitBarcodeUnique(List<Product.Unit> units, String currentBarcodes) {
        long productFlagExtend = StoreDataUtils.getProductSettingRead()
                .getProductFlagExtend();
        boolean barcodeRepeat = FlagUtils.hasFlag(productFlagExtend, 1);
        boolean barcodeRepeatAlert = FlagUtils.hasFlag(productFlagExtend, 2);
        if (!barcodeRepeat && !barcodeRepeatAlert) {
            return true;
        }
        // Applies the same rule as checkProductBarcodeUnique, matching against each unit's
        // barcodeList instead of SKU barcodes.
        boolean anyRepeat = units.stream().anyMatch(unit -> unitHasBarcode(currentBarcodes, unit));
        if (anyRepeat) {
            ToastUtils.showShortRes(barcodeRepeatAlert ? R.string.exit_same_barcode_product1 : R.string.exit_same_barcode_product);
        }
        return false;
    }


    /**
     * 匹配是否相等条码（sku）
     *
     * @param currentBarcodes 当前条码
     */
    private static boolean isSameBarcode(String currentBarcodes, Barcode barcode) {
        // equals is called on currentBarcodes, so a null current barcode throws, while a null
        // barcodeValue simply does not match.
        return currentBarcodes.equals(barcode.barcodeValue);
    }

    /**
     * sku是否含有该条码
     */
    private static boolean skuHasBarcode(String currentBarcodes, ProductSkuModel skuModel) {
        boolean hasBarcodeRepeat = skuModel.skuBarcodes.stream().anyMatch(skuBarcode -> isSameBarcode(currentBarcodes, skuBarcode));
        return hasBarcodeRepeat;
    }

    /**
     * 判断是否是相同条码
     *
     * @param currentBarcode 当前条码值
     * @param second         第二个条码对象
     */
    private static boolean isSameBarcodeValue(String currentBarcode, Barcode second) {
        return currentBarcode.equals(second.barcodeValue);
    }

    /**
     * Product.Unit 是否含有该条码
     *
     * @param currentBarcode 当前条码值
     */
    private static boolean unitHasBarcode(String currentBarcode, Product.Unit unit) {
        boolean b = unit.barcodeList.stream().anyMatch(barcode -> isSameBarcodeValue(currentBarcode, barcode));
        return b;
    }


    /**
     * 向指定单位添加条码
     *
     * @param unitIndex      单位下标
     * @param units          多个单位
     * @param currentBarcode 当前条码值
     * @return true
     */
    public static boolean addBarcodeToUnit(int unitIndex, List<Product.Unit> units, String currentBarcode) {
        Barcode barcodeEle = new Barcode();
        barcodeEle.unitIndex = unitIndex;
        barcodeEle.barcodeValue = currentBarcode;
        barcodeEle.barcodeType = 0;
        // unitIndex must be a valid index into units, or get throws. The new barcode stores the
        // same unitIndex and a fixed type of 0. The method never returns false.
        units.get(unitIndex).barcodeList.add(barcodeEle);
        return true;
    }

}
