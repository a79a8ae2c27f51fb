/*
 * Holds one bus's row data, set once in the constructor and read through public final fields by
 * CustomListViewAdapter. Departure and Arrival feed both the times text and the travel-time text.
 * Price is a whole number that is printed after "Ushs ".
 */
package com.velrivik.mykiti.model;

import android.graphics.drawable.Drawable;

/**
 * One bus in the list: times are "HH:mm" and the price is in shillings.
 */
public class ListViewItem {
    public final Drawable icon;
    public final String Operator;
    public final String BusNumber;
    public final String Departure;
    public final String Arrival;
    public final String RowType;
    public final long Price;

    public ListViewItem(Drawable icon, String operator, String busNumber, String departure, String arrival, String rowType, long price) {
        this.icon = icon;
        this.Operator = operator;
        this.BusNumber = busNumber;
        this.Departure = departure;
        this.Arrival = arrival;
        this.RowType = rowType;
        this.Price = price;
    }
}
