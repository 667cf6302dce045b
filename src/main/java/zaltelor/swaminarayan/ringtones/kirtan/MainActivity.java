/*
 * Shows the names from R.array.ringtone_names in a list and plays the raw sound at the same index
 * when a row is tapped. Only one MediaPlayer is kept, in mpTone: each tap releases the previous
 * one before creating the next, and onPause releases it so nothing keeps playing once the screen
 * leaves the foreground.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the ringtones by name; a tap on a row plays that sound.
 */
public class MainActivity extends Activity {

    TextView lblTitle;
    private ListView listview;
    // One sound in res/raw for each name of R.array.ringtone_names, in the same order.
    private final int[] tones = {R.raw.bell, R.raw.chime, R.raw.drum};
    MediaPlayer mpTone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lblTitle = (TextView)findViewById(R.id.lblTitle);
        listview = (ListView)findViewById(R.id.listview);
        listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.ringtone_names)));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stopTone();
                // MediaPlayer.create returns null when the resource cannot be prepared, hence the
                // check before start.
                mpTone = MediaPlayer.create(MainActivity.this, tones[position]);
                if (mpTone != null) mpTone.start();
            }
        });
        Typeface font = Typeface.createFromAsset(getAssets(), "GUJ.TTF");
        lblTitle.setTypeface(font);
        lblTitle.setText(getResources().getString(R.string.ringtones_title));
    }

    private void stopTone() {
        if (mpTone != null) {
            // Stop then release frees the player; nulling the field makes later calls do nothing
            // until the next tap creates a new one.
            mpTone.stop();
            mpTone.release();
            mpTone = null;
        }
    }

    @Override
    protected void onPause() {
        stopTone();
        super.onPause();
    }
}
