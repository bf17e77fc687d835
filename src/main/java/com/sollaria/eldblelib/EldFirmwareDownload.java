/*
 * Starts a file download through the Android DownloadManager and reports the finished local file
 * back to an EldManager. DownloadData stores the manager instance, registers the completion
 * receiver on the manager's application context, and enqueues the request, returning the download
 * id. When the system broadcasts completion, the receiver looks that id up and, on success, puts a
 * "file:" message carrying the local URI onto the manager's downloadStatusQ. CheckDownloadStatus
 * turns the current row for an id into readable status text, and relies on downloadManager having
 * been set by an earlier DownloadData call.
 */
package com.sollaria.eldblelib;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

class EldFirmwareDownload {
    /**
     * Assigned in DownloadData; both the receiver and CheckDownloadStatus query through it, so
     * neither works before that call.
     */
    private DownloadManager downloadManager;
    /**
     * Set by DownloadData and read by the receiver to reach the status queue; DownloadData also
     * uses it for the application context.
     */
    EldManager eldInstance;
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String msg = new String();

            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Defaults to 0 when the extra is absent; an id with no row gives an empty
                    // cursor, so moveToFirst fails and nothing is reported.
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = c.getInt(columnIndex);
                        // The local URI is read before the status check but is used only on the
                        // success branch.
                        int dataIndex=c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String filename=c.getString(dataIndex);
                        // The finished file is reported to the manager only when the download succeeded
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            Log.i("ELD_FW_DOWNLOAD", filename);
                            try {
                                // The consumer of downloadStatusQ receives the prefix "file:"
                                // followed by the local URI string; if the put throws, the error
                                // is only logged and the manager never hears of this download.
                                eldInstance.downloadStatusQ.put("file:"+filename);
                            }
                            catch (Exception e)
                            {
                                Log.e("ELD_FW_DOWNLOAD", e.getMessage());
                            }
                        } else {
                            Log.e("ELD_FW_DOWNLOAD", "Download " + downloadId + " did not complete successfully, status " + status);
                        }
                    }
                    // Closed on both paths, including when no row matched the id.
                    c.close();
                    break;
            }

        }
    };

    /**
     * Registers the receiver before enqueueing, so the completion broadcast for this request
     * arrives after the receiver is in place. downloadManager is also assigned before enqueue,
     * because the receiver needs it to query the finished row. The returned id is what
     * CheckDownloadStatus expects.
     */
    long DownloadData(Uri uri,EldManager elm) {
        Log.i("ELD_FW_DOWNLOAD_START", uri.toString());
        long downloadReference;
        eldInstance=elm;
        // Listen for completed downloads
        IntentFilter filter=new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        eldInstance.mAppContext.registerReceiver(downloadReceiver,filter);

        downloadManager = (DownloadManager)eldInstance.mAppContext.getSystemService(Context.DOWNLOAD_SERVICE);

        // Create request for android download manager
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //Setting title of request
        request.setTitle("Data Download");

        //Setting description of request
        request.setDescription("Android Data download using DownloadManager.");

        //Enqueue download and save into downloadReference
        downloadReference = downloadManager.enqueue(request);

        return downloadReference;
    }
    /**
     * Maps a cursor row already positioned on a download to "STATUS DETAIL". For example, a failed
     * row with ERROR_INSUFFICIENT_SPACE gives "STATUS_FAILED ERROR_INSUFFICIENT_SPACE", and a
     * successful one gives "STATUS_SUCCESSFUL Filename:" followed by the local URI. For pending or
     * running rows, or for a reason not listed, the detail stays empty and the text ends with a
     * single space.
     */
    private String DownloadStatus(Cursor cursor, long DownloadId) {
        String toastMsg="";
        String detailMsg="";
        //column for download  status
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = cursor.getInt(columnIndex);

        //column for reason code if the download failed or paused
        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        int reason = cursor.getInt(columnReason);

        //column for filename
        int filenameIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        String filename=cursor.getString(filenameIndex);

        switch (status) {
            case DownloadManager.STATUS_FAILED:
                toastMsg = "STATUS_FAILED";
                // The reason column is read for every status but only interpreted for failed and
                // paused rows.
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        detailMsg = "ERROR_CANNOT_RESUME";
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        detailMsg = "ERROR_DEVICE_NOT_FOUND";
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        detailMsg = "ERROR_FILE_ALREADY_EXISTS";
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        detailMsg = "ERROR_FILE_ERROR";
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        detailMsg = "ERROR_HTTP_DATA_ERROR";
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        detailMsg = "ERROR_INSUFFICIENT_SPACE";
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        detailMsg = "ERROR_TOO_MANY_REDIRECTS";
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        detailMsg = "ERROR_UNHANDLED_HTTP_CODE";
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        detailMsg = "ERROR_UNKNOWN";
                        break;
                }
                break;
            case DownloadManager.STATUS_PAUSED:
                toastMsg = "STATUS_PAUSED";
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        detailMsg = "PAUSED_QUEUED_FOR_WIFI";
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        detailMsg = "PAUSED_UNKNOWN";
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        detailMsg = "PAUSED_WAITING_FOR_NETWORK";
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        detailMsg = "PAUSED_WAITING_TO_RETRY";
                        break;
                }
                break;
            case DownloadManager.STATUS_PENDING:
                toastMsg = "STATUS_PENDING";
                break;
            case DownloadManager.STATUS_RUNNING:
                toastMsg = "STATUS_RUNNING";
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                toastMsg = "STATUS_SUCCESSFUL";
                detailMsg="Filename:"+filename;
                break;
        }
        return toastMsg + " " + detailMsg;
    }
    /**
     * Queries a single id. When the DownloadManager has no row for it, the default "Status not
     * available" text with CR LF is returned unchanged.
     */
    String CheckDownloadStatus(long DownloadId)
    {
        String textToShow = "Status not available\r\n";
        DownloadManager.Query reqQuery = new DownloadManager.Query().setFilterById(DownloadId);
        Cursor c = downloadManager.query(reqQuery);

        if (c.moveToFirst()) {
            textToShow = DownloadStatus(c, DownloadId);
        }
        c.close();
        return textToShow;
    }
}
