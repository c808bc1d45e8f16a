/*
 * Groups static helpers used across screens. Several read the application singleton: the API
 * version comes from its loaded Config, network state from its connectivity service, and download
 * paths from its external files directory. fastblur scales a bitmap and runs three rounds of a
 * horizontal then vertical box blur through boxBlur, index and clamp over flat pixel arrays. The
 * activity starters wrap ActivityCompat, with startSecondLevelActivity adding a scale-up animation
 * from the tapped view.
 */
package com.solranex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.model.conf.Config;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;

import java.io.File;

/**
 * Small helpers shared by the screens: API version, network state, downloaded files, screen
 * launches, colours and bitmaps.
 */
public final class Util {

    /**
     * The API version of the loaded Config; 1 until a config has been loaded.
     */
    public static int getApiVersion() {
        DirectoryApp app = DirectoryApp.getInstance();
        // A missing app instance or config falls back to version 1, so hasVersion(2) is false
        // until a config has been loaded.
        Config config = app != null ? app.getConfig() : null;
        return config != null ? config.getVersion() : 1;
    }

    /**
     * True when the API in use is at least the given version.
     */
    public static boolean hasVersion(int version) {
        return getApiVersion() >= version;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) DirectoryApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity manager or no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Where RxDownloadManager saves the download of this URL: the app's external Downloads folder,
     * under the URL's last path segment. Null for a URL without a path segment.
     */
    private static File getLocalFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) return null;
        File dir = DirectoryApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, name);
    }

    public static boolean localFileExists(String url) {
        File file = getLocalFile(url);
        return file != null && file.exists();
    }

    public static Uri getLocalUriFromUrl(String url) {
        File file = getLocalFile(url);
        return file != null ? Uri.fromFile(file) : null;
    }

    public static int getToolbarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute fails when the theme lacks actionBarSize, giving 0; otherwise the
        // dimension is converted to pixels for this display.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int fetchAccentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorAccent});
        // Falls back to 0, a transparent colour, when the theme has no accent; the TypedArray is
        // recycled once the value has been read.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * The first letter upper-cased, e.g. "listings" gives "Listings".
     */
    public static String capitalizeSentence(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // Only the first character changes, so "hELLO" gives "HELLO"; null and empty text come
        // back as passed.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * A round marker in the module's colour with a white ring.
     */
    public static BitmapDescriptor createCustomMarker(Context context, Object module) {
        // A module of none of the four checked types, null included, keeps the primary colour.
        int colorRes = R.color.colorPrimary;
        if (module instanceof Listing) {
            colorRes = R.color.listing;
        } else if (module instanceof Classified) {
            colorRes = R.color.classified;
        } else if (module instanceof Event) {
            colorRes = R.color.event;
        } else if (module instanceof Deal) {
            colorRes = R.color.deal;
        }
        int size = context.getResources().getDimensionPixelSize(R.dimen.map_marker_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // The coloured disc covers three quarters of the radius, leaving a white ring: with a size
        // of 48 px the radius is 24, the disc 18 and the ring 6 px.
        canvas.drawCircle(radius, radius, radius * 0.75f, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * A blurred copy: the bitmap is scaled by scale, then box-blurred over radius pixels, three
     * passes each way.
     */
    public static Bitmap fastblur(Bitmap source, float scale, float radius) {
        // At least one pixel each way: scale 0.25 on 400 by 200 gives 100 by 50, and a very small
        // scale still yields 1 by 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // The copy is a mutable ARGB_8888 bitmap, as setPixels needs a mutable bitmap and boxBlur
        // reads four 8-bit channels.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.round(radius);
        // A radius that rounds below 1 returns the scaled copy unblurred.
        if (r < 1) return bitmap;

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into buffer and columns back into pixels, so the result
        // always ends in pixels; repeated box passes approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each channel over 2 * r + 1 pixels along rows (horizontal) or columns, clamping at
     * the edges.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Seeds the window for position 0 with positions -r to r, clamped so places off the
            // edge repeat the first pixel.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // Alpha uses >>> so the sign bit is not carried into the sum; each channel sum
                // stays at most 255 times the window.
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            // After writing position i the window slides by one: position i + r + 1 enters and i -
            // r leaves, so each output costs constant work. With r = 1 the window is 3, and
            // position 0 averages pixels 0, 0 and 1.
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                int added = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int removed = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (added >>> 24) - (removed >>> 24);
                red += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
                green += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
                blue += (added & 0xFF) - (removed & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Rows and columns share one loop: horizontal lines step through a row, vertical ones step
        // by width down a column.
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    /**
     * Opens a screen that grows out of the tapped view.
     */
    public static void startSecondLevelActivity(Activity activity, View view, Intent intent) {
        // The scale-up starts from the view's full bounds; with no view no options are passed and
        // the default transition runs.
        ActivityOptionsCompat options = view != null
                ? ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight())
                : null;
        ActivityCompat.startActivity(activity, intent, options != null ? options.toBundle() : null);
    }

    public static void startThirdLevelActivity(Activity activity, Intent intent) {
        // No options are passed, so the platform's default transition runs.
        ActivityCompat.startActivity(activity, intent, null);
    }

    private Util() {
    }
}
