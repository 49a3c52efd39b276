/*
 * Defines string constants naming UI events, grouped into nested interfaces by screen: the
 * top-level settings entries, navigation items, and sub-pages for sale, warehouse, product,
 * customer, staff, enterprise, account security, cloud store, help center, more and print
 * settings. Most values follow a prefix pattern such as Set_Sale_ or Navi_. Within a page, a value
 * ending in Click marks tapping an option and a matching Mod value marks changing its switch.
 * Fields and nested interfaces of an interface are implicitly public and static, and these strings
 * are compile-time constants that callers inline when they are compiled.
 */
package com.cytatix.operator.entity;

/**
 * Declares no methods, so it works only as a namespace; a class implementing it would just inherit
 * the constants.
 */
public interface MtaEventId {
    /**
     * Top-level settings entries are Set_ plus a page word, and that page's interface mostly
     * reuses the word as its prefix, e.g. CUSTOMER_SETTING is Set_Client and CustomerSetting
     * values begin Set_Client_. Field names and values do not always match (CLOUD_SETTING is
     * Set_OnlineStore), and ACCOUNT_SAFE's underscores differ from the Set_AccountSecurity_ prefix
     * of SafeSetting, so match values exactly when tracing an event. LABEL_PRINT_SETTING is the
     * only entry here whose value does not start with Set_.
     */
    interface Setting {
        /**
         * （设置）返回
         */
        String RETURN = "Set_Return";
        /**
         * 点击（设置-关于我们）
         */
        String ABOUT_US = "Set_AboutUs";
        /**
         * 点击（设置-退出登录）
         */
        String EXIT_LOGIN = "Set_Logout";
        /**
         * 点击（设置-账号安全）
         */
        String ACCOUNT_SAFE = "Set_Account_Security";

        /**
         * 点击 （设置-更多）
         */
        String MORE = "Set_More";

        /**
         * 点击 （设置-打印配置）
         */
        String PRINT_SETTING = "Set_Print";

        /**
         * 点击 （设置-帮助中心）
         */
        String HELP_CENTER = "Set_HelpCenter";

        /**
         * 点击 （设置-仓库设置）
         */
        String WAREHOUSE_SETTING = "Set_Warehouse";

        /**
         * 点击 （设置-商品管理）
         */
        String PRODUCT_SETTING = "Set_ProductManagement";

        /**
         * 点击 （设置-客户设置）
         */
        String CUSTOMER_SETTING = "Set_Client";

        /**
         * 点击 （设置-销售设置）
         */
        String SALE_SETTING = "Set_Sale";

        /**
         * 点击 （设置-云店）
         */
        String CLOUD_SETTING = "Set_OnlineStore";

        /**
         * 点击 （设置-多语言）
         */
        String MULTI_LANGUAGE = "Set_Multilanguage";
        /**
         * 点击 （设置-员工管理）
         */
        String STAFF_MANGER = "Set_StaffManagement";
        /**
         * 点击 （设置-企业管理）
         */
        String CROP_MANGER = "Set_EnterpriseManagement";

        /**
         * 点击（设置—标签打印配置 ）
         */
        String LABEL_PRINT_SETTING ="Label_Set_Print";
    }


    /**
     * Every Navigation value starts with Navi_ and none carries a Click or Mod suffix. HELP_CENTER
     * here (Navi_HelpCenter) and Setting.HELP_CENTER (Set_HelpCenter) share a field name but hold
     * different strings, so name the enclosing interface when using either.
     */
    interface Navigation {
        /**
         * 点击【销售】
         */
        String SALE = "Navi_Sale";
        /**
         * 点击【仓库】
         */
        String WAREHOUSE = "Navi_Warehouse";
        /**
         * 点击【商品】
         */
        String GOODS = "Navi_Goods";
        /**
         * 点击【资金】
         */
        String FUND = "Navi_Fund";
        /**
         * 点击【报表】
         */
        String REPORT = "Navi_Report";
        /**
         * 点击【用户】
         */
        String USER_INFO = "Navi_Userinfo";
        /**
         * 点击在线客服
         */
        String SERVICE = "Navi_Onlineservice";
        /**
         * 点击【推广】
         */
        String SHARE = "Navi_Share";
        /**
         * 点击【分享收益】
         */
        String SHARE_PROFIT = "Navi_Shareprofit";
        /**
         * 点击【广告】
         */
        String ADVERTISING = "Navi_Advertising";
        /**
         * 点击【帮助中心】
         */
        String HELP_CENTER = "Navi_HelpCenter";
        /**
         * 点击【设置】
         */
        String SET = "Navi_Set";
        /**
         * 点击【消息 】
         */
        String MESSAGE = "Navi_Message";
    }


