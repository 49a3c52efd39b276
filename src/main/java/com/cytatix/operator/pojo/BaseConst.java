/*
 * Groups the app's shared codes into nested interfaces, one per kind of value, so stored or
 * transmitted numbers and strings are compared against names instead of literals. Fields declared
 * in an interface are implicitly public static final, and these literal values are compile-time
 * constants that javac copies into calling classes, so renumbering one means recompiling every
 * class that uses it. Most groups are plain enumerations whose values only need to be distinct
 * inside their own interface. OrderStatus, FunctionFlag, PaiFaFlag and OrderFlag instead use
 * powers of two, so several of their values can share one int. The same constant name often
 * carries different numbers in different groups.
 */
package com.cytatix.operator.pojo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Has no instance fields or methods; everything is reached statically, e.g.
 * BaseConst.PayType.CASH.
 */
public class BaseConst {
    /**
     * Unlike the interface constants, this field is not final, so it is not copied into callers:
     * each read fetches its current value, and an assignment anywhere changes it for every later
     * reader.
     */
    public static int MAX_SUPPLIERS = 5;
    /**
     * SOURCE retention means the compiler drops this marker, so it only tags a parameter as
     * holding a PayFrom code for readers and source tools; nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface PayFromType {
    }

    /**
     * Shares numbers with PayOrderType but not meanings: CLEAR_ORDER is 3 here and 1 there, so a
     * stored value must be read with the interface it was written under.
     */
    public interface PayFrom {
        int SALE_ORDER_PAY = 2;
        //结账单
        int CHECK_OUT = 1;
        //清账单
        int CLEAR_ORDER = 3;
    }

    /**
     * Starts at 0, so an int field that was never set reads as SALE_ORDER.
     */
    public interface PayOrderType {
        //销售单
        int SALE_ORDER = 0;
        //清账单
        int CLEAR_ORDER = 1;
    }

    /**
     * ANDROID_PAI_FA is 102, outside the 1 to 3 run of the others, so a range test such as value
     * <= PDA leaves it out.
     */
    public interface Platform {
        int ANDROID = 1;
        int IOS = 2;
        int PDA = 3;
        // 拍发社交营销APP
        int ANDROID_PAI_FA = 102;
    }

    public interface Source {
        // 1营销APP
        int APP = 1;
        // 内网
        int INTERNAL = 7;
        // 2云商城
        int CLOUD = 2;
    }

    /**
     * Values are distinct powers of two, so statuses can be combined in one int mask, e.g.
     * ORDER_CONFIRM | ORDER_OUT_STOCK = 6, and tested with (mask & ORDER_INVALID) != 0.
     */
    public interface OrderStatus {
        //草稿
        int ORDER_DRAFT = 1;
        //确认
        int ORDER_CONFIRM = 2;
        //出库
        int ORDER_OUT_STOCK = 4;
        //作废
        int ORDER_INVALID = 8;
    }

    /**
     * Starts at 0, so an unset int reads as DELIVERY_ORDER_DRAFT; codes 0 to 3 are each used once.
     */
    public interface DeliveryOrderStatus {
        //否草稿待配送 0
        int DELIVERY_ORDER_DRAFT = 0;

        //否已配送 1
        int DELIVERYED_ORDER = 1;

        //否已作废  2
        int DELIVERY_ORDER_INVALID = 2;

        //否待配送 3
        int DELIVERY_ORDER_WAIT_DISTRIBUTION = 3;
    }

    /**
     * DEFAULT 0 is what an unset int holds; the named stages run 1 to 6, and each value is used
     * once.
     */
    public interface BorderDeliveryOrderStatus {
        int DEFAULT = 0;
        //待审核
        int PENDING = 1;
        //已取消
        int CANCELED = 2;
        //待配送
        int TO_DELIVERY = 3;
        //已配送
        int DELIVERED = 4;
        //已发货
        int SHIPPED = 5;
        //已收货
        int COMPLETE = 6;
    }

