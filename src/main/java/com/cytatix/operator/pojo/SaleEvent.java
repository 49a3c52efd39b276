/*
 * Event that tells listeners which page it targets, as a PageType value.
 */
package com.cytatix.operator.pojo;

public class SaleEvent {

    public interface PageType {
        int ORDER = 3;          // 销售单页面
        int CUSTOMER = 1;        // 客单页面
    }

    public int pageType;

    public SaleEvent(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Leaves pageType at 0, which matches no PageType constant.
     */
    public SaleEvent() {
    }


    public static class OrderTask {
    }
}
