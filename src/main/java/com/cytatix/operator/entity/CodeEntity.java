/*
 * Declares one shared set of named constants, strings and ints, that other classes refer to
 * instead of repeating the same literals. Because this is an interface, every field is implicitly
 * public, static and final, and each is a compile-time constant, so code that references one has
 * the value copied in when it is compiled. Two uses of a string constant match only on the exact
 * characters, including case and spaces. The ints fall into two bands: small codes from 1 to 81,
 * and larger codes between 2008 and 20009.
 */
package com.cytatix.operator.entity;

/**
 * A class that implements this interface can use the constants without a prefix; any other class
 * writes CodeEntity.NAME.
 */
public interface CodeEntity {

    String FROM_TYPE = "from_type";
    String BRAND = "brand";
    String CATEGORY_NAME = "categoryName";
    String LABEL = "label";
    String DATE_BEAN = "date_bean";
    String IS_SUCCEED = "is_succeed";
    String DELIVER_TEMPLATE_TYPE = "deliver_template_type";
    String FROM_LOGIN = "from_login";
    //上个页面在导航条设置的颜色
    String NAVIGATION_BARCOLOR = "navigationBarColor";
    /**
     * The value is upper case like the constant name, and string comparison is case-sensitive, so
     * the literal "edit_limit_mode" would not match it.
     */
    String EDIT_LIMIT_MODE = "EDIT_LIMIT_MODE";
    //标志是否为小红点活动点击
    String FROM_EVENT_ACCEPT = "from_event";
    String BILL_URL = "bill_url";
    String MODEL = "model";
    String SPEC = "spec";
    String PRODUCT = "product";
    String REMARK = "productRemark";
    String DISABLE = "disable";
    String ONLY_READ = "only_read";
    String PRODUCT_ID_LIST = "productIdList";
    String PRODUCT_ID = "product_id";

    /**
     * The text "bg_open_live" carries a prefix that the short name LIVE does not show.
     */
    String LIVE = "bg_open_live";
    String PARENT_CATEGORY = "parent_category";
    String CATEGORY_ID = "categoryId";
    String FORCE = "force";
    String MSG_TYPE = "msg_type";
    String CLEAR_MODEL = "clear_model";
    String STOCK_TYPE = "stock_type";
    String AUTO_PRINT = "auto_print";
    String SHIP_MODE = "ship_mode";
    String SPEC_TYPE = "spec_type";
    /**
     * The value starts with a capital letter, as SEARCH, RECORD and VISITOR do further down.
     * Because equals is case-sensitive, "delivery" in lower case is a different value.
     */
    String DELIVERY = "Delivery";
    String PARAMS = "params";
    String PRODUCT_IMAGE_LIST = "product_image_list";
    String PRICE_INDEX = "price_index";
    String INFINITE = "infinite";
    String SAMEPRODUCT = "sameProduct";
    String URL = "url";
    String IMAGE_PATH = "imagePath";
    String FILE_PATH = "filePath";
    String STAFF_ROLE = "staff_role";
    String FOLLOW_ID = "follow_id";
    String SHOW_COST_OR_PROFIT = "show_cost_or_profit";
    String SELECT_DELIVERYMAN = "select_deliveryman";
    String SELECTTASKIDS = "selectTaskIds";
    String PHOTO_ACTIVITY_TYPE = "photoActivity_type";
    String VALID_CART_RES = "validateShoppingCartRes";
    String DISTRIBUTION = "distribution";
    String IS_FROM_DELIVER = "is_from_deliver";
    String RIGHT_ICON = "right_icon";
    String CHOOSE_MERGE_CUSTOMER = "choose_merge_customer";
    String SUPPLIER_ID = "supplier_id";
    String MONTH = "month";
    String RIGHT_TEXT = "right_text";
    String LEFT_ICON = "left_icon";
    String INTENT_PARAMS = "intent_params";
    String SCAN_DEVICE_NAME = "device_name";
    String FREIGHT_COST = "freight_cost";
    /**
     * This int sits among the strings but continues the run declared at the end, where
     * CHANGE_BIND_EMAIL is 10, CHANGE_BIND_PHONE is 11 and ADD_BIND_EMAIL is 12. No int in this
     * interface uses 14 through 18.
     */
    int ADD_BIND_PHONE = 13;
    String SUP_CORP_ID = "sup_corp_id";
    /**
     * The values "imei", here, "uuid" and "seq" are plain words with no prefix, so any other use
     * of the same word in the same keyed container reads or overwrites the same entry.
     */
    String SCAN_CONFIRM_IMEI = "imei";
    String RENEW_MAX_PORT_NUMBER = "renew_max_port_number";
    String FILTER_NO_QTY_SKU = "filter_no_qty_sku";
    String CHOOSE_CATEGORY = "choose_category";
    String PRODUCT_SETTING = "product_setting";
    /**
     * This holds the same text as PRODUCT_SETTING, so both names address one entry. A value
     * written under one name is read back under the other, and the two cannot hold different
     * values side by side in one container.
     */
    String USER_DEFINE_SETTING = "product_setting";
    String CLOUD_TEMPLATE = "cloud_template";
    String PRODUCT_SUB_UNIT_NAME = "product_sub_unit_name";
    String SELECT_WAREHOUSE_TITLE = "selectWarehouseTitle";
    String SHOW_RENEW = "show_renew";
    String TOTAL_STOCK = "total_stock";
    String PRODUCT_LIST_REQUEST = "product_list_request";
    String SCAN_CONFIRM_UUID = "uuid";
    String JUMP_PAGE = "jumpPage";
    String ORDER_PAY_STATUS = "order_pay_status";
    String PRODUCT_STATUS = "product_status";
    String FINANCE_REQUEST = "print_finance_request";
    String IS_FROM_ORDER_PLACING = "from_order_placing";
    String CODE_TYPE = "CodeType";
    String REQ_URL = "reqUrl";
    String PAY_FROM_TYPE = "pay_from_type";

