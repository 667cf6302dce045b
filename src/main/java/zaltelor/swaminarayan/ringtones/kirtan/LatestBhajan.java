/*
 * Lists the latest kirtans from a server and opens the chosen one in Display. On create it starts
 * banner and interstitial ad loads, then runs loadQuizList. That task shows a blocking progress
 * dialog, downloads JSON from the latest_kirtan_url resource and appends one Kirtanclass per
 * LatestKirtanList entry to kirtanArrayList. When the task ends, the dialog is dismissed and a
 * List_Adapter over that same list is set on the ListView.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LatestBhajan extends AppCompatActivity {
    List_Adapter adapter;
    TextView lblTitle;
    ArrayList<Kirtanclass> kirtanArrayList;
    /**
     * element, strName and strKirtan are scratch fields that each loop pass in loadQuizList
     * reuses.
     */
    JSONObject element;
    // Progress Dialog
    private ProgressDialog mProgressDialog;
    private ListView listview;
    String strURL,strURLList,strTitle,strName,strKirtan;
    // Kirtan list JSON Node Names
    private static final String TAG_TITLE = "title";
    private static final String TAG_LATESTKIRTANLIST = "LatestKirtanList";
    private static final String TAG_KIRTAN = "kirtan";
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhajan_list);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        lblTitle=(TextView)findViewById(R.id.lblTitle);
        strTitle=getResources().getString(R.string.bhajan_title);
        lblTitle.setText(strTitle);
        strURLList= getResources().getString(R.string.latest_kirtan_url);
        Log.i("TAG","URL: "+strURLList);
        // The list must exist before the task starts, because doInBackground appends to it.
        kirtanArrayList=new ArrayList<>();
        // The task starts before the ListView is looked up. This works because the adapter is
        // attached only in onPostExecute, which runs on the UI thread after onCreate has returned.
        new loadQuizList().execute();
        // Get listview
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes kirtanArrayList directly, which is the same list the adapter
                // shows, so row and data stay aligned.
                Intent objInt = new Intent(LatestBhajan.this, Display.class);
                objInt.putExtra("Title", kirtanArrayList.get(position).getTitle());
                objInt.putExtra("Kirtan", kirtanArrayList.get(position).getKirtan());
                LatestBhajan.this.startActivity(objInt);
            }
        });

    }
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Background Async Task to load the latest kirtan list by making HTTP Request
     * */
    class loadQuizList extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(LatestBhajan.this);
            // Because the dialog cannot be cancelled, the user waits until onPostExecute dismisses
            // it, even when the fetch fails.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }

        /**
         * getting kirtan list JSON
         * */
        protected String doInBackground(String... args) {
            try{

                HttpHandler httpHandler=new HttpHandler();
                String jsonStr = httpHandler.makeServiceCall(strURLList);
                // The whole fetch and parse sit in one try block. A null or malformed reply, or a
                // missing key, stops the loop, and entries already added stay in the list. For
                // example, if the third of five entries lacks kirtan, the list keeps only the
                // first two.
                JSONObject json = new JSONObject(jsonStr);

                JSONArray jarray = json.getJSONArray(TAG_LATESTKIRTANLIST);
                Log.i("TAG", "JSON ARRAY: " + jarray);
                for (int i = 0; i <jarray.length(); i++) {

                    element = jarray.getJSONObject(i);
                    strName = element.getString(TAG_TITLE);
                    strKirtan=element.getString(TAG_KIRTAN);
                    Log.i("TAG","Question: "+strName);
                    // This feed carries no sname, so null is passed.
                    kirtanArrayList.add(new Kirtanclass(strName,strKirtan,null));
                }

            }
            catch (Exception e){
                Log.i("TAG","Exception: "+e);
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            try
            {
                // The block runs at once because onPostExecute is already on the UI thread. The
                // adapter is built even when the list is empty, which leaves an empty ListView.
                LatestBhajan.this.runOnUiThread(new Runnable() {
                    public void run() {
                        mProgressDialog.dismiss();
                        adapter = new List_Adapter(LatestBhajan.this, kirtanArrayList);
                        // Set the adapter
                        listview.setAdapter(adapter);
                    }
                });
            }
            catch(Exception e)
            {
            }
        }
    }
}
