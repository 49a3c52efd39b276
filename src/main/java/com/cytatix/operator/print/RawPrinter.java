/*
 * Sends raw bytes to a printer over TCP: connect opens a socket to printer.addr, and send writes
 * each packet of task.data once per copy. send pauses between packets only for media-size-4 ORDER
 * jobs. copyIndex and fileIndex record where sending stands, so a send that fails on a socket
 * error can close, reconnect after a second and call itself again to resume from that packet. At
 * most three such retries happen per instance.
 */
package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.pojo.PrintJob.JobStatus;
import com.cytatix.operator.pojo.PrintJob.JobType;
import com.cytatix.operator.pojo.Printer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import logging.Logger;

public class RawPrinter extends PrintManager2.PrinterDriver {

    private Socket socket;
    /**
     * Saved resume position: copyIndex is the copy being sent and fileIndex the packet within it.
     */
    private int copyIndex = 0;
    private int fileIndex = 0;
    /**
     * Only ever increases, so the three-retry limit covers the whole life of the instance.
     */
    private int retryCount = 0;

    public RawPrinter(Printer printer) {
        super(printer);
    }

    /**
     * Returns a new delay only when index is exactly 50, 100, 120, 140, 160 or 180, and otherwise
     * passes the current delay through. Index 50 maps to 80 ms, and each other listed index maps
     * to the same number of milliseconds.
     */
    private int mapSpeedToDelay(int index, int delay) {
        switch (index) {
            case 50:  delay = 80;  break;
            case 100: delay = 100; break;
            case 120: delay = 120; break;
            case 140: delay = 140; break;
            case 160: delay = 160; break;
            case 180: delay = 180; break;
        }
        return delay;
    }

    @Override
    protected boolean close() {
        long start = System.currentTimeMillis();
        try {
            socket.close();
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter close %s", printer.addr);
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter close error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.info("pfdev-PrintManager", stack);
            PrintManager2.getInstance().setStatusLog(JobStatus.CLOSE_CONNECT_FAILED, stack);
            PrintManager2.getInstance().recordEvent(JobStatus.CLOSE_CONNECT_FAILED);
            return false;
        }
        return true;
    }

    @Override
    protected boolean connect() {
        long start = System.currentTimeMillis();
        try {
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter connect begin %s:%s", printer.addr, printer.port);
            socket = new Socket();
            socket.setSoTimeout(10 * 1000);
            socket.setSendBufferSize(2 * 1024);
            // A port of 0 falls back to 10019.
            socket.connect(new InetSocketAddress(printer.addr, printer.port == 0 ?  10019 : printer.port), 3000);
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.info("pfdev-PrintManager", stack);
            PrintManager2.getInstance().setStatusLog(JobStatus.CONNECT_FAILED, stack);
            return false;
        }
        return true;
    }

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();
        OutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter send begin %s", printer.addr);
            Logger.infoWithArgs("pfdev-PrintManager", "socket sendBuffer %d", socket.getSendBufferSize());
            Logger.infoWithArgs("pfdev-PrintManager", "jobAttribute size: %d, printProgress: %d", task.data.length, fileIndex);

            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();

            int delay = 50;
            // Pacing applies only to ORDER jobs on media size 4, and all other jobs write packets
            // back to back.
            boolean adjustSpeed = (job.template.getMediaSize() == 4 && job.jobType == JobType.ORDER);

            int replica = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;
            // Starting from the saved indices lets a retried send skip copies and packets already
            // written.
            for (int i = copyIndex; i < replica; i++) {
                copyIndex = i;
                task.pendingLength = i;

                for (int j = fileIndex; j < task.data.length; j++) {
                    // fileIndex is stored before the write, so a retry resends the packet that
                    // failed.
                    fileIndex = j;

                    byte[] data = task.data[j];
                    task.sentLength = j;
                    outputStream.write(data);

                    // The delay is re-chosen only on every fifth packet and the last, and every
                    // key in mapSpeedToDelay is a multiple of 5, so all are reached. Packets 0 to
                    // 49 are followed by 50 ms, 50 to 99 by 80 ms, 100 to 119 by 100 ms, and so on
                    // up to 180 ms from packet 180.
                    if (j % 5 == 0 || j == task.data.length - 1) {
                        // 按发送进度调整延时
                        if (adjustSpeed) {
                            delay = mapSpeedToDelay(j, delay);
                        }

                        Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter file data %d %d", task.pendingLength, task.sentLength);
                    }

                    // 延时需要放在循环最后, 这样, 可以确保j==0时, 也能够保证延时
                    if (adjustSpeed) {
                        Thread.sleep(delay);
                    }
                }

                // Resetting fileIndex makes the next copy start at its first packet.
                fileIndex = 0;
            }

            // Closing a socket's stream also closes the socket.
            outputStream.close();
            inputStream.close();

            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
        } catch (Exception e) {
            Logger.infoWithArgs("pfdev-PrintManager", "RAWPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);

            String stack = Log.getStackTraceString(e);
            Logger.info("pfdev-PrintManager", stack);
            PrintManager2.getInstance().setStatusLog(JobStatus.SEND_FAILED, stack);
            // Retries only when the stack trace mentions SocketException, fewer than 3 retries
            // have run, and close succeeded; the recursive send's result becomes this call's
            // result.
            if (stack.contains("java.net.SocketException") && retryCount < 3 && close()) {
                retryCount++;
                PrintManager2.getInstance().recordEvent(JobStatus.SEND_FAILED);
                try {
                    Thread.sleep(1000);
                    PrintManager2.getInstance().recordEvent(JobStatus.RETRY_PRINT);
                    PrintManager2.getInstance().recordEvent(JobStatus.CONNECTING);
                    if (connect()){
                        PrintManager2.getInstance().recordEvent(JobStatus.SENDING);
                        return send();
                        }
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    // The interrupt flag is restored and the send falls through to return false.
                    Thread.currentThread().interrupt();
                    stack = Log.getStackTraceString(e1);
                    Logger.info("pfdev-PrintManager", stack);
                    PrintManager2.getInstance().setStatusLog(JobStatus.SEND_FAILED, stack);
                }
            }
            return false;
        }

        return true;
    }

}
