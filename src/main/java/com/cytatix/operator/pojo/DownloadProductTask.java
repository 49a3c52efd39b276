/*
 * Holds the local state of one product image download task: counts of total, succeeded, failed and
 * queried items, an image index, a price type code, where processing last stopped, and the list of
 * per-product items.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;

/**
 * 下载商品图片任务的本地数据
 */

public class DownloadProductTask {

    public long taskId;
    public long corpId;
    public int taskStatus;
    public int totalCount;
    public int succCount;
    public int failCount;
    public int queryCount;
    public int imgIndex;
    public int priceTypeCode;
    public long completeTime;
    public long lastTaskItemId;
    public long lastTaskItemCompleteTime;
    public long staffId;
    public String staffName;
    public ArrayList<TaskItem> taskItems;

    /**
     * Records one product's download outcome: the stored object URL on success, or an error
     * message and status otherwise.
     */
    public static class TaskItem {
        public long taskItemId;
        public long productId;
        public long completeTime;
        public int taskItemStatus;
        public String ossUrl;
        public String errorMsg;
    }

}
