/*
 * Drives a Bluetooth printer for PrintManager2. connect finds the bonded device whose address
 * equals printer.addr and opens an RFCOMM socket. send then writes every packet of task.data once
 * per copy through writeWithPacing, which picks slice sizes and sleeps from media size, job type
 * and substrings of printer.name. close shuts the socket only for some jobs and models, and send
 * relies on the socket that connect leaves in the field.
 */
package com.cytatix.operator.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.cytatix.operator.manager.ReceiptManager.BluetoothScanner;
import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.pojo.PrintJob.JobStatus;
import com.cytatix.operator.pojo.PrintJob.JobType;
import com.cytatix.operator.pojo.Printer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import logging.Logger;

public class BluetoothPrinter extends PrintManager2.PrinterDriver {

    /**
     * Set by connect from the bonded list and never cleared, so a device matched by an earlier
     * connect stays here if a later search finds none.
     */
    private BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothPrinter(Printer printer) {
        super(printer);
    }

    // ========== 机型识别方法 ==========

    /** 是否为HDT334A机型 */
    private boolean isHdt334aModel() {
        // Model checks match a substring anywhere in printer.name and are false for a null or
        // empty name.
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("HDT334A");
    }

    /** 是否为PT-51DC/PT-54DC/PT-50DC机型 */
    private boolean isPt5xDcModel() {
        return !TextUtils.isEmpty(printer.name) && (
                printer.name.contains("PT-51DC") ||
                printer.name.contains("PT-54DC") ||
                printer.name.contains("PT-50DC"));
    }

    /** 是否为KP03机型 */
    private boolean isKp03Model() {
        return !TextUtils.isEmpty(printer.name) && printer.name.contains("KP03");
    }

    /** 是否为CS4/CC4_/KP02-01机型 */
    private boolean isCs4Model() {
        return !TextUtils.isEmpty(printer.name) && (
                printer.name.contains("CS4") ||
                printer.name.contains("CC4_") ||
                printer.name.contains("KP02-01"));
    }

    /** 是否属于需要分块写入的机型 */
    private boolean needsChunkedWrite() {
        return isCs4Model() || isHdt334aModel();
    }

    // ========== 发送相关工具方法 ==========

    /** 批量写入：每500字节写一次，间隔1500ms */
    private void writeThrottled(OutputStream osw, byte[] bytes) throws IOException, InterruptedException {
        // Writes 500-byte slices with a 1500 ms sleep after each one, including the last: 1200
        // bytes go as 500, 500 and 200, with about 4.5 s of sleeping.
        int offset = 0;
        while (offset < bytes.length) {
            int count = Math.min(500, bytes.length - offset);
            osw.write(bytes, offset, count);
            offset += count;
            Thread.sleep(1500);
        }
    }

    /** 按机型写入单行数据包 */
    private void writeWithPacing(OutputStream osw, byte[] bytes) throws IOException, InterruptedException {
        Logger.info("pfdev-PrintManager", "--->每行数据包总大小" + bytes.length);
        // Media sizes 3 and 4, outside DELIVER_SURFACE jobs, take 432-byte slices whatever the
        // model, so 1000 bytes go as 432, 432 and 136. Each slice is followed by 50 ms only when
        // job.printer.speed is 4 and printer.mode is 1, and by 120 ms otherwise.
        if (job.jobType != JobType.DELIVER_SURFACE && (job.template.getMediaSize() == 4 ||
                job.template.getMediaSize() == 3)) {
            int offset = 0;
            while (offset < bytes.length) {
                int count = Math.min(432, bytes.length - offset);
                osw.write(bytes, offset, count);
                offset += count;
                if (job.printer.speed != 4 || printer.mode != 1) {
                    Thread.sleep(120);
                } else {
                    Thread.sleep(50);
                }
            }
        }else{
            // PT-5xDC：单包不小于4000字节时，每500字节写一次间隔1500ms
            if (bytes.length >= 4000 && isPt5xDcModel()) {
                writeThrottled(osw, bytes);
                return;
            }

            // CS4/CC4_/KP02-01/HDT334A：不小于1000000字节时分块写入
            if (bytes.length >= 1000000 && needsChunkedWrite()) {
                writeInChunks(osw, bytes);
                return;
            }

            // 其他机型：直接写入并等待50ms
            osw.write(bytes);
            Thread.sleep(50);
        }
    }

