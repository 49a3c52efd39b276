package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtils;

/**
 * A fixed start and end time
 * Can not modify startTime and endTime.
 * Value of fields like startTime and endTime will be resolved by the type
 */

public class FixedDateRange extends DateRangeItem {

    public FixedDateRange() {
    }

    /**
     * get startTime and endTime by type, 懒加载
     */
    private void resolveRange() {
        // Index 0 is the start and index 1 the end, both derived from type.
        long[] range = DateUtils.getRangeByType(type);
        startTime = range[0];
        endTime = range[1];

    }

    @Override
    public long getEndTime() {
        // -1 means unresolved; reset restores it so the next read recomputes the range.
        if (endTime == -1) {
            //lazy loading for range when endTime is not initialized
            resolveRange();
        }
        return super.getEndTime();
    }

    /**
     * get endTime text
     *
     * @return
     */
    public String getEndTimeText() {
        return DateUtils.formatTime(getEndTime(), "yyyy-MM-dd");
    }

    @Override
    public long getStartTime() {
        if (startTime == -1) {
            //lazy loading for range when startTime is not initialized
            resolveRange();
        }
        return super.getStartTime();
    }

    /**
     * get startTime text
     *
     * @return
     */
    public String getStartTimeText() {
        return DateUtils.formatTime(getStartTime(), "yyyy-MM-dd");
    }

    public void setEndTime(long endTime) {
        // Times come only from the type, so both setters always throw.
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }

    public void setStartTime(long startTime) {
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }

    @Override
    protected void reset() {
        // Clears both times so the range is resolved again on next access.
        this.startTime = -1;
        this.endTime = -1;
    }

    public FixedDateRange(String title, boolean selected, int type) {
        super(title, selected, type);
    }

}
