/*
 * Paged supplier query filtered by union type, stop status and trade history, with an optional
 * sort key and direction.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SupplierPageRequest extends PageRequest {
    /**
     * 0：不限 1：普通供应商 2：商品互通供应商
     */
    public int union;
    /**
     * 0代表所有 1代表启用 2代表停用
     */
    public int stopStatus;
    /**
     * 是否发生过交易
     */
    public boolean hasTrade;

    /**
     * Named values for the union field.
     */
    public interface UnionType {
        int NORMAL = 0;
        int UNION = 1;
    }


    /**
     * Named values for stopStatus.
     */
    public interface StopStatus {
        int ALL = 0;
        int NORMAL = 1;
        int STOP = 2;
    }


    public String sortKey;
    public String sortDirection;

    /**
     * String values for sortKey; sortDirection has no default here, so it stays null unless set.
     */
    public interface SortKey {
        String LATEST_PURCHASE_TIME = "latestPurchaseTime";
        String MODIFY_TIME = "modifyTime";
        String PURCHASE_AMOUNT = "purchaseAmount";
        String SUPPLIER_BALANCE = "supplierBalance";
        String TOTAL_DEBT = "totalDebt";
    }

    /**
     * 是否展示采购模式共享供应商
     * 目前只用到了 查询补货商品 过滤供应商用了
     */
    public boolean showDefaultSupplier;
}
