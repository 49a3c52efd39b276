/*
 * Realm model of one shipment keyed by a long id, holding origin, destination, tracking code,
 * carrier and status strings, an int parcel count and a long shipped time. Every field is public
 * and also has an interface getter and setter, each a bare read or assignment.
 */
package app.model2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ShipmentRecordInterface;
import io.realm.internal.RealmObjectProxy;

public class ShipmentRecord extends RealmObject implements ShipmentRecordInterface {
    /**
     * Public, so the primary key can be changed directly without going through setId.
     */
    @PrimaryKey
    public long id;
    public String origin;
    public String destination;
    public String trackingCode;
    public String carrier;
    public String status;   //状态
    /**
     * An int, unlike the long fields, so a parcel count above Integer.MAX_VALUE cannot be stored.
     */
    public int parcels;   //包裹
    /**
     * Stored as a long with no unit fixed by this class; it is 0 on a new instance until
     * setShippedTime is called.
     */
    public long shippedTime;  //运输时间


    public ShipmentRecord() {
        // Only proxy subclasses get their object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getParcels() {
        return parcels;
    }

    @Override
    public long getShippedTime() {
        return shippedTime;
    }

    @Override
    public void setParcels(int parcels) {
        this.parcels = parcels;
    }

    @Override
    public String getTrackingCode() {
        return trackingCode;
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    @Override
    public void setDestination(String destination) {
        this.destination = destination;
    }

    @Override
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getDestination() {
        return destination;
    }

    @Override
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public void setShippedTime(long shippedTime) {
        this.shippedTime = shippedTime;
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }
}
