/*
 * Inflates fragment_gallery, whose root is a ViewPager, and gives it a GalleryPagerAdapter built
 * on the child fragment manager. Using getChildFragmentManager nests the page fragments inside
 * this fragment, so they are saved and torn down with it.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.adapter.GalleryPagerAdapter;

/**
 * Pages through the images of HotelDetailActivity.hotelNumber.
 */
public class GalleryFragment extends Fragment {

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.fragment_gallery, container, false);
        pager.setAdapter(new GalleryPagerAdapter(getChildFragmentManager()));
        return pager;
    }
}