    /**
     * 0 is the sale-order case, so a delivery type that was never set counts as created from a
     * sale order.
     */
    public interface DeliveryType {
        /**
         * 销售单生成配送
         */
        int CREATE_ORDER_DELIVERY = 0;
        /**
         * 配货发货
         */
        int SEND_DELIVEEY = 1;
    }

    public interface Sex {
        int MALE = 1;
        int FEMALE = 2;
    }

    /**
     * Only these five codes are named; numbers between them, such as 4 or 6 to 12, have no
     * constant in this interface.
     */
    public interface MsgType {
        int REGISTER = 1;
        int LOGIN = 2;
        int MODIFY = 3;
        int DESTROY_DATA = 5;
        int LOG_OFF = 13;
    }

    /**
     * AuthType.WECHAT is 3 while PayType.WECHAT is 2, so the same name carries different numbers
     * across interfaces.
     */
    public interface AuthType {
        int PHONE = 1;
        int MAIL = 2;
        int WECHAT = 3;
        int KP = 4;
    }

    /**
     * INIT is 0, the value of an unset int, so a new scan record starts as INIT without an
     * explicit assignment.
     */
    public interface ScanStatus {
        int INIT = 0;
        int SCANNED = 1;
        int CONFIRMED = 2;
        int EXPIRED = 3;
    }

    /**
     * Starts at 1, so 0 matches no payment method; OTHER 6 is the highest code.
     */
    public interface PayType {
        //现金
        int CASH = 1;
        //微信
        int WECHAT = 2;
        //支付宝
        int ALIPAY = 3;
        //刷卡
        int CARD = 4;
        //转账
        int TRANSFER = 5;
        //其他
        int OTHER = 6;
    }

    /**
     * String tags; compare with equals, because a tag read from JSON or the network is a new
     * String that == will not match against these constants.
     */
    public interface FileType {
        // 头像
        String AVATAR = "user_header_img";
        // 缩略头像, 参数: w 宽度, h 高度
        String AVATAR_SMALL = "avatar_small";
        // 日志文件
        String LOG = "kp_log";
        // 商品图片
        String PRODUCT_IMG = "product_img";
        // 商品原图
        String PRODUCT_IMG_ORIGIN = "product_img_origin";
        // 商品缩略图
        String PRODUCT_IMG_SMALL = "product_img_small";
		//商品视频
        String PRODUCT_VIDEO = "product_video";
    }

    /**
     * ActionType.OBSOLETE is 4 while OrderMark.OBSOLETE is 2, so the two sets are not
     * interchangeable.
     */
    public interface ActionType {
        // 添加
        int ADD = 1;
        // 修改
        int UPDATE = 2;
        // 删除
        int DEL = 3;
        // 失效
        int OBSOLETE = 4;

    }

    public interface CountryId {
        int CHINA = 17230;
        int VIETNAM = 22094;
    }

    public interface SortDirection {
        // 升序
        String ASC = "ASC";
        // 降序
        String DESC = "DESC";
    }

    /**
     * Integer twin of SortDirection with DESC as 0, so an int field left at its default means
     * descending.
     */
    public interface SortDirection1 {
        // 升序
        int ASC = 1;
        // 降序
        int DESC = 0;
    }

    /**
     * 店铺账户流水类型
     */
    public interface CorpFinanceType {
        //全部
        int ALL_FLOW = 0;
        //应收款
        int INCOME_FLOW = 1;
        //应付款
        int PAY_FLOW = 2;
    }

    /**
     * 店铺账户流水类型
     */
    public interface FinanceType {
        //应收款
        int RECEIVABLE = 0;
        //已收款
        int RECEIVED = 1;
        //小票
        int RECEIPT = 3;
        //退货(应收)
        int REFUND = 4;
        //销售退货(入账方式)
        int ORDER_RETURN = 5;
        //销售订单修改
        int ORDER_CHANGE = 6;
        //销售订单作废
        int ORDER_INVALID = 7;
        //客户账户扣账(余额扣除)
        int BALANCE_DEDUCTION = 8;
        //单据详情流水->客户端不显示，客户初始化提交流水
        int INIT_DEBT = 9;
        //客户小票流水（客户瀏覽）
        int INIT_ORDER_BALANCE = 10;
        //客户初始化欠款(显示初始化余额结算成功)
        int CLEAR_INIT_DEBT = 11;
        // 利润分成
        int SHARE_BENEFIT = 12;
        // 清欠款现金
        int CLEAR_ARREARS_CASH = 13;
        // 清欠款预收款
        int CLEAR_ARREARS_BALANCE = 14;
        //无效的余额支出，司机端显示为"支付(作废)"
        int INVALID_BALANCE_OUT = 15;
        //初始化预收款
        int INIT_BALANCE = 2;
    }

