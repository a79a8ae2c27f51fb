package com.velrivik.mykiti.views.hotelbooking;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivik.mykiti.R;

/**
 * The hotel results for a destination that LocationsAdapter opened: the searched hotels under the
 * destination's title and image.
 */
public class HotelSrpActivity extends ListSearchedHotels {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = (ImageView) findViewById(R.id.iv_location);
        TextView title = (TextView) findViewById(R.id.tv_title);
        image.setImageResource(getIntent().getIntExtra("image", 0));
        title.setText(getIntent().getStringExtra("title"));
        image.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }
}
