/*
 * Exposes home-screen data to observers through LiveData. Each public method starts work with
 * launch, awaits one repository call and stores that call's result in its matching LiveData field.
 * Views observe those fields to receive results, so the methods only trigger loads and never
 * return data directly.
 */
package cn.zenrito.home

import androidx.lifecycle.MutableLiveData

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.home.model.HomeDataModel

class HomeVm:BaseViewModel() {
    /**
     * Built the first time any query or change method runs, not when the ViewModel is created.
     */
    private val repo by lazy { HomeRepo() }

    val recommendDataLiveData = MutableLiveData<HomeDataModel>()
    val followDataLiveData = MutableLiveData<HomeDataModel>()
    val categoryDataLiveData = MutableLiveData<HomeDataModel>()
    val changeLikeLiveData = MutableLiveData<Int>()
    val changeReadCountLiveData = MutableLiveData<Any>()
    var pageNum = 1

    fun queryRecommendData() {
        launch {
            // Assigning value rather than using postValue requires this block to run on the main
            // thread.
            recommendDataLiveData.value = repo.queryRecommendData()
        }
    }

    fun queryFollowData() {
        launch {
            followDataLiveData.value = repo.queryFollowData()
        }
    }

    fun queryDataByCategory(categoryId: Int) {
        launch {
            categoryDataLiveData.value = repo.queryDataByCategory(categoryId)
        }
    }

    fun changeLike(isLike: Boolean, popularId: String) {
        launch {
            changeLikeLiveData.value = repo.changeLike(isLike, popularId)
        }
    }

    fun changeReadCount(popularId: String) {
        launch {
            changeReadCountLiveData.value = repo.changeReadCount(popularId)
        }
    }

}
