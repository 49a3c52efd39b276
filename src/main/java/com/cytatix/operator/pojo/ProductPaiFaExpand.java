/*
 * Extra packing, minimum order and pricing data of a product for the PaiFa flow: box dimensions
 * and weight, minimum order unit, price, selling point and two lists of barcode entries.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductPaiFaExpand {

    public long paiFaExpandId;

    /**
     * 箱规长
     */
    public double boxSpcLength;
    
    /***
     * 箱规宽
     */
    public double boxSpcWidth;

    /**
     * 箱规高
     */
    public double boxSpcHeight;

    /**
     * 箱规重量
     */
    public double boxSpcWeight;

    /**
     * 最小起订量
     */
    public String moqUnit;
    public String categoryName;

    /**
     * 拼发价
     */
    public double paiFaPrice;


    public String sellingPoint;

    public int moqUnitIndex;


    /**
     * 条码列表
     */
    public List<ProPaiFaCodeListEntity> proPaiFaCodeListEntityList;

    public List<ProPaiFaCodeListEntity> productPaiFaCodeBindReqList;

}