    /**
     * Options that have both events come as X and X_CHANGE, e.g. SCAN is Set_Sale_ScanQRClick and
     * SCAN_CHANGE is Set_Sale_ScanQRMod. LAST_PRICE, PRODUCT_WARN and PAY_ALL have only a Mod
     * value. The DISCOUNT_BASE values carry an extra Price_ segment.
     */
    interface SaleSetting {
        /**
         * 点击(销售设置-上次价优先)
         */
        String LAST_PRICE = "Set_Sale_LastpriceFirstMod";


        /**
         * 点击(销售设置-产品限价)
         */
        String LIMITED_PRICE = "";

        /**
         * 点击(销售设置-扫码绑定产品)
         */
        String SCAN = "Set_Sale_ScanQRClick";
        /**
         * 点击(销售设置-扫码绑定产品开关)
         */
        String SCAN_CHANGE = "Set_Sale_ScanQRMod";

        /**
         * 点击(销售设置-启用多规格价格)
         */
        String MULTI_SPEC = "Set_Sale_MultiSpecClick";
        /**
         * 点击(销售设置-启用多规格价格开关)
         */
        String MULTI_SPEC_CHANGE = "Set_Sale_MultiSpecMod";


        /**
         * 点击(销售设置-商品价格显示)
         */
        String PRODUCT_PRICE = "Set_Sale_PriceClick";
        /**
         * 点击(商品价格显示开关)
         */
        String PRODUCT_PRICE_CHANGE = "Set_Sale_PriceMod";


        /**
         * 点击(销售设置-折扣基数)
         */
        String DISCOUNT_BASE = "Set_Sale_Price_DiscountbaseClick";
        /**
         * 点击(销售设置-折扣基数开关)
         */
        String DISCOUNT_BASE_CHANGE = "Set_Sale_Price_DiscountbaseMod";

        /**
         *  点击(销售设置-缺货提醒)
         */
        String PRODUCT_WARN = "Set_Sale_ShortagewarnMod";

        /**
         *  点击(销售设置-订单自动编号)
         */
        String ORDER_NUMBER = "Set_Sale_OrdernumClick";
        /**
         *  点击(销售设置-订单自动编号开关)
         */
        String ORDER_NUMBER_CHANGE = "Set_Sale_OrdernumMod";


        /**
         *  点击(销售设置-订单自动全额付款)
         */
        String PAY_ALL = "Set_Sale_AutopayallMod";


        /**
         *  点击(销售设置-支付方式)
         */
        String PAY_WAY = "Set_Sale_PaymenttermClick";
        /**
         *  点击(销售设置-支付方式开关)
         */
        String PAY_WAY_CHANGE = "Set_Sale_PaymenttermMod";
    }


    /**
     * 仓库设置
     */

    interface WarehouseSetting {
        /**
         * 点击(仓库设置-快捷入库)
         */
        String FAST_IN_WAREHOUSE = "Set_Warehouse_OnekeystorageMod";

        /**
         * 点击(仓库设置-出库方式)
         */
        String OUT_WAREHOUSE_WAY = "Set_Warehouse_OutboundwayClick";
        /**
         * 点击(仓库设置-出库方式开关)
         */
        String OUT_WAREHOUSE_WAY_CHANGE = "Set_Warehouse_OutboundwayMod";
        /**
         * 点击(仓库设置-成本计算方式)
         */
        String CALCULATE_COST_WAY = "Set_Warehouse_CostcalClick";
        /**
         * 点击(仓库设置-成本计算方式开关)*/
        String CALCULATE_COST_WAY_CHANGE = "Set_Warehouse_CostcalMod";


