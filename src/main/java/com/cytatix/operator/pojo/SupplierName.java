/*
 * Provides a supplier entry for listing with status flags and a combined display name.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class SupplierName {
    public long supplierId;
    public String supplierName;
    public String companyName;
    /**
     * 上架状态
     */
    public int groundingStatus;
    public boolean isAdd;
    public boolean isDefault = false;

    /**
     * Joins the two names with "@" when both are non-empty, e.g. "A" and "B" give "A@B"; an empty
     * supplierName falls back to companyName as it is, which may itself be null.
     */
    public String getSupplierName() {
        String name = supplierName;
        if (TextUtils.isEmpty(name)) {
            name = companyName;
        } else if (!TextUtils.isEmpty(companyName)) {
            name += "@" + companyName;
        }
        return name;
    }
}
