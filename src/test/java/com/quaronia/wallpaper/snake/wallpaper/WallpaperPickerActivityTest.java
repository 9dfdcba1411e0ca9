package com.quaronia.wallpaper.snake.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPickerActivityTest {
    static final int GREEN = Color.rgb(46, 125, 50), RED = Color.rgb(198, 40, 40);

    @Before
    public void decodeInline() {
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
        assertEquals(picker.getString(R.string.suraj), picker.getSharedPreferences(
                picker.getString(R.string.hebrew), 0).getString("silence", null));
        Gallery gallery = picker.findViewById(R.id.nabhya);
        assertEquals(picker.getResources().getStringArray(R.array.highbeam).length, gallery.getAdapter().getCount());
        assertEquals(GREEN, previewColour(picker));

        gallery.setSelection(1);
        assertEquals(RED, previewColour(picker));
    }
}
