/*
 * Four integer settings for sharing and downloading, each split between single-product and
 * multi-product use.
 */
package com.cytatix.operator.pojo;

public class ShareDownProperty {

    public int singleProductShare;
    public int multiProductShare;
    public int singleProductDownload;
    public int multiProductDownload;
}