    String FORGET_PASSWORD = "forget_password";
    String SHOW_LOADING = "show_loading";
    String BIND_ACCOUNT = "bind_account";
    String TO_EXPRESS_LIST = "to_express_list";
    String SKU_STOCK = "sku_stock";
    String AUTO_LOAD = "auto_load";
    String WAREHOUSE_NAME = "warehouseName";
    String INPUT_EXPRESS_TYPE = "express_type";
    String SETTLE_ID = "settle_id";
    String SPEC_DETAIL = "spec_detail";
    String ZOOM = "zoom";
    String PRINT_TYPE = "print_type";
    String IS_FROM_DELIVERY_DETAIL = "isFromDeliveryDetail";
    String PAGE_NUMBER = "pageNumber";
    String ORDER_NO = "order_no";
    String PRODUCT_UNIT_LIST = "product_unit_list";
    String SELECT_PRODUCT = "select_Product";
    String RECEIPT = "receipt";
    String DVY_ORDER_ID = "dvyOrderId";
    String COMBO = "combo";
    String SHOW_NO_STOCK = "showNoStock";
    String SHOW_SEND = "show_send";
    String CUSTOMERID = "customerId";
    String SUPPLIER_LITE = "supplier_lite";
    String CHANGECATEGORY = "changeCategory";
    String COUNTRY = "country";
    String LOGISTICS_ENTITY = "LogisticsEntity";
    /**
     * FROM_SWITCH_LOGIN further down is 24, so the two switch codes stay distinct even though
     * their names are close.
     */
    int FROM_SWITCH_USER = 4;
    String PRODUCTEXTEND = "productExtend";
    String CHECK_ACCOUNT = "check_account";
    String TASK_TIME = "task_time";
    String STORE_ID = "store_id";
    /**
     * "endTime" here and END_DATE's "end_time" are different keys. A value stored with one is not
     * found with the other. The same split holds for START_TIME ("startTime") and START_DATE
     * ("start_time").
     */
    String END_TIME = "endTime";
    String COPY_PRODUCT_PRICE_DATA = "copy_product_price_data";
    String USING_LOCAL_CACHE = "using_local_cache";
    String SKIP_CHECK = "skip_check";
    String COMPANY_ID = "company_id";
    String CUSTOMER_ENTITY = "customerEntity";
    String WAREHOUSE_ID = "warehouseId";
    String BACK = "back";
    String ASSOCIATED_ORDER_ID = "associatedOrderId";
    String ORDER = "order";
    String STAFF_MANAGER_TYPE = "StaffManagerType";
    String ORDER_LIMIT = "order_limit";
    String QRCODE_TYPE = "qrcode_type";
    String NEW_PRINTING = "new_printing";
    String OSS_URL = "ossUrl";
    String PRODUCTRECORDID = "productRecordId";
    String END_DATE = "end_time";
    String FACTORY = "factory";
    String BARCODE = "barcode";
    String MIN_TITLE = "min_title";
    String STOCK = "stock";
    String SUPPLIER_EDIT = "supplier_edit";
    String WAREHOUSE_INDEX = "warehouseIndex";
    String TEMPLATE_LIST = "template_list";
    String NEED_REPORT_JS = "needReportJS";
    String PRODUCT_CAN_EDIT = "product_can_edit";
    String SCAN_CONFIRM_SEQ = "seq";
    /**
     * This pairs with END_TIME in camel case, while START_DATE pairs with END_DATE in snake case.
     * Reader and writer must use the same pair.
     */
    String START_TIME = "startTime";
    String PAGE = "page";
    String FLOW_KEY = "flowKey";
    String TITLE = "title";
    String SEARCH_FEATURE_TYPE = "search_feature_type";
    String SEARCH_TYPE = "search_type";
    String SHOPPING_CART_MULTIPLE_SELECT = "ShoppingCartMultipleSelect";
    String CUSTOMER_ID = "customer_id";
    String SIGN_IMAGE = "signImage";
    String HIDE_TAP = "hide_tap";
    String NEED_PRINT_JS = "needPrintJS";
    String SPEC_DETAIL_LIST = "spec_detail_list";
    String JOINT_MALL_INFO = "joint_mall_info";
    String CLOUD_PRINTER = "CloudPrinter";
    String CUSTOMER_COMPANY = "customer_company";
    String ADD_STAFF = "addStaff";
    String TASK_ID = "task_id";
    String STAFF_ID = "staff_id";
    String BILLING = "billing";
    String DVY_ORDER_AMOUNT = "dvyOrderAmount";
    /**
     * Together with LIVE_OPEN = 51 further down, these form the consecutive run 51, 52, 53.
     */
    int LIVE_RENEW = 53;
    int LIVE_TRIAL = 52;
    String FILTER_ENTITY_LIST = "filter_entity_list";
    String ENV = "env";
    String PRINTER_TYPE = "printer_type";
    String CUSTOMER_PHONE = "customer_phone";
    String DVYPRODUCTEXTEND = "DvyProductExtend";
    String PRODUCT_EXTEND_LIST = "productExtendList";
    String IS_LABEL_PRINT = "is_label_print";
    String PRINT_WAY = "print_way";
    String UPPER_CORP_ID = "upper_corp_id";
    String RECORD = "Record";
    String ORDER_RETURN_REASON = "order_return_reason";
    String BATCH_DATA = "batchData";
    String PRODUCT_LABEL_DATA = "product_label_data";
    String SPEC_ELE_LIST = "spec_ele_list";
    String STAFF = "staff";
    String INVENTORY_SHEET_DATA = "inventory_sheet_data";
    String SCAN_CODE_ADD_PRODUCT_SCENE = "scan_code_add_product_scene";
    String REAL_POSITION = "real_position";
    String WAREHOUSE_LIST = "warehouseList";
    String ONLY_ON_SALE = "only_on_sale";
    String SELECT_NUM = "select_num";
    String PRODUCT_BARCODE = "product_barcode";
    String WAREHOUSE = "warehouse";
    String EXPRESS = "express";
    String AI_ORDER_PLACING = "ai_order_placing";
    String SPEC_ELE_STYLE = "spec_ele_style";
    String NUMBER = "number";
    String IS_NEWLOCAL_PRINT = "isNewLocalPrint";

