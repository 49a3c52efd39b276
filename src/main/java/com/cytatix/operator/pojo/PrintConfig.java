/*
 * Holds print configuration: a version and status, the lowest Android version allowed, a URL and a
 * product limit.
 */
package com.cytatix.operator.pojo;

public class PrintConfig {

    /**
     * 版本号
     */
    public int version;

    /**
     * 状态
     */
    public int status;

    /**
     * 最低安卓版本号
     */
    public int lowestAndroid;

    /**
     * 地址
     */
    public String url;

    /**
     * 商品限制
     */
    public int productLimit;

}
