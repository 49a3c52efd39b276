/*
 * Pairs a label with a compare-type code that only code in this package can read; compareType is
 * boxed, so it may be null.
 */
package com.cytatix.operator.pojo;

public class CompareSelect {

    String typeString;
    Integer compareType;

    public CompareSelect() {
    }

    public CompareSelect(String typeString, Integer compareType) {
        this.typeString = typeString;
        this.compareType = compareType;
    }
}
