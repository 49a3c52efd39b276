package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;

public class AddStockOrderResp {
    public StockOrder stockOrder;
    public StockShoppingCart stockOrderCart;
}
