package com.solranex;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.client.ServiceCreatorImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.DirectoryServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: a fresh stand-in API server for each test, the app pointed at it, and a
 * wait that lets the app's network replies reach the main thread.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a new stand-in server and points the running DirectoryApp at it. Stop it in @After. */
    public static DirectoryServer startServer() {
        DirectoryServer server = DirectoryServer.start();
        DirectoryApp.getInstance().setBaseUrl(server.url());
        return server;
    }

    /** Loads the config as LoadingPresenter does, for tests that open a screen past the start. */
    public static void loadConfig() throws Exception {
        DirectoryApp.getInstance().setConfig(new ServiceCreatorImpl().getService().getConfig().execute().body());
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met in time");
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
