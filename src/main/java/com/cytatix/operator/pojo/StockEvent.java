/*
 * Carries a pageType whose values are the PageType constants; the nested OrderTask has no members.
 */
package com.cytatix.operator.pojo;

public class StockEvent {
    public int pageType;

    public StockEvent() {
    }

    public StockEvent(int pageType) {
        this.pageType = pageType;
    }

    public static class OrderTask {

    }

    public interface PageType {
        int ORDER = 0x01;
        int SUPPLIER = 0x02;
    }
}
