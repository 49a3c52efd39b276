/*
 * A product's supplier entry; getSupplierName merges the supplier name and company name into one
 * display label.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

/**
 * Desc:商品供应商
 *
 */
public class ProductSupplierEntity {
    public long supplierId;
    public String supplierName;
    public String companyName;
    /**
     * 主供应商状态
     */
    public int primarySupplier;
    public double quantity;
    public int groundingStatus;
    public boolean isAdd = false;

    /**
     * 综合姓名和公司
     */
    public String getSupplierName() {
        // Example: "S" and "C" give "S@C". An empty supplierName falls back to companyName alone,
        // and an empty companyName leaves supplierName alone. TextUtils.isEmpty treats null the
        // same as "".
        String finalName = supplierName;
        if (TextUtils.isEmpty(supplierName)) {
            finalName = companyName;
        } else if (!TextUtils.isEmpty(companyName)) {
            finalName = finalName + "@" + companyName;
        }
        return finalName;
    }


}
