/*
 * Models a staff account as received from JSON and answers role, status and permission questions
 * about it. Permissions arrive as a list of Authority entries. preProcessAuthority copies each
 * entry's authorityValue into one private bit mask per group code, and every has…Authority method
 * then tests bits in those masks. It must therefore run after authorities is filled and before any
 * permission check. Role and status checks read role and staffStatus directly against the nested
 * constants. The MutexSelectable methods expose staffName as the title and the choose flag as the
 * selection state.
 */
package com.cytatix.operator.pojo;

import app.model.MutexSelectable;

import app.res.StringIds;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Staff implements MutexSelectable {

    /**
     * Holds one of the Role constants; isAdmin, isAdminOrBoss, notBoss and getRoleStrRes all
     * decide from this value alone.
     */
    public int role;
    public long accountId;
    public long corpId;
    public long staffId;
    public String staffName;
    public String wxNickName;
    public String wxOpenId;
    @Expose(serialize = false)
    public String allPinYin;
    @Expose(serialize = false)
    public String firstPinYin;
    public long priceTypeId;//  销售价格类型
    public String staffPhone;//  员工手机
    public String staffEmail;//  员工邮箱
    public String staffPassword;//  密码
    public String staffAvatar;
    public String phoneCountry;//  电话号码国码
    /**
     * Bit set tested against the Status masks; for example a value of 0x0009 has both DISABLE and
     * NO_BUSINESS set, so isNonOperator returns true.
     */
    public long staffStatus;//  员工状态，见 Status
    public long staffSex;//  员工性别
    public List<Authority> authorities;//  权限
    public long createTime;
    public long modifyTime;//最后修改时间
    public long sysSequence;//同步
    public long sysVersion;//同步版本号
    public String storeIds;
    @Expose(serialize = false)
    public long loginTime;//最后登录时间
    public int paiFaType;//配送人派发订单通知配送人类型
    public int staffOrderFlag;//配送人账号接单标志
    public int sysStatus;//同步状态
    public String storeNames;
    public String warehourseIds;//仓库ID
    public String warehourseNames;
    public String signImage;//配送人签名

    //临时数据
    @Expose(serialize = false)
    private long commonAuthority;//权限
    /**
     * Like the other private group masks, this stays 0 until preProcessAuthority fills it, so
     * every check against it returns false before then.
     */
    @Expose(serialize = false)
    private long orderAuthority;//权限
    @Expose(serialize = false)
    private long productAuthority;//权限
    @Expose(serialize = false)
    private long specialAuthority;//权限
    @Expose(serialize = false)
    private long orderExtendAuthority;//权限
    @Expose(serialize = false)
    private long reportAuthority;//权限
    @Expose(serialize = false)
    private long returnAuthority;//权限
    @Expose(serialize = false)
    private long otherCommAuthority;//权限

    @Expose(serialize = false)
    public boolean mutex;
    @Expose(serialize = false)
    public boolean choose;

    public Staff() {
    }

    /**
     * Fills only id and name; role stays 0, which matches no Role constant, so notBoss is false
     * and getRoleStrRes gives the employee label.
     */
    public Staff(long id, String name) {
        this.staffId = id;
        this.staffName = name;
    }

    public boolean isAdmin() {
        return role == Role.ADMIN;
    }

    public boolean isAdminOrBoss() {
        return role == Role.ADMIN || role == Role.BOSS;
    }

    /**
     * 非管理员
     */
    public boolean notBoss() {
        // True only for EMPLOYEE, MANAGER, WAREHOUSE and DELIVERYMAN; ADMIN, BOSS, DISABLE and any
        // unknown role give false.
        return role == Staff.Role.EMPLOYEE || role == Staff.Role.MANAGER || role == Staff.Role.WAREHOUSE || role == Role.DELIVERYMAN;
    }

    /**
     * 员工是否无业务
     */
    public boolean isNonOperator() {
        // Tests only the NO_BUSINESS bit (0x0008); other status bits such as DISABLE do not change
        // the result.
        return (staffStatus & Status.NO_BUSINESS) != 0L;
    }

    /**
     * 查看客户手机号
     */
    public boolean hasViewCustomerPhone(long staffId) {
        // True when this account lacks bit 8 of the order-extend mask, or when the passed staffId
        // is this account's own id; with orderExtendAuthority 8 and a different id the result is
        // false.
        return !hasOrderExtendAuthority(8L) || this.staffId == staffId;
    }

    public boolean hasOrderAuthority(long authority) {
        // A non-zero AND means any one of the requested bits is enough: passing 8 | 32768 returns
        // true if either bit is held, and the other mask tests below follow the same rule.
        return (orderAuthority & authority) != 0L;
    }

    //销售单查看
    public boolean hasSaleAuthority() {
        // Each helper below tests one fixed bit of the common group mask, for example 256 is bit 8
        // and 512 is bit 9.
        return hasCommonAuthority(256L);
    }

    //配货单
    public boolean hasDeliveryAuthority() {
        return hasCommonAuthority(512L);
    }

    //转单查看
    public boolean hasTransferAuthority() {
        return hasCommonAuthority(1024L);
    }

    //仓库管理查看
    public boolean hasWarehouseAuthority() {
        return hasCommonAuthority(2048L);
    }

    //资金管理查看
    public boolean hasFundAuthority() {
        return hasCommonAuthority(4096L);
    }

    public boolean hasPurchaseAuthority() {
        return hasCommonAuthority(524288L);
    }

    //入库权限
    public boolean hasInStockAuthority() {
        return hasCommonAuthority(128L);
    }

    //出库配送阶段权限
    public boolean hasOutboundDeliveryAuthority() {
        return hasCommonAuthority(1048576L);
    }

    //统计权限
    public boolean hasStatisticAuthority() {
        return hasCommonAuthority(64L);
    }

    public boolean hasFullReceive() {
        // Reads bit 8 of the order group, which is separate from bit 8 of the order-extend group
        // used by hasViewCustomerPhone.
        return hasOrderAuthority(8L);
    }

    public boolean hasRefund() {
        return hasOrderExtendAuthority(32L);
    }

    public boolean hasPlaceReceive() {
        return hasOrderAuthority(32768L);
    }

    //确认退货
    public boolean hasOrderReturnConfirm() {
        // Uses the return group mask, which preProcessAuthority fills from group code 10.
        return hasOrderReturnAuthority(8L);
    }

    public boolean hasOrderExtendAuthority(long authority) {
        return (orderExtendAuthority & authority) != 0L;
    }

    public boolean hasReportAuthority(long authority) {
        return (reportAuthority & authority) != 0L;
    }

    public boolean hasOrderReturnAuthority(long authority) {
        return (returnAuthority & authority) != 0L;
    }

    public boolean hasCommonAuthority(long authority) {
        return (commonAuthority & authority) != 0L;
    }

    public boolean hasProductAuthority(long authority) {
        return (productAuthority & authority) != 0L;
    }

    public boolean hasOtherCommonAuthority(long authority) {
        return (otherCommAuthority & authority) != 0L;
    }

    public int getRoleStrRes() {
        // DISABLE and any unrecognised role fall to the default branch and show the employee
        // label.
        switch (role) {
            case Role.ADMIN:
                return StringIds.admin;
            case Role.BOSS:
                return StringIds.boss;
            case Role.MANAGER:
                return StringIds.manager;
            case Role.EMPLOYEE:
                return StringIds.employee;
            case Role.WAREHOUSE:
                return StringIds.warehouse;
            case Role.DELIVERYMAN:
                return StringIds.deliveryman;
            default:
                return StringIds.employee;
        }
    }

    //员工权限需要预先处理
    public void preProcessAuthority() {
        // A null list leaves every mask as it was, so values from an earlier call remain in
        // effect.
        if (authorities == null) {
            return;
        }

        // Group codes map to masks as 5 common, 3 order, 4 product, 6 special, 7 order-extend, 8
        // report, 10 return and 11 other-common. Other codes are ignored. A mask is assigned, not
        // combined, so if a code repeats, the later entry's value replaces the earlier one.
        for (Authority authority : authorities) {
            if (authority.authorityGroupCode == 5) {
                commonAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 3) {
                orderAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 4) {
                productAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 6) {
                specialAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 7) {
                orderExtendAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 8) {
                reportAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 10) {
                returnAuthority = authority.authorityValue;
            }

            if (authority.authorityGroupCode == 11) {
                otherCommAuthority = authority.authorityValue;
            }

        }
    }

    @Override
    public boolean isMutex() {
        return mutex;
    }

    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }

    @Override
    public String getTitle() {
        // The selection title is staffName itself, so setTitle also renames the staff member.
        return staffName;
    }

    @Override
    public void setTitle(String title) {
        this.staffName = title;
    }

    @Override
    public boolean getSelected() {
        // Selection state lives in choose; mutex is a separate flag that is only reported through
        // isMutex.
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        this.choose = selected;
    }

    public interface Role {
        int ADMIN = 1;//管理员
        int BOSS = 2;//老板
        int MANAGER = 3;//店长
        int EMPLOYEE = 4;//员工
        int WAREHOUSE = 5;//仓库管理
        int DISABLE = 6;//冻结
        int DELIVERYMAN = 7;//配送人
    }

    public interface Status {
        /**
         * Each status is a single bit, so several can be set together in staffStatus.
         */
        long DISABLE = 0x0001L;//禁用
        long PHONE_CHECKED = 0x0002L;//通讯校验
        long EMAIL_CHECKED = 0x0004L;//email校验
        long NO_BUSINESS = 0x0008L;//员工无业务
    }


    /**
     * ORDER_OPEN and ORDER_CLOSE are the two values stored in staffOrderFlag.
     */
    public interface StaffOrderFlag {
        //配送人账号接单标志
        int ORDER_OPEN = 1;
        int ORDER_CLOSE = 0;
    }


}
