/*
 * Shares one Backend across all tests in the JVM and drives Robolectric's main looper while code
 * waits on its answers.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The backend stand-in for tests: one server a run, on 127.0.0.1 and port 0, seeded anew by each test. */
public final class TestBackend {
    /**
     * Null until the first start; it is static so one server serves every test in the run.
     */
    private static Backend backend;

    /**
     * The first call starts the server on a free port and publishes its URL as api.base.url; later
     * calls only reseed it, so the URL stays the same for the whole run.
     */
    public static synchronized Backend start(String seed) throws Exception {
        if (backend == null) {
            backend = new Backend(0, seed);
            System.setProperty("api.base.url", backend.url());
        } else {
            backend.seed(seed);
        }
        return backend;
    }

    /** Runs the main looper (Volley's answers, Picasso, the database) until the condition holds, 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // The condition is checked before idling, so one that is already true returns at once;
        // each round advances the looper by 50 ms.
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting on the main looper");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private TestBackend() {
    }
}
