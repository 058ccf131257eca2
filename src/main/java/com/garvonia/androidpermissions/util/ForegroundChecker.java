/*
 * Reports whether the app's own process is in the foreground, using the list of running processes
 * from ActivityManager.
 */
package com.garvonia.androidpermissions.util;

import android.app.ActivityManager;
import android.content.Context;

public final class ForegroundChecker {
    private Context context;

    public ForegroundChecker(Context context) {
        this.context = context;
    }

    public final boolean isAppInForeground() {
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager am = (ActivityManager) this.context.getSystemService("activity");
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : am.getRunningAppProcesses()) {
            // The first entry whose name equals this app's process name decides the result; if
            // none matches, the method returns false.
            if (runningAppProcessInfo.processName.equals(this.context.getApplicationInfo().processName)) {
                // 100 is the foreground importance level
                return runningAppProcessInfo.importance == 100;
            }
        }
        return false;
    }
}
