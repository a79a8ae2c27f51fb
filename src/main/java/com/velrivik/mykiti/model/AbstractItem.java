package com.velrivik.mykiti.model;

/**
 * One cell of the seat grid, labelled with its index in the grid.
 */
public abstract class AbstractItem {
    private final String label;

    public AbstractItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Whether a tap can select this cell.
     */
    public abstract boolean isSeat();
}
