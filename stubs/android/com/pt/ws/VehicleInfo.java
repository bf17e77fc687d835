// Stand-in for the PT tracker SDK's vehicle info (the vendor SDK is not available here).
package com.pt.ws;

/**
 * What the tracker read about the vehicle from the engine bus. A part not sent is null.
 */
public class VehicleInfo {
    public final String vin;
    public final String make;
    public final String model;
    public final String year;

    public VehicleInfo(String vin, String make, String model, String year) {
        this.vin = vin;
        this.make = make;
        this.model = model;
        this.year = year;
    }
}
