/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker (3D map SDK): a marker the map keeps.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Visibility writes into its options; remove() hands the marker to its map.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
