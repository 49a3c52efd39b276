package com.cytatix.operator.pojo;

public class StaffGenericEntity {
    public int contentDisplayFlag;
}
