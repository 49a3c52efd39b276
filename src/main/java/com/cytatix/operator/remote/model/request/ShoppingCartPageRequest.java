package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long categoryId;
    public int correctNum;
    public String sortKey;
}
