package com.velrivik.mykiti.model;

import java.util.Arrays;

/**
 * The hotels, one entry per hotel in each array, and each hotel's gallery images, which Glide
 * loads from the app's assets. The gallery shows seven pages, so each image array holds seven.
 */
public class HotelsDataSource {
    public static String[] titlesArray = {"Sheraton Kampala", "Emerald Hotel", "Acacia Place", "Forest Cottages", "Prestige Hotel", "Serene Suites", "Golden Tulip"};
    public static String[] subtitlesArray = {"Kampala \u2022 Ternan Avenue", "Kampala \u2022 Nakasero", "Kampala \u2022 Kololo", "Kampala \u2022 Naguru", "Kampala \u2022 Nakasero", "Kampala \u2022 Muyenga", "Kampala \u2022 Kololo"};
    public static String[] ratingArray = {"4.6", "4.1", "4.3", "4.4", "3.9", "4.0", "4.5"};
    public static String[] priceArray = {"Ushs 450000", "Ushs 180000", "Ushs 250000", "Ushs 300000", "Ushs 150000", "Ushs 200000", "Ushs 380000"};

    public static String[] drawables_sheraton = images("sheraton");
    public static String[] drawables_emerald = images("emerald");
    public static String[] drawables_acacia = images("acacia");
    public static String[] drawables_forest = images("forest");
    public static String[] drawables_prestige = images("prestige");
    public static String[] drawables_serene = images("serene");
    public static String[] drawables_golden = images("golden");

    private static String[] images(String hotel) {
        String[] images = new String[7];
        Arrays.fill(images, "file:///android_asset/hotels/" + hotel + ".png");
        return images;
    }
}
