// Stand-in for the PT tracker SDK's entry point (the vendor SDK is not available here): context, API key, logger, service address.
package com.pt.sdk;

import android.content.Context;

import com.pt.ILogger;

/**
 * Process-wide SDK settings. The firmware/telemetry web service is reached only when a service
 * URL has been set (setServiceUrl); without one, FirmwareMgt and PushTelemetry report an error
 * and do nothing.
 */
public final class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    private volatile Context mContext;
    private volatile String mApiKey;
    private volatile ILogger mLogger;
    private volatile String mServiceUrl;

    private Sdk() {
    }

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setLogger(ILogger logger) {
        mLogger = logger;
    }

    public ILogger getLogger() {
        return mLogger;
    }

    /** Base URL of the firmware/telemetry web service, e.g. "http://127.0.0.1:8080/pt". */
    public void setServiceUrl(String url) {
        mServiceUrl = url;
    }

    public String getServiceUrl() {
        return mServiceUrl;
    }
}
