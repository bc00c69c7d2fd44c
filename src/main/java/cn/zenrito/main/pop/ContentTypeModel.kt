package cn.zenrito.main.pop

/**
 * A content category that a publisher picks for an article or audio.
 */
class ContentTypeModel {
    var name: String? = null
    var categoryId: Int = 0
}
