/*
 * Collects the passenger's name and phone number, shows the fare summary passed in from the seat
 * screen, and forwards everything to the checkout screen. onCreate binds the views, then
 * initIntents copies the incoming extras into fields, and then setUpViews renders those fields.
 * That order matters because setUpViews reads what initIntents fills. The Next button's listener
 * checks the three text fields and, if they pass, starts CheckOutActivity with the name and number
 * plus the same trip extras under fixed keys.
 */
package com.velrivik.mykiti.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivik.mykiti.R;

public class CustomerInformation extends AppCompatActivity {


    @BindView(R.id.et_first_name)
    EditText firstname;

    @BindView(R.id.et_last_name)
    EditText lastname;

    @BindView(R.id.et_phone_number)
    EditText mobile;

    @BindView(R.id.bNext)
    Button mBookBtn;

    @BindView(R.id.tv_no_of_passengers)
    TextView noOfPassengers;

    @BindView(R.id.tv_ticket_price)
    TextView ticketPrice;

    @BindView(R.id.tv_total_price)
    TextView totalPrice;

    /**
     * Trip data copied from the launching intent by initIntents; these values are forwarded
     * unchanged to checkout.
     */
    int passengers_count;
    Long seatPrice;
    String origin = null;
    String destination = null;
    String bus_name = null;
    String travel_date = null;


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_information);

        // Binding must come before setSupportActionBar and setUpViews, which dereference the bound
        // views; before this call they are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Called after setSupportActionBar so the action bar is the bound toolbar; only its title
        // text is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initIntents();
        setUpViews();


        mBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty-field check runs first, so an empty phone number gets the "empty"
                // message rather than the length message. Lengths count characters as typed, with
                // no trimming.
                if (firstname.getText().toString().length() > 0 && lastname.getText().toString().length() > 0 && mobile.getText().toString().length() > 0) {
                    // Exactly ten characters are required; for example, "0123456789" passes, while
                    // 9 or 11 characters show the invalid-number toast.
                    if (mobile.getText().toString().length() == 10) {

                        Intent intent = new Intent(getApplicationContext(), CheckOutActivity.class);
                        // The two names are joined with a single space, so "a" and "b" become "a
                        // b".
                        intent.putExtra("customer_name",firstname.getText().toString() + " " + lastname.getText().toString());
                        intent.putExtra("tel_no", mobile.getText().toString());
                        intent.putExtra("seatPrice", seatPrice);
                        intent.putExtra("noOfPassengers", passengers_count);
                        intent.putExtra("origin", origin);
                        intent.putExtra("destination", destination);
                        intent.putExtra("date", travel_date);
                        intent.putExtra("busOperator", bus_name);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getApplicationContext(), "Mobile number is invalid!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "All fields should not be empty!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initIntents() {
        // Missing extras fall back to 0 for the price and the passenger count, and to null for the
        // strings.
        seatPrice = getIntent().getLongExtra("seatPrice", 0L);
        passengers_count = getIntent().getIntExtra("noOfPassengers", 0);
        origin = getIntent().getStringExtra("origin");
        destination = getIntent().getStringExtra("destination");
        travel_date = getIntent().getStringExtra("date");
        bus_name = getIntent().getStringExtra("busOperator");
    }


    private void setUpViews() {
        ticketPrice.setText(String.valueOf(seatPrice));
        noOfPassengers.setText(String.valueOf(passengers_count));

        // The total is the long product of price and count, so 20000 × 3 shows 60000; if either
        // extra is missing it shows 0.
        totalPrice.setText(String.valueOf(seatPrice*passengers_count));
    }
}
