package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductRequest {
    public int batchStatus;
    public long categoryId;
    public int cloudStates;
    public Boolean filterRecommend;
    public double maxPrice;
    public double minPrice;
    public int priceIndex;
    public List<String> productBrand = new ArrayList<>();
    public List<String> productManufacturer = new ArrayList<>();
    public String searchContent;
    public String sortKey;
    public int sortType;
    public boolean syncStatus;
}
