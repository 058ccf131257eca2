package com.evvidor.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvidor.server.StubServer;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.BeforeClass;

/** Tests of the app against its backend stand-in (started by TestMunchApplication). */
public abstract class BackendTest {
    protected static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestMunchApplication.backend();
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
