/*
 * Checks the ad chain end to end, with ads served through each network class's serve method. One
 * test opens the Wi-Fi info screen and checks that its ad card shows the first filled ad; the
 * other registers seven sources, serves ads for some ids, and checks for each source which ad
 * lands in a fresh container and the single event the listener hears.
 */
package com.jalsalio.address;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.jalsalio.address.activity.WiFiInfoActivity;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;
import com.zennora.adsdk.AdLoadRequest;
import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.LoadListener;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @ClassRule
    public static final LookupServerRule LOOKUP = new LookupServerRule();

    /**
     * Joins the text of every TextView under the view, depth first, each followed by |; other leaf
     * views add nothing, so an empty container gives an empty string.
     */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void wifiScreenShowsTheFirstAdThatFills() {
        // Serves an ad for the first fallback name that AdManager registers, so the screen's
        // source fills on its first try.
        NativeAd.serve("FB_PLACEMENT_ID_PLACEHOLDER_1", "Fast VPN", "Private browsing", "Install");
        WiFiInfoActivity details = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        // Runs the main-thread work posted during load so the ad is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, details.findViewById(R.id.cv_ad_container).getVisibility());
        assertEquals("Fast VPN|Private browsing|Install|", shownText(details.findViewById(R.id.fl_ad_container)));
    }

    private static AdLoader.SourceConfig source(String name, String admobId, String duId, String... facebookNames) {
        AdLoader.SourceConfig source = new AdLoader.SourceConfig();
        source.setName(name);
        for (String facebookName : facebookNames) {
            source.addFallbackName(facebookName);
        }
        source.setAdmobId(admobId);
        source.setDuId(duId);
        return source;
    }

    private static class Recorder implements LoadListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }
    }

    @Test
    public void chainTriesFacebookInOrderThenAdmobThenDu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each source's name tells which step of the chain should fill it.
        AdLoader.getInstance().init(activity, "", Arrays.asList(
                source("fb_second", "admob-a", "201", "fb-a1", "fb-a2"),
                source("admob_after_fb", "admob-b", "202", "fb-b1"),
                source("du_last", "admob-c", "203", "fb-c1"),
                source("none_fills", "admob-d", "204", "fb-d1"),
                source("no_facebook", "admob-e", "205"),
                source("no_admob", "", "206"),
                source("du_without_image", "", "207")));
        // fb-a1 has no ad, so the second placement fills even though admob-a is served too, which
        // shows every Facebook name is tried before AdMob.
        NativeAd.serve("fb-a2", "Second placement", "b", "c");
        NativeExpressAdView.serve("admob-a", "Admob a");
        NativeExpressAdView.serve("admob-b", "Admob b");
        // Du fills du_last only after fb-c1 and admob-c, both unserved, fail.
        DuNativeAd.serve(203, "Du c", "b", "c", null);
        NativeExpressAdView.serve("admob-e", "Admob e");
        // no_admob has no Facebook names and an empty AdMob id, so Du 206 fills it.
        DuNativeAd.serve(206, "Du f", "b", "c", null);
        DuNativeAd.serve(207, "Du g", "b", "c", null);

        // Rows are source, expected text and, optionally, the layout model; an empty text means
        // nothing is shown.
        String[][] expected = {
                {"fb_second", "Second placement|b|c|"}, {"admob_after_fb", "Admob b|"}, {"du_last", "Du c|b|c|"},
                {"none_fills", ""}, {"no_facebook", "Admob e|"}, {"no_admob", "Du f|b|c|"},
                {"du_without_image", "", "AD_MODEL_MIDDLE"}};
        for (String[] sourceAndText : expected) {
            // A fresh container and recorder per source keep one result from leaking into the next
            // check.
            FrameLayout container = new FrameLayout(activity);
            Recorder recorder = new Recorder();
            WiFiADModel model = sourceAndText.length > 2 ? WiFiADModel.valueOf(sourceAndText[2]) : WiFiADModel.AD_MODEL_BANNER;
            AdLoadRequest request = new AdLoadRequest(activity, container, sourceAndText[0], model, false, recorder);
            request.setPendingShow(true);
            AdLoader.getInstance().loadAd(request);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(sourceAndText[0], sourceAndText[1], shownText(container));
            // Exactly one event per request: failed when nothing shows, loaded otherwise, and no
            // click.
            assertEquals(sourceAndText[0], Collections.singletonList(sourceAndText[1].isEmpty() ? "failed" : "loaded"), recorder.events);
        }
    }
}
