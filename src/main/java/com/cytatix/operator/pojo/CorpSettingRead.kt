/*
 * Read-only view over the corporation settings object exposed by CorpCacheProvider. Each member
 * reads corporationSetting at the moment it is called, so nothing is cached here and successive
 * reads follow whatever settings object the provider then holds. Most members return one field as
 * is; checkOpenCostType delegates its test to the settings object, isOpenJointMall turns the
 * uniSwitch code into a Boolean, and stockElectronicTemplateId reads the field named
 * stockElectronicTemplate. No member checks for a missing settings object, and none decodes the
 * flag or code values it returns.
 */
package com.cytatix.operator.pojo

import cache.CorpCacheProvider

/**
 * The provider is the only state held; it is where both the settings here and the corporation
 * record used by CorpRead come from.
 */
class CorpSettingRead(private var corporationCacheProvider: CorpCacheProvider) {
    /**
     * 检查对应标志位
     *
     * @param costType
     */
    fun checkOpenCostType(costType: Int): Boolean {
        // How costType is matched is decided entirely by the settings object's own
        // checkOpenCostType; this wrapper adds no range or validity check on the argument.
        return corporationCacheProvider.corporationSetting.checkOpenCostType(costType)
    }

    val allocateType: Int
        get() = corporationCacheProvider.corporationSetting.allocateType

    /**
     * Raw Int code; isOpenScanPay below reads a separate Boolean from the settings object instead
     * of deriving its answer from this value.
     */
    val appScanPay: Int
        get() = corporationCacheProvider.corporationSetting.appScanPay

    val availableStockFlag: Int
        get() = corporationCacheProvider.corporationSetting.availableStockFlag

    val cloudPriceIndex: Int
        get() = corporationCacheProvider.corporationSetting.cloudPriceIndex

    /**
     * The contact person, phone and type fields are three separate reads, so they describe one
     * contact only while the cached settings stay unchanged.
     */
    val cloudStoreContactPerson: String?
        get() = corporationCacheProvider.corporationSetting.cloudStoreContactPerson

    val cloudStoreContactPhone: String?
        get() = corporationCacheProvider.corporationSetting.cloudStoreContactPhone

    val cloudStoreContactType: Int
        get() = corporationCacheProvider.corporationSetting.cloudStoreContactType

    val cloudStoreDefaultPriceType: Long
        get() = corporationCacheProvider.corporationSetting.cloudStoreDefaultPriceType

    /**
     * Returned as the whole Long; no single flag is extracted from it in this class.
     */
    val cloudStoreFlag: Long
        get() = corporationCacheProvider.corporationSetting.cloudStoreFlag

    val cloudStoreNotice: String?
        get() = corporationCacheProvider.corporationSetting.cloudStoreNotice

    /**
     * A separate field from miniOrderAmount further down; the two are read independently and never
     * compared or combined here.
     */
    val cloudStoreOrderMinMoney: Double
        get() = corporationCacheProvider.corporationSetting.cloudStoreOrderMinMoney

    val cloudStoreShareImg: String?
        get() = corporationCacheProvider.corporationSetting.cloudStoreShareImg

    val cloudStoreTemplateStyle: Int
        get() = corporationCacheProvider.corporationSetting.cloudStoreTemplateStyle

    /**
     * Returned as one nullable String, without splitting or parsing into individual warehouse ids.
     */
    val cloudStoreWarehouseIds: String?
        get() = corporationCacheProvider.corporationSetting.cloudStoreWarehouseIds

    /**
     * 组合商品上限
     */
    val combineProductCount: Int
        get() = corporationCacheProvider.corporationSetting.combineProductCount

    /**
     * Comes from the settings object, not from the corporation record behind CorpRead.corpId, and
     * nothing here checks that the two agree.
     */
    val corpId: Long
        get() = corporationCacheProvider.corporationSetting.corpId

    /**
     * Id of the settings record itself, distinct from corpId above.
     */
    val corpSettingId: Long
        get() = corporationCacheProvider.corporationSetting.corpSettingId

    /**
     * 成本计算方式
     */
    val costCalculationType: Int
        get() = corporationCacheProvider.corporationSetting.costCalculationType

