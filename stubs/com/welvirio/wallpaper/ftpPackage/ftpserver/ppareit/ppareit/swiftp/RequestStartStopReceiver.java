/*
 * Stands in for the receiver of the embedded copy of an outside FTP server (swiftp), which can't be
 * had. It starts or stops FsService, which hands the FTP protocol to Apache FtpServer.
 */
package com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reached by the explicit broadcasts of WIFIActivity2; the action chooses start or stop.
 */
public class RequestStartStopReceiver extends BroadcastReceiver {

    private static final String ACTION_START_FTPSERVER = "be.ppareit.swiftp.ACTION_START_FTPSERVER";
    private static final String ACTION_STOP_FTPSERVER = "be.ppareit.swiftp.ACTION_STOP_FTPSERVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, FsService.class);
        if (ACTION_START_FTPSERVER.equals(intent.getAction())) {
            context.startService(serviceIntent);
        } else if (ACTION_STOP_FTPSERVER.equals(intent.getAction())) {
            context.stopService(serviceIntent);
        }
    }
}
