/*
 * One SKU row of a specification table: the spec elements it combines, its per-unit prices and
 * barcodes, per-warehouse and batch stock, and its cost, limit and commission figures. The
 * elements list is the row's item object, set through obtainItemObject and returned by
 * setUpItemObject. The two init methods group the flat barcode and price lists by unitIndex into
 * maps, which stay null until those methods are called. checkForStock scans a set of SKUs to tell
 * whether any SKU containing a given element still has non-zero stock.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cytatix.operator.entity.SpecTableItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class ProductSkuModel extends SpecTableItemModel<List<Element>> {
    public List<Element> elements = new ArrayList<>();
    public List<PriceList> priceList = new ArrayList<>();
    public List<Barcode> skuBarcodes = new ArrayList<>();
    /**
     * One entry per warehouse; fastjson skips this list and the others marked the same way in both
     * directions.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<Stocks> stocks = new ArrayList<>();//规格库存
    @JSONField(serialize = false, deserialize = false)
    public List<PriceList> canInputPriceList = new ArrayList<>();
    //批次商品新增批次库存
    @JSONField(serialize = false, deserialize = false)
    public List<ProBatchStockEntity> batchStockList = new ArrayList<>();


    public double purchasePrice;//采购价
    public double cost;//成本
    public String skuNo;//sku编码
    public long skuId;//sku ID
    public long specId;//套餐ID
    public String specName;//套装名称
    public double limitPrice; //限价
    public int salesCommissionsType; //提成方式
    public double salesCommissions; //提成

    //单位索引为key上传的条形码和价格集合
    @JSONField(serialize = false, deserialize = false)
    public Map<Integer, List<Barcode>> skuUnitBarcodeMaps;
    @JSONField(serialize = false, deserialize = false)
    public Map<Integer, List<PriceList>> skuUnitPriceMaps;

    /**
     * 0: 商品成本
     * -1: 限价
     * -2: 固定金额
     * -3: 固定售价比例(利润还原法)
     * -4: 固定利润比例
     * 999: 供货价
     * -5: 采购价
     */
    public interface OtherPriceTypeCode {
        /**
         * None of these codes equals the price type codes 1 to 6 that
         * ProductSetting.priceTypeAuthorityList checks.
         */
        int COST = 0;

        int LIMIT_PRICE = -1;

        int FIXED_AMOUNT = -2;

        int FIXED_SALE_PROPORTION = -3;

        int FIXED_PROFIT_PROPORTION = -4;

        int PURCHASE_PRICE = -5;

        int SUPPLY_PRICE = 999;

    }

    /**
     * Returns true as soon as a SKU containing the element (matched by elementId) has any
     * warehouse entry with stock other than zero, negative stock included. The break stops
     * scanning that SKU's elements after the first match, because its stock has already been
     * checked. An empty skuModels list gives false.
     */
    public static boolean checkForStock(List<ProductSkuModel> skuModels, Element element) {
        for (ProductSkuModel skuModel : skuModels) {
            for (Element e : skuModel.elements) {
                if (e.elementId == element.elementId) {
                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                        if (stocks.stock != 0) {
                            return true;
                        }
                    }
                    break;
                }
            }
        }

        return false;
    }


    public long getSpecId() {
        return specId;
    }

    /**
     * 初始化单位和条形码集合
     */
    public void initSkuUnitBarcodeMap() {
        // Example: barcodes with unitIndex 0, 0 and 1 give a map where key 0 holds two barcodes
        // and key 1 holds one. Units without barcodes get no key.
        this.skuUnitBarcodeMaps = Stream.of(this.skuBarcodes).collect(Collectors.groupingBy(obj -> obj.unitIndex));
    }

    public void initSkuUnitPriceMap() {
        // Groups priceList by unitIndex in the same way, so each unit's prices can be looked up by
        // its index.
        this.skuUnitPriceMaps = Stream.of(this.priceList).collect(Collectors.groupingBy(priceList -> priceList.unitIndex));
        Stream.of(this.skuUnitPriceMaps).forEach(ent -> {
            Stream.of(ent.getValue()).sorted((d, v) -> Integer.compare(d.priceTypeCode, v.priceTypeCode));
        });
    }

    /**
     * Assigns the given list rather than copying its contents, so the caller and this SKU share
     * the same list object.
     */
    @Override
    public void obtainItemObject(List<Element> object) {
        elements = object;
    }

    @Override
    public List<Element> setUpItemObject() {
        return elements;
    }

    public static class Stocks {
        public long warehouseId;
        public double stock;//库存
        public double auxiliaryStock;//辅助量
        public double lockStock;//锁定库存
        public double lockAuxiliaryStock;//辅助锁定
        public long version;//版本号

        /**
         * Example: auxiliaryStock 12 with lockAuxiliaryStock 5 gives 7. The result goes negative
         * if more is locked than is held.
         */
        public double getAvailableAuxStock() {
            return auxiliaryStock - lockAuxiliaryStock;
        }

        public double getAvailableStock() {
            return stock - lockStock;
        }

        public Stocks() {
        }

        /**
         * lockStock, lockAuxiliaryStock and version stay 0 with this constructor, so available
         * stock equals stock.
         */
        public Stocks(double stock, double auxiliaryStock, long warehouseId) {
            this.stock = stock;
            this.warehouseId = warehouseId;
            this.auxiliaryStock = auxiliaryStock;
        }
    }

    /**
     * One price for one price type and one unit, keyed by priceTypeCode and unitIndex. strPrice
     * holds typed text and is kept out of fastjson and Gson.
     */
    public static class PriceList {
        public long sysVersion;
        public long priceTypeId;      //价格类型id
        public int priceTypeCode;   //价格类型
        public int unitIndex;     //对应单位
        public String name;     //价格类型名称
        public double price;    //具体价格
        /**
         * 用于记录临时输入价格的内容
         */
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize =false,deserialize = false)
        public String strPrice;

        public PriceList() {
        }

        /**
         * Both argument constructors leave priceTypeId and sysVersion at 0.
         */
        public PriceList(int priceTypeCode, int unitIndex, String name, double price) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
        }

        public PriceList(int priceTypeCode, int unitIndex, String name, double price,String strPrice) {
            this.priceTypeCode = priceTypeCode;
            this.unitIndex = unitIndex;
            this.name = name;
            this.price = price;
            this.strPrice = strPrice;
        }
    }
}
