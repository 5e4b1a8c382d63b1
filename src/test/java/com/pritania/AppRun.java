/*
 * Drives the app under Robolectric: builds the launcher, uses startNext to follow each intent that
 * an activity started, and pumps the main looper until a condition holds. One lazily started
 * server serves every test in the JVM, so a test that edits its data must put it back. Tests call
 * startApp, then startNext for each screen a tap opens, then idleUntil for answers that arrive
 * later.
 */
package com.pritania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.pritania.activity.LauncherActivity;
import com.pritania.activity.MainActivity;
import com.pritania.common.Res;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import news.NewsServer;

/**
 * Does the host's part: starts the activities that the app starts and runs the main looper.
 */
public class AppRun {
    private static NewsServer server;

    /** The news server stand-in with the shipped data, on the port of Res.http.root. */
    public static synchronized NewsServer server() {
        // The null check inside synchronized starts the server once, so every caller shares it.
        if (server == null) {
            try {
                // The port is taken from Res.http.root so the app's requests reach this server;
                // the relative paths resolve against the working directory.
                server = new NewsServer(URI.create(Res.http.root).getPort(),
                        Path.of("stubs/data/news.json"), Path.of("stubs/data"));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    /** Starts LauncherActivity, then the activity it started, and waits for the server's answers. */
    public static MainActivity startApp() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = (MainActivity) startNext(launcher);
        idleUntil(AppRun::answered);
        return main;
    }

    /** Builds the activity that the given one started last, as the host would. */
    public static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** True when no loading dialog is on show. */
    public static boolean answered() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were already dismissed, so only a dialog
            // still showing counts.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs tasks that network threads posted to the main looper; the sleep gives
            // those threads time to answer before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
