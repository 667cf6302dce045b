/*
 * Robolectric tests of HomePage: the six buttons' titles and shared typeface, the bell on a tap of
 * the main layout, which activity each section button starts, the store links, and the exit dialog
 * shown on Back. openHome runs before every test, so each test gets a freshly set-up HomePage with
 * media and animation frames under the test's control.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HomePage home;

    @Before
    public void openHome() {
        // Gives every MediaPlayer data source a 300 ms duration and no preparation delay, so the
        // shadow player has media to prepare and can play the bell.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // HomePage's zoom animations restart each other forever: frames run only when a test asks.
        ShadowChoreographer.setPaused(true);
        home = Robolectric.buildActivity(HomePage.class).setup().get();
    }

    @Test
    public void buttonsAreTitledAndABackgroundTapRingsTheBell() {
        Button[] buttons = {home.btnRingtone, home.btnNityniyam, home.btnBhajan, home.btnShikshapatri, home.btnMoreApps, home.btnRate};
        int[] titles = {R.string.ringtones_title, R.string.nityniyam_title, R.string.bhajan_title, R.string.shikshapatri_title, R.string.share_title, R.string.rate_title};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(home.getString(titles[i]), buttons[i].getText().toString());
            // Only the first four buttons are checked against btnRingtone's typeface; indices 4
            // and 5 (share and rate) are left out, and rate is then shown to use a different one.
            if (i < 4) {
                assertSame(home.btnRingtone.getTypeface(), buttons[i].getTypeface());
            }
        }
        assertNotSame(home.btnRingtone.getTypeface(), home.btnRate.getTypeface());

        assertFalse(home.mpBell.isPlaying());
        home.mainlayout.performClick();
        assertTrue(home.mpBell.isPlaying());
    }

    @Test
    public void sectionButtonsOpenTheirScreens() {
        Button[] buttons = {home.btnNityniyam, home.btnShikshapatri, home.btnBhajan, home.btnRingtone};
        Class<?>[] screens = {NityNiyam.class, ShikshapatriNew.class, LatestBhajan.class, MainActivity.class};
        // getNextStartedActivity removes each intent from the queue as it returns it, so every
        // iteration sees only the intent its own button started.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreAppsAndRateOpenStorePages() {
        home.btnMoreApps.performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is checked, so the developer id after it can change without failing the
        // test.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        home.btnRate.performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsInstallOrExit() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.ad_title), ((TextView) dialog.findViewById(R.id.lblAdName)).getText().toString());
        assertEquals(home.getString(R.string.ad_des), ((TextView) dialog.findViewById(R.id.lblAdDes)).getText().toString());

        dialog.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=" + home.getString(R.string.ad_url), shadowOf(home).getNextStartedActivity().getDataString());
        // Install opens the store page for the ad_url package while the activity keeps running;
        // only Exit finishes it.
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }
}
