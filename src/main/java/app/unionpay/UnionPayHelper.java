/*
 * Launches an external payment app through an explicit component for a purchase or a refund, and
 * turns its activity result into a ResultCallback call. startPayment and startRefund put a
 * transaction name and a 12-digit zero-padded cent amount from formatAmount into the intent, then
 * register a result lambda through ActivityLauncher. The result handlers read the extras, map the
 * type text to a method code and convert the amount with parseAmount. Launch exceptions and
 * canceled results show a toast and call onFailure.
 */
package app.unionpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 银联支付帮助类
 */
public class UnionPayHelper {


    /**
     * Receives the outcome of one launched transaction; method is a code from 1 to 4 derived from
     * the returned type text, and amount is in currency units.
     */
    public interface ResultCallback {
        /**
         * 支付成功
         *
         * @param amount 消费金额
         * @param cardNo 卡号
         */
        void onSuccess(String traceNo, double amount, int method, String cardNo);

        /**
         * 支付失败
         */
        void onFailure();
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled, and any other result code produces no
     * callback.
     */
    private static void handleUnionPayResult(ResultCallback resultCallback, int resultCode, Intent data) {
        // * 此处需要注意的是，调起汇宝支付APP失败时，返回码data为null
        if (resultCode == Activity.RESULT_OK) {
            String traceNo = data.getStringExtra("traceNo");
            String amount = data.getStringExtra("amount");
            String type = data.getStringExtra("type");
            String cardNo = data.getStringExtra("cardNo");
            // Method is 1 when type is absent. Otherwise the keyword checks run in order, so text
            // containing two keywords takes the first match, and text matching none gives 4.
            int method = 1;
            if (type != null) {
                if (type.contains("支付宝")) {
                    method = 2;
                } else if (type.contains("微信")) {
                    method = 1;
                } else if (type.contains("银联")) {
                    method = 3;
                } else {
                    method = 4;
                }
            }
            if (resultCallback != null) {
                resultCallback.onSuccess(traceNo, parseAmount(amount), method, cardNo);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A canceled result with no intent means the app could not be reached, so the user
            // sees the resource prompt and onFailure runs.
            if (data == null) {
                ToastUtils.showShortRes(R.string.plz_open_hb_app);
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            } else {
                String reason = data.getStringExtra("reason");
                // A canceled result whose intent has no reason extra shows no toast and fires
                // neither callback.
                if (reason != null) {
                    // 有具体失败原因
                    ToastUtils.showShort(reason);
                    if (resultCallback != null) {
                        resultCallback.onFailure();
                    }
                }
            }
        }
    }

    /**
     * Applies the same extras, method mapping and cancel rules as handleUnionPayResult to a refund
     * result.
     */
    private static void handleRefundResult(ResultCallback resultCallback, int resultCode, Intent data) {
        // * 此处需要注意的是，调起汇宝支付APP失败时，返回码data为null
        if (resultCode == Activity.RESULT_OK) {
            String traceNo = data.getStringExtra("traceNo");
            String amount = data.getStringExtra("amount");
            String cardNo = data.getStringExtra("cardNo");
            String type = data.getStringExtra("type");
            int method = 1;
            if (type != null) {
                if (type.contains("支付宝")) {
                    method = 2;
                } else if (type.contains("微信")) {
                    method = 1;
                } else if (type.contains("银联")) {
                    method = 3;
                } else {
                    method = 4;
                }
            }
            if (resultCallback != null) {
                resultCallback.onSuccess(traceNo, parseAmount(amount), method, cardNo);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data == null) {
                ToastUtils.showShortRes(R.string.plz_open_hb_app);
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            } else {
                String reason = data.getStringExtra("reason");
                if (reason != null) {
                    // 有具体失败原因
                    ToastUtils.showShort(reason);
                    if (resultCallback != null) {
                        resultCallback.onFailure();
                    }
                }
            }
        }
    }

    /**
     * 处理支付APP返回的金额（去掉前导0后除以100）
     *
     * @param amountStr 金额字符串
     */
    public static double parseAmount(String amountStr) {
        // Scans for the first character that is not '0'. An empty or all-zero string returns 0
        // without parsing. For example, "000000001234" finds index 8, parses 1234 and divides by
        // 100 at scale 2, giving 12.34. Values above Integer.MAX_VALUE cents make parseInt throw,
        // and a null string throws on length().
        int noneZero = -1;
        for (int i = 0, len = amountStr.length(); i < len; i++) {
            if (amountStr.charAt(i) != '0') {
                noneZero = i;
                break;
            }
        }
        return noneZero == -1 ? 0 : DoubleUtils.divideScaled(2, Integer.parseInt(amountStr.substring(noneZero)), 100.0);
    }

    /**
     * 付款
     *
     * @param amount 总共金额
     */
    public static void startPayment(Activity activity, double amount, ResultCallback resultCallback) {
        Intent launchIntent = new Intent();
        ComponentName componentName = new ComponentName("com.landicorp.android.unionpay", "com.landicorp.android.unionpay.MainActivity");
        launchIntent.setComponent(componentName);
        launchIntent.putExtra("transName", "消费");
        launchIntent.putExtra("amount", formatAmount(amount));
        try {
            // The lambda captures resultCallback for handleUnionPayResult. Any exception thrown
            // while launching takes the same toast-and-onFailure path as an unreachable app.
            ActivityLauncher.forActivity(activity).startActivityForResult(launchIntent, (resultCode, data) -> handleUnionPayResult(resultCallback, resultCode, data));
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.plz_open_hb_app);
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        }
    }

