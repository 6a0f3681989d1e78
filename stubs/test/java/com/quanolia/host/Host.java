package com.quanolia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The Android host's part under Robolectric: starts the backend replacement, opens the manifest's
 * launcher activity as a launcher would, lets time pass, and opens each activity that a screen
 * starts. Used by the start command (AppLauncher) and by the tests.
 */
public final class Host {

    private static BackendServer backend;

    private Host() {
    }

    /** The backend replacement, started once per sandbox; the app's server setting points at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("quanolia.api.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /** Opens the launcher activity of the manifest, as the home screen does. */
    public static Activity launch() {
        quiet();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    public static Activity open(Intent intent) {
        enableTaps();
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return controller.setup().get();
    }

    /**
     * ButterKnife ignores taps until a message it posts runs on the main looper; a device runs it,
     * but Robolectric drops the main looper's messages between tests, which would leave taps
     * ignored for the rest of the sandbox.
     */
    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper's timers run for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (for replies of the backend), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until every request the app sent has been answered and its reply handled, so that a
     * reply meant for an earlier test's screens can't land among the next test's.
     */
    public static void quiet() {
        backend();
        try {
            Field field = ApiManager.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((Retrofit) field.get(ApiManager.getInstance())).callFactory();
            waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets half a second of real time pass for the backend's replies, running the main looper. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The first activity that the app started since the last call, opened and resumed (later ones are
     * dropped); null when none was started.
     */
    public static Activity next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent later;
        while ((later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intent = later;
        }
        return intent == null || intent.getComponent() == null ? null : open(intent);
    }

    /** The texts on screen, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
