package com.cytatix.operator.remote.model.response;

public class CpProductSettingEntity {
    public int auxiliaryUnit;
    public int barcodes;
    public int brand;
    public int exp;
    public int oem;
    public int productAttr1;
    public String productAttr1Name;
    public int productAttr2;
    public String productAttr2Name;
    public int productAttr3;
    public String productAttr3Name;
    public int productAttr4;
    public String productAttr4Name;
    public int productAttr5;
    public String productAttr5Name;
    public int productAttr6;
    public String productAttr6Name;
    public int productAttr7;
    public String productAttr7Name;
    public int productAttr8;
    public String productAttr8Name;
    public int productCost;
    public int productDetail;
    public int productImg;
    public int productName;
    public int productNo;
    public int productSpec;
    public int productUnit;
    public int volume;
    public int weight;

    /**
     * Sets the copy flag named by key, as the setting rows name them.
     */
    public void setValueByKey(String key, int value) {
        switch (key) {
            case "productImg": productImg = value; break;
            case "productName": productName = value; break;
            case "productNo": productNo = value; break;
            case "barcodes": barcodes = value; break;
            case "brand": brand = value; break;
            case "oem": oem = value; break;
            case "volume": volume = value; break;
            case "weight": weight = value; break;
            case "exp": exp = value; break;
            case "productAttr1": productAttr1 = value; break;
            case "productAttr2": productAttr2 = value; break;
            case "productAttr3": productAttr3 = value; break;
            case "productAttr4": productAttr4 = value; break;
            case "productAttr5": productAttr5 = value; break;
            case "productAttr6": productAttr6 = value; break;
            case "productAttr7": productAttr7 = value; break;
            case "productAttr8": productAttr8 = value; break;
            case "productDetail": productDetail = value; break;
            case "productSpec": productSpec = value; break;
            case "productUnit": productUnit = value; break;
            case "auxiliaryUnit": auxiliaryUnit = value; break;
            case "productCost": productCost = value; break;
            default: break;
        }
    }
}
