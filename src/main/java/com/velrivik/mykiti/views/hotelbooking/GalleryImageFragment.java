/*
 * Shows a single gallery photo for the hotel being viewed. newInstance records which image to show
 * in the arguments. When the view is created, the fragment reads the static
 * HotelDetailActivity.hotelNumber to choose one of seven URL arrays from HotelsDataSource. Glide
 * then loads the entry at that position into the image view. The hotel number must be set before
 * the view is created, and the position must fall inside the chosen array.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrivik.mykiti.R;
import com.velrivik.mykiti.model.HotelsDataSource;

public class GalleryImageFragment extends Fragment {

    private int position;
    private View rootView;
    private ImageView ivImage;

    /**
     * Passing the position through arguments rather than a constructor lets it survive the system
     * re-creating the fragment.
     */
    public static GalleryImageFragment newInstance(int imagePosition) {
        Bundle args = new Bundle();
        args.putInt("position", imagePosition);
        GalleryImageFragment fragment = new GalleryImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.item_gallary, container, false);
        position = getArguments().getInt("position");
        ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
        // A hotel number outside 0 to 6 leaves this empty array in place, and the lookup below
        // then throws ArrayIndexOutOfBoundsException.
        String[] desiredImageURLs = new String[0];
        switch (HotelDetailActivity.hotelNumber){
            case 0:
                desiredImageURLs = HotelsDataSource.drawables_sheraton;
                break;
            case 1:
                desiredImageURLs = HotelsDataSource.drawables_emerald;
                break;
            case 2:
                desiredImageURLs = HotelsDataSource.drawables_acacia;
                break;
            case 3:
                desiredImageURLs = HotelsDataSource.drawables_forest;
                break;
            case 4:
                desiredImageURLs = HotelsDataSource.drawables_prestige;
                break;
            case 5:
                desiredImageURLs = HotelsDataSource.drawables_serene;
                break;
            case 6:
                desiredImageURLs = HotelsDataSource.drawables_golden;
                break;
        }
        // Position 2 loads the third URL of the chosen array; Glide.with(getActivity()) ties the
        // load to the host activity's lifecycle.
        Glide.with(getActivity()).load(desiredImageURLs[position]).into(ivImage);
        return rootView;
    }
}
