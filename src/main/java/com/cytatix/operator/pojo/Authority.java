/*
 * Staff permission record in which each record covers one permission group. authorityGroupCode
 * picks a group from Group, and authorityValue is a bit set whose meaning depends on that group.
 * The Flag constants are single-bit masks arranged in sections, and the same bit is reused across
 * sections, so SALE_VIEW_ORDER, PROD_ADD, ORDER_RETURN_CONFIRM and OTHER_COMM_STOCK_EDIT all equal
 * 1. A flag is therefore meaningful only when it is tested against the value of a record whose
 * group code matches the flag's section.
 */
package com.cytatix.operator.pojo;

/**
 * 员工权限：authorityGroupCode 为权限组code，authorityValue 为该权限组内按位存储的权限值
 */

public class Authority {

    /**
     * staffAuthorityId, staffId and corpId are plain long ids with no checks here. Since a record
     * holds a single group code and a single value, a staff member granted bits in several groups
     * needs one record per group code.
     */
    public long staffAuthorityId;
    public long staffId;
    public long corpId;
    /**
     * Bit set of granted permissions within the group named by authorityGroupCode; a flag is
     * granted when (authorityValue & flag) != 0. For example, in group PRODUCT a value of 5
     * (binary 101) grants PROD_ADD (1) and PROD_DEL (4) but not PROD_EDIT (2), while the same 5 in
     * group ORDER means SALE_VIEW_ORDER and SALE_EDIT_ORDER. Grants combine with OR, as in
     * PROD_ADD | PROD_EDIT = 3, and a single grant is removed by AND with the flag's complement.
     */
    public long authorityValue;
    /**
     * Holds one of the Group codes. Compare it before testing any flag, because flag bits overlap
     * between groups.
     */
    public int authorityGroupCode;
    public long sysStatus;
    public long sysSequence;
    /**
     * Declared int here, whereas AppRelease.AppReleaseEntity declares sysVersion as long, so
     * copying a value from there needs a narrowing cast.
     */
    public int sysVersion;


    /**
     * Group codes stored in authorityGroupCode. They start at 3 and skip 9, so they are not
     * contiguous and are matched by equality. ORDER_EXTEND (7) has a bit space separate from ORDER
     * (3), so a grant such as ORDER_EXTEND_REFUND needs a record with code 7 even when ORDER bits
     * are already held.
     */
    public interface Group {
        /**
         * 三级 - 销售单
         */
        int ORDER = 3;
        /**
         * 四级 - 商品
         */
        int PRODUCT = 4;
        /**
         * 五级 - 营销资源
         */
        int COMM = 5;
        /**
         * 六级 - 特殊权限
         */
        int SPECIAL = 6;
        /**
         * 七级 - 销售单扩展权限
         */
        int ORDER_EXTEND = 7;
        /**
         * 八级 - 报表
         */
        int REPORT = 8;
        /**
         * 十级 - 退货单
         */
        int ORDER_RETURN = 10;

        /**
         * 十一级 - 其他营销资源
         */
        int OTHER_COMM = 11;
    }

    /**
     * Masks are written as int shifts that are widened to long. Every shift here stays below 31,
     * but a new flag at bit 31 or higher must be written with 1L, because 1 << 31 is a negative
     * int and 1 << 32 wraps back to 1. Bit positions within a section are not contiguous, and file
     * order does not follow bit order. For example, SALE_RECEIVE is bit 3 and SALE_CREATE_ORDER is
     * bit 5 with nothing at 4, and ORDER_EXTEND_INVALID_ORDER (2) is listed before
     * ORDER_EXTEND_DELETE_CUSTOMER (1). CRM and COMM_LIVE are both 1 << 16 and differ only by
     * group.
     */
    public interface Flag {
        /******************************主权限*****************************************************/
        /**
         * 首页
         */
        long SUM = 1;
        /**
         * 老版本销售单
         */
        long FLOW = 2;
        /**
         * 报表排行
         */
        long RANK = 1 << 2;
        /**
         * CRM客户跟进
         */
        long CRM = 1 << 16;
        /**
         * CRM跟踪
         */
        long CRM_TRACE = 1 << 17;


