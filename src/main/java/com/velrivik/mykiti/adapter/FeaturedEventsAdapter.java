/*
 * An EasyAdapter view holder for LocationItem rows, tied to the item_location layout by its
 * LayoutId annotation. onSetValues changes nothing, so every row shows the layout exactly as
 * inflated, whatever item it holds.
 */
package com.velrivik.mykiti.adapter;

import android.view.View;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.model.LocationItem;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;

/**
 * The offers row of SearchHotelActivity.setupOffers, which nothing calls yet; it binds nothing.
 */
@LayoutId(R.layout.item_location)
public class FeaturedEventsAdapter extends ItemViewHolder<LocationItem> {

    public FeaturedEventsAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(LocationItem locationItem, PositionInfo positionInfo) {
    }
}
