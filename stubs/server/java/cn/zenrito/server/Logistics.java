package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The shipments of goods orders, as the courier's tracking answers them (the app's logistics page):
 * an order shipped from the mall's warehouse (seed/logistics.json) is collected there, travels and
 * arrives in the receiver's city along the seed's steps, each at its hours after shipping; the steps
 * whose time has come are the track, newest first (action "1" collected, "2" in transit, "202" out
 * for delivery, "3" signed when the order was received). The two ends are the map's points
 * ("lat,lng").
 */
final class Logistics {
    public static final class Route {
        public String shipperCode;
        public String senderLocation;
        public String senderLatAndLng;
        public String deliveryMan;
        public String deliveryManTel;
        public List<Step> steps = new ArrayList<>();
    }

    /** A step of the route: its action, its text ({from} and {to} are the two cities) and when it happens. */
    public static final class Step {
        public String action;
        public String station;
        public int hoursAfter;
    }

    private final Route route = StubServer.seed("seed/logistics.json", Route.class).get(0);
    private final Addresses addresses;

    Logistics(Addresses addresses) {
        this.addresses = addresses;
    }

    /** The track of a shipment to an address, shipped at a time and received at another (or null). */
    JSONObject track(String expressNo, Addresses.Address to, LocalDateTime shipped, LocalDateTime received) {
        LocalDateTime now = LocalDateTime.now();
        List<JSONObject> traces = new ArrayList<>();
        String state = "1";
        for (Step step : route.steps) {
            LocalDateTime at = shipped.plusHours(step.hoursAfter);
            if (at.isAfter(now) || (received != null && at.isAfter(received))) {
                break;
            }
            traces.add(0, trace(step.action, step.station.replace("{from}", route.senderLocation).replace("{to}", to.cityName), at, to));
            state = step.action.substring(0, 1);
        }
        if (received != null) {
            traces.add(0, trace("3", "[" + to.cityName + "]快件已签收，签收人：" + to.receiverName, received, to));
            state = "3";
        }
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("logisticCode", expressNo);
        answer.put("shipperCode", route.shipperCode);
        answer.put("state", state);
        answer.put("stateEx", state);
        answer.put("location", traces.isEmpty() ? route.senderLocation : traces.get(0).getString("location"));
        answer.put("deliveryMan", route.deliveryMan);
        answer.put("deliveryManTel", route.deliveryManTel);
        LocalDateTime arrival = shipped.plusHours(route.steps.get(route.steps.size() - 1).hoursAfter);
        answer.put("estimatedDeliveryTime", arrival.format(Lives.TIME));
        answer.put("traces", traces);
        String toLatAndLng = addresses.latAndLng(to);
        answer.put("senderCityLatAndLng", point(route.senderLatAndLng, route.senderLocation));
        answer.put("receiverCityLatAndLng", point(toLatAndLng, to.cityName));
        answer.put("coordinates", List.of(point(route.senderLatAndLng, route.senderLocation), point(toLatAndLng, to.cityName)));
        answer.put("preCoordinates", List.of());
        answer.put("cityIsNull", false);
        return answer;
    }

    private JSONObject trace(String action, String station, LocalDateTime at, Addresses.Address to) {
        JSONObject trace = new JSONObject(true);
        trace.put("action", action);
        trace.put("acceptStation", station);
        trace.put("acceptTime", at.format(Lives.TIME));
        trace.put("location", action.equals("1") ? route.senderLocation : to.cityName);
        return trace;
    }

    private static JSONObject point(String latAndLng, String location) {
        JSONObject point = new JSONObject(true);
        point.put("latAndLng", latAndLng);
        point.put("location", location);
        return point;
    }
}
