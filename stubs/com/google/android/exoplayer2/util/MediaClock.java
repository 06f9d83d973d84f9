/*
 * Stand-in for ExoPlayer's MediaClock interface, which no registry here serves.
 */
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.PlaybackParameters;

public interface MediaClock {

    /**
     * The current media position in microseconds.
     */
    long getPositionUs();

    /**
     * Sets the playback parameters; returns those in force.
     */
    PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters);

    /**
     * The playback parameters in force.
     */
    PlaybackParameters getPlaybackParameters();
}
