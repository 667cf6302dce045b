/*
 * Builds a fixed list of eighteen Kirtanclass entries from string resources and shows them in a
 * ListView through List_Adapter1, with a SearchView that passes every text change to the adapter's
 * filter method. onCreate does all setup in a set order: ads first, then the list data, then the
 * views, adapter and search listener, and last the title's font and text. A banner ad loads at
 * once, and an interstitial ad loads in the background so that onBackPressed can show it as the
 * activity closes. onResume and onDestroy only hand over to the superclass.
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

public class NityNiyam extends Activity implements  SearchView.OnQueryTextListener{

	/**
	 * Holds the data for the adapter and is filled once in onCreate; the order entries are added
	 * in is the order handed to the adapter.
	 */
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
		setContentView(R.layout.nityniyam);

		// The interstitial is requested only here, once each time the activity is created. If it
		// has not finished loading when back is pressed, nothing is shown and no new request is
		// made.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		kirtanArrayList = new ArrayList<Kirtanclass>(); 
		// Each entry takes a title resource, a body resource and a literal string in Latin
		// letters, all passed to Kirtanclass as they are.
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.aarti_title), getResources().getString(R.string.aarti), "jay Sadguru swami aarti"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.jmo_thal_jivan_title), getResources().getString(R.string.jmo_thal_jivan), "jamo thal jivan thal"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.jmo_ne_jmadu_re_title), getResources().getString(R.string.jmo_ne_jmadu_re), "jamo ne jamadu re thal"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.avinasi_aavone_jmva_title), getResources().getString(R.string.avinasi_aavone_jmva), "avinashi aavo ne jamava thal"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.leta_jao_re_title), getResources().getString(R.string.leta_jao_re), "leta jao re mukhvas thal"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.ram_krishna_govind_title), getResources().getString(R.string.ram_krishna_govind), "ram krishna govind jay jay govind"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.navi_najimo_title), getResources().getString(R.string.navi_najimo), "shree radhikakrunastkam navi najo mo"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.nirvikal_utam_ati_title), getResources().getString(R.string.nirvikal_utam_ati), "nirvikapl utam ati"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.vandu_sahjanand_title), getResources().getString(R.string.vandu_sahjanand), "vandu sahajanand ras rup"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.pratham_shree_hari_ne_title), getResources().getString(R.string.pratham_shree_hari_ne), "pratham shree hari ne re chesta"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.ora_aavo_syam_snehi_title), getResources().getString(R.string.ora_aavo_syam_snehi), "ora aavo syam snehi"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.re_syam_tme_sachu_nanu_title), getResources().getString(R.string.re_syam_tme_sachu_nanu), "re shyam tame sachu nanu"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.hvemara_vahala_ne_title), getResources().getString(R.string.hvemara_vahala_ne), "hare mara vhalane nahi re visaru re"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.ordo_title), getResources().getString(R.string.ordo), "aaj mare orde re aavya avinashi ordo"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.podhe_prabhu_title), getResources().getString(R.string.podhe_prabhu), "podhe parabhu shakal muni ke shyam"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.podho_podho_title), getResources().getString(R.string.podho_podho), "podho podho sahajanand swami"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.janmangal_namavali_title), getResources().getString(R.string.janmangal_namavali), "janmangal namavali"));
		kirtanArrayList.add(new Kirtanclass(getResources().getString(R.string.narayan_kavch_mantra_title), getResources().getString(R.string.narayan_kavch_mantra), "narayana kavach mantra"));

		lblTitle = (TextView)findViewById(R.id.lblTitle);

		listview = (ListView)findViewById(R.id.listview); 

		mSearchView = (SearchView) findViewById(R.id.searchView1);
		mSearchView.setFocusable(false); 

		// The adapter is built on the full list before setupSearchView registers the listener.
		// onQueryTextChange calls adapter.filter and would throw a NullPointerException if a query
		// arrived while adapter was still null.
		adapter = new List_Adapter1(this,kirtanArrayList);

		listview.setAdapter(adapter);
		listview.setTextFilterEnabled(true);
		setupSearchView();

		// createFromAsset reads GUJ.TTF from the app's assets each time the activity is created.
		// Only lblTitle gets this typeface; the list rows are left to the adapter.
		Typeface font = Typeface.createFromAsset(getAssets(), "GUJ.TTF");
		lblTitle.setTypeface(font);
		lblTitle.setText(getResources().getString(R.string.nityniyam_title));
	}
	private void setupSearchView() {
		// Shows the search field expanded instead of as an icon and turns on a submit button.
		// Submitting does no extra work, because onQueryTextSubmit only returns false.
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(true);
		mSearchView.setQueryHint("Search...");
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every keystroke goes straight to the adapter, including clearing the field to an empty
		// string. Returning false tells SearchView the listener did not fully handle the change,
		// so it may show suggestions if it has any.
		adapter.filter(newText);

		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false lets SearchView run its default submit action; the list already matches
		// the query from onQueryTextChange.
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// isLoaded() prevents showing an ad that is still loading or failed to load, and in that
		// case the activity simply closes. super.onBackPressed still runs after show(), so the
		// activity finishes behind the ad.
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
