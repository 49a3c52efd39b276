/*
 * Wraps a Product with optional extra data that different screens and services attach to it, such
 * as labels, statistics, last prices, order, stock and transfer details, and fields filled from an
 * AI product service. Most fields stay null unless the response that produced the object carries
 * them. checkSaleLastPrice prunes the last sale price when the current user's price types do not
 * allow it.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.StoreDataUtils;

import java.util.List;

public class ProductExtend {

    /**
     * Codes for matchStatus: 0 no match, 1 one match, 2 several matches.
     */
    public interface MatchStatus {
        int NONE = 0;
        int SINGLE = 1;
        int MULTIPLE = 2;
    }

    public Product product;
    public ProductLabel productLabel;
    public CustomerBuyProductDataEntity statisticsData; //分销统计数据
    public ComboProductData comboProductData;
    public Double saleMinPrice;
    public OutBoundDeliveryOrderProduct outBoundDeliveryOrderProduct;//查大仓库出库查询查商品
    public ProductLastPrice productLastPrice;
    public StockOrderProductLastPrice stockOrderProductLastPrice;
    public ProductEntryWareHouseRes productEntryWareHouseRes;
    public StockOrderProduct stockOrderProduct;//待补货去
    public StockPartTaskProductExtend.StockPartProductDto stockPartProductDto;//待补货去
    public SaleOrderData saleProduct;
    public SaleSubOrder saleSubOrder;//查看拼发门店订单，额外的商品属性
    @Deprecated
    public ProductAlarm productAlarm;
    public SupplierProductStockRes supplierProductStockRes;//供应商详情，供应商相关库存在此
    public TransferOrderProduct transferOrderProductEntity;
    public int sameProductStatus;

    public int orderFlag;
    public List<Integer> upperOrderStatuss;
    public boolean allDeliveryOrder;

    /***********   下边的是 ai接口返回的字段   ********************************/
    public AiProduct productDetailVo;//ai的商品详情
    public List<AiProduct> productVoList;//ai商品列表
    public List<Long> productIdList;

    public int matchStatus;//匹配的状态，ai的有效状态：0未匹配上，1法匹配上，2匹配上多个
    /***********   上边的是 ai接口返回的字段   ********************************/


    public ProductExtend() {
    }

    public double getRealProfit() {
        return 0;
    }

    public void checkSaleLastPrice() {
        if (productLastPrice != null) {
            // The list comes from the stored product settings; only entries with priceTypeStatus
            // true count.
            List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSettingRead().getPriceTypeAuthorityList();
            boolean hasPriceType = false;
            for (ProductSetting.PriceType priceType : priceTypeList) {
                if (priceType.priceTypeStatus) {//价格类型存在显示true
                    // Stops at the first enabled price type whose id equals the last price's type
                    // id.
                    if (productLastPrice.lastPriceTypeId == priceType.priceTypeId) {
                        hasPriceType = true;
                        break;
                    }
                }
            }
            // No enabled type matched, including when the list is empty, so the last price is
            // dropped and later code sees null.
            if (!hasPriceType) {
                productLastPrice = null;
            }

        }
    }

}
