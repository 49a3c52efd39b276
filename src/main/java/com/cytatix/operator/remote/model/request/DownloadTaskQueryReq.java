/*
 * Query for a download task's items. It can be capped by maxCount, filtered by item status, and
 * resumed after a last item id and completion time.
 */
package com.cytatix.operator.remote.model.request;

public class DownloadTaskQueryReq {
    public long corpId;
    public long staffId;
    public long taskId;
    public Integer maxCount;
    public int[] taskItemStatuses; // 应该只需要看pending、failure、success
    public long lastTaskItemId; // 增量拉取才需要传
    public long lastTaskItemCompleteTime; // 增量拉取才需要传
}
