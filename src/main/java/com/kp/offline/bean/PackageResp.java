/*
 * Mutable holder for a creation timestamp, a release code and a release URL, read and written
 * through final accessors with no checks.
 */
package com.kp.offline.bean;

/**
 * 版本的网络返回
 */
public final class PackageResp {

    /**
     * 添加时间，描述当前版本的生成时间
     */
    private long createTime;
    /**
     * 版本号
     */
    private String releaseCode;
    /**
     * 版本下载地址
     */
    private String releaseUrl;

    /**
     * createTime reads 0 and the strings read null until their setters are called.
     */
    public final long getCreateTime() {
        return this.createTime;
    }
    public final String getReleaseCode() {
        return this.releaseCode;
    }
    public final String getReleaseUrl() {
        return this.releaseUrl;
    }


    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public final void setReleaseCode(String releaseCode) {
        this.releaseCode = releaseCode;
    }
    public final void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
    }
}
