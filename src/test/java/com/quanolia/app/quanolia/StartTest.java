/*
 * Robolectric tests of the launch path. The splash screen waits about a second, then opens the
 * guide on first boot and the login screen on later starts. Host drives each step: launch starts
 * the app, idle advances the clock by the given milliseconds, and next returns the activity the
 * app started or null if there is none. The second test checks that the splash timer opens nothing
 * while the splash is stopped and still routes once it comes back.
 */
package com.quanolia.app.quanolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.quanolia.app.quanolia.activity.GuideActivity;
import com.quanolia.app.quanolia.activity.LoginActivity;
import com.quanolia.app.quanolia.activity.SplashActivity;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: launcher → first-run guide → login, and straight to login on the next start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstBootShowsTheGuideThenLoginAndLaterStartsGoStraightToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        // Straight after launch nothing has been started yet, so routing waits for the splash
        // delay.
        assertEquals(null, Host.next());

        // 1100 ms is just past the splash delay, so the guide has been started by the time next is
        // called.
        Host.idle(1100);
        Activity guide = Host.next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.view_page);
        // The pager jumps to its last page because clickStart only finds a visible start button
        // there.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // 500 ms lets the page change settle before the pager's children are searched.
        Host.idle(500);
        clickStart(pager);

        assertFalse(PreferenceUtils.getInstance().isFirstBoot());
        assertTrue(guide.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);

        // The second launch finds the first-boot flag already cleared, so the splash skips the
        // guide.
        Host.launch();
        Host.idle(1100);
        assertTrue(Host.next() instanceof LoginActivity);
    }

    @Test
    public void leavingTheSplashBeforeItsSecondOpensNothingUntilItComesBack() {
        Host.quiet();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and then stopping takes the splash off screen before its 1100 ms would run out.
        splash.pause().stop();
        Host.idle(1100);
        assertEquals(null, Host.next());
        splash.restart().start().resume();
        Host.idle(1100);
        assertTrue(Host.next() instanceof GuideActivity);
    }

    /**
     * ViewPager keeps several pages as children in no fixed order, so the button is found by its
     * visibility rather than by index. Finding none fails the test with an AssertionError.
     */
    private static void clickStart(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View start = pager.getChildAt(i).findViewById(R.id.bt_guide_start);
            if (start.getVisibility() == android.view.View.VISIBLE) {
                start.performClick();
                return;
            }
        }
        throw new AssertionError("no start button on the last page");
    }
}
