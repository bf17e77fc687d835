/*
 * Holds one shared, lazily created store of the newest record of each broadcast kind. Update
 * methods swap in the newly parsed object, and getters hand back whatever was stored last. Every
 * slot starts as a default-constructed record, so a reader gets a placeholder rather than null
 * until the first update of that kind.
 */
package com.sollaria.eldblelib;

/** Internal class to maintain the record objects for the most recently received record of
 * each type.  This is a singleton class - there will only be one instance.  Clients should
 * always use getInstance() to get the instance to access the stored variables.
 *
 */
class EldLatestRecords {
    /**
     * Created on the first getInstance call and not replaced afterwards.
     */
    private static EldLatestRecords instance;
    /**
     * Each slot is built by that record's no-arg constructor and is independent of the others, so
     * updating one kind leaves the rest as they were.
     */
    private EldBufferRecord latestBufferRec = new EldBufferRecord();
    private EldDataRecord latestDataRec = new EldDataRecord();
    private EldCachedDataRecord latestCachedDataRec = new EldCachedDataRecord();
    private EldFuelRecord latestFuelDataRec = new EldFuelRecord();
    private EldRawDiagnosticRecord latestRawDiagnosticRec = new EldRawDiagnosticRecord();
    private EldDriverBehaviorRecord latestDriverBehaviorRec = new EldDriverBehaviorRecord();
    private EldEngineRecord latestEngineRec = new EldEngineRecord();
    private EldTransmissionRecord latestTransmissionRec = new EldTransmissionRecord();
    private EldEmissionsRecord latestEmissionsRec = new EldEmissionsRecord();
    private EldAssistRecord latestAssistRec = new EldAssistRecord();

    /**
     * Creates the instance without any locking; the first caller builds it and later callers get
     * the same object.
     */
    public static EldLatestRecords getInstance() {
        if(instance == null) {
            instance = new EldLatestRecords();
        }
        return instance;
    }

    protected EldLatestRecords () {
    }

    public EldBufferRecord getLastBufferRecord() {
        return latestBufferRec;
    }

    public EldCachedDataRecord getLastCachedDataRec() {
        return latestCachedDataRec;
    }

    public EldDataRecord getLastDataRecord() {
        return latestDataRec;
    }

    public EldAssistRecord getLatestAssistRecord() {
        return latestAssistRec;
    }
    
    public EldDriverBehaviorRecord getLatestDriverBehaviorRec() {
        return latestDriverBehaviorRec;
    }
    
    public EldEmissionsRecord getLatestEmissionsRec() {
        return latestEmissionsRec;
    }
    
    public EldEngineRecord getLatestEngineRec() {
        return latestEngineRec;
    }

    public EldFuelRecord getLatestFuelDataRec() {
        return latestFuelDataRec;
    }

    public EldRawDiagnosticRecord getLatestRawDiagnosticRecord() {
        return latestRawDiagnosticRec;
    }
    
    public EldTransmissionRecord getLatestTransmissionRec() {
        return latestTransmissionRec;
    }
    
    /**
     * Stores the caller's reference as is, so later changes to that object show through the
     * getter. A null argument is stored as null, and each update method below works the same way.
     */
    public void updateBufferRecord (EldBufferRecord r){
        latestBufferRec = r;
    }

    public void updateCachedDataRecord(EldCachedDataRecord r){
        latestCachedDataRec = r;
    }

    public void updateDataRecord (EldDataRecord r){
        latestDataRec = r;
    }

    public void updateDiagnosticRecord(EldRawDiagnosticRecord r){
        latestRawDiagnosticRec=r;
    }
    
    public void updateEldAssistRecord (EldAssistRecord r) {
        latestAssistRec=r;
    }

    public void updateEldDriverBehaviorRecord (EldDriverBehaviorRecord r) {
        latestDriverBehaviorRec=r;
    }
    
    public void updateEldEmissionsRecord(EldEmissionsRecord r) {
        latestEmissionsRec = r;
    }
    
    public void updateEldEngineRecord(EldEngineRecord r) {
        latestEngineRec = r;
    }
    
    public void updateEldTransmissionRecord(EldTransmissionRecord r) {
        latestTransmissionRec = r;
    }
    
    public void updateFuelDataRecord (EldFuelRecord r){
        latestFuelDataRec = r;
    }

}