    /**
     * h5 分享类型
     */
    public interface SHARE_H5_TYPE {
        // 铺货商品
        String ALBUM_PRODUCT = "product";
        /**
         * Each MALL_ value is its ALBUM_ counterpart with a "plus" prefix and a capital letter,
         * e.g. "store" and "plusStore".
         */
        String ALBUM_STORE = "store";
        // 经典
        String MALL_PRODUCT = "plusProduct";
        String MALL_STORE = "plusStore";
    }

    /**
     * Each value is the lower-case form of its constant name, e.g. STATISTIC maps to "statistic";
     * Campaign keeps that pattern despite its mixed-case name.
     */
    public interface MainActivityType {
        String MALL = "mall";
        String SALE = "sale";
        String PURCHASE = "purchase";
        String STOCK = "stock";
        String WAREHOUSE = "warehouse";
        String SHIP = "ship";
        String STATISTIC = "statistic";
        String Campaign = "campaign";
    }

    /**
     * SCAN_PAY also appears in PayId as the long 992; the string here and that number are separate
     * constants, so changing one does not change the other.
     */
    public interface BeanName {
        String SCAN_PAY = "le_pay";
        String OFFLINE = "offline";
    }

    public interface PayId {
        long SCAN_PAY = 992;
    }

    /**
     * 自定义XX区间 时间范围控件
     */
    public interface TimeRange {
        /**
         * 指定周期
         */
        int SPECIFIC = 1;

        /**
         * 今日
         */
        int TODAY = 2;

        /**
         * 昨日
         */
        int YESTERDAY = 3;

        /**
         * 本月
         */
        int THIS_MONTH = 4;

        /**
         * 上月
         */
        int LAST_MONTH = 5;
        /**
         * 本季度
         */
        int THIS_QUARTER = 6;
        /**
         * 近3月
         */
        int THREE_MONTH = 7;
        /**
         * 本年
         */
        int THIS_YEAR = 8;
        /**
         * 近30天
         */
        int NEAR_30DAY = 9;

        /**
         * 近半年
         */
        int NEAR_HALF_YEAR = 10;
        /**
         * 近一年
         */
        int NEAR_YEAR = 11;
        /**
         * 上一年
         */
        int LAST_YEAR = 12;

        /**
         * Codes 13 to 17 have no description; ALL at 13 sits between LAST_YEAR 12 and LAST_QUARTER
         * 18, so codes are not ordered by period length.
         */
        int ALL = 13;

        int NEAR_90DAY = 14;

        int NEAR_180DAY = 15;

        int NEAR_TWO_YEAR = 16;

        /**
         * After NEAR_THREE_YEAR come LAST_QUARTER 18, THIS_WEEK 19 and NEAR_7DAY 20, so every code
         * from 1 to 20 is used exactly once.
         */
        int NEAR_THREE_YEAR = 17;

        /**
         * 上季度
         */
        int LAST_QUARTER = 18;
        /**
         * 本周
         */
        int THIS_WEEK = 19;
        // 近7天
        int NEAR_7DAY = 20;
    }

    /**
     * 营销参数
     */
    public interface VisitType {
        // 1:充值成为正式用户
        int RECHARGE_BECOME_OFFICIAL = 1;
        // 2:充值购买的时间
        int RECHARGE_BUY_TIME = 2;
        // 3:充值购买的订单号
        int RECHARGE_BUY_CREATE_ORDER_NUMBER = 3;
        // 4:充值将试用版升级成为正式用户
        int RECHARGE_UPGRADE_OFFICIAL = 4;
        // 20000001:未进入公司
        int TO_INDEX = 20000001;
        //  20000002:进入公司未初始化完成
        int CORPORATION_DETAIL = 20000002;
        //  20000003:购买订单未收货
        int SERVICE_ORDER = 20000003;
        //  20000004:已初始化完成
        int ADD_CUSTOMER = 20000004;
    }

