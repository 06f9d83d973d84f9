/*
 * Stand-in for ExoPlayer's playback parameters (shrunk to j), which no registry here serves: only
 * what the standalone clock uses.
 */
package com.google.android.exoplayer2;

public final class j {

    /**
     * Normal speed.
     */
    public static final j a = new j(1f);

    /**
     * The speed.
     */
    public final float b;

    public j(float speed) {
        this.b = speed;
    }

    /**
     * The media time in microseconds that passes at this speed in the given milliseconds.
     */
    public long a(long timeMs) {
        return Math.round(timeMs * 1000d * b);
    }
}
