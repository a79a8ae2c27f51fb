/*
 * Reads the booking from its launching intent and writes it into tv_booking as one summary, one
 * field per line. The total is seat price times passenger count. Both default to 0 when the extra
 * is missing, so a bare intent shows a total of 0; 30000 and 2 passengers show 60000.
 */
package com.velrivik.mykiti.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.velrivik.mykiti.R;

/**
 * Shows the booking that CustomerInformation sends.
 */
public class CheckOutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);

        // Missing string extras come back null, and string concatenation prints them as "null".
        Intent intent = getIntent();
        long seatPrice = intent.getLongExtra("seatPrice", 0L);
        int passengers = intent.getIntExtra("noOfPassengers", 0);
        ((TextView) findViewById(R.id.tv_booking)).setText("Name: " + intent.getStringExtra("customer_name")
                + "\nPhone: " + intent.getStringExtra("tel_no")
                + "\nFrom: " + intent.getStringExtra("origin")
                + "\nTo: " + intent.getStringExtra("destination")
                + "\nDate: " + intent.getStringExtra("date")
                + "\nBus: " + intent.getStringExtra("busOperator")
                + "\nPassengers: " + passengers
                + "\nSeat price: Ushs " + seatPrice
                + "\nTotal: Ushs " + seatPrice * passengers);
    }
}
