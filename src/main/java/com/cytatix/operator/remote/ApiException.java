/*
 * Turns failures from network calls into one IOException subtype that carries a numeric code, a
 * message to show the user, a request id, the request URL and optional JSON data. Server replies
 * are built with the four-argument constructor, which reads the request URL from a thread-local
 * held by BaseApiManager. wrap() maps throwables from the HTTP stack onto an HTTP status or a
 * NetworkErrorCode value, returns existing ApiExceptions unchanged and logs every input. Callers
 * compare getCode() against the nested constant groups, and they can decode the data payload into
 * a type with getData.
 */
package com.cytatix.operator.remote;

import app.core.OperatorConfig;

import android.text.TextUtils;

import app.res.StringIds;

import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.utils.JsonHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

import logging.Logger;

public class ApiException extends IOException {

    public ApiException(int code, String respMsg, String requestId, String data) {
        // The exception message holds the code, respMsg and requestId, but not the URL or the
        // data; originException is left null on this path.
        super(String.format("ApiException code=%s respMsg=%s requestId=%s", code, respMsg, requestId));
        this.originException = null;
        this.code = code;
        this.respMsg = respMsg;
        this.requestId = requestId;
        // ThreadLocal.get returns the value set on the calling thread, so this constructor must
        // run on the thread that issued the request, or the URL will belong to another request or
        // be null.
        this.url = BaseApiManager.getReqUrlThreadLocal().get();
        this.data = data;
    }

    public ApiException(int code, String respMsg, Throwable originException) {
        // This constructor calls the no-argument super constructor, so getMessage() on the
        // exception itself is null, and url and data stay null. requestId is set to "" so that
        // getToastMsg prints an empty id rather than "null".
        this.requestId = "";
        this.code = code;
        this.respMsg = respMsg;
        this.originException = originException;
    }

    public static ApiException wrap(Throwable throwable) {
        ApiException apiException;
        // The checks run in order. An HTTP error keeps its status as the code, so a 404 reply
        // yields code 404 rather than a NetworkErrorCode.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            apiException = new ApiException(exception.code(), throwable.getMessage(), exception);
        } else if (throwable instanceof ApiException) {
            // The same instance is returned, so codes, data and URL from the first wrap are kept.
            apiException = (ApiException) throwable;
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            // Connection refusal and DNS failure share NETWORK_ERROR and a localized message; the
            // raw exception message is not shown.
            apiException = new ApiException(NetworkErrorCode.NETWORK_ERROR, OperatorConfig.getInstance().getResources().getString(StringIds.network_error), throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            apiException = new ApiException(NetworkErrorCode.NETWORK_TIMEOUT, OperatorConfig.getInstance().getResources().getString(StringIds.network_timeout), throwable);
        } else if (throwable instanceof SSLHandshakeException) {
            // SSL failures keep the raw exception text as respMsg, and so does the UNKNOWN
            // fallback below; neither uses a localized string.
            apiException = new ApiException(NetworkErrorCode.SSL_ERROR, throwable.getMessage(), throwable);
        } else {
            apiException = new ApiException(NetworkErrorCode.UNKNOWN, throwable.getMessage(), throwable);
        }
        // Logging runs for every input, including an ApiException that is passed through, so
        // wrapping one twice logs it twice.
        Logger.logThrowable(throwable);
        return apiException;
    }

    /**
     * 服务器错误码或客户端错误码
     */
    private int code;

    /**
     * respMsg，服务器错误码、客户端错误码对应的提示语
     */
    private String respMsg;
    /**
     * 服务器返回的data,json序列化
     */
    private String data;

    /**
     * requestId, 服务器请求id
     */
    private String requestId;

    /**
     * 导致异常的原始请求
     */
    private String url;

    /**
     * 原始异常
     */
    private Throwable originException;

