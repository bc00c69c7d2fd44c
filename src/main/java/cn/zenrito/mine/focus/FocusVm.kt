/*
 * Holds paging state for the followed-user list and publishes each loaded page and follow result
 * through LiveData; refreshData resets pageNum to 1, while loadMoreData advances it first.
 */
package cn.zenrito.mine.focus

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel

class FocusVm : BaseViewModel() {
    private val repo by lazy {
        FocusRepo()
    }
    val focusLiveData = MutableLiveData<FocusBean>()
    val attentionActionLiveData = MutableLiveData<Any>()
    var pageNum = 1
    fun refreshData() {
        pageNum = 1
        launch({
            // Each page replaces the previous LiveData value rather than being appended here.
            focusLiveData.value = repo.mineFocusList(pageNum)
        })
    }

    fun loadMoreData() {
        pageNum++
        launch({
            try {
                focusLiveData.value = repo.mineFocusList(pageNum)
            } catch (e: Exception) {
                // Undoing the increment means a failed page 3 leaves pageNum at 2, so the next
                // call retries page 3; rethrowing still passes the error to launch.
                pageNum--
                throw e
            }
        })
    }

    fun attentionAction(userId: Int){
        launch({
            attentionActionLiveData.value = repo.attentionAction(userId)
        })
    }

}
