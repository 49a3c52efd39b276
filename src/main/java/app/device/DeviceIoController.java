/*
 * Drives a serial barcode reader and its control pin. The constructor reads a system property to
 * choose a device type from 1 to 5. openPort opens the serial port for that type and writes its
 * initial pin states, enable and disable switch the pin through SetIoState, and readData returns
 * what the reader has sent. The expected order is construct, openPort, then enable, readData and
 * disable. ioEnabled is static, so every instance shares one on/off state.
 */
package app.device;

import android.os.SystemProperties;

import iData95.serial.barcode;

/**
 * 设备数据采集的功能
 */
public class DeviceIoController {
    private final int pinFive = 5;
    private final int pinSix = 6;
    private final int levelHigh17 = 17;
    private final int levelLow18 = 18;
    private final int ctrlCode65537 = 65537;
    private final int ctrlCode65538 = 65538;
    private final int ctrlCode65539 = 65539;
    private final int ctrlCode65540 = 65540;
    private final int ctrlCode65541 = 65541;
    private final int ctrlCode65542 = 65542;

    private barcode device;
    /**
     * Shared by all instances, so an enable() on one controller stops a second enable() on another
     * from writing the pin again.
     */
    private static boolean ioEnabled;
    private static boolean ioRequested;
    /**
     * Chooses both the port opened in openPort and the first argument passed to SetIoState.
     */
    private int deviceType = 0;

    public DeviceIoController() {
        device = new barcode();
        // An empty or unmatched property value falls through to type 1.
        String systemDevice = SystemProperties.get("persist.idata.device.code", "");
        //按设备型号选择串口与控制引脚方案
        if (systemDevice.equals("BW189V100")) {
            deviceType = 2;
        } else if (systemDevice.equals("SF186V100")) {
            deviceType = 3;
        } else if (systemDevice.equals("KB2A3V100")) {
            deviceType = 5;
        } else if (systemDevice.equals("KB188V100")) {
            deviceType = 4;
        } else {
            deviceType = 1;
        }
    }

    /**
     * 获取扫码结果
     *
     * @return 扫码结果
     */
    public byte[] readData() {
        return device.read();
    }

    /**
     * 打开控制引脚
     */
    public void enable() {
        ioRequested = true;

        // Repeated enable() calls do nothing until disable() or openPort() clears ioEnabled.
        if (!ioEnabled) {
            ioEnabled = true;
            // Types 4 and 5 both use 4 as the first argument and write 17 to enable. The others
            // use their own type and write 18. disable() writes the opposite value.
            if (deviceType == 4 || deviceType == 5) {
                device.SetIoState(4, 17);
            } else {
                device.SetIoState(deviceType, 18);
            }
        }
    }

    /**
     * 关闭控制引脚
     */
    public void disable() {
        if (ioEnabled) {
            ioEnabled = false;
            if (deviceType == 4 || deviceType == 5) {
                device.SetIoState(4, 18);
            } else {
                device.SetIoState(deviceType, 17);
            }
        }
    }

    /**
     * 打开采集数据功能
     */
    public void openPort() {
        // Each case opens at 9600 baud, 8 data bits, no parity and 1 stop bit. Type 5 opens its
        // own port but passes 4 to SetIoState, like type 4. A deviceType outside 1 to 5 opens no
        // port.
        switch (this.deviceType) {
            case 1:
                device.open("/dev/ttyMT3", 9600, 8, 'N', 1);
                device.SetIoState(this.deviceType, 17);
                break;
            case 2:
                device.open("/dev/ttyMSM2", 9600, 8, 'N', 1);
                device.SetIoState(this.deviceType, 17);
                break;
            case 3:
                device.open("/dev/mttyS21", 9600, 8, 'N', 1);
                device.SetIoState(this.deviceType, 17);
                break;
            case 4:
                device.open("/dev/ttyMT0", 9600, 8, 'N', 1);
                device.SetIoState(this.deviceType, 18);
                device.SetIoState(this.deviceType, 5);
                break;
            case 5:
                device.open("/dev/ttyMT1", 9600, 8, 'N', 1);
                device.SetIoState(4, 18);
                device.SetIoState(4, 5);
                break;
        }

        // Clears both flags after the initial writes, so the next enable() always writes the pin
        // state.
        ioEnabled = false;
        ioRequested = false;
    }
}