    /**
     * 币种
     */
    val currencyType: Int
        get() = corporationCacheProvider.corporationSetting.currencyType

    /**
     * 客户标识
     */
    val customerFlag: Int
        get() = corporationCacheProvider.corporationSetting.customerFlag

    /**
     * 客户默认价格体系id
     */
    val customerPriceId: Long
        get() = corporationCacheProvider.corporationSetting.customerPriceId

    /**
     * 默认下单数量
     */
    val defaultOrderQuantity: Double
        get() = corporationCacheProvider.corporationSetting.defaultOrderQuantity

    /**
     * 默认折扣
     */
    val defaultProductDiscount: Double
        get() = corporationCacheProvider.corporationSetting.defaultProductDiscount

    /**
     * 出货电子签名模板
     */
    val deliveryElectronicTemplate: Long
        get() = corporationCacheProvider.corporationSetting.deliveryElectronicTemplate

    /**
     * 出货电子签名模板名称
     */
    val deliveryElectronicTemplateName: String?
        get() = corporationCacheProvider.corporationSetting.deliveryElectronicTemplateName

    /**
     * 部门标识
     */
    val departmentFlag: Long
        get() = corporationCacheProvider.corporationSetting.departmentFlag

    /**
     * 运费率
     */
    val freightRate: Double
        get() = corporationCacheProvider.corporationSetting.freightRate

    /**
     * 功能标识
     */
    val functionFlag: Long
        get() = corporationCacheProvider.corporationSetting.functionFlag

    /**
     * 游客价格体系ID
     */
    val guestPriceId: Long
        get() = corporationCacheProvider.corporationSetting.guestPriceId

    /**
     * 库存扫码设置 1：普通扫码 2：快速连扫
     */
    val inventoryScan: Int
        get() = corporationCacheProvider.corporationSetting.inventoryScan

    /**
     * 1:代表不能发短信    2:代表可发
     */
    val kpYunSmsStatus: Int
        get() = corporationCacheProvider.corporationSetting.kpYunSmsStatus

    /**
     * 体系 ID
     */
    val linePriceTypeId: Long
        get() = corporationCacheProvider.corporationSetting.linePriceTypeId

    /**
     * 直播标识
     */
    val liveFlag: Int
        get() = corporationCacheProvider.corporationSetting.liveFlag

    /**
     * 员工个数上限
     */
    val maxStaffCount: Int
        get() = corporationCacheProvider.corporationSetting.maxStaffCount

    /**
     * 小程序条码 -3表示都展示  -1代表隐藏商品条码  -2代表隐藏规格条码
     */
    val miniBarcodeType: Int
        get() = corporationCacheProvider.corporationSetting.miniBarcodeType

    /**
     * 最小下单金额
     */
    val miniOrderAmount: Double
        get() = corporationCacheProvider.corporationSetting.miniOrderAmount

    /**
     * 模块标识
     */
    val moduleFlag: Int
        get() = corporationCacheProvider.corporationSetting.moduleFlag

    /**
     * 操作标识位
     */
    val operationFlag: Long?
        get() = corporationCacheProvider.corporationSetting.operationFlag

    /**
     * 关联商品上限
     */
    val orProductNum: Int
        get() = corporationCacheProvider.corporationSetting.orProductNum

    /**
     * Returns the settings object's isOpenPay value directly; payConfigs and payauditStatus are
     * not consulted in reaching the answer.
     */
    fun isOpenPay(): Boolean {
        return corporationCacheProvider.corporationSetting.isOpenPay
    }

    /**
     * True only when uniSwitch equals 1; 0, 2 or any other value reads as not open.
     */
    fun isOpenJointMall(): Boolean {
        return corporationCacheProvider.corporationSetting.uniSwitch == 1
    }

    /**
     * Nullable, so a caller can get null as well as an empty list and has to handle both.
     */
    val payConfigs: List<MerchantInfo>?
        get() = corporationCacheProvider.corporationSetting.payConfigs
    /**
     * Int status code kept apart from isOpenPay; the two are never combined here.
     */
    val payauditStatus: Int
        get() = corporationCacheProvider.corporationSetting.payauditStatus

