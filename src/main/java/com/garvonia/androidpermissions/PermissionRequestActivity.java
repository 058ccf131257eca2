/*
 * Asks once for the permissions in its intent, turns the system's answer into a broadcast through
 * PermissionsReceiver.sendResult, then finishes.
 */
package com.garvonia.androidpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks the system for the permissions it was started with and broadcasts the answer. */
public final class PermissionRequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has saved state, so the request is not made again while the first
        // one is still on screen.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(PermissionsReceiver.EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> granted = new ArrayList<>();
        // The two arrays are parallel: grantResults[i] is the answer for permissions[i].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        // The system returns empty arrays when the request is interrupted. In that case the
        // intent's list is reported with nothing granted, which counts as a refusal of all of
        // them.
        String[] asked = permissions.length == 0
                ? getIntent().getStringArrayExtra(PermissionsReceiver.EXTRA_PERMISSIONS) : permissions;
        PermissionsReceiver.sendResult(this, asked, granted.toArray(new String[0]));
        finish();
    }
}
