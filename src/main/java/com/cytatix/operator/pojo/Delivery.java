package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

/**
 * Delivery task row. Per the status list above, -1 is the finished state and sits below all
 * pending states 0 to 5. Counts such as taskProductStock and outboundOrderCount are doubles.
 */
public class Delivery {

    /*任务id*/
    public long dvyTaskId;
    /*销售单id*/
    public long saleOrderId;
    /*客户id*/
    public long customerId;
    /*公司id*/
    public long corpId;
    /**
     * 状态：0 待处理 / 待拣货；1 待分拣 / 待复检；2 待数货 / 待装箱；3 待装车；4 待发货 / 部分出库；5 待发货;-1 已处理 / 全部出库
     */
    public long taskStatus;
    /**
     * 应发货总量
     */
    public double shouldDeliverQuantity;
    /**
     * 发货总量
     */
    public double realDeliverQuantity;
    /**
     * 待发货商品种数
     */
    public double taskProductStock;
    /**
     * 待发货仓库id
     */
    public long warehouseId;
    /**
     * 待发货仓库名字
     */
    public String warehouseName;
    /**
     * 业务员名字
     */
    public String followName;
    /**
     * 添加任务时选择的仓库id
     */
    public long selectWarehouseId;
    /**
     * 添加任务时选择的仓库名字
     */
    public String selectWarehouseName;
    /**
     * 销售单全部出库时间
     */
    public long createTime;
    /**
     * 创建id
     */
    public long followId;
    public String sortKey;

    /**
     * 销售单号
     */
    public String saleOrderNo;

    /**
     * 销售单备注
     */
    public String remark;

    /**
     * 客户名
     */
    public String customerName;

    /**
     * 客户电话
     */
    public String customerPhone;

    /**
     * 客户邮箱
     */
    public String customerEmail;

    /**
     * 客户地址
     */
    public String customerAddress;

    /**
     * 客户公司
     */
    public String customerCompany;

    /**
     * fromUniType, which follows, goes through the custom boolean serializer.
     */
    public long customerFollowId;

    /*商品数 SKU 算一个商品*/
    public int productCount;
    /*是否来自联营*/
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean fromUniType;
    /*销售单图片备注*/
    public String remarkImage;
    /*销售单已出库完*/
    public double outboundOrderCount;
    /*序号*/
    public long deliverOrderNoSeq;
    /*拣货单打印*/
    public int printCount;
    /**
     * 扩展表
     */
    public OrderExtendEntity orderExtendEntity;

    /**
     * 最后捡货人员Id
     */
    public long lastPickerId;
    public String lastPickerName;
    //来源
    public int source;
    //修改时间
    public long modifyTime;
    /**
     * sysVersion is an int here, while modifyTime is a long.
     */
    public int sysVersion;


}
