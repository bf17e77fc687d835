// Stand-in for the Sollaria ELD library's record base (the vendor ELD BLE library is not available here): one text record line "<Kind>: f0,f1,...".
package com.sollaria.eldblelib;

/**
 * A record received from the ELD. The kind comes from the line's prefix; a line with no known
 * prefix (or a record built empty) has no kind (null).
 */
public class EldBroadcast {
    private final EldBroadcastTypes recType;

    EldBroadcast() {
        recType = null;
    }

    EldBroadcast(String rec) {
        recType = typeOf(rec);
    }

    public EldBroadcastTypes getRecType() {
        return recType;
    }

    static EldBroadcastTypes typeOf(String rec) {
        if (rec == null) return null;
        String s = rec.trim();
        for (EldBroadcastTypes t : EldBroadcastTypes.values()) {
            if (s.startsWith(t.prefix)) return t;
        }
        return null;
    }

    /** The comma-separated fields after the prefix; missing trailing fields read as "". */
    static String[] fields(String rec, int count) {
        String body = rec.substring(rec.indexOf(':') + 1).trim();
        String[] f = body.split(",", -1);
        if (f.length >= count) return f;
        String[] out = new String[count];
        for (int i = 0; i < count; i++) out[i] = i < f.length ? f[i] : "";
        return out;
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