    /**
     * 营销落地页
     */
    public interface CustomVisitType {
        // 到首页
        int HOME = 1;
        // 到注册
        int CORP = 2;
        // 到加入
        int JOIN = 3;
        // 到订单
        int ORDER = 4;
        // 到商品详情
        int PRODUCT = 5;
        // 到多商品详情
        int MULTI_PRODUCT = 6;
        // 对账单
        int STATEMENT_ORDER = 10;
    }

    /**
     * 商品分享规格显示方式
     */
    public interface SpecShowModeType {
        // 常规样式
        int GENERAL_STYLE = 0;
        // 表格样式
        int TABLE_STYLE = 1;
    }

    /**
     * 快速开单状态
     */
    public interface FastOrderStatus {
        // 默认
        int DEFAULT = 0;
        // 进行中
        int DOING = 1;
        // 完成
        int COMPLETE = 2;
        //失败
        int FAIL = 3;
        //失效
        int OBSOLETE = 4;
    }

    /**
     * 商品扫码模式
     */
    public interface SaleOrderScanType {
        // 直接加入购物车
        int ADD_SHOPPING_CART = 0;
        // 够手机加1,够商品加1
        int ADD_UP = 2;
        // 够商品加1
        int OPEN_ORDER_PLACING = 1;
        //够手机直接加入购物车
        int ADD_SHOPPING_CART2 = 3;
    }

    /**
     * 采购订单扫码模式
     */
    public interface StockOrderScanType {
        // 加入购物车
        int ADD_SHOPPING_CART = 0;
        // 够手机加1,够商品加1
        int ADD_UP = 2;
        // 够商品打开开单
        int OPEN_ORDER_PLACING = 1;
    }

    /**
     * 盘点扫码模式
     */
    public interface InventoryScanType {
        // 直接加入购物车
        int DIRECT_ADD = 0;
        // 打开详情
        int OPEN_DETAIL = 1;
    }

    /**
     * 可见范围
     */
    public interface Region {
        // 部分可见
        int PARTIAL = 0;
        // 全部可见
        int ALL = 1;
        // 可大家搜索(不能配置营销区域,相当于全部可见)
        int SEARCH_ALL = 2;
    }

    /**
     * 毁坏数据类型
     */
    public interface DestroyDataType {
        // 所有订单
        int All_ORDER = 1;
        // 所有数据
        int ALL_DATA = 2;

    }

    /**
     * port端口状态
     */
    public interface PortStatus {
        //未到过期时间，试用期
        int NORMAL = 0;
        //未到过期时间，已绑定，空闲状态
        int IDLE = 1;
        //已过期
        int EXPIRED = 2;
        //	已禁用
        int DISABLE = 3;
    }

    /**
     * 商品服务类型
     */
    public interface ServiceType {
        // 购买云端
        int BUY_PORT = 12;
        // 续费云端
        int PORT_RENEW = 11;
        // 续费服务
        int CLOUD_RENEW = 10;
        // 开通综合版 云服务到期写入开通(正式版)
        int OPEN_SYNTHESIZE = 5;
        // 开通云服务(到期写入：确定)
        int OPEN_CLOUD = 4;
        //升级综合版
        int UPGRADE_SYNTHESIZE = 7;
        //购买电脑开通容量
        int BUY_PC = 15;
        //向自己购买云端端口补充容量(佣金)
        int BUY_CLOUD = 19;
        //直播
        int LIVE = 13;
    }

    /**
     * 商户直播状态
     */
    public interface LiveFlag {
        //未使用
        int NO_USED = 0;
        //试用中
        int TRIALING = 1;
        //试用到期
        int TRIAL_END = 2;
        //已开通
        int OPENED = 3;
        //到期失效
        int EXPIRED = 4;
        //禁用状态
        int DISABLE = 5;
    }

