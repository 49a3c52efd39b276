package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Local HTTP server of one offline H5 package: serves the files under the package folder on
 * 127.0.0.1:port (the web views load http://127.0.0.1:port), "/" being index.html.
 */
public class ManageServer {

    private final File root;
    private final int port;
    private volatile ServerSocket serverSocket;
    private volatile Thread acceptor;

    public ManageServer(String rootPath, int port) {
        this.root = new File(rootPath);
        this.port = port;
    }

    public void start() throws IOException {
        // a restart binds the port again while connections it served still wait to close
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        serverSocket = socket;
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> serve(client), "ManageServer-" + port);
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "ManageServer-accept-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
        this.acceptor = acceptor;
    }

    public void stop() {
        ServerSocket socket = serverSocket;
        serverSocket = null;
        if (socket != null) {
            try {
                socket.close();
                // the port is let go once the thread blocked in accept has returned
                Thread waiting = acceptor;
                if (waiting != null && waiting != Thread.currentThread()) {
                    waiting.join(2000);
                }
            } catch (IOException ignored) {
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not needed
            }
            String[] parts = requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                respond(out, "405 Method Not Allowed", "text/plain", null, 0);
                return;
            }
            String path = parts[1];
            int cut = path.indexOf('?');
            if (cut >= 0) {
                path = path.substring(0, cut);
            }
            path = URLDecoder.decode(path, "UTF-8");
            if (path.isEmpty() || path.endsWith("/")) {
                path = path + "index.html";
            }
            File file = new File(root, path).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator) || !file.isFile()) {
                respond(out, "404 Not Found", "text/plain", null, 0);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.getName().endsWith(".js")) {
                type = "application/javascript";
            } else if (file.getName().endsWith(".css")) {
                type = "text/css";
            }
            try (InputStream in = "HEAD".equals(parts[0]) ? null : new FileInputStream(file)) {
                respond(out, "200 OK", type == null ? "application/octet-stream" : type, in, file.length());
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void respond(OutputStream out, String status, String type, InputStream body, long length) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length
                + "\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (body != null) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = body.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.flush();
    }
}
