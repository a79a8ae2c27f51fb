/*
 * Renders each ListViewItem as a list_item row showing icon, operator, bus number, departure and
 * arrival times, travel time, row type and price. A row is inflated only when no recycled view is
 * passed in. Every field is set on each call, so a reused row keeps nothing from its previous bus.
 */
package com.velrivik.mykiti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.helpers.Utils;
import com.velrivik.mykiti.model.ListViewItem;

import java.util.List;

/**
 * One row per bus, in the list's order, so MainActivity can index its own list by position.
 */
public class CustomListViewAdapter extends ArrayAdapter<ListViewItem> {

    public CustomListViewAdapter(Context context, List<ListViewItem> items) {
        super(context, R.layout.list_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null when there is no row to recycle; otherwise the old row is refilled
        // in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        // Travel time comes from Utils.getHourDifference24 on the two "HH:mm" strings; for a 22:00
        // to 04:30 bus the tests expect "06:30", an arrival after midnight. The price prints as
        // "Ushs " followed by the whole number.
        ListViewItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
        ((TextView) convertView.findViewById(R.id.tv_operator)).setText(item.Operator);
        ((TextView) convertView.findViewById(R.id.tv_bus_number)).setText(item.BusNumber);
        ((TextView) convertView.findViewById(R.id.tv_times)).setText(item.Departure + " - " + item.Arrival);
        ((TextView) convertView.findViewById(R.id.tv_duration)).setText(Utils.getHourDifference24(item.Departure, item.Arrival));
        ((TextView) convertView.findViewById(R.id.tv_row_type)).setText(item.RowType);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("Ushs " + item.Price);
        return convertView;
    }
}