    /** 大数据分块写入 */
    private void writeInChunks(OutputStream osw, byte[] bytes) throws IOException, InterruptedException {
        int offset = 0;
        while (offset < bytes.length) {
            // Chunks are 150000 bytes until 3600000 bytes have gone, then 100000: a 4000000-byte
            // packet takes 24 large and 4 small chunks, with 2 s after each.
            int chunkSize = (offset < 3600000) ? 150000 : 100000;
            int count = Math.min(chunkSize, bytes.length - offset);
            osw.write(bytes, offset, count);
            offset += count;
            Logger.info("pfdev-PrintManager", "--->分包数据位置" + offset);
            Thread.sleep(2000);
        }
    }

    // ========== Close ==========

    @Override
    protected boolean close() {
        long start = System.currentTimeMillis();
        try {
            // && binds tighter than ||, so the socket is closed for ORDER jobs on media sizes 0 to
            // 2, for any DELIVER_SURFACE job, or for any KP03 printer. In every other case close
            // leaves the socket open and still returns true.
            if ((job.template.getMediaSize() == 0 || job.template.getMediaSize() == 1 ||
                    job.template.getMediaSize() == 2) && job.jobType == JobType.ORDER ||
                    job.jobType == JobType.DELIVER_SURFACE || isKp03Model()) {
                // The 2 s pause comes before the socket is closed.
                Thread.sleep(2000);
                socket.close();
                Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter close %s", printer.addr);
            }
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter close error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.info("pfdev-PrintManager", stack);
            PrintManager2.getInstance().setStatusLog(JobStatus.CLOSE_CONNECT_FAILED, stack);
            PrintManager2.getInstance().recordEvent(JobStatus.CLOSE_CONNECT_FAILED);
            return false;
        }
        return true;
    }

    // ========== Connect ==========

    private void closeSocketQuietly() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected boolean connect() {
        long start = System.currentTimeMillis();
        try {
            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter connect begin %s", printer.addr);

            BluetoothScanner.getInstance().stopScan();
            List<BluetoothDevice> devices = BluetoothScanner.getInstance().fetchBondedDevices();
            // There is no break, so if several bonded devices share the address, the last one
            // wins.
            for (BluetoothDevice dev : devices) {
                if (dev.getAddress().equals(printer.addr)) {
                    device = dev;
                }
            }

            // This is the well-known Serial Port Profile UUID.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            socket.connect();

            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            // A failed first socket is closed before the fallback replaces it.
            closeSocketQuietly();
            try {
                // The fallback opens RFCOMM channel 1 through createRfcommSocket, looked up by
                // reflection. If device is still null here, this throws as well and connect
                // returns false.
                Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) m.invoke(device, 1);
                socket.connect();
                Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
                return true;
            } catch (Exception ex) {
                closeSocketQuietly();
                // Both stack traces are kept so the log shows why each attempt failed.
                String stack = Log.getStackTraceString(e) + Log.getStackTraceString(ex);
                Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
                Logger.info("pfdev-PrintManager", stack);
                PrintManager2.getInstance().setStatusLog(JobStatus.CONNECT_FAILED, stack);
                return false;
            }
        }
    }

    // ========== Send ==========

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();

        try {
            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter send begin %s", printer.addr);

            OutputStream osw = socket.getOutputStream();

            // A replica of 0 or less still prints one copy.
            int replica = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;

            for (int i = 0; i < replica; i++) {
                // pendingLength holds the zero-based copy index and sentLength the zero-based
                // packet index.
                task.pendingLength = i;
                Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter file length %d", task.data.length);

                for (int j = 0; j < task.data.length; j++) {
                    task.sentLength = j;
                    byte[] bytes = task.data[j];

                    writeWithPacing(osw, bytes);

                    // Flushes after packet 0, every fifth packet after it, and the last: 12
                    // packets flush after 0, 5, 10 and 11.
                    if (j % 5 == 0 || j == task.data.length - 1) {
                        osw.flush();
                        Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter file data %d %d", task.pendingLength, task.sentLength);
                    }
                }
            }

            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.infoWithArgs("pfdev-PrintManager", "BTPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.info("pfdev-PrintManager", stack);
            // Any exception, including an interrupted sleep, sets the status log and ends the send
            // with false.
            PrintManager2.getInstance().setStatusLog(JobStatus.SEND_FAILED, stack);
            return false;
        }

        return true;
    }
}
