/*
 * Maps numeric delivery status codes to string resource ids through one shared instance.
 */
package com.cytatix.operator.biz.delivery.order;

import com.paifa.operator.R;

/** Status label lookups for delivery screens. */
public final class DeliveryStatusLabels {

    public static final DeliveryStatusLabels INSTANCE = new DeliveryStatusLabels();

    private DeliveryStatusLabels() {}

    /**
     * Codes 1 through 6 each pick their own label, so status 4 yields R.string.delivery_sent; any
     * other value, such as 0, a negative number or 7, falls to R.string.no_know_type.
     */
    public int statusLabelRes(int status) {
        int res;
        switch (status) {
            case 1:
                res = R.string.delivery_wait;
                break;
            case 2:
                res = R.string.order_invalid;
                break;
            case 3:
                res = R.string.to_delivery;
                break;
            case 4:
                res = R.string.delivery_sent;
                break;
            case 5:
                res = R.string.delivered;
                break;
            case 6:
                res = R.string.completed;
                break;
            default:
                res = R.string.no_know_type;
        }
        return res;
    }
}
