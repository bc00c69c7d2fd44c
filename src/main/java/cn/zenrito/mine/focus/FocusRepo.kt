/*
 * Fetches a paged list of followed users and sends follow requests, building each call inside
 * withIO from the shared FocusApiService instance obtained through RetrofitManager.
 */
package cn.zenrito.mine.focus

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class FocusRepo : BaseRepository() {

    suspend fun mineFocusList(pageNum: Int) = withIO {
        val paramMap = hashMapOf<String, Any>()
        paramMap["page"] = pageNum
        // Page size is fixed at 10, so with FocusVm starting at page 1, page 2 asks for the next
        // ten entries.
        paramMap["size"] = 10
        RetrofitManager.getApiService(FocusApiService::class.java)
            .mineFocusList(getBody(paramMap))
            .data()
    }

    suspend fun attentionAction(userId: Int) = withIO {
        RetrofitManager.getApiService(FocusApiService::class.java)
            .attentionAction("app/fans/focus?userId=$userId")
            .data(Any::class.java)
    }
}
