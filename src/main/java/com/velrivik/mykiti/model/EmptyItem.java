package com.velrivik.mykiti.model;

/**
 * The gangway between the seats.
 */
public class EmptyItem extends AbstractItem {
    public EmptyItem(String label) {
        super(label);
    }

    @Override
    public boolean isSeat() {
        return false;
    }
}
