/*
 * Connects the app to a tracker over BLE (a UART-style GATT service) or over USB serial. It turns
 * the incoming bytes into '$'…'\r' control frames and routes each one by type to the registered
 * TrackerManagerCallbacks. On BLE the GATT callback finds the RX/TX characteristics, requests the
 * MTU and enables TX notifications, and every notification is appended to the shared Framer;
 * onSerialData feeds the same Framer for USB, so both paths end in _onRxRequest and _onRxResponse.
 * Outgoing messages go through sendRequest and sendResponse, and SessionStats counts traffic in
 * both directions. Cached tracker info, vehicle info and the last telemetry event feed
 * TrackerUpdater-driven firmware updates and the telemetry push that follows one.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.pt.TLog;
import com.pt.sdk.request.ConfigureVDashboard;
import com.pt.sdk.request.GetTrackerInfo;
import com.pt.sdk.request.GetVehicleInfo;
import com.pt.sdk.request.inbound.FileTransferResultRequest;
import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.request.inbound.VDashboardEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.ConfigureVDashboardResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.sdk.response.outbound.AckVDashboardEvent;
import com.pt.sdk.response.outbound.CompleteFileTransfer;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VehicleInfo;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

public class TrackerManager extends BleuManager {
    public static final String TAG = "PT";
    public static final int FT_CTRL= 0;
    public static final int FT_BLE = 1;
    /**
     * When false, BLE writes are split into packets that fit the negotiated MTU; when true, the
     * whole payload is enqueued as a single write.
     */
    protected boolean mUseLongWrite = false;
    private BluetoothGattCharacteristic mRXCharacteristic, mTXCharacteristic;
    protected BluetoothGattCharacteristic mRXBinCharacteristic, mTXBinCharacteristic;
    protected TrackerInfo mTrackerInfo = null;
    protected VehicleInfo mVehicleInfo = null;
    protected String mAppId = "n/a";
    /**
     * Set when the tracker reports a successful file transfer (FILE_OK). Cleared once the next SIF
     * response has fired onFwUpdated, and also reset on connection init and on disconnect.
     */
    boolean wasUpdatePerformed = false;
    /**
     * Most recent telemetry event; its location, time and odometer are what PushTelemetry sends.
     * isUpdateAvailable returns false until one has arrived.
     */
    TelemetryEvent mLastEv = null;
    protected TrackerManagerCallbacks mCallbacks = null;
    /**
     * One Framer serves both the BLE notification path and the USB serial path, so partial frames
     * from either transport accumulate in the same buffer.
     */
    Framer framer = new Framer();
    protected VirtualDashboard mVdbd = new VirtualDashboard();
    /**
     * Traffic counters. For BLE, the tx counters rise only when the write's data-sent callback
     * fires; for USB, they rise right after the socket write call. frameErrCnt counts parse or
     * dispatch exceptions, not individual bad bytes.
     */
    public class SessionStats {
        public long requestTxCnt;  // tx req from app to tracker
        public long requestRxCnt;  // rx req from tracker to app
        public long responseTxCnt; // tx resp from app to tracker
        public long responseRxCnt; // rx resp from tracker to app
        public long frameErrCnt;  // invalid frame
        protected void reset() {
            requestTxCnt = 0;
            requestRxCnt = 0;
            responseTxCnt = 0;
            responseRxCnt = 0;
            frameErrCnt = 0;
        }
    }
    public SessionStats mStats = new SessionStats();

    private final TrackerUpdater mUHT = new TrackerUpdater(this);
    /**
     * Must be called before any frame arrives, because the receive handlers call mCallbacks
     * without a null check.
     */
    public void setTrackerManagerCallbacks(TrackerManagerCallbacks callbacks) {
        Objects.requireNonNull(callbacks, "callbacks can not be null");
        mCallbacks = callbacks;
    }

    /**
     * Enable/disable the Virtual Dashboard on the tracker
     * @param enabled turn VDB on/off
     */
    public void setVirtualDashboard(boolean enabled) {
        // Fire-and-forget request. The tracker's CONFIG_VDASH reply is handled in _onRxResponse,
        // which merges its engine report into mVdbd.
        ConfigureVDashboard vdbdReq = new ConfigureVDashboard(enabled);
        sendRequest(vdbdReq, null, null);
    }

    public TrackerManager(final Context context) {
        super(context);
        mVdbd.reset();
        mStats.reset();
        // The application package name becomes the app id that PushTelemetry sends along with
        // telemetry.
        mAppId = context.getApplicationContext().getPackageName();
    }

    @Override
    protected BleManager.BleManagerGattCallback getGattCallback(){
        // A new callback instance is created on each call, so mCtrlBuffer belongs to that instance
        // rather than to the manager.
        return new TrackerGattCallback();
    }

    /**
     * BluetoothGatt callbacks for connection/disconnection, service discovery,
     * receiving notifications, etc
     */
    private class TrackerGattCallback extends BleManagerGattCallback {
        /**
         * Called when the device is connected and the required services are discovered:
         * registers the notification handler, requests the MTU and enables notifications.
         */
        @Override
        protected void initialize() {
            // The handler is registered before notifications are enabled further down, so no early
            // TX notification goes unhandled.
            setNotificationCallback(mTXCharacteristic).with(
                    new DataReceivedCallback() {
                        @Override
                        public void onDataReceived(final BluetoothDevice device,
                                                   final Data data) {
                            if (device == null) {
                                TLog.e(TAG, "A null device encountered, ignoring callback!");
                                return;
                            }

                            if (data == null || data.size() == 0) {
                                TLog.e(TAG, "No data encountered, ignoring callback!");
                                return;
                            }

                            String d = data.getStringValue(0);
                            log(Log.INFO, "\"" + d + "\" received");


                            // A notification may hold part of a frame or several frames. Bytes are
                            // buffered first, then every complete frame is drained in the loop
                            // below.
                            framer.append(data.getValue());
                            try {
                                ControlFrame f = framer.getFrame();
                                while (f != null) {
                                    // Frames from the tracker whose type starts with "R" are
                                    // requests it initiates; those starting with "S" answer
                                    // requests the app sent.
                                    if (f.mType.startsWith("R")) {
                                        onRxRequest(device, new BaseRequest(f));
                                        mStats.requestRxCnt++;
                                    }
                                    else if (f.mType.startsWith("S")) {
                                        onRxResponse(device, new BaseResponse(f));
                                        mStats.responseRxCnt++;
                                    }
                                    else
                                        TLog.w(TAG,"TM: Unexpected BLE control frame: " + f.mType);
                                    f = framer.getFrame(); // more frames ?
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or dispatching, including one thrown
                                // inside a callback, drops the whole buffered stream. Later frames
                                // must then start from a fresh '$'.
                                mStats.frameErrCnt++;
                                TLog.e(TAG,"TM: BLE Frame processing exception", e.fillInStackTrace());
                                framer.reset();
                            }
                        }
                    }
            );

            // Asks for a 260-byte ATT MTU so longer frames need fewer packets, then turns on
            // notifications on the TX characteristic.
            requestMtu(260).enqueue();
            enableNotifications(mTXCharacteristic).enqueue();

            wasUpdatePerformed = false;
            // Clears bytes left from a previous connection so a stale partial frame cannot merge
            // with new data.
            framer.reset();
        }

        @Override
        protected boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
            // RX, TX and both binary characteristics all come from the same service. If the
            // service is absent, all four stay as they were.
            final BluetoothGattService rxService = gatt.getService(Uart.RX_SERVICE_UUID);
            if (rxService != null) {
                mRXCharacteristic = rxService.getCharacteristic(Uart.RX_CHAR_UUID);
                mTXCharacteristic = rxService.getCharacteristic(Uart.TX_CHAR_UUID);
                mRXBinCharacteristic = rxService.getCharacteristic(Uart.RX_BIN_CHAR_UUID);
                mTXBinCharacteristic = rxService.getCharacteristic(Uart.TX_BIN_CHAR_UUID);
            }

            boolean writeRequest = false;
            boolean writeCommand = false;
            // check for required RX characteristic properties
            if (mRXCharacteristic != null) {
                final int rxProperties = mRXCharacteristic.getProperties();
                // Write-with-response is preferred and selected as the default write type when
                // supported. Otherwise the device must support write-without-response for the
                // check below to pass.
                writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                writeCommand = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;

                if (writeRequest) {
                    mRXCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                } else {
                    mUseLongWrite = false;
                }
            }

            // The device is accepted only if RX and TX exist and RX is writable in at least one
            // mode; the binary characteristics are optional.
            return mRXCharacteristic != null &&
                    mTXCharacteristic != null &&
                    (writeRequest || writeCommand);
        }

        @Override
        protected void onDeviceDisconnected() {
            // Dropping the characteristics and the cached tracker/vehicle info forces them to be
            // rediscovered and re-requested on the next connection.
            mRXCharacteristic = null;
            mTXCharacteristic = null;
            mRXBinCharacteristic = null;
            mTXBinCharacteristic = null;
            mUseLongWrite = false;
            mCtrlBuffer.setLength(0);
            mTrackerInfo = null;
            mVehicleInfo = null;
            wasUpdatePerformed = false;
            mLastEv = null;
        }

        @Override
        protected void onServicesInvalidated() {
        }

        protected StringBuffer mCtrlBuffer = new StringBuffer();

        void onRxRequest(BluetoothDevice mDev, BaseRequest req) {
            String mac = mDev.getAddress();
            _onRxRequest(mac, req);
        }

        void onRxResponse(BluetoothDevice mDev, BaseResponse req) {
            String mac = mDev.getAddress();
            _onRxResponse(mac, req);
        }
    };

    void _onRxRequest(String mac, BaseRequest req) {
        // At most one branch matches, because each compares the frame type exactly against one
        // Type value.
        if (req.mType.equals(BaseRequest.Type.EVENT.value())) {
            final TelemetryEventRequest evReq = new TelemetryEventRequest(req);
            mLastEv = evReq.mTm;
            // if ble restart and previous ev was update, ask for tracker info to check for new fw and push evt
            if ((evReq.mTm.mEvent == EventParam.EV_BLE_ON) && wasUpdatePerformed)
                sendRequest(new GetTrackerInfo(), null, null);
            // The app receives every telemetry event, including the EV_BLE_ON that may also
            // trigger the GetTrackerInfo request above.
            mCallbacks.onRequest(mac, evReq);
        }
        // retrieve stored events request
        if (req.mType.equals(BaseRequest.Type.STORED_EVENTS.value())) {
            final StoredTelemetryEventRequest stevReq = new StoredTelemetryEventRequest(req);
            mCallbacks.onRequest(mac, stevReq);
        }
        // SPN_DATA_EVENT and FT_END form one if/else-if pair. The other request types are tested
        // by independent ifs.
        if (req.mType.equals(BaseRequest.Type.SPN_DATA_EVENT.value())) {
            final SPNEventRequest spnevReq = new SPNEventRequest(req);
            mCallbacks.onRequest(mac, spnevReq);

        }
        // Did we perform an update and received RFE
        else if (req.mType.equals(BaseRequest.Type.FT_END.value())) {
            final FileTransferResultRequest ftRes = new FileTransferResultRequest(req);
            FileTransferResultRequest.FUP_STATUS stat = ftRes.getUpdateStatus();
            TLog.i(TAG, "TM: RFE, status=" + req.getValue(BaseRequest.Key.fus));
            // The transfer result is acted on only while the updater's state equals 104. In any
            // other state the RFE is logged and still answered with CompleteFileTransfer(0).
            if (mUHT.mState != 104) {
                TLog.w(TAG, "TM: Ignoring unexpected RFE in state " + mUHT.mState);
                CompleteFileTransfer cfTrans = new CompleteFileTransfer(0);
                sendResponse(cfTrans, null, null);
            } else {
                if (stat == FileTransferResultRequest.FUP_STATUS.FILE_OK) {
                    // On FILE_OK the updater handler receives message 5, and wasUpdatePerformed is
                    // set. The next SIF response then raises onFwUpdated.
                    mUHT.mHandler.sendEmptyMessage(5);
                    wasUpdatePerformed = true;
                } else {
                    // Any non-OK status fails the updater with code 6 and marks it aborted. The
                    // tracker still gets its CompleteFileTransfer below.
                    mUHT.failed(6, "Tracker upgrade status: " + stat);
                    mUHT.mIsAborted = true;
                }
                // respond sCFT
                CompleteFileTransfer cfTrans = new CompleteFileTransfer(0);
                sendResponse(cfTrans, null, null);
            }
        }
        // vdash event request and response
        if (req.mType.equals(BaseRequest.Type.EVENT_VDASH.value())) {
            final VDashboardEventRequest vdb = new VDashboardEventRequest(req);
            // A parsed vParam is merged into mVdbd; the indices that changed go to the app, and an
            // ack echoing mSen is sent. A corrupt request gets AckVDashboardEvent(1, 0) and no
            // callback.
            if (vdb.vParam != null) {
                List<Integer> changed = VDbParser.pup(mVdbd, vdb.vParam.engReport);
                AckVDashboardEvent ev = new AckVDashboardEvent(0, vdb.mSen);
                sendResponse(ev, null, null);
                mCallbacks.onVirtualDashboardUpdated(mac, changed);
            } else {
                // send error, corrupted request
                AckVDashboardEvent ev = new AckVDashboardEvent(1, 0);
                sendResponse(ev, null, null);
            }
        }
    }

    void _onRxResponse(String mac, BaseResponse resp) {
        if (resp.mType.equals(BaseResponse.Type.SIF.value())) {
            final GetTrackerInfoResponse trackerInfo = new GetTrackerInfoResponse(resp);
            mTrackerInfo = trackerInfo.mTi;
            // After an update, the refreshed tracker info and the last event are pushed on a
            // background thread so this receive path is not blocked. With no event yet, the push
            // is skipped, but onFwUpdated still fires.
            if (wasUpdatePerformed && (mLastEv != null)) {
                Thread pt = new Thread(new PushTelemetry(mac,
                        mLastEv.mGeoloc,
                        mLastEv.mDateTime,
                        mLastEv.mOdometer,
                        mTrackerInfo,
                        mVehicleInfo,
                        mAppId));
                pt.start();
            }
            if (wasUpdatePerformed) {
                mCallbacks.onFwUpdated(mac, mTrackerInfo);
                wasUpdatePerformed = false;
            }
            mCallbacks.onResponse(mac, trackerInfo);
        } else if (resp.mType.equals(BaseResponse.Type.FT_START.value())) {

            // push the pending file content, if any
            if (mUHT.mFileContent != null && mUHT.mFileContent.length > 0)
                mUHT.pushContent(mUHT.mFileContent);
            else {
                // SFS starts the data phase of a transfer. Without content loaded by update(...),
                // nothing is sent, and the transfer is left to the tracker.
                TLog.w(TAG, "TM: Ignoring SFS, no file to send !!!");
            }
        } else if (resp.mType.equals(BaseResponse.Type.GET_DTC.value())) {
            GetDiagTroubleCodesResponse getDiagTroubleCodesResponse = new GetDiagTroubleCodesResponse(resp);
            mCallbacks.onResponse(mac, getDiagTroubleCodesResponse);
        } else if (resp.mType.equals(BaseResponse.Type.CLEAR_STORED_EVENTS.value())) {
            ClearStoredEventsResponse clearStoredEventsResponse = new ClearStoredEventsResponse(resp);
            mCallbacks.onResponse(mac, clearStoredEventsResponse);
        } else if (resp.mType.equals(BaseResponse.Type.GET_STORED_EVENTS_COUNT.value())) {
            GetStoredEventsCountResponse getStoredEventsCountResponse = new GetStoredEventsCountResponse(resp);
            mCallbacks.onResponse(mac, getStoredEventsCountResponse);
        } else if (resp.mType.equals(BaseResponse.Type.RETRIEVE_STORED_EVENTS.value())) {
            RetrieveStoredEventsResponse retrieveStoredEventsResponse = new RetrieveStoredEventsResponse(resp);
            mCallbacks.onResponse(mac, retrieveStoredEventsResponse);
        } else if (resp.mType.equals(BaseResponse.Type.CLEAR_DTC.value())) {
            ClearDiagTroubleCodesResponse clearDiagTroubleCodesResponse = new ClearDiagTroubleCodesResponse(resp);
            mCallbacks.onResponse(mac, clearDiagTroubleCodesResponse);
        } else if (resp.mType.equals(BaseResponse.Type.GET_SYS_VAR.value())) {
            GetSystemVarResponse getSystemVarResponse = new GetSystemVarResponse(resp);
            mCallbacks.onResponse(mac, getSystemVarResponse);
        } else if (resp.mType.equals(BaseResponse.Type.SET_SYS_VAR.value())) {
            SetSystemVarResponse setSystemVarResponse = new SetSystemVarResponse(resp);
            mCallbacks.onResponse(mac, setSystemVarResponse);
        } else if (resp.mType.equals(BaseResponse.Type.GET_VEH_INFO.value())) {
            GetVehicleInfoResponse getVehicleInfoResponse = new GetVehicleInfoResponse(resp);
            // Cached for PushTelemetry and isUpdateAvailable; it is cleared only on disconnect.
            mVehicleInfo = getVehicleInfoResponse.mVi;
            mCallbacks.onResponse(mac, getVehicleInfoResponse);
        } else if (resp.mType.equals(BaseResponse.Type.SET_SPN.value())) {
            ConfigureSPNEventResponse configureSPNEventResponse = new ConfigureSPNEventResponse(resp);
            mCallbacks.onResponse(mac, configureSPNEventResponse);
        } else if (resp.mType.equals(BaseResponse.Type.CONFIG_VDASH.value())) {
            ConfigureVDashboardResponse configureVDashboardResponse = new ConfigureVDashboardResponse(resp);
            // Unlike the vdash event, this response is not acked, and a missing vParam is silently
            // ignored.
            if (configureVDashboardResponse.vParam != null) {
                List<Integer> changed = VDbParser.pup(mVdbd, configureVDashboardResponse.vParam.engReport);
                mCallbacks.onVirtualDashboardUpdated(mac, changed);
            }
        }
    }

    public VirtualDashboard getVirtualDashboard() {
        return mVdbd;
    }

    /**
     * Treats data ending in CR LF as console text. For example, "OK\r\n" matches, while a control
     * frame ends in '\r' alone. For a one-byte array, ls and last are both 0, so the check is
     * false.
     */
    boolean mayBeConsoleMsg(byte[] data) {
        int last = data.length-1;
        int ls = 0;
        if (last>0)
            ls = last-1;
        return (data[ls] == '\r') && (data[last] == '\n');
    }

    @Override
    public void onSerialData(byte[] data) {
        TLog.v(TAG,"TM:onSerialData: " + XModem.toHexString(data));
        // On USB the device name stands in for the BLE MAC address in every callback.
        String mac = getUsbDevice().getDeviceName();
        if (mayBeConsoleMsg(data)) {
            TLog.v(TAG, "TM:Console: " + new String(data));
            return;
        }
        // Same drain loop as the BLE handler, but it dispatches straight to _onRxRequest and
        // _onRxResponse with the USB device name.
        framer.append(data);
        try {
            ControlFrame f = framer.getFrame();
            while (f != null) {
                if (f.mType.startsWith("R")) {
                    _onRxRequest(mac, new BaseRequest(f));
                    mStats.requestRxCnt++;
                }
                else if (f.mType.startsWith("S")){
                    _onRxResponse(mac, new BaseResponse(f));
                    mStats.responseRxCnt++;
                }
                else
                    TLog.w(TAG,"TM: USB Unexpected control frame: " + f.mType);
                f = framer.getFrame(); // more frames ?
            }
        } catch (Exception e) {
            mStats.frameErrCnt++;
            TLog.e(TAG,"TM: USB Frame processing exception", e.fillInStackTrace());
            framer.reset();
        }
    }

    @Override
    public void onSerialIoError(Exception e) {
        super.onSerialIoError(e);
        TLog.e(TAG,"TM:Device disconnected!");
    }

    public void sendResponse(
            BaseResponse resp,
            WriteSuccessCallback onSuccess, WriteFailCallback onFail)
    {

        // A null response throws at once. The BLE path silently returns if the RX characteristic
        // has not been discovered or was cleared on disconnect.
        Objects.requireNonNull(resp, "response can not be null");

        // In USB mode the serial socket handles the callbacks, and the counter rises whether or
        // not the write later succeeds.
        if(isModeUsb){
            // send
            mSerialSocket.write(resp, onSuccess, onFail);
            mStats.responseTxCnt++;
        }else {

            if (mRXCharacteristic == null) return;
            if (resp != null) {
                // The DataSentCallback runs once the BLE library reports the data as sent. Only
                // then is responseTxCnt incremented.
                final WriteRequest request =
                        writeCharacteristic(
                                mRXCharacteristic,
                                resp.toBytes())
                                .with(new DataSentCallback() {
                                    @Override
                                    public void onDataSent(BluetoothDevice device, Data data) {
                                        String d = data.getStringValue(0);
                                        log(Log.INFO, "\"" + d + "\" sent");
                                        mStats.responseTxCnt++;
                                    }
                                });

                if (onSuccess != null) {
                    request.done(onSuccess);
                }
                if (onFail != null) {
                    request.fail(onFail);
                }
                // split into packets unless long write is used
                if (!mUseLongWrite) {
                    // split() lets the BLE library cut the payload into MTU-sized chunks, so a
                    // frame longer than one packet still reaches the tracker.
                    request
                            .split()
                            .enqueue();
                } else request.enqueue();
            }
        }
    }

    public void sendRequest(
            BaseRequest req,
            WriteSuccessCallback onSuccess, WriteFailCallback onFail)
    {
        // Mirrors sendResponse but counts requests. Unlike sendResponse, the BLE path has no check
        // that mRXCharacteristic is set.
        Objects.requireNonNull(req, "request can not be null");

        if(isModeUsb){
            // send
            mSerialSocket.write(req, onSuccess, onFail);
            mStats.requestTxCnt++;
        }else {

            final WriteRequest request =
                    writeCharacteristic(
                            mRXCharacteristic,
                            req.toBytes())
                            .with(new DataSentCallback() {
                                @Override
                                public void onDataSent(BluetoothDevice device, Data data) {
                                    String d = data.getStringValue(0);
                                    log(Log.INFO, "\"" + d + "\" sent");
                                    mStats.requestTxCnt++;
                                }
                            });


            if (onSuccess != null) {
                request.done(onSuccess);
            }
            if (onFail != null) {
                request.fail(onFail);
            }
            // split into packets unless long write is used
            if (!mUseLongWrite) {
                request
                        .split()
                        .enqueue();
            } else request.enqueue();
        }
    }

    @Override
    protected WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] content) {
        return super.writeCharacteristic(characteristic, content);
    }

    /**
     * Any updater state other than 100 counts as updating. That value blocks a new update(...) and
     * makes isUpdateAvailable return true.
     */
    public boolean isUpdating() {
        // 100: updater idle
        return mUHT.mState != 100;
    }

    /**
     * No-op when the updater is idle, so calling it repeatedly is harmless.
     */
    public void cancelUpdate() {
        if (isUpdating())
            mUHT.cancel();
    }

    /**
     * Starts a firmware update via TrackerUpdater.init(). It returns 0 when started, -1 when an
     * update is already running, and -2 when there is no network or no tracker info yet. A missing
     * API key throws instead.
     */
    public int update(final Context context) {

        Objects.requireNonNull(context, "context can not be null");
        String key = Sdk.getInstance().getApiKey();
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("API Key is not configured!");
        // check connectivity
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            TLog.w(TAG, "TM: Update requested but no internet is available");
            return -2;
        }
        // check tracker info is present
        if (mTrackerInfo == null) {
            TLog.w(TAG, "TM: Update requested but no Tracker info available");
            return -2;
        }
        // check busy
        if (isUpdating()) return -1;

        // init
        mUHT.init();
        return 0;
    }

    /**
     * Updates from a file the caller supplies. No API key or network check is made, and the
     * content is sent later when the tracker answers with SFS. Return codes match the other
     * overload.
     */
    public int update(Context context, String fileName, Long size, final byte[] fileContent) {
        Objects.requireNonNull(context, "context can not be null");
        Objects.requireNonNull(fileName, "fileName can not be null");
        Objects.requireNonNull(fileContent, "content can not be null");

        // check tracker info is present
        if (mTrackerInfo == null) {
            TLog.w(TAG, "TM: Update requested but no Tracker info available");
            return -2;
        }

        // check busy
        if (isUpdating()) return -1;

        mUHT.init(fileName, size, fileContent);

        return 0;
    }

    /**
     * Blocks until FirmwareMgt.get returns, and returns true only for a non-empty firmware list.
     * Missing API key, no network or no connected device throw; an update already in progress
     * returns true.
     */
    public boolean isUpdateAvailable(Context context) {
        Objects.requireNonNull(context, "context can not be null");
        if (TextUtils.isEmpty(Sdk.getInstance().getApiKey()))
            throw new IllegalArgumentException("TM: API Key is not configured!");
        // check connectivity
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected())
            throw new IllegalStateException("TM: No network connectivity!");
        // check a device is available
        if (isModeUsb) {
            if (getUsbDevice() == null)
                throw new IllegalStateException("TM: No USB device available!");
        } else if (getBluetoothDevice() == null) {
            throw new IllegalStateException("TM: No BLE device available!");
        }

        if (isUpdating()) return true;
        // Without a telemetry event there is nothing to push, so the check cannot run yet.
        if (mLastEv == null) return false;
        if (mTrackerInfo == null) {
            // Tracker info is requested here, and false is returned; the caller must ask again
            // after the SIF response has filled mTrackerInfo.
            sendRequest(new GetTrackerInfo(), null, null);
            return false;
        }
        // Missing vehicle info is requested, but the check continues with a null mVehicleInfo for
        // this call.
        if (mVehicleInfo == null)
            sendRequest(new GetVehicleInfo(), null, null);

        String mac = isModeUsb ? getUsbDevice().getDeviceName() : getBluetoothDevice().getAddress();
        TLog.d(TAG, "TM: Chk for update for device " + mac + " ...");
        AtomicBoolean available = new AtomicBoolean();
        available.set(false);
        // Telemetry is pushed on its own thread, while the firmware lookup below runs on the
        // caller's thread.
        Thread pt = new Thread(new PushTelemetry(mac,
                mLastEv.mGeoloc,
                mLastEv.mDateTime,
                mLastEv.mOdometer,
                mTrackerInfo,
                mVehicleInfo,
                mAppId));
        pt.start();

        PtError err = new PtError();
        String product = mTrackerInfo.product;
        // PT40 firmware is published under the PT40-C product name
        String fwProduct = product.equals("PT40") ? "PT40-C" : product;
        TrackerInfo info = new TrackerInfo(fwProduct, mTrackerInfo.SN, mTrackerInfo.mvi, mTrackerInfo.bvi, mTrackerInfo.imei);
        // err is filled only when the lookup fails. A null list is logged and treated as no
        // update, while an empty list simply means none is published.
        List<Firmware> fws = FirmwareMgt.get(mac, info, err);
        if (fws != null) {
            if (!fws.isEmpty())
                available.set(true);
        } else {
            TLog.w(TAG, "TM: WS Error:" + err.toString());
        }
        TLog.d(TAG, "TM: Chk for update done.");
        return available.get();
    }

    public TrackerInfo getTrackerInfo() {
        return mTrackerInfo;
    }
    protected TrackerManagerCallbacks getTrackerManagerCallback() {
        return mCallbacks;
    }
    public SessionStats getSessionStats() {
        return mStats;
    }

    // extracts '$'...'\r' control frames from the received character stream
    protected static class Framer {
        /**
         * hasSof and sof mark the latest '$' seen; eof is the index of the '\r' that closed the
         * last frame.
         */
        boolean hasSof;
        int sof;
        int eof;
        StringBuffer sb = new StringBuffer();

        public Framer() {
            reset();
        }

        public synchronized void append(byte[] data) {
            // Bytes are decoded with the platform default charset and appended. Frames are
            // searched only when getFrame is called.
            sb.append(new String(data));
        }

        // returns null if no frame can be extracted
        public synchronized ControlFrame getFrame() {
            // Scans from index 0 on each call. For example, "xx$RA\r$S" yields "$RA\r", removes it
            // along with the leading "xx", and leaves "$S" until a later '\r' arrives. A '\r' seen
            // before any '$' is skipped but stays in the buffer until a later frame deletes it.
            int i = 0;
            while (sb.length() > 0) {
                if (sb.charAt(i) == '$') {
                    sof = i;
                    hasSof = true;
                } else if (sb.charAt(i) == '\r') {
                    if (hasSof) {
                        eof = i;
                        StringBuffer newBuf = new StringBuffer(sb.substring(sof, eof + 1));
                        sb.delete(0, eof + 1);
                        hasSof = false;
                        return new ControlFrame(newBuf);
                    }
                }
                i++;
                if (i > sb.length() - 1) {
                    break;
                }
            }
            return null;
        }

        /**
         * Drops all buffered text and the start marker; it runs after a frame exception and at
         * each BLE connection init.
         */
        void reset() {
            hasSof = false;
            sof = 0;
            eof = 0;
            sb.setLength(0);
        }
    };
}
