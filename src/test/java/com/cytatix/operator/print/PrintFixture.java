package com.cytatix.operator.print;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Shared by the printing tests: a network receipt printer on loopback that keeps the bytes a job
 * sends it, and a wait that idles the main looper while answers come on other threads.
 */
final class PrintFixture {
    private PrintFixture() {
    }

    /** Idles the main looper until the condition holds; fails after about ten seconds. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** A raw TCP printer on 127.0.0.1: each connection's bytes are kept once the sender closes it. */
    static final class LoopbackPrinter implements AutoCloseable {
        private final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private volatile int jobs;

        LoopbackPrinter() throws IOException {
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Thread t = new Thread(this::serve, "loopback-printer");
            t.setDaemon(true);
            t.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        String address() {
            return socket.getInetAddress().getHostAddress();
        }

        int jobs() {
            return jobs;
        }

        synchronized byte[] bytes() {
            return received.toByteArray();
        }

        private void serve() {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        synchronized (this) {
                            received.write(buf, 0, n);
                        }
                    }
                    jobs++;
                } catch (IOException e) {
                    // closed
                }
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
