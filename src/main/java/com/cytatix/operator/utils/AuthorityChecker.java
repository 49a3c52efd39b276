/*
 * Static permission checks for the logged-in staff member, plus helpers that show, hide or enable
 * views from the result. Every check reads UserSession.getInstance().getStaffRead() at the moment
 * of the call, so nothing is cached here and results follow whatever session is current. The
 * "Ultimate" checks also require getCorpRead().isUltimate() from AppManager's sync manager.
 * setVisibilityByAuthority picks one of the mask checkers by type and passes the outcome to
 * setViewsVisible. Numeric masks are passed unchanged to the staff object's methods, which do the
 * actual comparison.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

public class AuthorityChecker {


    /**
     * 根据权限类型设置多个view的可见性
     * 3：销售权限，4：商品权限，5：通用权限，7：销售扩展权限，其他类型隐藏
     */
    public static void setVisibilityByAuthority(int authorityType, long authority, View... anyViews) {
        // A null array returns without touching anything, but a null element inside a non-null
        // array still reaches setViewsVisible and its setVisibility call.
        if (anyViews == null) {
            return;
        }
        boolean hasAuthority = false;
        // The same authority value is read against a different mask set depending on the type, so
        // callers must pair each mask with its matching type. Any type other than 3, 4, 5 or 7
        // leaves hasAuthority false.
        switch (authorityType) {
            case 3:
                hasAuthority = hasOrderAuthority(authority);
                break;
            case 5:
                hasAuthority = hasCommonAuthority(authority);
                break;
            case 4:
                hasAuthority = hasProductAuthority(authority);
                break;
            case 7:
                hasAuthority = hasOrderExtendAuthority(authority);
                break;
        }
        setViewsVisible(hasAuthority, anyViews);
    }

    /**
     * 设置多个view控件visible或gone
     */
    public static void setViewsVisible(boolean visible, View... anyViews) {
        for (View view : anyViews) {
            // GONE rather than INVISIBLE, so hidden views also give up their layout space and
            // neighbouring views move into it.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enables or disables several views at once; their visibility stays as it is.
     */
    public static void setViewsEnabled(boolean enabled, View... anyViews) {
        for (View view : anyViews) {
            view.setEnabled(enabled);
        }
    }


    /**
     * 是否拥有通用权限一个或多个
     */
    public static boolean hasCommonAuthority(long commonAuthority) {
        return UserSession.getInstance().getStaffRead().hasCommonAuthority(commonAuthority);
    }

    /**
     * 是否拥有任一基础销售权限
     */
    public static boolean hasOrderOrExtendAuthority() {
        // When the staff cache is empty this returns false before either mask check reaches the
        // staff object.
        if (UserSession.getInstance().getStaffRead().cacheIsNull()) {
            return false;
        }
        // The two values go to different checkers, so 32768 here is read in the order-extend set
        // and has no link to the 32768 passed to hasProductAuthority elsewhere in this class.
        return hasOrderAuthority(32L) || hasOrderExtendAuthority(32768L);
    }

    /**
     * 是否有ultimate发货权限
     */
    public static boolean hasUltimateDeliveryAuthority() {
        // With && the corp object is only consulted when the staff check passes; both must be
        // true.
        return UserSession.getInstance().getStaffRead().hasDeliveryAuthority() && AppManager.getInstance().getSyncManager().getCorpRead().isUltimate();
    }

    /**
     * 是否有基本销售单权限
     */
    public static boolean hasBasicOrderAuthority() {
        return hasOrderAuthority(32L);
    }

    /**
     * 是否拥有整单收货权限
     */
    public static boolean hasFullReceiveAuthority() {
        return UserSession.getInstance().getStaffRead().hasFullReceive();
    }

    /**
     * 是否有ultimate入库
     */
    public static boolean hasUltimateInStockAuthority() {
        return UserSession.getInstance().getStaffRead().hasInStockAuthority() && AppManager.getInstance().getSyncManager().getCorpRead().isUltimate();
    }

    /**
     * 是否拥有一个或多个销售权限
     */
    public static boolean hasOrderAuthority(long orderAuthority) {
        return UserSession.getInstance().getStaffRead().hasOrderAuthority(orderAuthority);
    }

    /**
     * 是否拥有基础销售入口（权限2）其中一个或多个
     */
    public static boolean hasOrderExtendAuthority(long orderExtendAuthority) {
        return UserSession.getInstance().getStaffRead().hasOrderExtendAuthority(orderExtendAuthority);
    }

    /**
     * 是否有退货单权限
     */
    public static boolean hasReturnAuthority(long authority2) {
        return UserSession.getInstance().getStaffRead().hasReturnAuthority(authority2);
    }

    /**
     * 是否有普通退货单权限
     */
    public static boolean hasDefaultReturnAuthority() {
        return hasReturnAuthority(4L);
    }

    /**
     * 是否有通用权限其中一个或多个
     */
    public static boolean hasOtherCommonAuthority(long otherCommonAuthority) {
        return UserSession.getInstance().getStaffRead().hasOtherCommonAuthority(otherCommonAuthority);
    }


    /**
     * 判断是否有出库权限
     */
    public static boolean hasUltimateOutboundDeliveryAuthority() {
        return UserSession.getInstance().getStaffRead().hasOutboundDeliveryAuthority() && AppManager.getInstance().getSyncManager().getCorpRead().isUltimate();
    }

    /**
     * 是否拥有新单收款权限
     */
    public static boolean hasPlaceReceiveAuthority() {
        return UserSession.getInstance().getStaffRead().hasPlaceReceive();
    }

    /**
     * 判断是否有所有商品信息权限
     */
    public static boolean hasAllProductAuthorities() {
        // Each mask is checked in its own call and the chain stops at the first false, so the
        // result is true only when all six separate checks pass, not when any one does.
        boolean flag = hasProductAuthority(4096L);

        if (flag) {
            flag = hasProductAuthority(8192L);
        }

        if (flag) {
            flag = hasProductAuthority(16384L);
        }

        if (flag) {
            flag = hasProductAuthority(32768L);
        }

        if (flag) {
            flag = hasProductAuthority(65536L);
        }

        if (flag) {
            flag = hasProductAuthority(131072L);
        }
        return flag;
    }

    /**
     * 是否拥有一个或多个商品相关权限
     */
    public static boolean hasProductAuthority(long productAuthority) {
        return UserSession.getInstance().getStaffRead().hasProductAuthority(productAuthority);
    }

    /**
     * Tab indexes 1 to 6 map, in order, to the same six masks that hasAllProductAuthorities
     * requires. Index 0, negatives and anything above 6 fall through and return false.
     */
    public static boolean hasProductAuthorityByIndex(int currentTabIndex) {
        boolean hasAuthority = false;
        switch (currentTabIndex) {
            case 1:
                hasAuthority = hasProductAuthority(4096L);
                break;
            case 2:
                hasAuthority = hasProductAuthority(8192L);
                break;
            case 3:
                hasAuthority = hasProductAuthority(16384L);
                break;
            case 4:
                hasAuthority = hasProductAuthority(32768L);
                break;
            case 5:
                hasAuthority = hasProductAuthority(65536L);
                break;
            case 6:
                hasAuthority = hasProductAuthority(131072L);
                break;
        }

        return hasAuthority;
    }


    /**
     * 是否拥有进货单权限
     */
    public static boolean hasPurchaseAuthority() {
        return UserSession.getInstance().getStaffRead().hasPurchaseAuthority();
    }

    /**
     * 是否有售后相关权限
     */
    public static boolean hasRefundAuthority() {
        return UserSession.getInstance().getStaffRead().hasRefund();
    }

    /**
     * 是否有销售相关权限
     */
    public static boolean hasSaleAuthority() {
        return UserSession.getInstance().getStaffRead().hasSaleAuthority();
    }

    /**
     * 是否拥有统计权限
     */
    public static boolean hasStatisticAuthority() {
        return UserSession.getInstance().getStaffRead().hasStatisticAuthority();
    }


    /**
     * 是否有ultimate调拨权限
     */
    public static boolean hasUltimateTransferAuthority() {
        return UserSession.getInstance().getStaffRead().hasTransferAuthority() && AppManager.getInstance().getSyncManager().getCorpRead().isUltimate();
    }

    /**
     * 是否有基础仓库权限
     */
    public static boolean hasAnyWarehouseAuthority() {
        // The general warehouse flag alone is not enough: at least one of the in-stock, outbound
        // or transfer checks must also pass, and each of those requires an ultimate corp. On a
        // non-ultimate corp this therefore always returns false.
        if (UserSession.getInstance().getStaffRead().hasWarehouseAuthority()) {
            if (hasUltimateInStockAuthority() || hasUltimateOutboundDeliveryAuthority() || hasUltimateTransferAuthority()) {
                return true;
            }
        }

        return false;
    }
}
