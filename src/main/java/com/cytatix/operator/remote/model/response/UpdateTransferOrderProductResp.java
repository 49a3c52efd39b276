package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;

public class UpdateTransferOrderProductResp {
    public TransferCart transferOrderCartEntity;
    public TransferOrderProduct transferOrderProductEntity;
}
