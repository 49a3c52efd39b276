package com.cytatix.operator.pojo;

/**
 * One currency of the server's list, stored under "local.currency": its symbol, abbreviation and
 * country name in each display language.
 */
public class Currency {
    public String currencySymbol;
    public String currencyAbbreviation;
    public String currencyCountryNameZhCn;
    public String currencyCountryNameZhTw;
    public String currencyCountryNameEnUs;
}
