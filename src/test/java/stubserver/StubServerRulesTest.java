/*
 * Drives the stub server over HTTP the way the app does, checking the codes its rules return. post
 * builds a URL-encoded form from alternating names and values, sends it to an app host and parses
 * the JSON reply. status sends the same kind of request but returns only the HTTP status code. The
 * first test walks the picture code, then the SMS code, then register. The second covers login
 * error codes, the OAuth token, and whether that token alone identifies the user. Both read the
 * issued codes back through the server object instead of reading the picture.
 */
package stubserver;

import com.belvifen.kqjr.AppTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The backend replacement's own rules, through the proxy setting as the app reaches it; in Robolectric's sandbox,
 * so that it shares the one server of the app tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerRulesTest {

    private static final String API = "http://api-app.lender.example";
    /**
     * The tests use different phone numbers. The second test relies on 13900000003 never being
     * registered.
     */
    private final StubServer server = AppTestSupport.server();

    @Test
    public void smsNeedsThePictureCodeAndRegisterNeedsTheSms() throws Exception {
        // Fetching the image makes a new picture code for this phone, which the server call two
        // lines below reads back.
        byte[] png = get("http://api.app.example//image/code/phone?phone=13900000001");
        // Bytes 1 to 3 of the PNG signature are the ASCII letters PNG.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));
        String picture = server.pictureCode("13900000001");
        // A wrong picture code gives code -1, and no SMS code is stored for the phone.
        assertEquals(-1, post("/app/sms", "phone", "13900000001", "imgVcode", "0000").get("code").getAsInt());
        assertNull(server.smsCode("13900000001"));
        // Lower case passes because the picture code is compared ignoring case.
        assertEquals(1, post("/app/sms", "phone", "13900000001", "imgVcode", picture.toLowerCase()).get("code").getAsInt());
        String sms = server.smsCode("13900000001");
        assertEquals(-1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", "x").get("code").getAsInt());
        assertEquals(1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", sms).get("code").getAsInt());
        // The same valid SMS code now fails because the phone is already registered.
        assertEquals(-1, post("/app/register", "phone", "13900000001", "password", "pw1234", "vcode", sms).get("code").getAsInt());
    }

    @Test
    public void loginCodesAndTokenIdentity() throws Exception {
        server.createUser("13900000002", "secret1");
        String picture = server.pictureCode("13900000002");
        // The picture-code check comes before the password check, so this fails with -1 even
        // though the password is right.
        assertEquals(-1, post("/app/accountLogin", "phone", "13900000002", "password", "secret1", "vcode", "zzzz").get("code").getAsInt());
        // Here 400 is the JSON code field for a wrong password, not the HTTP status.
        assertEquals(400, post("/app/accountLogin", "phone", "13900000002", "password", "bad", "vcode", picture).get("code").getAsInt());
        // The picture code still works after the failed attempts, so login does not use it up.
        assertEquals(1, post("/app/accountLogin", "phone", "13900000002", "password", "secret1", "vcode", picture).get("code").getAsInt());
        String other = server.pictureCode("13900000003");
        // 9001 marks an unregistered phone. A valid picture code is needed to get that far.
        assertEquals(9001, post("/app/accountLogin", "phone", "13900000003", "password", "x", "vcode", other).get("code").getAsInt());
        // This reply is read through status because getInputStream throws for an HTTP error
        // status.
        assertEquals(400, status("/oauth/token", "username=13900000002&password=bad&grant_type=password"));
        String token = post("/oauth/token", "username", "13900000002", "password", "secret1", "grant_type", "password")
                .get("access_token").getAsString();
        // Only the access token is sent, so the user comes from the token alone.
        assertEquals("13900000002", post("/app/accountInfo", "access_token", token).getAsJsonObject("userVO").get("phone").getAsString());
        // An empty userId and no token mean no user, which gives HTTP 401.
        assertEquals(401, status("/app/accountInfo", "userId="));
    }

    /**
     * kv must hold an even number of items: names at even indexes, values after them. Only the
     * values are URL-encoded.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = open(API + path, "application/x-www-form-urlencoded", form.toString().getBytes(StandardCharsets.UTF_8));
        // This only serves successful replies, because getInputStream throws when the status is
        // 400 or higher.
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
    }

    private int status(String path, String form) throws Exception {
        return open(API + path, "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8)).getResponseCode();
    }

    /**
     * setDoOutput together with a written body makes HttpURLConnection send a POST.
     */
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

    /**
     * The try block closes the caller's stream once everything has been read.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
