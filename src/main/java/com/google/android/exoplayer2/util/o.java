package com.google.android.exoplayer2.util;

import android.os.SystemClock;

import com.google.android.exoplayer2.C;

/**
 * A standalone {@link g} which can be started and stopped.
 */
public final class o implements g {

  private boolean a;
  private long c;
  private long b;
  private com.google.android.exoplayer2.j d = com.google.android.exoplayer2.j.a;

  /** Starts the clock. Does nothing if the clock is already started. */
  public void a() {
    // Reading the start time only when stopped keeps the first start time, so a second call to
    // start cannot move the clock back.
    if (!a) {
      c = SystemClock.elapsedRealtime();
      a = true;
    }
  }

  /** Stops the clock. Does nothing if the clock is already stopped. */
  public void b() {
    if (a) {
      // Folds the time run so far into the base position before stopping, so a later w() still
      // returns it.
      a(w());
      a = false;
    }
  }

  /**
   * Resets the clock's position.
   *
   * @param timeUs The position to set.
   */
  public void a(long timeUs) {
    b = timeUs;
    if (a) {
      // While running, elapsed time restarts at the new position; without this the time since the
      // old start would be added to it.
      c = SystemClock.elapsedRealtime();
    }
  }

  /**
   * Synchronizes this clock with another clock.
   *
   * @param clock Another {@link g} to synchronize with.
   */
  public void a(g clock) {
    a(clock.w());
    d = clock.x();
  }

  // g implementation.

  @Override
  public long w() {
    long positionUs = b;
    if (a) {
      long elapsedMs = SystemClock.elapsedRealtime() - c;
      // At normal speed elapsed milliseconds convert straight to microseconds; any other speed
      // goes through the parameters' own scaling.
      if (d.b == 1f) {
        positionUs += C.b(elapsedMs);
      } else {
        positionUs += d.a(elapsedMs);
      }
    }
    return positionUs;
  }

  @Override
  public com.google.android.exoplayer2.j a(com.google.android.exoplayer2.j playbackParameters) {
    // Elapsed time up to now is banked at the old speed, so the new speed applies only from here
    // on.
    if (a) {
      // Update the current position to ensure the new parameters will be used from now.
      a(w());
    }
    d = playbackParameters;
    return playbackParameters;
  }

  @Override
  public com.google.android.exoplayer2.j x() {
    return d;
  }
}
