/*
 * Lets the user pick a check-in date, a check-out date, a guest count and a room count, and hands
 * them back to the screen that started it as an activity result. Tapping the check-in or check-out
 * row shows one of two calendar views and hides the other. A click on a date in either calendar
 * stores both a display string and the Date itself in this activity's fields. The guest and room
 * rows open number-picker dialogs whose OK button overwrites the stored counts. Leaving by back or
 * by the toolbar's up arrow runs the same test, then ends the activity with either the four values
 * or a cancellation.
 */
package com.velrivik.mykiti.views.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivik.mykiti.R;

import io.blackbox_vision.materialcalendarview.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarActivity extends AppCompatActivity {
    CardView savedCardsView;
    @BindView(R.id.checkin_txt) TextView checkin_txt;
    @BindView(R.id.checkout_txt) TextView checkout_txt;
    @BindView(R.id.guest_txt) TextView guest_txt;
    @BindView(R.id.room_txt) TextView room_txt;
    private CalendarView calendarView1;
    private CalendarView calendarView2;
    /**
     * These start values match the pickers' defaults (1 room, 2 guests), so they are what gets
     * returned if the user never opens either dialog.
     */
    int no_rooms = 1;
    int no_guests = 2;
    /**
     * Both dates must be non-empty, and check-out must fall after check-in, before a RESULT_OK is
     * returned.
     */
    String checkin_date = "";
    String checkout_date = "";
    /**
     * The check-out-after-check-in test compares these Date objects, because the "dd MMMM" strings
     * carry no year and are only shown and returned.
     */
    Date checkin_day, checkout_day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucency is cleared and system-bar drawing is enabled. The colour itself is set only
        // from Lollipop on, where setStatusBarColor exists.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_calendar);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and would not be there yet.
        ButterKnife.bind(this);
        initializeToolbar();
        initializeCalendar();
    }

    private void initializeCalendar(){
        calendarView1 = (CalendarView) findViewById(R.id.calendar_view1);
        calendarView2 = (CalendarView) findViewById(R.id.calendar_view2);
        calendarView1
                .shouldAnimateOnEnter(false)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setOnDateClickListener(new CalendarView.OnDateClickListener() {
                    @Override
                    public void onDateClick(@NonNull Date date) {
                        // Formats the day and full month name in the default locale and drops the
                        // year; for example, a click on 5 March gives "05 March".
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM");
                        String selectedDate =  simpleDateFormat.format(date);
                        checkin_txt.setText(selectedDate);
                        // The string and the Date are set together, so a non-empty checkin_date
                        // means checkin_day is not null, and the exit test relies on this.
                        CalendarActivity.this.checkin_date = selectedDate;
                        CalendarActivity.this.checkin_day = date;
                    }
                });
        calendarView2
                .shouldAnimateOnEnter(false)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setOnDateClickListener(new CalendarView.OnDateClickListener() {
                    @Override
                    public void onDateClick(@NonNull Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM");
                        String selectedDate =  simpleDateFormat.format(date);
                        checkout_txt.setText(selectedDate);
                        // Same pairing as the check-in listener: checkout_date is non-empty only
                        // once checkout_day has been set.
                        CalendarActivity.this.checkout_date = selectedDate;
                        CalendarActivity.this.checkout_day = date;
                    }
                });
    }

    /**
     * Up navigation acts like back: data is returned only when both dates are set and in order.
     */
    private void initializeToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves only the up arrow on the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isEmpty checks short-circuit before after() is reached, so neither Date is
                // dereferenced while still null. after() is strict: check-in 10 March with
                // check-out 10 March fails, and the result is a cancellation.
                if(!checkout_date.isEmpty() && !checkin_date.isEmpty() && checkout_day.after(checkin_day)){
                    goBackWithData();
                } else {
                    goBackWithNoData();
                }
            }
        });
    }


    @OnClick(R.id.check_in_layout) void checkIn(){
        // GONE rather than INVISIBLE, so the hidden calendar also gives up its layout space; after
        // either tap only one calendar is showing.
        calendarView1.setVisibility(View.VISIBLE);
        calendarView2.setVisibility(View.GONE);
    }
    @OnClick(R.id.check_out_layout) void checkOut(){
        calendarView2.setVisibility(View.VISIBLE);
        calendarView1.setVisibility(View.GONE);
    }
    @OnClick(R.id.guest_layout) void guests(){
        // A new picker is built on each tap and always opens at 2, not at the previously chosen
        // count; values range from 1 to 5.
        final NumberPicker finalPicker = new MaterialNumberPicker.Builder(this)
                .minValue(1)
                .maxValue(5)
                .defaultValue(2)
                .textColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .textSize(25)
                .formatter(new NumberPicker.Formatter(){
                    @Override
                    public String format(int value) {
                        return "" + value;
                    }
                })
                .build();
        new AlertDialog.Builder(this)
                .setTitle("Number of Guests")
                .setView(finalPicker)
                .setNegativeButton(getString(android.R.string.cancel), null)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text and the field are set from the same picker value; for example,
                        // 3 gives "3 Guests" and no_guests 3.
                        guest_txt.setText(finalPicker.getValue()+" Guests");
                        CalendarActivity.this.no_guests = finalPicker.getValue();
                    }
                })
                .show();
    }
    @OnClick(R.id.room_layout) void rooms(){
        // Same dialog pattern as guests(), but limited to 1 to 3 rooms and opening at 1.
        final NumberPicker finalPicker = new MaterialNumberPicker.Builder(this)
                .minValue(1)
                .maxValue(3)
                .defaultValue(1)
                .textColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .textSize(25)
                .formatter(new NumberPicker.Formatter(){
                    @Override
                    public String format(int value) {
                        return "" + value;
                    }
                })
                .build();
        new AlertDialog.Builder(this)
                .setTitle("Number of Rooms")
                .setView(finalPicker)
                .setNegativeButton(getString(android.R.string.cancel), null)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       room_txt.setText(finalPicker.getValue()+" Rooms");
                       CalendarActivity.this.no_rooms = finalPicker.getValue();
                    }
                })
                .show();
    }

    /**
     * The dates go out as the "dd MMMM" strings, not as Dates, and the counts go out as ints,
     * under these four keys.
     */
    private void goBackWithData(){
        Intent intent = new Intent();
        intent.putExtra("checkin_date", checkin_date);
        intent.putExtra("checkout_date", checkout_date);
        intent.putExtra("no_rooms", no_rooms);
        intent.putExtra("no_guests", no_guests);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * An empty intent with RESULT_CANCELED carries no extras, so the receiver gets none of the
     * selections.
     */
    private void goBackWithNoData(){
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
    /**
     * super is not called here; finish() inside either helper closes the screen. Back therefore
     * always sets a result first, using the same rule as the toolbar's up arrow.
     */
    @Override
    public void onBackPressed() {
        if(!checkout_date.isEmpty() && !checkin_date.isEmpty() && checkout_day.after(checkin_day)){
            goBackWithData();
        } else {
            goBackWithNoData();
        }

    }
}
