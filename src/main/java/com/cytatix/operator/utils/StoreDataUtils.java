package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getter asks the offline corp manager while offline mode is on, and the sync manager
 * otherwise.
 */
public class StoreDataUtils {

    /**
     * The customer tags (price tags) whose price the staff may see. There is no null fallback
     * here, unlike getWarehouses(boolean).
     */
    public static List getCustomerTags() {
        List warehouseList = null;
        if (!isOfflineMode()) {
            warehouseList = AppManager.getInstance().getSyncManager().getAvailableCustomerTags();
        } else {
            warehouseList = OfflineManagerRegistry.getInstance().getCorpManager().getFilteredCustomerTags();
        }
        return warehouseList;
    }

    /**
     * ids is a comma-separated list. The first id, in list order, that matches a warehouse becomes
     * the only selected one. With no ids or no match the given selection is returned untouched.
     * Long.parseLong throws on any entry that is not a bare number, e.g. " 2".
     */
    public static Warehouse selectCloudWarehouses(Warehouse selectedWarehouse, List<Warehouse> warehouseList) {
        String ids = getCorpSettingRead().getCloudStoreWarehouseIds();
        if (!TextUtils.isEmpty(ids)) {
            for (Long id : Stream.of(ids.split(","))
                .map(e -> Long.parseLong(e)).toList()) {

                for (Warehouse warehouse : warehouseList) {
                    if (warehouse.warehouseId == id) {
                        if (selectedWarehouse != null) {
                            selectedWarehouse.setSelected(false);
                        }

                        selectedWarehouse = warehouse;
                        selectedWarehouse.setSelected(true);
                        return selectedWarehouse;
                    }
                }
            }
        }
        return selectedWarehouse;
    }

    public static CorpRead getCorpRead() {
        CorpRead warehouseList = null;
        if (!isOfflineMode()) {
            warehouseList = AppManager.getInstance().getSyncManager().getCorpRead();
        } else {
            warehouseList = OfflineManagerRegistry.getInstance().getCorpManager().getCorpRead();
        }
        return warehouseList;
    }

    public static CorpSettingRead getCorpSettingRead() {
        CorpSettingRead warehouseList = null;
        if (!isOfflineMode()) {
            warehouseList = AppManager.getInstance().getSyncManager().getCorpSettingRead();
        } else {
            warehouseList = OfflineManagerRegistry.getInstance().getCorpManager().getCorpSettingRead();
        }
        return warehouseList;
    }


    public static Corporation getCorporation() {
        Corporation corp = null;
        if (!isOfflineMode()) {
            corp = AppManager.getInstance().getSyncManager().getCorporation();
        } else {
            corp = OfflineManagerRegistry.getInstance().getCorpManager().getCorporation();
        }
        return corp;
    }


    public static CorporationSetting getCorporationSetting() {
        CorporationSetting corporationSetting = null;
        if (!isOfflineMode()) {
            corporationSetting = AppManager.getInstance().getSyncManager().getCorporationSetting();
        } else {
            corporationSetting = OfflineManagerRegistry.getInstance().getCorpManager().getCorporationSetting();
        }
        return corporationSetting;
    }

    /**
     * Decimal places of quantities, from the company setting.
     */
    public static int getQuantityPrecision() {
        return getCorporationSetting().qualityPrecision;
    }

    /**
     * Decimal places of prices and amounts, from the company setting.
     */
    public static int getMoneyScale() {
        return getCorporationSetting().pricePrecision;
    }

    public static Store getStore() {
        Store store = null;
        if (!isOfflineMode()) {
            store = AppManager.getInstance().getSyncManager().getActiveStore();
        } else {
            store = OfflineManagerRegistry.getInstance().getCorpManager().getEnabledStore();
        }
        return store;
    }

    /** Decimal places of prices and amounts. */
    public static int getSaleConfigValue() {
        int value = 0;
        if (!isOfflineMode()) {
            value = AppManager.getInstance().getSyncManager().getDefaultTypeA();
        } else {
            value = OfflineManagerRegistry.getInstance().getCorpManager().getPricePrecision();
        }
        return value;
    }