    String FLOW_DETAIL = "flowDetail";
    String COMPANY_NAME = "company_name";
    String PRICE_LIST = "price_list";
    String NUMBER_DECIMAL = "number_decimal";
    String TOTAL = "total";
    String ENTRANCE_TYPE = "entrance_type";
    String FORCE_MERGE = "forceMerge";
    String CLIENT_TYPE = "client_type";
    String CUSTOMER = "customer";
    String PORT_ID = "port_id";
    String INDEX = "index";
    String ORDER_ID = "order_id";
    String CUSTOMER_NAME = "customer_name";
    String CODE = "code";
    String PRODUCT_SKU_MODEL_LIST = "product_sku_model_list";
    String USER_DEFINE_TYPE = "user_define_type";
    String SETTING_SUPPLIER_DATA = "setting_supplier_data";
    String EXPENSES_INFO = "expenses_info";
    String PF_UPSTREAM_ID = "pfUpstreamId";
    String ACTION_BAR = "no_action_bar";
    String UNCLASSIFIED = "unclassified";
    String SALE_EVENT = "sale_event";
    String UNIT_INDEX = "unit_index";
    String BITMAP = "bitmap";
    String MIN_TITLE_COLOR = "min_title_color";
    String PRODUCT_PRODUCT_SKUS = "product_product_skus";
    String EXPRESS_LIST = "express_list";
    String PAYMENT_TYPE = "payment_type";
    String ORDER_DETAIL = "orderDetail";
    String FLOW_TYPE = "flowType";
    String VISITOR = "Visitor";
    String QRCODE_TEXT = "qrcode_text";
    String MIN_BG_COLOR = "min_bg_color";
    String SCAN_CODE_ADD_PRODUCT_UNIT_NAME = "scan_code_add_product_unit_name";
    String COUNTRY_CODE = "country_code";
    String CUSTOMER_TRADE_COLLECT_ENTITY = "tradeCollectEntity";
    String IS_REMOTE = "is_remote";
    String BOTTOM_LINE = "bottom_line";
    String IS_HIDDEN_STOP_WAREHOUSE = "is_hidden_stop_warehouse";
    String OUTBOUND_ORDER_ID = "outboundOrderId";
    String PRODUCT_NAME = "product_name";
    String SPEC_TEMPLATE = "spec_template";
    String ORDER_RETURN_FINISH = "order_return_finish";
    String ADDRESS_MODE = "address_mode";
    String SELECT_CORPORATION = "select_corporation";
    String NEED_DELAY = "need_delay";
    String SUPPLIER = "supplier";

