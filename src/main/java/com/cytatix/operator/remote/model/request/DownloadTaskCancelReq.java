/*
 * Request to cancel one download task for a given corp and staff member.
 */
package com.cytatix.operator.remote.model.request;

public class DownloadTaskCancelReq {

    public long corpId;
    public long staffId;
    public long taskId;
}
