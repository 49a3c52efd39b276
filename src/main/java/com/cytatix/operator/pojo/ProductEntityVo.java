package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductEntityVo {
    public Map<String, String> attrs;
    public long productId;
    public List<ProFileListBean> proFileList = new ArrayList<>();
    public String productName;
    public String productNo;
    public List<Spec> specDetailList = new ArrayList<>();
    public List<UnitListBean> unitList = new ArrayList<>();

    public static class ProFileListBean {
        public String fileOssKey;
        public int fileType;
    }

    public static class UnitListBean {
        public List<Barcode> barcodeList = new ArrayList<>();
        public ProMaxPriceBean proMaxPrice;
        public int unitIndex;
        public String unitName;
        public double unitRatio;

        public static class ProMaxPriceBean {
            public double maxPrice;
        }
    }
}
