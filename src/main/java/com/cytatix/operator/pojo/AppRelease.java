/*
 * Release-check response. forceUpgradeFlag holds one of the UpgradeFlag codes, and
 * appReleaseEntity describes the published build, including its version code, download path, MD5
 * value and forced-upgrade version list.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class AppRelease {
    public AppReleaseEntity appReleaseEntity;
    /**
     * {@link UpgradeFlag}
     */
    public int forceUpgradeFlag;

    /**
     * Codes start at 1, so an int left at its default 0, as when the field is absent from the
     * JSON, matches none of them.
     */
    public interface UpgradeFlag {
        /**
         * 不升级
         */
        int NO_UPGRADE = 1;
        /**
         * 可升级
         */
        int NORMAL_UPGRADE = 2;
        /**
         * 强制升级
         */
        int FORCE_UPGRADE = 3;
    }

    /**
     * forceUpgrade passes through JsonHelper.BooleanSerializer while every other field uses the
     * plain mapping. forceReleaseCodes is kept as one string and is not split here.
     */
    public static class AppReleaseEntity {
        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 修改时间
         */
        public long modifyTime;
        /**
         * 备注
         */
        public String remark;
        /**
         * 版本id
         */
        public long releaseId;
        /**
         * 版本(更新后的)
         */
        public String releaseCode;
        /**
         * 版本描述
         */
        public String releaseDesc;
        /**
         * 发布状态
         */
        public long releaseStatus;
        /**
         * 系统状态
         */
        public long sysStatus;
        /**
         * 是否强制（true：强制）
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean forceUpgrade;
        /**
         * Md5 校验值
         */
        public String releaseMd5;
        /**
         * 发布路径
         */
        public String releaseUrl;
        /**
         * 强制升级版本号
         */
        public String forceReleaseCodes;
        /**
         * 平台
         */
        public int platform;
        /**
         * 当前的sysVersion
         */
        public long sysVersion;
        /**
         * 当前的sysSequence
         */
        public long sysSequence;

    }
}
