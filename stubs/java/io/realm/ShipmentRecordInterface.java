// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.ShipmentRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface ShipmentRecordInterface {
    int getParcels();

    long getShippedTime();

    void setParcels(int parcels);

    String getTrackingCode();

    String getCarrier();

    void setDestination(String destination);

    void setOrigin(String origin);

    void setId(long id);

    long getId();

    String getStatus();

    String getDestination();

    void setCarrier(String carrier);

    String getOrigin();

    void setShippedTime(long shippedTime);

    void setTrackingCode(String trackingCode);

    void setStatus(String status);
}
