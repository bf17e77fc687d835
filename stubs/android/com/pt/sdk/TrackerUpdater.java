// Stand-in for the PT tracker SDK's firmware updater (the vendor SDK is not available here): fetches firmware and sends it to the tracker.
package com.pt.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pt.TLog;
import com.pt.sdk.request.FileData;
import com.pt.sdk.request.StartFileTransfer;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;

import java.util.List;

/**
 * Firmware update of one TrackerManager. init() fetches the offered firmware from the service
 * (on its own thread); init(name, size, content) starts the transfer: rFS is sent, the tracker's
 * SFS makes TrackerManager call pushContent, the file goes out in rFD chunks, and the tracker's
 * RFE result ends it (message 5 on mHandler for a good file, failed() otherwise).
 * Progress and outcome are reported through the manager's callbacks.
 */
class TrackerUpdater {
    static final int IDLE = 100;
    static final int FETCHING = 101;
    static final int STARTING = 102;
    static final int SENDING = 103;
    static final int WAITING_RESULT = 104;

    static final int MSG_FETCHED = 1;
    static final int MSG_UPTODATE = 2;
    static final int MSG_FAILED = 3;
    static final int MSG_DONE = 5;

    static final int CHUNK = 128;

    private final TrackerManager mTm;
    volatile int mState = IDLE;
    volatile boolean mIsAborted = false;
    byte[] mFileContent = null;
    String mFileName = null;

    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FETCHED: {
                    if (mIsAborted) return;
                    Object[] f = (Object[]) msg.obj;
                    byte[] content = (byte[]) f[1];
                    init((String) f[0], (long) content.length, content);
                    break;
                }
                case MSG_UPTODATE: {
                    mState = IDLE;
                    TrackerManagerCallbacks cb = mTm.getTrackerManagerCallback();
                    if (cb != null) cb.onFwUptodate(deviceId());
                    break;
                }
                case MSG_FAILED:
                    failed(msg.arg1, (String) msg.obj);
                    break;
                case MSG_DONE: {
                    mState = IDLE;
                    mFileContent = null;
                    TrackerManagerCallbacks cb = mTm.getTrackerManagerCallback();
                    if (cb != null) cb.onFileUpdateCompleted(deviceId());
                    break;
                }
            }
        }
    };

    TrackerUpdater(TrackerManager tm) {
        mTm = tm;
    }

    private String deviceId() {
        if (mTm.isModeUsb) return mTm.getUsbDevice() != null ? mTm.getUsbDevice().getDeviceName() : "";
        return mTm.getBluetoothDevice() != null ? mTm.getBluetoothDevice().getAddress() : "";
    }

    /** Looks up the firmware offered for the connected tracker and, if any, sends it. */
    void init() {
        mIsAborted = false;
        mState = FETCHING;
        final String mac = deviceId();
        final TrackerInfo ti = mTm.getTrackerInfo();
        new Thread(() -> {
            PtError err = new PtError();
            // PT40 firmware is published under the PT40-C product name
            String fwProduct = "PT40".equals(ti.product) ? "PT40-C" : ti.product;
            List<Firmware> fws = FirmwareMgt.get(mac, new TrackerInfo(fwProduct, ti.SN, ti.mvi, ti.bvi, ti.imei), err);
            if (fws == null) {
                mHandler.obtainMessage(MSG_FAILED, 1, 0, "Firmware service: " + err).sendToTarget();
                return;
            }
            if (fws.isEmpty()) {
                mHandler.sendEmptyMessage(MSG_UPTODATE);
                return;
            }
            Firmware fw = fws.get(0);
            byte[] content = FirmwareMgt.download(fw, err);
            if (content == null || content.length == 0) {
                mHandler.obtainMessage(MSG_FAILED, 2, 0, "Firmware download: " + err).sendToTarget();
                return;
            }
            mHandler.obtainMessage(MSG_FETCHED, new Object[]{fw.name, content}).sendToTarget();
        }, "pt-fw-fetch").start();
    }

    /** Announces the file to the tracker; the data follows on its SFS answer. */
    void init(String fileName, Long size, byte[] content) {
        mIsAborted = false;
        mFileName = fileName;
        mFileContent = content;
        mState = STARTING;
        mTm.sendRequest(new StartFileTransfer(fileName, size != null ? size : content.length, XModem.crc16(content)), null, null);
        TrackerManagerCallbacks cb = mTm.getTrackerManagerCallback();
        if (cb != null) cb.onFileUpdateStarted(deviceId(), fileName);
    }

    /** Sends the file in chunks; each written chunk reports progress. */
    void pushContent(final byte[] content) {
        if (mIsAborted || mState != STARTING) {
            TLog.w(TrackerManager.TAG, "TU: Ignoring SFS in state " + mState);
            return;
        }
        mState = SENDING;
        final String mac = deviceId();
        final int total = content.length;
        for (int off = 0; off < total; off += CHUNK) {
            final int len = Math.min(CHUNK, total - off);
            final int sent = off + len;
            mTm.sendRequest(new FileData(off, content, off, len),
                    device -> {
                        TrackerManagerCallbacks cb = mTm.getTrackerManagerCallback();
                        if (cb != null && !mIsAborted) cb.onFileUpdateProgress(mac, (int) (sent * 100L / total));
                    },
                    (device, status) -> {
                        if (mState == SENDING || mState == WAITING_RESULT) {
                            mIsAborted = true;
                            failed(3, "File data write failed, status " + status);
                        }
                    });
        }
        if (mState == SENDING) mState = WAITING_RESULT;
    }

    /** Ends the update with an error reported to the app. */
    void failed(int code, String reason) {
        TLog.w(TrackerManager.TAG, "TU: update failed (" + code + "): " + reason);
        mState = IDLE;
        mFileContent = null;
        TrackerManagerCallbacks cb = mTm.getTrackerManagerCallback();
        if (cb != null) cb.onFileUpdateFailed(deviceId(), new TSError(code, reason));
    }

    void cancel() {
        mIsAborted = true;
        mHandler.removeMessages(MSG_FETCHED);
        failed(7, "Update cancelled");
    }
}
