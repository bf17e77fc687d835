// Stand-in for the PT tracker SDK's request base (the vendor SDK is not available here): a control frame with a request type.
package com.pt.sdk;

/**
 * A request: either sent by the tracker (type starting with 'R', parsed from a frame) or built by
 * the app (type starting with 'r'). Fields are read with containsKey/getValue.
 */
public class BaseRequest {

    /** Request types and their wire codes. */
    public enum Type {
        // tracker -> app
        EVENT("REV"),
        STORED_EVENTS("RSE"),
        SPN_DATA_EVENT("RSPN"),
        FT_END("RFE"),
        EVENT_VDASH("RVD"),
        // app -> tracker
        GET_TRACKER_INFO("rIF"),
        GET_VEH_INFO("rVI"),
        RETRIEVE_STORED_EVENTS("rRS"),
        GET_STORED_EVENTS_COUNT("rSEC"),
        GET_SYS_VAR("rGSV"),
        SET_SYS_VAR("rSSV"),
        CONFIG_VDASH("rCVD"),
        FT_START("rFS"),
        FT_DATA("rFD");

        private final String mValue;

        Type(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }

    /** Field keys and their wire names. */
    public enum Key {
        /** file update status of an FT_END request, "0" = file accepted */
        fus("fus"),
        /** present on telemetry events; "1" = live, "0" = replayed */
        LIVE_EVENT("le"),
        EVENT("ev"),
        /** yyyy-MM-dd (UTC) */
        DATE("dt"),
        /** HH:mm:ss (UTC) */
        TIME("tm"),
        LATITUDE("lat"),
        LONGITUDE("lon"),
        SAT_COUNT("sat"),
        GPS_SPEED("gs"),
        HEADING("hdg"),
        /** "1" = GPS fix */
        GPS_LOCK("lck"),
        /** km, decimal text */
        ODOMETER("odo"),
        /** km/h, integer text */
        VELOCITY("vel"),
        ENGINE_HOURS("eh"),
        RPM("rpm"),
        SEQ("seq"),
        /** sequence number of a virtual dashboard event */
        SEN("sen"),
        /** virtual dashboard report, "index:value|index:value..." */
        ENG_REPORT("eng"),
        SPN("spn"),
        SPN_VALUE("val"),
        /** name of a system variable */
        VAR("var"),
        ENABLE("en"),
        FILE_NAME("fn"),
        FILE_SIZE("fs"),
        FILE_CRC("crc"),
        OFFSET("off"),
        DATA("d");

        private final String mValue;

        Key(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }

    public String mType;
    protected final ControlFrame mFrame;

    public BaseRequest(ControlFrame frame) {
        mFrame = frame;
        mType = frame.mType;
    }

    protected BaseRequest(BaseRequest req) {
        this(req.mFrame);
    }

    protected BaseRequest(Type type) {
        this(new ControlFrame(type.value()));
    }

    public boolean containsKey(Key key) {
        return mFrame.containsKey(key.value());
    }

    public String getValue(Key key) {
        return mFrame.getValue(key.value());
    }

    public String getValue(String key) {
        return mFrame.getValue(key);
    }

    protected void put(Key key, String value) {
        mFrame.put(key.value(), value);
    }

    protected void put(String key, String value) {
        mFrame.put(key, value);
    }

    public byte[] toBytes() {
        return mFrame.toBytes();
    }

    @Override
    public String toString() {
        return mFrame.toString();
    }
}
