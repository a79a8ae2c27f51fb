/*
 * A grid cell whose isSeat is always true, so AirplaneAdapter makes it tappable.
 */
package com.velrivik.mykiti.model;

/**
 * A window seat.
 */
public class EdgeItem extends AbstractItem {
    public EdgeItem(String label) {
        super(label);
    }

    @Override
    public boolean isSeat() {
        return true;
    }
}
