package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class OfflineModifySaleProductPriceReq {
    public List ids = new ArrayList<>();
    public double percent;
    public double price;
    public String priceName;
    public long priceTypeId;
    public int type;
}
