package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderPageRequest extends PageRequest {

    public Integer includeTax;  // 是否返回含税金额，1-返回
    public Integer queryType; // 0-销售，1-进货，2-云单，3-欠款单
    public Long customerId;//客户id
    public long storeId; //配送员的id
    public Long companyId; //发货方id
    public Long followId;//客户经理id
    /**
     * Boxed filters may stay null, while the status lists start empty rather than null.
     */
    public Long maxTime;//最大的更新时间，second
    public List<String> excludeIds;
    public List<Integer> payStatus = new ArrayList<>(); // 支付状态
    public List<Integer> printStatus = new ArrayList<>(); // 打印状态
    public List<Integer> purchaseStatus = new ArrayList<>(); // 采购状态，查云单时传给服务器
    public List<Long> lowerOrderCorpIds = new ArrayList<>(); //查下游云单流水时，入参下游CorpId列表
    public boolean statisticalOrder; // 是否需要统计退单

    /**
     * Status filter codes are not declared in numeric order, e.g. DELIVERY_WAIT is 5 and ALL is 7.
     */
    public interface OrderType {
        //通用部分
        int COMPLETE = 0;//完成
        int DRAFT = 1;//草稿
        int CLOUD = 2;//云单
        int DEBT = 3;//欠款单
        int INVALID = 4;//失效

        //销售单过滤条件
        int SETTLED_ACCOUNT = 12;//已结算
        int UNPRINTED = 11;//未打印，if 已打印：已打印
        int JOINT_MALL = 10;//联商城
        int RETURN = 9;//退单
        int DELIVEEY_SENDING = 8;//待配送
        int DELIVERY_SENT = 6;//已配送
        int DELIVERY_WAIT = 5;//待配送

        //云单过滤条件
        int IN_PURCHASING = 14;//采购中
        int PENDING_REFUND = 13;//待退单

        // 订单状态筛选
        int FIRST_LEG_SHIPPED = 15;
        int AT_TRANSIT_WAREHOUSE = 16;
        int OVERSEAS_SHIPPING = 17;
        int TO_DELIVERY = 18;
        int DELIVERYING = 19;
        int COMPLETED = 20;

        int DOMESTIC_ORDERS = 21; // 国内订单
        int OVERSEAS_ORDERS = 22; // 海外订单

        int TO_PICKUP = 23; // 待提货
        int TO_CONFIRM = 24; // 待打款

        int ALL = 7;
        int WAREHOUSE_PICKING_COUNT = 25; // 拣货单数量统计

    }
}
