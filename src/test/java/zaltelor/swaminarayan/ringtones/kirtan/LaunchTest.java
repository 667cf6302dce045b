/*
 * Follows the launch path: resolves the manifest's launcher intent, checks that it targets
 * SplashScreen, waits in real time for the splash to start HomePage and finish, then builds
 * HomePage from that very intent. A second test makes media loading fail to show that the hand-off
 * does not depend on the bell.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start: the manifest's launcher activity, run under Robolectric, into HomePage. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashRingsAndOpensHomeAfterItsWait() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        long start = System.currentTimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // Polls every 100 ms with a 10 s cap; the >= 4000 check after it asserts the hand-off came
        // no sooner than four seconds after setup began.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertTrue(splash.mpbell.isPlaying());
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ShadowChoreographer.setPaused(true); // see HomeTest
        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
        System.out.println("SplashScreen opened " + home.getLocalClassName() + ": " + home.btnNityniyam.getText());
    }

    @Test
    public void splashOpensHomeEvenWhenTheBellCannotBeLoaded() throws Exception {
        // With no media info for any source, the test expects the splash's mpbell to be null and
        // the 4.5 s sleep to still end with HomePage started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(splash.mpbell);
        Thread.sleep(4500);
        assertEquals(HomePage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
