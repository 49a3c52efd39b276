package com.cytatix.operator.pojo;

/**
 * A customer tag row of the offline sync: the whole tag, kept as JSON and read back as a
 * CustomerTag, plus its sync status (0 kept, 1 deleted).
 */
public class OfflineCustomerTag extends CustomerTag {
    public int sysStatus;
}
