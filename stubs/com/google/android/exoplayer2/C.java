/*
 * Stand-in for ExoPlayer's constants class C, which no registry here serves: only what the
 * standalone clock uses.
 */
package com.google.android.exoplayer2;

public final class C {

    private C() {
    }

    /**
     * Milliseconds to microseconds.
     */
    public static long msToUs(long timeMs) {
        // ExoPlayer passes C.TIME_UNSET through unchanged. This stub multiplies it too.
        return timeMs * 1000;
    }
}
