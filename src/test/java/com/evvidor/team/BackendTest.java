/*
 * Base for Robolectric tests that drive the app against a StubServer reached over real sockets, so
 * each test must pump the main looper by hand while other threads finish their work. The
 * class-wide hook fetches the sandbox's server before any test runs. await, idleUntil and runUntil
 * alternate a looper pass with a short real-time pause until a condition holds, and fail with
 * "timed out" once the limit passes. texts and findAll walk a view tree depth first for
 * assertions.
 */
package com.evvidor.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.server.StubServer;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.BeforeClass;

/** Tests of the app against its backend stand-in (started by TestMunchApplication). */
public abstract class BackendTest {
    /**
     * This is the same instance that TestMunchApplication.backend() returns, so subclasses can
     * build expected URLs from its base URL.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestMunchApplication.backend();
    }

    /** Runs the main looper until the stream has emitted a value or ended, for at most 10 s. */
    protected static <T> TestSubscriber<T> await(Flowable<T> flowable) throws InterruptedException {
        TestSubscriber<T> subscriber = flowable.test();
        // The wait ends at the first value as well as at completion, so a stream that never
        // completes still returns once it has emitted.
        idleUntil(() -> subscriber.valueCount() > 0 || subscriber.isTerminated());
        return subscriber;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            // idle runs only the tasks already due on the main looper and does not move its clock,
            // so delayed posts stay pending; runUntil exists for those.
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives other threads time to post their results before the next pass.
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that becomes true on the last
        // pass still passes.
        assertTrue("timed out", condition.holds());
    }

    /** Runs the main looper, its clock moving on, until the condition holds, for at most 10 s. */
    protected static void runUntil(Condition condition) throws InterruptedException {
        runUntil(condition, Duration.ofMillis(50), Duration.ofSeconds(10));
    }

    /** Runs the main looper, its clock moving on by step each time, until the condition holds, for at most limit. */
    protected static void runUntil(Condition condition, Duration step, Duration limit) {
        // Instant and parkNanos keep real time: Robolectric's clock is the looper's.
        Instant end = Instant.now().plus(limit);
        boolean holds;
        // The last result is kept in holds, so the assertion reports exactly what ended the loop
        // without asking the condition again.
        while (!(holds = condition.holds()) && Instant.now().isBefore(end)) {
            // idleFor moves the looper clock on by step and runs whatever falls due, so delayed
            // posts fire; with a 50 ms step and the 10 ms park, one real second can advance the
            // looper by up to about 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue("timed out", holds);
    }

    /** The texts of the visible text views under the root, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so every entry in the list has content.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Every view of the type under the root, in layout order. */
    protected static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Unlike collect, this ignores visibility, and it includes the root itself when the root
        // matches.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * A functional interface, so lambdas and method references such as form::isFinishing can be
     * passed to the polling helpers.
     */
    protected interface Condition {
        boolean holds();
    }
}
