/*
 * Cloud printer record shown as a selectable list entry: isSelect holds the selection state, and
 * the title is derived from the printer's name fields rather than stored. Device, binding and
 * print-setting fields are plain values, and PrinterType gives named printer-type codes.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.model.Selectable;

/**
 * 云打印机实体类
 */
public class CloudPrinter implements Selectable {
    public long deviceId;
    public String deviceNo;
    public int sysStatus;
    public long createTime;
    public long modifyTime;
    public int deviceType;
    public String checkCode;
    public int systemType;
    public String deviceName;
    public long bindTime;//绑定时间
    public long bindCorpId;//绑定老板Id
    public String bindCorpName;//绑定老板名称
    public long concentration;//打印浓度
    public int useStatus;//是否使用打印 0:未使用，1:在使用

    public int status;//打印机状态
    public int bindStatus;
    public int rotate;//打印顺时针旋转度数，0：不旋转，1：顺时针旋转90度，2：顺时针旋转180度，3：顺时针旋转270度
    public int cutPage;//走纸长度
    public String printerName;

    public boolean isSelect;

    public long lastPrintTime;

    /**
     * 打印机类型
     */
    public interface PrinterType {
        int YM = 0;//佑铭打印机
        int DS = 1;//点石打印机
        int FE = 2;//飞鹅打印机
        int WSYL = 4;//未实验云打印机
        int XY = 3;//芯烨打印机
        int DE_SHI_YUN = 6;//德仕云
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public String getTitle() {
        // Falls back to deviceNo when printerName is null or empty; for example, printerName ""
        // with deviceNo "A1" yields "A1".
        return !TextUtils.isEmpty(printerName) ? printerName : deviceNo;
    }

    @Override
    public void setTitle(String title) {

    }
}
