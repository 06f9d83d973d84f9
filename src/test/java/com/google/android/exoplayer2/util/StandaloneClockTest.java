/*
 * Drives StandaloneMediaClock through Robolectric's fake system clock, so each pass call moves
 * elapsedRealtime exactly.
 */
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.PlaybackParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StandaloneClockTest {

    private static void pass(long ms) {
        ShadowSystemClock.advanceBy(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startStopResetSyncAndSpeed() {
        StandaloneMediaClock clock = new StandaloneMediaClock();
        pass(1000);
        // Not started yet, so passing time leaves the position at 0.
        assertEquals(0, clock.getPositionUs());

        clock.start();
        pass(1000);
        clock.start();
        pass(500);
        // The second start is ignored, so the base stays at the first: 1000 + 500 ms = 1.5 s.
        assertEquals(1_500_000, clock.getPositionUs());

        clock.stop();
        pass(1000);
        assertEquals(1_500_000, clock.getPositionUs());

        clock.setPositionUs(5_000_000);
        clock.start();
        pass(1000);
        clock.setPlaybackParameters(new PlaybackParameters(2f));
        pass(1000);
        // 5 s, plus 1 s at speed 1 folded in by the speed change, plus 1 s at speed 2 counted as 2
        // s, gives 8 s.
        assertEquals(8_000_000, clock.getPositionUs());

        StandaloneMediaClock other = new StandaloneMediaClock();
        other.synchronize(clock);
        assertEquals(8_000_000, other.getPositionUs());
        assertSame(clock.getPlaybackParameters(), other.getPlaybackParameters());
    }
}
