package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class BatchProductRequest {
    public long corpId;//必填 店铺id

    public ProductPageRequest searchProductRequest;//必填  查询条件

    /**
     * Same codes as BaseConst.Region, where 0, the int default, means partial.
     */
    public int region;// 是必填1: 全部可见 0:部分可见

    /**
     * Takes UpdateType codes 1 to 19, listed in the same order as UpdateType.
     */
    public int updateType;//必填（1: 上架 2: 下架 3: 设为主推 4: 取消主推 5: 修改起售量 6: 修改库存预警值 7: 取消库存预警
    // 8: 修改商品分类 9: 修改多级价格 10 删除商品 11 修改限价 12 修改价格波动范围（比例） 13、打开批发 14、关闭批发
    // 15、勾选同步商品权限 16、取消勾选同步商品权限 17 开启特价权限 18 关闭特价权限 19、买入权限设置）

    public double productMoqQty;//updateType确定 你用得上删除，不用可为空

    public int recommendType;//updateType确定 你用得上删除，不用可为空

    public List<ProductCategoryLevelModel> categoryLevelIds;
    public PriceReq priceReq;//updateType确定 你用得上删除，不用可为空

    /**
     * Primitive double, so a value never set is 0.0 and cannot be told from an explicit zero. The
     * Integer fields below stay null instead.
     */
    public double limitPrice;//updateType确定 你用得上删除，不用可为空

    public double alarmStockCount;//updateType确定 你用得上删除，不用可为空

    /**
     * Takes BaseConst.CombineType codes, where 0 is All.
     */
    public int combineType;//updateType确定 你用得上删除，不用可为空 确定组合商品还是 普通商品

    public List<Long> uniCorpIds;

    public List<Long> cusRelaTypeIds;

    public int batchStatus;
    //勾选显示 不管条件 都会追加修改状态 （1不显示 0 显示）
    public Integer customerStatus;
    //全选一起用  不管选择几个商品,如果每个商品都符合,都会修改成一样的,否则不修改
    public Integer subProductMessage;
    //排除id集合
    public List<Long> excludeProductIds;
    //选择商品时传这个参数
    public List<Long> productIds;
    //权限设置 (1-不允许代整进货单，2-允许代整进货单但不能修改单据，3-允许代整进货单而且可以修改单据，4-允许群发消息)
    public Integer operationType;

    /**
     * Primitive longs, so category ids not filled in are 0.
     */
    public static class ProductCategoryLevelModel {
        public long categoryId1;
        public long categoryId2;
        public long categoryId3;
        public long categoryLevel;
    }

    /**
     * 修改价格方式
     */
    public interface changePriceWayType {
        //按固定比例设置新价格
        int FIXED_PROPORTION = 1;
        //固定价格加 按固定价格加价 会进一步避免小数点带来的分歧
        int FIXED_PRICE_ADD = 2;
        //固定价格减 按固定价格减价 会进一步避免小数点带来的分歧
        int FIXED_PRICE_SUB = 3;
        //固定价格 即一口价
        int FLAT_PRICE = 4;
        //描述到时候看修改价格页面那个很详细了
        int PRICE_SCALE_SETTING = 5;
    }

    public static class PriceReq {
        /**
         * Takes changePriceWayType codes 1 to 5; 0, the default, is none of them.
         */
        public int changePriceWay;//变更方式 1固定比例，2固定价格加 3固定价格减 4固定价格 5价格设置
        public int preciseDigits;//计算后小数位数
        /**
         * Seven fixed slots, changePrice0 to changePrice6; slots never assigned stay null.
         */
        public ChangePrice changePrice0;
        public ChangePrice changePrice1;
        public ChangePrice changePrice2;
        public ChangePrice changePrice3;
        public ChangePrice changePrice4;
        public ChangePrice changePrice5;
        public ChangePrice changePrice6;
    }

    public static class ChangePrice {
        /**
         * -1 matches BaseConst.PriceScaleType.COST.
         */
        public int priceType;//价格类型，-1为成本价 (concst_price_flag =1 )时可以修改
        //需要解析 客户端使用 不参与提交本地使用
        @JSONField(serialize = false, deserialize = false)
        public String priceTypeName;//价格类型名称
        //需要解析 客户端使用 不参与提交本地使用
        @JSONField(serialize = false, deserialize = false)
        public int priceIndex;//价格索引
        //需要解析 客户端使用 不参与提交本地使用
        @JSONField(serialize = false, deserialize = false)
        public String basePriceName;//参考价格类型名称
        public double price;
        //需要解析 客户端使用 不参与提交本地使用
        @JSONField(serialize = false, deserialize = false)
        public int originalPriceTypeCode;//原始价格类型
        @JSONField(serialize = false, deserialize = false)
        public String inputValue;//原始输入
    }

    public interface UpdateType {
        int ONLINE = 1;
        int OFFLINE = 2;
        int RECOMMEND = 3;
        int UNRECOMMEND = 4;
        int MINIMUM = 5;
        int WARNING = 6;
        int NOT_WARNING = 7;
        int CATEGORY = 8;
        int PRICE = 9;
        int DELETE = 10;
        int PRICE_LIMIT = 11;
        int PRICE_PERCENT = 12;
        int OPEN_BATCH = 13;
        int CLOSE_BATCH = 14;
        int SYNC_PRODUCT = 15;
        int CANCEL_SYNC_PRODUCT = 16;
        int OPEN_SPECIAL_PRICE = 17;
        int CANCEL_SPECIAL_PRICE = 18;
        int BUY_PERMISSIONS = 19;
    }
}
