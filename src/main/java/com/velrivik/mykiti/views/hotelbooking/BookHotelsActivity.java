/*
 * Screen that only inflates the hotels layout; it binds no views, reads no extras and sets no
 * listeners of its own.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrivik.mykiti.R;

public class BookHotelsActivity extends AppCompatActivity {
    private static String TAG = "BookHotelsActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotels);
    }
}
