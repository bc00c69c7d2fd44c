/*
 * Builds the address and area endpoint URLs by appending fixed paths to the ApiHost host,
 * evaluated once when the object is first accessed.
 */
package cn.zenrito.address

import cn.zenrito.http.ApiHost

object AddressApi {

    val ADDRESS_LIST_API = ApiHost.getHost() + "/app/address/queryList"
    val ADDRESS_DETIAL_API = ApiHost.getHost() + "/app/address/queryDetail"
    val ADDRESS_EDIT_API = ApiHost.getHost() + "/app/address/updateAddress"
    val ADDRESS_DELETE_API = ApiHost.getHost() + "/app/address/deleteAddress"
    val ADDRESS_CREAT_API = ApiHost.getHost() + "/app/address/saveAddress"
    val SET_DEF_ADDRESS_API = ApiHost.getHost() + "/app/address/setDefault"

    val AREA_LIST_API = ApiHost.getHost() + "/app/area/getArea"
}
