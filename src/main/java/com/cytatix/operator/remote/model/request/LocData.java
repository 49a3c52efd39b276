/*
 * Single location point with a status, latitude and longitude as strings, a report time and a
 * remark. All fields are private with plain accessors and are set together by the constructor.
 */
package com.cytatix.operator.remote.model.request;

public class LocData {
    private int status;//状态 1 已签到，2 位置变化, 3 已签退
    /**
     * Coordinates are stored as strings, so any numeric use needs parsing by the caller.
     */
    private String latitude;
    private String longitude;
    private long reportTime;
    private String remark;

    public LocData(int status, String latitude, String longitude, long reportTime, String remark) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reportTime = reportTime;
        this.remark = remark;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRemark() {
        return remark;
    }

    public long getReportTime() {
        return reportTime;
    }

    public int getStatus() {
        return status;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds a debug string of the status, quoted coordinates and report time; remark is not
     * included.
     */
    @Override
    public String toString() {
        return "LocData{" +
                "status=" + status +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", reportTime=" + reportTime +
                '}';
    }
}
