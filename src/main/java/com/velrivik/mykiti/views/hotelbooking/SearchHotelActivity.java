/*
 * The hotel search screen. onCreate binds views with ButterKnife, sets the toolbar and routes the
 * find-hotels and change-dates clicks to onClick. It then shows default filters (today to three
 * days later, 1 room, 2 guests) and fills a horizontal list of 7 locations and a vertical list of
 * 3 featured hotels. Change dates opens CalendarActivity for a result. The result comes back
 * through onActivityResult into updateSelectDatesUi, which renders the filters and saves them to
 * default shared preferences, where HotelDetailActivity reads them. Find hotels opens
 * ListSearchedHotels.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.adapter.FeaturedEventsAdapter;
import com.velrivik.mykiti.adapter.FeaturedHotelsAdapter;
import com.velrivik.mykiti.adapter.LocationsAdapter;
import com.velrivik.mykiti.model.HotelItem;
import com.velrivik.mykiti.model.LocationItem;
import com.velrivik.mykiti.views.calendar.CalendarActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class SearchHotelActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate assigns these four fields through
     * SearchHotelActivity_ViewBinding. They are not private because that class writes them
     * directly. They stay null until bind runs.
     */
    @BindView(R.id.no_guests_txt)
    TextView no_guests_txt;

    @BindView(R.id.no_rooms_txt)
    TextView no_rooms_txt;

    @BindView(R.id.date_duration_txt)
    TextView date_duration_txt;

    @BindView(R.id.days_spent_txt)
    TextView days_spent_txt;

    private LinearLayout changeDatesLayout;

    private RecyclerView recyclerViewHotels, recyclerViewLocations;
    private LinkedList<LocationItem> locationsList;
    private LinkedList<HotelItem> hotelsList;
    private EasyRecyclerAdapter hotelsAdapter, locationsAdapter;

    private static String TAG = SearchHotelActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hotel);

        // Must follow setContentView so the views exist. It must also come before initDatesUi,
        // which writes into the bound TextViews.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView findHotelsBtn = (TextView) findViewById(R.id.find_hotels_btn);
        View changeDatesView = findViewById(R.id.change_dates_layout);

        findHotelsBtn.setOnClickListener(this);
        changeDatesView.setOnClickListener(this);

        initDatesUi();
        setupRecyclerView();
    }

    /**
     * Builds the horizontal locations list from 7 empty LocationItems, then calls
     * setupFeaturedHotels, so this one call sets up both lists.
     */
    private void setupRecyclerView() {

        recyclerViewLocations = (RecyclerView) findViewById(R.id.recycler_view_locations);
        recyclerViewLocations.setHasFixedSize(true);

        recyclerViewLocations.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewLocations.setLayoutManager(llm);

        locationsList = new LinkedList<>();
        LocationItem location;

        for (int i = 0; i < 7; i++) {
            location = new LocationItem();
            locationsList.add(location);
        }

        locationsAdapter = new EasyRecyclerAdapter<>(this, LocationsAdapter.class, locationsList);
        recyclerViewLocations.setAdapter(locationsAdapter);

        setupFeaturedHotels();
    }

    /**
     * With no orientation set, LinearLayoutManager lays the 3 featured hotels out vertically.
     */
    private void setupFeaturedHotels() {

        recyclerViewHotels = (RecyclerView) findViewById(R.id.recycler_view_featured_hotels);
        recyclerViewHotels.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerViewHotels.setLayoutManager(llm);

        HotelItem mHotel;
        hotelsList = new LinkedList<>();

        for (int i = 0; i < 3; i++) {
            mHotel = new HotelItem();
            hotelsList.add(mHotel);
        }

        hotelsAdapter = new EasyRecyclerAdapter<>(this, FeaturedHotelsAdapter.class, hotelsList);
        recyclerViewHotels.setAdapter(hotelsAdapter);
    }


    /**
     * Builds a horizontal list of 5 items shown through FeaturedEventsAdapter. It overwrites the
     * locationsList and locationsAdapter fields that setupRecyclerView set.
     */
    private void setupOffers() {

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_offers);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(llm);

        locationsList = new LinkedList<>();
        LocationItem location;

        for (int i = 0; i < 5; i++) {
            location = new LocationItem();
            locationsList.add(location);

            locationsAdapter = new EasyRecyclerAdapter<>(this, FeaturedEventsAdapter.class, locationsList);
            mRecyclerView.setAdapter(locationsAdapter);
        }
    }

    @Override
    public void onClick(View view) {

        // Any clicked view whose id matches neither case falls through and does nothing.
        switch (view.getId()) {

            case R.id.change_dates_layout: {
                openPickDates();
                break;
            }

            case R.id.find_hotels_btn: {

                openFoundHotels();
                break;
            }
        }
    }

    private void openFoundHotels() {
        //find searched hotels
        startActivity(new Intent(SearchHotelActivity.this, ListSearchedHotels.class));
    }

    private void openPickDates() {

        //change dates and rooms
        Intent i = new Intent(SearchHotelActivity.this, CalendarActivity.class);
        // Request code 1 must match the check in onActivityResult, or the picked dates are
        // ignored.
        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes leave the filters as they are. Missing extras
        // default to 1 room and 2 guests. A missing date makes the parse in updateSelectDatesUi
        // throw, which its catch absorbs.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            updateSelectDatesUi(
                    data.getStringExtra("checkin_date"),
                    data.getStringExtra("checkout_date"),
                    data.getIntExtra("no_rooms", 1),
                    data.getIntExtra("no_guests", 2)
            );
        }
    }

    /**
     * Dates use the "dd MMM" pattern in the default locale. For example, a start on "10 Mar" gives
     * "13 Mar" as check-out and a 3-night stay.
     */
    private void initDatesUi() {

        SimpleDateFormat format1 = new SimpleDateFormat("dd MMM");
        Calendar calendar1 = Calendar.getInstance(); // creates calendar
        calendar1.setTime(new Date());               // sets calendar time/date

        String initCheckInDate = format1.format(calendar1.getTime());
        // Adding to DAY_OF_MONTH carries into the next month or year, e.g. 30 Dec becomes 02 Jan.
        calendar1.add(Calendar.DAY_OF_MONTH, 3);
        String initCheckOutDate = format1.format(calendar1.getTime());

        updateSelectDatesUi(initCheckInDate, initCheckOutDate, 1, 2);
    }

    /**
     * The three labels are set before the try block, so they show even when the dates fail to
     * parse. The night count and the saved preferences update only after a successful parse.
     */
    private void updateSelectDatesUi(String checkinDate, String checkoutDate, int noRooms, int noGuests) {

        no_rooms_txt.setText(noRooms + " Rooms");
        no_guests_txt.setText(noGuests + " Guests");
        date_duration_txt.setText(checkinDate + " - " + checkoutDate);

        try {
            // The pattern has no year, so a check-out day that comes before the check-in day is
            // taken to be in the next year, e.g. "30 Dec" to "02 Jan" is 3 nights.
            SimpleDateFormat myFormat1 = new SimpleDateFormat("dd MMM");
            Date date1 = myFormat1.parse(checkinDate);
            Date date2 = myFormat1.parse(checkoutDate);
            Calendar checkout = Calendar.getInstance();
            checkout.setTime(date2);
            if (date2.before(date1)) checkout.add(Calendar.YEAR, 1);

            // Subtracts plain millisecond timestamps. The result depends only on the day-and-month
            // strings, not on the current date.
            long diff = checkout.getTimeInMillis() - date1.getTime();

            // convert truncates toward zero. For example, 259,200,000 ms becomes 3 days, and
            // anything short of a full day becomes 0.
            long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            // Equal dates give 0. The toast shows and days_spent_txt keeps its previous text, but
            // the save below still runs and stores "0 Nights".
            if (diffDays > 0) {
                days_spent_txt.setText(diffDays + " Nights");
            } else {
                Toast.makeText(this, "One or all dates are in past.", Toast.LENGTH_LONG).show();
            }

            //save changed filters to later use
            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The values are stored with their display suffixes, e.g. "1 Rooms".
            // HotelDetailActivity shows and forwards them as they are. apply writes to disk in the
            // background.
            prefs.putString("no_guests_book", noGuests + " Guests");
            prefs.putString("no_rooms_book", noRooms + " Rooms");
            prefs.putString("no_nights_book", diffDays + " Nights");
            prefs.putString("date_duration_book", checkinDate + " - " + checkoutDate);
            prefs.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
