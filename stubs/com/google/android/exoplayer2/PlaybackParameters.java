/*
 * Stand-in for ExoPlayer's PlaybackParameters, which no registry here serves: only what the
 * standalone clock uses.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    /**
     * Normal speed.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    /**
     * The speed.
     */
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }

    /**
     * The media time in microseconds that passes at this speed in the given milliseconds.
     */
    public long getSpeedAdjustedDurationUs(long timeMs) {
        return Math.round(timeMs * 1000d * speed);
    }
}
