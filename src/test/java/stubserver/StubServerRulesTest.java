package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The backend replacement's own rules, through the proxy setting as the app reaches it. */
public class StubServerRulesTest {

    private static final String API = "http://api-app.lender.example";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsNeedsThePictureCodeAndRegisterNeedsTheSms() throws Exception {
        byte[] png = get("http://api.app.example//image/code/phone?phone=13900000001");
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));
        String picture = server.pictureCode("13900000001");
        assertEquals(-1, post("/app/sms", "phone", "13900000001", "imgVcode", "0000").get("code").getAsInt());
        assertNull(server.smsCode("13900000001"));
        assertEquals(1, post("/app/sms", "phone", "13900000001", "imgVcode", picture.toLowerCase()).get("code").getAsInt());
        String sms = server.smsCode("13900000001");
        assertEquals(-1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", "x").get("code").getAsInt());
        assertEquals(1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", sms).get("code").getAsInt());
        assertEquals(-1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", sms).get("code").getAsInt());
    }

    @Test
    public void loginCodesAndTokenIdentity() throws Exception {
        server.createUser("13900000002", "secret1");
        String picture = server.pictureCode("13900000002");
        assertEquals(-1, post("/app/accountLogin", "phone", "13900000002", "password", "secret1", "vcode", "zzzz").get("code").getAsInt());
        assertEquals(400, post("/app/accountLogin", "phone", "13900000002", "password", "bad", "vcode", picture).get("code").getAsInt());
        assertEquals(1, post("/app/accountLogin", "phone", "13900000002", "password", "secret1", "vcode", picture).get("code").getAsInt());
        String other = server.pictureCode("13900000003");
        assertEquals(9001, post("/app/accountLogin", "phone", "13900000003", "password", "x", "vcode", other).get("code").getAsInt());
        assertEquals(400, status("/oauth/token", "username=13900000002&password=bad&grant_type=password"));
        String token = post("/oauth/token", "username", "13900000002", "password", "secret1", "grant_type", "password")
                .get("access_token").getAsString();
        assertEquals("13900000002", post("/app/accountInfo", "access_token", token).getAsJsonObject("userVO").get("phone").getAsString());
        assertEquals(401, status("/app/accountInfo", "userId="));
    }

    @Test
    public void productListFiltersByStatusTermAndRate() throws Exception {
        JsonObject page = post("/app/productList", "status", "1", "minDays", "15", "maxDays", "45", "minRates", "0.10",
                "maxRates", "0.15", "page", "1", "size", "").getAsJsonObject("investmentPageVO");
        assertEquals(1, page.get("total").getAsInt());
        assertEquals(1001, page.getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, post("/app/productList", "status", "-1", "minDays", "90", "maxRates", "0.10")
                .getAsJsonObject("investmentPageVO").get("totalPages").getAsInt());
    }

    @Test
    public void transferOutChecksAndLowersTheWallet() throws Exception {
        server.createUser("13900000004", "secret1");
        server.credit("13900000004", 10000);
        String token = server.tokenFor("13900000004");
        assertEquals(-1, post("/app/out", "access_token", token, "amount", "10001").get("code").getAsInt());
        assertEquals(-1, post("/app/out", "access_token", token, "amount", "0").get("code").getAsInt());
        assertEquals(1, post("/app/out", "access_token", token, "amount", "2500").get("code").getAsInt());
        assertEquals(7500, server.wallet("13900000004"));
    }

    @Test
    public void uploadedAvatarIsStoredAndServed() throws Exception {
        String userId = server.createUser("13900000005", "secret1");
        byte[] picture = {1, 2, 3, 13, 10, 45, 45, 4};
        String boundary = "b0undary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"userId\"\r\n\r\n" + userId + "\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"uploadfile\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        body.write(picture);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = open(API + "/app/uploadHeadImage", "multipart/form-data; boundary=" + boundary, body.toByteArray());
        String avatar = JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().get("avatar").getAsString();
        assertArrayEquals(picture, get("http://static.lender.example" + avatar));
        assertNotNull(server.avatar("13900000005"));
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = open(API + path, "application/x-www-form-urlencoded", form.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
    }

    private int status(String path, String form) throws Exception {
        return open(API + path, "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8)).getResponseCode();
    }

    private static HttpURLConnection open(String url, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        return c;
    }

    private static byte[] get(String url) throws Exception {
        return readAll(new URL(url).openStream());
    }

    private static String read(InputStream in) throws Exception {
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
