package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.NumberUtils;

import java.util.List;

/**
 * Flag fields here are bit masks tested against the constant interfaces below.
 */
public class CorporationSetting {

    public long corpSettingId;//主键设置id
    public long corpId;//老板id
    public String remotePrints;//远程打印
    public long orderFlag;//开单设置【1零售，2销售，4采购，8退货，64调拨】
    @Deprecated
    public long productFlag;//货品标志【弃用】
    public long sysVersion;//版本控制
    public long sysStatus;
    public long sysSequence;
    public String payauditMsg;//付费功能审核结果
    public int payauditStatus;//付费功能审核状态
    public int uniSwitch;//账号多租户
    public int moduleFlag;//模块标志【移入单店功能】
    public int currencyType;//货币类型【移入单店功能】
    public int specShowMode;//多规格显示模式【移入单店功能】
    public int allocateType;//调拨类型【移入单店功能】
    public Long operationFlag;
    public long stockElectronicTemplate;//默认采购电子单据模版
    public String stockElectronicTemplateName;//默认采购电子单据模版名称
    /**
     * Bits add up. For example, using the last price and showing the operator gives 1 + 16 = 17.
     */
    public long saleOrderFlag;//销售设置【1使用上次价格，2使用条码累加，4开启订货，8启用不等式收款，16显示操作员，32单据备注】
    public int saleOrderScan;
    public long stockOrderFlag;//零售设置【1使用上次价格，2使用条码累加，4开启订货，8启用不等式收款，16显示操作员，32单据备注，64打印后入库】
    public int stockOrderScan;//零售单扫pos机设置 0:关闭，1:扫二维码付款，2:生成二维码付款
    public int pricePrecision;//货品多价格精度
    public int qualityPrecision;
    public long aoAutoPrintDeviceId;//仅自动打印单据【打印稍候续写】
    public int customerFlag;//客户设置【1余额类型，2往来设置，4清空欠款，8标签】
    public int combineProductCount;//组合商品数量
    public int costCalculationType;//成本计算方式，1:固定采购价，2:平均采购价，3:最近一次采购价，4：采购价+运费
    public long tagPrintPrice;//标签打印价
    public String openPay;//是否开通聚合支付，0/null为未开通，1为开通
    public List<MerchantInfo> payConfigs;
    public int liveFlag;//临时字段，存储是否显示并跳转直播
    public int appScanPay;//销售单扫pos机设置 0:关闭，1:扫二维码付款，2:生成二维码付款
    public int totalDebtType;//老板多店欠款/客户多店余额显示 0:显示汇总，1:显示分摊
    public int availableStockFlag;//本地 可用库存标识
    public long customerPriceId;//零售商品价格类型id
    public long customerTagId;//零售客户标签id
    public long linePriceTypeId;//线路客户(手机端)-价格类型id
    public long guestPriceId;//游客设置-商品价格类型id
    public long guestTagId;//游客设置-客户标签id
    public int soAutoPrintType;//销售单自动打印1:快捷打印已收款，2:快捷打印未收款默认0关闭
    public String staffPhone;
    public String staffName;
    public String staffEmail;//企业微信邮箱
    public int maxStaffCount;
    public int maxSupplierCount;
    public long createTime;//创建时间
    public long modifyTime;//修改时间
    public double freightRate;//运费
    public double defaultOrderQuantity;//默认开单数
    public double defaultProductDiscount;//拜访默认折扣
    public double taxRate;//税率
    public int unitNumber;//单位数量
    public int stProductNum;//零售开单货品没有库存，默认负数
    public int orProductNum;//开行业销售/零售/货品验收单，货品没有库存，默认负数

    public int kpYunSmsStatus;//云短信开通状态
    public double miniOrderAmount;//零售起订金额

