/*
 * Groups a staff member with their stores, warehouses, config and generic entity.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class MergeStaff {
    public Staff staff;
    public List<Store> stores;
    public List<Warehouse> warehouses;
    public StaffConfig config;
    public StaffGenericEntity generic; // null, if not exist
}
