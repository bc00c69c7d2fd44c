package cn.zenrito.mine.personalpage.popular.model

/**
 * A page of articles with the total count, as PopularAudioModelError is for audios.
 */
data class PopularArticleModelError(val data: List<PopularArticleModel>, val total: Int)