    public long departmentFlag;//部门标识，二进制
    public long functionFlag;//从老板通用表里读取 功能模块标识 1极速收款 2新式收款 4收银云版新打单 8往来对账
    public long transferElectronicTemplate;//默认调拨电子单据模版
    public long deliveryElectronicTemplate;//默认出货电子单据模版
    public long purchaseElectronicTemplate;
    public String deliveryElectronicTemplateName;//出货电子单模板名称
    public String transferElectronicTemplateName;//调拨电子单模板名称
    public String purchaseElectronicTemplateName;//采购电子单模板名称
    public long aoAutoPrintTemplate;//前台打手动印模板
    public int inventoryScan;//盘点扫码添加的数量【1 2 3 4】  1是扫码累加 2是扫码0 累加   4是每次从1开始
    public int printFlag;//打印标识，二进制
    public int cloudPriceIndex;//轻o商城--价格显示 0:货品售价  1-4 自定义价格1-4
    /**
     * Bits add up. For example, open to visitors plus show stock gives 1 + 1024 = 1025.
     */
    public long cloudStoreFlag;//【1是否开放游客，2是否开放空价格，4是否开放会员价，8是否显示会员价，16是否显示最近报价，32是否显示空白销量，64是否显示销量，128是否显示流行度，256自动上架，512会员必点，1024是否显示库存，2048快速开单 4096必须有货，8192游客必须收银，16384是否云打印，32768下载单图，65536是否开启入口，131072自动下架 262144自动上架】
    public int cloudStoreStockType;//云商城里面显示的库存：0:实际库存，1:可用库存
    public String cloudStoreContactPhone;//云商城里面的联系人电话
    public String cloudStoreContactPerson;//云商城里面的联系人姓名
    public int cloudStoreContactType;//云商城里面的联系人类型: 0:默认业务员，1:默认管理员，2:自定义联系人
    public String cloudStoreNotice;//云商城-公告
    public String cloudStoreWarehouseIds;//云商城-显示库存对应仓库id
    public String cloudStoreWarehouseNames;//云商城-显示库存对应仓库
    public double cloudStoreOrderMinMoney;//云商城-起订金额
    public String cloudStoreShareImg;//云商城-分享图
    public int cloudStoreTemplateStyle;//云商城-云版风格(轻o)  1横版，2竖版
    public String productImageWatermark;//货品图片-全局水印
    /**
     * -1 and -99 are special values. 1 to 4 pick a custom price.
     */
    public long cloudStoreDefaultPriceType;//云商城-默认价格类型(-1:货品售价，-99:采购价，1-4:自定义价格)
    public int cloudProductSort;//云商城-货品排序 1:综合,2:价格升序,3:价格降序,4:销量升序,5:销量降序,6:发布时间降序,7:商品名称降序

    /*
        标签设置
     */
    /**
     * 标签打印方式【前台小标签设置打印单价：0-零售标签，1-批发标签，2-变价标签。批发标签是今天的原版，零售标签是分批发零售打印出来的标签】
     */
    public int productLabelPrintMode;
    //小标签打印数量：[1-5]
    public int miniBarcodeType;

    /**
     * 特殊功能标识，见 SpecialFlagType
     */
    public int specialFlag;


    /**
     * Bit 11, value 2048, inside specialFlag.
     */
    public interface SpecialFlagType {
        /**
         * 功能:隐藏税额
         */
        int HIDE_TAX = 1 << 11;
    }

    /**
     * 是否为指定的成本计算方式
     */
    public boolean checkOpenCostType(int type) {
        // Equality check, not a bit test, so exactly one cost type is active at a time. For
        // example, 2 means average purchase price.
        return costCalculationType == type;
    }

    public boolean isOpenPay() {
        // Only a parsed value of exactly 1 counts as open.
        return NumberUtils.parseInt(openPay) == 1;
    }

    // 取第一个已启用的收款配置，判断是否开通扫码收款
    public boolean isOpenScanPay() {
        // A null list means no scan pay. An empty list also ends as false, because findFirst finds
        // nothing.
        if (payConfigs == null) {
            return false;
        }
        // Only the first config with configStatus 1 is looked at. Any later enabled configs are
        // ignored.
        MerchantInfo info = payConfigs.stream().filter(config -> config.configStatus == 1)
                .findFirst().orElse(null);
        if (info == null) {
            return false;
        }
        // Only bit 1 of openType matters. For example, 3 gives true and 2 gives false.
        return (info.openType & 1) != 0;
    }

    //可用库存标识
    public interface AvailableStockFlag {
        int OPEN = 1;//开启可用库存
        int LOCKED_UNDELIVERED = 2;//锁定未出货仓库销售订单
        int LOCKED_DRAFT = 4;//锁定草稿
    }

    //销售单自动打印标识
    public interface AutoPrintType {
        int PAID = 1;//快捷打印已收款
        int UNPAID = 2;//快捷打印未收款默认0关闭
    }

    //8大模块标识
    public interface ModuleFlag {
        int STOCK_MASTER = 1;//商品进货大师
        int SUPPLIER_MANAGEMENT = 1 << 1;//供应商管理
        int ENTERING_LOGISTICS = 1 << 2;//入库前物流费用分摊
        int CANNOT_SEND = 1 << 3;//商品无法送达
        int EXCLUDE_STOCK = 1 << 4;//剔除进货分摊
        int SHARE_COST = 1 << 5;//选品分摊成本
        int REMIND_REPLENISHMENT = 1 << 6;
        int FREEBIE_TAG = 1 << 7;
        int REPLENISHMENT_REFERENCE = 1 << 8;

        int DISTRIBUTION = 1 << 9;//配货单权限【开启配货权 即是有调拨权】
    }

