/*
 * Reports how many seats are now selected and the position of the seat just tapped.
 */
package com.velrivik.mykiti.interfaces;

public interface OnSeatSelected {
    void onSeatSelected(int totalSelected, int seat);
}
