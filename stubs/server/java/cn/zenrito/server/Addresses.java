package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The users' delivery addresses (seed/addresses.json) and the areas they are picked from
 * (seed/areas.json: a few provinces with their cities and districts): listing, reading, saving,
 * changing, deleting and choosing the default one (defaultStatus.code 1; a user's first address is
 * his default). An address names a district of the areas, a receiver and an 11-digit mobile number.
 * Orders keep a copy of the address they are sent to.
 */
final class Addresses {
    public static final class Address {
        public int addressId;
        public int userId;
        public String receiverName;
        public String mobile;
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String districtCode;
        public String districtName;
        public String address;
        public boolean isDefault;

        Address copy() {
            return ((JSONObject) JSONObject.toJSON(this)).toJavaObject(Address.class);
        }

        /** The address as the app reads it (AddressInfoModel, an order's receivingAddress). */
        JSONObject row() {
            JSONObject row = new JSONObject(true);
            row.put("addressId", addressId);
            row.put("receiverName", receiverName);
            row.put("mobile", mobile);
            row.put("provinceCode", provinceCode);
            row.put("provinceName", provinceName);
            row.put("cityCode", cityCode);
            row.put("cityName", cityName);
            row.put("districtCode", districtCode);
            row.put("districtName", districtName);
            row.put("address", address);
            row.put("defaultStatus", Map.of("code", isDefault ? 1 : 0, "desc", isDefault ? "默认" : "非默认"));
            return row;
        }

        /** Province, city, district and street in one line. */
        String line() {
            return provinceName + cityName + districtName + address;
        }
    }

    /** An area of seed/areas.json: a province, city or district with the areas under it. */
    public static final class Area {
        public String code;
        public String name;
        /** "lat,lng" of a city (the logistics map's ends). */
        public String latAndLng;
        public List<Area> children = new ArrayList<>();
    }

    private final Accounts accounts;
    private final List<Address> addresses = StubServer.seed("seed/addresses.json", Address.class);
    private final List<Area> areas = StubServer.seed("seed/areas.json", Area.class);
    private int next;

    Addresses(Accounts accounts) {
        this.accounts = accounts;
        next = addresses.stream().mapToInt(a -> a.addressId).max().orElse(0) + 1;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/address/queryList", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                return addresses.stream().filter(a -> a.userId == user.userId)
                        .sorted((a, b) -> Boolean.compare(b.isDefault, a.isDefault))
                        .map(Address::row).collect(Collectors.toList());
            }
        });
        endpoints.put("/app/address/queryDetail", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                return own(user, call.number("addressId", 0)).row();
            }
        });
        endpoints.put("/app/address/saveAddress", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Address address = new Address();
                address.userId = user.userId;
                fill(address, call);
                address.addressId = next++;
                addresses.add(address);
                if (call.number("defaultStatus", 0) == 1 || addresses.stream().noneMatch(a -> a.userId == user.userId && a.isDefault)) {
                    makeDefault(address);
                }
                StubServer.log("address " + address.addressId + " of user " + user.userId + ": " + address.line());
                return String.valueOf(address.addressId);
            }
        });
        endpoints.put("/app/address/updateAddress", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Address address = own(user, call.number("addressId", 0));
                Address changed = address.copy();
                fill(changed, call);
                addresses.set(addresses.indexOf(address), changed);
                if (call.number("defaultStatus", 0) == 1) {
                    makeDefault(changed);
                }
                return String.valueOf(changed.addressId);
            }
        });
        endpoints.put("/app/address/deleteAddress", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Address address = own(user, call.number("addressId", 0));
                addresses.remove(address);
                if (address.isDefault) {
                    addresses.stream().filter(a -> a.userId == user.userId).findFirst().ifPresent(this::makeDefault);
                }
                return "";
            }
        });
        endpoints.put("/app/address/setDefault", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                makeDefault(own(user, call.number("addressId", 0)));
                return "";
            }
        });
        endpoints.put("/app/area/getArea", call -> areas);
    }

    /** A copy of the user's address of an id (what an order keeps); refuses another's or a missing one. */
    synchronized Address copy(Accounts.User user, int addressId) throws StubServer.Failure {
        return own(user, addressId).copy();
    }

    /** The "lat,lng" of the city of an address, or of its province's first city; "" when unknown. */
    synchronized String latAndLng(Address address) {
        for (Area province : areas) {
            for (Area city : province.children) {
                if (city.code.equals(address.cityCode)) {
                    return city.latAndLng;
                }
            }
        }
        return "";
    }

    private Address own(Accounts.User user, int addressId) throws StubServer.Failure {
        return addresses.stream().filter(a -> a.addressId == addressId && a.userId == user.userId).findFirst()
                .orElseThrow(() -> new StubServer.Failure(-1, "收货地址不存在"));
    }

    private void makeDefault(Address address) {
        addresses.stream().filter(a -> a.userId == address.userId).forEach(a -> a.isDefault = a == address);
    }

    /** Takes the sent fields; the names of the area codes come from the areas. */
    private void fill(Address address, StubServer.Call call) throws StubServer.Failure {
        String receiverName = call.string("receiverName");
        String mobile = call.string("mobile");
        String street = call.string("address");
        if (receiverName == null || receiverName.isBlank()) {
            throw new StubServer.Failure(-1, "请填写收货人");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.Failure(-1, "手机号格式不正确");
        }
        if (street == null || street.isBlank()) {
            throw new StubServer.Failure(-1, "请填写详细地址");
        }
        Area province = child(areas, call.string("provinceCode"));
        Area city = province == null ? null : child(province.children, call.string("cityCode"));
        Area district = city == null ? null : child(city.children, call.string("districtCode"));
        if (district == null) {
            throw new StubServer.Failure(-1, "请选择所在地区");
        }
        address.receiverName = receiverName.trim();
        address.mobile = mobile;
        address.address = street.trim();
        address.provinceCode = province.code;
        address.provinceName = province.name;
        address.cityCode = city.code;
        address.cityName = city.name;
        address.districtCode = district.code;
        address.districtName = district.name;
    }

    private static Area child(List<Area> areas, String code) {
        return areas.stream().filter(a -> a.code.equals(code)).findFirst().orElse(null);
    }
}
