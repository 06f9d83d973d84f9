/*
 * Exercises the app's screens in Robolectric: the splash opening the main screen after its
 * countdown or on a tap, the copy icon, the three menu intents, and the rate dialog that the back
 * press on the main screen shows or skips depending on the stored user_times count.
 */
package com.jalsalio.address;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.jalsalio.address.activity.MainActivity;
import com.jalsalio.address.activity.SplashActivity;
import com.jalsalio.address.common.util.Prefs;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalsalio.address.LookupServerRule.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * The application id that getPackageName returns, which differs from the Java package of these
     * classes.
     */
    private static final String PACKAGE = "com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress";

    @ClassRule
    public static final LookupServerRule LOOKUP = new LookupServerRule();

    private static void assertStartsMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashCountsDownThenOpensMain() throws Exception {
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Waits until the splash has queued an activity start.
        awaitOnMain(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Wall-clock time is checked, so the countdown must truly last at least 1.5 s.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertStartsMain(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnSplashOpensMainAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping the container skips the countdown: the start is already queued with no wait.
        splash.findViewById(R.id.lv_container).performClick();

        assertStartsMain(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void copyIconPutsFieldOnClipboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.im_model_cp).performClick();

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // 'robolectric' is the device model Robolectric reports, which the copy icon puts on the
        // clipboard.
        assertEquals("robolectric", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(R.id.menu_wifi_list);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(main).clickMenuItem(R.id.menu_share_us);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // createChooser wraps the share intent in EXTRA_INTENT, so the test unwraps it to check
        // it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));

        shadowOf(main).clickMenuItem(R.id.menu_rate_us);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
    }

    private static MainActivity pressBackWith(int userTimes) {
        // Written before the activity is built, so the stored count is in place however early the
        // screen reads it.
        Prefs.putInt("user_times", userTimes);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        return main;
    }

    @Test
    public void rateDialogShowsOnlyAtZeroAndOne() {
        // With 0 or 1 the back press shows the dialog instead of finishing.
        for (int userTimes : new int[]{0, 1}) {
            MainActivity main = pressBackWith(userTimes);
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.tv_sure));
            assertFalse(main.isFinishing());
        }
        // Any other tested count, including 100 and above, finishes at once.
        for (int userTimes : new int[]{2, 100, 103}) {
            assertTrue(pressBackWith(userTimes).isFinishing());
        }
    }

    @Test
    public void rateDialogNoCountsUpAndCloses() {
        MainActivity main = pressBackWith(1);
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_no).performClick();

        // No adds one to the stored count, 1 to 2, which would skip the dialog next time.
        assertEquals(2, Prefs.getInt("user_times", 0));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogSureWithoutStoreStoresAndToasts() {
        MainActivity main = pressBackWith(0);
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();

        // Sure stores 100, a count past which the dialog no longer shows.
        assertEquals(100, Prefs.getInt("user_times", 0));
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        // No app in the test environment resolves the store intent, so the screen toasts instead
        // of starting one.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
