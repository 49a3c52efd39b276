/*
 * Response model that pairs a corp id, task id and order id with a list of delivery tasks. Each
 * DeliveryTask also serves as a Selectable item: it keeps its own selected flag and builds its
 * display title from its creation time, order number and distributor, so a list of them can be
 * shown and picked directly. DeliveryStatus names the seven order status codes listed on
 * orderStatus.
 */
package com.cytatix.operator.remote.model.response;

import android.text.TextUtils;

import app.model.Selectable;

import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class ReturnOrderTaskResp {


     private long corpId;
     /**
      * Null until set; getDeliveryList returns this same list, not a copy.
      */
     private List<DeliveryTask> deliveryList;
    private  long dvyTaskId;
    private  long orderId;

    public long getCorpId() {
        return corpId;
    }

    public List<DeliveryTask> getDeliveryList() {
        return deliveryList;
    }

    public long getDvyTaskId() {
        return dvyTaskId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDeliveryList(List<DeliveryTask> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public void setDvyTaskId(long dvyTaskId) {
        this.dvyTaskId = dvyTaskId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public static class DeliveryTask implements Selectable {

        /**
         * 创建时间
         */

        private long createTime;

        /**
         * 配送员
         */

        private String distributor;

        /**
         * 配送单Id
         */

        private long dvyOrderId;

        private long dvyTaskId;

        /**
         * 修改时间
         */

        private long modifyTime;

        /**
         * 单据编号
         */
        private String orderNo;
        /**
         * Selection state for the Selectable contract; false until setSelected is called, and
         * changed only through it.
         */
        private boolean isSelected;

        /**
         * Returns the raw code, which uses the same numbers 0 to 6 as the DeliveryStatus
         * constants.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * 配送单状态
         * <p>
         * 0 - 其它，
         * <p>
         * 1 - 已完成，
         * <p>
         * 2 - 已取消，
         * <p>
         * 3 - 已配送
         * <p>
         * 4 - 已出库，
         * <p>
         * 5-客户签收
         * <p>
         * 6 -已完结
         */
        private int orderStatus;

        public long getCreateTime() {
            return createTime;
        }

        public String getDistributor() {
            return distributor;
        }

        public long getDvyOrderId() {
            return dvyOrderId;
        }

        public long getDvyTaskId() {
            return dvyTaskId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getOrderNo() {
            return orderNo;
        }


        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDistributor(String distributor) {
            this.distributor = distributor;
        }

        public void setDvyOrderId(long dvyOrderId) {
            this.dvyOrderId = dvyOrderId;
        }

        public void setDvyTaskId(long dvyTaskId) {
            this.dvyTaskId = dvyTaskId;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public boolean getSelected() {
            return isSelected;
        }

        /**
         * Ignores its argument, so the title is always the one computed by getTitle.
         */
        @Override
        public void setTitle(String title) {

        }

        /**
         * Builds "date | orderNo" and appends " | distributor" only when the distributor is
         * non-empty. For example, orderNo D01 with an empty distributor yields "<date> | D01", and
         * distributor Team A makes it "<date> | D01 | Team A". A null orderNo is concatenated as
         * the text "null".
         */
        @Override
        public String getTitle() {
            // createTime is passed unchanged to DateUtils.formatTime with the pattern yyyy/MM/dd.
            String title = DateUtils.formatTime(createTime, "yyyy/MM/dd");
            title = title + " | " + orderNo;
            if (!TextUtils.isEmpty(distributor)) {
                title = title + " | " + distributor;
            }
            return title;
        }
    }

    /**
     * Named values for DeliveryTask.orderStatus, matching the list in that field's comment.
     */
    public interface DeliveryStatus {
        /**
         * 其它
         */
        int OTHER = 0;
        /**
         * 已完成
         */
        int COMPLETE = 1;
        /**
         * 已取消
         */
        int CANCELED = 2;
        /**
         * 已配送
         */
        int DELILVERYED = 3;
        /**
         * 已出库
         */
        int OUTBOUND = 4;
        /**
         * 客户签收
         */
        int SIGNED = 5;
        /**
         * 已完结
         */
        int FINISHED = 6;
    }
}
