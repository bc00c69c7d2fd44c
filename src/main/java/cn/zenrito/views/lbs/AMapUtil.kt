/*
 * Turns LatLonPoint values into LatLng: a null point gives null, and a null list gives an empty
 * list.
 */
package cn.zenrito.views.lbs

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * Turns the route search's points into the map's.
 */
object AMapUtil {

    @JvmStatic
    fun convertToLatLng(point: LatLonPoint?): LatLng? {
        return point?.let { LatLng(it.latitude, it.longitude) }
    }

    @JvmStatic
    fun convertArrList(points: List<LatLonPoint>?): ArrayList<LatLng> {
        val latLngs = ArrayList<LatLng>()
        points?.forEach { latLngs.add(LatLng(it.latitude, it.longitude)) }
        return latLngs
    }
}
