/*
 * Runs the home screen. It labels the menu buttons from string resources, sends each one to
 * another screen or a store page, and plays a bell when the background is tapped. When a
 * connection is detected, it fetches a promo campaign as JSON from the AdURL resource and then
 * downloads the campaign image on a second background task; the promo images stay hidden until
 * that image decodes. The campaign fields are activity fields shared by both tasks and the promo
 * click handler. Back opens CustomDialoges instead of leaving directly, and onDestroy releases the
 * bell player.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage extends Activity {
    Button btnRingtone,btnNityniyam,btnBhajan,btnShikshapatri,btnMoreApps,btnRate;
    RelativeLayout linearNative;
    ImageView imgViewNative,imgAd;
    /**
     * loadNativeAd fills these fields on its worker thread. They stay null until a fetch succeeds,
     * which is why the promo click handler checks strCampURLNative for null.
     */
    String strCampaignDescNative,strImageURLNative,strCampURLNative;
    String strURLNative;
    TextView lblNative;
    /**
     * LoadImageNativeAd writes the decoded promo image here and returns it.
     */
    Bitmap bitmapNative;
    JSONParser jsonParser = new JSONParser();
    Animation zoomin,zoomout;
    int i=0;
    private static final String TAG_CampaignDesc = "CampaignDesc";
    private static final String TAG_CampaignURL = "CampaignURL";
    private static final String TAG_ImageUrl = "ImageURL";
    RelativeLayout mainlayout;
    MediaPlayer mpBell;
    ConnectionDetector cd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
        MobileAds.initialize(this,getResources().getString(R.string.admob_app_id));
        lblNative=(TextView)findViewById(R.id.lblNative);
        linearNative=(RelativeLayout) findViewById(R.id.linearNative);
        imgViewNative=(ImageView)findViewById(R.id.imgViewNative);
        imgAd=(ImageView)findViewById(R.id.imgAd);
        // Both promo images start hidden, and only LoadImageNativeAd.onPostExecute shows them
        // after an image decodes. With no connection or a failed fetch they stay hidden.
        imgAd.setVisibility(View.GONE);
        imgViewNative.setVisibility(View.GONE);
        strURLNative=getResources().getString(R.string.AdURL);
        cd=new ConnectionDetector(getApplicationContext());
        // The promo fetch starts only if a connection is reported at creation. Nothing retries it
        // later while this screen is alive.
        if(cd.isConnectingToInternet()) {
            new loadNativeAd().execute();
        }
        linearNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(strCampURLNative!=null) {
                    HomePage.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strCampURLNative)));

                }
            }
        });
        zoomin= AnimationUtils.loadAnimation(HomePage.this, R.anim.zoomin);
        zoomout= AnimationUtils.loadAnimation(HomePage.this, R.anim.zoomout);
        imgViewNative.setAnimation(zoomin);
        imgViewNative.setAnimation(zoomout);

        // Starting zoomin here begins the alternation. The listeners are attached afterwards,
        // which still works because the first end callback fires on a later frame, well after
        // onCreate has returned.
        imgViewNative.startAnimation(zoomin);

        // zoom in and zoom out keep triggering each other in a loop
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {

                imgViewNative.startAnimation(zoomout);
            }
        });

        zoomout.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {

                imgViewNative.startAnimation(zoomin);
            }
        });
        btnRingtone = (Button)findViewById(R.id.btnRingtones);
        btnMoreApps=(Button)findViewById(R.id.btnMoreApps);
        btnNityniyam = (Button)findViewById(R.id.btnNityniyam);
        btnBhajan = (Button)findViewById(R.id.btnLatestKirtan);
        btnShikshapatri = (Button)findViewById(R.id.btnShikshapatri);
        btnRate=(Button)findViewById(R.id.btnRateUs);
        mainlayout=(RelativeLayout)findViewById(R.id.mainlayout);
        // Each background tap calls start(), if the bell could be loaded. A tap while the bell is
        // playing has no effect; after playback completes, the next tap plays it again from the
        // beginning.
        mpBell = MediaPlayer.create(this, R.raw.bell);
        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mpBell != null) mpBell.start();
            }
        });
        Typeface type = Typeface.createFromAsset(getAssets(), "GUJ.TTF");
        btnRingtone.setTypeface(type);
        btnNityniyam.setTypeface(type);
        btnBhajan.setTypeface(type);
        btnShikshapatri.setTypeface(type);
        btnRingtone.setText(getResources().getString(R.string.ringtones_title));
        btnNityniyam.setText(getResources().getString(R.string.nityniyam_title));
        btnBhajan.setText(getResources().getString(R.string.bhajan_title));
        btnShikshapatri.setText(getResources().getString(R.string.shikshapatri_title));
        btnMoreApps.setText(getResources().getString(R.string.share_title));
        btnRate.setText(getResources().getString(R.string.rate_title));
        btnNityniyam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomePage.this, NityNiyam.class);
                startActivity(i);
            }
        });
        btnBhajan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked again at tap time because LatestBhajan loads its list
                // from the network. When offline, an alert explains instead of opening the screen.
                if(cd.isConnectingToInternet()) {
                    Intent i = new Intent(HomePage.this, LatestBhajan.class);
                    startActivity(i);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomePage.this);
                    builder.setTitle("Internet Connection");
                    builder.setMessage("Please turn on your internet connection for access this.");
                    builder.setIcon(R.drawable.ic_launcher); // application icon
                    // setCancelable(true) lets Back dismiss the alert as well, and the Close
                    // button cancels it explicitly.
                    builder.setCancelable(true).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder .create();
                    alert.show();
                }
            }
        });
        btnRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomePage.this, MainActivity.class));
            }
        });
        btnShikshapatri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomePage.this, ShikshapatriNew.class));
            }
        });
        btnMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from this app's own package name, so it points to the
                // listing of whatever package this build is installed as.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getPackageName())));

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bell player is created once in onCreate, and this call releases it.
        if (mpBell != null) mpBell.release();
    }
    @Override
    public void onBackPressed() {
        // super is not called here, so the activity stays open until the dialog's Exit button
        // finishes it. Each Back press builds a new dialog.
        CustomDialoges cdd=new CustomDialoges(HomePage.this);
        cdd.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * First of two chained tasks. It fetches the campaign JSON off the UI thread, and its
     * onPostExecute starts LoadImageNativeAd with the image URL it found.
     */
    class loadNativeAd extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressWarnings("deprecation")
        protected String doInBackground(String... args) {
            // Building Parameters
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON from URL
            JSONObject json = jsonParser.makeHttpRequest(strURLNative, "GET", params);
            // A null result skips parsing and leaves the campaign fields as they were.
            if (json != null) {
                try {
                    Log.i("TAG", "JSON:" + json);
                    // getString throws JSONException when a key is missing, and the fields are
                    // read in this order. A reply with CampaignURL but no CampaignDesc therefore
                    // sets only strCampURLNative.
                    strCampURLNative = json.getString(TAG_CampaignURL);
                    strCampaignDescNative = json.getString(TAG_CampaignDesc);
                    strImageURLNative=json.getString(TAG_ImageUrl);
                    Log.i("TAG", "Camp Des :" + strCampaignDescNative);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // The return value goes unused; the results reach onPostExecute through the activity
            // fields.
            return null;
        }
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            try {

                // onPostExecute already runs on the UI thread, so runOnUiThread runs the block at
                // once. The description is parsed as HTML, so it may carry markup.
                HomePage.this.runOnUiThread(new Runnable() {
                    public void run() {
                        lblNative.setText(Html.fromHtml(strCampaignDescNative));
                        // Starting the image task here means it begins only after the campaign
                        // fetch has finished and strImageURLNative has been read.
                        new LoadImageNativeAd().execute(strImageURLNative);
                    }
                });
            } catch (Exception e) {
            }
        }
        private class LoadImageNativeAd extends AsyncTask<String, String, Bitmap>
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            /**
             * Downloads the ad image
             * */
            protected Bitmap doInBackground(String... args) {
                // try-with-resources closes the stream even when decoding fails. Any exception,
                // such as a bad URL or a failed cast, leaves bitmapNative unchanged, and that
                // value is returned.
                try (InputStream in = (InputStream)new URL(args[0]).getContent()) {
                    bitmapNative = BitmapFactory.decodeStream(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmapNative;
            }

            /**
             * Shows the ad once the image is loaded
             * **/
            protected void onPostExecute(Bitmap image) {

                // A null image, from a failed download or data that cannot be decoded, keeps the
                // promo images hidden. setSelected(true) lets the label scroll if the layout sets
                // it to marquee.
                if(image != null){
                    imgViewNative.setVisibility(View.VISIBLE);
                    lblNative.setVisibility(View.VISIBLE);
                    imgAd.setVisibility(View.VISIBLE);
                    lblNative.setSelected(true);
                    imgViewNative.setImageBitmap(image);
                }
            }
        }
    }
}
