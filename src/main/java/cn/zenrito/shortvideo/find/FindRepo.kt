/*
 * Wraps the FindApiService calls for the find screens and runs each one through withIO from
 * BaseRepository. Each method puts its arguments into a map and turns the map into a body with
 * getBody. It then calls the endpoint through RetrofitManager.getApiService and returns what
 * data() gives back for the response. The three video list methods fix pageSize at 20, so callers
 * pass only the page number.
 */
package cn.zenrito.shortvideo.find

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import cn.zenrito.shortvideo.find.presenter.model.FindVideoBean
import cn.zenrito.shortvideo.find.presenter.model.FindVideoDataBean
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.model.ExpertStatusModel

class FindRepo : BaseRepository() {
    /**
     * Sends type as the only body field and returns the data() result of the category call as it
     * is.
     */
    suspend fun getCmsCategory(type: Int) = withIO {
        val params = hashMapOf<String, Any?>()
        params.put("type", type)

        var requestBody = getBody(params)
        var data = RetrofitManager.getApiService(FindApiService::class.java).getCmsCategory(requestBody).data()
        data
    }

    suspend fun getExpertStatus() = withIO {
        RetrofitManager.getApiService(FindApiService::class.java).getExpertStatus().data()
    }

    suspend fun getVideoByCateGoryId(pageNumber: Int, categoryId: Int) = withIO {
        val params = hashMapOf<String, Any?>()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", 20)
        // The body key is the string catagoryId as written here, not the name of the categoryId
        // parameter.
        params.put("catagoryId", categoryId)
        RetrofitManager.getApiService(FindApiService::class.java).getVideoByCateGoryId(getBody(params)).data()
    }

    suspend fun queryAppRecommendList(pageNumber: Int) = withIO {
        val params = hashMapOf<String, Any?>()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", 20)
        RetrofitManager.getApiService(FindApiService::class.java).queryAppRecommendList(getBody(params)).data()
    }

    suspend fun queryAppFollowList(pageNumber: Int) = withIO {
        val params = hashMapOf<String, Any?>()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", 20)
        RetrofitManager.getApiService(FindApiService::class.java).queryAppFollowList(getBody(params)).data()
    }

}
