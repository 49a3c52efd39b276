/*
 * Describes one logged action on a stock-in order, with its operator, type, text, image and
 * sub-steps. getItemType maps operationType to a view type number, so a multi-item list adapter
 * can pick a layout for each record.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单的操作记录
 */
public class StockOrderOperateRecord implements MultiItemEntity {

    public String operationId;              //  入库单操作记录id
    public long corpId;                     //  商户ID
    public long orderId;                    //  入库单ID
    public String orderNo;                  //  入库单编号
    public long operatorId;                 //  操作员Id
    public String operatorName;             //  操作员名称
    public int operationType;               //  操作类型 (操作对应的类型见 OperationType)
    public long createTime;                 //  创建时间
    public String content;             //  操作内容
    public String image;                    //  操作图片
    /**
     * Starts as an empty list, so a record built in code always has a usable list.
     */
    public List<OperationRecord.SubOperation> subOperations = new ArrayList<>();


    @Override
    public int getItemType() {
        // EDIT_ORDER and CHANGE_SUPPLIER share view type 2, REMARK uses 1 and OTHER_EXPENSE uses
        // 3. Every other operation, including unknown values, uses 0.
        switch (operationType) {
            case OperationType.EDIT_ORDER:
            case OperationType.CHANGE_SUPPLIER:
                return 2;
                //备注
            case OperationType.REMARK:
                return 1;
            case OperationType.OTHER_EXPENSE:
                return 3;
            default:
                return 0;
        }
    }

    public interface OperationType {
        int REATE_ORDER = 1;           //  创建入库单
        int EDIT_ORDER = 2;            //  修改订单
        int ENTER_WAREHOUSE = 3;       //  入库单入库
        int OBSOLETE = 4;              //  入库单作废
        int PYMENT = 5;                //  支付金额
        int CHANGE_SUPPLIER = 6;       //  更换供应商
        int REMARK = 7;                //  备注
        int RECEIVE_DISCOUNTS = 9;     //  整单收受折扣
        int STOCK_REFUND = 10;         //  入库退货
        int OTHER_EXPENSE = 11;        //  其他费用
    }


}
