/*
 * Builds request parameters as a String-to-Any map, turns it into a body with getBody and calls
 * the matching MainApiService endpoint inside withIO, returning what data() yields. The audio
 * upload is different: it sends a ready multipart part and builds no map.
 */
package cn.zenrito.main

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import okhttp3.MultipartBody

class MainRepo : BaseRepository() {

    suspend fun getContentTypeList() = withIO {
        val map = HashMap<String, Any>()
        // The content type list request always sends the fixed type value 10, and callers cannot
        // pass another.
        map["type"] = 10
        RetrofitManager.getApiService(MainApiService::class.java)
            .getContentTypeList(getBody(map)).data()
    }

    //发布图文
    suspend fun pushPopularArticle(
        name: String,
        categoryId: Int,
        previewUrl: String,
        content: String
    ) = withIO {
        val map = HashMap<String, Any>()
        map["name"] = name
        map["categoryId"] = categoryId
        map["previewUrl"] = previewUrl
        map["content"] = content
        RetrofitManager.getApiService(MainApiService::class.java)
            .pushPopularArticle(getBody(map)).data()
    }

    //发布声音
    suspend fun pushPopularAudio(
        name: String,
        categoryId: Int,
        resourceUrl: String,
        duration: Int
    ) = withIO {
        val map = HashMap<String, Any>()
        map["name"] = name
        map["categoryId"] = categoryId
        map["resourceUrl"] = resourceUrl
        // The duration is forwarded unchanged, so its unit is whatever the caller supplies.
        map["duration"] = duration
        RetrofitManager.getApiService(MainApiService::class.java)
            .pushPopularAudio(getBody(map)).data()
    }

    //上传声音
    suspend fun uploadAMR(part: MultipartBody.Part) = withIO {
        RetrofitManager.getApiService(MainApiService::class.java)
            .uploadAMR(part).data()
    }
}
