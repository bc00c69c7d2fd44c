/*
 * Loads paged audio and article lists from PopularRepo for recommended, followed and one user's
 * content, publishing each page to audioLiveData or articleLiveData, and forwards like and
 * read-count changes. All list methods share pageNum: a refresh resets it to 1, and a load-more
 * raises it, remembers the page it requested and checks the counter again when the reply arrives.
 */
package cn.zenrito.mine.personalpage.popular

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModel
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModel

class PopularVm : BaseViewModel() {
    val audioLiveData = MutableLiveData<List<PopularAudioModel>>()
    val articleLiveData = MutableLiveData<List<PopularArticleModel>>()
    val changeLikeLiveData = MutableLiveData<Int>()
    val changeReadCountLiveData = MutableLiveData<Any>()
    private val repo: PopularRepo by lazy { PopularRepo() }
    /**
     * One counter serves all six list kinds, so the page it holds only means something for the
     * source last refreshed.
     */
    var pageNum = 1
    fun refreshRecommendAudio() {
        pageNum = 1
        launch {
            audioLiveData.value = repo.queryRecommendAudio(pageNum)
        }
    }

    fun loadMoreRecommendAudio() {
        // The counter is raised before the request, so a second call made while this one is in
        // flight asks for the next page rather than the same one.
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryRecommendAudio(page)
                // The result is dropped if a refresh reset the counter meanwhile: from 3, this
                // call asks for page 4, a refresh sets 1, and 1 >= 4 fails. Only that page's list
                // is published, not a merged one.
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                // Rolls back only if no later call moved the counter: a failed page 4 returns it
                // to 3, so the next load-more asks for 4 again; the exception is then rethrown.
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }


    fun refreshRecommendArticle() {
        pageNum = 1
        launch {
            articleLiveData.value = repo.queryRecommendArticle(pageNum)
        }
    }

    /**
     * Uses the same capture, check and rollback as loadMoreRecommendAudio, here for articles.
     */
    fun loadMoreRecommendArticle() {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryRecommendArticle(page)
                if (pageNum >= page) articleLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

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
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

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

    fun refreshOtherAudio(userId: Int) {
        pageNum = 1
        launch {
            audioLiveData.value = repo.queryOtherAudio(userId, pageNum)
        }
    }

    fun loadMoreOtherAudio(userId: Int) {
        pageNum++
        val page = pageNum
        launch {
            try {
                val list = repo.queryOtherAudio(userId, page)
                if (pageNum >= page) audioLiveData.value = list
            } catch (e: Exception) {
                if (pageNum == page) pageNum--
                throw e
            }
        }
    }

    fun refreshOtherArticle(userId: Int) {
        pageNum = 1
        launch {
            articleLiveData.value = repo.queryOtherArticle(userId, pageNum)
        }
    }

    /**
     * The id goes to queryOtherArticle in the same position where refreshOtherArticle passes its
     * userId.
     */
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

    /**
     * Publishes whatever Int repo.changeLike returns for this id and flag.
     */
    fun changeLike(isLike: Boolean, popularId: String) {
        launch {
            changeLikeLiveData.value = repo.changeLike(isLike, popularId)
        }

    }

    /**
     * Reporting a read touches neither pageNum nor the list LiveData.
     */
    fun changeReadCount(popularId: String) {
        launch {
            changeReadCountLiveData.value = repo.changeReadCount(popularId)
        }
    }



}
