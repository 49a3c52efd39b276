package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;

public class AddTransferOrderResp {
    public TransferOrder transferOrderEntity;
    public TransferCart transferOrderCartEntity;
}
