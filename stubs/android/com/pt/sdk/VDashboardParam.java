// Stand-in for the PT tracker SDK's virtual dashboard report (the vendor SDK is not available here).
package com.pt.sdk;

/**
 * The engine report of a virtual dashboard event or configuration response:
 * "index:value|index:value...", parsed by VDbParser.
 */
public class VDashboardParam {
    public final String engReport;

    public VDashboardParam(String engReport) {
        this.engReport = engReport;
    }
}
