/*
 * Parses a comma-separated transmission line, following the "Transmission:" prefix, into six
 * readings. A value of -1, or the INVALID lockup state, marks a field that could not be read.
 * Parsing happens once in the constructor; the getters only return the stored values.
 */
package com.sollaria.eldblelib;

public class EldTransmissionRecord extends EldBroadcast {
    private double outputShaftRpm;
    private int gearStatus;
    private int requestGearStatus;
    private double transmissionOilTemp_c;
    private EldTransmissionTorqueConverterLockupStates torqueConverterLockupStatus;
    private double torqueConverterOilOutletTemp_c;

    /**
     * Builds an empty record in which every reading is the not-available marker: -1 for numbers
     * and TORQUECNV_LOCKUP_INVALID for the lockup state.
     */
    EldTransmissionRecord() {
        super();
        outputShaftRpm = -1;
        gearStatus = -1;
        requestGearStatus = -1;
        transmissionOilTemp_c = -1;
        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
        torqueConverterOilOutletTemp_c = -1;
    }
    
    /**
     * Reads fields only when the base class identifies the line as a transmission record;
     * otherwise the fields keep Java defaults, zero for numbers and null for the lockup state.
     * Example: "Transmission: 1250.5,3,4,85.0,1,90.2" gives 1250.5 rpm, gear 3, requested gear 4,
     * oil at 85.0 C, ENGAGED, and an outlet at 90.2 C.
     */
    EldTransmissionRecord (String rec) {
        super(rec);
        if (getRecType() == EldBroadcastTypes.ELD_TRANSMISSION_RECORD) {
            // The -1 limit keeps empty trailing fields, so "1200,,,,," still yields six entries.
            // Each empty entry fails to parse and falls back to -1 or INVALID.
            String[] fields = rec.replace("Transmission:", "").trim().split(",", -1);
            try{
                outputShaftRpm = Double.parseDouble(fields[0]);
            } catch (NumberFormatException e) {
                outputShaftRpm = -1;
            }
            try {
                gearStatus = Integer.parseInt(fields[1]);
            } catch (NumberFormatException e) {
                gearStatus = -1;
            }
            try {
                requestGearStatus = Integer.parseInt(fields[2]);
            } catch (NumberFormatException e) {
                requestGearStatus = -1;
            }
            try {
                transmissionOilTemp_c = Double.parseDouble(fields[3]);
            } catch (NumberFormatException e) {
                transmissionOilTemp_c = -1;
            }
            try {
                // Codes 0 to 3 map to disengaged, engaged, error and not available; any other
                // number, such as 7, becomes INVALID.
                int tempVal = Integer.parseInt(fields[4]);
                switch(tempVal){
                    case 0:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_DISENGAGED;
                        break;
                    case 1:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_ENGAGED;
                        break;
                    case 2:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_ERROR;
                        break;
                    case 3:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_NOT_AVAILABLE;
                        break;
                    default:
                        torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
                        break;
                }
            } 
            catch (Exception e) {
                torqueConverterLockupStatus = EldTransmissionTorqueConverterLockupStates.TORQUECNV_LOCKUP_INVALID;
            }
            try {
                torqueConverterOilOutletTemp_c = Double.parseDouble(fields[5]);
            } catch (NumberFormatException e) {
                torqueConverterOilOutletTemp_c = -1;
            }
        }
    }
    
    /**
     * Gear values are passed through as parsed, with no range check; -1 means the field was
     * unreadable.
     */
    public int getGearStatus() {
        return gearStatus;
    }
    
    public double getOutputShaftRpm() {
        return outputShaftRpm;
    }
    
    public int getRequestGearStatus() {
        return requestGearStatus;
    }
    
    public EldTransmissionTorqueConverterLockupStates getTorqueConverterLockupStatus() {
        return torqueConverterLockupStatus;
    }
    
    public double getTorqueConverterOilOutletTemp_c() {
        return torqueConverterOilOutletTemp_c;
    }
    
    public double getTransmissionOilTemp_c() {
        return transmissionOilTemp_c;
    }
}
