/*
 * Request to bind a cloud printer to a corp by device number and check code, with device, system
 * and print types.
 */
package com.cytatix.operator.remote.model.request;

public class BindCloudPrinterReq {
    public String deviceNo;
    public long corpId;
    public String corpName;
    public String printerName;
    public String checkCode;
    public int deviceType;//设备类型，103-wifi票据
    public int systemType;//系统类型，4—android,5—ios
    public int devicePrintType;//设置当前打印机的打印类型：1-单据打印，2-标签打印，3-全部打印

    /**
     * Values for devicePrintType; BOTH (3) covers both orders and labels.
     */
    public interface DevicePrintType {
        int ORDER = 1;
        int label = 2;
        int BOTH = 3;
    }
}
