/*
 * Builds the user-posters endpoint URL by appending a fixed path to ApiHost.host.
 */
package cn.zenrito.mine.myshare

import cn.zenrito.http.ApiHost

object MyShareApi {
    val USER_POSTERS_API = ApiHost.host + "/app/user/posters" //获取用户二维码
}
