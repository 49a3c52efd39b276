package com.cytatix.operator.remote.model.request;

import java.util.List;

public class DownloadTaskCreateReq {
    public long corpId;
    public long staffId;
    public String currency;
    /**
     * Boxed so it can stay null, which the note reads as all products.
     */
    public Long productId; //不传代表下载所有
    public List<Long> productIds;//商品id列表，下载单个商品时传
    public int imageIndex = 0;  //0代表商品的所有图片可下载  不需要区分
    //暂时不需要区分只能下零售
    public int priceTypeCode = 0;  // 0: 零售 1：批发1 2:批发2 3：批发3 4：批发4
}
