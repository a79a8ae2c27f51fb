/*
 * Binds a list of grid cells to TextViews inflated from item_seat, and keeps the selected adapter
 * positions in one set shared by all rows. onBindViewHolder draws each seat cell as free or
 * selected from that set and attaches a toggle listener. Cells whose isSeat is false get no text,
 * no background and no listener. Each toggle rebinds the tapped row and reports the set's size and
 * the tapped position to the hosting context.
 */
package com.velrivik.mykiti.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.interfaces.OnSeatSelected;
import com.velrivik.mykiti.model.AbstractItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws the seat grid. A tap on a seat selects or clears it and reports the new count to the
 * context, which must implement OnSeatSelected; the gangway cells take no taps.
 */
public class AirplaneAdapter extends RecyclerView.Adapter<AirplaneAdapter.SeatHolder> {
    /**
     * Cast from the context in the constructor, so a context that does not implement
     * OnSeatSelected throws ClassCastException as soon as the adapter is built.
     */
    private final OnSeatSelected onSeatSelected;
    private final List<AbstractItem> items;
    /**
     * Adapter positions of selected seats; both a seat's background and the count passed to the
     * callback come from this set.
     */
    private final Set<Integer> selected = new HashSet<>();

    public AirplaneAdapter(Context context, List<AbstractItem> items) {
        this.onSeatSelected = (OnSeatSelected) context;
        this.items = items;
    }

    @Override
    public SeatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat, parent, false));
    }

    @Override
    public void onBindViewHolder(final SeatHolder holder, int position) {
        AbstractItem item = items.get(position);
        if (!item.isSeat()) {
            // Text, background and listener are all cleared because holders are recycled, and a
            // gangway cell may reuse a holder that last showed a tappable seat.
            holder.seat.setText("");
            holder.seat.setBackgroundResource(0);
            holder.seat.setOnClickListener(null);
            return;
        }
        holder.seat.setText(item.getLabel());
        holder.seat.setBackgroundResource(selected.contains(position) ? R.drawable.seat_selected : R.drawable.seat_free);
        holder.seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped rather than captured at bind time, because the
                // holder may sit at another position by then.
                int position = holder.getAdapterPosition();
                // remove returns false when the seat was not selected, so one tap toggles it: taps
                // on 0, 1 and then 1 again leave {0} and report a count of 1.
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                // Rebinding this row swaps its background to match the set.
                notifyItemChanged(position);
                onSeatSelected.onSeatSelected(selected.size(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SeatHolder extends RecyclerView.ViewHolder {
        final TextView seat;

        SeatHolder(View view) {
            super(view);
            seat = (TextView) view;
        }
    }
}
