/*
 * Delegates staff fields and authority checks to the staff object held by a
 * UserSession.StaffProvider, adding no logic of its own beyond the forwarding. Field getters
 * return staff properties as they are. The has* members pass any Long argument straight to the
 * staff's matching check and return its answer.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.manager.UserSession

/**
 * Read-only facade over the session's staff. Every call reads the provider's current value, so
 * results follow a staff change between calls.
 */
class StaffRead(
    private var sessionCacheProvider: UserSession.StaffProvider
) {

    /**
     * Call this first. Every other member except getStaff dereferences staff and throws
     * NullPointerException when it is null.
     */
    fun cacheIsNull() = sessionCacheProvider.staff == null

    fun getCorpId() = sessionCacheProvider.staff.corpId

    fun getSysSequence() = sessionCacheProvider.staff.sysSequence

    fun getSysVersion() = sessionCacheProvider.staff.sysVersion

    fun getSysStatus() = sessionCacheProvider.staff.sysStatus

    fun getStaffId() = sessionCacheProvider.staff.staffId

    fun getStaffName() = sessionCacheProvider.staff.staffName

    fun getStaffAvatar() = sessionCacheProvider.staff.staffAvatar

    fun getStaffPassword() = sessionCacheProvider.staff.staffPassword

    fun getStaffSex() = sessionCacheProvider.staff.staffSex

    fun getStaffStatus() = sessionCacheProvider.staff.staffStatus

    fun getStaffPhone() = sessionCacheProvider.staff.staffPhone

    fun getStaffEmail() = sessionCacheProvider.staff.staffEmail

    fun getRole() = sessionCacheProvider.staff.role

    fun getRoleStrRes() = sessionCacheProvider.staff.roleStrRes

    /**
     * The argument is named customerId here and is forwarded unchanged; what it is tested against
     * is decided by the staff's own check.
     */
    fun hasCommonAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasCommonAuthority(customerId)

    fun hasProductAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasProductAuthority(customerId)

    fun hasOtherCommonAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasOtherCommonAuthority(customerId)

    /**
     * Checks without an argument depend only on the staff's own state, not on any customer.
     */
    fun hasSaleAuthority() = sessionCacheProvider.staff.hasSaleAuthority()

    fun hasRefund() = sessionCacheProvider.staff.hasRefund()

    fun hasOrderAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasOrderAuthority(customerId)

    fun hasOrderExtendAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasOrderExtendAuthority(customerId)

    fun hasPlaceReceive() = sessionCacheProvider.staff.hasPlaceReceive()

    fun hasDeliveryAuthority() = sessionCacheProvider.staff.hasDeliveryAuthority()

    fun hasOutboundDeliveryAuthority() = sessionCacheProvider.staff.hasOutboundDeliveryAuthority()

    fun hasInStockAuthority() = sessionCacheProvider.staff.hasInStockAuthority()

    fun hasFullReceive() = sessionCacheProvider.staff.hasFullReceive()

    fun hasPurchaseAuthority() = sessionCacheProvider.staff.hasPurchaseAuthority()

    /**
     * Forwards to hasOrderReturnAuthority, not to a method named hasReturnAuthority, so look for
     * that name on the staff side when changing this check.
     */
    fun hasReturnAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasOrderReturnAuthority(customerId)

    fun hasTransferAuthority() = sessionCacheProvider.staff.hasTransferAuthority()

    fun hasWarehouseAuthority() = sessionCacheProvider.staff.hasWarehouseAuthority()

    fun hasFundAuthority() = sessionCacheProvider.staff.hasFundAuthority()

    fun hasStatisticAuthority() = sessionCacheProvider.staff.hasStatisticAuthority()

    fun hasReportAuthority(customerId: Long) =
        sessionCacheProvider.staff.hasReportAuthority(customerId)

    /**
     * Returns the staff object without dereferencing it, so a null staff comes back as null
     * instead of throwing.
     */
    fun getStaff() = sessionCacheProvider.staff

    fun hasViewCustomerPhone(customerId: Long) =
        sessionCacheProvider.staff.hasViewCustomerPhone(customerId)

    fun getStaffOrderFlag() = sessionCacheProvider.staff.staffOrderFlag

    /**
     * Store and warehourse names and ids are returned as the staff object holds them; nothing here
     * pairs a name list with its id list.
     */
    fun getStoreNames() = sessionCacheProvider.staff.storeNames

    fun getStoreIds() = sessionCacheProvider.staff.storeIds

    fun getWarehourseNames() = sessionCacheProvider.staff.warehourseNames

    fun getWarehourseIds() = sessionCacheProvider.staff.warehourseIds

    /**
     * Forwards to the staff's own notBoss check for whichever staff the provider currently holds.
     */
    fun notBoss() = sessionCacheProvider.staff.notBoss()
}