    /**
     * 汇宝规定的格式，使用12位字符串，例如，1块的，则为000000000100
     *
     * @param amount 金额
     * @return 格式化后的金额
     */
    public static String formatAmount(double amount) {
        // * 处理金额
        String convertedAmount = NumberFormat.getNumberInstance(Locale.CHINA).format(DoubleUtils.multiply2(amount, 100.0)).replace(",", "");
        int index;
        // The value is multiplied by 100 and formatted with the China locale, with grouping commas
        // removed. Fractional cents after '.' are cut rather than rounded up, so 12.5 becomes
        // "1250" and then "000000001250".
        if (convertedAmount.contains(".")) {
            // * 如果包含小数点的话，则取小数点之前的数字
            index = convertedAmount.indexOf(".");
            convertedAmount = convertedAmount.substring(0, index);
        }
        // Results of 12 or more digits are returned unpadded, so amounts of 10^10 units or more
        // exceed the fixed width.
        if (convertedAmount.length() < 12) {
            // * 如果不足12位，则前面补0，直至12位
            StringBuilder stringBuilder = new StringBuilder();
            index = 12 - convertedAmount.length();
            while (index != 0) {
                stringBuilder.append("0");
                --index;
            }
            convertedAmount = stringBuilder + convertedAmount;
        }
        return convertedAmount;
    }

    /**
     * @param amount         退款金额
     * @param unionPayMethod 为 4 时发起“退货”，否则发起“扫码付消费退货”
     */
    public static void startRefund(Activity activity, int unionPayMethod, double amount, ResultCallback resultCallback) {
        Intent launchIntent = new Intent();
        ComponentName componentName = new ComponentName("com.landicorp.android.unionpay", "com.landicorp.android.unionpay.MainActivity");
        launchIntent.setComponent(componentName);
        // Code 4, which an unmatched type in an earlier result yields, selects the plain return
        // transaction, and any other code selects the scan-payment return.
        launchIntent.putExtra("transName", unionPayMethod == 4 ? "退货" : "扫码付消费退货");
        launchIntent.putExtra("amount", formatAmount(amount));
        try {
            // Routes the refund result to handleRefundResult, and launch failures are handled
            // exactly as in startPayment.
            ActivityLauncher.forActivity(activity).startActivityForResult(launchIntent, (resultCode, data) -> handleRefundResult(resultCallback, resultCode, data));
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.plz_open_hb_app);
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        }
    }
}
