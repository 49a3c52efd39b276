package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrder;

public class AddStockOrderResp {
    public StockOrder stockOrder;
}
