/*
 * State shared with one PermissionsReceiver: the callbacks map and the permissions set are read
 * and changed by that receiver when an answer arrives.
 */
package com.garvonia.androidpermissions;

import com.garvonia.androidpermissions.util.ForegroundChecker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The callbacks waiting for an answer, with their permissions, and the permissions already asked. */
public final class PendingPermissions {
    public final PermissionsReceiver receiver;
    public final ForegroundChecker foregroundChecker;
    /**
     * Each callback maps to the permissions it is still waiting for; the set shrinks as grants
     * arrive.
     */
    public final Map<PermissionsReceiver.Callback, Set<String>> callbacks = new HashMap<>();
    public final Set<String> permissions = new HashSet<>();

    PendingPermissions(PermissionsReceiver receiver, ForegroundChecker foregroundChecker) {
        this.receiver = receiver;
        this.foregroundChecker = foregroundChecker;
    }

    /** Leaves in missing only the permissions that no earlier request is still asking for. */
    public void dropPending(Set<String> missing) {
        // Changes the caller's set in place.
        missing.removeAll(permissions);
    }
}
