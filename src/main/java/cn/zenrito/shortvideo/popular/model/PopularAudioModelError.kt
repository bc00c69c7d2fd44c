/*
 * Holds a mutable list of PopularAudioModel items with a total count.
 */
package cn.zenrito.shortvideo.popular.model

data class PopularAudioModelError(val data: MutableList<PopularAudioModel>, val total: Int)
