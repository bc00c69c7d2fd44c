/*
 * Wraps the popular-content endpoints of PopularApiService. Each suspend method builds a HashMap
 * of request fields, looks up the service through RetrofitManager, calls one endpoint inside
 * withIO and returns the unwrapped data. The four list queries (recommended, followed and one
 * user's content) send pageNumber, a fixed pageSize of 10 and a type code, AUDIO for audio and
 * ARTICLE for articles, wrapped by getBody. The like and read-count updates pass the raw map
 * instead. Apart from the two type codes the methods share no state, so they may be called in any
 * order.
 */
package cn.zenrito.mine.personalpage.popular

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModel
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModelError
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModel
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModelError

class PopularRepo: BaseRepository() {
    /**
     * These are the type codes sent as the "type" field: 10 for audio requests and 20 for article
     * requests. They are plain instance vals, so each repository instance holds its own copy.
     */
    val AUDIO = 10
    val ARTICLE = 20
    /**
     * 推荐 音频 数据
     */
    suspend fun queryRecommendAudio(pageNum: Int): List<PopularAudioModel> =
        withIO {
            // The page size is fixed at 10, so pageNum is the only paging input. For example,
            // pageNum 2 asks for the second block of ten. The service is looked up again on every
            // call rather than kept in a field.
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = AUDIO

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )
            return@withIO apiServe.queryRecommendAudio(
                getBody(
                    map
                )
            ).data()
        }

    /**
     * 推荐 文章 数据
     */
    suspend fun queryRecommendArticle(pageNum: Int): List<PopularArticleModel> =
        withIO {
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = ARTICLE

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )
            return@withIO apiServe.queryRecommendArticle(
                getBody(
                    map
                )
            ).data()
        }

    /**
     * 关注 音频 数据
     */
    suspend fun queryAppFollowAudio(pageNum: Int): List<PopularAudioModel> =
        withIO {
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = AUDIO

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            val result = apiServe.queryFollowAudio(getBody(map)).data()
            // The follow response unwraps to a PopularAudioModelError whose own data holds the
            // list.
            return@withIO result.data
        }

    /**
     * 关注 文章 数据
     */
    suspend fun queryAppFollowArticle(pageNum: Int): List<PopularArticleModel> =
        withIO {
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = ARTICLE

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            val result = apiServe.queryFollowArticle(getBody(map)).data()
            // Like the follow-audio query, the list sits one level deeper, inside
            // PopularArticleModelError.data.
            return@withIO result.data
        }

    /**
     * 个人主页 - 音频列表
     */
    suspend fun queryOtherAudio(userId: Int, pageNum: Int): List<PopularAudioModel> =
        withIO {
            // This query sends the same fields as the follow-audio query plus userId, which
            // selects whose personal page is listed. The list is again read from result.data, one
            // level below the unwrapped response.
            val map = HashMap<String, Any>()
            map["userId"] = userId
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = AUDIO

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            val result = apiServe.queryOtherAudio(getBody(map)).data()
            return@withIO result.data
        }
    /**
     * 个人主页 - 文章列表
     */
    suspend fun queryOtherArticle(userId: Int,pageNum: Int): List<PopularArticleModel> =
        withIO {
            // This mirrors queryOtherAudio except that the type is ARTICLE, and the list likewise
            // comes from result.data.
            val map = HashMap<String, Any>()
            map["userId"] = userId
            map["pageNumber"] = pageNum
            map["pageSize"] = 10
            map["type"] = ARTICLE

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            val result = apiServe.queryOtherArticle(getBody(map)).data()
            return@withIO result.data
        }

    /**
     * 点赞功能
     */
    suspend fun changeLike(isLike: Boolean, popularId: String): Int =
        withIO {
            // Unlike the list queries, this map is passed straight to changeLike without getBody.
            // The unwrapped Int is returned unchanged.
            val map = HashMap<String, Any>()
            map["popularId"] = popularId
            map["isLike"] = isLike

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            return@withIO apiServe.changeLike(map).data()
        }

    /**
     * 更新阅读次数
     */
    suspend fun changeReadCount(popularId: String) =
        withIO {
            // The return type is not declared; it is inferred from data(Any::class.java).
            val map = HashMap<String, Any>()
            map["popularId"] = popularId

            val apiServe =
                RetrofitManager.getApiService(
                    PopularApiService::class.java
                )

            return@withIO apiServe.changeReadCount(map).data(Any::class.java)
        }


}
