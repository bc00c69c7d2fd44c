/*
 * Keeps the current page number and passes each page fetched from FansRepo to dataLiveData through
 * launchRequest. refreshData resets the page number to 1. loadMoreData increments it before
 * fetching, so the first call after a refresh requests page 2.
 */
package cn.zenrito.mine.test

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.base.http.mvvm.StateLiveData

class FansVm : BaseViewModel() {
    val dataLiveData = StateLiveData<Data>()
    private val repo: FansRepo by lazy { FansRepo() }
    var pageNum = 1

    /**
     * 刷新数据
     */
    fun refreshData() {
        pageNum = 1
        launchRequest({ repo.myFansOrAttentionList(pageNum) }, dataLiveData)
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        pageNum++
        launchRequest({ repo.myFansOrAttentionList(pageNum) }, dataLiveData)
    }
}
