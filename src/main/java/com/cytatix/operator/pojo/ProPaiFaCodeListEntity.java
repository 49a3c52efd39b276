package com.cytatix.operator.pojo;

//拍发条码
public class ProPaiFaCodeListEntity {
    /**
     * 多规格下 规格项s
     * 0列，例X+
     * 1列，例S+
     * 2列，例M+
     * 3列，例：L+
     * 4列，例：XL+
     * 5列，例：XXL+
     * 无规格 SKU下标为0
     */
    public int unitIndex;
    /**
     * The SKU this code applies to. unitIndex picks its spec column.
     */
    public long skuId;
    //拍发条码字段
    public String paiFaCode;

}
