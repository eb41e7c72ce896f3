package com.tencent.bugly.crashreport;

// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): the real one sends reports
// to remote servers, unreachable here, and carries native code. It does nothing.

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