    /**
     * The local brand and manufacturer lists are read under fixed keys regardless of offline mode.
     */
    public static List<ProAttrConstEntity> getLocalBrands() {
      return DataManager.getInstance().getObjectList("local.pro.brand", ProAttrConstEntity.class);
    }

    public static List<ProAttrConstEntity> getLocalManufacturers() {
      return DataManager.getInstance().getObjectList("local.pro.manufacturer", ProAttrConstEntity.class);
    }

    public static ProductSetting getProductSetting() {
        ProductSetting productSetting = null;
        if (!isOfflineMode()) {
            productSetting = AppManager.getInstance().getSyncManager().getProductSettingCopy();
        } else {
            productSetting = OfflineManagerRegistry.getInstance().getCorpManager().getProductSetting();
        }
        return productSetting;
    }

    public static ProductSettingRead getProductSettingRead() {
        ProductSettingRead readSetting = null;
        if (!isOfflineMode()) {
            readSetting = AppManager.getInstance().getSyncManager().getProductSettingRead();
        } else {
            readSetting = OfflineManagerRegistry.getInstance().getCorpManager().getProductSettingRead();
        }
        return readSetting;
    }

    /** Decimal places of quantities. */
    public static int getProductConfigValue() {
        int value = 0;
        if (!isOfflineMode()) {
            value = AppManager.getInstance().getSyncManager().getQtyScale();
        } else {
            value = OfflineManagerRegistry.getInstance().getCorpManager().getQualityPrecision();
        }
        return value;
    }


    /**
     * The warehouses; with fetchProductLabel only those in use (status bit 4 clear).
     */
    public static List<Warehouse> getWarehouses(boolean fetchProductLabel) {
        List<Warehouse> products = null;
        if (!isOfflineMode()) {
            products = AppManager.getInstance().getSyncManager().getWarehouseList2(fetchProductLabel);
        } else {
            products = OfflineManagerRegistry.getInstance().getCorpManager().getWarehouses(fetchProductLabel);
        }
        // Never returns null; a missing list becomes an empty one.
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    /** More than one store: orders and receipts name their store. */
    public static boolean isRetailModeEnabled() {
        boolean enable = false;
        if (!isOfflineMode()) {
            enable = AppManager.getInstance().getSyncManager().getCachedHSize() > 1;
        } else {
            enable = OfflineManagerRegistry.getInstance().getCorpManager().hasMultipleStores();
        }
        return enable;
    }

    /** More than one warehouse: orders name their warehouse. */
    public static boolean isWholesaleModeEnabled() {
        boolean enable = false;
        if (!isOfflineMode()) {
            enable = AppManager.getInstance().getSyncManager().getWarehouseSize() > 1;
        } else {
            enable = OfflineManagerRegistry.getInstance().getCorpManager().hasMultipleWarehouses();
        }
        return enable;
    }


    /**
     * Offline mode is exactly what OperatorConfig.isOfflineMode() reports.
     */
    private static Boolean isOfflineMode() {
        return OperatorConfig.isOfflineMode();
    }

    /**
     * 是否启用辅助单位以及商品是否有辅助单位
     */
    public static boolean hasAuxiliaryUnit(Product product) {
        ProductSettingRead productSettingRead = StoreDataUtils.getProductSettingRead();
        boolean isSetAuxiliaryUnit = (productSettingRead.getProductFlag() & 0x2000L) != 0;
        // 开启辅助单位并且商品设置了辅助单位
        return isSetAuxiliaryUnit && (product == null || (product.productStatus & 0x200L) != 0 && !TextUtils.isEmpty(product.auxiliaryUnitName));
    }

    /**
     * 判断商品是否有辅助单位
     */
    public static boolean hasAuxiliaryUnitName(Product product) {
        return product != null && (product.productStatus & 0x200L) != 0 && !TextUtils.isEmpty(product.auxiliaryUnitName);
    }


}
