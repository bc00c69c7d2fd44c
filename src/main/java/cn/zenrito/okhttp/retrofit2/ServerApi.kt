/*
 * Declares the Retrofit endpoints, both DELETE requests that carry a converted body. @HTTP with
 * hasBody is used because DELETE needs it to allow a body, and each call returns a Deferred
 * Response for coroutine callers.
 */
package cn.zenrito.okhttp.retrofit2

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.okhttp.retrofit2.bean.UNLinkBean

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP

interface ServerApi {


    //取消收藏
    @HTTP(method = "DELETE", path = "mobile/cms/collect/verf", hasBody = true)
    fun disCollectProduct(@Body unCollectBean: UNLinkBean): Deferred<Response<ApiResponse<String?>>>

    //取消关注
    @HTTP(method = "DELETE", path = "mobile/cms/like/verf", hasBody = true)
    fun unLike(@Body unLinkBean: UNLinkBean): Deferred<Response<ApiResponse<String?>>>

}
