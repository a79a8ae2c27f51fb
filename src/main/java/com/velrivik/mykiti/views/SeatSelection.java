/*
 * Shows a five-column seat grid for the chosen bus, keeps a running price as seats are picked, and
 * hands the trip on to the customer-details screen. onCreate reads the trip extras, builds thirty
 * grid items and gives them to AirplaneAdapter. onSeatSelected updates passengers_count,
 * totalPrice and the two labels whenever the selection count changes. The Next button's onClick
 * forwards the count with the trip data and saves totalPrice to the default shared preferences.
 */
package com.velrivik.mykiti.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.adapter.AirplaneAdapter;
import com.velrivik.mykiti.interfaces.OnSeatSelected;
import com.velrivik.mykiti.model.AbstractItem;
import com.velrivik.mykiti.model.CenterItem;
import com.velrivik.mykiti.model.EdgeItem;
import com.velrivik.mykiti.model.EmptyItem;

import java.util.ArrayList;
import java.util.List;

public class SeatSelection extends AppCompatActivity implements OnSeatSelected, View.OnClickListener {
    /**
     * Grid width; the build loop uses it both as the span count and to classify each item by its
     * column.
     */
    private static final int COLUMNS = 5;

    @BindView(R.id.txt_seat_selected)
    TextView txtSeatSelected;

    @BindView(R.id.txt_seat_price)
    TextView txtSeatPrice;

    @BindView(R.id.bNext)
    Button bNext;

    @BindView(R.id.lst_items)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Per-seat price from the extras; it has no default here, so it stays null when the intent
     * carries no extras.
     */
    Long seatPrice;
    /**
     * Price of the current selection as text, kept in step with passengers_count by
     * onSeatSelected; it is "0" until a seat is picked.
     */
    String totalPrice = "0";
    int passengers_count = 0;

    String origin = null;
    String destination = null;
    String bus_name = null;
    String travel_date = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_selection);

        ButterKnife.bind(this);
        setUpToolbar();

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seatPrice = extras.getLong("seatPrice");
            origin = extras.getString("origin");
            destination = extras.getString("destination");
            travel_date = extras.getString("date");
            bus_name = extras.getString("busOperator");
        }

        List<AbstractItem> data = new ArrayList<>();

        // Six rows of five make thirty items, each labelled with its index; item 7 is in row 1,
        // column 2, which is the aisle.
        for (int x = 0; x < COLUMNS * 6; x++) {

            // Window seats on the outer columns, aisle seats next to them, the middle column is the aisle
            switch (x % COLUMNS) {
                case 0:
                case 4:
                    data.add(new EdgeItem(String.valueOf(x)));
                    break;
                case 1:
                case 3:
                    data.add(new CenterItem(String.valueOf(x)));
                    break;
                default:
                    data.add(new EmptyItem(String.valueOf(x)));
                    break;
            }
        }


        // The span count equals COLUMNS, so each grid row holds the five items the loop built for
        // that row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
        recyclerView.setLayoutManager(layoutManager);
        AirplaneAdapter adapter = new AirplaneAdapter(this, data);
        recyclerView.setAdapter(adapter);

        bNext.setOnClickListener(this);
    }


    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    public void onSeatSelected(final int totalSelected, int seat) {
        // Recomputed from the count on every change; a price of 15000 with 3 seats gives "45000",
        // and 0 seats gives "0".
        totalPrice = String.valueOf(seatPrice * totalSelected);
        passengers_count = totalSelected;
        // With no seats, the price line is hidden rather than showing a zero amount.
        if (totalSelected != 0) {

            txtSeatPrice.setVisibility(View.VISIBLE);
            txtSeatPrice.setText("Ushs " + seatPrice * totalSelected);

            // Uses the singular label for one seat and the plural for any other count.
            if (totalSelected == 1)
                txtSeatSelected.setText("Book " + totalSelected +" seat");
            else
                txtSeatSelected.setText("Book " + totalSelected +" seats");

        } else {
            txtSeatPrice.setVisibility(View.GONE);
            txtSeatSelected.setText("No seats selected");
        }
    }


    @Override
    public void onClick(View v) {
        // Checking the id keeps this handler to the Next button; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.bNext) {
            Intent intent = new Intent(SeatSelection.this, CustomerInformation.class);


            // Next is not blocked at zero seats, so the count sent may be 0.
            intent.putExtra("seatPrice", seatPrice);
            intent.putExtra("noOfPassengers", passengers_count);
            intent.putExtra("origin", origin);
            intent.putExtra("destination", destination);
            intent.putExtra("date", travel_date);
            intent.putExtra("busOperator", bus_name);
            startActivity(intent);

            // apply writes in the background; the stored totalPrice is the value at the moment of
            // the click.
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("totalPrice", totalPrice);
            editor.apply();
        }
    }
}
