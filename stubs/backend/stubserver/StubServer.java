/*
 * Backend replacement for the app (stand-in for the app's own server at api-app.lender.example and the other hosts
 * its URLs name, which no one can reach from here): a small HTTP server on the JDK's com.sun.net.httpserver,
 * listening on 127.0.0.1. It answers every endpoint the app's HTTP layer calls (paths: /app/..., /oauth/token,
 * /image/code/phone, the payment provider's stand-in pages /api/recharge and /api/withdraw, and GET of images),
 * with its state in memory, seeded from stub-seed.json (on the test class path); the rules live in Backend.
 * start() also points the JVM's HTTP proxy setting (http.proxyHost/http.proxyPort) at it, so requests to every
 * host the app names reach it with absolute URIs; it routes on the URI's path, "//image/..." read as "/image/...".
 * Besides serving, it offers tests and the launcher what a phone would receive (smsCode, pictureCode) and small
 * seeding methods (createUser, tokenFor, setRealName, addBankCard, credit, buy, withdraw, addProduct, setSysParam).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Backend backend = new Backend();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1 and points the HTTP proxy setting at it. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts a server on the given port (0: a free one) of 127.0.0.1 and points the HTTP proxy setting at it. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.port()));
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the server and drops the proxy setting if it still points here. */
    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- what a phone receives, seeding

    /** The last SMS code the server sent to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCodes.get(phone);
        }
    }

    /** The code of the last picture drawn for the phone (one is made if none was drawn yet). */
    public String pictureCode(String phone) {
        synchronized (backend) {
            return backend.pictureCodeFor(phone);
        }
    }

    /** Creates a user as /app/register does, without the SMS step; returns the user id. */
    public String createUser(String phone, String password) {
        return createUser(phone, password, null);
    }

    /** Creates a user invited by inviterPhone (whose wallet gets the invite reward); returns the user id. */
    public String createUser(String phone, String password, String inviterPhone) {
        synchronized (backend) {
            return String.valueOf(backend.createUser(phone, password, inviterPhone).id);
        }
    }

    /** Issues an access token for the user, as /oauth/token does. */
    public String tokenFor(String phone) {
        synchronized (backend) {
            return backend.issueToken(user(phone));
        }
    }

    /** Records the user's real name and ID number (attestation needs this and a bank card). */
    public void setRealName(String phone, String realname, String idNo) {
        synchronized (backend) {
            Backend.User u = user(phone);
            u.realname = realname;
            u.identification = idNo;
        }
    }

    /** Binds a bank card to the user. */
    public void addBankCard(String phone, String bankName, String bankNumber, String openBankName) {
        synchronized (backend) {
            Backend.User u = user(phone);
            backend.addBankCard(u, bankName, bankNumber, openBankName, "", "", u.phone);
        }
    }

    /** Puts money (fen) into the user's wallet, recorded as a recharge. */
    public void credit(String phone, long fen) {
        synchronized (backend) {
            Backend.User u = user(phone);
            u.poolAmount += fen;
            backend.trade(u, "充值", fen, "");
        }
    }

    /** Withdraws fen from the user's wallet to the first bank card; throws IllegalArgumentException when refused. */
    public void withdraw(String phone, long fen) {
        synchronized (backend) {
            backend.withdraw(user(phone), fen);
        }
    }

    /** Sets a system parameter that /app/systemSetting hands out (e.g. Android_version_code). */
    public void setSysParam(String code, String value) {
        synchronized (backend) {
            backend.setSysParam(code, value);
        }
    }

    /** The user's wallet balance (fen). */
    public long wallet(String phone) {
        synchronized (backend) {
            return user(phone).poolAmount;
        }
    }

    /**
     * Invests fen in a product from the user's wallet, with an optional red packet id; returns the order id.
     * Throws IllegalArgumentException with the server's message when a rule refuses it.
     */
    public String buy(String phone, long productId, long fen, Long redPacketId) {
        synchronized (backend) {
            return String.valueOf(backend.buy(user(phone), productId, fen, redPacketId).id);
        }
    }

    /** The ids of the user's red packets, in the order they were given. */
    public List<Long> redPacketIds(String phone) {
        synchronized (backend) {
            List<Long> ids = new ArrayList<>();
            for (Backend.Packet p : user(phone).packets) ids.add(p.id);
            return ids;
        }
    }

    /** Gives the user a red packet of the seed's kind (redPacketKinds id). */
    public void givePacket(String phone, long kindId) {
        synchronized (backend) {
            backend.givePacket(user(phone), kindId);
        }
    }

    /** Sets a product's status (2 raising, 4..8 earning, 9 repaid); its orders follow it. Returns the old status. */
    public int setProductStatus(long productId, int status) {
        synchronized (backend) {
            Backend.Product p = backend.products.get(productId);
            int old = p.status;
            p.status = status;
            return old;
        }
    }

    /** The feedback the user sent, oldest first. */
    public List<Feedback> feedback(String phone) {
        synchronized (backend) {
            return new ArrayList<>(user(phone).feedback);
        }
    }

    /** The user's nickname as stored, or null. */
    public String nickname(String phone) {
        synchronized (backend) {
            return user(phone).nickname;
        }
    }

    /** The stored avatar picture of the user, or null. */
    public byte[] avatar(String phone) {
        synchronized (backend) {
            Backend.User u = user(phone);
            return u.avatarPath == null ? null : backend.files.get(u.avatarPath);
        }
    }

    /** Adds a raising product, not shown on the home page, on sale from today; returns its id. */
    public long addProduct(String name, int deadline, double rate) {
        synchronized (backend) {
            return backend.addProduct(name, deadline, rate).id;
        }
    }

    /** Removes a product again (one that no order names). */
    public void removeProduct(long id) {
        synchronized (backend) {
            backend.products.remove(id);
        }
    }

    /** How often a channel id was activated. */
    public int channelActivations(String channelUuid) {
        synchronized (backend) {
            return backend.channelActivations.getOrDefault(channelUuid, 0);
        }
    }

    /** The device token last reported for the user, or null. */
    public String deviceToken(String phone) {
        synchronized (backend) {
            return user(phone).deviceToken;
        }
    }

    private Backend.User user(String phone) {
        Backend.User u = backend.byPhone.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    /** A feedback entry as the server stored it. */
    public static final class Feedback {
        public final String content;
        public final String photoName;
        public final byte[] photo;
        public final String createTime;

        Feedback(String content, String photoName, byte[] photo, String createTime) {
            this.content = content;
            this.photoName = photoName;
            this.photo = photo;
            this.createTime = createTime;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Backend.Reply reply;
        try {
            reply = backend.handle(parse(ex));
        } catch (Throwable t) {
            t.printStackTrace();
            reply = new Backend.Reply(500, "application/json;charset=UTF-8",
                    ("{\"code\":500,\"msg\":\"server error\"}").getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean empty = reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Backend.Req parse(HttpExchange ex) throws IOException {
        Backend.Req r = new Backend.Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String target = ex.getRequestURI().toString();
        String query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            query = target.substring(q + 1);
            target = target.substring(0, q);
        }
        if (target.matches("(?i)https?://.*")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        target = target.replaceAll("/{2,}", "/");
        r.path = target.length() > 1 && target.endsWith("/") ? target.substring(0, target.length() - 1) : target;
        parseForm(query, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.params.putIfAbsent("access_token", auth.substring(7).trim());
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Backend.Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name != null && filename != null) {
                Backend.Part part = new Backend.Part();
                part.filename = filename;
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
                part.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                part.bytes = data;
                r.files.put(name, part);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
