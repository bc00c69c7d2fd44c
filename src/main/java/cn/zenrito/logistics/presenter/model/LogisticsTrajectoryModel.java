/*
 * Plain data holder for a shipment tracking result: carrier and tracking identifiers, state,
 * delivery person, a list of traces, route coordinates and the sender and receiver city positions.
 * It only stores values, and every field starts null until a setter fills it. String getters turn
 * a null field into an empty string and list getters into a new empty ArrayList, so callers can
 * read those without null checks. The two Boolean fields and the two city-position objects are
 * returned as they are and may be null.
 */
package cn.zenrito.logistics.presenter.model;

import java.util.ArrayList;
import java.util.List;

public class LogisticsTrajectoryModel {

    private String stateEx;
    private String estimatedDeliveryTime;
    private List<String> preCoordinates;
    private String shipperCode;
    private List<TracesBean> traces;
    private List<CoordinatesBean> coordinates;
    private String eBusinessID;
    /**
     * Boxed so that an unset value stays null rather than defaulting to false; getCityIsNull
     * returns it unchanged.
     */
    private Boolean cityIsNull;
    private String deliveryMan;
    private String deliveryManTel;
    /**
     * Also boxed and possibly null, so unboxing it in a condition without a check throws
     * NullPointerException.
     */
    private Boolean success;
    private ReceiverCityLatAndLngBean receiverCityLatAndLng;
    private String logisticCode;
    private String state;
    private SenderCityLatAndLngBean senderCityLatAndLng;
    private String location;

    public String getStateEx() {
        // A missing value and an explicit empty string look the same to callers, because null is
        // mapped to "" here and in every other String getter.
        return stateEx == null ? "" : stateEx;
    }

    public void setStateEx(String stateEx) {
        this.stateEx = stateEx;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime == null ? "" : estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public List<String> getPreCoordinates() {
        // When the field is null a new list is made on each call, so items added to it are not
        // kept; when it is set, the stored list itself is returned and changes to it change this
        // model.
        return preCoordinates == null ? new ArrayList<>() : preCoordinates;
    }

    public void setPreCoordinates(List<String> preCoordinates) {
        this.preCoordinates = preCoordinates;
    }

    public String getShipperCode() {
        return shipperCode == null ? "" : shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public List<TracesBean> getTraces() {
        // Same rule as getPreCoordinates: a null field yields a throwaway empty list, otherwise
        // the stored list is shared with the caller.
        return traces == null ? new ArrayList<>(): traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public List<CoordinatesBean> getCoordinates() {
        // Same null-to-new-list rule as the other list getters.
        return coordinates == null ? new ArrayList<>() : coordinates;
    }

    public void setCoordinates(List<CoordinatesBean> coordinates) {
        this.coordinates = coordinates;
    }

    public String geteBusinessID() {
        return eBusinessID == null ? "" : eBusinessID;
    }

    public void seteBusinessID(String eBusinessID) {
        this.eBusinessID = eBusinessID;
    }

    public Boolean getCityIsNull() {
        return cityIsNull;
    }

    public void setCityIsNull(Boolean cityIsNull) {
        this.cityIsNull = cityIsNull;
    }

    public String getDeliveryMan() {
        return deliveryMan == null ? "" : deliveryMan;
    }

    public void setDeliveryMan(String deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public String getDeliveryManTel() {
        return deliveryManTel == null ? "" : deliveryManTel;
    }

    public void setDeliveryManTel(String deliveryManTel) {
        this.deliveryManTel = deliveryManTel;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ReceiverCityLatAndLngBean getReceiverCityLatAndLng() {
        // Unlike the String getters, this returns null when no receiver position was set, so
        // callers must check before using it.
        return receiverCityLatAndLng;
    }

    public void setReceiverCityLatAndLng(ReceiverCityLatAndLngBean receiverCityLatAndLng) {
        this.receiverCityLatAndLng = receiverCityLatAndLng;
    }

    public String getLogisticCode() {
        return logisticCode == null ? "" : logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public SenderCityLatAndLngBean getSenderCityLatAndLng() {
        // Returns null when no sender position was set, like getReceiverCityLatAndLng.
        return senderCityLatAndLng;
    }

    public void setSenderCityLatAndLng(SenderCityLatAndLngBean senderCityLatAndLng) {
        this.senderCityLatAndLng = senderCityLatAndLng;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * One point on the route, pairing a latAndLng string with a location label; both getters map
     * null to an empty string.
     */
    public static class CoordinatesBean {

        private String latAndLng;
        private String location;

        public String getLatAndLng() {
            return latAndLng == null ? "" : latAndLng;
        }

        public void setLatAndLng(String latAndLng) {
            this.latAndLng = latAndLng;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * One tracking event. Every field is a plain String, so acceptTime is not parsed here and is
     * kept in whatever form it was set; each getter returns an empty string when unset.
     */
    public static class TracesBean {

        private String action;
        private String acceptStation;
        private String acceptTime;
        private String location;

        public String getAction() {
            return action == null ? "" : action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAcceptStation() {
            return acceptStation == null ? "" : acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime == null ? "" : acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Same two fields and null-to-empty getters as CoordinatesBean, but a separate type, so
     * instances of the two cannot be used in each other's place.
     */
    public static class SenderCityLatAndLngBean {

        private String latAndLng;
        private String location;

        public String getLatAndLng() {
            return latAndLng == null ? "" : latAndLng;
        }

        public void setLatAndLng(String latAndLng) {
            this.latAndLng = latAndLng;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Mirrors SenderCityLatAndLngBean field for field, kept as its own type for the receiver side.
     */
    public static class ReceiverCityLatAndLngBean {

        private String latAndLng;
        private String location;

        public String getLatAndLng() {
            return latAndLng == null ? "" : latAndLng;
        }

        public void setLatAndLng(String latAndLng) {
            this.latAndLng = latAndLng;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
