package cn.zenrito.home.presenter.model

/**
 * A course category from /app/category/queryList (type 20): a tab of the purchased courses.
 */
class CmsTagsModel {
    var name: String? = null
    var categoryId: Int = 0
}
