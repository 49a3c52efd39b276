/*
 * Static setters that each copy one dependency into a PrintSettingActivity field: UserSession to
 * userSessionManager, ReceiptManager to printConfigManager, BasicDataManager to corporationManager
 * and ModuleFlagChecker to featureChecker.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class PrintSettingActivity_MembersInjector implements MembersInjector<PrintSettingActivity> {

    /**
     * Parameter names differ from the fields they fill; each method writes the field on the left
     * of its assignment.
     */
    public static void injectSettingManager(PrintSettingActivity instance,
            UserSession settingManager) {
        instance.userSessionManager = settingManager;
    }

    public static void injectPrinterManager(PrintSettingActivity instance,
            ReceiptManager printerManager) {
        instance.printConfigManager = printerManager;
    }

    public static void injectCorporationManager(PrintSettingActivity instance,
            BasicDataManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPrintHelper(PrintSettingActivity instance,
            ModuleFlagChecker printHelper) {
        instance.featureChecker = printHelper;
    }
}
