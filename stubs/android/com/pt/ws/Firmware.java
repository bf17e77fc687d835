// Stand-in for the PT tracker SDK's firmware listing entry (the vendor SDK is not available here).
package com.pt.ws;

/**
 * A firmware file offered for a tracker by the firmware service.
 */
public class Firmware {
    public final String name;
    public final String version;
    /** where the file is downloaded from; relative to the service URL unless absolute */
    public final String url;
    public final long size;

    public Firmware(String name, String version, String url, long size) {
        this.name = name;
        this.version = version;
        this.url = url;
        this.size = size;
    }
}
