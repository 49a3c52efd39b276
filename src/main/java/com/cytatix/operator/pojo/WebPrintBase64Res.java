/*
 * A response holder with four string fields: height, data, weight and short URL.
 */
package com.cytatix.operator.pojo;

public class WebPrintBase64Res {
  public String height;
  public String data;
  public String weight;
  public String shortUrl;

}