    public interface CostCalculationType {
        int FIXED_PURCHASE_PRICE = 1;
        int AVERAGE_PURCHASE_PRICE = 2;
        int LATEST_PURCHASE_PRICE = 3;
        int PURCHASE_PRICE_AND_FREIGHT = 4;
    }

    //货币类型Currency
    public interface Currency {
        int CNY = 0;
        int USD = 1;
        int EUR = 2;
    }

    //盘点 调拨类型
    public interface AllocateType {
        int NOT_ALLOCATE = 0;
        int ALLOCATE_BY_QUANTITY = 1;
        int ALLOCATE_BY_PRICE = 2;
        int ALLOCATE_BY_VOLUME = 3;
        int ALLOCATE_BY_WEIGHT = 4;
    }

    //采购设置
    public interface StockOrderFlag {
        long USE_LAST_PRICE = 1;//使用上次价格
        long USE_BARCODE_CUMSUM = 1L << 1;//使用条码累加
        long OPEN_ORDER_PLACING = 1L << 2;//开启订货
        long EQ_RECEIVABLE = 1L << 3;//启用不等式收款
        long SHOW_HANDLER = 1L << 4;//显示操作员
        long SHOW_ORDER_REMARK = 1L << 5;//单据备注
        long FAST_IN_STOCK = 1L << 6;//打印后入库
    }

    //销售设置
    public interface SaleOrderFlag {
        long USE_LAST_PRICE = 1;//使用上次价格
        long USE_BARCODE_CUMSUM = 1L << 1;//使用条码累加
        long OPEN_ORDER_PLACING = 1L << 2;//开启订货
        long EQ_RECEIVABLE = 1L << 3;//启用不等式收款
        long SHOW_HANDLER = 1L << 4;//显示操作员
        long SHOW_ORDER_REMARK = 1L << 5;//单据备注
        long LIMITED_PRICE = 1L << 6;//客户限价
        long LAST_PRICE_OVER_COST = 1L << 7;// 使用上次价格， 小于成本分摊，则使用最新成本价
        long LAST_PRICE_UNIT = 1L << 8;// 使用上次价格提示的单位
        long SHOW_LAST_PRICE = 1L << 9;// 显示上次价格
        long MIN_PURCHASE_MULTIPLE = 1L << 9;// 零售起订量实际上是最小购买倍数
    }

    //云版风格
    public interface CloudTemplateStyle {
        int HORIZONTAL = 1;//横版
        int VERTICAL = 2;//竖版
    }

    public interface CloudStoreStockType {
        int REAL_STOCK = 0;//real stockQuantity
        int AVAILABLE_STOCK = 1;//available stockQuantity
    }

    //软件现有的显示的标识类型
    public interface DepartmentFlag {
        /**
         * ======start~ 第一行不可更改  =====始终保持一致
         */
        long MULTI_STORE = 1;//多店
        /**
         * The first four bits (1, 2, 4, 8) must stay as they are. Shifts here are int expressions,
         * so any bit at 31 or above needs 1L << n.
         */
        long MULTI_WAREHOUSE = 1 << 1;//多仓库
        long MULTI_SPEC = 1 << 2;//多规格
        long DELIVERY_OPEN = 1 << 3;//开启配送
        /**======end~===*/

        long REBATE = 1 << 5;//返利

        long CUSTOMER_BALANCE = 1 << 8;//客户余额
        /**
         * 包含退货金额、售出商品成本、废弃商品
         */
        long DATA_CRUSH = 1 << 7;//报损
        long REMOTE_PRINT = 1 << 10;//远程打印
        /**
         * 二期与云版融合
         */
        long AI_PRODUCT = 1 << 12;//AI拍照
        long NEAR_LIVE = 1 << 13;//近义直播
        long COMBO = 1 << 14;//组合商品
        long CLOUD_CUSTOM = 1 << 15;//小程序
        long MULTI_SPEC_MULTI_PRICE = 1 << 16;//多规格多价格需用该字段

        /**
         * 盘点
         */
        long INVENTORY = 1 << 17;//盘点 (使用该字段)
        long JOINT_MALL = 1 << 18;//合作商城
        long CRM = 1 << 19;//客户crm
        /**
         * 渠道专版特有 【商品进货大师】
         */
        long PURCHASE_ORDERS = 1 << 20;//采购订货

        /**
         * 渠道专版特有
         */
        long ADD_PRODUCT_1688 = 1 << 21;//1688商品复制添加


        /**
         * Bits 22 and 23 are not defined in this interface.
         */
        long CAMPAIGN = 1 << 24;//活动模板
    }

    //打印标识
    public interface PrintFlagType {
        int REMOTE_PRINT = 1;//远程打印
    }

