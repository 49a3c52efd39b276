/*
 * Holds a company's product settings: bit-flag words, attribute and price-type lists, and share
 * and quantity-step limits. getBatchSettingStatus reads three ProductFlag bits of productFlag and
 * folds them into one BatchSettingStatus code. priceTypeAuthorityList returns the price types with
 * each selected one re-checked against the user's product authorities. getFirstEnabledPrice
 * returns the first entry of priceTypeList whose status is set. Attr and PriceType map their
 * status and name fields onto the Selectable interface so they can be shown as pickable, titled
 * items.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;
import app.model.TitledObject;

import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

/**
 * Desc:商品设置信息
 */
public class ProductSetting {
    /**
     * 商品标记，选择位模式
     */
    public long productFlag;
    /**
     * 后台版本号
     */
    public long sysVersion;
    public long corpSettingId;
    public long corpId;
    /**
     * 属性集合
     */
    public List<Attr> attrList;
    /**
     * 价格类型集合
     */
    public List<PriceType> priceTypeList;
    public long showFlag;
    public int maxShareProductCount;
    public long productFlagExtend;

    public int minNumStep;

    /**
     * Each constant is a single-bit mask to test with a bitwise AND against productFlag, as
     * getBatchSettingStatus does. The values are not listed in bit order, so check a new value
     * against the whole set for clashes before adding it. FAST_MANGER_STOCK is the only one
     * declared long.
     */
    public interface ProductFlag {
        int MINIMUM_SALE_QTY = 0x1; //最小销售数量档位设置
        int SALE_LIMIT_PRICE = 0x2; //限价
        int CUSTOMER_DEFAULT_PRICE = 0x20; //客户级别默认商品定价
        int STOCK_WARNING = 0x10; //库存预警
        int AUTO_SYNC = 0x0400; //商品自动拉取
        int MERGE_PICKING = 0x100;//合并拣货
        int UNIT_RULE = 0x800; //单位规则
        int MULTI_SPEC = 0x0008; //多规格
        int MULTI_UNIT = 0x0004; //多单位
        int COMBO = 0x1000;//组合商品
        int DETAIL_MANGER_STOCK = 0x80; //详细库存管理（按仓库管理库存）
        long FAST_MANGER_STOCK = 0x40L; //极速库存管理
        int CHECK_PRODUCT_NAME = 0x200; //商品名称重名检测
        int ASSIST_UNIT = 0x2000;//辅助单位库存管理
        int BATCH_MANAGEMENT = 0x8000;//开启批次管理
        int BATCH_NUMBER = 0x10000;//批次号
        int EXPIRATION_DATE = 0x4000;//到期日期
        int DATE_IN_PRODUCED = 0x020000;//生产日期
        int CHECK_PRODUCT_NO = 0x0040000;//商品编码重复性检查
        int SPECIAL_PRICE = 0x0100000;//特殊价格
        int SALES_COMMISSIONS = 0x80000;
    }

    /**
     * Single-bit masks; SAME_BARCODE and SAME_BARCODE_DISALLOWED occupy separate bits.
     */
    public interface ProductFlagExtend {
        int SAME_BARCODE = 0x1;//条码相同允许
        int SAME_BARCODE_DISALLOWED = 0x2;//条码相同不允许
        int MIN_PURCHASE_MULTIPLE = 0x4;//最小采购倍数
    }

    public interface ShowFlag {
        int PRODUCT_SYNC = 0x1; //商品同步
        int PRODUCT_SOURCE = 0x2;//商品溯源
        int JOINT_MALL_SUPPLIER = 0x4; //联营商城(供应商)
        int JOINT_MALL_SHOP = 0x8; //联营商城(店铺)
    }

