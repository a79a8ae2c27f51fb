/*
 * Shows one hotel's details and starts its booking. onCreate inflates the layout, sets up an
 * arc-shaped shared-element enter transition on Lollipop and newer, stores the intent's hotel
 * number in a static field and puts a GalleryFragment into the gallery layout. About 500 ms later
 * on the main thread, initUi sets up the toolbar and fills the title, description and price from
 * intent extras. It also reads the guest, room, night and date strings that SearchHotelActivity
 * saved in default shared preferences. Only after that is the book-now click wired, and onClick
 * passes those strings and the price on to BookHotelActivity.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.model.LocationItem;

import java.util.LinkedList;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class HotelDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout galleryLayout;
    private TextView book_now_btn;
    public static int hotelNumber;

    private LinkedList<LocationItem> locationsList;
    private EasyRecyclerAdapter<LocationItem> locationsAdapter;
    /**
     * initUi fills these and onClick reads them. The preference strings fall back to "" when a key
     * was never saved. The price is null when the intent has no "hotelPrice" extra.
     */
    private String passed_no_of_guests, passed_no_of_rooms, passed_no_of_nights, passed_date_duration, passed_hotel_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);

        // The Transition classes and window shared-element transitions exist only from API 21,
        // which is why setupEnterAnimation carries @RequiresApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupEnterAnimation();

        galleryLayout = (RelativeLayout) findViewById(R.id.gallery_layout);
        book_now_btn = (TextView) findViewById(R.id.book_now_btn);

        // initUi runs 500 ms later on the main thread. Until then the passed_* fields are still
        // null, so book now only listens once they are filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initUi();
                book_now_btn.setOnClickListener(HotelDetailActivity.this);
            }
        }, 500);

        // Static, so every instance shares the last value; it is 0 when the intent has no "hotel"
        // extra. Set before the gallery is created, because GalleryImageFragment reads it.
        hotelNumber = getIntent().getIntExtra("hotel", 0);
        // replace removes any fragment already in gallery_layout. On a recreated activity the
        // restored gallery is swapped for a fresh one instead of being stacked under it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gallery_layout, GalleryFragment.newInstance())
                .commit();
    }

    /**
     * Called only from the delayed runnable in onCreate. It sets up the toolbar first, then copies
     * intent extras and saved booking filters into the views and fields, then configures the
     * horizontal locations list.
     */
    private void initUi() {
        initializeToolbar();

        TextView locationFragmentTitle = (TextView) findViewById(R.id.tv_location);
        TextView hotelFragmentDesc = (TextView) findViewById(R.id.hotel_desc);
        TextView hotelFragmentPrice = (TextView) findViewById(R.id.hotel_price);

        // These keys are written by SearchHotelActivity.updateSelectDatesUi with their display
        // suffixes already attached, e.g. "2 Guests" or "3 Nights". They can be shown and passed
        // on without formatting.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        passed_no_of_guests = prefs.getString("no_guests_book", "");
        passed_no_of_rooms = prefs.getString("no_rooms_book", "");
        passed_no_of_nights = prefs.getString("no_nights_book", "");
        passed_date_duration = prefs.getString("date_duration_book", "");
        passed_hotel_price = getIntent().getStringExtra("hotelPrice");

        // A missing extra returns null here, so that text view shows no text.
        locationFragmentTitle.setText(getIntent().getStringExtra("hotelTitle"));
        hotelFragmentDesc.setText(getIntent().getStringExtra("hotelSubtitle"));
        hotelFragmentPrice.setText(passed_hotel_price);

        Log.e("Passed hotel no ", "=" + hotelNumber);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_locations);
        // Tells RecyclerView that item changes never resize the list itself, so it can skip a full
        // relayout when the adapter changes.
        recyclerView.setHasFixedSize(true);

        // Keeps this list from sending nested scroll events to its scrolling parent, so it scrolls
        // on its own inside the page.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * Both the collapsing layout and the action bar get an empty title. CollapsingToolbarLayout
     * draws its own title over the toolbar, so clearing only one would still show text.
     */
    private void initializeToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        collapsingToolbarLayout.setTitle("");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar calls below, which act on the action bar this
        // toolbar becomes.
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // The up arrow goes through onBackPressed, so it behaves like the system back button,
        // including the reverse shared-element transition.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Inflates the arc change-bounds transition and shortens it to 300 ms. It applies only to
     * shared elements entering this window.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setupEnterAnimation() {
        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.change_bounds_with_arc);
        transition.setDuration(300);
        getWindow().setSharedElementEnterTransition(transition);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    /**
     * The clip reveal starts at the tapped view's top-left corner (0, 0) with the view's full
     * width and height. The new screen opens out from the button's bounds. makeClipRevealAnimation
     * needs API 23, which the M check guards; older devices get the default animation.
     */
    @Override
    public void onClick(View view) {

        final Intent i = new Intent(HotelDetailActivity.this, BookHotelActivity.class);
        i.putExtra("no_guests_txt", passed_no_of_guests);
        i.putExtra("no_rooms_txt", passed_no_of_rooms);
        i.putExtra("no_nights_txt", passed_no_of_nights);
        i.putExtra("date_duration_txt", passed_date_duration);
        i.putExtra("hotel_price", passed_hotel_price);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptions options =
                    ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            startActivity(i, options.toBundle());
        } else {
            startActivity(i);
        }
    }
}
