/*
 * Member actions the members screen calls; CompanyMembersPresenter implements them and reports
 * through CompanyMembersView, refreshing after an add or remove via change events.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.LifecycleListener;

/**
 * Presenter API for company members.
 */
public interface CompanyMembersPresenterApi extends LifecycleListener {
    void deleteMember(long companyID, long customerId, long memberId);
    void loadMembers(long companyId, long customerId);
    void updateMember(long companyId, long customerId, long memberId);
}
