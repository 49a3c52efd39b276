package com.cytatix.operator.remote.model.request;

public class CloudPrintOrderReq {
    public long corpId;
    public long deviceId;//设备id
    public long orderId;//对应单据id
    public String flowKey;//随机生成17位字符串(重复提交控制)
    public long templateId; //模版id（0表示调用企业默认模版）
    public long partOrderId;//批量打印时传订单id
    /**
     * Boxed, so type and printNumber can be left null when not needed.
     */
    public Integer type; //单据类型：0进货单，1退货单，2销售单，3退货单，4结算单
    public Integer printNumber; //扩展属性：打印张数（用于010 并行标签打印，取值[1,50]）

    public long staffId; //员工id
}
