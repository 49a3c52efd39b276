/*
 * Six static methods take an OrderPlacingSpecListener, and the fifth also takes an expand flag.
 * Each returns without calling the listener. Being abstract, the class cannot be instantiated
 * directly.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

// No-op hooks for OrderPlacingSpecListener callbacks.
public abstract class SpecListenerUtils {

    public static void notifyFirst(OrderPlacingSpecView.OrderPlacingSpecListener specListener) {
    }

    public static void notifySecond(OrderPlacingSpecView.OrderPlacingSpecListener specListener) {
    }

    public static void notifyThird(OrderPlacingSpecView.OrderPlacingSpecListener specListener) {
    }

    public static void notifyFourth(OrderPlacingSpecView.OrderPlacingSpecListener specListener) {
    }

    public static void notifyFifth(OrderPlacingSpecView.OrderPlacingSpecListener specListener, boolean isExpand) {
    }

    public static void notifySixth(OrderPlacingSpecView.OrderPlacingSpecListener specListener) {
    }

}
