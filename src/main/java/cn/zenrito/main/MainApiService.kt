/*
 * Declares Retrofit suspend endpoints that upload an AMR audio part as multipart, publish article
 * and audio entries, and fetch content category labels. The publish and label calls take a
 * prebuilt RequestBody, and every call returns an ApiResponse wrapper.
 */
package cn.zenrito.main

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.main.pop.ContentTypeModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MainApiService {

    /**
     * 上传音频
     */
    @Multipart
    @POST("app/file/uploadAMR")
    suspend fun uploadAMR(@Part file: MultipartBody.Part): ApiResponse<String?>

    /**
     * 发布词条
     */
    @POST("app/popular/saveArticlePopular")
    suspend fun pushPopularArticle(@Body body: RequestBody): ApiResponse<Any>

    /**
     * 发布音频
     */
    @POST("app/popular/saveAudioPopular")
    suspend fun pushPopularAudio(@Body body: RequestBody): ApiResponse<Any>

    /**
     * 获取标签
     */
    @POST("app/category/queryList")
    suspend fun getContentTypeList(@Body body: RequestBody): ApiResponse<List<ContentTypeModel>>
}
