/*
 * Tests how a launch reads its configuration from a database node and copies it into the
 * preferences. In the in-memory database used here, setValue stores the object as Gson JSON under
 * its path, and a single-value read is posted to the main looper. That is why launch and stored
 * both idle the looper before returning. The node is cleared before each test so every test starts
 * with nothing stored.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    DatabaseReference node;

    /** The database node that the launch reads its configuration from. */
    static DatabaseReference configNode() {
        // The same hebrew string also names the preferences file that prefs opens.
        return FirebaseDatabase.getInstance().getReference("VC" + RuntimeEnvironment.getApplication().getString(R.string.hebrew));
    }

    @Before
    public void emptyNode() {
        node = configNode();
        node.setValue(null);
    }

    /**
     * The availability check reports SUCCESS only when this package is installed.
     */
    static void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /** A configuration whose percent decides the launch draw: 100 never clears, 0 always does. */
    static AppConfig config(String network, long percent) {
        // The launch tests show how these fields reach the preferences: parked to "apples", ecard
        // to "bennett", forecasts to "analyzes", tribute to "hath", slides to "reynolds" and syrup
        // to "silence".
        AppConfig config = new AppConfig();
        config.parked = network;
        config.ecard = "remote-unit";
        config.onions = percent;
        config.forecasts = 4;
        config.idhant = 1;
        config.tribute = 5;
        config.implement = 2;
        config.payod = "AD";
        config.magician = "publisher";
        config.slides = "RemoteDeveloper";
        config.syrup = "700,900";
        return config;
    }

    static SharedPreferences launch() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return WallpaperPickerActivityTest.prefs(picker);
    }

    static AppConfig stored(DatabaseReference node) {
        // The one-element array lets the anonymous listener hand its value out, since it can only
        // capture effectively final locals. The result stays null when nothing is stored.
        AppConfig[] value = new AppConfig[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(AppConfig.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void storedConfigurationReplacesPreferencesJudgedByTheLaunchDraw() {
        installPlayServices();
        // At 100 percent the draw never clears. The preferences take every configured value, and
        // an ad is loaded.
        node.setValue(config("Facebook", 100));
        SharedPreferences prefs = launch();
        assertEquals("Facebook", prefs.getString("apples", null));
        assertEquals("remote-unit", prefs.getString("bennett", null));
        assertEquals(4, prefs.getLong("analyzes", 0));
        assertEquals(5, prefs.getLong("hath", 0));
        assertEquals("RemoteDeveloper", prefs.getString("reynolds", null));
        assertEquals("700,900", prefs.getString("silence", null));
        assertTrue(InterstitialAds.isAdLoaded());

        node.setValue(config("Facebook", 0));
        prefs = launch();
        // The default is -1, so a result of 0 proves the keys were written as 0 rather than left
        // absent.
        assertEquals(0, prefs.getLong("analyzes", -1));
        assertEquals(0, prefs.getLong("hath", -1));

        AppConfig noUnit = config("Facebook", 100);
        // Gson leaves null fields out of the JSON by default, so the stored object has no ecard,
        // and "bennett" ends up unset.
        noUnit.ecard = null;
        node.setValue(noUnit);
        assertNull(launch().getString("bennett", null));
    }

    @Test
    public void withNothingStoredTheLaunchPublishesItsDefaults() {
        installPlayServices();
        // With the node empty, the launch publishes its own defaults: syrup from the suraj string,
        // and onions parsed as a long from the twinks string.
        launch();
        AppConfig published = stored(node);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suraj), published.syrup);
        assertEquals(Long.parseLong(RuntimeEnvironment.getApplication().getString(R.string.twinks)), published.onions);

        published.syrup = "1,2";
        // The published object is edited and stored back, and the next launch picks the edit up.
        node.setValue(published);
        assertEquals("1,2", launch().getString("silence", null));
    }

    @Test
    public void withoutPlayServicesNothingIsReadOrWritten() {
        // Play services are not installed here, so the launch publishes nothing. A configuration
        // stored afterwards is also ignored, and the preferences keep the resource defaults.
        launch();
        assertNull(stored(node));

        node.setValue(config("Facebook", 100));
        SharedPreferences prefs = launch();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.appliances), prefs.getString("apples", null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suraj), prefs.getString("silence", null));
    }
}
