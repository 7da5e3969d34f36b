package com.belvifen.kqjr.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Small texts kept on disk, one file per key in the app's cache folder, each optionally with an
 * expiry. A file holds "expiry-millis\n" (0 for none) followed by the value.
 */
public class CacheUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dir;

    private CacheUtil(Context context) {
        dir = new File(context.getCacheDir(), "CacheUtil");
        dir.mkdirs();
    }

    /**
     * A handle on the context's cache folder; it holds no state of its own, so every call may
     * give a new one.
     */
    public static CacheUtil getInstance(Context context) {
        return new CacheUtil(context);
    }

    /**
     * Stores the value without expiry.
     */
    public void put(String key, String value) {
        write(key, 0, value);
    }

    /**
     * Stores the value for saveTimeSeconds seconds from now.
     */
    public void put(String key, String value, int saveTimeSeconds) {
        write(key, System.currentTimeMillis() + saveTimeSeconds * 1000L, value);
    }

    /**
     * The stored value, or null when there is none or it has expired (an expired one is deleted).
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String text;
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int n = 0;
                while (n < data.length) {
                    int read = in.read(data, n, data.length - n);
                    if (read < 0) {
                        break;
                    }
                    n += read;
                }
            } finally {
                in.close();
            }
            text = new String(data, UTF8);
        } catch (IOException e) {
            return null;
        }
        int newline = text.indexOf('\n');
        if (newline < 0) {
            return null;
        }
        long expiry = Long.parseLong(text.substring(0, newline));
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return text.substring(newline + 1);
    }

    private void write(String key, long expiry, String value) {
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write((expiry + "\n" + (value == null ? "" : value)).getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Nothing is cached; getAsString then answers null as for a value never stored.
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
