// Stand-in for the iData scanner SDK (iData95.serial): the serial port and control pins of an
// iData handheld's scan engine. No such device is present here: the port doesn't open, a read
// gives no bytes, and setting a pin fails.
package iData95.serial;

public class barcode {

    /** Opens the scan engine's serial port; false, as the port is not present. */
    public boolean open(String device, int baudRate, int dataBits, char parity, int stopBits) {
        return false;
    }

    /** The bytes the scan engine sent since the last read: none. */
    public byte[] read() {
        return new byte[0];
    }

    /** Drives a control pin group to a level; false, as there are no pins. */
    public boolean SetIoState(int group, int level) {
        return false;
    }
}
