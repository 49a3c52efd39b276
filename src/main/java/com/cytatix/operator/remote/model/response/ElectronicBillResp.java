package com.cytatix.operator.remote.model.response;

public class ElectronicBillResp {
    public String orderPreviewImgUrl;
}
