/*
 * Holds a title, company id, name, logo and download link returned for a product listing action.
 */
package com.cytatix.operator.pojo;

//上架至平台、首发此店
public class SupplyOrCancelProductRes {
    public String title;
    public long corpId;
    public String corpName;
    public String corpLogo;
    public String downloadUri;
}
