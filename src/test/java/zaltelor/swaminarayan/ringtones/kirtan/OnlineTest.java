/*
 * Runs LatestBhajan and HomePage against a local Python http.server serving the stubs/server
 * directory, so their network fetches read fixed files. A test that needs content calls
 * startServer before building its activity; the failed-fetch test leaves it out so requests find
 * no server. stopServer ends the process after each test, and await pumps both real time and the
 * main looper so background results reach the UI.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Promo and latest kirtans against the stand-in content server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    Process server;

    /** Starts Python's http.server over stubs/server on the port that the string resources name. */
    void startServer() throws Exception {
        // The port comes from the latest_kirtan_url resource, so the server listens where the app
        // will ask; a URL with no explicit port would give -1 here.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.latest_kirtan_url)).getPort();
        server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1",
                "--directory", "stubs/server").redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Retries a socket connect every 100 ms until the server accepts or 10 s pass; on timeout
        // the last connection error is rethrown.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(100)) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            // Waiting for exit frees the port before the next test starts another server.
            server.waitFor();
        }
    }

    /**
     * Lets background work run and the main looper's clock move on (a paused Choreographer draws
     * only then, and a pending layout holds back later results) until done or 10 s pass.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Each round is 50 ms of wall time plus 50 ms of looper time, so the 10 s cap allows
            // about 200 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void latestKirtansListTheServersEntriesAndOpenATappedOne() throws Exception {
        startServer();
        LatestBhajan screen = Robolectric.buildActivity(LatestBhajan.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null);
        // Whatever dialog the screen showed last must be closed by the time the adapter is set.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getCount());
        // Another idle lays out the rows so getChildAt(1) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latest kirtan two", ((TextView) list.getChildAt(1)).getText().toString());

        // Position 1 is the second entry, whose title and text come from the served file.
        shadowOf(list).performItemClick(1);
        Intent display = shadowOf(screen).getNextStartedActivity();
        assertEquals(Display.class.getName(), display.getComponent().getClassName());
        assertEquals("Latest kirtan two", display.getStringExtra("Title"));
        assertEquals("Placeholder text of the second latest kirtan.", display.getStringExtra("Kirtan"));
    }

    @Test
    public void aFailedFetchLeavesAnEmptyListAndNoDialog() throws Exception {
        LatestBhajan screen = Robolectric.buildActivity(LatestBhajan.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null);
        // With no server the fetch fails, yet the screen still sets an adapter, just an empty one.
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeShowsThePromoAndATapOpensItsCampaign() throws Exception {
        startServer();
        ShadowChoreographer.setPaused(true); // see HomeTest
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        await(() -> home.imgViewNative.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.imgViewNative.getVisibility());
        assertEquals(View.VISIBLE, home.lblNative.getVisibility());
        assertEquals("New app: kirtans for every day", home.lblNative.getText().toString());

        home.linearNative.performClick();
        assertEquals("https://example.com/campaign", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAConnectionNothingIsFetchedAndLatestShowsTheAlert() throws Exception {
        startServer();
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectionDetector report no connection while the server is
        // running, so the outcome depends only on that check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowChoreographer.setPaused(true); // see HomeTest
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.btnBhajan.performClick();
        assertEquals("Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // One second of real and looper time gives any fetch the chance to land before the test
        // asserts that the promo fields stayed unset.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.strCampURLNative);
        assertEquals(View.GONE, home.imgViewNative.getVisibility());
    }
}
