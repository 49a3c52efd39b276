/*
 * Location upload request that groups a device number, corp, staff id and name with a list of
 * LocData points. Fields are private, with plain accessors, and are filled by the constructor.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class LocUploadReq {
    private String deviceNo;//设备号
    private long corpId;
    private long staffId;//用户id
    private String staffName;//用户名称
    private List<LocData> positionList;//数据

    /**
     * Keeps the given list reference as it is, so later changes to that list show up in this
     * request.
     */
    public LocUploadReq(String deviceNo, long corpId, long staffId, String staffName, List<LocData> positionList) {
        this.deviceNo = deviceNo;
        this.corpId = corpId;
        this.staffId = staffId;
        this.staffName = staffName;
        this.positionList = positionList;
    }

    public long getCorpId() {
        return corpId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public List<LocData> getPositionList() {
        return positionList;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPositionList(List<LocData> positionList) {
        this.positionList = positionList;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * Prints positionList through each element's own toString, so every LocData appears without
     * its remark.
     */
    @Override
    public String toString() {
        return "LocUploadReq{" +
                "deviceNo='" + deviceNo + '\'' +
                ", corpId=" + corpId +
                ", staffId=" + staffId +
                ", staffName='" + staffName + '\'' +
                ", positionList=" + positionList +
                '}';
    }
}
