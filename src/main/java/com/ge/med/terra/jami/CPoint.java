package com.ge.med.terra.jami;

/**
 * A point in patient space (mm).
 */
public class CPoint {
    /**
     * Public and mutable, so a shared point changes for every holder.
     */
    public double x, y, z;

    public CPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
