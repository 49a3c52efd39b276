/*
 * Answers feature-bit questions from the corporation settings. Each check ANDs one bit of
 * moduleFlag, availableStockFlag or stockOrderFlag and reports whether that bit is set. Methods
 * without arguments read the stored setting from StoreDataUtils.getCorpSettingRead(). The variants
 * ending in For test a passed CorporationSetting and return false when it is null. Method names
 * carry the bit's numeric value, so Module16 tests 1 << 4 and Module512 tests 1 << 9.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;

public class ModuleFlagChecker {

    /**
     * Package-private constructor marked for injection; instances come from the injection graph or
     * from ModuleFlagCheckerFactory.
     */
    @Inject
    ModuleFlagChecker() {
    }

    /**
     * True when any bit of moduleFlag is also set in flag. Example: a setting of 18, which is 16 +
     * 2, passes the checks for 16 and 2 but fails the check for 4.
     */
    private boolean hasFlag(int flag, int moduleFlag) {
        return (flag & moduleFlag) != 0;
    }

    public boolean isModule16Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1 << 4);
    }

    public boolean isModule16EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1 << 4);
    }

    public boolean isStockOrderEnabled(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        // Tests bit 64 of stockOrderFlag directly rather than through hasFlag, using the same
        // non-zero rule.
        return (corporationSetting.stockOrderFlag & 64) != 0;
    }

    public boolean isModule128Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1 << 7);
    }

    /**
     * The parameter named flag is a whole CorporationSetting; only its moduleFlag is read.
     */
    public boolean isModule128EnabledFor(CorporationSetting flag) {
        if (flag == null) {
            return false;
        }
        return hasFlag(flag.moduleFlag, 1 << 7);
    }

    public boolean isAvailableStock1Enabled() {
        // The availableStockFlag checks test the values 1, 2 and 4, its three lowest bits, on the
        // stored setting.
        return (StoreDataUtils.getCorpSettingRead().getAvailableStockFlag() & 1) != 0;
    }

    public boolean isModule8EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1 << 3);
    }

    public boolean isModule4Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1 << 2);
    }

    public boolean isModule4EnabledFor(CorporationSetting flag) {
        if (flag == null) {
            return false;
        }
        return hasFlag(flag.moduleFlag, 1 << 2);
    }

    public boolean isModule1Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1);
    }

    public boolean isModule1EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1);
    }

    public boolean isModule2Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 2);
    }

    public boolean isModule2EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 2);
    }

    public boolean isAvailableStock4Enabled() {
        return (StoreDataUtils.getCorpSettingRead().getAvailableStockFlag() & 4) != 0;
    }

    public boolean isAvailableStock2Enabled() {
        return (StoreDataUtils.getCorpSettingRead().getAvailableStockFlag() & 2) != 0;
    }

    public boolean isModule512Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1 << 9);
    }

    public boolean isModule512EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1 << 9);
    }

    public boolean isModule64Enabled() {
        return hasFlag(StoreDataUtils.getCorpSettingRead().getModuleFlag(), 1 << 6);
    }

    public boolean isModule256EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1 << 8);
    }
}
