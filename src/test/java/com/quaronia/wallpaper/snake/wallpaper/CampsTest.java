/*
 * Robolectric tests for the camps screen, reached as a user reaches it: the picker's set button is
 * clicked, chosen preference values are written, and the intent the picker started builds camps.
 * Each test then checks the message text, the fifth star's centre pixel, which views are shown,
 * what a click starts and which preference counters change. Native graphics mode makes the
 * drawables hold real pixels, so getPixel can tell the colours apart.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampsTest {
    /**
     * The centre pixel of the fifth rating star: gold when "drinks" is unset, and grey once
     * "drinks" is 1, as the store-button test shows.
     */
    static final int GOLD = Color.rgb(255, 193, 7), GREY = Color.rgb(158, 158, 158);

    /** Sets the picker's wallpaper, then opens camps with the given preference values on top. */
    static ActivityController<camps> open(Object... keyValues) {
        // The picker is fully set up before the click, so the set path runs as it does on a device
        // and writes its own values, such as "kripal" = 1.
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        picker.findViewById(R.id.ibook).performClick();
        SharedPreferences.Editor editor = WallpaperPickerActivityTest.prefs(picker).edit();
        // keyValues alternates key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException when it reads keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            // Numbers are stored as longs, so open("analyzes", 0) writes 0L. Anything else, null
            // included, goes through putString, and putString with null removes the key.
            if (!(keyValues[i + 1] instanceof Number)) editor.putString((String) keyValues[i], (String) keyValues[i + 1]);
            else editor.putLong((String) keyValues[i], ((Number) keyValues[i + 1]).longValue());
        }
        // These puts run after the picker's click, so they overwrite its values: "kripal" goes
        // from the 1 the click stored to the 0 a test passes. commit writes at once, so the values
        // are in place before camps is built.
        editor.commit();
        // The picker's click started camps, and that intent drives camps. setup runs create, start
        // and resume. The controller is returned so a test can drive more of the lifecycle.
        return Robolectric.buildActivity(camps.class, shadowOf(picker).getNextStartedActivity()).setup();
    }

    static int starColour(camps screen) {
        ImageView star = screen.findViewById(R.id.rate_5star_img);
        // The cast throws ClassCastException if the star's drawable is not a BitmapDrawable. Pixel
        // (24, 24) is the point sampled for its colour.
        return ((BitmapDrawable) star.getDrawable()).getBitmap().getPixel(24, 24);
    }

    static int visibility(camps screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void showsMessageAndStoreOfferWithBothButtons() {
        // With both counters at 0, the test expects the success text, a gold star, the reward
        // button (golfers) shown and the close button (squad) hidden.
        camps screen = open("analyzes", 0, "kripal", 0).get();
        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.yeast)).getText().toString());
        assertEquals(GOLD, starColour(screen));
        assertEquals(View.VISIBLE, visibility(screen, R.id.golfers));
        assertEquals(View.GONE, visibility(screen, R.id.squad));
    }

    @Test
    public void storeOfferAloneHidesRewardCentresStoreAndShowsClose() {
        // With "kripal" at 2 the reward button goes and close appears.
        camps screen = open("analyzes", 0, "kripal", 2).get();
        assertEquals(GOLD, starColour(screen));
        assertEquals(View.GONE, visibility(screen, R.id.golfers));
        assertEquals(View.VISIBLE, visibility(screen, R.id.squad));
        // getRule gives RelativeLayout.TRUE for a set rule and 0 for an unset one, so the store
        // button is centred instead of right-aligned. Showing this offer also counts "dumb" up to
        // 1.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.findViewById(R.id.landlord).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, WallpaperPickerActivityTest.prefs(screen).getLong("dumb", 0));

        screen.findViewById(R.id.squad).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeButtonOpensAppPageThenDeveloperPageOrPicker() {
        // Each open builds a fresh picker, but the preferences persist within the test, so the
        // later opens set "drinks" explicitly.
        camps screen = open("analyzes", 0).get();
        screen.findViewById(R.id.landlord).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // With "drinks" unset, the store button opens this package's store page, counts "samgram"
        // to 1 and closes the screen.
        assertEquals("http://play.google.com/store/apps/details?id=" + screen.getPackageName(), store.getDataString());
        assertEquals(1, WallpaperPickerActivityTest.prefs(screen).getLong("samgram", 0));
        assertTrue(screen.isFinishing());

        // With "drinks" at 1 and "directors" set to "Publisher", the star turns grey. The button
        // opens the developer page named by the swimwear string.
        screen = open("drinks", 1, "directors", "Publisher").get();
        assertEquals(GREY, starColour(screen));
        screen.findViewById(R.id.landlord).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=" + screen.getString(R.string.swimwear),
                shadowOf(screen).getNextStartedActivity().getDataString());

        // Any other "directors" value, here "none", sends the button back to the picker and closes
        // camps.
        screen = open("drinks", 1, "directors", "none").get();
        screen.findViewById(R.id.landlord).performClick();
        assertEquals(WallpaperPickerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unstoredStringsStillOpenAndStoreFallsBackToPicker() {
        // Null values remove bennett, yourself and directors. The screen must still build, and the
        // store button falls back to the picker.
        camps screen = open("drinks", 1, "bennett", null, "yourself", null, "directors", null).get();
        screen.findViewById(R.id.landlord).performClick();
        assertEquals(WallpaperPickerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardCountsThenWaitsInFalakAndShowsAdOnItsResult() {
        // A reward click counts both "drinks" and "vacancies" to 1. It starts falak for a result
        // and passes 2000 in "arxiv".
        camps screen = open("analyzes", 3, "apples", "admob").get();
        screen.findViewById(R.id.golfers).performClick();
        assertEquals(1, WallpaperPickerActivityTest.prefs(screen).getLong("drinks", 0));
        assertEquals(1, WallpaperPickerActivityTest.prefs(screen).getLong("vacancies", 0));
        Intent wait = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2000, wait.getLongExtra("arxiv", 0));

        // falak is built from the same intent. After 1900 ms on the main looper it is still open.
        // After 100 ms more, 2000 in all, it finishes with RESULT_OK.
        ActivityController<falak> falakScreen = Robolectric.buildActivity(falak.class, wait).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(falakScreen.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(falakScreen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(falakScreen.get()).getResultCode());

        // The log is cleared so only ad displays from here on are counted. The AdMob interstitial
        // logs one "AdMob" line each time it shows.
        ShadowLog.clear();
        // Results passed in by hand, code 788 with OK and code 789 with CANCELED, show no ad.
        screen.onActivityResult(788, Activity.RESULT_OK, null);
        screen.onActivityResult(789, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        // receiveResult delivers falak's result under the request code camps used to start it.
        // Exactly one ad is then shown.
        shadowOf(screen).receiveResult(wait, Activity.RESULT_OK, shadowOf(falakScreen.get()).getResultIntent());
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void rewardClosesWhenItsConditionsFail() {
        // With "hath" at 0 the reward click just closes the screen and leaves "drinks" uncounted.
        camps screen = open("analyzes", 3, "hath", 0).get();
        screen.findViewById(R.id.golfers).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, WallpaperPickerActivityTest.prefs(screen).getLong("drinks", 0));
    }

    @Test
    public void comingBackClosesTheScreen() {
        ActivityController<camps> controller = open("analyzes", 0);
        assertFalse(controller.get().isFinishing());
        // Before the pause the screen is open. Pausing and then resuming closes it.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
