package com.google.android.exoplayer2.util;

import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;

/**
 * A standalone {@link MediaClock} which can be started and stopped.
 */
public final class StandaloneMediaClock implements MediaClock {

  /**
   * While started, the position is baseUs plus the time since baseElapsedMs. While stopped, baseUs
   * alone is the position.
   */
  private boolean started;
  private long baseElapsedMs;
  private long baseUs;
  private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

  /** Starts the clock. Does nothing if the clock is already started. */
  public void start() {
    // Reading the start time only when stopped keeps the first start time, so a second call to
    // start cannot move the clock back.
    if (!started) {
      baseElapsedMs = SystemClock.elapsedRealtime();
      started = true;
    }
  }

  /** Stops the clock. Does nothing if the clock is already stopped. */
  public void stop() {
    if (started) {
      // Folds the time run so far into the base position before stopping, so a later
      // getPositionUs() still returns it.
      setPositionUs(getPositionUs());
      started = false;
    }
  }

  /**
   * Resets the clock's position.
   *
   * @param timeUs The position to set.
   */
  public void setPositionUs(long timeUs) {
    baseUs = timeUs;
    if (started) {
      // While running, elapsed time restarts at the new position; without this the time since the
      // old start would be added to it.
      baseElapsedMs = SystemClock.elapsedRealtime();
    }
  }

  /**
   * Synchronizes this clock with another clock.
   *
   * @param clock Another {@link MediaClock} to synchronize with.
   */
  public void synchronize(MediaClock clock) {
    // Takes the other clock's position and speed but not its running state, so this clock stays
    // started or stopped as it was.
    setPositionUs(clock.getPositionUs());
    playbackParameters = clock.getPlaybackParameters();
  }

  // MediaClock implementation.

  @Override
  public long getPositionUs() {
    long positionUs = baseUs;
    if (started) {
      // elapsedRealtime keeps counting while the device sleeps, so a running clock moves on
      // through sleep too.
      long elapsedMs = SystemClock.elapsedRealtime() - baseElapsedMs;
      // At normal speed elapsed milliseconds convert straight to microseconds; any other speed
      // goes through the parameters' own scaling.
      if (playbackParameters.speed == 1f) {
        positionUs += C.msToUs(elapsedMs);
      } else {
        positionUs += playbackParameters.getSpeedAdjustedDurationUs(elapsedMs);
      }
    }
    return positionUs;
  }

  @Override
  public PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters) {
    // Elapsed time up to now is banked at the old speed, so the new speed applies only from here
    // on.
    if (started) {
      // Update the current position to ensure the new parameters will be used from now.
      setPositionUs(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
    // Every speed is accepted as given, and the same object is returned.
    return playbackParameters;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }
}
