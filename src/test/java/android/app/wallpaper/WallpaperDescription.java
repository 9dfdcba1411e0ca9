package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which the SDK 35 jar lacks,
 * so the first use of the WallpaperManager fails with NoClassDefFoundError without it. This empty
 * class fills the host's gap on the test classpath only.
 */
public class WallpaperDescription {
}
