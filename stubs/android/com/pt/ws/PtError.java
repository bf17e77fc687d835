// Stand-in for the PT tracker SDK's web service error holder (the vendor SDK is not available here).
package com.pt.ws;

/**
 * Filled by a web service call that failed: the HTTP status (or -1 when no answer came) and a
 * text.
 */
public class PtError {
    public int mCode;
    public String mMessage;

    public PtError() {
    }

    public void set(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "PtError{" + mCode + ", " + mMessage + "}";
    }
}