        /******************************销售单权限(Authority.groupCode = 3)*****************************************************/
        /**
         * 查看自己的销售订单
         */
        long SALE_VIEW_ORDER = 1;
        /**
         * 查看客户
         */
        long SALE_VIEW_CUSTOMER = 1 << 1;
        /**
         * 编辑自己的销售订单
         */
        long SALE_EDIT_ORDER = 1 << 2;
        /**
         * 收订金
         */
        long SALE_RECEIVE = 1 << 3;
        /**
         * 一键开单
         */
        long SALE_CREATE_ORDER = 1 << 5;
        /**
         * 确认出入库
         */
        long SALE_CONFIRM_WAREHOUSE = 1 << 6;
        /**
         * 出入库
         */
        long SALE_OUT_STOCK = 1 << 7;
        /**
         * 收款
         */
        long SALE_PAY_MONEY = 1 << 8;
        /**
         * 修改价格
         */
        long SALE_UPDATE_PRICE = 1 << 9;
        /**
         * 销售负库存
         */
        long SALE_MINUS_STOCK = 1 << 10;
        /**
         * 编辑客户
         */
        long SALE_EDIT_CUSTOMER = 1 << 11;
        /**
         * 付款流水
         */
        long SALE_PAY_FLOW = 1 << 12;
        /**
         * 收入流水
         */
        long SALE_INCOME_FLOW = 1 << 13;
        /**
         * 单据利润
         */
        long SALE_PROFIT = 1 << 14;
        /**
         * 代收款
         */
        long SALE_PLACE_RECEIVE = 1 << 15;
        /**
         * 全局收款
         */
        long SALE_ALL_FLOW = 1 << 16;
        /**
         * 编辑流水信息
         */
        long SALE_EDIT_FLOW = 1 << 17;
        /**
         * 作废流水
         */
        long SALE_INVALID_FLOW = 1 << 18;


        /*************************************商品权限(Authority.groupCode = Group.PRODUCT)*****************************************************************************/

        /**
         * 添加商品
         */
        long PROD_ADD = 1;
        /**
         * 编辑商品
         */
        long PROD_EDIT = 1 << 1;
        /**
         * 删除商品
         */
        long PROD_DEL = 1 << 2;
        /**
         * 编辑云仓商品
         */
        long PROD_CLOUD = 1 << 3;
        /**
         * 编辑库存
         */
        long PROD_EDIT_STOCK = 1 << 4;
        /**
         * 产品成本
         */
        long PROD_COST = 1 << 5;
        /**
         * 销售价
         */
        long PROD_PRICE = 1 << 6;
        /**
         * 导入商品
         */
        long PROD_TO_LEAD = 1 << 7;
        /**
         * 导出商品
         */
        long PROD_EXPORT = 1 << 8;
        /**
         * 商品备注
         */
        long PROD_REMARK = 1 << 9;
        /**
         * 提成设置
         */
        long PROD_SALES_COMMISSIONS = 1 << 10;
        /**
         * 联合商城
         */
        long PROD_JOINT_MALL = 1 << 11;
        /**
         * 售价1
         */
        long PROD_PRICE1 = 1 << 12;
        /**
         * 售价2
         */
        long PROD_PRICE2 = 1 << 13;
        /**
         * 售价3
         */
        long PROD_PRICE3 = 1 << 14;
        /**
         * 售价4
         */
        long PROD_PRICE4 = 1 << 15;
        /**
         * 售价5
         */
        long PROD_PRICE5 = 1 << 16;
        /**
         * 售价6
         */
        long PROD_PRICE6 = 1 << 17;


        /*************************************营销资源(Authority.groupCode = Group.COMM)*****************************************************/

        /**
         * 直播
         */
        long COMM_LIVE = 1 << 16;
        /**
         * 报表
         */
        long COMM_VIEW_STATISTIC = 1 << 6;
        /**
         * 入库
         */
        long COMM_IN_STOCK = 1 << 7;
        /**
         * 送货单
         */
        long COMM_DELIVERY = 1 << 9;


        /**
         * 业绩-销量明细
         */
        long COMM_SALE = 1 << 8;

        /**
         * 调拨记录
         */
        long COMM_TRANSFER = 1 << 10;

        /**
         * 资金
         */
        long COMM_FUND = 1 << 12;
        /**
         * 销售结算
         */
        long COMM_ORDER_STATISTICS = 1 << 13;
        /**
         * 产品返利
         */
        long COMM_REBATE = 1 << 14;

        /**
         * 导入导出（电脑导出）
         */
        long COMM_PC_IMPORT_AND_EXPORT = 1 << 15;
        /**
         * 出入库单据
         */
        long COMM_WAREHOUSE = 1 << 11;
        /**
         * 打印设置
         */
        long COMM_PRINT_SETTING = 1 << 1;

        /**
         * 盘点单
         */
        long COMM_INVENTORY = 1 << 17;
        /**
         * 采购入库
         */
        long COMM_PURCHASE = 1 << 19;
        /**
         * 销售出库
         */
        long COMM_OUTBOUND_DELIVERY = 1 << 20;

