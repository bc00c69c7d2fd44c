/*
 * Endpoint URLs built once, when the object is first used, by appending paths to ApiHost's host.
 */
package cn.zenrito.mine.setup

import cn.zenrito.http.ApiHost

object SetUpApi {
    val LOGIN_OUT_API = ApiHost.getHost() + "/app/user/logout"
    val UPDATE_INFO_API = ApiHost.getHost() + "/app/user/info/update"
    val GET_USER_INFO_API = ApiHost.getHost() + "/app/user/info"
}
