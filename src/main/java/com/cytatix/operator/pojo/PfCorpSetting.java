/*
 * Holds a merchant's mall custom domain name together with its corpId, with plain getters and
 * setters and no checks on either value.
 */
package com.cytatix.operator.pojo;

public class PfCorpSetting {

    private String mallCustomDomainName;
    private long corpId;

    public long getCorpId() {
        return corpId;
    }

    public String getMallCustomDomainName() {
        return mallCustomDomainName;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setMallCustomDomainName(String mallCustomDomainName) {
        this.mallCustomDomainName = mallCustomDomainName;
    }
}
