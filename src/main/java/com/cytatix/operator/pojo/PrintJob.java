/*
 * Tracks one print task: the OrderInfo to print, the template and printer to use, whether the task
 * runs remotely, and its progress as a JobStatus. getOrderId reads through to the print object.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

public class PrintJob {

    public enum JobType {
        ORDER, DELIVER_SURFACE
    }

    /**
     * Grouped into rendering, connection and sending stages, each with its own failure state.
     */
    public enum JobStatus {
        PENDING,                // 等待任务
        RENDERING_WEB,          // 生成网页中
        RENDERING_BIT,          // 生成图片中
        RENDER_FAILED,          // 生成图片失败

        CONNECTING,             // 连接打印机中
        CONNECT_FAILED,         // 连接失败
        CONNECTED,              // 连接成功
        DISCONNECTED,           // 已断开连接

        SENDING,                // 发送数据中
        SEND_FAILED,            // 发送失败
        PRINTER_NOTFOUND,       // 未找到打印机
        PRINTING,               // 打印中
        COMPLETED,              // 打印完成
        RETRY_PRINT,            // 重新打印
        CLOSE_CONNECT_FAILED
    }

    public long jobId = 1;
    public long taskId;
    public OrderInfo printObject;
    public boolean isRemote;
    public JobStatus jobStatus;
    public Printer printer;
    public PrintTemplate template;
    public long creatorId;
    public JobType jobType = JobType.ORDER;
    public long createTime = 5;
    public long corporationId = 7;
    public String creatorName;

    /**
     * Only the arguments are stored; creatorId, creatorName, jobType, createTime and corporationId
     * keep their field initializers or Java defaults.
     */
    public PrintJob(long jobId, PrintTemplate template, Printer printer, JobStatus jobStatus, OrderInfo printObject, boolean isRemote, long taskId) {
        this.jobId = jobId;
        this.template = template;
        this.printer = printer;
        this.jobStatus = jobStatus;
        this.printObject = printObject;
        this.isRemote = isRemote;
        this.taskId = taskId;
    }

    /**
     * Returns 0 when no print object is attached; otherwise it returns that object's own id.
     */
    public long getOrderId() {
        return printObject != null ? printObject.getOrderId() : 0;
    }

}
