package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class StockOrderPageRequest extends PageRequest {
    public Long maxTime;
    public Long followerId;
    public List<String> excludeIds;
    public Long warehouseId;

    /**
     * 过滤 与us端的筛选关联
     * 0:待进货 1:已进货 2：已作废 3：已完成 4：有欠款 5：全部
     * 6：部分进货 7:白单
     */
    public Integer queryType;
    /**
     * 是否是统计单据
     */
    public boolean statisticalOrder = false;

    /**
     * Values for queryType; ORDER_MALL is 8, beyond the list in the queryType comment.
     */
    public interface QueryType {
        //待进货 是只有普通采购单
        int PENDING_STOCK = 0;
        //采购和白单都可能已经完成或有欠款
        int STOCKED = 1;
        int INVALID = 2;
        //待完成
        int COMPLETED = 3;
        //欠款
        int DEBT = 4;
        //所有
        int ALL = 5;
        int STOCK_PART = 6;
        int FREE = 7;
        int ORDER_MALL = 8;
    }

}
