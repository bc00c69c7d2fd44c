/*
 * addToMap builds one point list in order: start point, each step's polyline points, end point.
 * Through points get markers but are not part of the line. Each marker and the polyline are kept,
 * so removeFromMap can take them all off. The two setters change fields that only addToMap reads,
 * so they matter only when called before it. zoomToSpan reads the drawn polyline and covers the
 * whole route only after addToMap.
 */
package cn.zenrito.views.lbs

import android.content.Context
import android.graphics.Color
import cn.zenrito.views.R
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath

/**
 * Draws a driving route on the map: start and end markers, a marker at each step when node icons
 * are on, and one line through the steps' points (green when the line is coloured, else blue).
 */
class DrivingRouteOverLay(
    private val context: Context,
    private val aMap: AMap?,
    private val drivePath: DrivePath,
    private val startPoint: LatLonPoint?,
    private val endPoint: LatLonPoint?,
    private val throughPoints: List<LatLonPoint>?
) {
    /**
     * Every addToMap call appends to this list, and removeFromMap empties it.
     */
    private val markers = ArrayList<Marker>()
    private var polyline: Polyline? = null
    private var nodeIconVisible = true
    private var colorfulLine = false

    fun setNodeIconVisibility(visible: Boolean) {
        nodeIconVisible = visible
    }

    fun setIsColorfulline(colorful: Boolean) {
        colorfulLine = colorful
    }

    fun addToMap() {
        // Without a map nothing is drawn, and polyline stays null.
        val map = aMap ?: return
        val points = ArrayList<LatLng>()
        AMapUtil.convertToLatLng(startPoint)?.let {
            points.add(it)
            markers.add(map.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.start))))
        }
        drivePath.steps?.forEach { step ->
            val stepPoints = AMapUtil.convertArrList(step.polyline)
            // A step's marker sits at the first point of its polyline and takes the step's
            // instruction as its title. A step with no points gets no marker.
            if (nodeIconVisible && stepPoints.isNotEmpty()) {
                markers.add(map.addMarker(MarkerOptions().position(stepPoints[0]).title(step.instruction)))
            }
            points.addAll(stepPoints)
        }
        throughPoints?.forEach { point ->
            AMapUtil.convertToLatLng(point)?.let { markers.add(map.addMarker(MarkerOptions().position(it))) }
        }
        AMapUtil.convertToLatLng(endPoint)?.let {
            points.add(it)
            markers.add(map.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.end))))
        }
        // The colour is chosen from colorfulLine as it is at the time of this call.
        polyline = map.addPolyline(PolylineOptions().addAll(points).width(18f)
            .color(if (colorfulLine) Color.parseColor("#4caf50") else Color.parseColor("#1e90ff")))
    }

    fun removeFromMap() {
        markers.forEach { it.remove() }
        markers.clear()
        polyline?.remove()
        // Once cleared, zoomToSpan falls back to the start and end points alone.
        polyline = null
    }

    /** Moves the camera to show the whole route. */
    fun zoomToSpan() {
        val map = aMap ?: return
        val builder = LatLngBounds.builder()
        // Keeps the camera still when neither endpoint nor line point is known, so no bounds are
        // built from nothing.
        var any = false
        AMapUtil.convertToLatLng(startPoint)?.let { builder.include(it); any = true }
        AMapUtil.convertToLatLng(endPoint)?.let { builder.include(it); any = true }
        polyline?.points?.forEach { builder.include(it); any = true }
        // The 50 is the padding, in pixels, between the route's bounds and the map's edges.
        if (any) map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
    }
}
