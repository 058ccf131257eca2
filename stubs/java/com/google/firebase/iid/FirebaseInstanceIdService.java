// Stand-in for FirebaseInstanceIdService: it is absent from the served firebase-iid. refreshToken() does the SDK's part
// when the token changes: a new token, and the service the manifest registers for INSTANCE_ID_EVENT is started, which
// calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    private static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Makes a new token and starts the app's service for INSTANCE_ID_EVENT; false when the manifest names none. */
    public static boolean refreshToken(Context context) {
        FirebaseInstanceId.getInstance().renew();
        Intent intent = new Intent(INSTANCE_ID_EVENT).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service == null) {
            return false;
        }
        context.startService(intent.setClassName(context, service.serviceInfo.name));
        return true;
    }

    /** Called when the token changes. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
