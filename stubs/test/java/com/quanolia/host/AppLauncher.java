package com.quanolia.host;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): plays the host's part under Robolectric. It creates the
 * Application, opens the manifest's launcher activity, lets its timers run, follows each screen it
 * opens and prints each screen's name and visible texts. -Dlaunch.steps takes what a user does,
 * comma-separated: "tap:view_id" taps a view, "type:view_id=text" types into a field, "page:pager_id=n" turns a pager to page n,
 * "wait:ms" lets time pass. Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Activity screen = Host.launch();
        screen = show(screen);
        for (String step : System.getProperty("launch.steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("tap:")) {
                view(screen, arg).performClick();
            } else if (step.startsWith("type:")) {
                ((TextView) view(screen, arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("page:")) {
                ((ViewPager) view(screen, arg.substring(0, arg.indexOf('=')))).setCurrentItem(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)), false);
            } else if (step.startsWith("wait:")) {
                Host.idle(Long.parseLong(arg));
            }
            screen = show(screen);
        }
    }

    private static View view(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return screen.findViewById(id);
    }

    /** Prints the screen, lets its timers run, and follows every screen it opens. */
    private static Activity show(Activity screen) {
        for (int i = 0; i < 20; i++) {
            Host.idle(2000);
            Host.settle();
            System.out.println("[" + screen.getClass().getSimpleName() + "] " + Host.texts(screen));
            Activity next = Host.next();
            if (next == null) {
                return screen;
            }
            screen = next;
        }
        return screen;
    }
}
