/*
 * Fills one location row and opens the hotel search screen for that place when the row is tapped.
 * Title, subtitle and image come from three arrays held by the class and indexed by list position,
 * not from the LocationItem passed in. The tap sends the image resource id and title to
 * HotelSrpActivity, and on Lollipop and later the location image is shared in a scene transition.
 */
package com.velrivik.mykiti.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrivik.mykiti.R;
import com.velrivik.mykiti.model.LocationItem;
import com.velrivik.mykiti.views.hotelbooking.HotelSrpActivity;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_location)
public class LocationsAdapter extends ItemViewHolder<LocationItem> implements View.OnClickListener {
    @ViewId(R.id.location_layout)
    private RelativeLayout locationLayout;

    @ViewId(R.id.tv_title)
    private TextView tvTitle;

    @ViewId(R.id.tv_subtitle)
    private TextView tvSubtitle;

    @ViewId(R.id.iv_location)
    private ImageView ivLocation;

    @ViewId(R.id.search_layout)
    private RelativeLayout searchLayout;

    @ViewId(R.id.filters_layout)
    private LinearLayout filtersLayout;

    private LocationItem locationItem;
    /**
     * The three arrays run in parallel with seven entries each: index i gives one place's title,
     * subtitle and image, for example index 3 is "Dubai", "22 - 24 Sep • 2 adults" and
     * R.mipmap.dubai.
     */
    private String[] titlesArray = {"Kampala", "Bora Bora", "Caribbean Islands", "Dubai", "Huwaii", "Italy", "Maldives"};
    private String[] subtitlesArray = {"Current city", "22 - 24 Sep \u2022 2 adults", "22 - 24 Sep \u2022 2 adults", "22 - 24 Sep \u2022 2 adults", "Featured city", "Featured city", "Featured city"};
    private int[] drawablesArray = {R.mipmap.kampala, R.mipmap.bora, R.mipmap.caribbean, R.mipmap.dubai, R.mipmap.huwaii, R.mipmap.italy, R.mipmap.maldives};

    public LocationsAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final LocationItem locationItem, final PositionInfo positionInfo) {
        this.locationItem = locationItem;
        tvTitle.setText(titlesArray[positionInfo.getPosition()]);
        tvSubtitle.setText(subtitlesArray[positionInfo.getPosition()]);

        // Glide loads the mipmap resource id directly, so no separate decoding step is needed
        // here.
        Glide.with(getContext())
                .load(drawablesArray[positionInfo.getPosition()])
                .into(ivLocation);

        // The search layout is visible only for the row at position 20. Setting GONE explicitly
        // for every other row matters because a recycled view keeps the visibility from its
        // previous row.
        if (positionInfo.getPosition() == 20) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so a recycled view always opens the place of its
        // current position.
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // ivLocation is the shared element, so its transition name must match the view
                    // the search screen animates into.
                    Pair<View, String> p1 = Pair.create(ivLocation, ivLocation.getTransitionName());

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) (getContext()), p1);

                    Bundle bundle = options.toBundle();
                    Intent intent = new Intent(getContext(), HotelSrpActivity.class);
                    // "image" carries the int resource id, not the picture itself; "title" carries
                    // the matching name from the same index.
                    intent.putExtra("image", drawablesArray[positionInfo.getPosition()]);
                    intent.putExtra("title", titlesArray[positionInfo.getPosition()]);
                    getContext().startActivity(intent, bundle);
                } else {
                    Intent intent = new Intent(getContext(), HotelSrpActivity.class);
                    intent.putExtra("image", drawablesArray[positionInfo.getPosition()]);
                    intent.putExtra("title", titlesArray[positionInfo.getPosition()]);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
