/*
 * Follows the app from its launcher intent through every activity it starts until a HomeActivity
 * comes up, then reports what that screen shows. The loop reads each activity's next started
 * intent from its Robolectric shadow and builds the named class with that intent, so the chain of
 * screens does not have to be known in advance. AppTestSupport supplies the server, with the app's
 * base URL set to it, and the main-looper wait that lets network replies reach the views. Once
 * Home's loading view is hidden, the texts, the drawer's menu titles and a bitmap of the decor
 * view are written out, and the server is stopped in a finally block even when a wait fails.
 */
package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.util.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.api.DirectoryServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as the launcher does it: the stand-in server runs, LoadingActivity is launched,
 * and each activity it starts is brought up in turn until Home shows its data. Prints the
 * activity reached, the texts it shows and the drawer's items, and writes the window to
 * target/start.png. Run with: mvn -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts and the base URL is set before LoadingActivity exists, so the first
        // screen's requests already go to it.
        DirectoryServer server = AppTestSupport.startServer();
        try {
            // Same action, category and target as a launcher tap, so LoadingActivity sees the
            // intent it gets on a device.
            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(DirectoryApp.getInstance(), LoadingActivity.class);
            Activity activity = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
            // The loop ends only on a HomeActivity; if a screen starts nothing, waitFor fails
            // after ten seconds instead of hanging.
            while (!(activity instanceof HomeActivity)) {
                final Activity current = activity;
                // Peeking leaves the intent queued, so the next line can still take it with
                // getNextStartedActivity.
                AppTestSupport.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
                Intent next = shadowOf(current).getNextStartedActivity();
                System.out.println("Started: " + next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // visible() attaches the window, so views get laid out and isShown can be true;
                // the loading-view wait and the drawing below both depend on it.
                activity = Robolectric.buildActivity(type, next).setup().visible().get();
            }
            final View loading = activity.findViewById(R.id.loadingView);
            // Both conditions are needed: the idling resource covers requests still in flight, and
            // the hidden loading view shows Home has bound its data.
            AppTestSupport.waitFor(() -> TestUtil.getIdlingResource().isIdleNow() && !loading.isShown());
            // A moment more lets the images arrive.
            long end = System.currentTimeMillis() + 2000;
            // A fixed two seconds of looper runs, not a condition, since nothing here reports when
            // images have arrived.
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            System.out.println("Activity reached: " + activity.getClass().getName());
            System.out.println("Title: " + activity.getTitle());
            System.out.println("Texts shown:");
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            System.out.println("Drawer:");
            // The drawer is read from its menu because printTexts skips the NavigationView
            // subtree.
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("  " + menu.getItem(i).getTitle());
            }

            File png = new File("target", "start.png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size; without visible() above that size
            // would be zero and createBitmap would throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window: " + png.getAbsolutePath());
            assertTrue(activity instanceof HomeActivity);
        } finally {
            server.stop();
        }
    }

    /** Prints the texts of the shown views; the closed drawer is listed apart. */
    private static void printTexts(View view) {
        // Returning here drops the whole subtree, so children of a hidden parent or of the drawer
        // are never printed.
        if (!view.isShown() || view instanceof NavigationView) {
            return;
        }
        // Empty texts are skipped; a TextView is never a ViewGroup, so the branch below only
        // recurses into containers.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
