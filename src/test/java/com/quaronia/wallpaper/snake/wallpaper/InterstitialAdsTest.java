/*
 * Tests the static InterstitialAds helper against three ad networks. The AdMob and Facebook
 * interstitials here load at once, log one line under their own tag per display, and report open
 * and close to their listener. Showing clears their loaded flag, so a loaded state after a show
 * means the helper loaded again. A delay of 0 shows at once. A positive delay starts falak for a
 * result instead. Click counting is tested by pulling listeners out of private fields with
 * reflection, because these ads never click on their own.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    /**
     * getDeclaredField reaches private fields too. A null target works only for static fields, as
     * with admobAd and facebookAd.
     */
    static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * As a launch does: resets the count, loads the network's ad, shows it at once twice (closing
     * loads the next), then after a wait.
     */
    static WallpaperPickerActivity loadAndShow(String network, String logTag) {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        InterstitialAds.resetCount();
        InterstitialAds.setAdType(network);
        InterstitialAds.loadAd("unit", picker);
        assertTrue(InterstitialAds.isAdLoaded());
        ShadowLog.clear();
        // Two immediate shows make two log lines. The ad is still loaded after them, so each close
        // started a new load.
        InterstitialAds.startAdActivity(0);
        InterstitialAds.startAdActivity(0);
        assertEquals(2, ShadowLog.getLogsForTag(logTag).size());
        assertTrue(InterstitialAds.isAdLoaded());

        // A 1500 ms delay starts falak with request code 789 and passes 1500 in "arxiv". It shows
        // nothing yet, so the count stays at 2.
        InterstitialAds.startAdActivity(1500);
        ShadowActivity.IntentForResult wait = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(falak.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1500, wait.intent.getLongExtra("arxiv", 0));
        assertEquals(2, ShadowLog.getLogsForTag(logTag).size());
        return picker;
    }

    @Test
    public void eachNetworkLoadsShowsAndReloadsInAnyCase() {
        // Network names are matched whatever their case, such as "IRONSOURCE" and "facebook". The
        // log tags differ from the names.
        loadAndShow("AdMob", "AdMob");
        loadAndShow("IRONSOURCE", "IronSource");
        loadAndShow("facebook", "AudienceNetwork");

        InterstitialAds.destroyAd();
        assertFalse(InterstitialAds.isAdLoaded());
        // Once destroyed, an immediate show only raises the toast asserted below.
        InterstitialAds.startAdActivity(0);
        assertEquals("indo: Ad not loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        // An unrecognised network name leaves nothing loaded.
        InterstitialAds.setAdType("somenet");
        InterstitialAds.loadAd("unit", picker);
        assertFalse(InterstitialAds.isAdLoaded());
    }

    @Test
    public void threeClicksADayStopTheAds() throws Exception {
        // Play services must be present for the launch to read the stored configuration.
        RemoteConfigTest.installPlayServices();
        RemoteConfigTest.configNode().setValue(RemoteConfigTest.config("admob", 100));
        WallpaperPickerActivity picker = loadAndShow("admob", "AdMob");
        // The AdMob ad is read from the helper's static field. Its listener is then read from the
        // ad, so a click can be simulated.
        Object admob = field(InterstitialAds.class, null, "admobAd");
        AdListener listener = (AdListener) field(InterstitialAd.class, admob, "listener");
        listener.onAdLeftApplication();
        assertEquals(1, InterstitialAds.getClickCount(picker));

        InterstitialAds.setAdType("facebook");
        InterstitialAds.loadAd("unit", picker);
        Object facebook = field(InterstitialAds.class, null, "facebookAd");
        InterstitialAdListener facebookListener = (InterstitialAdListener)
                field(com.facebook.ads.InterstitialAd.class, facebook, "listener");
        facebookListener.onAdClicked((Ad) facebook);
        assertEquals(2, InterstitialAds.getClickCount(picker));
        // After two clicks a launch still loads an ad.
        RemoteConfigTest.launch();
        assertTrue(InterstitialAds.isAdLoaded());

        facebookListener.onAdClicked((Ad) facebook);
        // After the third click, across two networks, the launch loads nothing.
        RemoteConfigTest.launch();
        assertFalse(InterstitialAds.isAdLoaded());
    }

    /**
     * Selecting a gallery item posts work, so the looper is idled first. The result is the next
     * activity started for a result, or null if there is none.
     */
    static ShadowActivity.IntentForResult bind(WallpaperPickerActivity picker, int position) {
        ((Gallery) picker.findViewById(R.id.nabhya)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(picker).getNextStartedActivityForResult();
    }

    @Test
    public void usageAdStartsOnTheBuffthBindOncePerResumeWhileRightsAreBelowAnalyzes() {
        RemoteConfigTest.installPlayServices();
        AppConfig config = RemoteConfigTest.config("admob", 100);
        // The launch stores forecasts as "analyzes", as RemoteConfigTest shows when 4 becomes 4.
        // Here that limit is 2.
        config.forecasts = 2;
        RemoteConfigTest.configNode().setValue(config);
        ActivityController<WallpaperPickerActivity> controller = Robolectric.buildActivity(WallpaperPickerActivity.class).setup();
        WallpaperPickerActivity picker = controller.get();
        ShadowActivity.IntentForResult wait = bind(picker, 0);
        assertEquals(falak.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(700, wait.intent.getLongExtra("arxiv", 0));
        // Within one resume only the first bind starts falak. A second bind starts nothing.
        assertNull(bind(picker, 2));

        controller.pause().resume();
        assertEquals(789, bind(picker, 1).requestCode);
        // After a new resume, one more bind starts falak and counts "rights" to 2.
        assertEquals(2, WallpaperPickerActivityTest.prefs(picker).getLong("rights", 0));
        controller.pause().resume();
        // "rights" now equals "analyzes", 2 = 2, so no further resume starts the ad.
        assertNull(bind(picker, 0));
    }
}
