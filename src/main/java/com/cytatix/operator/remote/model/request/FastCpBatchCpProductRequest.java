package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.Category;
import java.util.ArrayList;
import java.util.List;

public class FastCpBatchCpProductRequest {
    public long category;
    public List<Long> categoryIds = new ArrayList<>();
    public List<Category> categoryList = new ArrayList<>();
    public Double costRatio;
    public int cpType;
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> includeIds = new ArrayList<>();
    public long lowCorpId;
    public int numPrecision;
    public Double price1Ratio;
    public Double price2Ratio;
    public Double price3Ratio;
    public Double price4Ratio;
    public Double price5Ratio;
    public Double price6Ratio;
    public int ratioStatus;
    public int region;
    public Double salePriceRatio;
    public String searchText;
    public int total;
    public long upperCorpId;

    /**
     * The ratio named by key: costRatio, salePriceRatio or price1Ratio to price6Ratio.
     */
    public Double getValueByKey(String key) {
        switch (key) {
            case "costRatio": return costRatio;
            case "salePriceRatio": return salePriceRatio;
            case "price1Ratio": return price1Ratio;
            case "price2Ratio": return price2Ratio;
            case "price3Ratio": return price3Ratio;
            case "price4Ratio": return price4Ratio;
            case "price5Ratio": return price5Ratio;
            case "price6Ratio": return price6Ratio;
            default: return null;
        }
    }

    public void setValueByKey(String key, Double ratio) {
        switch (key) {
            case "costRatio": costRatio = ratio; break;
            case "salePriceRatio": salePriceRatio = ratio; break;
            case "price1Ratio": price1Ratio = ratio; break;
            case "price2Ratio": price2Ratio = ratio; break;
            case "price3Ratio": price3Ratio = ratio; break;
            case "price4Ratio": price4Ratio = ratio; break;
            case "price5Ratio": price5Ratio = ratio; break;
            case "price6Ratio": price6Ratio = ratio; break;
            default: break;
        }
    }
}
