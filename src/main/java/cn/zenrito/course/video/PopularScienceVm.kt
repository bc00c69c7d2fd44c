/*
 * Holds the state for a paged recommendation list, a paged category list and the category titles,
 * and publishes each one through its own LiveData. The refresh methods reset pageNum to 1 and the
 * load-more methods advance it, so a refresh must come before any load-more. The recommendation
 * flow and the category flow share the same pageNum counter, so mixing calls from the two flows
 * moves a single counter for both.
 */
package cn.zenrito.course.video

import androidx.lifecycle.MutableLiveData

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.course.video.model.PopularScienceCategoryTitleBean
import cn.zenrito.course.video.model.VideoCourseData
import cn.zenrito.course.video.model.VideoCourseDetailBean

class PopularScienceVm : BaseViewModel() {
    val recommendLiveData = MutableLiveData<List<VideoCourseDetailBean>>()
    val categoryListLiveData = MutableLiveData<VideoCourseData>()

    val categoryTitleListLiveData = MutableLiveData<MutableList<PopularScienceCategoryTitleBean>>()

    /**
     * This is the page most recently requested, and both paging flows read and write it.
     */
    var pageNum = 1

    /**
     * The repo is created on the first request.
     */
    private val repo by lazy { PopularScienceRepo() }


    /**
     * 刷新推荐数据
     */
    fun refreshRecommendData() {
        pageNum = 1
        launch {
            // The fetched page replaces the whole value, so observers receive only this page and
            // not a list built up from earlier pages.
            recommendLiveData.value = repo.queryAppRecommendList(pageNum)
        }
    }

    /**
     * 加载更多推荐数据
     */
    fun loadMoreRecommendData() {
        // Incremented before the request and stepped back if the request fails, so the first call
        // after a refresh asks for page 2.
        pageNum++
        launch {
            try {
                recommendLiveData.value = repo.queryAppRecommendList(pageNum)
            } catch (e: Exception) {
                pageNum--
                throw e
            }
        }
    }


    /**
     * 刷新分类数据
     */
    fun refreshCategoryData(categoryId: Int) {
        pageNum = 1
        launch {
            categoryListLiveData.value = repo.queryCategoryList(pageNum, categoryId = categoryId)
        }
    }

    /**
     * 加载更多分类数据
     */
    fun loadMoreCategoryData(categoryId: Int) {
        // This uses the same rollback as the recommendation flow. After refreshCategoryData the
        // counter is 1, so this call requests page 2, and if it fails the counter goes back to 1
        // before the exception is rethrown.
        pageNum++
        launch {
            try {
                categoryListLiveData.value = repo.queryCategoryList(pageNum, categoryId = categoryId)
            } catch (e: Exception) {
                pageNum--
                throw e
            }
        }
    }

    /**
     * 获取分类title数据
     */
    fun categoryTitleList(){
        launch {
            categoryTitleListLiveData.value = repo.queryTitleList()
        }
    }


}
