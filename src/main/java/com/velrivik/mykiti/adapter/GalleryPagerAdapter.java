/*
 * Supplies a pager with exactly seven gallery pages, each a GalleryImageFragment built for its
 * page index. Because FragmentStatePagerAdapter can drop off-screen fragments, getItem creates a
 * fresh one whenever a page is needed again.
 */
package com.velrivik.mykiti.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velrivik.mykiti.views.hotelbooking.GalleryImageFragment;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    public GalleryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryImageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 7;
    }
}
