/*
 * Wraps a VatTypeEnum value as a selectable list entry whose title is read from Android string
 * resources.
 */
package com.cytatix.operator.pojo;

import app.core.OperatorConfig;

import app.model.Selectable;

public class VatType implements Selectable {

    /**
     * These codes 1 to 7 equal the numeric codes held by the matching VatTypeEnum constants.
     */
    public static final int VAT_REG_CODE = 1;
    public static final int NON_VAT_REG_CODE = 2;
    public static final int GCC_VAT_REG_CODE = 3;
    public static final int GCC_NON_VAT_REG_CODE = 4;
    public static final int NON_GCC_CODE = 5;
    public static final int VAT_REG_DES_CODE = 6;
    public static final int NON_VAT_REG_DES_CODE = 7;


    private VatTypeEnum vatType;
    private boolean isSelected;

    /**
     * Leaves vatType null, so setVatType must be called before getTitle.
     */
    public VatType() {
    }

    public VatType(VatTypeEnum vatType) {
        this.vatType = vatType;
    }

    public VatTypeEnum getVatType() {
        return vatType;
    }

    public void setVatType(VatTypeEnum vatType) {
        this.vatType = vatType;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        // Resolves the enum's resource id through the context kept by OperatorConfig; a null
        // vatType throws here.
        return OperatorConfig.getInstance().getContext().getString(vatType.getTypeNameRes());
    }

    @Override
    public void setSelected(boolean isSelect) {
        isSelected = isSelect;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }
}