    /**
     * 计价精度
     */
    val pricePrecision: Int
        get() = corporationCacheProvider.corporationSetting.pricePrecision
    /**
     * Raw Int; productLabelPrintMode below is a separate setting read on its own.
     */
    val printFlag: Int
        get() = corporationCacheProvider.corporationSetting.printFlag

    /**
     * 商品标识
     */
    val productFlag: Long
        get() = corporationCacheProvider.corporationSetting.productFlag

    val productLabelPrintMode: Int
        get() = corporationCacheProvider.corporationSetting.productLabelPrintMode

    /**
     * 订单电子签名模板
     */
    val purchaseElectronicTemplate: Long
        get() = corporationCacheProvider.corporationSetting.purchaseElectronicTemplate

    /**
     * 订单电子签名模板名称
     */
    val purchaseElectronicTemplateName: String?
        get() = corporationCacheProvider.corporationSetting.purchaseElectronicTemplateName

    /**
     * 数量精度
     */
    val qualityPrecision: Int
        get() = corporationCacheProvider.corporationSetting.qualityPrecision

    /**
     * -1是为多店共享时   服务器返回的内容
     */
    val remotePrints: String?
        get() = corporationCacheProvider.corporationSetting.remotePrints

    /**
     * 销售单标识
     */
    val saleOrderFlag: Long
        get() = corporationCacheProvider.corporationSetting.saleOrderFlag

    /**
     * 销售扫码设置 1：普通扫码 2：快速连扫
     */
    val saleOrderScan: Int
        get() = corporationCacheProvider.corporationSetting.saleOrderScan

    /**
     * 商品规格显示方式
     */
    val specShowMode: Int
        get() = corporationCacheProvider.corporationSetting.specShowMode

    /**
     * 特殊标识
     */
    val specialFlag: Int
        get() = corporationCacheProvider.corporationSetting.specialFlag

    /**
     * 标准商品上限
     */
    val stProductNum: Int
        get() = corporationCacheProvider.corporationSetting.stProductNum
    /**
     * Staff contact fields are read from the settings object, separately from CorpRead's admin
     * name, email and phone; each is nullable.
     */
    val staffEmail: String?
        get() = corporationCacheProvider.corporationSetting.staffEmail
    val staffName: String?
        get() = corporationCacheProvider.corporationSetting.staffName
    val staffPhone: String?
        get() = corporationCacheProvider.corporationSetting.staffPhone

    /**
     * 库存电子签名模板Id
     */
    val stockElectronicTemplateId: Long
        get() = corporationCacheProvider.corporationSetting.stockElectronicTemplate

    /**
     * 库存电子签名模板名称
     */
    val stockElectronicTemplateName: String?
        get() = corporationCacheProvider.corporationSetting.stockElectronicTemplateName

    /**
     * 库存单标识
     */
    val stockOrderFlag: Long
        get() = corporationCacheProvider.corporationSetting.stockOrderFlag

    /**
     * 税率
     */
    val taxRate: Double
        get() = corporationCacheProvider.corporationSetting.taxRate

    /**
     * 客户累计欠款方式
     */
    val totalDebtType: Int
        get() = corporationCacheProvider.corporationSetting.totalDebtType

    /**
     * 调拨电子签名模板
     */
    val transferElectronicTemplate: Long
        get() = corporationCacheProvider.corporationSetting.transferElectronicTemplate

    /**
     * Like the delivery, purchase and stock template pairs, the id and its name come from two
     * separate reads of the settings object.
     */
    val transferElectronicTemplateName: String?
        get() = corporationCacheProvider.corporationSetting.transferElectronicTemplateName

    /**
     * 隐藏单位并设置单位位数
     */
    val unitNumber: Int
        get() = corporationCacheProvider.corporationSetting.unitNumber

    /**
     * Reads the settings object's isOpenScanPay Boolean directly, independent of the appScanPay
     * code above.
     */
    fun isOpenScanPay(): Boolean {
        return corporationCacheProvider.corporationSetting.isOpenScanPay
    }
}