        /*** 返回*/
        String RETURN = "Set_Warehouse_Return";
    }


    /**
     * 商品管理
     */
    interface ProductSetting {

        /**
         * 商品编号
         */
        String PRODUCT_NUMBER = "Set_ProductManagement_ID";

        /**
         * 提交多单位
         */
        String MULTI_UNIT_SUBMIT = "Set_ProductManagement_UnitSubmit";

        String CHECK_PRODUCT_NAME = "Set_ProductManagement_UnitSubmit";

        /**
         * 点击    商品管理－分类设置
         */
        String CATEGORY = "Set_ProductManagement_ClassifyClick";
        /**
         * 点击【描述】商品管理—提交分类
         */
        String CATEGORY_SUBMIT = "Set_ProductManagement_ClassifySubmit";

        /**
         * 点击(商品管理--提交多规格属性项)
         */
        String MULTI_SPEC_SUBMIT = "Set_ProductManagement_MultiSpeSubmit";

        /**
         * 点击    商品管理--多规格属性
         */
        String MULTI_SPEC = "Set_ProductManagement_MultiSpeClick";

        /**
         * 更多属性
         * 点击 商品管理--更多属性
         */
        String MORE_ATTR = "Set_ProductManagement_AttriClick";

        /**
         * 提交更多属性类别
         * 点击 更多属性—》提交属性
         */
        String MORE_ATTR_SUBMIT = "Set_ProductManagement_AttriSubmit";

        /*** 返回    Set_ProductManagement_Return*/
        String RETURN = "Set_ProductManagement_Return";

    }


    //客户设置
    interface CustomerSetting {
        /**
         * 客户设置-客户价
         */
        String CUSTOMER_PRICE = "Set_Client_ClientPriceClick";
        /**
         * 客户设置-客户价开关
         */
        String CUSTOMER_PRICE_CHANGE = "Set_Client_ClientPriceMod";
        /**
         * 客户设置-散客价
         */
        String TOURIST_PRICE = "Set_Client_TouristPriceClick";
        /**
         * 客户设置-散客价开关
         */
        String TOURIST_PRICE_CHANGE = "Set_Client_TouristPriceMod";

        /*** 返回*/
        String RETURN = "Set_Client_Return";
    }

    //员工管理
    interface StaffManger {
        /**
         * RETURN is declared again in several page interfaces with a different value each,
         * following Set_<page>_Return, while Setting.RETURN is Set_Return. Importing more than one
         * statically makes the simple name ambiguous.
         */
        String RETURN = "Set_StaffManagement_Return";
        /**
         * 点击提交
         */
        String STAFF_MANGER_SUBMIT = "Set_StaffManagement_Submit";
    }

    //企业管理
    interface CorpManger {
        /**
         * Each sub-screen here pairs a Click for opening it with a Submit for saving:
         * InfoClick/InfoSubmit, StoreClick/StoreSubmit, WarehouseClick/WarehouseSubmit and
         * QrcodebindClick/QrcodebindSubmit. CORP_SUBMIT is the Info submit.
         */
        String RETURN = "Set_EnterpriseManagement_Return";

        /**
         * 点击企业信息
         */
        String CORP_INFO = "Set_EnterpriseManagement_InfoClick";
        /**
         * 点击确认
         */
        String CORP_SUBMIT = "Set_EnterpriseManagement_InfoSubmit";

        /**
         * 点击管理门店
         */
        String STORE_MANGER = "Set_EnterpriseManagement_StoreClick";

        /**
         * 点击门店提交
         */
        String STORE_MANGER_SUBMIT = "Set_EnterpriseManagement_StoreSubmit";

        /**
         * 点击管理仓库
         */
        String WAREHOUSE_MANGER = "Set_EnterpriseManagement_WarehouseClick";

        /**
         * 点击仓库提交
         */
        String WAREHOUSE_MANGER_SUBMIT = "Set_EnterpriseManagement_WarehouseSubmit";

        /**
         * 点击经营模式（绑定门店码）
         */
        String STORE_CODE = "Set_EnterpriseManagement_QrcodebindClick";

