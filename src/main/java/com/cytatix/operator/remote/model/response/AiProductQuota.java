/*
 * Holds usage counters keyed by corpId: limitTimes and usedTimes as plain ints, plus createTime,
 * updateTime and a remark. No remaining count is derived here. With limitTimes 10 and usedTimes 3,
 * the difference of 7 has to be computed by the reader, and nothing stops usedTimes from exceeding
 * limitTimes.
 */
package com.cytatix.operator.remote.model.response;

public class AiProductQuota {

    private long corpId;
    private int limitTimes;
    private int usedTimes;
    private long createTime;
    private long updateTime;
    private String remark;

    public long getCorpId() {
        return corpId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public String getRemark() {
        return remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }
}
