package com.cytatix.operator.remote.model.response;

public class PendingOrderStatsResp {
    public int draftCount;
    public int overseasShippingCount;
    public int warehouseProcessingCount;
    public int toPickupCount;
    public int toShippingCount;
    public int toDeliveryCount;
    public int deliveringCount;
    public int returnOrderCount;

    public int getDraftCount() {
        return draftCount;
    }

    public int getOverseasShippingCount() {
        return overseasShippingCount;
    }

    public int getWarehouseProcessingCount() {
        return warehouseProcessingCount;
    }

    public int getToPickupCount() {
        return toPickupCount;
    }

    public int getToShippingCount() {
        return toShippingCount;
    }

    public int getToDeliveryCount() {
        return toDeliveryCount;
    }

    public int getDeliveringCount() {
        return deliveringCount;
    }

    public int getReturnOrderCount() {
        return returnOrderCount;
    }
}
