package com.belvifen.kqjr.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, in the order they were put. A null value is kept here but not
 * sent (HttpUtil drops it).
 */
public class HttpParam {
    private final Map<String, String> map = new LinkedHashMap<>();

    public HttpParam put(String key, String value) {
        map.put(key, value);
        return this;
    }

    public String get(String key) {
        return map.get(key);
    }

    Map<String, String> getMap() {
        return map;
    }
}
