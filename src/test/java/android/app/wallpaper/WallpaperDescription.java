package android.app.wallpaper;

/**
 * The device's part: Robolectric 4.18.1's WallpaperManager shadow names this class of Android 16
 * in a method signature, and SDK 35 has none, so WallpaperManager can't load without it.
 */
public final class WallpaperDescription {
}
