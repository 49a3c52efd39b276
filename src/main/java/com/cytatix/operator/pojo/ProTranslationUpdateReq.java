/*
 * Sends one product's translated text for a language and corporation, using the response's DTO
 * shape.
 */
package com.cytatix.operator.pojo;

/**
 * 更新产品翻译请求
 */
public class ProTranslationUpdateReq {
    public long productId;
    public String language;
    public long corpId;
    public ProTranslationRes.ProTranslationDto translation;
}
