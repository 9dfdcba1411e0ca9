/*
 * Tests the wallpaper picker's three actions: browsing the gallery with a live preview, setting
 * the selection as the system wallpaper, and downloading it. Background tasks run inline, and
 * previewColour idles the main looper, so by the time a pixel is read the decode has been done and
 * posted. Set and download both leave a message in "fatty", count their own preference and start
 * camps. The prefs helper is shared with the other test classes.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPickerActivityTest {
    /**
     * Expected colours at the preview's pixel (5, 5): green for position 0 and red for position 1.
     */
    static final int GREEN = Color.rgb(46, 125, 50), RED = Color.rgb(198, 40, 40);

    @Before
    public void decodeInline() {
        // Runnable::run makes AsyncTask work run on the calling thread instead of a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static int previewColour(WallpaperPickerActivity picker) {
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = picker.findViewById(R.id.jehangir);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void browseShowsGalleryAndPreviewOfSelection() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        // Before anything else happens, "silence" already holds the suraj string, and the gallery
        // holds one entry per highbeam item.
        assertEquals(picker.getString(R.string.suraj), prefs(picker).getString("silence", null));
        Gallery gallery = picker.findViewById(R.id.nabhya);
        assertEquals(picker.getResources().getStringArray(R.array.highbeam).length, gallery.getAdapter().getCount());
        assertEquals(GREEN, previewColour(picker));

        gallery.setSelection(1);
        assertEquals(RED, previewColour(picker));
    }

    static SharedPreferences prefs(Activity activity) {
        // Mode 0 is MODE_PRIVATE, and the file is named by the hebrew string.
        return activity.getSharedPreferences(activity.getString(R.string.hebrew), 0);
    }

    @Test
    public void setMakesSelectionTheSystemWallpaperAndOpensCamps() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        ((Gallery) picker.findViewById(R.id.nabhya)).setSelection(1);
        // This lets the selection's preview work finish before the click.
        previewColour(picker);
        picker.findViewById(R.id.ibook).performClick();

        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(picker));
        // The system wallpaper takes the red selection. The picker then sets RESULT_OK, stores the
        // message, counts "kripal" to 1 and starts camps.
        assertEquals(RED, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Your wallpaper is set successfully.", prefs(picker).getString("fatty", null));
        assertEquals(1, prefs(picker).getLong("kripal", 0));
        assertEquals(camps.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadCopiesSelectionIntoDownloadsAndOpensCamps() throws Exception {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        ((Gallery) picker.findViewById(R.id.nabhya)).setSelection(2);
        previewColour(picker);
        picker.findViewById(R.id.thumbnails).performClick();

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + picker.getString(R.string.penn) + "/snake_blue.jpg");
        try (InputStream resource = picker.getResources().openRawResource(R.drawable.snake_blue)) {
            // Byte-for-byte equality with the raw resource shows the file was copied as is, not
            // decoded and re-encoded.
            assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // The first insert records the new file's absolute path in the DATA column.
        ContentValues record = shadowOf(picker.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), record.getAsString(MediaStore.Images.ImageColumns.DATA));
        assertEquals("Your wallpaper is downloaded at Download/" + picker.getString(R.string.penn) + ".",
                prefs(picker).getString("fatty", null));
        // A download counts "sudhanshu" to 1, the way set counts "kripal".
        assertEquals(1, prefs(picker).getLong("sudhanshu", 0));
        assertEquals(camps.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
