package com.belvifen.kqjr.http;

/**
 * The app's own addresses: the backend every request class posts to, and the red packet page.
 */
public class H5Address {
    /** Base of every request; each request class appends its path, e.g. "/app/home". */
    public static final String API_BASE = "http://api-app.lender.example";
    public static final String REDPACKET_DETAILS = "http://static.lender.example/redpacket/details.html?redPacketId=";

    /**
     * The detail page of one red packet, opened in WebActivity.
     */
    public static String getRedpacketdetails(long redPacketId) {
        return REDPACKET_DETAILS + redPacketId;
    }
}
