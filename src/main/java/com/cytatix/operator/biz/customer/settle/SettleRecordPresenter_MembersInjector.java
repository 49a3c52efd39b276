/*
 * Writes the two repository fields of SettleRecordPresenter directly. Both must be set before
 * loadStaffs or loadRecords runs, because those methods call the staff and finance managers
 * without null checks.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public abstract class SettleRecordPresenter_MembersInjector implements MembersInjector<SettleRecordPresenter> {
    public static void injectStaffRepository(SettleRecordPresenter instance, BasicDataManager staffRepository) {
        instance.staffRepository = staffRepository;
    }

    public static void injectSettleRecordRepository(SettleRecordPresenter instance, FinanceManager settleRecordRepository) {
        instance.settleRecordRepository = settleRecordRepository;
    }
}
