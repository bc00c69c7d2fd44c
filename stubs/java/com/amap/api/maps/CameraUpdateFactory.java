/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (3D map SDK).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