        /******************************退货单（groupCode = Group.ORDER_RETURN)****************************************************************/
        /**
         * 退货单确认
         */
        long ORDER_RETURN_CONFIRM = 1;
        /**
         * 退货单作废
         */
        long ORDER_RETURN_CANCEL = 1 << 1;
        /**
         * 退货单分组
         */
        long ORDER_RETURN_GROUP = 1 << 2;


        /******************************销售单扩展权限（groupCode = Group.ORDER_EXTEND)****************************************************************/
        /**
         * 全局销售单作废
         */
        long ORDER_EXTEND_INVALID_ORDER = 1 << 1;
        /**
         * 删除客户及客户流水
         */
        long ORDER_EXTEND_DELETE_CUSTOMER = 1;

        /**
         * 删除盘点单
         */
        long ORDER_EXTEND_DEL_INVENTORY_ORDER = 1 << 4;
        /**
         * 查看其他业务员订单
         */
        long ORDER_EXTEND_VIEW_OTHER_DELIVERY_ORDER = 1 << 2;
        /**
         * 退款
         */
        long ORDER_EXTEND_REFUND = 1 << 5;
        /**
         * 查看其他客户电话（加密）
         */
        long ORDER_EXTEND_VIEW_OTHER_CUSTOMER_PHONE_ENCRYPTION = 1 << 3;
        /**
         * 修改销售单时间
         */
        long ORDER_EXTEND_UPDATE_ORDER_TIME = 1 << 9;
        /**
         * 访客价格
         */
        long ORDER_EXTEND_VISITORS_PRICE = 1 << 6;
        /**
         * 下单是否可低于特价
         */
        long ORDER_EXTEND_IGNORE_LIMIT_PRICE = 1 << 7;
        /**
         * 删除草稿单
         */
        long ORDER_EXTEND_DELETE_DRAFT = 1 << 8;
        /**
         * 草稿单
         */
        long ORDER_EXTEND_ORDER_DRAFT = 1 << 15;
        /**
         * 销售仅切改售价
         */
        long ORDER_EXTEND_ONLY_SWITCH_PRICE = 1 << 16;
        /**
         * 作废收货记录
         */
        long ORDER_EXTEND_INVALID_RECEIVING_RECORD = 1 << 17;
        /**
         * 入库
         */
        long ORDER_EXTEND_STOCK_IN = 1 << 18;
        /**
         * 销售单最小金额不能下单
         */
        long ORDER_EXTEND_MINIMUM_AMOUNT = 1 << 11;
        /**
         * 直接出货（出单过账）
         */
        long ORDER_EXTEND_OUTBOUND_NOW = 1 << 19;
        /******************************第八级（groupCode = Group.REPORT(报表)****************************************************************/
        /**
         * 客户排行
         */
        long RANK_CUSTOMER = 1 << 5;
        /**
         * 产品排行
         */
        long RANK_PRODUCT = 1 << 4;
        /**
         * 门店利润
         */
        long RANK_STORE = 1 << 3;
        /**
         * 业绩提成
         */
        long RANK_ACHIEVEMENT = 1 << 6;

        /******************************监控报警****************************************************************/
        /**
         * 监控报警
         */
        long MONITOR = 1 << 7;
        /**
         * 客户提醒
         */
        long MONITOR_CUSTOMER_REMIND = 1 << 8;
        /**
         * 库存盈亏提醒
         */
        long MONITOR_INVENTORY_PROFIT_AND_LOSS = 1 << 9;
        /**
         * 订单亏损提醒
         */
        long MONITOR_ORDER_LOSS = 1 << 10;
        /**
         * 订单折扣提醒
         */
        long MONITOR_ORDER_DISCOUNT = 1 << 11;
        /**
         * 库存缺货提醒
         */
        long MONITOR_PRODUCT_OUT_OF_STOCK = 1 << 12;
        /**
         * 商品积压提醒
         */
        long MONITOR_PRODUCT_BACKLOG = 1 << 13;
        /**
         * 商品效期预警
         */
        long MONITOR_PRODUCT_EXPIRE = 1 << 14;
        /**
         * 待核销提醒
         */
        long MONITOR_REIMBURSEMENT_TO_REMIND = 1 << 15;


        /********************************第11级（groupCode = Group.OTHER_COMM)(其他营销)**************************************************************/


        /**
         * 盘点记录-修改
         */
        long OTHER_COMM_STOCK_EDIT = 1;
        /**
         * 盘点记录-作废
         */
        long OTHER_COMM_STOCK_INVALID = 1 << 1;
        /**
         * 调拨-修改
         */
        long OTHER_COMM_TRANSFER_EDIT = 1 << 2;
        /**
         * 调拨-作废
         */
        long OTHER_COMM_TRANSFER_INVALID = 1 << 3;
    }
}
