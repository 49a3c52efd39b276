/*
 * Request body for adding a custom money flow. It carries the amount, the income or expenditure
 * type, payment method, account flow type, payer and receiver, store, follower, image and tax
 * settings.
 */
package com.cytatix.operator.remote.model.request;

public class AddCustomFlow {
    public long corpId;
    public double amount;//流水金额
    public int type;// CustomFlowType.Type: 1 income, 2 expenditure
    public long payTypeId;//选中的付款方式ID
    public String payTypeName;
    public int flowType;//10 营业额 20 对公账户， 30 手持现金，40 备用金，自定义类型
    public String remark;
    public String payer;
    public Long payerId;
    public String receiver;
    public Long receiverId;
    public long storeId;
    public String storeName;
    public String imageUri;
    public long followId;
    public String followName;
    public long createTime;
    public int taxInclusive;
    public long taxRateId;
}