        /**
         * 点击保存（绑定门店码）
         */
        String STORE_CODE_SUBMIT = "Set_EnterpriseManagement_QrcodebindSubmit";
    }

    //安全设置
    interface SafeSetting {
        /**
         * Account-security values pair a Click for opening an item with Submit, Bind or Unbind for
         * the action taken. The password pair uses the word Passport in its values.
         */
        String RETURN = "Set_AccountSecurity_Return";
        /**
         * 点击修改密码
         */
        String PASSWORD = "Set_AccountSecurity_PassportClick";
        /**
         * 修改密码提交
         */
        String PASSWORD_SUBMIT = "Set_AccountSecurity_PassportSubmit";
        /**
         * 点击邮箱
         */
        String EMAIL = "Set_AccountSecurity_EmailClick";
        /**
         * 提交邮箱
         */
        String EMAIL_SUBMIT = "Set_AccountSecurity_EmailSubmit";

        /**
         * 点击手机号
         */
        String PHONE = "Set_AccountSecurity_TelClick";
        /**
         * 提交手机号
         */
        String PHONE_SUBMIT = "Set_AccountSecurity_TelSubmit";

        /**
         * 点击微信
         */
        String WECHAT = "Set_AccountSecurity_WeChatClick";
        /**
         * 绑定微信
         */
        String WECHAT_BIND = "Set_AccountSecurity_WeChatBind";

        /**
         * 解绑微信
         */
        String WECHAT_UN_BIND = "Set_AccountSecurity_WeChatUnbind";
    }

    //云店
    interface CloudSetting {
        /**
         * Each constant in CloudSetting is named by upper-casing its own value, so the exit event
         * is SET_ONLINESTORE_RETURN rather than a plain RETURN as on other pages.
         */
        String SET_ONLINESTORE_RETURN = "Set_OnlineStore_Return";
        /**
         * Switch only, with no matching Click value.
         */
        String SET_ONLINESTORE_OPENTOTOURISTMOD = "Set_OnlineStore_OpentotouristMod";
        String SET_ONLINESTORE_GOODAVAILABLEORDERMOD = "Set_OnlineStore_GoodavailableorderMod";
        /**
         * A separate key from SaleSetting.LAST_PRICE; the two strings also differ in letter case
         * (Lastpricefirst vs LastpriceFirst), and string comparison is case-sensitive.
         */
        String SET_ONLINESTORE_LASTPRICEFIRSTMOD = "Set_OnlineStore_LastpricefirstMod";
        /**
         * Switch only, like the three entries above.
         */
        String SET_ONLINESTORE_SHOWSTOCKMOD = "Set_OnlineStore_ShowstockMod";
        /**
         * Show-price has both a Mod value for its switch and, below it, a Click value for opening
         * the option.
         */
        String SET_ONLINESTORE_SHOWPRICEMOD = "Set_OnlineStore_ShowpriceMod";
        String SET_ONLINESTORE_SHOWPRICECLICK = "Set_OnlineStore_ShowpriceClick";
        /**
         * Same Mod/Click pairing for show-volume.
         */
        String SET_ONLINESTORE_SHOWVOLUMEMOD = "Set_OnlineStore_ShowvolumeMod";
        String SET_ONLINESTORE_SHOWVOLUMECLICK = "Set_OnlineStore_ShowvolumeClick";
        /**
         * Minimum-cost has both values; MINIMUMAMOUNTMOD further down is a separate, switch-only
         * key.
         */
        String SET_ONLINESTORE_MINIMUMCOSTMOD = "Set_OnlineStore_MinimumcostMod";
        String SET_ONLINESTORE_MINIMUMCOSTCLICK = "Set_OnlineStore_MinimumcostClick";
        /**
         * Bill-type lists Click before Mod, the reverse of the pairs above; declaration order
         * carries no meaning.
         */
        String SET_ONLINESTORE_BILLTYPECLICK = "Set_OnlineStore_BilltypeClick";
        String SET_ONLINESTORE_BILLTYPEMOD = "Set_OnlineStore_BilltypeMod";
        /**
         * Contacts and notice below each have a Click and a Mod value.
         */
        String SET_ONLINESTORE_CONTACTSCLICK = "Set_OnlineStore_ContactsClick";
        String SET_ONLINESTORE_CONTACTSMOD = "Set_OnlineStore_ContactsMod";
        String SET_ONLINESTORE_NOTICECLICK = "Set_OnlineStore_NoticeClick";
        String SET_ONLINESTORE_NOTICEMOD = "Set_OnlineStore_NoticeMod";
        /**
         * Switch only, with no Click counterpart.
         */
        String SET_ONLINESTORE_MINIMUMAMOUNTMOD = "Set_OnlineStore_MinimumamountMod";
    }

