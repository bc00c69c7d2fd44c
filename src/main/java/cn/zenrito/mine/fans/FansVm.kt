/*
 * Keeps the page number for the fans list and posts each fetched page, or each follow result, to
 * LiveData; refreshData goes back to page 1 and loadMoreData moves forward one page.
 */
package cn.zenrito.mine.fans

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel

class FansVm : BaseViewModel() {
    val fansLiveData = MutableLiveData<FansBean>()
    private val repo by lazy {
        FansRepo()
    }
    var pageNum = 1

    fun refreshData() {
        pageNum = 1
        launch {
            // The LiveData holds only the latest page, not all pages loaded so far.
            fansLiveData.value = repo.mineFansList(pageNum)
        }
    }

    fun loadMoreData() {
        pageNum += 1
        launch {
            try {
                fansLiveData.value = repo.mineFansList(pageNum)
            } catch (e: Exception) {
                // Moves the page back after a failure, so the next loadMoreData tries the same
                // page again instead of skipping it.
                pageNum -= 1
                throw e
            }
        }
    }

    val attentionActionLiveData = MutableLiveData<Any>()
    fun attentionAction(userId: Int) {
        launch {
            attentionActionLiveData.value = repo.attentionAction(userId)
        }
    }
}
