// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working server on 127.0.0.1: routes by path (any case), in-memory users, wallets,
 * transactions and OTPs, seeded from seed.json beside this class.
 */
public class StubServer {
    public static final String MAIN = "Main", AEPS = "AEPS"; // the two wallets
    private static final Gson GSON = new Gson();

    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int txnCounter = 1000;
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        seed = load("seed.json");
        for (User u : GSON.fromJson(seed.get("users"), User[].class)) users.put(u.UserName, u);
        AccountRoutes.register(this);
        CommissionRoutes.register(this);
        RechargeRoutes.register(this);
        BbpsRoutes.register(this);
        DthRoutes.register(this);
        MoneyEzRoutes.register(this);
        MoneyArtRoutes.register(this);
        AepsRoutes.register(this);
        ReportRoutes.register(this);
        DistributorRoutes.register(this);
    }

    /** A seed file beside this class: seed.json, or an area's own. */
    public static JsonObject load(String name) {
        return GSON.fromJson(new InputStreamReader(
                StubServer.class.getResourceAsStream(name), StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(s.url());
    }

    /** Starts on a free port. */
    public void start() {
        start(0);
    }

    private void start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers a route; the path matches in any case, leading slashes and spaces ignored. */
    public void route(String path, Route r) {
        routes.put(key(path), r);
    }

    private static String key(String path) {
        return path.replaceFirst("^[/ ]+", "").toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            Req req = new Req(ex, path);
            log(ex.getRequestMethod(), path, req);
            Route r = routes.get(key(path));
            if (r == null) {
                code = 404;
                reply = fail("no such path");
            } else {
                synchronized (this) {
                    reply = r.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void log(String method, String path, Req req) {
        Map<String, String> shown = new LinkedHashMap<>(req.all());
        for (Map.Entry<String, String> e : shown.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (k.contains("password") || k.contains("tpin")) e.setValue("***");
        }
        System.out.println("stubserver " + method + " " + path + " " + shown);
    }

    // ---- reply helpers ----

    /** An ordered JSON object from key, value, key, value, ... (null values are left out of the JSON). */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** {"Status":"Failure","Remarks":remarks} */
    public static Map<String, Object> fail(String remarks) {
        return obj("Status", "Failure", "Remarks", remarks);
    }

    /** An amount as the app shows it: "1234.50". */
    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    // ---- users ----

    /** The user with the request's UserName and Password, or null. */
    public synchronized User auth(Req req) {
        User u = users.get(req.get("UserName"));
        return u != null && u.Password.equals(req.get("Password")) ? u : null;
    }

    public boolean tpinOk(User u, String tpin) {
        return u != null && u.TPin.equals(tpin);
    }

    // ---- wallets and transactions ----

    /**
     * Takes amount + charge from the main wallet and records a Success Txn; returns null (and
     * changes nothing) when the balance is short or amount is not positive.
     */
    public Txn debit(User u, String kind, String number, String operator, double amount, double charge, String remarks) {
        return post(u, MAIN, false, kind, number, operator, amount, charge, remarks);
    }

    /** Adds amount - charge to the main wallet and records a Success Txn; null when amount is not positive. */
    public Txn credit(User u, String kind, String number, String operator, double amount, double charge, String remarks) {
        return post(u, MAIN, true, kind, number, operator, amount, charge, remarks);
    }

    /** debit/credit on either wallet (MAIN or AEPS). */
    public synchronized Txn post(User u, String wallet, boolean credit, String kind, String number, String operator,
                                 double amount, double charge, String remarks) {
        double opening = AEPS.equals(wallet) ? u.AEPSBalance : u.MainBalance;
        double closing = credit ? opening + amount - charge : opening - amount - charge;
        if (amount <= 0 || closing < 0) return null;
        if (AEPS.equals(wallet)) u.AEPSBalance = closing; else u.MainBalance = closing;
        Txn t = new Txn();
        t.Id = "TXN" + (++txnCounter);
        t.UserName = u.UserName;
        t.Wallet = wallet;
        t.Kind = kind;
        t.Number = number;
        t.Operator = operator;
        t.Amount = amount;
        t.Charge = charge;
        t.OpeningBalance = opening;
        t.ClosingBalance = closing;
        t.Remarks = remarks;
        txns.add(t);
        return t;
    }

    /**
     * The user's transactions (userName null = everyone's), oldest first, from/to "MM/dd/yyyy"
     * ("" = no bound; the to-day is included), kind null = all. A malformed date throws (answers 500).
     */
    public synchronized List<Txn> txnsOf(String userName, String from, String to, String kind) {
        Date start = day(from, 0), end = day(to, 1);
        List<Txn> list = new ArrayList<>();
        for (Txn t : txns) {
            if ((userName == null || userName.equals(t.UserName)) && (kind == null || kind.equals(t.Kind))
                    && (start == null || !t.Date.before(start)) && (end == null || t.Date.before(end))) {
                list.add(t);
            }
        }
        return list;
    }

    private static Date day(String mmddyyyy, int plusDays) {
        if (mmddyyyy == null || mmddyyyy.trim().isEmpty()) return null;
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        f.setLenient(false);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(mmddyyyy.trim()));
            c.add(Calendar.DATE, plusDays);
            return c.getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not MM/dd/yyyy: " + mmddyyyy, e);
        }
    }

    // ---- OTPs ----

    /** Makes, keeps and logs a random 6-digit OTP for key (e.g. a mobile number). */
    public synchronized String newOtp(String key) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(key, otp);
        System.out.println("OTP for " + key + ": " + otp);
        return otp;
    }

    public synchronized boolean checkOtp(String key, String otp) {
        return otp != null && otp.equals(otps.get(key));
    }

    /** The latest OTP made for key, for tests. */
    public synchronized String lastOtp(String key) {
        return otps.get(key);
    }
}
