package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockShoppingCart;

public class BatchOutOfStockResp {
    public StockShoppingCart stockOrderCart;
}
