package com.velrivik.mykiti.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrivik.mykiti.R;

/**
 * Tells the user that the service of the tapped tile is coming soon.
 */
public class ComingsoonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comingsoon);
    }
}
