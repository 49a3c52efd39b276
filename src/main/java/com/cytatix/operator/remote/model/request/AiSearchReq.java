/*
 * Image search request that sends a Base64 image with paging, language and sort options. bizType
 * picks product or order search.
 */
package com.cytatix.operator.remote.model.request;

public class AiSearchReq {
    /**
     * Pages start at 1 with 8 results each, unlike PageRequest, where pageNum defaults to 0 and
     * pageSize to 20.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    public String country = "en";
    public long corpId;
    public String imageBase64; // Base64编码，无需data：image/jpeg;base64,前缀
    public int bizType;//搜索类型 0-商品 1-订单

    /**
     * 批发购物车id/分享单id 订单搜索需要
     */
    public long cartId;

    /**
     * 客户id 订单搜索需要
     */
    public long customerId;

    /**
     * 排序字段，选填
     */
    public String sortKey;

    /**
     * 排序方向，选填
     */
    public String sortDirection;

    /**
     * Values for bizType.
     */
    public interface SearchBizType {

        //搜索类型-商品
        int PRODUCT = 0;
        //搜索类型-订单
        int ORDER = 1;
    }

    /**
     * Values for sortKey, paired with a SortDirectionType value in sortDirection.
     */
    public interface SortKeyType {

        //按月销量排序
        String MONTH_SOLD = "monthSold";

        //价格
        String PRICE = "price";

        //回购
        String PURCHASE_RATE = "rePurchaseRate";
    }

    /**
     * Values for sortDirection, in lower case here.
     */
    public interface SortDirectionType {

        //  升序
        String ASC = "asc";

        //降序
        String DESC = "desc";
    }
}
