/*
 * Holds an order together with flags that choose which print paths to start, plus the
 * delivery-list copy number; the nested event wraps one instance.
 */
package com.cytatix.operator.pojo;

public class PrintOrderData {
    public Order order;

    public boolean isStartLocalPrint = false;
    public boolean isStartCloudPrint = false;
    public boolean isStartRemotePrint = false;// 提交订单后，是否进行远程远程打印
    public boolean isStartDeliverPrint = false;// 打印配送清单

    public int deliverNum;// 第几份配送清单

    public static class PrintOrderDataEvent {
        public PrintOrderData data;

        public PrintOrderDataEvent(PrintOrderData data) {
            this.data = data;
        }
    }
}