    /**
     * 判断查询批次，批次号，生产日期
     */
    public int getBatchSettingStatus() {
        // Batch management must be on for any result other than NONE. Example: productFlag 0x28000
        // (BATCH_MANAGEMENT 0x8000 plus DATE_IN_PRODUCED 0x20000) fails this branch because
        // BATCH_NUMBER 0x10000 is clear. It then matches the next branch and returns DATE (2).
        if ((this.productFlag & ProductSetting.ProductFlag.BATCH_MANAGEMENT) != 0 && (this.productFlag & ProductSetting.ProductFlag.BATCH_NUMBER) != 0
                && (this.productFlag & ProductSetting.ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.NUMBER_AND_DATE;//同时存在批次号，生产日期
        } else if ((this.productFlag & ProductSetting.ProductFlag.BATCH_MANAGEMENT) != 0 && (this.productFlag & ProductSetting.ProductFlag.BATCH_NUMBER) == 0
                && (this.productFlag & ProductSetting.ProductFlag.DATE_IN_PRODUCED) != 0) {
            return BatchSettingStatus.DATE;//批次号不存在，生产日期存在
        } else if ((this.productFlag & ProductSetting.ProductFlag.BATCH_MANAGEMENT) != 0 && (this.productFlag & ProductSetting.ProductFlag.BATCH_NUMBER) != 0
                && (this.productFlag & ProductSetting.ProductFlag.DATE_IN_PRODUCED) == 0) {
            return BatchSettingStatus.NUMBER;//批次号存在，生产日期不存在
        } else {
            // Reached when batch management is off, or when it is on but neither the batch number
            // bit nor the production date bit is set.
            return BatchSettingStatus.NONE;
        }
    }


    /**
     * 属性信息
     */
    public static class Attr implements Selectable {
        public long attrId;
        public long corpId;
        /**
         * 属性键
         */
        public String attrKey;
        /**
         * 属性键对应的值
         */
        public String attrKeyValue;
        /**
         * 属性标签应用状态
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean attrStatus;
        /**
         * 云端显示状态
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean cloudShowStatus;


        /**
         * The selection state is attrStatus itself, so selecting an attribute in a list changes
         * the same flag that JsonHelper.BooleanSerializer writes out.
         */
        @Override
        public boolean getSelected() {
            return attrStatus;
        }

        @Override
        public void setSelected(boolean selected) {
            attrStatus = selected;
        }

        /**
         * The title is the attribute's value, not its key.
         */
        @Override
        public String getTitle() {
            return attrKeyValue;
        }

        public void setTitle(String title) {
            attrKeyValue = title;
        }
    }

    /**
     * 属性键类型
     */
    public interface AttrKeyType {
        String PRODUCT_MANUFACTURER = "productManufacturer";//生产商
        String PRODUCT_BRAND = "productBrand";//品牌
        String UN_SALE_REASON = "unSaleReason";//未售原因
        String SELLING_POINT = "sellingPoint";//卖点
        String SALE_STATUS = "saleStatus";//销售状态
        String PRODUCT_ATTR_1 = "productAttr1";//商品自定义属性1
        String PRODUCT_ATTR_2 = "productAttr2";//商品自定义属性2
        String PRODUCT_ATTR_3 = "productAttr3";//商品自定义属性3
        String PRODUCT_ATTR_4 = "productAttr4";//商品自定义属性4
        String PRODUCT_ATTR_5 = "productAttr5";//商品自定义属性5
        String PRODUCT_ATTR_6 = "productAttr6";//商品自定义属性6
        String PRODUCT_ATTR_7 = "productAttr7";//商品自定义属性7
        String PRODUCT_ATTR_8 = "productAttr8";//商品自定义属性8
        String VAT = "vat";//销项税率
        String VAT_RATE_ID = "taxRateId";
        String PRODUCT_WEIGHT = "productWeight";//产品重量(kg)
        String PRODUCT_VOLUME = "productVolume";//产品体积(m³)
        String SUPPLIER_NAME = "supplierName"; //供应商
        String PRODUCT_NAME = "productName";//商品名称
        String PRODUCT_NO = "productNo";//商品编码
    }

    /**
     * 价格信息
     */
    public static class PriceType implements Selectable, TitledObject {
        public long priceTypeId;
        public long corpId;
        public String priceTypeName;
        /**
         * 状态标记
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean priceTypeStatus;
        /**
         * 后台版本号
         */
        public long sysVersion;
        /**
         * Selects which product authority priceTypeAuthorityList checks; only codes 1 to 6 are
         * checked there.
         */
        public int priceTypeCode;
        /**
         * 1: 单个 2: 批量 4: 容器
         */
        public int priceFlag;

        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public int index;

        public PriceType() {

        }

        /**
         * Both argument constructors leave priceFlag at 0, so isSinglePrice, isBatchPrice and
         * isContainerPrice all return false until it is set.
         */
        public PriceType(long priceTypeId, String priceTypeName) {
            this.priceTypeId = priceTypeId;
            this.priceTypeName = priceTypeName;
        }

        public PriceType(long priceTypeId, String priceTypeName, boolean priceTypeStatus) {
            this.priceTypeId = priceTypeId;
            this.priceTypeName = priceTypeName;
            this.priceTypeStatus = priceTypeStatus;
        }

        @Override
        public boolean getSelected() {
            return this.priceTypeStatus;
        }

        @Override
        public void setSelected(boolean selected) {
            this.priceTypeStatus = selected;
        }

        @Override
        public String getTitle() {
            return this.priceTypeName;
        }

        public void setTitle(String title) {
            this.priceTypeName = title;
        }

        /**
         * The object this titled item carries is its priceTypeId, boxed as Long.
         */
        @Override
        public Long getObject() {
            return priceTypeId;
        }

        public void setObject(Long object) {

        }

        /**
         * priceFlag is a bit set following the 1/2/4 legend above. Example: priceFlag 3 makes
         * isSinglePrice and isBatchPrice true and isContainerPrice false.
         */
        public boolean isSinglePrice() {
            return (priceFlag & 1) != 0;
        }

        public boolean isBatchPrice() {
            return (priceFlag & 2) != 0;
        }

        public boolean isContainerPrice() {
            return (priceFlag & 4) != 0;
        }

    }


    /**
     * Works on the list returned by SerializeUtils.copyObject(priceTypeList) and returns that
     * list. When the user holds every product authority, the entries come back as copyObject
     * produced them.
     */
    public List<PriceType> priceTypeAuthorityList() {
        List<PriceType> authorityList = (List<PriceType>) SerializeUtils.copyObject(priceTypeList);
        if (!AuthorityChecker.hasAllProductAuthorities()) {
            //按价格类型校验对应的价格权限
            for (PriceType priceType : authorityList) {
                // Unselected types are never switched on here; a selected type can only be
                // switched off.
                if (!priceType.getSelected()) {
                    continue;
                }
                // Codes 1 to 6 map to authority values 4096 to 131072, each double the last, i.e.
                // 1L << (11 + code); for example, code 3 checks 16384. Any other code keeps its
                // current selection.
                switch (priceType.priceTypeCode) {
                    case 1: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(4096L));
                    }
                    break;

                    case 2: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(8192L));
                    }
                    break;

                    case 3: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(16384L));
                    }
                    break;

                    case 4: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(32768L));
                    }
                    break;

                    case 5: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(65536L));
                    }
                    break;
                    case 6: {
                        priceType.setSelected(AuthorityChecker.hasProductAuthority(131072L));
                    }
                    break;
                }
            }

        }

        return authorityList;
    }

    /**
     * Scans priceTypeList in order and returns the first entry whose priceTypeStatus is true. It
     * returns null when the list is empty or no entry is enabled.
     */
    public PriceType getFirstEnabledPrice() {
        for (PriceType priceType : priceTypeList) {
            if (priceType.priceTypeStatus) {
                return priceType;
            }
        }
        return null;
    }

    /**
     * These are the codes getBatchSettingStatus returns. They are plain values, not bit masks, so
     * compare them with == rather than AND.
     */
    public interface BatchSettingStatus {
        int NUMBER_AND_DATE = 1;//批次号，日期同时存在
        int NUMBER = 3;//批次号存在，日期不存在
        int DATE = 2;//批次号不存在，日期存在
        int NONE = 4;//都不存在
    }
}
