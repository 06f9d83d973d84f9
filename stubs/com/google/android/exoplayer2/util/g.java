/*
 * Stand-in for ExoPlayer's media clock interface (shrunk to g), which no registry here serves.
 */
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.j;

public interface g {

    /**
     * The current media position in microseconds.
     */
    long w();

    /**
     * Sets the playback parameters; returns those in force.
     */
    j a(j playbackParameters);

    /**
     * The playback parameters in force.
     */
    j x();
}