    //帮助中心
    interface HelpCenter {
        /**
         * 点击在线客服
         */
        String ON_LINE = "Set_HelpCenter_OnlineserviceClick";
        /**
         * 点击电话客服
         */
        String PHONE = "Set_HelpCenter_TeleserviceClick";
    }

    //更多
    interface MoreSetting {
        /**
         * 语音播报
         */
        String VOICE_BROADCASTF_CHANGE = "Set_More_BroadcastMod";
        /**
         * 语音播报（语音播报点击）
         */
        String VOICE_BROADCASTF = "Set_More_BroadcastClick";


        /**
         * 数量小数点显示位数
         */
        String QUANTITY = "Set_More_QuantitydecimalplaceMod";
        /**
         * 单价、金额小数点显示位数
         */
        String PRICE = "Set_More_PricedecimalplaceMod";
        /**
         * 货币符号位置
         */
        String CURRENCYSYMBOL = "Set_More_CurrencysymbolMod";


        /**
         * 清除数据记录和缓存记录
         */
        String SET_MORE_ALLDATASHRED = "Set_More_Alldatashred";
        /***销售，采购，订货的销售记录数据清除*/
        String SET_MORE_RECEIPTDATASHRED = "Set_More_Receiptdatashred";
        /**
         * 货品恢复
         */
        String SET_MORE_GOODSRECOVERY = "Set_More_Goodsrecovery";
    }

    //打印配置
    interface PrintSetting {
        /**
         * 点击销售单（设置—打印—销售单 ）
         */
        String Set_Print_SalelistMod = "Set_Print_SalelistMod";
        /**
         * 点击采购单（设置—打印—采购单 ）
         */
        String Set_Print_PurchaseListMod = "set_Print_PurchaselistMod";
        /**
         * 点击对账单（设置—打印—对帐单 ）
         */
        String Set_Print_StatementMod = "Set_Print_StatementMod";
        /**
         * 点击调拨单（设置—打印—调拔单 ）
         */
        String Set_Print_TransferlistMod = "Set_Print_TransferlistMod";
        /**
         * 点击仓库单（设置—打印—仓库单 ）
         */
        String Set_Print_WarehouselistMod = "Set_Print_WarehouselistMod";
        /**
         * 点击送货单（设置—打印—送货单 ）
         */
        String Set_Print_InvoiceMod = "Set_Print_InvoiceMod";
        /**
         * 点击拣货单（设置—打印—拣货单 ）
         */
        String Set_Print_PickinglistMod = "Set_Print_PickinglistMod";
        /**
         * 点击打印机（设置—打印—打印机 ）
         */
        String SET_PRINT_PRINTERMOD = "Set_Print_PrinterMod";
        /**
         * 点击纸张（设置—打印—纸张 ）
         */
        String Set_Print_PaperwidthMod = "Set_Print_PaperwidthMod";
        /**
         * 点击份数（设置—打印—份数 ）
         */
        String Set_Print_PrintmodeMod = "Set_Print_PrintmodeMod";
        /**
         * 点击高级设置（设置—打印—高级设置 ）
         */
        String Set_Print_AdvancedsetupMod = "Set_Print_AdvancedsetupMod";
        /**
         * 点击小程序打印（设置—打印—小程序 ）
         */
        String Set_Print_MiniappcodeMod = "Set_Print_MiniappcodeMod";
        /**
         * 返回
         */
        String Set_Print_Return = "Set_Print_Return";
    }
}
