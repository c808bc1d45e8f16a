// Stand-in for the desugar runtime's ThrowableExtension (not served): Java 7 Throwable helpers for old Android.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    private ThrowableExtension() {
    }
}
