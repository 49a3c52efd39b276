/*
 * A plain pair of strings, title and value, shown as one statistic row by the summary widgets.
 */
package com.cytatix.operator.widget.summary;

/**
 * Description: 统计项
 */
public class SummaryItem {
    String title;
    String value;

    public SummaryItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public SummaryItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
