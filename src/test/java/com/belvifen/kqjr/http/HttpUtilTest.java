/*
 * Runs HttpUtil.post against a JDK HttpServer on loopback. The http.proxyHost and http.proxyPort
 * properties point at that server, so requests to any http address arrive there. The handler
 * records the request URI, Content-Type and body, and answers with the current status and reply.
 * Each test posts with a callback, then await idles the main looper until got[0] is filled, since
 * the callbacks are delivered there. Cleanup puts the proxy properties back and clears HttpUtil's
 * connection pool.
 */
package com.belvifen.kqjr.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.MessageItem;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.httpinterface.AccountFeedBackImageHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MessageCenterHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HttpUtil against a small local server that every host reaches through the JVM proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private HttpServer server;
    /**
     * Written on the server's thread and read by the test thread, hence volatile.
     */
    private volatile String uri, contentType, body;
    /**
     * The defaults are a 200 status and a success body; tests change them before posting.
     */
    private int status = 200;
    private String reply = "{\"code\":1,\"msg\":\"\"}";
    /**
     * Slot 0 is filled on every callback path and is what await waits for. Slots 1 and 2 hold the
     * typed results.
     */
    private final Object[] got = new Object[3];
    /**
     * The previous property values, null when a property was unset, kept for stopServer.
     */
    private String proxyHost, proxyPort;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; it is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A request sent through a proxy carries its full URL, so uri includes the host; that
            // is why the test compares whole addresses.
            uri = exchange.getRequestURI().toString();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = read(exchange.getRequestBody());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // setProperty returns the previous value, which is kept so it can be restored afterwards.
        proxyHost = System.setProperty("http.proxyHost", "127.0.0.1");
        proxyPort = System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        // A connection kept alive from an earlier proxy must not be reused for this server.
        dropPooledConnections();
    }

    /** Gives the proxy setting back (other tests' server may be using it). */
    @After
    public void stopServer() throws Exception {
        server.stop(0);
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        dropPooledConnections();
    }

    @Test
    public void formPostDropsNullsAddsStoredTokenAndParsesTypedResult() throws Exception {
        Table_user user = new Table_user();
        // The stored user has an empty userId and token tok1. With the params userId "" and mobile
        // null, the body becomes "userId=&access_token=tok1": the empty value stays, the null one
        // is dropped, and the token is appended.
        user.setUserId("");
        user.setAccess_token("tok1");
        UserUtil.SaveAndUpdateUser(user);
        reply = "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"phone\":\"13800000000\",\"attestation\":1,"
                + "\"investLevelVO\":{\"remark\":\"白银会员\"}},\"propertyVO\":{\"poolAmount\":12345},\"todayIncome\":50}";

        HttpUtil.post(RuntimeEnvironment.getApplication(), new HttpParam().put("userId", "").put("mobile", null),
                new AccountInfoHttpInterface() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        got[0] = e;
                    }

                    @Override
                    public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                        got[0] = baseResult;
                        got[1] = result;
                    }
                });
        await();

        // The request goes to the accountInfo path of the app's API host.
        assertEquals("http://api-app.lender.example/app/accountInfo", uri);
        assertEquals("userId=&access_token=tok1", body);
        assertEquals("ok", ((BaseResultBody) got[0]).getMsg());
        UserVOAndpPropetryVO result = (UserVOAndpPropetryVO) got[1];
        assertEquals("白银会员", result.getUserVO().getInvestLevelVO().getRemark());
        assertEquals(1, result.getUserVO().getAttestation());
        assertEquals(12345, result.getPropertyVO().getPoolAmount());
        assertEquals(50, result.getTodayIncome());
    }

    @Test
    public void fileInputGoesAsMultipartWithProgressDialog() throws Exception {
        // A real activity is needed so HttpUtil can show its progress dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        AccountFeedBackImageHttpInterface feedback = new AccountFeedBackImageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got[0] = e;
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                got[0] = baseResult;
            }
        };
        // The callback's progress text becomes the dialog's message.
        feedback.setProgressInfo("正在上传");
        feedback.setFileInput(new PostFormBuilder.FileInput(AccountFeedBackImageHttpInterface.key_file, "a.jpg", file));

        HttpUtil.post(activity, new HttpParam().put(AccountFeedBackImageHttpInterface.key_content, "hi"), feedback);
        // The dialog is already showing straight after post, before any reply is handled.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在上传", shadowOf(dialog).getMessage().toString());
        await();

        // The dialog is dismissed once the reply has been handled.
        assertFalse(dialog.isShowing());
        assertEquals(1, ((BaseResultBody) got[0]).getCode());
        assertTrue(contentType, contentType.startsWith("multipart/form-data"));
        // The text field goes as its own form-data part; "hi" gives Content-Length 2.
        assertTrue(body, body.contains("form-data; name=\"content\"\r\nContent-Length: 2\r\n\r\nhi"));
        // The file goes as a part named by key_file, with filename a.jpg and type image/jpeg.
        assertTrue(body, body.contains("form-data; name=\"file\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg"));
        assertTrue(body, body.contains("JPEGDATA"));
    }

    @Test
    public void statusOtherThan2xxReachesOnErrorWithTheStatusText() throws Exception {
        // A 400 status must reach onError with the status in its message, and onResponse must
        // never run.
        status = 400;
        HttpUtil.post(RuntimeEnvironment.getApplication(), new HttpParam().put("username", "13800000000"),
                new OAuthTokenHttpInterface() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        got[0] = e;
                    }

                    @Override
                    public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
                        got[1] = result;
                    }
                });
        await();

        assertEquals("request failed , reponse's code is : 400", ((Exception) got[0]).getMessage());
        assertNull(got[1]);
    }

    @Test
    public void listCallbackHandsListAndPageCountToItsListener() throws Exception {
        // The list callback reads msgPageVO: totalPages 3 and a content list with one item whose
        // id is 7.
        reply = "{\"code\":1,\"msgPageVO\":{\"totalPages\":3,\"content\":[{\"id\":7,\"title\":\"t\"}]}}";
        MessageCenterHttpInterface callback = new MessageCenterHttpInterface();
        callback.setListListener(new HttpListResultInterfaceCallBack.ListListener<MessageItem>() {
            @Override
            public void onList(BaseResultBody baseResult, List<MessageItem> list, int totalPages) {
                got[0] = baseResult;
                got[1] = list;
                got[2] = totalPages;
            }

            @Override
            public void onError(Exception e) {
                got[0] = e;
            }
        });
        HttpUtil.post(RuntimeEnvironment.getApplication(), null, callback);
        await();

        assertEquals("", body); // logged out: no token, and no fields
        @SuppressWarnings("unchecked") List<MessageItem> list = (List<MessageItem>) got[1];
        assertEquals(7, list.get(0).getId());
        // totalPages arrives boxed as an Integer and is compared with 3.
        assertEquals(3, got[2]);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds). Each pass idles the main looper so
     * callbacks queued there run. Fails with "no callback" if slot 0 is still empty.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", got[0]);
    }

    /**
     * A null previous value means the property did not exist, so it is cleared rather than set.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Connections kept alive to another proxy would otherwise be reused. */
    private static void dropPooledConnections() throws Exception {
        // HttpUtil's OkHttpClient is the static field named client, reached by reflection.
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
    }

    /**
     * Reads until read returns -1 at end of stream, then decodes the collected bytes as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
