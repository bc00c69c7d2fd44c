/*
 * Builds the list, detail and batch-delete message URLs once, on first access, by appending fixed
 * paths to ApiHost.host.
 */
package cn.zenrito.message

import cn.zenrito.http.ApiHost

object MessgeApi {


    val MESSAGE_LIST_API = ApiHost.host + "/app/message/queryList"
    val MESSAGE_DETIAL_API = ApiHost.host + "/app/message/queryDetail"
    val MESSAGE_DELETE_API = ApiHost.host + "/app/message/batchDeleteMessage"


}
