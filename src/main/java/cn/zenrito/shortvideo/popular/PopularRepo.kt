/*
 * Builds paged listing requests for audio and article content and sends like and read-count
 * updates through PopularApiService, running each call inside withIO inherited from
 * BaseRepository. Every method fills a new parameter map, passes it to a service taken from
 * RetrofitManager, and unwraps the reply with data(). The only state shared between calls is the
 * two type constants, so no call order is required.
 */
package cn.zenrito.shortvideo.popular

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import cn.zenrito.shortvideo.popular.model.PopularArticleModelError
import cn.zenrito.shortvideo.popular.model.PopularAudioModelError

class PopularRepo : BaseRepository() {

    /**
     * Sent under the "type" key by the audio queries, while ARTICLE plays the same role for the
     * article queries.
     */
    val AUDIO = 10
    val ARTICLE = 20

    /**
     * 热门音频
     */
    suspend fun queryRecommendAudio(pageNum: Int) = withIO {
        // The page size is fixed at ten in every listing query, so only pageNum moves through the
        // results, and changing the size means editing each method.
        val map = hashMapOf<String, Any>()
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = AUDIO

        // The recommended queries return the whole data() result instead of its inner data field,
        // unlike the follow and category queries.
        RetrofitManager.getApiService(PopularApiService::class.java).queryRecommendAudio(getBody(map)).data()
    }

    /**
     * 热门文章
     */
    suspend fun queryRecommendArticle(pageNum: Int) = withIO {
        val map = hashMapOf<String, Any>()
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = ARTICLE

        RetrofitManager.getApiService(PopularApiService::class.java).queryRecommendArticle(getBody(map)).data()
    }

    /**
     * 已关注音频
     */
    suspend fun queryAppFollowAudio(pageNum: Int) = withIO {
        // Only the page's data is returned. The other follow and category queries do
        // the same.
        val map = hashMapOf<String, Any>()
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = AUDIO

        RetrofitManager.getApiService(PopularApiService::class.java).queryFollowAudio(getBody(map)).data().data
    }

    /**
     * 已关注文章
     */
    suspend fun queryAppFollowArticle(pageNum: Int) = withIO {
        val map = hashMapOf<String, Any>()
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = ARTICLE

        RetrofitManager.getApiService(PopularApiService::class.java).queryFollowArticle(getBody(map)).data().data
    }

    /**
     * 其他音频
     */
    suspend fun queryOtherAudio(categoryId: Int, pageNum: Int) = withIO {
        // The category queries add categoryId to otherwise the same parameters as the follow
        // queries.
        val map = hashMapOf<String, Any>()
        map["categoryId"] = categoryId
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = AUDIO

        RetrofitManager.getApiService(PopularApiService::class.java).queryOtherAudio(getBody(map)).data().data
    }

    /**
     * 其他文章
     */
    suspend fun queryOtherArticle(categoryId: Int, pageNum: Int) = withIO {
        val map = hashMapOf<String, Any>()
        map["categoryId"] = categoryId
        map["pageNumber"] = pageNum
        map["pageSize"] = 10
        map["type"] = ARTICLE

        RetrofitManager.getApiService(PopularApiService::class.java).queryOtherArticle(getBody(map)).data().data
    }

    /**
     * 点赞
     */
    suspend fun changeLike(isLike: Boolean, popularId: String) = withIO {
        val map = hashMapOf<String, Any>()
        map["popularId"] = popularId
        map["isLike"] = isLike

        // The like and read-count calls pass the map itself rather than wrapping it with getBody
        // as the listing queries do.
        RetrofitManager.getApiService(PopularApiService::class.java).changeLike(map).data()
    }

    /**
     * 修改阅读量
     */
    suspend fun changeReadCount(popularId: String) = withIO {
        val map = hashMapOf<String, Any>()
        map["popularId"] = popularId

        // Here data receives Any::class.java, while changeLike calls data() with no argument.
        RetrofitManager.getApiService(PopularApiService::class.java).changeReadCount(map).data(Any::class.java)
    }
}
