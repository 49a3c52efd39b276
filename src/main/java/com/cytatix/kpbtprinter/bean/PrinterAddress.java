package com.cytatix.kpbtprinter.bean;

/**
 * The label printer the user picked: its Bluetooth name, hardware address and how it is reached.
 * PrinterAddressStore keeps it in the preferences.
 */
public class PrinterAddress {
    public String name;
    public String mac;
    public AddressType addressType;

    public PrinterAddress(String name, String mac, AddressType addressType) {
        this.name = name;
        this.mac = mac;
        this.addressType = addressType;
    }

    /** How the printer is reached; stored by its name. */
    public enum AddressType {
        /** Bluetooth serial port profile. */
        SPP
    }
}
