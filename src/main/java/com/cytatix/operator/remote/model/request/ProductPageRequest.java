/*
 * Query for a paged product list, with filters such as category, warehouse, stock and price
 * ranges, suppliers and brands, plus search and sort settings. SearchKey and SortKey hold the
 * strings placed in searchKey and sortKey. createScanCodeRequest builds a barcode lookup that
 * searches only the barcode field for the scanned text. It takes the cart, customer or supplier
 * from the sales, stock or transfer cart that AppManager holds, depending on scanType.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class ProductPageRequest extends PageRequest {

    public boolean onScan = false;
    public long productId;
    public long warehouseId;
    public long cartId;
    public long customerId;
    public long category;

    /**
     * String values for searchKey, each naming a product field that the search text is matched
     * against.
     */
    public interface SearchKey {
        String PRODUCT_NO = "productNo";
        String PRODUCT_NAME = "productName";
        String BARCODE = "barcode";
        String PRODUCT_ATTR1 = "productAttr1";
        String PRODUCT_ATTR2 = "productAttr2";
        String PRODUCT_ATTR3 = "productAttr3";
        String PRODUCT_ATTR4 = "productAttr4";
        String PRODUCT_ATTR5 = "productAttr5";
        String PRODUCT_ATTR6 = "productAttr6";
        String PRODUCT_ATTR7 = "productAttr7";
        String PRODUCT_ATTR8 = "productAttr8";
    }

    /**
     * String values for sortKey; the order comes from sortDirection.
     */
    public interface SortKey {
        //创建时间。用来显示默认次序
        String CREATE_TIME = "createTime";
        //销量
        String SALE_NUM = "saleNum";
        //库存
        String STOCK = "productStock";
        //当前客户下单数量
        String CUS_ORDER_NUM = "cusOrderNum";
        //当前客户下单排行榜
        String ORDER_NUM = "orderNum";
        //全部商品
        String MODIFY_TIME = "modifyTime";
        //零售价
        String PRICE = "price";
        //批发价
        String PRICE1 = "price1";
        //普通会员价
        String PRICE2 = "price2";
        //金牌会员价
        String PRICE3 = "price3";
        //钻石会员价
        String PRICE4 = "price4";
        //vip等级价5
        String PRICE5 = "price5";
        //vip等级价6
        String PRICE6 = "price6";

        String SCORE = "score";
    }

    /**
     * Starts empty rather than null, as do productBrand, productManufacturer and sourceType.
     */
    public List<Long> categoryIds = new ArrayList<>();
    /**
     * 商品标签id列表, 必填
     * 当传某个标签时，是查询关联这个标签的商品。比如传2，是查询关联了标签2的商品
     */
    public List<Long> cusRelaTypeIds;
    public List<Long> includeIds;
    public List<Long> excludeIds;
    public long openFlag;
    public long closeFlag;

    public boolean statisticsData = false;

    public long supplierId;
    public String sortKey;

    /**
     * Sorts descending unless a caller changes it.
     */
    public String sortDirection = "DESC";

    public List<String> searchKey;

    public int includeCartProduct = -1;
    public int interfaceVersion = 1;

    public boolean statisticsProduct = false;

    public List<String> productBrand = new ArrayList<>();

    public List<String> productManufacturer = new ArrayList<>();

    public boolean unSoldProduct = true;

    /**
     * 业务类型;
     * 表示单据业务类型
     * 1,3:销售单(销售出库单)  销售搜索多规格请传 3
     * 2:采购单(采购入库单)   采购搜索多规格请传 2
     * 4:报价单
     * 0:商品管理
     * 5: 盘点单
     * 6: 调货单
     */
    public int priceType;

    public boolean translate = false;

    /**
     * Private with no accessor in this class, so only serialization that reads fields by
     * reflection picks it up.
     */
    private int supplyStatus = 1;

    /**
     * Written through JsonHelper.BooleanSerializer rather than the default boolean form.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean enableSearch;

    public List<Integer> sourceType = new ArrayList<>();

    /**
     * Uses scanType 1, the sales cart.
     */
    public static ProductPageRequest createScanCodeRequest(String barcode) {
        return createScanCodeRequest(barcode, 1);
    }

    /**
     * scanType 1 reads the sales cart, 2 the stock cart and 3 the transfer cart; any other value
     * leaves cartId, customerId and supplierId at 0.
     */
    public static ProductPageRequest createScanCodeRequest(String barcode, int scanType) {
        ProductPageRequest request = new ProductPageRequest();
        // Clears both flags and asks for 20 results per page.
        request.openFlag = 0;
        request.closeFlag = 0;
        request.pageSize = 20;
        request.onScan = true;
        request.enableSearch = true;
        if (scanType == 1) {
            ShoppingCart shoppingCart = AppManager.getInstance().getOrderManager().getCart();
            request.cartId = shoppingCart.cartId;
            // A visitor cart sends customerId 0, so no customer is tied to the search.
            request.customerId = shoppingCart.isVisitor() ? 0 : shoppingCart.customerId;
        } else if (scanType == 2) {
            // Reads a copy of the stock cart and takes its cart id and supplier.
            StockShoppingCart stockShoppingCart = AppManager.getInstance().getStockManager().getCartCopy();
            request.cartId = stockShoppingCart.cartId;
            request.supplierId = stockShoppingCart.supplierId;
        } else if (scanType == 3) {
            request.cartId = AppManager.getInstance().getTransferManager().getCartOrThrow().cartId;
        }

        // Wrapped in an ArrayList because singletonList is fixed-size and callers may still add
        // keys.
        request.searchKey = new ArrayList<>(Collections.singletonList(SearchKey.BARCODE));
        // searchText is inherited from PageRequest.
        request.searchText = barcode;
        request.statisticsData = true;
        return request;
    }

    public long requestTime;

    /**
     * Boxed so these filters can stay null, unlike the primitive fields, which default to 0.
     */
    public Double minStock;
    public Double maxStock;
    /**
     * 通过接口“商品选择列表”中的的stock，判断的库存状态（用于服务端参数）
     */
    public int stockStatus;
    public Double minPrice;
    public Double maxPrice;
    public Long stockInventorySheetId;

    public Integer saleStatus;

    public Integer syncStatus;
    public Integer paiFaSupply;
    public double discountPrice;
    public int bargainPrice;

    public List<Long> sumStockWarehouseIds;

    /**
     * 是否支持异业合作（同行明码话）的商品
     */
    public int unionMall;

    public Long pfUpstreamId;

    public int combineType;
    /**
     * 进销是否为0
     */
    public Integer batchStatus;
    /**
     * 是否支持开单提货
     */
    public Integer deliveryType;
    public Integer compareSaleMinPrice;

    public int uniSupply;
    public List<Long> uniCorpIds;
    public List<Long> uniSourceCorpIds;

    public long staffId;

    public int auxiliaryUnit;
    public List<Long> searchSupplierIds;
    public List<Long> groundingSites;
    public List<Long> unGroundSites;
}
