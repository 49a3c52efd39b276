/*
 * Models one receivable entry, either an order or an arrear, for a multi-type list where rows can
 * be chosen or partly settled. Identity rests only on orderId and arrearId, so sets and maps treat
 * two entries with the same pair as one, whatever their amounts or flags. itemType, debt, choose
 * and part are local state kept out of Gson output when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.JsonHelper;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class DebtOrder implements MultiItemEntity {

    public long orderId;
    public long arrearId;
    public int type;
    public String orderNum;
    @Expose(serialize = false)
    public double debt;
    public double received;
    public double receivable;
    public double realPayAmount;
    public double payableAmount;
    public long createTime;
    public long sysVersion;
    @Expose(serialize = false)
    public boolean choose = false;
    public long completeStatusTime;
    public boolean orderStatus;
    @Expose(serialize = false)
    public boolean part;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean canPayOnline;
    public String followName;
    @Expose(serialize = false)
    public int itemType;
    //销售订单状态返回用于标记超售锁定的状态
    public int lockType;
    public String orderNo;
    public String staffName;

    @Override
    public int getItemType() {
        return itemType;
    }

    public interface Type {
        int ORDER = 1;
        int ARREAR = 2;
    }

    public interface LockType {
        int LOCK_EDIT = 1;// 禁止编辑
        int LOCK_RECEIVE = 2;// 禁止收款
        int LOCAK_PAY = 3; //禁止付款
        int LOCK_SEND = 4;//禁止发货
        int SCAN_PAY_REFUND_FAIL = 5;//扫码退款失败
    }

    public interface ItemType {
        int DEBT_ORDER_TITLE = 0;
        int DEBT_ORDER = 1;
    }

    /**
     * Ignores every field except the two ids. An order row (orderId 12, arrearId 0) and an arrear
     * row (0, 12) stay distinct, but two copies of (12, 0) with different received amounts are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DebtOrder debtOrder = (DebtOrder) o;
        return orderId == debtOrder.orderId &&
                arrearId == debtOrder.arrearId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids that equals compares, so the pair stays usable as a set or map
        // key.
        return Objects.hash(orderId, arrearId);
    }
}
