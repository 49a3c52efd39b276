package com.cytatix.operator.pojo

import com.cytatix.operator.manager.UserSession

/**
 * Read-only facade over the session's staff2. Every call reads the provider's current value, so
 * results follow a staff change between calls.
 */
class StaffRead(
    private var sessionCacheProvider: UserSession.StaffProvider
) {

    /**
     * Call this first. Every other member except getStaff dereferences staff2 and throws
     * NullPointerException when it is null.
     */
    fun cacheIsNull() = sessionCacheProvider.staff2 == null

    fun getCorpId() = sessionCacheProvider.staff2.corpId

    fun getSysSequence() = sessionCacheProvider.staff2.sysSequence

    fun getSysVersion() = sessionCacheProvider.staff2.sysVersion

    fun getSysStatus() = sessionCacheProvider.staff2.sysStatus

    fun getStaffId() = sessionCacheProvider.staff2.staffId

    fun getStaffName() = sessionCacheProvider.staff2.staffName

    fun getStaffAvatar() = sessionCacheProvider.staff2.staffAvatar

    fun getStaffPassword() = sessionCacheProvider.staff2.staffPassword

    fun getStaffSex() = sessionCacheProvider.staff2.staffSex

    fun getStaffStatus() = sessionCacheProvider.staff2.staffStatus

    fun getStaffPhone() = sessionCacheProvider.staff2.staffPhone

    fun getStaffEmail() = sessionCacheProvider.staff2.staffEmail

    fun getRole() = sessionCacheProvider.staff2.role

    fun getRoleStrRes() = sessionCacheProvider.staff2.roleStrRes

    fun hasCommonAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasCommonAuthority(customerId)

    fun hasProductAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasProductAuthority(customerId)

    fun hasOtherCommonAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasOtherCommonAuthority(customerId)

    fun hasSaleAuthority() = sessionCacheProvider.staff2.hasSaleAuthority()

    fun hasRefund() = sessionCacheProvider.staff2.hasRefund()

    fun hasOrderAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasOrderAuthority(customerId)

    fun hasOrderExtendAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasOrderExtendAuthority(customerId)

    fun hasPlaceReceive() = sessionCacheProvider.staff2.hasPlaceReceive()

    fun hasDeliveryAuthority() = sessionCacheProvider.staff2.hasDeliveryAuthority()

    fun hasOutboundDeliveryAuthority() = sessionCacheProvider.staff2.hasOutboundDeliveryAuthority()

    fun hasInStockAuthority() = sessionCacheProvider.staff2.hasInStockAuthority()

    fun hasFullReceive() = sessionCacheProvider.staff2.hasFullReceive()

    fun hasPurchaseAuthority() = sessionCacheProvider.staff2.hasPurchaseAuthority()

    /**
     * Delegates to hasOrderReturnAuthority, whose name here drops "Order".
     */
    fun hasReturnAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasOrderReturnAuthority(customerId)

    fun hasTransferAuthority() = sessionCacheProvider.staff2.hasTransferAuthority()

    fun hasWarehouseAuthority() = sessionCacheProvider.staff2.hasWarehouseAuthority()

    fun hasFundAuthority() = sessionCacheProvider.staff2.hasFundAuthority()

    fun hasStatisticAuthority() = sessionCacheProvider.staff2.hasStatisticAuthority()

    fun hasReportAuthority(customerId: Long) =
        sessionCacheProvider.staff2.hasReportAuthority(customerId)

    /**
     * Returns the provider's object itself, which can be null. The other members throw instead.
     */
    fun getStaff() = sessionCacheProvider.staff2

    fun hasViewCustomerPhone(customerId: Long) =
        sessionCacheProvider.staff2.hasViewCustomerPhone(customerId)

    fun getStaffOrderFlag() = sessionCacheProvider.staff2.staffOrderFlag

    fun getStoreNames() = sessionCacheProvider.staff2.storeNames

    fun getStoreIds() = sessionCacheProvider.staff2.storeIds

    fun getWarehourseNames() = sessionCacheProvider.staff2.warehourseNames

    fun getWarehourseIds() = sessionCacheProvider.staff2.warehourseIds

    fun notBoss() = sessionCacheProvider.staff2.notBoss()
}
