/*
 * Holds the server reply when a product download task is created: the task id, its currency, the
 * item count and the product ids. Fields are private and reached only through plain getters and
 * setters, so a JSON library must use reflection or those accessors to fill them.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class DownloadProductTaskRes {

    /**
     * 币种
     */
    private String currency;

    /**
     * 任务id
     */
    private long taskId;

    /**
     * 商品数量
     */
    private int taskItemCount;

    /**
     * 多个商品Id
     */
    private List<Long> taskItemIds;

    public String getCurrency() {
        return currency;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskItemCount() {
        return taskItemCount;
    }

    public List<Long> getTaskItemIds() {
        return taskItemIds;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskItemCount(int taskItemCount) {
        this.taskItemCount = taskItemCount;
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show through the getter.
     */
    public void setTaskItemIds(List<Long> taskItemIds) {
        this.taskItemIds = taskItemIds;
    }

}
