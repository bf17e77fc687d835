// Stand-in for the PT tracker SDK's control frame (the vendor SDK is not available here); the text frame format of this stand-in.
package com.pt.sdk;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One control frame: {@code $<type>[,<key>=<value>]...\r}, ASCII text. The type's first letter
 * tells the direction: 'R' a request from the tracker, 'S' the tracker's response to an app
 * request, 'r' a request from the app, 's' the app's response to a tracker request. Values hold
 * no ',', '$' or '\r'; a field without '=' is a key with an empty value.
 */
public class ControlFrame {
    public static final char SOF = '$';
    public static final char EOF = '\r';

    public String mType;
    public final Map<String, String> mParams = new LinkedHashMap<>();

    /** Parses one frame as cut out by the framer ("$...\r"). */
    public ControlFrame(StringBuffer frame) {
        String s = frame.toString();
        int start = s.indexOf(SOF) + 1;
        int end = s.indexOf(EOF, start);
        if (end < 0) end = s.length();
        String[] fields = s.substring(start, end).split(",", -1);
        mType = fields[0].trim();
        if (mType.isEmpty()) throw new IllegalArgumentException("Control frame without type: " + s);
        for (int i = 1; i < fields.length; i++) {
            String f = fields[i];
            if (f.isEmpty()) continue;
            int eq = f.indexOf('=');
            if (eq < 0) mParams.put(f, "");
            else mParams.put(f.substring(0, eq), f.substring(eq + 1));
        }
    }

    public ControlFrame(String type) {
        mType = type;
    }

    public boolean containsKey(String key) {
        return mParams.containsKey(key);
    }

    public String getValue(String key) {
        return mParams.get(key);
    }

    public void put(String key, String value) {
        mParams.put(key, value == null ? "" : value);
    }

    /** The frame as sent on the wire, '$' and '\r' included. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append(SOF).append(mType);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            sb.append(',').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append(EOF).toString();
    }

    public byte[] toBytes() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }
}
