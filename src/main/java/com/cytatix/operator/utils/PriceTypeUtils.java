/*
 * Looks up price types and builds price rows for products and their units, reading price types
 * from the synced product setting through DIProvider or from StoreDataUtils.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.ArrayList;
import java.util.List;

public class PriceTypeUtils {

    /**
     * 根据Id查询某个价格类型是否开启
     *
     * @param priceTypeId 价格类型ID
     * @return 是否开启
     */
    public static boolean isPriceTypeEnabled(long priceTypeId) {
        // Returns the status of the first entry whose ID matches; an ID missing from the list
        // counts as disabled.
        for (ProductSettingRead.PriceTypeRead priceType :
                DIProvider.getStockManager().getSyncManager().getProductSettingRead().getPriceTypeReadList()) {
            if (priceTypeId == priceType.getPriceTypeId()) {
                return priceType.getPriceTypeStatus();
            }
        }
        return false;
    }

    /**
     * 获取启用的价格类型
     *
     * @return List<PriceType>
     */
    public static List<ProductSetting.PriceType> getEnabledPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        // Keeps the list's order and drops entries whose status is false.
        for (ProductSetting.PriceType priceType : StoreDataUtils.getProductSetting().priceTypeAuthorityList()) {
            if (priceType.priceTypeStatus) {
                priceTypes.add(priceType);
            }
        }
        return priceTypes;
    }

    /**
     * 组装商品每个单位的价格信息
     */
    public static List<MultiplePriceItemModel> buildProductPrices(Product product, int minQty) {
        List<MultiplePriceItemModel> prices = new ArrayList<>();
        // A null product yields an empty list; otherwise there is one model per unit and price, in
        // unit order, so two units with three prices each give six models.
        if (product != null) {
            for (Product.Unit unit : product.unitList) {
                for (Product.Unit.Price price : unit.priceList) {
                    MultiplePriceItemModel itemModel =
                            new MultiplePriceItemModel(price.priceTypeId, unit.getUnitId(), price.priceTypeCode);
                    // minQty is passed through to NumberFormatUtils.formatDecimal together with
                    // the raw price.
                    itemModel.setValue(NumberFormatUtils.formatDecimal(price.price, minQty));
                    prices.add(itemModel);
                }
            }
        }
        return prices;
    }

    /**
     * 根据多单位，组装单位对应的价格类型集合
     */
    public static List<ProductSkuModel.PriceList> buildPriceListForUnits(List<Product.Unit> units) {
        List<ProductSkuModel.PriceList> prices = new ArrayList<>();
        for (Product.Unit unit : units) {
            // Every price type in the synced list is paired with every unit, enabled or not, as a
            // zero-priced entry tagged with the unit's index; two units and four types give eight
            // entries grouped by unit. The list is fetched again for each unit.
            for (ProductSettingRead.PriceTypeRead priceTypeRead :
                    DIProvider.getStockManager().getSyncManager().getProductSettingRead().getPriceTypeReadList()) {
                ProductSkuModel.PriceList priceList = new ProductSkuModel.PriceList();
                priceList.name = priceTypeRead.getPriceTypeName();
                priceList.price = 0d;
                priceList.sysVersion = 0;
                priceList.unitIndex = unit.unitIndex;
                priceList.priceTypeCode = priceTypeRead.getPriceTypeCode();
                priceList.priceTypeId = priceTypeRead.getPriceTypeId();
                prices.add(priceList);
            }
        }
        return prices;
    }
}