    String PRICE_TYPE = "price_type";
    String STORE_CODE = "store_code";
    String PRICE_TITLE = "price_title";
    String PRICE_RATIO = "price_ratio";
    String RANGE_TYPE = "range_type";
    String PRICE_TYPE_LIST = "priceTypeList";
    String TYPE = "type";
    String YEAR = "year";
    String STORE_LIST = "storeList";
    String MERGE_DELIVERY_TASK = "mergeDeliveryTask";
    String TEMPLATE = "template";
    String TEMPLATE_ID = "template_id";
    String COMBINE_STOCK_TYPE = "combine_stock_type";
    String PRINT_PRODUCT_COUNT = "printProductCount";
    String CUSTOMER_STATUS = "customer_status";
    String CORPORATION_LIST = "corporation_list";
    String ERROR_TYPE = "error_type";
    String FINANCE_ID = "finance_id";
    String SELECTED_IMAGE = "selected_image";
    String SELECTED_POSITION = "selected_position";
    String ALLOCATE_POSITION = "allocation_position";
    String ADDRESS_UPDATED = "address_updated";
    String IS_JOINT_MALL = "is_joint_mall";
    String ORDER_RETURN_RESP = "order_return_resp";
    String LOAD_IMAGE = "loadImage";
    String ORDER_RETURN_PHOTOS = "order_return_photos";
    String FINANCE_FLOW_PAGE_REQUEST = "finance_flow_page_request";
    String MODULE = "module";
    int FROM_SWITCH_LOGIN = 24;
    String ORDER_RETURN_INFO = "order_return_info";
    String MULTIPLE_CHOICE = "multiple_choice";
    /**
     * The value repeats the constant name in upper case, as CORP_FINANCE_REQUEST does further
     * down.
     */
    String CORP_FUND_REQUEST = "CORP_FUND_REQUEST";
    String ORDER_RETURN_ORDERID = "order_return_orderid";
    String OUTBOUND_PRODUCT = "outbound_product";
    String FUND_PARAMS = "fund_params";
    String PRODUCT_PHOTO_LOOK = "product_photo_look";
    String LNG = "lng";
    String SELECT_SUPPLIER = "select_supplier";
    String STOCK_EVENT = "stock_event";
    String LAT = "lat";
    String SORT_KEY = "sortKey";
    String ADD_JOINT_MALL_CUSTOMER = "add_joint_mall_customer";
    String OUTBOUND_ORDER_INVALIDED = "outbound_order_invalided";
    String CUSTOMER_ADDRESS_LIST = "addressList";
    String EDITABLE = "editable";
    String HELP_CENTER = "help_center";
    String FINANCE_FLOW = "financeflow";
    String SET_PASSWORD = "set_password";
    String BATCH_REQ = "batch_req";
    String REPLICA = "replica";
    String CUSTOMER_CATEGORY = "customer_category";
    String ADD_RELEVANCE_MEMBER = "add_relevance_member";
    String RETURN_PRODUCT = "return_product";
    String IS_FROM_ORDER_DETAIL = "isFromOrderDetail";
    String BATCH_UPDATE_QTY = "batch_update_qty";
    String FONT_TYPE = "font_type";
    String IS_MAIN_ACTIVITY = "is_main_activity";
    String SWITCH_USER = "switch_user";
    /**
     * This has the same text as SUPPLIER_EDIT, so either name reaches one shared entry, and a
     * value set through one is seen through the other.
     */
    String SUPPLIER_SHOW_DEFAULT = "supplier_edit";
    String SELECT_SUPPLIER_LITE = "select_supplier_lite";

