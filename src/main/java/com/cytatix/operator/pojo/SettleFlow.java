package com.cytatix.operator.pojo;

import com.cytatix.operator.pojo.SettleRecord.DetailRecordBean;

public class SettleFlow {
    public DetailRecordBean detailRecord;
    public SettleOrder settleOrder;
}
