/*
 * Loads a banner and an interstitial ad, fills a list of fourteen Kirtanclass entries from
 * numbered string resources, and binds them to a ListView through List_Adapter1. The SearchView is
 * connected so that each text change calls adapter.filter. A back press shows the interstitial if
 * it has loaded, then closes the activity.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ShikshapatriNew extends Activity implements  SearchView.OnQueryTextListener{

	private ArrayList<Kirtanclass> kirtanArrayList;
	TextView lblTitle;
	private ListView listview;
	List_Adapter1 adapter;
	Filter filter;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	private SearchView mSearchView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shikshapatri);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Entries are added in order from s1 to s14, and that order is handed to the adapter. Each
		// entry passes an empty string as its third Kirtanclass argument, so only the title and
		// body strings carry content.
		kirtanArrayList = new ArrayList<Kirtanclass>(); 
		
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s1_title), getResources().getString(R.string.slok1), ""));
		// The second entry's body joins two resources by plain concatenation with no separator, so
		// any spacing or line break between the parts must already be inside slok2_1 or slok2_2.
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s2_title), getResources().getString(R.string.slok2_1)+getResources().getString(R.string.slok2_2), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s3_title), getResources().getString(R.string.slok3), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s4_title), getResources().getString(R.string.slok4), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s5_title), getResources().getString(R.string.slok5), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s6_title), getResources().getString(R.string.slok6), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s7_title), getResources().getString(R.string.slok7), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s8_title), getResources().getString(R.string.slok8), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s9_title), getResources().getString(R.string.slok9), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s10_title), getResources().getString(R.string.slok10), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s11_title), getResources().getString(R.string.slok11), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s12_title), getResources().getString(R.string.slok12), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s13_title), getResources().getString(R.string.slok13), ""));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.s14_title), getResources().getString(R.string.slok14), ""));
		
		
		lblTitle = (TextView)findViewById(R.id.lblTitle);

		listview = (ListView)findViewById(R.id.listview); 

		mSearchView = (SearchView) findViewById(R.id.searchView1);
		mSearchView.setFocusable(false); 

		// The adapter is created before setupSearchView registers this activity as the query
		// listener, because onQueryTextChange dereferences adapter.
		adapter = new List_Adapter1(this,kirtanArrayList);

		listview.setAdapter(adapter);
		listview.setTextFilterEnabled(true);
		setupSearchView();

		// Only the title label uses the GUJ.TTF asset font. createFromAsset throws at runtime if
		// that asset is missing.
		Typeface font = Typeface.createFromAsset(getAssets(), "GUJ.TTF");
		lblTitle.setTypeface(font);
		lblTitle.setText(getResources().getString(R.string.shikshapatri_title));
	}
	private void setupSearchView() {
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(true);
		mSearchView.setQueryHint("Search...");
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every change is forwarded to the adapter, including an emptied field. Returning false
		// lets SearchView show suggestions if it has any.
		adapter.filter(newText);

		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Shows the interstitial only if it has finished loading. In either case
		// super.onBackPressed then closes the activity, and the ad is never requested again.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
