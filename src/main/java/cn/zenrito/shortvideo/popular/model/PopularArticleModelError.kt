package cn.zenrito.shortvideo.popular.model

/**
 * A page of articles with the total count, as PopularAudioModelError is for audios.
 */
data class PopularArticleModelError(val data: MutableList<PopularArticleModel>, val total: Int)
