package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtils;

/**
 * 日期范围选项：标题、类型、是否选中及开始/结束时间
 */

public class DateRangeItem {

    protected String title;
    /**
     * -1 marks a time not yet set; FixedDateRange resolves its range lazily while these stay -1.
     */
    protected long startTime = -1;
    protected long endTime = -1;
    protected int type;
    protected boolean selected;

    public DateRangeItem() {
    }

    /**
     * Does nothing here, so a plain item such as the custom one keeps its times when the list is
     * shown again.
     */
    protected void reset() {

    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * 获取结束日期文本
     *
     * @return
     */
    public String getEndTimeText() {
        return DateUtils.formatTime(endTime, "yyyy-MM-dd");
    }

    public int getType() {
        return type;
    }

    /**
     * 获取开始日期
     *
     * @return
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 开始日期文本
     *
     * @return
     */
    public String getStartTimeText() {
        return DateUtils.formatTime(startTime, "yyyy-MM-dd");
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 类型1为自定义类型
     *
     * @return
     */
    public boolean isCustomType() {
        return type == 1;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public DateRangeItem(String title, boolean selected, int type) {
        this.title = title;
        this.selected = selected;
        this.type = type;
    }

}
