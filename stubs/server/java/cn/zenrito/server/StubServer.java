package cn.zenrito.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * A stand-in for the app's backend, which can't be had: HTTPS on this machine with a certificate it
 * makes itself, in-memory state over the seed data under resources/cn/zenrito/server, and the
 * endpoints the app's jobs call. Presenter requests (which carry a "platform" header) and the upload
 * helper's /app/oss/putFile read the result code as a number, 0 for success; the Retrofit services
 * (recorded-audio upload included) read it as a string, "00000".
 * Setting: app.http.host, the host (and port, 443 by default) the app calls. The live rooms' MQTT broker
 * (Broker, setting app.mqtt.host) starts and stops with it.
 */
public final class StubServer {
    /** The certificate of "localhost" that this server presents; the host trusts it. */
    public static final HeldCertificate CERTIFICATE =
            new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();

    private static StubServer running;

    final Accounts accounts = new Accounts();
    final Files files = new Files();
    final Experts experts = new Experts(accounts);
    final Videos videos = new Videos(accounts, experts, files);
    final Lives lives = new Lives(accounts, experts, files);
    final Home home = new Home(accounts, files, experts, videos);
    final Comments comments = new Comments(accounts, experts, videos);
    final Goods goods = new Goods(accounts);
    final Cart cart = new Cart(accounts, goods);
    final Coupons coupons = new Coupons(accounts, goods);
    final Addresses addresses = new Addresses(accounts);
    final Logistics logistics = new Logistics(addresses);
    final Orders orders = new Orders(accounts, Map.of(Orders.PAID_VIDEO, videos, Orders.PAID_LIVE, lives), goods, cart, coupons,
            addresses, logistics);
    final Courses courses = new Courses(accounts, experts, videos, orders);
    final Wallets wallets = new Wallets(accounts, orders, home);
    final Messages messages = new Messages(accounts);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpsServer https;
    private Broker broker;

    /** One answer of an endpoint: its data, or a failure thrown as Failure. */
    interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** An answer that is a web page (a link the app opens or shares) rather than a JSON envelope. */
    static final class Page {
        final byte[] html;

        Page(byte[] html) {
            this.html = html;
        }
    }

    /** A request the app sent: its arguments from the query, a JSON or form body, or multipart parts. */
    static final class Call {
        final Map<String, String> headers = new HashMap<>();
        final JSONObject args = new JSONObject();
        byte[] file;
        String fileName;

        String token() {
            return headers.get("token");
        }

        String string(String name) {
            return args.getString(name);
        }

        /** A whole-number argument (from a JSON number or a query/form string), or otherwise when absent. */
        int number(String name, int otherwise) {
            Integer value = args.getInteger(name);
            return value == null ? otherwise : value;
        }

        /** A seed path such as "/files/cover-1.png" as a URL on this server, the host the app called; "" stays "". */
        String url(String path) {
            return path == null || !path.startsWith("/") ? path : "https://" + headers.get("host") + path;
        }
    }

    /** An answer with a failure code: -1 for a refused request, 401 when the session has expired. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build();
        https.setHttpsConfigurator(new HttpsConfigurator(certificates.sslContext()));
        https.setExecutor(Executors.newCachedThreadPool());
        https.createContext("/", this::serve);
        accounts.register(endpoints);
        files.register(endpoints);
        experts.register(endpoints);
        videos.register(endpoints);
        lives.register(endpoints);
        home.register(endpoints);
        comments.register(endpoints);
        goods.register(endpoints, orders);
        cart.register(endpoints);
        coupons.register(endpoints);
        addresses.register(endpoints);
        orders.register(endpoints);
        courses.register(endpoints);
        orders.seller(Wallets.RECHARGE, wallets.recharge());
        wallets.register(endpoints);
        messages.register(endpoints);
        new Search().register(endpoints);
    }

    /** Starts the server once for this process, on the port of app.http.host (443 by default). */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            String host = System.getProperty("app.http.host", "localhost");
            int port = host.contains(":") ? Integer.parseInt(host.substring(host.indexOf(':') + 1)) : 443;
            running = new StubServer(port);
            running.https.start();
            log("listening on https://localhost:" + port);
            running.broker = new Broker();
        }
        return running;
    }

    public static StubServer get() {
        return running;
    }

    /** Stops the server and forgets its state (tests that bring their own server on the port call it). */
    public static synchronized void stop() {
        if (running != null) {
            running.https.stop(0);
            if (running.broker != null) {
                running.broker.stop();
            }
            running = null;
        }
    }

    /** The last SMS code sent to a mobile number (the server keeps it instead of sending it). */
    public String smsCode(String mobile) {
        return accounts.smsCode(mobile);
    }

    /** Signs a user in as a finished SMS login does (the number's seed user, or a new one); answers the token. */
    public String signIn(String mobile) {
        return accounts.signIn(mobile);
    }

    /** A user's watch-time reward points. */
    public int rewardPoints(int userId) {
        return home.points(userId);
    }

    /** Ships a paid goods order (the shop's part, which the app has no endpoint for); answers its express number. */
    public String ship(String orderNo) {
        return orders.ship(orderNo);
    }

    /** The number of a user's latest goods order, or null. */
    public String latestGoodsOrder(int userId) {
        return orders.latest(userId, Orders.GOODS);
    }

    /**
     * Adds fen to the balance of a number's user (a new one if none has it), as a recharge paid through Alipay or
     * WeChat Pay would: their stand-ins here leave recharges unpaid.
     */
    public void deposit(String mobile, int fen) {
        orders.addBalance(accounts.userOf(mobile).userId, fen, "余额充值");
    }

    /** A user's balance in fen, which balance payments draw on. */
    public int balance(int userId) {
        return orders.balance(userId);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Call call = new Call();
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
        try {
            if (files.serve(exchange, path)) {
                return;
            }
            read(exchange, call);
            String name = path.replaceFirst("^/api", "");
            boolean numeric = call.headers.containsKey("platform") || name.equals("/app/oss/putFile");
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null && name.matches(".*/\\d+")) {
                // a path that ends in an id, registered as ".../{id}": the id is the argument "id"
                endpoint = endpoints.get(name.replaceFirst("\\d+$", "{id}"));
                call.args.put("id", name.substring(name.lastIndexOf('/') + 1));
            }
            JSONObject reply = new JSONObject();
            if (endpoint == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            try {
                reply.put("code", numeric ? (Object) 0 : "00000");
                reply.put("msg", "成功");
                reply.put("data", endpoint.answer(call));
            } catch (Failure failure) {
                reply.put("code", numeric ? (Object) failure.code : String.valueOf(failure.code));
                reply.put("msg", failure.getMessage());
                reply.put("error", failure.getMessage());
            }
            boolean page = reply.get("data") instanceof Page;
            byte[] body = page ? ((Page) reply.get("data")).html : reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (page ? "page" : reply.toJSONString()));
            exchange.getResponseHeaders().set("Content-Type", page ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            log("failed " + path + ": " + e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void read(HttpExchange exchange, Call call) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(call, query);
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = call.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            Files.readMultipart(call, type, body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(call, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            call.args.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        }
    }

    private static void putForm(Call call, String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                call.args.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start();
    }

    /** One page of rows: page is 1-based (below 1 counts as 1), size below 1 counts as 20. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int perPage = size < 1 ? 20 : size;
        long from = (Math.max(page, 1) - 1L) * perPage;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + perPage)));
    }

    static <T> List<T> seed(String name, Class<T> type) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
