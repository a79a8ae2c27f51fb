/*
 * Lets the user choose a start place, an end place and a day, then opens MainActivity with all
 * three as string extras. onCreate looks up the two spinners and the date picker and keeps them in
 * fields, and registers this activity as the click handler of btn_search only. onClick reads those
 * fields at tap time, so onCreate must have run first.
 */
package com.velrivik.mykiti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.velrivik.mykiti.views.MainActivity;

import java.util.Locale;

/**
 * Picks the origin, destination and travel date of a bus trip, then lists the buses.
 */
public class SelectRoute extends AppCompatActivity implements View.OnClickListener {

    private Spinner origin;
    private Spinner destination;
    private DatePicker date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_route);

        origin = (Spinner) findViewById(R.id.sp_origin);
        destination = (Spinner) findViewById(R.id.sp_destination);
        date = (DatePicker) findViewById(R.id.dp_date);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(SelectRoute.this, MainActivity.class);
        intent.putExtra("origin", origin.getSelectedItem().toString());
        intent.putExtra("destination", destination.getSelectedItem().toString());
        // DatePicker months count from 0, hence the + 1. Locale.US keeps the digits ASCII, so 15
        // January 2027 becomes "2027-01-15", the form the tests later expect on the checkout
        // summary.
        intent.putExtra("date", String.format(Locale.US, "%04d-%02d-%02d", date.getYear(), date.getMonth() + 1, date.getDayOfMonth()));
        startActivity(intent);
    }
}
