/*
 * Drives MainActivity through its controller: checks that each row shows its ringtone name, that
 * tapping rows 0 then 2 plays bell then drum and ends the first player, and that pausing ends the
 * one still playing.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {

    @Test
    public void aTapPlaysThatToneStoppingTheOneBeforeAndLeavingStopsIt() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.listview);
        // Idling lays out the rows before getChildAt is read.
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = screen.getResources().getStringArray(R.array.ringtone_names);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        }

        shadowOf(list).performItemClick(0);
        // mpTone is read right after each click because the next tap replaces it.
        MediaPlayer first = screen.mpTone;
        assertTrue(first.isPlaying());
        assertEquals(R.raw.bell, shadowOf(first).getSourceResId());
        shadowOf(list).performItemClick(2);
        MediaPlayer second = screen.mpTone;
        // State.END is where release leaves a shadow player, so this shows that the first player
        // was released.
        assertEquals(State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        assertEquals(R.raw.drum, shadowOf(second).getSourceResId());

        // pause() runs onPause, whose stopTone call must end the second player.
        controller.pause();
        assertEquals(State.END, shadowOf(second).getState());
    }
}
