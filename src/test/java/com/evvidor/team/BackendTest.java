package com.evvidor.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvidor.server.StubServer;
import com.segment.analytics.Analytics;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Runs the app against the backend stand-in: one server per Robolectric sandbox, set as the app's
 * backend before the first Application of the sandbox starts.
 */
public abstract class BackendTest {
    protected static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new StubServer().start();
            System.setProperty("evvidor.baseUrl", server.baseUrl());
            System.setProperty("evvidor.googleBaseUrl", server.baseUrl());
        }
    }

    /** Each test starts a new Application; Segment allows one configured client per process. */
    @After
    public void releaseAnalytics() throws Exception {
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Analytics analytics = (Analytics) singleton.get(null);
        singleton.set(null, null);
        if (analytics != null) {
            analytics.shutdown();
        }
    }

    /** Runs the main looper until the stream has emitted a value or ended, for at most 10 s. */
    protected static <T> TestSubscriber<T> await(Flowable<T> flowable) throws InterruptedException {
        TestSubscriber<T> subscriber = flowable.test();
        idleUntil(() -> subscriber.valueCount() > 0 || subscriber.isTerminated());
        return subscriber;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.holds());
    }

    protected interface Condition {
        boolean holds();
    }
}
