package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.j;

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
        o clock = new o();
        pass(1000);
        assertEquals(0, clock.w());

        clock.a();
        pass(1000);
        clock.a();
        pass(500);
        assertEquals(1_500_000, clock.w());

        clock.b();
        pass(1000);
        assertEquals(1_500_000, clock.w());

        clock.a(5_000_000);
        clock.a();
        pass(1000);
        clock.a(new j(2f));
        pass(1000);
        assertEquals(8_000_000, clock.w());

        o other = new o();
        other.a(clock);
        assertEquals(8_000_000, other.w());
        assertSame(clock.x(), other.x());
    }
}
