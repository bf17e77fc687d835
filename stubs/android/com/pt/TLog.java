// Stand-in for the PT tracker SDK's log front (the vendor SDK is not available here): forwards to the logger set on Sdk.
package com.pt;

import android.util.Log;

import com.pt.sdk.Sdk;

/**
 * Static log calls used across the SDK. Lines go to the logger given to Sdk.setLogger, or to
 * android.util.Log when none is set.
 */
public final class TLog {
    private TLog() {
    }

    private static ILogger logger() {
        return Sdk.getInstance().getLogger();
    }

    public static void v(String tag, String msg) {
        ILogger l = logger();
        if (l != null) l.v(tag, msg);
        else Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        ILogger l = logger();
        if (l != null) l.d(tag, msg);
        else Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        ILogger l = logger();
        if (l != null) l.i(tag, msg);
        else Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        ILogger l = logger();
        if (l != null) l.w(tag, msg);
        else Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        ILogger l = logger();
        if (l != null) l.e(tag, msg);
        else Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        ILogger l = logger();
        if (l != null) l.e(tag, msg, tr);
        else Log.e(tag, msg, tr);
    }
}
