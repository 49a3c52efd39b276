/*
 * A response with a type code, a URL and content encoded as a base64 string.
 */
package com.cytatix.operator.pojo;

/**
 * Description: 获取分享链接的返回
 */
public class SharePdfRes {

    public int type;
    public String url;
    public String base64;
}
