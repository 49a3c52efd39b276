package com.cytatix.operator.pojo;

import com.cytatix.operator.pojo.Product.Unit.Price;
import java.util.ArrayList;
import java.util.List;

public class SubProduct extends OrderDetailSku {
    public List<String> imageList = new ArrayList<>();
    public List<Price> priceList = new ArrayList<>();
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public long productId;
    public String productName;
    public String productNo;
    public int unitIndex;
    public String unitName;
    public double unitRatio;
    public String video;

    /**
     * The first image, or the video when there is no image.
     */
    public String getFirstImage() {
        if (imageList != null && imageList.size() > 0) {
            return imageList.get(0);
        }
        return video;
    }
}
