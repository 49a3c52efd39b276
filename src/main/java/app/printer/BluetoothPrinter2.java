/*
 * Opens an RFCOMM socket to a bonded Bluetooth device and streams decoded print data to it.
 * setAddress picks the device by MAC and closes an open link when the MAC changes. connect reuses
 * a live socket or opens a new one, falling back to a reflective createRfcommSocket on channel 1.
 * print Base64-decodes each item and sendChunks writes the bytes either whole or in paced slices.
 * The socket and both streams are shared fields that connect sets and close clears, so setAddress
 * and connect must come before printing.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Base64;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙打印机连接
 */
public class BluetoothPrinter2 implements PrinterConnection {



    /**
     * Null until connect succeeds and again after close; connect's reuse check reads it together
     * with output.
     */
    private BluetoothSocket socket;
    private OutputStream output;
    private InputStream input;
    /**
     * connect reads its MAC, so setAddress must be called first.
     */
    private PrinterAddress address;
    // ===== 工具 =====
    private static UUID serviceUuid() {
        return UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Writes at most 250 bytes per slice and sleeps 30 ms after each. For example, 600 bytes go
     * out as 250, 250 and 100 with about 90 ms of pauses. An empty payload writes nothing, and an
     * interrupt during a pause aborts with InterruptedException.
     */
    private void writeChunked(byte[] payload) throws IOException, InterruptedException {
        // 分包写入，每包最多 250 字节，包间休眠
        int pos = 0;
        while (pos < payload.length) {
            int len = Math.min(250, payload.length - pos);
            output.write(payload, pos, len);
            pos += len;
            Thread.sleep(30);
        }
    }

    /**
     * Code 2 (feedPaper) and code 1 (cutPaper) both pass the payload built here to writeBytes, and
     * other codes write nothing. Any exception, such as one from a null output before connect, is
     * caught and dropped, so callers get no failure signal.
     */
    private void writeCommand(int what) {
        try {

            byte[] payload = new byte[]{};
            switch (what) {
                case 2:
                    writeBytes(payload);
                    break;
                case 1:
                    writeBytes(payload);
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void writeBytes(byte[] payload) throws IOException {
        output.write(payload);
    }
    // ===== PrinterConnection =====



    @Override
    public boolean print(PrintInfo print) {
        // A null PrintInfo or a null item list returns false before anything is written.
        if (null == print || null == print.getItems()) return false;
        byte[][] packets = new byte[print.getItems().size()][];
        for (int i = 0; i < print.getItems().size(); i++) {
            // Each item must be Base64 text; android.util.Base64 throws IllegalArgumentException
            // on bad input, and nothing here catches it.
            packets[i] = Base64.decode(print.getItems().get(i), Base64.DEFAULT);
        }
        // isReady picks the write mode that sendChunks receives as halfDup.
        return sendChunks(packets, print.isReady());
    }

    @Override
    public void feedPaper() {
        writeCommand(2);
    }

    @Override
    public void cutPaper() {
        writeCommand(1);
    }

    @Override
    public boolean close() {
        try {
            // Waits 1.5 s before flushing and 0.2 s after the last close, so each call costs at
            // least 1.7 s on the calling thread, including the call inside connect.
            Thread.sleep(1500);
            // Streams close before the socket. Each field is nulled only after its own close
            // succeeds; the first exception returns false and leaves the remaining fields set.
            if (null != output) {
                output.flush();
                output.close();
                output = null;
            }
            if (null != input) {
                input.close();
                input = null;
            }
            if (null != socket) {
                socket.close();
                socket = null;
            }
            Thread.sleep(200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean connect() {
        // 复用：已连且可写就不重连
        if (socket != null && output != null && socket.isConnected()) return true;

        // address.mac must be a well-formed hardware address, since getRemoteDevice throws
        // IllegalArgumentException outside the try below.
        BluetoothDevice bd = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address.mac);
        // Only a BOND_NONE device is rejected up front; bonding and bonded devices both get a
        // connection attempt.
        if (bd.getBondState() == BluetoothDevice.BOND_NONE) return false;

        try {
            close();
            socket = bd.createRfcommSocketToServiceRecord(serviceUuid());
            // Blocks until the link is up or throws, which sends control to the reflective
            // fallback.
            socket.connect();
            output = socket.getOutputStream();
            input = socket.getInputStream();

            return socket.isConnected();
        } catch (Exception e1) {
            // 反射降级
            try {
                // Asks for RFCOMM channel 1 through reflection. Unlike the first path, this one
                // returns true without checking isConnected, and any failure returns false.
                socket = (BluetoothSocket) bd.getClass().getMethod("createRfcommSocket", int.class).invoke(bd, 1);
                socket.connect();
                output = socket.getOutputStream();
                input = socket.getInputStream();
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    @Override
    public void setAddress(PrinterAddress address) {
        // Closes only when an earlier address exists and its MAC differs, so setting the same MAC
        // again keeps the current link.
        if (null != this.address && !this.address.mac.equals(address.mac)) {
            close();
        }
        this.address = address;
    }

    // ===== 内部实现 =====
    protected boolean sendChunks(byte[][] packets, boolean halfDup) {
        // With halfDup, each packet is written whole and output is flushed once at the end.
        // Otherwise each packet goes through writeChunked, output is flushed after indexes 0, 5,
        // 10… and after the last one (with 12 packets: 0, 5, 10, 11), and a 100 ms pause follows.
        // An exception returns false after earlier packets were already sent; an empty array
        // returns true.
        try {


            for (int i = 0; i < packets.length; i++) {
                byte[] chunk = packets[i];
                if (halfDup) {
                    output.write(chunk, 0, chunk.length);
                } else {
                    writeChunked(chunk);
                    if ((i % 5 == 0) || (i == packets.length - 1)) output.flush();
                }
            }

            if (halfDup) {
                output.flush();

            }else {
                Thread.sleep(100);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
