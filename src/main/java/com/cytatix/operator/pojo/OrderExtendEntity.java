package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtils;

import com.paifa.operator.R;

/**
 * Extension data for one sale order: fees, delivery address, logistics state, linked orders and
 * payment details.
 */
public class OrderExtendEntity {
    //corp_id	BIGINT 商家id
    public long corpId;
    //sale_order_id BIGINT 订单id
    public long orderId;
    //code_fee BIGINT COD费用
    public double codFee;
    //vat_fee	BIGINT VAT费用
    public double vatFee;
    //factory_codfee	BIGINT 实际COD费用
    public double factCodFee;
    //factory_shipping_fee BIGINT 实际运输费
    public double factShippingFee;
    //sale_order_extend_id BIGINT id
    public long extendId;
    //address_id BIGINT 客户地址id
    public long addressId;
    //BIGINT 现在物流id
    public long logisticsId;
    //BIGINT 现在物流状态 LogisticsStatus
    public int logisticsStatus;
    //shipping_type	INT	运输方式
    public int shippingType;
    //BIGINT	物流名
    public String logisticsName;
    //distribute_address	VARCHAR 物流地址
    public String distributeAddress = "";
    //BIGINT	物流国家
    public long distributeCountryId;
    /**
     * The distribute* text fields start as "", so the address builders never get null from a field
     * that was never set.
     */
    public String distributeCountry = "";
    //BIGINT	物流省
    public long distributeProvinceId;
    public String distributeProvince = "";
    //BIGINT	物流市
    public long distributeCityId;
    public String distributeCity = "";
    //BIGINT	物流区域
    public long distributeDistrictId;
    public String distributeDistrict = "";
    //BIGINT 物流重量
    public double totalWeight;
    //BIGINT 物流体积
    public double totalVolume;
    //distribute_image	VARCHAR 物流图片
    public String distributeImage;
    //distribute_remark	VARCHAR物流备注
    public String distributeRemark;
    //distribute_type	INT 送货状态 DISTRIBUTE_TYPE
    public int distributeType;
    //expect_time_start	BIGINT 期望开始时间
    public long expectTimeStart;
    //expect_time_end 	BIGINT 期望结束时间
    public long expectTimeEnd;
    //expect_time_remark BIGINT 期望时间备注
    public String expectTimeRemark;
    //expected_delivery_time BIGINT 期望交货时间
    public long expectedDeliveryTime;
    //order_flag	INT 订单标志
    public int orderFlag;
    //shipping_fee	BIGINT 运输费用
    public double shippingFee;
    //contract_name	VARCHAR 联系人
    public String contractName;
    //contract_phone	VARCHAR 联系电话
    public String contractPhone;
    //otherReceivable	BIGINT 其他应收
    public double otherReceivable;
    //refund_amount	BIGINT 退款金额
    public double refundAmount;
    public String refundTips;
    //addressPhoneCountry	String 地址的联系人信息
    public String addressPhoneCountry;
    public double bargainPriceProductAmount;
    public int crossBorder;//是否跨境
    public double auxiliaryQuantity;//销售订单辅数量总和


    // 主订单
    public long mainOrderId;
    public String mainOrderNum;
    public long mainCorpId;

    // 关联
    public long lastOrderId;
    public String lastOrderNum;
    public long lowerOrderCorpId;

    // 关联
    public double kpPayAmount;




    // 河北银行支付信息
    public int hebeiBankPayType;
    // 支付金额
    public double hebeiBankPayAmount;
    public String hebeiBankTraceNo;

    // 批量发货类型
    public int batchDeliveryType;

    // 物流状态
    public interface LogisticsStatus {
        // 编辑
        int EDIT = -1;
        // 本地打印
        int LOCAL_PRINT = -2;
        // 云打印
        int CLOUD_PRINT = -3;
        // 采购中
        int IN_PURCHASING = 0;
        // 头程已出发
        int FIRST_LEG_SHIPPED = 1;
        // 转运仓处理中
        int AT_TRANSIT_WAREHOUSE = 2;
        // 海外配送中
        int OVERSEAS_SHIPPING = 3;
        // 待交付
        int TO_DELIVERY = 4;
        // 派送中
        int DELIVERYING = 5;
        // 已完成
        int COMPLETED = 6;
        int TO_PICKUP = 7;  //待自提
        int WAREHOUSE_PROCESSING = 8;  //仓库处理中
    }

    // 送货模式
    public interface Mode {
        // 其他
        int OTHER = 0;
        int NOUTOASIAKAS = 1;
        // 详细地址
        int ADDRESS = 2;
        // 自取
        int SELF_PICK_UP = 3;
        // 货到付款
        int COD = 4;
        int PICKED = 5;
    }

    // 0-稍后出货，1-立即出货
    public interface OutboundWay {
        int OUTBOUND_LATER = 0;
        int OUTBOUND_NOW = 1;
    }

    public interface OutboundReceiverType {
        int TEXT = 0;       // 自定义文本输入
        int LEAD = 1;       // 联系人
        int CUSTOMER = 2;   // 客户
    }

    /**
     * Same ordering rule as Order.getAddress, applied to the distribute* fields. Country 17230
     * runs province to street; any other country runs street to country, separated by spaces.
     */
    public String getAddress() {
        if (distributeCountryId == 17230) {
            return CodecUtils.joinNonEmpty(distributeProvince, distributeCity, distributeDistrict, distributeAddress);
        } else {
            return CodecUtils.joinNonEmptySeparated(" ", distributeAddress, distributeDistrict, distributeCity, distributeProvince, distributeCountry);
        }
    }

    /**
     * Runs from largest to smallest with an empty separator, for every country.
     */
    public String getDetailAddress() {
        return CodecUtils.joinNonEmptySeparated("", distributeCountry, distributeProvince, distributeCity, distributeDistrict, distributeAddress);
    }

    // 运输方式对应的背景图标
    public int getShippingTypeIcon() {
        // shippingType 0, 1 and 2 map to the ship, truck and aeroplane drawables.
        switch (shippingType) {
            case 0:
                return R.drawable.ship;
            case 1:
                return R.drawable.truck;
            case 2:
                return R.drawable.aeroplane;
        }
        // Any other shippingType returns -1, which is not a drawable ID, so check for it before
        // using the result as a background.
        return -1;
    }
}
