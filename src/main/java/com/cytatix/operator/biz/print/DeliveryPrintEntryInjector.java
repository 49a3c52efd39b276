package com.cytatix.operator.biz.print;

/**
 * The activity component is cast to this type to inject DeliveryPrintEntryActivity.
 */
public interface DeliveryPrintEntryInjector {
    void injectActivity(DeliveryPrintEntryActivity deliveryPrintEntryActivity);
}