    /**
     * 店铺特別功能
     */
    public interface FunctionFlag {
        // 直播間功能
        int SHOW_LIVE = 1 << 0;
        //打印順發單
        int USE_WEB_PRINT_ORDER = 1 << 1;
        // 开通贷款
        int LOANS = 1 << 2;
        //已開通雲打中機（pc）
        int CLOUD_PRINTER = 1 << 3;
        /**
         * Bits 4 and 5 (16 and 32) have no name here; this flag is bit 6, value 64, so set it with
         * flags | USE_WEB_PRINT_CUSTOMER_FINANCE and test it with (flags &
         * USE_WEB_PRINT_CUSTOMER_FINANCE) != 0.
         */
        int USE_WEB_PRINT_CUSTOMER_FINANCE = 1 << 6;
        int USE_WEB_PRINT_SUPPLIER_FINANCE = 1 << 7;
        /**
         * 1 << 8 is 256 and PICK_ORDER's 1 << 9 is 512; each flag is a single bit, so a flags
         * value of 256 + 512 = 768 means both are on.
         */
        int USE_WEB_PRINT_STOCK_ORDER = 1 << 8;
        int USE_WEB_PRINT_PICK_ORDER = 1 << 9;
        //是否開外網打印配送單只
        int USE_WEB_PRINT_DELIVERY_ORDER = 1 << 10;
        /**
         * 1 << 11 is 2048; the highest bit here is CLOSE_SPEECH_ORDER at 1 << 13, which is 8192
         * and well inside an int's 31 value bits.
         */
        int USE_WEB_PRINT_TRANSFER_ORDER = 1 << 11;
        //超级便捷供货
        int SUPER_SUPPLY_ON_SHELVES = 1 << 12;
        // 是否关闭语音订货
        int CLOSE_SPEECH_ORDER = 1 << 13;
    }

    /**
     * 拍发status
     */
    public interface PaiFaFlag {
        // 0x000000001 是否展示扫码功能
        int SCAN = 1 << 0;
        // 0x000000010 是否允许同步拍发
        int SYNC_PRODUCT = 1 << 1;
        // 0x000000100 是否开启翻译功能
        int TRANSLATE = 1 << 2;
        // 0x000001000 云服务 1为开通 默认0
        int CLOUD = 1 << 3;
        // 0x000010000 是否代运营erp用户
        int AGENT_ERP = 1 << 4;
        // 0x000100000 拍发国际版
        int PAIFA_INTL = 1 << 5;
        //0x001000000 拍发越文版
        int PAIFA_VIETNAM = 1 << 6;
    }

    /**
     * NO_OUTBOUND is 0, so a warehouse type that was never set equals it.
     */
    public interface WarehouseType {
        int NO_OUTBOUND = 0;
        int PRODUCT_WAREHOUSE = 1;
        // 第三方 扣库通知
        int CHECK_OUT_WAREHOUSE = 2;
    }

    // 配送方式
    public interface DeliveryMode {
        //仓库配送
        int WAREHOUSE_DELIVERY = 0;
        // 直接出库
        int DIRECT_OUTBOUND = 1;
    }

    // 自定义信息
    public interface PropertiesKey {
        String URL = "kp.url";
    }

    /**
     * All is 0, so an unset int filter equals All; PRODUCT and COMBO_PRODUCT are 1 and 2.
     */
    public interface CombineType {
        // 所有
        int All = 0;
        // 商品
        int PRODUCT = 1;
        // 组合商品
        int COMBO_PRODUCT = 2;
    }

    public interface BatchDeliveryType {
        int NONE = 0;
        //先进先出
        int FIRST_IN_FIRST_OUT = 1;
        //后进先出
        int LAST_IN_FIRST_OUT = 2;
    }

    /**
     * A three-way filter rather than a boolean: NO is 2, not 0, and 0 means All, so mapping true
     * and false to 1 and 0 would turn NO into All.
     */
    public interface JudgmentType {
        int All = 0;
        int YES = 1;
        int NO = 2;
    }

