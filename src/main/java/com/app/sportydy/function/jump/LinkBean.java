package com.app.sportydy.function.jump;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A jump target read from a JumpBean's forward link. The query of the link carries isOriginJump (1
 * opens the native screen named by catalogName with detailId, 2 loads the link itself as a page),
 * catalogName and detailId; every other query parameter goes into params, in link order.
 */
public class LinkBean {

    private String catalogName;
    private String detailId;
    private int isOriginJump;
    private Map<String, String> params = new LinkedHashMap<>();

    public LinkBean(String link) {
        int start = link.indexOf('?');
        if (start < 0) {
            return;
        }
        String query = link.substring(start + 1);
        int end = query.indexOf('#');
        if (end >= 0) {
            query = query.substring(0, end);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if ("isOriginJump".equals(key)) {
                try {
                    isOriginJump = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    isOriginJump = 0;
                }
            } else if ("catalogName".equals(key)) {
                catalogName = value;
            } else if ("detailId".equals(key)) {
                detailId = value;
            } else {
                params.put(key, value);
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getDetailId() {
        return detailId;
    }

    public int getIsOriginJump() {
        return isOriginJump;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
