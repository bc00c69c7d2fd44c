/*
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (3D map SDK): a marker icon by its
 * drawable resource.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
