/*
 * Paging and search parameters shared by list requests. refreshTime overwrites the start and end
 * times with a range derived from rangeType. viewAll and rangeType carry Expose(serialize =
 * false).
 */
package com.cytatix.operator.remote.model;

import com.google.gson.annotations.Expose;
import com.cytatix.operator.utils.DateUtils;

public class PageRequest {
    public long corpId;
    public String searchText;
    public int pageSize = 20;
    public int pageNum;
    //搜索模式
    public int searchMode;
    //开始时间
    public long startTime;
    //结束时间
    public long endTime;

    @Expose(serialize = false)
    public boolean viewAll = false;

    //时间范围类型，1 表示不按范围刷新时间
    @Expose(serialize = false)
    public int rangeType = 1;

    public PageRequest() {
    }

    /**
     * Only a rangeType other than 1 replaces the times, using the first two entries of
     * DateUtils.getRangeByType. With 1, the caller's own startTime and endTime are kept.
     */
    public void refreshTime() {
        if (rangeType != 1) {
            long[] longs = DateUtils.getRangeByType(rangeType);
            startTime = longs[0];
            endTime = longs[1];
        }
    }
}
