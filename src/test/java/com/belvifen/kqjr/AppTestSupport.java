package com.belvifen.kqjr;

import android.os.Looper;

import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the app tests: the backend replacement of this JVM, a logged-in user, and waiting for HTTP answers. */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** The StubServer of this JVM, started once; the proxy setting points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /** Creates a fresh user on the server and stores its login as LoginControler.saveDB does; returns the phone. */
    public static String loginNewUser() {
        String phone = newPhone();
        server().createUser(phone, "abc12345");
        Table_user user = new Table_user();
        user.setPhone("");
        user.setUserId("");
        user.setAccess_token(server().tokenFor(phone));
        UserUtil.SaveAndUpdateUser(user);
        return phone;
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        return "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /** Idles the main looper in small steps until cond holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        server();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            sleep();
        }
    }

    /** Idles until no HTTP call is in flight and the main looper has nothing left to run now. */
    public static void settle() {
        OkHttpClient client = client();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OkHttpClient client() {
        try {
            Field f = HttpUtil.class.getDeclaredField("client");
            f.setAccessible(true);
            return (OkHttpClient) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
