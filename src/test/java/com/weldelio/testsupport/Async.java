/*
 * The deadline counts real time, not looper time, and each round idles the main looper and then
 * sleeps 5 ms, so work done off the main thread can post its reply.
 */
package com.weldelio.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Idles the main looper until an asynchronous reply has arrived (or 10 s have passed). */
public final class Async {
    private Async() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before failing so callers can still see it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One last idle runs tasks posted together with the reply before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