    String STOCK_DETAIL = "stock_detail";
    String STOCK_INVENTORY_SHEET_PRODUCT_ID = "stock_inventory_sheet_product_id";
    String SEARCH_SUPPLIER_NAME = "search_supplier_name";
    String STOCK_INVENTORY_SHEET_ID = "stock_inventory_sheet_id";
    String ADD_REMARK_TYPE = "add_remark_type";
    String ORDER_RETURN_DVY_TASK_ID = "order_return_dvy_task_id";
    String ORDER_RETURN_DVY_ORDER_ID = "order_return_dvy_order_id";
    String ORDER_RETURN_LIST = "order_return_list";
    String IS_PRODUCT = "isProduct";
    String ADD_PRODUCT = "add_product";
    String PARAMS_IMGS_INFO = "params_imgs_info";
    String TAX_ENTITY = "tax_entity";

    String SHOW_ADD_QTY_VIEW = "show_add_qty_view";
    String STOCK_PART_PRODUCT = "stockPartProductDto";

    String CORP_FINANCE_TYPE = "corpFinanceType";

    String ADD_SPECIFICATION = "add_specification";
    String DELIVERY_ORDER_ID = "delivery_order_id";

    /**
     * The value starts with a space, and that space is part of the key. Writing "is_from_checkout"
     * without it does not match, because equals and hash lookups compare every character.
     */
    String IS_FROM_CHECKOUT = " is_from_checkout";

    /**
     * This also starts with a space. Its text says "input" where the constant name says "PUT", so
     * only this constant reproduces the exact key.
     */
    String IS_CAN_PUT_EXPRESS = " is_can_input_express";

