// Stand-in for the PT tracker SDK's error value (the vendor SDK is not available here).
package com.pt.sdk;

/**
 * An error reported to the app, e.g. by onFileUpdateFailed: a numeric code and a text.
 */
public class TSError {
    public final int mCode;
    public final String mMessage;

    public TSError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "TSError{" + mCode + ", " + mMessage + "}";
    }
}
