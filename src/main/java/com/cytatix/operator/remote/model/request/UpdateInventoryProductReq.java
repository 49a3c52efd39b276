package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateInventoryProductReq {
    public List<UpdateInventoryBatchReq> list = new ArrayList<>();
    public long productId;
    public String remark;
    public long stockInventorySheetId;
}
