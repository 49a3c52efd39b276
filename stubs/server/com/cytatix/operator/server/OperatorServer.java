package com.cytatix.operator.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which can't be had: the API that remote/KpOperatorApi calls
 * (the API, cluster-config and H5 base URLs of remote/base/BaseApiManager all point here through
 * the system property operator.server.url), the release query of the H5 packages
 * (common/HttpServerManager, com/kp/offline) and the files the app uploads. It answers on loopback
 * with the JSON envelopes that remote/model reads, from the records it keeps: what the app saves it
 * stores, lists, pages and filters; what the app changes (stock, debt, balance, order status) it
 * computes. Its licence and purchase side stays in force: a company's service and its device seats
 * are unpaid until a test calls {@link #setPaid}; payments by QR code, card, UnionPay or WeChat
 * answer unpaid. What the real server renders (bill pictures, PDFs, spreadsheets, share links)
 * answers an error: not available.
 */
public final class OperatorServer {
    /** The setting that points the app's base URLs at a server. */
    public static final String URL_PROPERTY = "operator.server.url";
    /** The small reference data file (countries, currencies, industries, service price lists). */
    public static final String DATA_PROPERTY = "operator.server.data";
    static final String DATA_FILE = "stubs/server/reference.json";

    static final int OK = 0;
    static final int TOKEN_EXPIRE = 100003;
    static final int NO_ACCOUNT = 110005;
    static final int NO_BELONG_CORP = 110009;
    static final int CROP_PAYMENT_EXPIRED = 150027;
    static final int BAD_REQUEST = 100400;
    static final int NOT_SERVED = 100404;
    /**
     * Endpoints whose answer the real server renders: bill and share pictures, PDFs, spreadsheet
     * exports, share links, WeChat mini-program codes.
     */
    private static final java.util.regex.Pattern RENDERED = java.util.regex.Pattern.compile(
        "prt/jolimark_print/.*|.*electronic.*|task/[a-z_]+/export_.*|.*share_(url|customer_check|supplier_check|product_id)"
            + "|minimain/qrcode/.*|corp/wx_code/.*");

    /**
     * Who may call an endpoint: anyone (login, registration, reference data); an account's token;
     * a staff's token while the company's service is paid (all business calls); a staff's token
     * whatever the licence says (renewal, logout).
     */
    enum Access { OPEN, ACCOUNT, CORP, RENEW }

    interface Handler {
        Reply handle(Call call);
    }

    /** A business error: the app's ApiException gets its code, message and data. */
    static final class Fault extends RuntimeException {
        final int code;
        final JsonElement data;

        Fault(int code, String msg) {
            this(code, msg, null);
        }

        Fault(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /**
     * What a handler answers: data, an extend part and, for page lists, the page; bare for the few
     * endpoints the app reads without the envelope.
     */
    static final class Reply {
        final JsonElement data;
        JsonElement extend;
        JsonObject page;
        boolean bare;

        Reply(Object data) {
            this.data = J.tree(data);
        }

        Reply extend(Object extend) {
            this.extend = J.tree(extend);
            return this;
        }
    }

    /** A token and what it opens: an account, or a staff of a company. */
    static final class Session {
        final String token;
        final long accountId;
        final long corpId;
        final long staffId;

        Session(String token, long accountId, long corpId, long staffId) {
            this.token = token;
            this.accountId = accountId;
            this.corpId = corpId;
            this.staffId = staffId;
        }
    }

    /** One request. */
    static final class Call {
        final String path;
        final JsonObject body;
        final Map<String, String> query;
        final List<Part> parts;
        String uuid;
        Session session;

        Call(String path, JsonObject body, Map<String, String> query, List<Part> parts) {
            this.path = path;
            this.body = body;
            this.query = query;
            this.parts = parts;
        }

        long corp() {
            return session == null ? 0 : session.corpId;
        }

        long staff() {
            return session == null ? 0 : session.staffId;
        }
    }

    /** One part of a multipart upload. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] content;

        Part(String name, String filename, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.content = content;
        }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Access> access = new HashMap<>();
    private final Map<String, java.util.function.BiFunction<Call, List<JsonObject>, JsonObject>> totals = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Catalog catalog = new Catalog(OperatorServer.class.getClassLoader());
    final Records records = new Records(catalog::idField);
    final Auth auth = new Auth(this);
    final Licence licence = new Licence(this);
    final Generic generic = new Generic(this);
    final Trade trade = new Trade(this);
    final Stock stock = new Stock(this);
    final Sales sales = new Sales(this, stock);
    final Transfers transfers = new Transfers(this, stock);
    final Counting counting = new Counting(this, stock);
    final Flows flows = new Flows(this);
    final Deliveries deliveries = new Deliveries(this, stock);
    final Purchases purchases = new Purchases(this, stock);
    final Returns returns = new Returns(this, stock);
    final StockIn stockIn = new StockIn(this, stock);
    final Offline offline = new Offline(this);
    final Reports reports = new Reports(this);
    final Customers customers = new Customers(this);
    final Printing printing = new Printing(this);
    final Settings settings = new Settings(this);
    public final Devices devices = new Devices();
    final Catalog.Copies copies = new Catalog.Copies(this);

    private OperatorServer(HttpServer http) {
        this.http = http;
        auth.register();
        licence.register();
        trade.register();
        sales.register();
        transfers.register();
        counting.register();
        flows.register();
        deliveries.register();
        purchases.register();
        returns.register();
        stockIn.register();
        offline.register();
        reports.register();
        customers.register();
        printing.register();
        settings.register();
        new Catalog.Products(this).register();
        copies.register();
        devices.register(this, routes);
        // pictures, PDFs, spreadsheets, share links and mini-program codes are made by the real server's renderer
        // or by WeChat, which can't be had
        for (String path : catalog.paths()) {
            if (RENDERED.matcher(path).matches() && !routes.containsKey(path)) {
                route(path, Access.CORP, c -> {
                    throw new Fault(BAD_REQUEST, "pictures, PDF files, spreadsheets, share links and mini-program codes are not available on this server");
                });
            }
        }
        route("file/oss/corp/upload", Access.CORP, this::upload);
        // the app's record of which local file stands under which uploaded name (ossKey, localPath)
        route("oss/upload_record/insert", Access.CORP, c -> {
            for (JsonElement e : J.arr(c.body, "recordList")) {
                records.add(c.corp(), "OssRecord", e.getAsJsonObject());
            }
            return new Reply(null);
        });
        route("basic/app_release/query/latest", Access.OPEN, c -> new Reply(records.first(0, "H5Release",
            r -> J.str(c.body, "platform") != null && J.str(c.body, "platform").equals(J.str(r, "platform")))));
        http.createContext("/", this::serve);
    }

    /** Starts a new, empty server on a free loopback port. */
    public static OperatorServer start() throws IOException {
        return start(0);
    }

    private static OperatorServer start(int port) throws IOException {
        // answer at once instead of waiting on delayed TCP acknowledgements
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        OperatorServer server = new OperatorServer(http);
        server.loadData(Paths.get(System.getProperty(DATA_PROPERTY, DATA_FILE)));
        http.start();
        return server;
    }

    /**
     * Starts a new, empty server and points the app at it through {@link #URL_PROPERTY}. Once the
     * setting names a loopback port of an earlier server of this run, the new one takes that port
     * while it is free, so base URLs the app keeps stay valid.
     */
    public static OperatorServer startAndPoint() throws IOException {
        OperatorServer server = null;
        String earlier = System.getProperty(URL_PROPERTY);
        if (earlier != null && earlier.startsWith("http://127.0.0.1:")) {
            try {
                server = start(java.net.URI.create(earlier).getPort());
            } catch (IOException taken) {
                server = null;
            }
        }
        if (server == null) {
            server = start(0);
        }
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    /** Whether a server answers at this address (e.g. one the start command runs). */
    public static boolean answering(String url) {
        if (url == null) {
            return false;
        }
        java.net.URI uri = java.net.URI.create(url);
        try (java.net.Socket s = new java.net.Socket()) {
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 500);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Stops the server; the setting keeps its address for the next server of this run. */
    public void stop() {
        http.stop(0);
    }

    // ---- for tests only: plain Java, not reachable over HTTP ----

    /** Sets a company's service and all its device seats paid until the given time. */
    public synchronized void setPaid(long corpId, long untilMillis) {
        licence.setPaid(corpId, untilMillis);
    }

    /** Sets how many staff members a company may have (the staff seats it bought). */
    public synchronized void setStaffSeats(long corpId, int seats) {
        settings.setStaffSeats(corpId, seats);
    }

    /**
     * Links a lower company to an upper one it may copy products from, as the real server records
     * once the lower company accepts the upper one's share link on the web.
     */
    public synchronized void linkCompanies(long upperCorpId, long lowerCorpId) {
        copies.link(upperCorpId, lowerCorpId);
    }

    /** The company whose admin account is this phone number or e-mail address (its first), or 0. */
    public synchronized long corpOf(String account) {
        return auth.corpOf(account);
    }

    /** The last verification code sent to this phone number or e-mail address, or null. */
    public synchronized String sentCode(String phoneOrEmail) {
        return auth.sentCode(phoneOrEmail);
    }

    /** A copy of the records of one kind (e.g. "Product", "Order") that a company holds. */
    public synchronized List<JsonObject> records(long corpId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        records.list(corpId, kind).forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    // ---- routing ----

    /** The handler registered for a path, or null. */
    Handler routed(String path) {
        return routes.get(path);
    }

    void route(String path, Access who, Handler handler) {
        routes.put(path, handler);
        access.put(path, who);
    }

    /** What a list endpoint adds up over the rows it selects, sent in its extend part. */
    void totals(String path, java.util.function.BiFunction<Call, List<JsonObject>, JsonObject> sums) {
        totals.put(path, sums);
    }

    JsonObject totals(Call call, List<JsonObject> rows) {
        java.util.function.BiFunction<Call, List<JsonObject>, JsonObject> sums = totals.get(call.path);
        return sums == null ? null : sums.apply(call, rows);
    }

    Session newSession(long accountId, long corpId, long staffId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        Session s = new Session(token.toString(), accountId, corpId, staffId);
        sessions.put(s.token, s);
        return s;
    }

    void endSession(String token) {
        sessions.remove(token);
    }

    void endSessions(long corpId) {
        sessions.values().removeIf(s -> s.corpId == corpId);
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private synchronized Reply dispatch(Call call, String token) {
        offline.checkService();
        Handler handler = routes.get(call.path);
        // reference data (countries, currencies ...) is read before any login
        Access who = access.getOrDefault(call.path, call.path.startsWith("basic/") ? Access.OPEN : Access.CORP);
        Catalog.Endpoint endpoint = catalog.get(call.path);
        if (handler == null) {
            if (endpoint == null) {
                throw new Fault(NOT_SERVED, "not an endpoint of this server: " + call.path);
            }
            handler = c -> generic.handle(endpoint, c);
        }
        call.session = token == null ? null : sessions.get(token);
        if (who != Access.OPEN) {
            if (call.session == null || who != Access.ACCOUNT && call.session.corpId == 0) {
                throw new Fault(TOKEN_EXPIRE, "token expired");
            }
            if (who == Access.CORP) {
                licence.check(call);
            }
        }
        return handler.handle(call);
    }

    private void serve(HttpExchange ex) throws IOException {
        String requestId = ex.getRequestHeaders().getFirst("kp-request-id");
        String path = Catalog.trim(ex.getRequestURI().getPath());
        byte[] in;
        try (InputStream is = ex.getRequestBody()) {
            in = is.readAllBytes();
        }
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            List<Part> parts = type.startsWith("multipart/") ? multipart(in, type) : List.of();
            JsonObject body = parts.isEmpty() ? J.parse(new String(in, StandardCharsets.UTF_8)) : new JsonObject();
            Call call = new Call(path, body, query(ex.getRequestURI().getRawQuery()), parts);
            call.uuid = ex.getRequestHeaders().getFirst("kp-uuid");
            Reply reply = dispatch(call, ex.getRequestHeaders().getFirst("kp-token"));
            if (reply.bare) {
                send(ex, 200, J.GSON.toJson(reply.data).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            envelope.addProperty("code", OK);
            envelope.addProperty("msg", "success");
            envelope.add("data", reply.data);
            if (reply.extend != null) {
                envelope.add("extend", reply.extend);
            }
            if (reply.page != null) {
                reply.page.entrySet().forEach(e -> envelope.add(e.getKey(), e.getValue()));
            }
        } catch (Fault f) {
            if (f.code == NOT_SERVED) {
                System.err.println("server stand-in: " + f.getMessage());
            }
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", f.data);
        } catch (RuntimeException e) {
            System.err.println("server stand-in: " + path + " failed: " + e);
            envelope.addProperty("code", BAD_REQUEST);
            envelope.addProperty("msg", "request not understood: " + e);
        }
        envelope.addProperty("requestId", requestId == null ? UUID.randomUUID().toString() : requestId);
        envelope.addProperty("currentTimeMillis", System.currentTimeMillis());
        send(ex, 200, J.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> multipart(byte[] in, String type) {
        List<Part> parts = new ArrayList<>();
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(in, boundary, start);
            if (next < 0 || start >= in.length) {
                break;
            }
            int headerEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(in, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(in, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), content));
            }
            pos = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Draws the lines as a plain PNG picture and serves it among the server's files; returns its URL. */
    String servePicture(String name, List<String> text) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(480, 40 + 24 * text.size(),
            java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < text.size(); i++) {
            g.drawString(text.get(i), 16, 32 + 24 * i);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return serveFile(name + ".png", png.toByteArray());
    }

    /** Keeps a file this server makes (a bill picture, an exported form, a web package); answers its address. */
    synchronized String serveFile(String name, byte[] data) {
        files.put(name, data);
        return url() + "files/" + name;
    }

    /** Keeps each uploaded file under its name; the app reads it back at ossUrl + name. */
    private Reply upload(Call call) {
        for (Part p : call.parts) {
            if (p.filename != null) {
                files.put(p.filename, p.content);
            }
        }
        return new Reply(null);
    }

    /** Loads the reference data file: {"Kind": [records ...], ...}, kept as company 0's records. */
    private void loadData(Path file) throws IOException {
        if (!Files.exists(file)) {
            return;
        }
        JsonObject data = J.parse(Files.readString(file));
        for (String kind : data.keySet()) {
            for (JsonElement e : data.getAsJsonArray(kind)) {
                records.add(0, kind, e.getAsJsonObject());
            }
        }
    }

    static Reply page(List<JsonObject> rows, JsonObject body) {
        int size = (int) J.num(body, "pageSize");
        int num = (int) Math.max(1, J.num(body, "pageNum"));
        int total = rows.size();
        List<JsonObject> slice = rows;
        if (size > 0) {
            int from = Math.min(total, (num - 1) * size);
            slice = rows.subList(from, Math.min(total, from + size));
        }
        JsonArray data = J.array(slice);
        Reply r = new Reply(data);
        int pages = size > 0 ? (total + size - 1) / size : 1;
        r.page = J.obj("total", total, "pageNum", num, "pageSize", size, "pages", pages,
            "hasNextPage", num < pages, "endTime", System.currentTimeMillis());
        return r;
    }
}