    String ACCOUNT = "account";
    String AI_PHOTOGRAPH_IMAGES = "ai_photograph_images";
    String BULLETIN = "bulletin";
    String BULLETIN_POSITION = "bulletin_position";
    String CORPORATION = "corporation";
    String CORP_FINANCE_REQUEST = "CORP_FINANCE_REQUEST";
    String CUSTOMER_ENTER_TYPE = "customer_enter_type";
    String DELI_ORDER_DETAIL = "deli_order_detail";
    String FAST_ORDER_ID = "fastOrderId";
    String IS_CLOUD = "is_cloud";
    String IS_WEB_PRINT = "isWebPrint";
    String LOGIN_CORP_RESP = "login_corp_resp";
    String NEED_FINISH = "need_finish";
    String NEED_WXAPP_JS = "needWXAppJS";
    String OFFlINE = "offline";
    String OUTBOUND_ORDER = "outbound_order";
    String PAY_TYPE = "pay_type";
    String PHONE = "phone";
    String PHONE_COUNTRY = "phone_country";
    // 格式为 "(区号) 号码"
    String PHONE_FORMAT = "(%s) %s";
    String RANK_PARAMS = "rank_params";
    String REBATE_CLEAR_INFO = "rebate_clear_info";
    String REBATE_CUSTOMER = "rebate_customer";
    String REMARK_IMAGE = "remark_image";
    String SCAN_CODE_ADD_PRODUCT = "scan_code_add_product";
    String SCAN_CODE_ADD_PRODUCT_FIRST_PAGE_DATA = "scan_code_add_product_first_page_data";
    String SEARCH = "Search";
    String SELECTED_ADDRESS = "selected_address";
    String SELECT_CUSTOMER = "selectCustomer";
    String SETTING_PRINTER_TYPE = "setting_printer_type";
    String START_DATE = "start_time";
    String TASK_IDS = "task_ids";
    String TEMPLATE_TYPE = "template_type";


    /**
     * The small int codes are listed from 81 downward. A code only means something if no other
     * constant compared at the same place shares its value, so 82 is the next number above this
     * run.
     */
    int FROM_DELIVERY_ORDER_DETAIL = 81;
    int FROM_OUTBOUND_CREATE = 80;
    int FROM_OUTBOUND_DETAIL = 79;
    int FROM_STOCK_ORDER_PLACING = 78;

    int FROM_PAIFA_SELLING_POINT = 77;

    int FROM_STOCK_ORDER = 76;

