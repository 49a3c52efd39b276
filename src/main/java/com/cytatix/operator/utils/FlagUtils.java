/*
 * Bit-flag helpers over long masks, plus checks of the cloudSetting and productSetting masks in
 * the industry config held by AppManager's sync manager.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.IndustryConfig;

public class FlagUtils {

    public static long clearFlag(long flag, int flagBit) {
        // flagBit is widened to long before ~; a negative int such as 0x80000000 sign-extends, so
        // bits 31 through 63 are all cleared.
        return flag & ~flagBit;
    }

    private static IndustryConfig currentIndustryConfig() {
        return AppManager.getInstance().getSyncManager().getIndustryConfig();
    }

    public static boolean isCloudSettingSet(int flagBit) {
        return hasFlag(currentIndustryConfig().cloudSetting, flagBit);
    }

    /**
     * 判断 本行业模板配置属性 是否设置某功能标志位true
     *
     * @param flagBit 功能标志位值
     */
    public static boolean isProductSettingSet(int flagBit) {
        return hasFlag(currentIndustryConfig().productSetting, flagBit);
    }

    public static boolean hasFlag(long flag, int flagBit) {
        // True if any bit of flagBit is set, so a multi-bit flagBit matches when only some of its
        // bits are present.
        return (flag & flagBit) != 0;
    }

    /**
     * flag | flagBit
     */
    public static long setFlag(long flag, int flagBit) {
        return flag | flagBit;
    }

}
