/*
 * Response for adding a product by scanned code. scene picks the next state through the SCENE
 * constants 1 to 5, toast carries a message, and the ids or firstPageData fill in that state.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.InventoryProduct;

import java.util.List;

public class ScanCodeAddProductResp {

    public static final int SCENE_SHEET_FIRST_PAGE = 1;
    public static final int SCENE_PROD_DETAIL = 2;
    public static final int SCENE_MULTI_PROD_LIST = 3;
    public static final int SCENE_NO_MATCH = 4;
    public static final int SCENE_PROD_DETAIL_UPDATE = 5;

    /***
     * Toast 提示
     */
    public String toast;

    /***
     * 当前状态
     * <p>
     * 列举
     * 1、单据首页
     * 2、商品详情
     * 3、多商品列表
     * 4、没找到对应商品
     * 5、商品详情更新
     */
    public int scene;

    /**
     * 产品 id
     */
    public long productId;

    /**
     * 库存盘点单 - 产品 ID
     */
    public long stockInventorySheetProductId;

    /***
     * 盘点单初始化 数据
     */
    public FirstPageData firstPageData;

    /**
     * Payload for the sheet first-page scene: the profit quantity summary and the product list.
     */
    public static class FirstPageData {
        public InventoryProductExt profitQuantityInfo;
        public List<InventoryProduct> productList;
    }

}
