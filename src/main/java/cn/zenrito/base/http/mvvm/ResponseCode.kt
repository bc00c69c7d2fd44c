/*
 * Holds the server status codes that ApiResponse.data() compares against.
 */
package cn.zenrito.base.http.mvvm

object ResponseCode {

    /**
     * 服务器返回的状态码
     */
    const val SUCCESS_0 = "00000"

    const val FAIL = "-1"

}
