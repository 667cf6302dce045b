/*
 * Shows one kirtan passed in through intent extras: the Title extra fills the heading and the
 * Kirtan extra fills the body, both in the bundled GUJ.TTF typeface. Two buttons move the body
 * text size up and down through the shared fontsize field. A banner ad loads on create. An
 * interstitial is requested at the same moment, so that it may be ready by the time Back is
 * pressed.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Display extends Activity {

    TextView lblTitle,lblDetails;
    Button btnZoomMinus,btnZoomPlus;
    /**
     * Starting text size in sp. Both zoom buttons change this one field, so taps add up: three
     * taps on plus give 21. Minus stops at 1.
     */
    int fontsize=18;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        // The interstitial starts loading at creation because onBackPressed shows it only when
        // isLoaded() is already true. If the load is still in flight when Back is pressed, no ad
        // appears.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        lblTitle=(TextView)findViewById(R.id.lblTitleGanpatiindfo);
        lblDetails=(TextView)findViewById(R.id.lblGanpatiinfo);
        btnZoomMinus=(Button)findViewById(R.id.zoom_minus);
        btnZoomPlus=(Button)findViewById(R.id.zoom_plus);
        btnZoomMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontsize > 1) fontsize--;
                lblDetails.setTextSize(fontsize);

            }
        });
        btnZoomPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontsize++;
                lblDetails.setTextSize(fontsize);
            }
        });
        Typeface type = Typeface.createFromAsset(getAssets(),"GUJ.TTF");
        lblDetails.setTypeface(type);
        lblTitle.setTypeface(type);
        // Sets the starting size before any tap, so the body opens at 18sp and not at whatever
        // size the layout gives.
        lblDetails.setTextSize(fontsize);
        lblTitle.setText(getIntent().getStringExtra("Title"));
        lblDetails.setText(getIntent().getStringExtra("Kirtan"));
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
