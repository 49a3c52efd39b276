/*
 * Carries the corp, customer and cart ids together with a speech recognition result, sent as one
 * request.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.RecognizerResultBean;

/**
 * 小歪智能录商品单请求体
 */
public class ProductVoiceReq {

    public long corpId;
    /**
     * 客户id
     */
    public long customerId;
    /**
     * 购物车id
     */
    public long cartId;
    public RecognizerResultBean recognizerResultBean;
}
