/*
 * Exposes live-course data through LiveData for the UI to observe: recommended courses, one
 * category's course page, and the category title list. Each public method runs a LiveRepo query
 * inside launch and assigns the result to the matching LiveData. Paging state is the single
 * pageNum field, which the recommend and category methods share.
 */
package cn.zenrito.course.live

import androidx.lifecycle.MutableLiveData

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.course.live.model.LiveCategoryTitleBean
import cn.zenrito.course.live.model.LiveCourseData
import cn.zenrito.course.live.model.LiveCourseDetailBean

/**
 * 直播vm
 */
class LiveVm : BaseViewModel() {
    //推荐直播列表数据
    val recommendLiveData = MutableLiveData<List<LiveCourseDetailBean>>()

    //分类列表
    val categoryListLiveData = MutableLiveData<LiveCourseData>()

    //分类标题列表
    val categoryTitleListLiveData = MutableLiveData<MutableList<LiveCategoryTitleBean>>()


    //当前页码
    var pageNum = 1
    /**
     * Created on first use, so the repository exists only once a query method runs.
     */
    private val repo: LiveRepo by lazy {
        LiveRepo()
    }

    //刷新推荐数据
    fun refreshRecommendData() {
        // Refresh restarts paging at the first page.
        pageNum = 1
        launch {
            recommendLiveData.value = repo.queryAppRecommendList(pageNum)
        }
    }

    //加载刷新推荐数据
    fun loadMoreRecommendData() {
        // Incremented before the query, so the first load-more after a refresh asks for page 2.
        pageNum += 1
        launch {
            recommendLiveData.value = repo.queryAppRecommendList(pageNum)
        }
    }

    //刷新分类数据
    fun refreshCategoryData(categoryId: Int) {
        // Resets the same counter the recommend list uses, so category and recommend paging cannot
        // advance independently.
        pageNum = 1
        launch {
            categoryListLiveData.value = repo.queryCategoryList(pageNum, categoryId)
        }
    }

    //加载刷新分类数据
    fun loadMoreCategoryData(categoryId: Int) {
        pageNum += 1
        launch {
            categoryListLiveData.value = repo.queryCategoryList(pageNum, categoryId)
        }
    }

    //获取标题列表
    fun categoryTitleList() {
        launch {
            // Copied into a mutable list to match the LiveData's element type.
            categoryTitleListLiveData.value = repo.queryTitleList().toMutableList()

        }

    }

}