    /*************云平台Start******************************/
    //云店显示标识
    public interface CloudStoreFlag {
        /**
         * These shifts are int expressions widened to long. A new bit at 31 or above must be
         * written as 1L << n.
         */
        long OPEN_TO_TOURIST = 1;//是否开放游客
        long BLANK_PRICE = 1 << 1;//2是否开放空价格的商品
        long DISPLAY_PRICE_FOR_CUSTOMER = 1 << 2;//4是否开放会员价，
        long DISPLAY_PRICE_FOR_ALL = 1 << 3;// 8是否显示会员价，
        long DISPLAY_LAST_PRICE = 1 << 4;//16是否显示最近报价，
        long BLANK_SALES = 1 << 5;// 32是否显示空白销量，
        long DISPLAY_SALES = 1 << 6;// 64是否显示销量
        long DISPLAY_TIMES = 1 << 7;// 128是否显示流行度
        long AUTO_ON_SHELVES = 1 << 8;// 256自动上架，
        long CUSTOMER_MUST_PAY = 1 << 9;// 512会员必点
        long SHOW_STOCK = 1 << 10;//是否显示库存
        long MINI_PROGRAM_FAST_CREAT_ORDER = 1 << 11;// 快速开单
        long MUST_HAVE_PRODUCT = 1 << 12;// 必须有货
        long TOURIST_MUST_PAY = 1 << 13;// 游客必须收银
        long CLOUD_AUTO_PRINT = 1 << 14;// 是否云打印
        long DOWNLOAD_IMG = 1 << 15 ;// 下载单图
        long STORE_ENTRANCE = 1 << 16;//是否开启入口
        long AUTO_SOLD_OUT = 1 << 17;// 自动下架
        long AUTO_SHELVES = 1 << 18;//自动上架
        long BUY_PERMISSION = 1 << 19;//不在购买时间内不允许购买商品
    }

    //云店云平台联系人类型
    public interface CloudStoreContactType {
        int LINKMAN_STAFF = 0;//默认业务员
        int LINKMAN_ADMIN = 1;//默认管理员
        int LINKMAN_DEFINE = 2;//自定义联系人
    }

    //云平台货品排序类型
    public interface CloudProductSortType {
        int SYNTHESIZE = 1;// 综合
        int PRICE_DES = 2;// 价格升序↑
        int PRICE_AES = 3;// 价格降序↓
        int SALE_DES = 4;//销量升序↑
        int SALE_ASC = 5;//销量降序↓
        int RELEASE_TIME = 6;//发布时间
        int PRODUCT_NAME = 7;//商品名称降序
    }
    /*************云平台End******************************/

    /**
     * 收款码类型
     */
    public interface PaymentCodeType {
        int CLOSE = 0;
        int SCAN_CUSTOMER_PAYMENT_CODE = 1;//扫码
        int GENERATE_PAYMENT_CODE = 2;//生产二维码
    }

    /**
     * 审核标识
     */
    public interface PayAuditStatus {
        int NOT_OPENED = -1;  //未开通
        int IN_REVIEW = 0;    //审核中
        int CONFIRM_OPEN = 1; //确认开通
        int AUDIT_FAILED = 2; //审核未通过
        int OPENED = 3;//已通过
    }

    /**
     *  客户设置标识：参见 CustomerFlag
     */
    public interface CustomerFlag {
        long CUSTOMER_BALANCE_OPEN = 1;// 客户余额打开标识
        long CUSTOMER_FINANCE = 1L << 1;// 打开客户往来功能
        long CUSTOMER_CLEAR_DEBT = 1L << 2;// 面向客户：确认还款后自动清空欠款 （所有客户默认没勾选）
        long CUSTOMER_TAG = 1L << 3;// 打开客户标签功能
    }

    /**
     * 客户中心列表欠款和余额显示汇总类型
     */
    public interface TotalDebtType {
        int ORDER_CUSTOMER_BALANCE = 0;// 客户余额
        int ORDER_DEBT = 1;// 客户欠款
    }

    /**
     * 功能标识：参见 FunctionFlag
     */
    public interface FunctionFlag {
        /**
         * Declared out of bit order. Stock is 32, picking is 64, delivery is 128 and transfer is
         * 256.
         */
        int LOAN_SPEED = 1;            // 极速收款功能
        int SALE_NEW_PRINTING = 1 << 1;       // 新式打印
        int SALE_CLOUD_NEW_PRINTING = 1 << 2; // 云版新打单
        int CUSTOMER_RECONCILIATION = 1 << 3; // 客户往来对账
        int SUPPLIER_RECONCILIATION = 1 << 4; // 供应商往来对账
        int STOCK_ORDER = 1 << 5; // 采购单模块
        int DELIVER_ORDER = 1 << 7; // 出货单模块
        int PICKING_ORDER = 1 << 6; // 拣货单模块
        int TRANSFER_ORDER = 1 << 8; // 调拨单模块
        int SUPER_PLATFORM = 1 << 9; // 超级平台
    }
}
