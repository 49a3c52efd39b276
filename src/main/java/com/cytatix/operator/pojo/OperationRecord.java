/*
 * Holds one entry of an order's operation history together with its detail lines, and tells a
 * multi-type list adapter which layout to use for each. The record's getItemType maps
 * operationType onto an OperationUIType code, while each nested SubOperation reports its own
 * stored itemType, so adapters of the BaseRecyclerViewAdapterHelper library can show both records
 * and detail lines. The nested interfaces only hold the int codes that the fields are compared
 * against.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OperationRecord implements MultiItemEntity {

    public long operationId;    //操作记录ID
    public long corpId;         //商户ID
    public long orderId;        //订单ID
    public String orderNum;     //订单号（单号）
    public String content;       //操作内容
    public String image;
    public int operatorType;    //操作人身份：1-客户，2-员工
    public long operatorId;     //操作人ID
    public String operatorName; //操作人名字
    public int operationType;   //操作类型
    public long createTime;     //变更时间
    public long orderStatus;    //订单状态
    public double refundAmount; // 实际退款的金额
    public String refundTips;
    /**
     * Starts as an empty list, so callers can iterate or add to it without a null check unless the
     * field is later reassigned.
     */
    public List<SubOperation> subOperations = new ArrayList<>();

    public interface OperatorType {
        int CUSTOMER = 1;
        int STAFF = 2;
    }

    public interface OperationType {
        int SAVE_DRAFT = 1;                     // 保存草稿
        int ADD_ORDER = 2;                      // 新增订单
        int CONFIRM_CLOUD = 3;                  // 线上确认销售单
        int EDIT_ORDER = 4;                     // 大版本-单据详情编辑单据
        int OBSOLETE_ORDER = 5;                 // 作废单据
        int UPDATE_ORDER_CUSTOMER = 7;          // 大版本-单据详情编辑客户信息
        int UPDATE_ORDER_FOLLOW = 8;            // 单据详情编辑跟进
        int OUT_STOCK = 9;                      // 变更销售单发货仓库
        int SEND = 10;
        int INVALID_SEND = 11;                  // 作废发货单
        int CHANGE_REMARK = 12;                 // 大版本-单据详情编辑客户信息备注
        int RECEIVE_DISCOUNTS = 13;             // 单据详情编辑优惠信息
        int CHANGE_ADDRESS = 14;                // 改变地址
        int MOVE_ORDER_BY_CUSTOMER = 15;        // 订单理货员调整客户
        int CHANGE_DISTRIBUTION = 16;
        int PRINT = 17;
        int REFUND = 18;
        int CONFIRM_DRAFT = 19;
        int CREATE_PURCHASE = 20;
        int CANCEL_PURCHASE = 21;               //取消采购单
        int CREATE_RETURN_ORDER = 22;
        int CONFIRM_RETURN_ORDER = 23;
        int CANCEL_RETURN_ORDER = 24;
    }

    /**
     * Values for SubOperation.itemType, which its getItemType returns as they are.
     */
    public interface ItemType {
        int TYPE_CONTENT = 0;   // 文本，默认类型
        int TYPE_TITLE = 1;     // 标题
        int TYPE_TOTAL = 2;     // 合计
    }

    public interface OperationUIType {
        int NORMAL = 0;         // 普通文本
        int REMARK = 1;         // 带备注的操作项
        int LIST = 2;           // 列表项，无内联列表
        int INSIDE_LIST = 3;    // 列表项，有内联列表
        int PRINT = 4;
    }

    public interface SubOperationType {
        int ADD_PRODUCT = 1;                    // 添加商品
        int DELETE_PRODUCT = 2;                 // 删除商品
        int CHANGE_NUMBER = 3;                  // 修改商品
        int RECEIVE_CHANGED = 4;                // 修改收款
        int STOCK_EDIT_OTHER_RECEIVE = 8;       // 修改其他应收
        int ADD_DISTRIBUTION = 8;               // 新增其他发货/退货
        int EDIT_DISTRIBUTION = 9;              // 修改其他发货/退货
        // 打印成功
        int PRINT_SUCCESS = 11;
        // 打印失败
        int PRINT_FAIL = 12;
        int CHANGE_SUPPLIER = 9;
        int DELETE_DISTRIBUTION = 10;
        int EDIT_OTHER_RECEIVE = 13;
    }

    public interface BeforeAfterType {
        int MODE = 1;
        int ADDRESS = 2;
        int REMARK = 3;
        int REMARK_IMG = 4;
    }

    /**
     * Chooses the row layout from operationType. A remark edit (12) gives REMARK, a print (17)
     * gives PRINT, and order edits, address changes and distribution changes (4, 14, 16) give
     * LIST. Every other code, including unknown ones, falls back to NORMAL, and INSIDE_LIST is
     * never returned here. For example, operationType 14 yields 2.
     */
    @Override
    public int getItemType() {
        switch (operationType) {
            case OperationType.CHANGE_REMARK:
                return OperationUIType.REMARK;
            case OperationType.PRINT:
                return OperationUIType.PRINT;
            case OperationType.EDIT_ORDER:
            case OperationType.CHANGE_ADDRESS:
            case OperationType.CHANGE_DISTRIBUTION:
                return OperationUIType.LIST;

            default:
                return OperationUIType.NORMAL;
        }
    }

    /**
     * One detail line shown under a record; its itemType decides whether the adapter draws it as
     * body text, a title or a total row, following ItemType.
     */
    public static class SubOperation implements MultiItemEntity {

        // 项类型：0-列表正文，1-列表标题，2-内联列表【合计】
        public int itemType;
        public String content;

        public String product;      // 商品名
        public int unitIndex;       // 单位位置
        public String unit1Name;    // 1级单位名称
        public String unit2Name;    // 2级单位名称
        public String unit3Name;    // 3级单位名称
        public String unit4Name;    // 4级单位名称
        public String unit5Name;    // 5级单位名称
        public double baseQuantity; // 修改数量
        public double unit2Ratio;   // 二级单位率
        public double unit3Ratio;   // 三级单位率
        public double unit4Ratio;   // 四级单位率
        public double unit5Ratio;   // 五级单位率

        public double amount;       // 金额，其应收金额

        // 供应商
        public String origSupplierName;
        public String currSupplierName;

        // 类型
        public int type;
        public int beforeAfterType; // 见 BeforeAfterType

        // 修改操作时显示，如 [备注:]
        public String beforeContent;
        public String afterContent;

        public String beforeAddress;
        public String afterAddress;

        /**
         * Returns the stored itemType unchanged; since an int field defaults to 0, a line whose
         * itemType was never set is treated as TYPE_CONTENT.
         */
        @Override
        public int getItemType() {
            return this.itemType;
        }
    }
}
