package com.cytatix.operator.pojo;

public class StaffLoginTime {
    public long staffId;
    public long time;
}
