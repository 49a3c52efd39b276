/*
 * Carries one product search result: a match type from Type (no match, one match or several), the
 * matched product extension, and a product name, quantity and unit index from voice input.
 */
package com.cytatix.operator.pojo;

public class SearchProductRes {
    public interface Type {
        int UNMATCH = 0;    //未匹配到
        int MATCH_ONE = 1;  //匹配到一个
        int MATCH_MULTI = 2;    //匹配到多个

    }

    public int type;

    public ProductExtend productExtend;

    public String voiceProductName;
    public Double voiceQuantity;
    public Integer voiceUnitIndex;


}