    /**
     * @param type 展示对象的类型
     * @return 若成功则返回数据对象，若失败则返回Null
     */
    public <T> T getData(Type type) {
        // TextUtils.isEmpty is true for null, so exceptions built by the wrapping constructor
        // always return null here, and so does a server reply whose data serialized to the literal
        // "null".
        if (TextUtils.isEmpty(data) || data.equals("null")) {
            return null;
        }
        // The cast is unchecked, so a mismatch between type and the caller's T surfaces as a
        // ClassCastException at the caller's assignment, not here.
        return (T) JsonHelper.getInstance().fromJson(data, type);
    }

    public int getCode() {
        return code;
    }

    public String getRespMsg() {
        return respMsg;
    }

    /**
     * Returns the same field as getRespMsg.
     */
    public String getMsg() {
        return respMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 获取toast提示语，若为debug模式，则显示debug信息
     */
    public String getToastMsg() {
        // Debug builds add the URL on a third line. For a wrapped timeout with respMsg "Timeout",
        // requestId "" and code 1003, release gives "Timeout\n,1003" and debug gives
        // "Timeout\n,1003\n null", because url is null on that path.
        if (OperatorConfig.getInstance().isDebuggable()) {
            return String.format("%s\n%s,%s\n %s", getMsg(), getRequestId(), getCode(), getUrl());
        } else {
            return String.format("%s\n%s,%s", getMsg(), getRequestId(), getCode());
        }

    }

    public Throwable getOriginException() {
        return originException;
    }

    /**
     * Client-side codes in the 1000–1004 range, the ones wrap() assigns when there is no HTTP
     * status; PARSE_ERROR is not assigned in this class.
     */
    public interface NetworkErrorCode {
        //未知异常
        int UNKNOWN = 1000;
        //解析错误
        int PARSE_ERROR = 1001;
        //网络错误
        int NETWORK_ERROR = 1002;
        //网络超时
        int NETWORK_TIMEOUT = 1003;
        //SSL错误
        int SSL_ERROR = 1004;
    }

    /**
     * AI service codes are eight digits long, so they cannot collide with the six-digit business
     * codes or the client range.
     */
    public interface AIErrorCode {
        int PROFILE_NOT_FOUND = 10001006; //未找到该用户资料
        int OUT_OF_QUOTA = 10001005; //已超过对应调用量限制
    }

    /**
     * Server business codes that callers compare with getCode(). LOCAL_WIPE_DATA (1) and
     * RENEW_PORT (21) sit far below the rest, and none of the values falls in the 1000–1004 client
     * range.
     */
    public interface LogicErrorCode {
        int LOGIN_IN_OTHER_DEVICE = 110023; //用户已在其他设备登录
        int LOCAL_WIPE_DATA = 1; //无网络状态下数据操作异常
        int ALREADY_LOGIN = 110022; //用户已经登录了
        int SERVICE_OFF_LINE = 100046; //接口处于下线状态
        int TMP_TOKEN_HAS_EXPIRED = 100034; //临时token已过期
        int UNCOMPLETED_WAREHOUSE_ORDER = 370013; //您的仓库入库异常，有单据未入库，请联系总管理员处理
        int SELECT_PHONE_LOCATION_FAIL = 310002; //所选择的手机号码归属地获取失败
        int NO_BELONG_CORP = 110009; //用户不属于该公司
        int TOKEN_EXPIRE = 100003; //token已经过期
        int BIG_TOKEN_EXPIRE = 110016; //会话已失效
        int SYSTEM_VERSION_EXPIRE = 100005; //您当前的系统版本过低，请更新程序以免影响您的数据
        int NOT_CORP_STAFF = 110008; //您不是公司授权人员
        int SALES_OFF = 210339; //销售功能已关闭
        int SALES_OFF_BLOCK = 210340; //经营功能已禁用
        int UNABLE_SHIPMENT = 400024; //订单无法出库，请售后处理
        int CUSTOMER_IS_DELETE = 210103; //客户已被删除
        int SPECIFICATION_OF_PRODUCT = 210128; //当前商品存在规格，不能直接下单
        int DELIVERY_PRODUCT_SYNCHRONIZING = 400022; //出库单产品库存正在同步中
        int REBATE_GET_LOCK_ERROR = 610012; //加锁失败
        int REBATE_GET_LOCK_FAILED = 610013; //获取锁异常
        int SUPPLIER_MOBILE_REPEAT = 370001; //新增的供应商手机号重复
        int SUPPLIER_STATUS_DISABLE = 370014; //禁用供应商
        int SUPPLIER_STATUS_ENABLE = 370015; //启用供应商
        int ADD_CUSTOMER_EMAIL_EXIST = 230016;
        int ADD_CUSTOMER_PHONE_EXIST = 230014;
        int BATCH_PRODUCT_DATE_EXIST = 160039;
        int BATCH_PRODUCT_EXIST = 160038;
        int BATCH_PRODUCT_NUM_LESS_ALREADY_SEND_NUM = 210125;
        int CANCEL_SUPPLY_ERROR = 230075;
        int CANNOT_EDIT_OVER_10DAY_DELIVERY_ORDER = 400012;
        int CANNOT_EDIT_OVER_90DAY_ORDER = 210041;
        int CANNOT_OBSOLETE_OVER_90DAY_ORDER = 210051;
        int CANT_FIND_CLOUD_PRINTER = 290014;
        int CAN_NOT_ORDER = 210074;
        int CAN_NOT_STOCK_ORDER = 380014;
        int CAN_NOT_STOP_STORE = 510007;
        int CHECK_OUT_PRODUCT_CONFLICT = 210060;
        int CLOSE_ASSIST_OUT_TIME_RANGE = 160041;
        int CLOSE_BATCH_OUT_TIME_RANGE = 160042;
        int CLOSE_MODULE_FAIL_OF_HAVE_ARREARS_ORDER = 160016;
        int CLOSE_MODULE_FAIL_OF_HAVE_DELIVERY_ORDER = 160015;
        int CLOSE_MODULE_FAIL_OF_HAVE_STOCK_ORDER = 160014;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER = 160019;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_ARREARS = 160017;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_BALANCE = 160018;
        int CLOSE_MODULE_FAIL_OF_USE_MORE_WAREHOUSE = 160013;
        int CLOUD_PRINTER_IS_BIND = 290015;
        int CORP_EXPIRE = 150025;
        int CROP_PAYMENT_EXPIRED = 150027;
        int CROP_TRIAL_PERIOD_EXPIRED = 150026;
        int CUSTOMER_BALANCE_ERROR = 210100;
        int CUSTOMER_BALANCE_NO_ZERO = 1500078;
        int CUSTOMER_HAVE_DEBT = 230015;
        int FAST_ORDER_PRODUCT_SPEC_OVER = 380023;
        int FAST_ORDER_PRODUCT_STATUS_ERROR = 380025;
        int FAST_ORDER_PRODUCT_UNIT_ERROR = 380024;
        int FAST_ORDER_PRODUCT_UNIT_NUMATCH = 380026;
        int FORCE_UPDATE_APP = 330002;
        int HAVE_DELIVERY_NUM_SHOPPING_CART_NOT_DEL = 210111;
        int HAVE_PENDING_STOCK = 150046;
        int HAVE_WAIT_SEND_ORDER = 150058;
        int JOINT_MALL_MAX_SUPPLIER = 230076;
        int MERCHANT_INFO_IS_NULL = 220006;
        int MORE_ELE_PRODUCT_NO_BATCH_UPDATE_QUANTITY = 210123;
        int MULTI_STOCK = 150059;
        int NOT_BIND_PDA = 110040;
        int NOT_COMPANY = 110039;
        int NOT_DELI_ORDER = 350017;
        int NOT_WHITE_DEVICE = 110030;
        int NO_ACCOUNT = 110005;
        int NO_PRODUCT = 210131;
        int NO_WAREHOUSE_SET = 210297;
        int ORDER_IS_DELETED = 130005;
        int ORDER_USE_BALANCE = 210135;
        int ORDER_WAREHOUSE_HAS_NOT_AUTH = 380037;
        int ORDER_WAREHOUSE_NOT_USABLE = 380036;
        int OVER_SPEC = 200051;
        int PHONE_FORMAT_ERROR = 250004;
        int PRODUCT_ADDED = 210076;
        int PRODUCT_REPEAT_OF_SHOPPING_CART = 210129;
        int PRODUCT_STOCK_NO_ENOUGH_TO_BATCH_UPDATE = 210124;
        int RECHARGE_MAX_TIME = 150032;
        int RENEW_HAVE_PAYING_ORDER = 610030;
        int RENEW_HAVE_PAYING_ORDER_BY_EVENT = 610113;
        int RENEW_PORT = 21;
        int SALE_DELIVERY_ORDER_NO_INVALID = 210107;
        int SALE_ORDER_LOCK_FOR_CASH = 210029;
        int SALE_ORDER_LOCK_FOR_DELIVERY = 210104;
        int SALE_ORDER_LOCK_FOR_EDIT = 210028;
        int SALE_ORDER_LOCK_FOR_PAY = 210045;
        int SALE_ORDER_WAREHOUSE_STOP_NO_EDIT = 210114;
        int SALE_ORDER_WAREHOUSE_STOP_NO_INVALID = 210115;
        int SAME_CORPORATION_NAME = 150020;
        int SAME_PRODUCT_NO_BATCH_CLEAR = 210126;
        int SELECTED_CLOUD_WAREHOUSE_IS_STOP = 840033;
        int SPEC_DEL_ERROR = 200046;
        int STAFF_DISABLE = 170013;
        int STOCKORDER_ADD_PRODUCT_CONFLICT = 380005;
        int STOCKORDER_FASTORDER_COMPLETE = 380031;
        int STOCKORDER_FASTORDER_LOCK = 380030;
        int STOCKORDER_FASTORDER_NOFOUND = 380028;
        int STOCKORDER_FASTORDER_OBSOLETE = 380029;
        int STOCKORDER_FASTORDER_PRODUCT_SPEC_UNMATCH = 380027;
        int STOCKORDER_HAS_OBSOLETED = 380006;
        int STOCKORDER_IS_LOCK_FOR_EDIT = 380008;
        int STOCKORDER_IS_LOCK_FOR_PAY = 380018;
        int STOCKORDER_IS_OVERLIMIT_3_MONTH = 380007;
        int STOCKORDER_PRODUCT_CONFLICT = 380004;
        int STOCKORDER_SUPPLIER_DELED = 380003;
        int STOCK_COUNT_HAVE_HANDLE = 380049;
        int STOCK_COUNT_PRODUCT_EXIST = 380054;
        int STOCK_UNDER = 380082;
        int STORE_CODE_ILLEGALITY = 610000;
        int STORE_CODE_USE_IN_OTHER_CORP = 610007;
        int STORE_NUM_OVER = 510004;
        int SUPPLIER_BALANCE_ERROR = 380015;
        int SUPPLIER_HAVE_DEBT = 230028;
        int TRANSFER_ORDER_HAS_CONFIRMED = 410007;
        int TRANSFER_ORDER_HAS_OBSOLETED = 410006;
        int TRANSFER_ORDER_LOCK_FOR_EDIT = 410015;
        int TRANSFER_PRODUCT_CONFLICT = 410003;
        int TRANSFER_PRODUCT_UNDER_STOCK = 410022;
        int UNDER_STOCK = 210108;
        int WAREHOUSE_ALREADY_CLOSE = 400013;
        int WAREHOUSE_MAX_COUNT = 150044;
    }
}
