// Stand-in for the PT tracker SDK's response base (the vendor SDK is not available here): a control frame with a response type and status.
package com.pt.sdk;

/**
 * A response: either the tracker's answer to an app request (type starting with 'S', parsed from
 * a frame) or the app's answer to a tracker request (type starting with 's'). Every response
 * carries a status, 0 = OK; status is null when the frame has none or it is not a number.
 */
public class BaseResponse {

    /** Response types and their wire codes. */
    public enum Type {
        // tracker -> app
        SIF("SIF"),
        FT_START("SFS"),
        GET_DTC("SDTC"),
        CLEAR_STORED_EVENTS("SCSE"),
        GET_STORED_EVENTS_COUNT("SSEC"),
        RETRIEVE_STORED_EVENTS("SRS"),
        CLEAR_DTC("SCDTC"),
        GET_SYS_VAR("SGSV"),
        SET_SYS_VAR("SSSV"),
        GET_VEH_INFO("SVI"),
        SET_SPN("SSPN"),
        CONFIG_VDASH("SCVD"),
        // app -> tracker
        ACK_STORED_EVENT("sSE"),
        ACK_VDASH("sVD"),
        COMPLETE_FILE_TRANSFER("sCFT");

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
        STATUS("st"),
        VIN("vin"),
        /** yyyy-MM-dd (UTC) */
        DATE("dt"),
        PRODUCT("prod"),
        SN("sn"),
        /** main (firmware) version */
        MVI("mvi"),
        /** BLE version */
        BVI("bvi"),
        IMEI("imei"),
        COUNT("cnt"),
        SEQ("seq"),
        SEN("sen"),
        ENG_REPORT("eng"),
        MAKE("make"),
        MODEL("model"),
        YEAR("year");

        private final String mValue;

        Key(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }

    public String mType;
    public Integer status;
    protected final ControlFrame mFrame;

    public BaseResponse(ControlFrame frame) {
        mFrame = frame;
        mType = frame.mType;
        status = parseInt(frame.getValue(Key.STATUS.value()));
    }

    protected BaseResponse(BaseResponse resp) {
        this(resp.mFrame);
    }

    protected BaseResponse(Type type, int status) {
        this(new ControlFrame(type.value()));
        put(Key.STATUS, Integer.toString(status));
        this.status = status;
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

    public byte[] toBytes() {
        return mFrame.toBytes();
    }

    protected static Integer parseInt(String s) {
        if (s == null) return null;
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return mFrame.toString();
    }
}
