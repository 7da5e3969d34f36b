package com.belvifen.kqjr.utils;

/**
 * Builds full image addresses from the paths the server sends.
 */
public class ImageUrlLinkUtil {

    /**
     * Host that serves the images named by relative server paths.
     */
    private static final String IMAGE_HOST = "http://api-app.lender.example";

    /**
     * A relative path such as "/image/a.png" gets the image host in front. Absolute http(s)
     * addresses are returned unchanged, and null gives "".
     */
    public static String addWithUrl(String path) {
        if (path == null) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return path.startsWith("/") ? IMAGE_HOST + path : IMAGE_HOST + "/" + path;
    }
}
