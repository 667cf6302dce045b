/*
 * Checks the offline list screens and the Display screen they open: NityNiyam's 18 rows and search
 * filter, ShikshapatriNew's 14 verses, and Display's title, text, zoom steps and Back. tapRow
 * gives both list tests one way to tap a laid-out row and confirm that Display was started.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Taps the row at position, as laid out on screen, and returns the Display intent it starts. */
    static Intent tapRow(Activity screen, int position) {
        // Runs pending main-looper work so the ListView has laid out child views for getChildAt to
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) screen.findViewById(R.id.listview)).getChildAt(position).performClick();
        Intent display = shadowOf(screen).getNextStartedActivity();
        assertEquals(Display.class.getName(), display.getComponent().getClassName());
        return display;
    }

    @Test
    public void nityNiyamFiltersOnThePhraseAndOpensATappedRow() {
        NityNiyam screen = Robolectric.buildActivity(NityNiyam.class).setup().get();
        ListAdapter rows = ((ListView) screen.findViewById(R.id.listview)).getAdapter();
        SearchView search = screen.findViewById(R.id.searchView1);
        assertEquals(18, rows.getCount());

        // The query is uppercase while the check uses lowercase "thal", so the filter is expected
        // to ignore case; submit is false, so only the text-change path runs.
        search.setQuery("THAL", false);
        assertEquals(4, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertTrue(((Kirtanclass) rows.getItem(i)).getSname().contains("thal"));
        }
        Intent display = tapRow(screen, 1);
        assertEquals(screen.getString(R.string.jmo_ne_jmadu_re_title), display.getStringExtra("Title"));
        assertEquals(screen.getString(R.string.jmo_ne_jmadu_re), display.getStringExtra("Kirtan"));

        search.setQuery("", false);
        // Clearing the query must bring back all 18 rows.
        assertEquals(18, rows.getCount());
    }

    @Test
    public void shikshapatriListsFourteenVersesAndJoinsVerseTwo() {
        ShikshapatriNew screen = Robolectric.buildActivity(ShikshapatriNew.class).setup().get();
        assertEquals(14, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
        Intent display = tapRow(screen, 1);
        assertEquals(screen.getString(R.string.s2_title), display.getStringExtra("Title"));
        // Verse two's text is expected as two string resources joined with nothing between them.
        assertEquals(screen.getString(R.string.slok2_1) + screen.getString(R.string.slok2_2), display.getStringExtra("Kirtan"));
    }

    @Test
    public void displayShowsItsExtrasZoomsOneSpATapAndBackLeaves() {
        Intent intent = new Intent().putExtra("Title", "A title").putExtra("Kirtan", "A text");
        Display screen = Robolectric.buildActivity(Display.class, intent).setup().get();
        TextView text = screen.findViewById(R.id.lblGanpatiinfo);
        assertEquals("A title", ((TextView) screen.findViewById(R.id.lblTitleGanpatiindfo)).getText().toString());
        assertEquals("A text", text.getText().toString());

        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.zoom_plus).performClick();
        }
        // Three plus taps reach 21 sp and one minus tap gives 20 sp, so each tap is expected to
        // move the size by 1 sp from a start of 18 sp.
        assertEquals(sp(screen, 21), text.getTextSize(), 0.01);
        screen.findViewById(R.id.zoom_minus).performClick();
        assertEquals(sp(screen, 20), text.getTextSize(), 0.01);

        // The stand-in interstitial never loads, so Back just leaves.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    static float sp(Activity screen, int size) {
        // Converts sp to pixels with the screen's display metrics, since getTextSize reports
        // pixels; the 0.01 tolerance absorbs float rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, screen.getResources().getDisplayMetrics());
    }
}
