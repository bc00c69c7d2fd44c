/*
 * Supplies a category carousel, expert status and three paged video lists (recommended, followed,
 * by category) to observers. Each public method starts a repository request through
 * BaseViewModel's launch and writes the result into its own LiveData. All three video lists share
 * one pageNum, so refreshing any list resets paging for the others too. Load-more calls raise the
 * page first and put it back if the request throws.
 */
package cn.zenrito.shortvideo.find

import androidx.lifecycle.MutableLiveData

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.shortvideo.find.presenter.model.FindVideoBean
import cn.zenrito.shortvideo.find.presenter.model.FindVideoDataBean
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.model.ExpertStatusModel

class FindVm : BaseViewModel() {

    //轮播分类数据
    val cmsCategoryLiveData = MutableLiveData<List<CmsCategoryModel>>()
    //专家状态
    val expertStatusLiveData = MutableLiveData<ExpertStatusModel>()
    //查询对应分类视频返回数据
    val categoryVideoListLiveData = MutableLiveData<FindVideoBean>()
    //推荐视频
    val recommendVideoListLiveData = MutableLiveData<List<FindVideoDataBean>>()
    //关注视频
    val followVideoListLiveData = MutableLiveData<FindVideoBean>()


    /**
     * Shared page counter: refresh methods set it to 1 and load-more methods step it by one.
     */
    var pageNum = 1
    /**
     * The repository is created on the first request.
     */
    private val repo by lazy { FindRepo() }

    fun refreshRecommendVideo() {
        pageNum = 1
        launch {
            // Each result replaces the LiveData value, so observers see only the latest page, not
            // a combined list.
            recommendVideoListLiveData.value = repo.queryAppRecommendList(pageNum)
        }
    }

    fun loadMoreRecommendVideo() {
        // Raised before the request starts, so after a refresh (page 1) this call asks for page 2.
        pageNum++
        launch {
            try {
                recommendVideoListLiveData.value = repo.queryAppRecommendList(pageNum)
            } catch (e: Exception) {
                // Undo the increment so a retry asks for the same page (page 2 again), then
                // rethrow so the failure still reaches launch.
                pageNum--
                throw e
            }
        }
    }

    fun refreshFollowVideo() {
        pageNum = 1
        launch {
            followVideoListLiveData.value = repo.queryAppFollowList(pageNum)
        }
    }

    fun loadMoreFollowVideo() {
        pageNum++
        launch {
            try {
                followVideoListLiveData.value = repo.queryAppFollowList(pageNum)
            } catch (e: Exception) {
                pageNum--
                throw e
            }
        }
    }

    fun refreshCateGoryVideo(categoryId: Int) {
        pageNum = 1
        launch {
            // categoryId is not stored, so the caller must pass the same id to
            // loadMoreCateGoryVideo to keep paging this category.
            categoryVideoListLiveData.value =
                repo.getVideoByCateGoryId(pageNum, categoryId)
        }
    }

    fun loadMoreCateGoryVideo(categoryId: Int) {
        pageNum++
        launch {
            try {
                categoryVideoListLiveData.value =
                    repo.getVideoByCateGoryId(pageNum, categoryId)
            } catch (e: Exception) {
                pageNum--
                throw e
            }
        }
    }

    /**
     * 轮播分类列表
     */
    fun getCmsCategory(type: Int) {
        launch {
            cmsCategoryLiveData.value = repo.getCmsCategory(type)
        }
    }

    fun getExpertStatus() {
        launch {
            expertStatusLiveData.value = repo.getExpertStatus()
        }
    }
}
