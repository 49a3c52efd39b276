package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting.Attr;
import com.cytatix.operator.pojo.ProductSetting.PriceType;
import java.util.ArrayList;
import java.util.List;

public class CorpSyncResp {
    public List<Attr> attrList = new ArrayList<>();
    public Corporation corporation;
    public List<PayType> payType = new ArrayList<>();
    public List<PriceType> priceTypeList = new ArrayList<>();
    public CorporationSetting setting;
    public long showFlag;
}
