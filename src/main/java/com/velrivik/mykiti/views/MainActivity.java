/*
 * Lists buses for the route and date received from the previous screen, and opens seat selection
 * for the tapped bus. onCreate reads origin, destination and date from the extras, then starts
 * GetAllBuses. GetAllBuses shows a progress header, asks ApiConnector for a JSON array off the UI
 * thread, and on return either fills the list through populateListView or finishes with a toast
 * when the result is null. mItems is shared: populateListView appends rows and onItemClick indexes
 * into it by list position.
 */
package com.velrivik.mykiti.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.adapter.CustomListViewAdapter;
import com.velrivik.mykiti.model.ListViewItem;
import com.velrivik.mykiti.remote.ApiConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.linlaHeaderProgress)
    LinearLayout lilaHeaderProgress;

    /**
     * Created empty in onCreate before the fetch starts, so populateListView always has a list to
     * append to.
     */
    private List<ListViewItem> mItems; // ListView items list

    ProgressDialog pd;

    /**
     * Overwritten for each parsed row, so after population it holds the last row's price;
     * onItemClick sends the tapped row's own price instead.
     */
    Long seatPrice;

    /**
     * Route values from the launching intent; they stay null when there are no extras, and are
     * then passed as null to the fetch and to the next screen.
     */
    String origin = null;
    String destination = null;
    String bus_name = null;
    String date = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setUpToolbar();

        // Each setup step has its own try, so a failure in one is logged and the next step still
        // runs.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                origin = extras.getString("origin");
                destination = extras.getString("destination");
                date = extras.getString("date");
            }
        } catch (Exception e) {
            Log.i("TESTEXTERNAL", "exception1: " + e.getMessage());
        }

        try{
            View eView =  findViewById(R.id.linlaListView);
            // The "no items" view is shown only while the adapter is empty; it is looked up inside
            // the list container.
            list.setEmptyView(eView.findViewById(R.id.tvNoItems));
        }catch (Exception e){
            Log.i("TESTEXTERNAL", "exception2: " + e.getMessage());
        }


        try {
            mItems = new ArrayList<>();
            // Runs asynchronously; the ApiConnector instance reaches doInBackground as its single
            // argument.
            new GetAllBuses(origin, destination, date).execute(new ApiConnector());
        } catch (Exception e) {
            Log.i("TESTEXTERNAL", "exception3: " + e.getMessage());
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added, but returning true still lets the options menu be created.
        return true;
    }



    public void populateListView(JSONArray resultsArray){

        // A row whose object cannot be read leaves item null, so the getters below throw and only
        // that row is skipped.
        for (int i = 0; i < resultsArray.length(); i++) {

            JSONObject item = null;
            try {item = resultsArray.getJSONObject(i);}
            catch (Exception e) {Log.i("TESTEXTERNAL", "exception4: " + e.getMessage());}

                Resources res = getResources();
                try {
                // A row missing any of the six keys is skipped whole, because an exception in any
                // getter prevents the add. decPrice is read with getLong, so a fractional price
                // such as 12.5 becomes 12.
                mItems.add(new ListViewItem(res.getDrawable(R.mipmap.blogger),item.getString("strOperator"),item.getString("strBusNumber"),
                                    item.getString("dteDeparture"), item.getString("dteArrival"),item.getString("strRowType"),item.getLong("decPrice")));

                    seatPrice = item.getLong("decPrice");
            }
                catch (Exception e) { Log.i("TESTEXTERNAL", "exception5: " + e.getMessage()); }

            }

        // Set the ListViewItemAdapter
        list.setAdapter(new CustomListViewAdapter(this, mItems));
        // Set the ListView item click listener
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
                // position equals the mItems index because the adapter was built from mItems in
                // the same order.
                ListViewItem info = mItems.get(position);

            Intent intent = new Intent(MainActivity.this, SeatSelection.class);
            // Only the price and operator of the tapped row are sent; the passenger count is
            // chosen on the next screen.
            intent.putExtra("seatPrice", info.Price);
            intent.putExtra("origin", origin);
            intent.putExtra("destination", destination);
            intent.putExtra("date", date);
            intent.putExtra("busOperator", info.Operator);
            startActivity(intent);

        }catch (Exception e){
        Log.i("TESTEXTERNAL", "pd: " + e.getMessage());
    }
    }

    private class GetAllBuses extends AsyncTask<ApiConnector, Long, JSONArray> {

        public GetAllBuses(String origin, String destination, String date) {}


        @Override
        protected void onPreExecute() {
            try {
                // Shown before the fetch, and hidden again only on success, since the failure path
                // finishes the activity.
                lilaHeaderProgress.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.i("TESTEXTERNAL", "pd: " + e.getMessage());
            }
        }

        @Override
        protected JSONArray doInBackground(ApiConnector... args) {
            // Runs on a background thread and reads the activity's route fields directly.
            return args[0].GetAllBuses(origin, destination, date);
        }


        @Override
        protected void onPostExecute(JSONArray arraysBuses) {
            // Null is treated as "no buses"; an empty non-null array instead leaves the list
            // empty, so the empty view appears.
            if ( arraysBuses != null ) {

                populateListView(arraysBuses);
                lilaHeaderProgress.setVisibility(View.GONE);

            } else {
                Toast.makeText(getApplicationContext(), "No Buses Found", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }



}
