package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Staff;

public class SyncStaff extends Staff {

}
