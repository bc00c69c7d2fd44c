/*
 * Fetches the user's fans list one page at a time and sends a follow request by user ID; both run
 * through withIO and unwrap the response with data().
 */
package cn.zenrito.mine.fans

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class FansRepo : BaseRepository() {
    suspend fun mineFansList(pageNum: Int) = withIO {
        val map = HashMap<String, Any>()
        map.put("page", pageNum)
        // The page size is fixed at 10 items.
        map.put("size", 10)
        RetrofitManager.getApiService(FansApiService::class.java).mineFansList(getBody(map)).data()
    }

    suspend fun attentionAction(userId: Int) = withIO {
        val url = "app/fans/focus?userId=${userId}"
        RetrofitManager.getApiService(FansApiService::class.java).attentionAction(url)
            .data(Any::class.java)
    }
}
