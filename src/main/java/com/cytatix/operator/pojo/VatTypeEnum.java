/*
 * Lists the seven VAT registration types, each pairing the numeric code used by VatType with a
 * string resource id for its name.
 */
package com.cytatix.operator.pojo;

import app.res.StringIds;

public enum VatTypeEnum {

    //1-VAT注册
    VAT_REG(1, StringIds.tax_type1),

    NON_VAT_REG(2, StringIds.tax_type2),

    GCC_VAT_REG(3, StringIds.tax_type3),

    GCC_NON_VAT_REG(4, StringIds.tax_type4),

    NON_GCC(5, StringIds.tax_type5),

    VAT_REG_DES(6, StringIds.tax_type6),

    NON_VAT_REG_DES(7, StringIds.tax_type7);

    /**
     * Numeric code of the type, 1 to 7 in declaration order; no lookup from a code back to its
     * constant exists here.
     */
    private final int vatType;
    private final int typeNameRes;

    VatTypeEnum(int vatType, int typeNameRes) {
        this.vatType = vatType;
        this.typeNameRes = typeNameRes;
    }


    public int getTypeNameRes() {
        return typeNameRes;
    }

    public int getVatType() {
        return vatType;
    }
}
