// Stand-in for the PT tracker SDK's tracker info (the vendor SDK is not available here).
package com.pt.ws;

/**
 * Identity and versions of a tracker: product name, serial number, main (firmware) version, BLE
 * version and modem IMEI. A part the tracker did not send is null.
 */
public class TrackerInfo {
    public final String product;
    public final String SN;
    public final String mvi;
    public final String bvi;
    public final String imei;

    public TrackerInfo(String product, String SN, String mvi, String bvi, String imei) {
        this.product = product;
        this.SN = SN;
        this.mvi = mvi;
        this.bvi = bvi;
        this.imei = imei;
    }

    @Override
    public String toString() {
        return product + " SN=" + SN + " mvi=" + mvi + " bvi=" + bvi;
    }
}
