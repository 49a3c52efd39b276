/*
 * Request to generate labels for a batch of products from one template. The target printer is
 * given by Bluetooth name, device serial and printer type, with merge and mixed-printing flags.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class BatchGenerateProductLabelReq {
    public long corpId;
    public long templateId;//标签模板id
    public String bluetoothName;//打印机蓝牙名称
    public String deviceSn;//打印机唯一标识
    public boolean customType;//同款同商品标签是否合并打印（false则表示按每件商品单独生成）
    public boolean mixture;//是否混合打印
    public List<ProductLabel> productLabels;
    public int printerType;//打印机类型 1-蓝牙打印机，2-wifi打印机
}
