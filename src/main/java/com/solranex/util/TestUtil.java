package com.solranex.util;

import android.support.test.espresso.IdlingResource;
import android.support.test.espresso.idling.CountingIdlingResource;

/**
 * Counts the network calls in flight so UI tests can wait until the app is idle. Presenters call
 * increment when a call starts and decrement when it ends.
 */
public final class TestUtil {

    private static final CountingIdlingResource sIdlingResource = new CountingIdlingResource("network");

    public static void increment() {
        sIdlingResource.increment();
    }

    public static void decrement() {
        sIdlingResource.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return sIdlingResource;
    }

    private TestUtil() {
    }
}
