/*
 * A grid cell whose isSeat is always true, so AirplaneAdapter makes it tappable.
 */
package com.velrivik.mykiti.model;

/**
 * An aisle seat.
 */
public class CenterItem extends AbstractItem {
    public CenterItem(String label) {
        super(label);
    }

    @Override
    public boolean isSeat() {
        return true;
    }
}
