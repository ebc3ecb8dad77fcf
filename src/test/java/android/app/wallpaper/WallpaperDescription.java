/*
 * A gap of the test host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this
 * SDK 36 class in its methods, and android-all for SDK 35 lacks it, so without this empty class
 * every WallpaperManager call on the host fails (NoClassDefFoundError). The app never uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
