/*
 * Six paged list feeds (recommended, followed and per-category audio and articles) share one page
 * counter and publish each fetched page through LiveData, alongside like and read-count calls.
 * Refresh methods set the counter to 1 and post page 1. Load-more methods first advance the
 * counter, capture that number and fetch it in a coroutine started by launch. Each delivered page
 * replaces the LiveData value rather than being appended to it. Because every feed shares pageNum,
 * switching to another feed needs a refresh before its load-more.
 */
package cn.zenrito.shortvideo.popular

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.shortvideo.popular.model.PopularArticleModel
import cn.zenrito.shortvideo.popular.model.PopularAudioModel

class PopularVm : BaseViewModel() {

    val audioLiveData = MutableLiveData<List<PopularAudioModel>>() //音频列表数据
    val articleLiveData = MutableLiveData<List<PopularArticleModel>>() //文章列表数据
    /**
     * Holds whatever Int repo.changeLike returns.
     */
    val changeLikeLiveData = MutableLiveData<Int>() //点赞结果
    val changeReadCountLiveData = MutableLiveData<Any>() //阅读量

    /**
     * Shared by all six feeds: refresh methods reset it to 1 and load-more methods increment it
     * before the request starts.
     */
    var pageNum = 1
    /**
     * Created on first use.
     */
    private val repo by lazy { PopularRepo() }

    //获取推荐电台
    fun refreshRecommendAudio() {
        pageNum = 1
        launch {
            audioLiveData.value = repo.queryRecommendAudio(pageNum)
        }
    }

    fun loadMoreRecommendAudio() {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryRecommendAudio(page)
                // Drops stale pages: if a refresh reset pageNum to 1 while page 3 was loading, 1
                // >= 3 is false and page 3 is discarded.
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                // Rolls back only if no other call moved the counter, e.g. page 3 fails while
                // pageNum is still 3, so it becomes 2 and the next load-more asks for page 3
                // again. The exception is then rethrown to launch.
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //获取推荐文章
    fun refreshRecommendArticle() {
        pageNum = 1
        launch {
            articleLiveData.value = repo.queryRecommendArticle(pageNum)
        }
    }

    fun loadMoreRecommendArticle() {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryRecommendArticle(page)
                // Same stale-page check and rollback as the audio load-more.
                if (pageNum >= page) articleLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //获取关注电台
    fun refreshFollowAudio() {
        pageNum = 1
        launch {
            audioLiveData.value = repo.queryAppFollowAudio(pageNum)
        }
    }

    fun loadMoreFollowAudio() {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryAppFollowAudio(page)
                // Same stale-page check and rollback as above.
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //获取关注文章
    fun refreshFollowArticle() {
        pageNum = 1
        launch {
            articleLiveData.value = repo.queryAppFollowArticle(pageNum)
        }
    }

    fun loadMoreFollowArticle() {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryAppFollowArticle(page)
                if (pageNum >= page) articleLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //其他频道音频列表数据
    fun refreshOtherAudio(categoryId: Int) {
        pageNum = 1
        launch {
            audioLiveData.value = repo.queryOtherAudio(categoryId, pageNum)
        }
    }

    fun loadMoreOtherAudio(categoryId: Int) {
        pageNum++
        val page = pageNum
        launch {
            try {
                // The categoryId is not stored, so the caller must pass the same category that the
                // last refresh used.
                val list = repo.queryOtherAudio(categoryId, page)
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //其他频道文章列表数据
    fun refreshOtherArticle(categoryId: Int) {
        pageNum = 1
        launch {
            articleLiveData.value = repo.queryOtherArticle(categoryId, pageNum)
        }
    }

    fun loadMoreOtherArticle(categoryId: Int) {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryOtherArticle(categoryId, page)
                if (pageNum >= page) articleLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    //点赞
    fun changeLike(isLike: Boolean, popularId: String) {
        // Does not touch pageNum. Each result overwrites the previous value in changeLikeLiveData.
        launch {
            changeLikeLiveData.value = repo.changeLike(isLike, popularId)
        }
    }

    //阅读次数+1
    fun changeReadCount(popularId: String) {
        launch {
            // Posts whatever value repo.changeReadCount returns, without checking its type.
            changeReadCountLiveData.value = repo.changeReadCount(popularId)
        }
    }
}
