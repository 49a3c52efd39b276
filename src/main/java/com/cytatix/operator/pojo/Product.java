/*
 * Holds a product record as exchanged with the server and kept in the app: identifiers, text
 * attributes, images, categories, units with their barcodes and prices, stock, dimensions and
 * status codes. A freshly constructed product already has one unit. The unit index fields
 * (default, weight, volume, minimum order) are resolved against unitList through getters that
 * clamp or reset out-of-range values. Stock is kept both as totals and per warehouse in stocks,
 * and setProductStock and updateAuxiliaryStock keep the total and the first warehouse entry in
 * step. Nested interfaces hold the bit flags and codes stored in the int and long status fields.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.model.Selectable;
import app.model.TitledObject;

import com.annimon.stream.Stream;
import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;


import com.google.gson.annotations.JsonAdapter;

public class Product {

    public long corpId;
    public long productId;
    public String productNo;
    public String productName;
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public List<AttrBean> attrList = new ArrayList<>();
    public List<Long> uniCorpIds = new ArrayList<>();
    public List<Long> cusRelaTypeIds = new ArrayList<>();
    public List<String> imageList = new ArrayList<>();
    public String video;
    public List<String> detailImageList = new ArrayList<>();
    public List<Category> categoryList = new ArrayList<>();
    public List<Spec> specDetailList = new ArrayList<>();
    public String productRemark;
    public double productLimitPrice;
    public int productDefaultUnitIndex;//默认使用的单位
    public double productCostPrice;
    public double alarmStockCount;
    public String productBrand;
    public String productManufacturer;
    public String sellingPoint;
    /**
     * 商品状态，见 ProductStatus，位运算判断
     */
    public long productStatus;

    /**
     * 组合商品扣库存方式，见 CombineStockType
     */
    public int combineStock;
    /**
     * 客户可见权限，见 CustomerStatus
     */
    public int customerStatus;
    /**
     * 推荐类型，见 RecommendType
     */
    public int recommendType;
    /**
     * 提成
     */
    public double salesCommissions;
    public int salesCommissionsType;
    public double productMoqQty;
    public int productMoqUnitIndex;
    public long createTime;
    public long modifyTime;
    /**
     * 批次状态，见 BatchStatus
     */
    public long batchStatus;
    /**
     * 保质期单位，见 ShelfLifeType
     */
    public int shelfLifeType;
    /**
     * 具体的保质期数值
     */
    public int shelfLife;
    public int weightUnit;
    public double miniMultiple;
    public double productWeight;
    public int volumeUnit;
    public double productLength;//长度
    public double productWidth;//宽度
    public double productHigh;//高度
    public double volumeFreight;//运费

    public long offerId;
    public long primarySupplierId;
    /**
     * Unlike most list fields here, suppliers and productSupplierEntities have no initializer, so
     * they stay null until assigned or deserialized.
     */
    public List<Long> suppliers;
    public long sysSequence;
    public int sysVersion;
    public int sysStatus;
    public double basePrice;

    public double searchWarehouseStock;
    /**
     * 是否在供应
     **/
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean supplyStatus;
    /**
     * Gson reads and writes these boolean flags through JsonHelper.BooleanSerializer instead of
     * its default boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean supplyPriceChange;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean syncStatus;

    /**
     * 商品库存，可用库存 = 商品库存 - 锁定库存
     */
    @JSONField(serialize = false, deserialize = false)
    public double productStock;
    /**
     * Like productStock, fastjson neither writes nor reads the auxiliary and lock stock fields;
     * the available amounts are the differences computed in getAvailableStock and
     * getAvailableAuxStock.
     */
    @JSONField(serialize = false, deserialize = false)
    public double auxiliaryStock;

    @JSONField(serialize = false, deserialize = false)
    public double productLockStock;
    public String auxiliaryUnitName;
    public int sourceType;
    @JSONField(serialize = false, deserialize = false)
    public double lockAuxiliaryStock;

    /**
     * Per-warehouse stock; setProductStock and updateAuxiliaryStock only touch index 0, and
     * clearProductStock zeroes every entry without removing it.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<ProductStock> stocks = new ArrayList<>();
    public List<ProductSupplierEntity> productSupplierEntities;
    public ProductPaiFaExpand productPaiFaExpandEntity;
    public ProductPaiFaExpand productPaiFaExpandReq;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean deliveryType;//is Mixed packing

    // 组合商品子商品
    @JSONField(deserialize = false)
    public List<SubProduct> subProducts = new ArrayList<>();

    public List<ProductSkuModel> productSkuModels = new ArrayList<>();

    /**
     * Field initializers run before this body whatever their position in the class, so unitList is
     * already an empty list here and ends up holding exactly one unit.
     */
    public Product() {
        unitList.add(DataManager.getInstance().newProductUnit());
    }

    public List<Unit> unitList = new ArrayList<>();

    /**
     * Tests a bit of productStatus; the int argument is sign-extended to long, so OFFLINE (0)
     * always gives false and a negative code such as STOCK_LESS matches any status with any bit
     * but bit 0 set, e.g. MULTI_SPEC.
     */
    public boolean checkProductStatus(int status) {
        return (this.productStatus & status) != 0;
    }

    /**
     * 是否是索款
     */
    public boolean isSoukuan() {
        // True only for a number like "SKW-1001" on a product with exactly one unit; a null or
        // empty productNo, or a second unit, gives false.
        return !TextUtils.isEmpty(productNo) && productNo.startsWith("SKW-") && unitList.size() == 1;
    }

    public double getAvailableStock() {
        // Can be negative when the lock exceeds the stock; after clearProductStock it equals
        // -productLockStock because the lock is not reset.
        return productStock - productLockStock;
    }

    public double getAvailableAuxStock() {
        return auxiliaryStock - lockAuxiliaryStock;
    }

    /**
     * 得到第一张图片，没有图片时返回视频
     */
    public String getFirstImage() {
        // A null or empty imageList falls back to video, which may itself be null.
        if (imageList != null && imageList.size() > 0) {
            return imageList.get(0);
        } else {
            return this.video;
        }
    }


    /**
     * 计算公式为 长*宽*高*单价=运费费用
     */
    public double getFreightCost(int moneyDecimalDigits) {
        // Precondition: unitList is not empty; with no units the clamped index is -1 and
        // unitList.get throws.
        int realVolumeUnitIndex = getRealVolumeUnit();
        double freightCost = productLength * productWidth * productHigh;

        // Divides by 1,000,000 times the volume unit's ratio, e.g. 100*50*20 = 100000, times
        // volumeFreight 30 = 3,000,000, over 1,000,000*1 gives 3.0, or 0.3 if that unit's ratio is
        // 10; a ratio of 0 yields infinity or NaN before rounding.
        freightCost = freightCost * volumeFreight / (1000 * 1000 * unitList.get(realVolumeUnitIndex).unitRatio);

        return DoubleUtils.round(freightCost, moneyDecimalDigits);
    }

    /**
     * 获取体积单位的索引
     */
    public int getRealVolumeUnit() {
        // Clamps to the last unit rather than falling back to 0 like the other index getters:
        // volumeUnit 5 with three units gives 2; a negative value passes through.
        return Math.min(volumeUnit, unitList.size() - 1);
    }

    /**
     * 体积公式
     */
    public double getTotalVolume() {
        // Same product of dimensions as getFreightCost but without freight or unit ratio, e.g.
        // 100*50*20 / 1,000,000 = 0.1, using DoubleUtils helpers.
        return DoubleUtils.divide2(DoubleUtils.multiply2(productLength, DoubleUtils.multiply2(productWidth, productHigh)), 1000 * 1000);
    }

    /**
     * 获取重量单位的索引，超出单位数量时返回 0
     */
    public int getProductWeightUnit() {
        // An index at or past the unit count resets to 0, e.g. weightUnit 3 with three units gives
        // 0; negative values are returned as is.
        return weightUnit >= unitList.size() ? 0 : weightUnit;
    }


    public int getProductDefaultUnitIndex() {
        return productDefaultUnitIndex >= unitList.size() ? 0 : productDefaultUnitIndex;
    }


    public double getProductMoqQty() {
        return productMoqQty;
    }


    public int getProductMoqUnitIndexIndex() {
        // Same reset-to-0 rule as the weight and default unit getters.
        return productMoqUnitIndex >= unitList.size() ? 0 : productMoqUnitIndex;
    }

    /**
     * 初始化所有sku中的unitpriceMap
     */
    public void initSkuUnitPriceMap() {
        // Delegates to every SKU model so each builds its own unit price map; has no effect while
        // productSkuModels is empty.
        Stream.of(productSkuModels).forEach(value -> value.initSkuUnitPriceMap());
    }

    /**
     * 清理显示的商品库存数据
     */
    public void clearProductStock() {
        // Only the displayed totals are reset; lock stock fields keep their values.
        this.productStock = 0;
        this.auxiliaryStock = 0;

        // Entries are zeroed and their details emptied but kept in the list, so warehouse ids
        // survive for later setProductStock calls.
        for (ProductStock productStock : stocks) {
            productStock.warehouseStock = 0;
            productStock.auxiliaryStock = 0;
            productStock.details.clear();
        }
    }

    /**
     * Marked so fastjson does not treat this method as a property accessor.
     */
    @JSONField(serialize = false, deserialize = false)
    public void updateAuxiliaryStock(double stock) {
        this.auxiliaryStock = stock;
        // With no warehouse entry yet, one is created for the first warehouse from the sync
        // manager so the value has a place per warehouse.
        if (this.stocks.size() == 0) {
            ProductStock ps = new ProductStock();
            ps.warehouseId = AppManager.getInstance().getSyncManager().getFirstWarehouse().warehouseId;
            this.stocks.add(ps);
        }

        // Only the first warehouse and its first detail receive the value; any other entries keep
        // their old auxiliary stock.
        ProductStock ps = this.stocks.get(0);
        if (ps.details.size() == 0) {
            ProductStock.Detail detail = new ProductStock.Detail();
            ps.details.add(detail);
        }
        ps.auxiliaryStock = stock;
        ps.details.get(0).auxiliaryStock = stock;
    }

    /**
     * Marked so fastjson does not treat this as the setter of productStock, which it skips;
     * mirrors updateAuxiliaryStock but writes warehouseStock and the detail's stock.
     */
    @JSONField(serialize = false, deserialize = false)
    public void setProductStock(double stock) {
        this.productStock = stock;

        if (this.stocks.size() == 0) {
            ProductStock ps = new ProductStock();
            ps.warehouseId = AppManager.getInstance().getSyncManager().getFirstWarehouse().warehouseId;
            this.stocks.add(ps);
        }

        ProductStock ps = this.stocks.get(0);
        if (ps.details.size() == 0) {
            ProductStock.Detail detail = new ProductStock.Detail();
            ps.details.add(detail);
        }
        ps.warehouseStock = stock;
        ps.details.get(0).stock = stock;
    }

    /**
     * String keys for the fields a product list can be sorted by.
     */
    public interface ProductSortKey {
        String CREATE_TIME = "createTime";
        String CATEGORY_SORT = "categorySort";
        String CUSTOM_SORT_NUM = "customSortNum";
        String DISCOUNT_RATIO = "discountRatio";
        String CATEGORY = "category";
        String SUPPLIER_NAME = "supplierName";
        String QUANTITY = "remainDeliverQuantity";
        String PRODUCT_ATTR1 = "productAttr1";
        String PRODUCT_ATTR2 = "productAttr2";
        String PRODUCT_ATTR3 = "productAttr3";
        String PRODUCT_ATTR4 = "productAttr4";
        String PRODUCT_ATTR5 = "productAttr5";
        String PRODUCT_ATTR6 = "productAttr6";
        String PRODUCT_ATTR7 = "productAttr7";
        String PRODUCT_ATTR8 = "productAttr8";
        String SELECT_PRICE = "selectPrice";
        String SELECT_DELIVER_QUANTITY = "selectDeliverQuantity";
        String REMAIN_QUANTITY = "remainQuantity";
        String TOTAL_QTY = "totalQty";
        String TOTAL_AUX_QTY = "totalAuxQty";
        String REAL_DELIVER_QUANTITY = "realDeliverQuantity";
        String SORT_BY_SALES_ORDER = "sort_by_sales_order";//销售排序
        String PRODUCT_NAME = "productName";
        String PRODUCT_NO = "productNo";
        //采购价
        String PURCHASE_PRICE = "purchasePrice";
        //库存数量
        String STOCK_QUANTITY = "quantity";
    }

    /**
     * The positive values are single bits combined in productStatus and tested with
     * checkProductStatus.
     */
    public interface ProductStatus {

        // 多规格类型
        int OFFLINE = 0;// 线下商品
        int ONLINE = 1;// 线上商品
        int RECOMMENDED = 2;// 推荐商品
        int MULTI_SPEC = 1 << 2;// 多规格商品
        int AUX_UNIT = 1 << 9;//开启辅助单位
        int SPECIAL_PRICE = 1 << 10;//特价
        int MULTI_SPEC_PRICE = 1 << 7;//多规格
        int MULTI_SPEC_BARCODE = 1 << 8;//多规格条码
        int COMBO = 1 << 6;//组合商品
        int JOINT_MALL = 1 << 12;//拼多货商品
        int OTHER_STORE = 1 << 11;//他店商品
        int BIND_PAIFA_BARCODE = 1 << 14;//是否启用拼发货码
        int PAIFA_PRODUCT = 1 << 13;//是否是拼发商品

        // 仓库库存有问题的商品
        int STOCK_LESS = 0xFFFFFFFE;// 库存不足
        int STOCK_MORE = 0xFFFFFFFD;// 库存有剩余
        int ALL1 = 0xFFFFFFFC;// 低库存和高库存
        int ALL2 = 0xFFFFFFFB;// 压货商品和停售商品
        int BOUGHT = 0xFFFFFFF9;// 停售商品
        int NONE_SECOND_LEVEL = 0xFFFFFFFA;// 无二级分类的商品
        int PRODUCT_SYNC = 0xFFFFFFF8;// 已同步的商品
        int PRODUCT_UN_SYNC = 0xFFFFFFF7;// 未同步的商品
        int OPEN = 0xFFFFFFF6;
        int CLOSE = 0xFFFFFFF5;
        int NO_INVENTORY = 0xFFFFFFF4;// 库存无
        int OVERSEAS_SHIPPING = 0xFFFFFFF3;// 海外发货无库存
        int DOMESTIC_SHIPPING = 0xFFFFFFF2;// 一件代发有库存

        //混合包装
        int MIXED_PACKAGING = 1 << 17;

    }

    public interface ShelfLifeType {
        int DAY = 1;
        int MONTH = 2;
        int YEAR = 3;
    }

    public interface CombineStockType {
        /**
         * 创建时扣除
         */
        int DEDUCTION_BY_CREATE = 0;
        /**
         * 销售时扣除
         */
        int DEDUCTION_BY_SALE = 1;
    }


    public interface RecommendType {
        int NEW = 1;//新品
        int HOT = 2;//热销
        int PROMOTION = 4;//促销(特价)
    }

    /**
     * 客户可见权限
     */
    public interface CustomerStatus {
        int ALL = 1;//全部可见
        int ASSIGN = 2;//指定可见
    }

    public interface SalesCommissionsType {
        int FIXED_AMOUNT = 1;//提成
        int FIXED_SALE_PROPORTION = 2;//搞佣
        int FIXED_PROFIT_PROPORTION = 3;//抽佣
    }

    /**
     * Single bits combined in the long batchStatus, e.g. 1 | 2 = 3 means batches on with a batch
     * number required.
     */
    public interface BatchStatus {
        long BATCH_OPEN = 1;//批次开启（批号）
        long BATCH_NUMBER = 1 << 1;//需要填写批号
        long BATCH_DATE = 1 << 2;//需要填写生效日期
    }

    /**
     * One sales unit of the product, with its conversion ratio, cost and purchase price ranges,
     * barcodes and per-price-type prices; selection and default state are local only.
     */
    public static class Unit implements Selectable, TitledObject {

        public String unitName;
        public long unitId;
        public int unitIndex;
        public double unitRatio;
        public double minCost;
        public double maxCost;
        public double purchasePrice;

        public List<Barcode> barcodeList = new ArrayList<>();
        public List<Price> priceList = new ArrayList<>();
        public double maxPurchasePrice;
        public double minPurchasePrice;
        public long priceId;
        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        private boolean isDefault;

        public Unit() {
            // A blank unit with ratio 1.
            this("", 1);
        }

        public Unit(String unitName, double unitRatio) {
            this.unitName = unitName;
            this.unitRatio = unitRatio;
        }

        public String getCostRange(int moneyDecimalDigits) {
            return getCostRange(false, moneyDecimalDigits);
        }

        /**
         * Passing true formats the purchase price range instead of the cost range; either way
         * equal bounds give one formatted value and different ones give "min~max", compared with
         * exact double equality.
         */
        public String getCostRange(boolean maxminPurchasePrice, int moneyDecimalDigits) {
            if (!maxminPurchasePrice) {
                return minCost != maxCost ? String.format("%s~%s", NumberFormatUtils.formatDecimal(Double.valueOf(minCost), moneyDecimalDigits),
                        NumberFormatUtils.formatDecimal(Double.valueOf(maxCost), moneyDecimalDigits)) : NumberFormatUtils.formatDecimal(Double.valueOf(minCost), moneyDecimalDigits);
            } else {
                return minPurchasePrice !=
                        maxPurchasePrice ? String.format("%s~%s", NumberFormatUtils.formatDecimal(Double.valueOf(minPurchasePrice), moneyDecimalDigits), NumberFormatUtils.formatDecimal(Double.valueOf(maxPurchasePrice), moneyDecimalDigits)) : NumberFormatUtils.formatDecimal(Double.valueOf(minPurchasePrice), moneyDecimalDigits);
            }
        }

        public long getUnitId() {
            // Returns the unit's position unitIndex widened to long, not unitId; getObject reports
            // the same value.
            return unitIndex;
        }

        public void setTitle(String title) {

        }

        @Override
        public String getTitle() {
            return unitName;
        }

        @Override
        public void setSelected(boolean choose) {
            this.choose = choose;
        }

        public void setObject(Long object) {

        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        @Override
        public Long getObject() {
            return getUnitId();
        }

        @Expose(serialize = false)
        @JSONField(deserialize = false, serialize = false)
        public boolean choose;

        @Override
        public boolean getSelected() {
            return choose;
        }


        /**
         * A price of one price type for one unit, usable as a spec table cell whose key is the
         * pair of unit index and price type id.
         */
        public static class Price extends SpecTableItemModel<List<Long>> implements Selectable {

            public double price;
            public double maxPrice;
            public double minPrice;
            public long priceTypeId;
            public int priceTypeCode;
            public int priceTypeStatus;
            public String name;

            @Expose(serialize = false)
            @JSONField(deserialize = false, serialize = false)
            public boolean selected;

            /**
             * Not serialized, so it must be set locally before setUpItemObject builds the key.
             */
            @Expose(serialize = false)
            @JSONField(deserialize = false, serialize = false)
            public int unitIndex;


            @Override
            public String getTitle() {
                return name;
            }

            @Override
            public double getValue() {
                return price;
            }

            public void setTitle(String title) {
                name = title;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public boolean getSelected() {
                return selected;
            }

            @Expose(serialize = false)
            @JSONField(deserialize = false, serialize = false)
            private List<Long> longList;

            @JSONField(serialize = false, deserialize = false)
            @Override
            public void obtainItemObject(List<Long> o) {
                longList = o;
            }

            @JSONField(serialize = false, deserialize = false)
            @Override
            public List<Long> setUpItemObject() {
                // The key is built once and cached; a list passed to obtainItemObject replaces it,
                // and later unitIndex or priceTypeId changes are not reflected.
                if (longList == null) {
                    longList = new ArrayList<>();
                    longList.add((long) unitIndex);
                    longList.add(priceTypeId);
                }
                return longList;
            }

            public String getPriceRange(double unitRatio, int moneyDecimalDigits) {
                // Scales both bounds by the unit ratio before formatting, e.g. min 2 and max 3
                // with ratio 12 give 24~36, while equal bounds give only 24.
                return minPrice != maxPrice ? String.format("%s~%s", NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, unitRatio)), moneyDecimalDigits),
                        NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(maxPrice, unitRatio)), moneyDecimalDigits)) : NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(minPrice, unitRatio)), moneyDecimalDigits);
            }
        }

    }

}