    public interface BalanceType {
        // 所有
        int ALL = 0;
        // 真实充值和
        int REAL_CHARGE_SUM = 1;
        // 赠送充值和
        int GIVE_SUM = 2;
    }

    /**
     * Each id is about 1.198 × 10^17, far above Integer.MAX_VALUE 2147483647, so the L suffix and
     * the long type are needed for these to compile.
     */
    public interface MainIndustryId {
        //服装鞋包帽
        long CLOTHING_SHOES_HATS = 119800000000000001L;
        //首饰
        long JEWELRY = 119800000000000003L;
        //化妆日用品
        long COSMETICS_DAILY = 119800000000000004L;
        //办公用品
        long OFFICE_SUPPLIES = 119800000000000005L;
        //玩具娱乐
        long TOY_ENTERTAINMENT = 119800000000000006L;
        //干货
        long DRY_FOOD = 119800000000000007L;
        //茶具
        long TEA_SET = 119800000000000009L;
        //百货
        long GENERAL_MERCHANDISE = 119800000000000013L;
    }

    /**
     * All is -1 rather than 0, because 0 already means ADDED; an unset int therefore selects
     * products in the cart, not every product.
     */
    public interface IncludeCartProductType {
        //已添加购物车
        int ADDED = 0;
        //未添加购物车
        int NOT_ADDED = 1;
        //所有
        int All = -1;
    }

    public interface FlowType {
        //充值流水
        int RECHARGE = 1;
        //下单流水
        int ORDER_RECEIPT = 2;
        //小票流水（叠加）
        int RECEIPT_DETAIL = 3;
    }

    public interface Style {
        //橙色风格
        int ORANGE = 1;
        //蓝色风格
        int BLUE = 2;
    }

    /**
     * Values do not always match their names: PRINT holds "wx", so use the constant rather than a
     * string guessed from its name.
     */
    public interface JSKey {
        // webview操作app
        String WEB_VIEW = "webview";
        String APP_WEB_VIEW = "app_webview";
        //打印
        String PRINT = "wx";
        //上报
        String REPORT = "report";
    }

    /**
     * Both codes are negative, so they never equal any zero-or-positive value kept in the same
     * field.
     */
    public interface PriceScaleType {
        //成本价
        int COST = -1;
        //限价
        int LIMITED_PRICE = -2;
    }

    /**
     * 付款状态
     */
    public interface PayStatus {
        //未付款
        int NON_PAYMENT = 1;
        //部分付款
        int PARTIAL_PAYMENT = 2;
        //已结账
        int CLOSED_ACCOUNT = 3;
        //待退款
        int TO_BE_REFUNDED = 4;
    }

    /**
     * 单据配送方式：0海运 1陆运 2空运 ***/
    public interface ShippingType {
        /**
         * SHIP is 0, so an unset int reads as sea, the first of the three modes listed above.
         */
        int SHIP = 0;
        int TRUCK = 1;
        int AEROPLANE = 2;
    }

    public interface OutBoundType {
        //销售出库
        int SALES_STOCK_OUT = 0;
        // 退货入库
        int REFUND_STOCK_OUT = 1;
        // 临时出库
        int TEMP_STOCK_OUT = 2;
    }

    /**
     * Values 0 to 2 are each used once; WAITING_STOCK_OUT is the unset default.
     */
    public interface OutBoundDeliveryOrderStatus {
        int WAITING_STOCK_OUT = 0;
        int OUT_OF_STORAGE = 1;
        int ORDER_INVALID = 2;
    }

    /**
     * OFF is 0, so a sale status that was never set reads as off sale.
     */
    public interface SaleStatus {
        // 下架
        int OFF = 0;
        // 在售
        int OnSALE = 1;
    }

    /**
     * OUT_OF_STOCK is 0, which its comment gives as the case where the reason is unknown, so an
     * unset int means no known reason.
     */
    public interface UnSaleReason {
        // 接口未更新，不知道不在售原因
        int OUT_OF_STOCK = 0;
        // 更新接口，不在售原因为："厂家失效"
        int SUPPLIER_UPDATE = 1;
        // 更新接口，不在售原因为："操作员失效"
        int APP_REASON = 2;
    }

