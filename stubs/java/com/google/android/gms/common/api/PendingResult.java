// Stand-in for Google Play services' PendingResult: Play services can't be had here; the result of a call, waited for with await.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R> {
    public abstract R await(long time, TimeUnit unit);
}
