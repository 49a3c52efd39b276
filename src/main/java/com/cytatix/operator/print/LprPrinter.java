/*
 * Sends a job to a line printer daemon over TCP. connect opens a socket to printer.addr and
 * printer.port, and send walks the protocol: it opens the queue, sends a control file built from
 * newline-ended lines, then sends a data-file header and every packet of task.data once per copy.
 * Each protocol step goes through sendCommand, which writes and flushes but reads no reply.
 */
package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.pojo.Printer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

import logging.Logger;

public class LprPrinter extends PrintManager2.PrinterDriver {

    private Socket socket;

    public LprPrinter(Printer printer) {
        super(printer);
    }

    /**
     * Closes the socket opened by connect.
     */
    @Override
    protected boolean close() {
        Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter close %s", printer.addr);
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Close errors are only logged, and close returns true either way.
                Logger.info("pfdev-PrintManager", Log.getStackTraceString(e));
            }
        }
        return true;
    }

    @Override
    protected boolean connect() {
        long start = System.currentTimeMillis();
        socket = new Socket();

        try {
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter connect begin %s", printer.addr);
            // Reads time out after 10 s, and the connect attempt itself after 3 s.
            socket.setSoTimeout(10 * 1000);
            socket.setSendBufferSize(2048);
            socket.connect(new InetSocketAddress(printer.addr, printer.port), 3000);
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
        } catch (Exception e) {
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
            String stack = Log.getStackTraceString(e);
            Logger.info("pfdev-PrintManager", stack);
            return false;
        }

        return true;
    }

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();

        try {
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter send begin %s", printer.addr);

            OutputStream osw = socket.getOutputStream();
            InputStream isr = socket.getInputStream();

            String address = printer.addr;
            // nextInt(999) gives 0 to 998, padded to three digits, so 7 becomes "007"; the same
            // number names both the control file and the data file.
            String jobNo = String.format("%03d", new Random().nextInt(999));
            String taskId = this.task.taskId;

            // The queue name sent here is fixed and does not come from the printer.
            if (!sendCommand(osw, isr, "\2" + "LPRServer" + '\n', "open printer")) return false;

            StringBuilder ctrlBuilder = new StringBuilder();
            ctrlBuilder.append("H").append(address).append('\n');
            ctrlBuilder.append("PSampleUser").append('\n');
            ctrlBuilder.append("odfA").append(jobNo).append(address).append('\n');
            ctrlBuilder.append("UdfA").append(jobNo).append(address).append('\n');
            ctrlBuilder.append("N").append(taskId).append('\n');

            // The announced size is ctrlBuilder.length(), a char count, which matches the bytes
            // sent only while address and taskId encode as single bytes in the default charset.
            if (!sendCommand(osw, isr, "\2" + ctrlBuilder.length() + " cfA" + jobNo + address + '\n', "send control header"))
                return false;
            // One zero byte follows the control file after its declared length.
            if (!sendCommand(osw, isr, ctrlBuilder.toString() + '\0', "send control data")) return false;

            int replica = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;
            // The header promises totalLength bytes per copy, so the loop below must send exactly
            // that many bytes for each replica.
            if (!sendCommand(osw, isr, "\3" + (task.totalLength * replica) + " dfA" + jobNo + address + '\n', "send file header"))
                return false;

            for (int i = 0; i < replica; i++) {
                this.task.pendingLength = i;
                for (int j = 0; j < task.data.length; j++) {
                    this.task.sentLength = j;
                    osw.write(task.data[j]);

                    if (j % 5 == 0 || j == task.data.length - 1) {
                        osw.flush();
                        Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter file data %d %d", this.task.pendingLength, this.task.sentLength);
                    }
                }
            }

            // A single zero byte ends the data file.
            osw.write(0);
            osw.flush();
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
        } catch (Exception e) {
            Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);
            String stack = Log.getStackTraceString(e);
            Logger.info("pfdev-PrintManager", stack);
            return false;
        }

        return true;
    }

    protected boolean sendCommand(OutputStream osw, InputStream isr, String cmd, String op) throws IOException {
        long start = System.currentTimeMillis();
        Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter execute %s begin", op);

        // getBytes uses the platform default charset.
        osw.write(cmd.getBytes());
        osw.flush();

        Logger.infoWithArgs("pfdev-PrintManager", "LPRPrinter execute %s send %d", op, System.currentTimeMillis() - start);
        // Returns true once the flush completes, so write failures reach send only as IOException.
        return true;
    }
}