    public interface DownloadTaskStatus {
        // 下载中
        int RUNNING = 0;
        // 已完成
        int FINISHED = 1;
        // 取消
        int CANCELED = 2;
    }

    /**
     * Shares 1 for done with DownloadTaskStatus, but 0 and 2 differ: RUNNING and CANCELED there,
     * DEFAULT and FAILED here.
     */
    public interface DownloadItemStatus {
        // 未下载
        int DEFAULT = 0;
        // 已完成
        int SUCCEED = 1;
        // 失败
        int FAILED = 2;
    }

    /**
     * Each value is a distinct power of two, so flags combine in one int; e.g. TAX_INCLUDED_ORDER
     * | RETURN_SUCCEED is 192, 1 << 9 and 1 << 10 are 512 and 1024, and 256 has no name here.
     */
    public interface OrderFlag {
        // 订单是否修改了业务
        int UPDATE_ORDER_BUSINESS = 1;
        // 订单是否属于上游(仅销售单用)
        int UPPER_ORDER = 2;
        // 是否是采购单商品库更新（补货用）
        int PURCHASE_ORDER = 4;
        // 是否含退货商品
        int INCLUDE_RETURN = 16;
        // 单据商品文款明细能否匹配(是)
        int ORDER_PRODUCT_NOT_MATCH = 8;
        // 已处理退货入库:1已处理
        int RETURN_INBOUND_COMPLETE = 32;
        // 退货是否成功:1成功
        int RETURN_SUCCEED = 64;
        // 是否是含税单
        int TAX_INCLUDED_ORDER = 128;
        //是否是配货搬仓
        int PBS_COMPLETE = 1<<9;
        //否为非含税单
        int ORDER_NONE_VAT = 1<<10;
    }

    public interface AIProductReport {
        //拍照
        int CAMERA = 0;
        //相册
        int ALBUM = 1;
        //扫码识别
        int SCAN = 2;
        //当次拍照识别成功
        int SUCCESS_ALI = 3;
        //点击“添加商品”按钮成功（商品没有被禁用、删除、敏感词）
        int ADD_SUCCEED_ALI = 4;
        //点击“加入购物车\添加个订单”按钮成功（商品没有被禁用、删除、敏感词）
        int ADD_SUCCEED_SCAN = 5;
        // 使用过 AI 识别画面后，进行了开单（加入购物车或者加入订单等操作）然后再又选择相册或者拍照时，使用原来的数据
        int ALI_SWITCH = 6;
        // 使用过 AI 识别画面后，点击“清空”
        int CLEAR = 7;
    }

    public interface LoginType {
        int NORMAL = 1;
        //切换账号
        int SWITCH = 2;
    }

    /**
     * NORMAL is 0 here but 1 in LoginType, so the two NORMAL codes are not interchangeable.
     */
    public interface ForceLoginType {
        int NORMAL = 0;
        int FORCE = 1;
    }

    /**
     * NONE is 3, not 0, so an unset int selects CLOUD_QR_CODE rather than NONE.
     */
    public interface QrCodeType {
        //云二维码
        int CLOUD_QR_CODE = 0;
        //云卡片码
        int CLOUD_FLOWER_CODE = 1;
        //账单二维码
        int ORDER_QR_CODE = 2;
        //不显示
        int NONE = 3;
    }

    public interface AddressMode {
        int NORMAL = 0;
        int SELECT = 1;
        int UPDATE = 2;
    }

    /**
     * Codes 0 to 5 are each used once; ADD is 0, so an unset mark means a new order.
     */
    public interface OrderMark {
        /**
         * 新增
         */
        int ADD = 0;
        /**
         * 修改
         */
        int MODIFY = 1;
        /**
         * 作废
         */
        int OBSOLETE = 2;
        /**
         * 退货
         */
        int RETURN = 3;
        /**
         * 收款
         */
        int RECEIVE = 4;
        /**
         * 清除
         */
        int CLEAR = 5;
    }

}
