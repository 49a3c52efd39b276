/*
 * Extends LenderBase with a customer id and a tourist flag for entries in the customer list.
 * customerId is a boxed Long that stays null until set, and tourist starts false.
 */
package com.cytatix.operator.pojo;

/**
 * 对应客户列表中的客户
 */

public class LenderCustomer extends LenderBase {

    /** 线索或客户ID */
    private Long customerId;

    /** 为true时，表示客户为游客 */
    private boolean tourist = false;


    public Long getCustomerId() {
        return customerId;
    }


    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }


    public boolean isTourist() {
        return tourist;
    }


    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }
}
