/*
 * Holds a list of PopularAudioModel entries together with an integer total.
 */
package cn.zenrito.mine.personalpage.popular.model

data class PopularAudioModelError(
        val data: List<PopularAudioModel>,
        val total: Int)