    int FROM_STATISTICS_BILL = 75;
    int QRCODE_JOINT_MALL = 74;
    int FROM_RECEIVE_MONEY = 73;
    int FROM_STOCK_ORDER_WAREHOUSING_TASK = 72;
    int FROM_IN_STOCK_TASK = 71;
    int FROM_STOCK_FLOW = 70;
    int FROM_STOCK_COUNT = 69;
    int FROM_PRODUCT_DETAIL = 68;
    int FROM_TABLE_FULL = 67;
    int FROM_ADD_PRODUCT = 66;
    int FROM_SUPPLIER_REFUND = 65;
    int FROM_SUPPLIER_RECHARGE = 64;
    int FROM_DISTRIBUTION = 63;
    int FROM_FLOW = 62;
    int QRCODE_ADD_COMBO_CHILD_PRODUCT = 61;
    /**
     * The NUMBER_DECIMAL_ codes are spread across the range: QUANTITY is 19, PRICE is 20, COST is
     * 37 and this one is 60.
     */
    int NUMBER_DECIMAL_ALLOCATE = 60;
    int FROM_STOCK_CHECK_OUT = 57;
    int FROM_REFUND_Stock_ORDER = 56;
    int FROM_ADD_FLOW = 55;
    int FROM_OFFLINE_ORDER_DETAIL = 54;
    int LIVE_OPEN = 51;
    int FROM_DELETE_STAFF = 50;
    int FROM_REFUND_ORDER = 49;
    int FROM_CLOUD_ORDER = 48;
    /**
     * This has the same value as FROM_CLOUD_ORDER, 48. An int comparison cannot tell the two
     * apart, and a single switch that lists both as case labels fails to compile with a duplicate
     * case label.
     */
    int FROM_PAY_FLOW_SHARE = 48;
    int FROM_REBATE_CLEAR_DEBT = 47;
    int FROM_TRANSFER_ORDER_DETAIL = 46;
    int FROM_STATISTICS = 45;
    int FROM_EDIT_SHIP_ORDER = 44;
    int FROM_PAY_FLOW = 43;
    int FROM_STOCK_ORDER_PAY = 42;
    int FROM_CHOOSE_DEBT = 41;
    int FROM_INCOME_FLOW = 40;
    int FROM_STOCK_ORDER_DETAIL = 39;
    int FROM_EDIT_STOCK = 38;
    int NUMBER_DECIMAL_COST = 37;
    int QRCODE_ADD_STOCK_ORDER = 36;
    int QRCODE_ADD_ORDER = 35;
    int FROM_CUSTOMER_LIST = 31;
    int FROM_SETTING = 30;
    int FROM_CHOOSE_SPEC = 29;
    int FROM_ORDER_RECEIPT = 28;
    int FROM_ORDER_PLACING = 27;
    int FROM_CHECK_OUT = 26;
    int FROM_ORDER_DETAIL = 25;
    int FROM_CHANGE_PASSWORD = 23;
    int USER_DEFINE_PRICE = 22;
    int USER_DEFINE_ATTR = 21;
    int NUMBER_DECIMAL_PRICE = 20;
    int NUMBER_DECIMAL_QUANTITY = 19;
    int FROM_CHECK_EMAIL = 9;
    int FROM_CHECK_PHONE = 8;
    int FROM_CHECK_PASSWORD = 7;
    int FROM_ACCOUNT_SAFE = 5;
    int QRCODE_PRINT = 2;
    int QRCODE_PRODUCT = 1;

    /**
     * REQUEST_ codes run from 10002 to 10009, and most RESULT_ codes run from 10011 to 10017.
     * Within that band no two constants share a value.
     */
    int REQUEST_PRODUCT_PHOTO = 10002;
    int REQUEST_PHOTO_ACTIVITY = 10004;
    int REQUEST_SEARCHACTIVITY = 10005;
    int REQUEST_SELECT_STAFF_TYPE = 10006;
    int REQUEST_ADD_STAFF = 10007;
    int REQUEST_DEL_STAFF = 10008;
    int REQUEST_FINANCE_TEMPLATE = 10009;

    int RESULT_CHOOSE_SPEC = 10011;
    int RESULT_CONFIRM_ORDER = 10013;
    int RESULT_CLEAR_DEBT = 10015;
    int RESULT_PRODUCT_SKU_PRICE = 10016;
    int RESULT_SETTING_SUPPLIER_PRICE = 10017;
    /**
     * This result code is four digits (2008), outside the 10000 and 20000 bands used by the other
     * RESULT_ codes.
     */
    int RESULT_PRODUCT_CATEGORY = 2008;
    int RESULT_PRODUCT_DEL_PHOTO = 20003;
    int RESULT_PRODUCT_CODE = 20004;
    int RESULT_PRODUCT_PRICE = 20005;
    int RESULT_PRODUCT_UNIT = 20006;
    int RESULT_PRODUCT_IMAEG = 20007;
    int RESULT_PRODUCT_ADD_STOCK = 20009;

    /**
     * The value 10018 follows directly after RESULT_SETTING_SUPPLIER_PRICE, which is 10017.
     */
    int BIND_CORPORATION_ERROR = 10018;

    /**
     * These three and ADD_BIND_PHONE together take 10 to 13, none of which is used by another int
     * in this interface.
     */
    int CHANGE_BIND_EMAIL = 10;
    int CHANGE_BIND_PHONE = 11;
    int ADD_BIND_EMAIL = 12;



}
