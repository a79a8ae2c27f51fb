/*
 * Fills one featured-hotel row and opens that hotel's detail screen when its header is tapped. The
 * texts come from HotelsDataSource arrays indexed by the row's list position, not from the
 * HotelItem passed in. The same position picks which hotel's image array feeds the seven image
 * views. The click listener captures that position, so the detail screen receives the tapped row's
 * title, subtitle and price plus the position itself under "hotel". On Lollipop and later the
 * header view is shared in a scene transition.
 */
package com.velrivik.mykiti.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrivik.mykiti.R;
import com.velrivik.mykiti.model.HotelItem;
import com.velrivik.mykiti.model.HotelsDataSource;
import com.velrivik.mykiti.views.hotelbooking.HotelDetailActivity;

import java.util.Random;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_hotel_1)
public class FeaturedHotelsAdapter extends ItemViewHolder<HotelItem> implements View.OnClickListener {
    @ViewId(R.id.tv_throw_location_name)
    private TextView hotelName;

    @ViewId(R.id.tv_throw_creator_name_2)
    private TextView hotelSubtitle;

    @ViewId(R.id.tv_hotel_rating)
    private TextView hotelRating;

    @ViewId(R.id.tv_throw_times)
    private TextView hotelPrice;

    @ViewId(R.id.full_header_layout)
    private View topLayout;

    /**
     * The seven image views all draw from the one hotel's array of image strings that onSetValues
     * selects.
     */
    @ViewId(R.id.iv_image_1)
    private ImageView hotel_image1;

    @ViewId(R.id.iv_image_2)
    private ImageView hotel_image2;

    @ViewId(R.id.iv_image_3)
    private ImageView hotel_image3;

    @ViewId(R.id.iv_image_4)
    private ImageView hotel_image4;

    @ViewId(R.id.iv_image_5)
    private ImageView hotel_image5;

    @ViewId(R.id.iv_image_6)
    private ImageView hotel_image6;

    @ViewId(R.id.iv_image_7)
    private ImageView hotel_image7;

    public FeaturedHotelsAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(HotelItem hotelItem, final PositionInfo positionInfo) {
        // The position indexes titles, subtitles, ratings and prices alike, so these four arrays
        // are read in parallel: position 2 shows entry 2 of each.
        hotelName.setText(HotelsDataSource.titlesArray[positionInfo.getPosition()]);
        hotelSubtitle.setText(HotelsDataSource.subtitlesArray[positionInfo.getPosition()]);
        hotelRating.setText(HotelsDataSource.ratingArray[positionInfo.getPosition()]);
        hotelPrice.setText(HotelsDataSource.priceArray[positionInfo.getPosition()]);

        // Positions 0 through 6 each select one hotel's array of image strings, and every Glide
        // call below samples the chosen array.
        String[] chosenArray = null;
        switch (positionInfo.getPosition()) {
            case 0:
                chosenArray = HotelsDataSource.drawables_sheraton;
                break;
            case 1:
                chosenArray = HotelsDataSource.drawables_emerald;
                break;
            case 2:
                chosenArray = HotelsDataSource.drawables_acacia;
                break;
            case 3:
                chosenArray = HotelsDataSource.drawables_forest;
                break;
            case 4:
                chosenArray = HotelsDataSource.drawables_prestige;
                break;
            case 5:
                chosenArray = HotelsDataSource.drawables_serene;
                break;
            case 6:
                chosenArray = HotelsDataSource.drawables_golden;
                break;
        }

        // Each view draws its own index from a new Random, so one image can appear in several
        // views and a row rebound on scroll shows a different mix; for a 5-entry array, nextInt(5)
        // yields 0 to 4.
        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image1);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image2);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image3);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image4);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image5);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image6);

        Glide.with(getContext())
                .load(chosenArray[new Random().nextInt(chosenArray.length)])
                .into(hotel_image7);

        // The listener is set again on every bind, replacing the one left from the view's previous
        // row, and it reads the positionInfo captured at this bind.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // getTransitionName and scene transitions exist only from API 21, so older devices
                // start the same activity without a transition bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Pair<View, String> p1 = Pair.create(topLayout, topLayout.getTransitionName());

                    // makeSceneTransitionAnimation needs an Activity, so this cast holds only
                    // while the row's context is an Activity.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) (getContext()), p1);

                    Bundle bundle = options.toBundle();
                    Intent intent = new Intent(getContext(), HotelDetailActivity.class);
                    intent.putExtra("hotelTitle", HotelsDataSource.titlesArray[positionInfo.getPosition()]);
                    intent.putExtra("hotelSubtitle", HotelsDataSource.subtitlesArray[positionInfo.getPosition()]);
                    intent.putExtra("hotelPrice", HotelsDataSource.priceArray[positionInfo.getPosition()]);
                    // The raw list position travels under "hotel" next to the three text extras.
                    intent.putExtra("hotel", positionInfo.getPosition());
                    getContext().startActivity(intent, bundle);
                } else {
                    Intent intent = new Intent(getContext(), HotelDetailActivity.class);
                    intent.putExtra("hotelTitle", HotelsDataSource.titlesArray[positionInfo.getPosition()]);
                    intent.putExtra("hotelSubtitle", HotelsDataSource.subtitlesArray[positionInfo.getPosition()]);
                    intent.putExtra("hotelPrice", HotelsDataSource.priceArray[positionInfo.getPosition()]);
                    intent.putExtra("hotel", positionInfo.getPosition());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
