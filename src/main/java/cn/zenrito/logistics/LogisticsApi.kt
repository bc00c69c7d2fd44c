/*
 * Holds the endpoint address for querying logistics, built on the shared API host.
 */
package cn.zenrito.logistics

import cn.zenrito.http.ApiHost

object LogisticsApi {
    /**
     * 查询物流信息
     */
	val ORDER_LOGISTCS_API: String = ApiHost.host + "/app/logistics/getLogistics"
}
