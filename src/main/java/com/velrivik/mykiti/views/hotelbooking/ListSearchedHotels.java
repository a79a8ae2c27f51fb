/*
 * Lists hotels in a vertical RecyclerView. onCreate builds one empty HotelItem for each entry in
 * HotelsDataSource.titlesArray and hands the list to an EasyRecyclerAdapter that renders each item
 * with FeaturedHotelsAdapter.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.adapter.FeaturedHotelsAdapter;
import com.velrivik.mykiti.model.HotelItem;
import com.velrivik.mykiti.model.HotelsDataSource;

import java.util.LinkedList;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class ListSearchedHotels extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private LinkedList<HotelItem> hotelsList;
    private EasyRecyclerAdapter<HotelItem> hotelsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_searched_hotels);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_searched_hotels);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);

        HotelItem mHotel;
        hotelsList = new LinkedList<>();

        // The row count follows the length of titlesArray, e.g. 5 titles give 5 rows. An empty
        // array leaves the list empty.
        for (int i = 0; i < HotelsDataSource.titlesArray.length; i++) {
            mHotel = new HotelItem();
            hotelsList.add(mHotel);
        }

        // The adapter keeps this list, so rows shown equal hotelsList's size at this point.
        hotelsAdapter = new EasyRecyclerAdapter<>(this, FeaturedHotelsAdapter.class, hotelsList);
        mRecyclerView.setAdapter(hotelsAdapter);
    }
}
