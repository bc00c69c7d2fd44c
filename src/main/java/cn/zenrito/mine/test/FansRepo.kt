/*
 * Fetches one page through FansApiService inside withIO, unwrapping the reply with data().
 */
package cn.zenrito.mine.test

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class FansRepo : BaseRepository() {
    //我的粉丝列表
    suspend fun myFansOrAttentionList(pageNum: Int) = withIO {
        val map = HashMap<String, Any>()
        map["pageNumber"] = pageNum
        // Each request asks for 10 items, whatever page is requested.
        map["pageSize"] = 10
        RetrofitManager.getApiService(FansApiService::class.java).myFansOrAttentionList(getBody(map)).data()
    }
}
