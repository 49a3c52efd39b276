/*
 * Holds one stock movement row: the product and SKU, up to five named units with ratios,
 * quantities and cost, the warehouses involved, and links to the order, customer or supplier
 * behind it. getUnitList turns the flat unit fields into the unitList list. The nested interfaces
 * hold the code values for flowType, flowAliasType and flowOrderMark.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class StockFlow {

    public int flowType;//见 Type
    public int flowAliasType;//见FlowAliasType
    public long mainProductId;//母商品ID
    public long productId;
    public String productNo;
    public String productName;
    public long skuId;
    public String skuStockId;
    public String skuName;

    //直接输入的商品属性
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public String batchNo;

    //单位信息
    public int unitIndex;
    public String unit1Name;
    public String unit2Name;
    /**
     * Ratios are stored for units 2 to 5 only; unit1 has no ratio field and getUnitList always
     * gives it 1.0.
     */
    public double unit2Ratio;
    public String unit3Name;
    public double unit3Ratio;
    public String unit4Name;
    public double unit4Ratio;
    public String unit5Name;
    public double unit5Ratio;
    @Expose(serialize = false)
    public List<Product.Unit> unitList;
    public String auxiliaryUnitName;

    //数量信息
    public double quantity;
    public double auxiliaryQuantity;//辅助单位数量
    /**
     * Boxed Double, so an absent value stays null instead of becoming 0.
     */
    public Double leftAuxiliaryStock;//商品实际库存  多单位商品使用
    public Double leftTotalStock;//当前变化库存后的实际库存  多单位商品使用
    public double cost;
    public double totalCost;

    public long warehouseId;
    public String warehouseName;
    public long fromWarehouseId;
    public String fromWarehouseName;
    public long toWarehouseId;
    public String toWarehouseName;
    public String combineProductRemark;

    public String orderNo;//关联单号

    public String warehouseInfo;//仓库信息
    public boolean showWarehouseInfo = false;

    public long createTime;//创建时间
    public long failureTime;//失效日期

    public long manufactureTime;//生产日期

    public boolean delete;//商品是否被删除

    @Expose(serialize = false)
    public String dateStr;//前端时间排序用的日期字段

    public int stockFlag;//出入库标记

    public int batchStatus;//SKU状态

    public List<Element> elements;//业务明细

    public int flowOrderMark;//单据标记，见 FlowOrderMarkType

    public String orderMark;//单据标记
    public String flowAliasName;//流水别名
    public String customerName;
    public String customerCompany;
    public String supplierName;
    public String supplierCompany;
    public long followId;
    public String followName;
    public long orderId;
    public long supplierId;

    /**
     * Rebuilds unitList from the flat fields and returns nothing. unit1 always comes first with
     * ratio 1.0. unit2 is also added when only unit3 has a name, which keeps unit3 at position 2;
     * for example names box, empty and pack with unit3Ratio 10 give box 1.0, the empty unit2 with
     * unit2Ratio, and pack 10. Units 3 to 5 are added only with a non-empty name, and a named
     * unit4 alone does not pull in unit2 or unit3, so it lands at position 1.
     */
    public void getUnitList() {
        unitList = new ArrayList<>();
        unitList.add(new Product.Unit(unit1Name, 1.0));
        if (!TextUtils.isEmpty(unit2Name) || !TextUtils.isEmpty(unit3Name)) {
            unitList.add(new Product.Unit(unit2Name, unit2Ratio));
        }
        if (!TextUtils.isEmpty(unit3Name)) {
            unitList.add(new Product.Unit(unit3Name, unit3Ratio));
        }
        if (!TextUtils.isEmpty(unit4Name)) {
            unitList.add(new Product.Unit(unit4Name, unit4Ratio));
        }
        if (!TextUtils.isEmpty(unit5Name)) {
            unitList.add(new Product.Unit(unit5Name, unit5Ratio));
        }
    }


    /**
     * Type and FlowAliasType number their cases differently (6 is EXCLUDE_STOCK here but
     * COMBINE_STOCK there), so a flowType value must not be read with FlowAliasType constants.
     */
    public interface Type {
        int INIT_STOCK = 0;  //初始化库存
        int IN_STOCK = 1;    //入库
        int OUT_STOCK = 2;   //出库
        int MODIFY_STOCK = 3;//修改库存
        int TRANSFER_IN = 4; //转单转入
        int TRANSFER_OUT = 5;//转单转出
        int EXCLUDE_STOCK = 6; //排除库存
        int COMBO_STOCK = 7;  //组合商品
        int CHECK_STOCK = 8;
        int TRANSFER = 9;     //仓库调拨
    }


    public interface FlowAliasType {
        int INIT_STOCK = 0;  //期初库存
        int IN_STOCK = 1;    //入库
        int OUT_STOCK = 2;   //出库
        int CHANGE_STOCK = 3;
        int ALLOT_IN_STOCK = 4;  //调拨入库
        int ALLOT_OUT_STOCK = 5; //调拨出库
        int COMBINE_STOCK = 6;  //组合商品
        int CHECK_STOCK = 7;
    }

    public interface FlowOrderMarkType {
        int CREATE_ORDER = 1;  //创建订单流水标记
        int INVALID = 2;       //订单作废
    }


}
