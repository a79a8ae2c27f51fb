/*
 * Start screen that shows a time-of-day greeting and five tappable cards, which open the bus route
 * screen, the hotel search screen or a coming-soon screen. The click handlers are attached by
 * ButterKnife.bind through the @OnClick annotations; the last three cards all open the same
 * placeholder screen.
 */
package com.velrivik.mykiti.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.SelectRoute;
import com.velrivik.mykiti.helpers.Utils;
import com.velrivik.mykiti.views.hotelbooking.SearchHotelActivity;

public class WelcomeActivity extends AppCompatActivity{

    @BindView(R.id.greeting_text)
    TextView greeting_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Must follow setContentView and come before initViews, which reads greeting_tv.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The greeting is upper-cased using the device's default locale.
        greeting_tv.setText(Utils.getGreetingBasedOnTime().toUpperCase());
    }






    @OnClick(R.id.next_cv)
    public void buttonNextClicked1(View view){
        Intent intent = new Intent(WelcomeActivity.this, SelectRoute.class);
        startActivity(intent);
    }

    @OnClick(R.id.next_cv1)
    public void buttonNextClicked2(View view){
        Intent intent = new Intent(WelcomeActivity.this, SearchHotelActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.next_cv2)
    public void buttonNextClicked3(View view){
        Intent intent = new Intent(WelcomeActivity.this, ComingsoonActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.next_cv3)
    public void buttonNextClicked4(View view){
        Intent intent = new Intent(WelcomeActivity.this, ComingsoonActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.next_cv4)
    public void buttonNextClicked5(View view){
        Intent intent = new Intent(WelcomeActivity.this, ComingsoonActivity.class);
        startActivity(intent);
    }



}
