package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;

public class UpdateStockOrderProductResp {
    public StockShoppingCart stockOrderCart;
    public StockOrderProduct stockOrderProduct;
}
