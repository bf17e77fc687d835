// Stand-in for the PT tracker SDK's logger type (the vendor SDK is not available here); apps hand one to Sdk.setLogger.
package com.pt;

/**
 * Receives the SDK's log lines. Sdk.setLogger installs one; without it TLog writes to android.util.Log.
 */
public interface ILogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
