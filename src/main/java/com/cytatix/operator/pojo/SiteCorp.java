/*
 * Plain bean for a site tied to a corp id. It has a default site name, Vi and En variants of the
 * name, and a type code. Each private field has a getter and a setter that pass the value straight
 * through, with no checks or conversion.
 */
package com.cytatix.operator.pojo;

public class SiteCorp {
    private String siteName;
    private String siteNameVi;
    private String siteNameEn;
    private long corpId;
    private int type; //工厂门店分类

    /**
     * Nothing here falls back between the three name fields; each getter returns only its own
     * field, which may be null.
     */
    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteNameVi() {
        return siteNameVi;
    }

    public void setSiteNameVi(String siteNameVi) {
        this.siteNameVi = siteNameVi;
    }

    public String getSiteNameEn() {
        return siteNameEn;
    }

    public void setSiteNameEn(String siteNameEn) {
        this.siteNameEn = siteNameEn;
    }

    public long getCorpId() {
        return corpId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
