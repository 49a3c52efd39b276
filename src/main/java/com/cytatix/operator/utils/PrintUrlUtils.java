/*
 * Builds the local file URL that loads the HTML print page for an order, along with related
 * checks. buildPrintUrl and buildPrintUrlWithRequest fill in the device UUID, token, corporation
 * ID and staff ID from UserSession, then delegate to buildPrintUrlFull. That method picks a route
 * from the order type and appends query parameters, adding finance parameters for types 9, 10 and
 * 11. isPrintUrlValid decides from the session's PrintConfig whether the page may be used, and
 * getOrderTypeName supplies a display name.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;

import app.res.StringIds;

import logging.Logger;

public class PrintUrlUtils {

    /**
     * 单据类型名称
     *
     * @param context
     * @param orderType 单据类型
     * @return 单据名称
     */
    public static String getOrderTypeName(Context context, int orderType) {
        String typeName = "";
        // Types 0 to 2 share one name, type 3 picks between two names by the pay setting, and any
        // other type returns the empty string.
        switch (orderType) {
            case 0:
            case 1:
            case 2:
                typeName = context.getResources().getString(StringIds.wechat_replenishment);
                break;
            case 3:
                boolean openPay = AppManager.getInstance().getSyncManager().getCorpSettingRead().isOpenPay();
                typeName = context.getResources().getString(openPay ? StringIds.payment_by_inspection : StringIds.wechat_look_order);
                break;
            default:
                break;
        }
        return typeName;
    }

    /**
     * 构建打印订单的URL 本地
     *
     * @param clientPath 本地路径
     * @param orderType  单据类型
     * @param orderId    单据ID
     * @param template   模板
     * @return andorid 本地HTML地址
     */
    public static String buildPrintUrl(String clientPath, int orderType, long orderId, PrintTemplate template) {
        // Passes a null request, so it only suits order types other than 9, 10 and 11, which read
        // request fields.
        return buildPrintUrlWithRequest(clientPath, orderType, orderId, template, null);
    }


    public static String buildPrintUrlWithRequest(String clientPath, int orderType, long orderId, PrintTemplate template,
                                                  FinanceFlowPageRequest request) {
        UserSession userSession = UserSession.getInstance();
        return buildPrintUrlFull(clientPath, orderType,
                userSession.getDevice().uuid, userSession.getSessionExt().getToken(),
                userSession.getSessionExt().getCorpId(), userSession.getStaffId(),
                orderId, template, request);
    }

    public static String buildPrintUrlFull(String clientPath,
                                           int orderType,
                                           String clientUuid,
                                           String token,
                                           long corpId,
                                           long staffId,
                                           long orderId,
                                           PrintTemplate template,
                                           FinanceFlowPageRequest request) {
        String path = "file://" + clientPath + "/index.html#/";
        switch (orderType) {
            case 0:
                path = path + "kp-sale-order";
                break;
            case 3:
            case 17:
                path = path + "kp-stock-in";
                break;
            case 4:
                path = path + "kp-transfer";
                break;
            case 5:
                path = path + "kp-deliver";
                break;
            case 18:
                path = path + "kp-stock-inventory";
                break;
            case 10:
            case 11:
                path = path + "kp-finance-flow";
                break;
            case 9:
                path = path + "kp-supplier-bill";
                break;
        }
        // appendQueryParameter URL-encodes each value; template must not be null, since its
        // templateId is read.
        Uri.Builder uriBuild = Uri.parse(path).buildUpon()
                .appendQueryParameter("uuid", clientUuid)
                .appendQueryParameter("token", token)
                .appendQueryParameter("source", String.valueOf(1))
                .appendQueryParameter("corpId", String.valueOf(corpId))
                .appendQueryParameter("staffId", String.valueOf(staffId))
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .appendQueryParameter("templateId", String.valueOf(template.templateId))
                .appendQueryParameter("printer", "android_app_screenshots")
                .appendQueryParameter("language", LocaleUtils.getLocaleCode())
                .appendQueryParameter("api", KpOperatorApiManager.getInstance().getBaseApiUrl());
        // Type 17 shares the stock-in route and also sends the order ID as partOrderId.
        if (orderType == 17) {
            uriBuild.appendQueryParameter("partOrderId", String.valueOf(orderId));
        }
        if (orderType == 10
                || orderType == 11
                || orderType == 9) {
            // Type 9 sends supplier filters. Types 10 and 11 send debt and customer, plus the
            // store and staff ID lists comma-joined when they are non-empty, so store IDs 3 and 8
            // become 3,8.
            if (orderType == 9) {
                uriBuild.appendQueryParameter("supplierId", String.valueOf(request.supplierId));
                uriBuild.appendQueryParameter("searchFlowType", String.valueOf(request.searchFlowType));
            } else {
                uriBuild.appendQueryParameter("debt", String.valueOf(request.debt));
                uriBuild.appendQueryParameter("customerId", String.valueOf(request.customerId));

                if (request.storeIds != null && !request.storeIds.isEmpty()) {
                    uriBuild.appendQueryParameter("storeIds", TextUtils.join(",", request.storeIds));
                }
                if (request.staffIds != null && !request.staffIds.isEmpty()) {
                    uriBuild.appendQueryParameter("staffids", TextUtils.join(",", request.staffIds));
                }
            }
            // print=1 is added only when the request is not an export.
            if (!request.isExport) {
                uriBuild.appendQueryParameter("print", String.valueOf(1));
            }
            uriBuild.appendQueryParameter("endTime", String.valueOf(request.endTime));
            uriBuild.appendQueryParameter("startTime", String.valueOf(request.startTime));
            uriBuild.appendQueryParameter("sortDirection", String.valueOf(request.sortDirection));
            // type is 1 or 2 for flow type 0, depending on counteractDetail, and 3 or 4 for any
            // other flow type, depending on includeDetail; for example, flow type 2 with details
            // gives 4.
            int type = 1;
            if (request.flowType == 0) {
                if (request.counteractDetail) {
                    type = 2;
                }
            } else {
                type = request.includeDetail ? 4 : 3;
            }
            uriBuild.appendQueryParameter("type", String.valueOf(type));
        }
        return uriBuild.build().toString();
    }

    public static boolean isPrintUrlValid(String localNewPrintUrl, int productCount) {
        // Without a print config the page is never used.
        PrintConfig printConfig = UserSession.getInstance().getPrintConfig();
        if (printConfig == null) {
            return false;
        }
        // Status must be 1, the product count must be within productLimit and the device SDK level
        // at least lowestAndroid, and then the URL must be non-empty; for example, a limit of 200
        // rejects 201 products.
        boolean valid = printConfig.status == 1
                && productCount <= printConfig.productLimit
                && Build.VERSION.SDK_INT >= printConfig.lowestAndroid;
        if (valid) {
            if (TextUtils.isEmpty(localNewPrintUrl)) {
                valid = false;
                Logger.info("PrintUtil", "localNewPrintUrl  == null ");
            }
        }
        return valid;
    }
}
