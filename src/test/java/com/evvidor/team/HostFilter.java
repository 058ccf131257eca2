/*
 * Replaces Robolectric's Filter shadow so that filtering runs the framework's real code. The
 * Implementation method forwards through a Direct reflector, which calls Filter's own filter
 * method and bypasses this shadow, so the call does not loop back into it. The results arrive
 * later on the caller's looper, so tests must pump the looper (with idleUntil, for example) before
 * they can see them.
 */
package com.evvidor.team;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's Filter (set for every test in robolectric.properties): Robolectric's filters at once on the caller's
 * thread; as on a device, this one runs Android's own code, which filters on a worker thread and publishes the results
 * on the caller's looper (the address search blocks its worker for each place's details, delivered on the main thread).
 */
@Implements(Filter.class)
public class HostFilter {
    @RealObject
    private Filter filter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, filter).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
